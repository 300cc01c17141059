/*
 * Binds the fragment_festival layout's two children, a LoadingLayout and a RecyclerView, so
 * callers use fields instead of ID lookups. inflate builds the tree and defers to bind. bind finds
 * both children in order and throws, naming the first one that is absent; only then does it cast
 * the root to LinearLayout and build the binding.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.LoadingLayout;

public final class FragmentFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout calendarFestivalLoading;

  @NonNull
  public final RecyclerView rcvHolidayAndFestival;

  private FragmentFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout calendarFestivalLoading,
      @NonNull RecyclerView rcvHolidayAndFestival) {
    this.rootView = rootView;
    this.calendarFestivalLoading = calendarFestivalLoading;
    this.rcvHolidayAndFestival = rcvHolidayAndFestival;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's top view. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // With two lookups, a tree lacking both views reports only calendar_festival_loading, because
    // that check runs first.
    missingId: {
      id = R.id.calendar_festival_loading;
      LoadingLayout calendarFestivalLoading = ViewBindings.findChildViewById(rootView, id);
      if (calendarFestivalLoading == null) {
        break missingId;
      }

      id = R.id.rcv_holiday_and_festival;
      RecyclerView rcvHolidayAndFestival = ViewBindings.findChildViewById(rootView, id);
      if (rcvHolidayAndFestival == null) {
        break missingId;
      }

      return new FragmentFestivalBinding((LinearLayout) rootView, calendarFestivalLoading,
          rcvHolidayAndFestival);
    }
    // getResourceName turns the int ID into the package:type/entry form used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
