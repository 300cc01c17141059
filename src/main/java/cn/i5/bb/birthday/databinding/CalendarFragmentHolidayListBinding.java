/*
 * Binds the calendar_fragment_holiday_list layout, a LinearLayout root containing a LoadingLayout
 * and a RecyclerView. inflate produces the view tree and hands it to bind, which finds the two
 * children by id. The root LinearLayout is exposed twice, as getRoot() and as
 * calendarHolidayContent. A missing child ends binding with an exception that names its id.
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

public final class CalendarFragmentHolidayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarHolidayContent;

  @NonNull
  public final LoadingLayout calendarHolidayLoading;

  @NonNull
  public final RecyclerView calendarHolidayRcv;

  private CalendarFragmentHolidayListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarHolidayContent,
      @NonNull LoadingLayout calendarHolidayLoading,
      @NonNull RecyclerView calendarHolidayRcv) {
    this.rootView = rootView;
    this.calendarHolidayContent = calendarHolidayContent;
    this.calendarHolidayLoading = calendarHolidayLoading;
    this.calendarHolidayRcv = calendarHolidayRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so a null parent is acceptable
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.calendar_fragment_holiday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentHolidayListBinding bind(@NonNull View rootView) {
    // id is first set at the loading lookup; every break comes after an assignment, so the message
    // below always has a defined id.
    int id;
    missingId: {
      // No lookup is done here: the root itself is cast and reused, so calendarHolidayContent is
      // the same object getRoot returns and is never reported as missing.
      LinearLayout calendarHolidayContent = (LinearLayout) rootView;

      id = R.id.calendar_holiday_loading;
      LoadingLayout calendarHolidayLoading = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolidayLoading == null) {
        break missingId;
      }

      id = R.id.calendar_holiday_rcv;
      RecyclerView calendarHolidayRcv = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolidayRcv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout again is consistent with the earlier cast; a root of
      // another class has already failed at that first cast.
      return new CalendarFragmentHolidayListBinding((LinearLayout) rootView, calendarHolidayContent,
          calendarHolidayLoading, calendarHolidayRcv);
    }
    // Resolves the failing id to its resource name so the exception says which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
