/*
 * Binds the calendar_item_holiday_and_festival_child layout, a LinearLayout root, to three
 * TextViews and one ImageView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children in a fixed order and stops at the first absent one. A returned
 * binding therefore always has all four fields non-null.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarItemHolidayAndFestivalChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView festivalDesc;

  @NonNull
  public final TextView festivalDistance;

  @NonNull
  public final ImageView festivalIcon;

  @NonNull
  public final TextView festivalName;

  private CalendarItemHolidayAndFestivalChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView festivalDesc, @NonNull TextView festivalDistance,
      @NonNull ImageView festivalIcon, @NonNull TextView festivalName) {
    this.rootView = rootView;
    this.festivalDesc = festivalDesc;
    this.festivalDistance = festivalDistance;
    this.festivalIcon = festivalIcon;
    this.festivalName = festivalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the manual addView below means attachToParent true with
    // a null parent would fail at parent.addView.
    View root = inflater.inflate(R.layout.calendar_item_holiday_and_festival_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalChildBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Lookups go festival_desc, festival_distance, festival_icon, festival_name. For example, if
    // festival_distance and festival_name are both absent, only festival_distance is reported.
    missingId: {
      id = R.id.festival_desc;
      TextView festivalDesc = ViewBindings.findChildViewById(rootView, id);
      if (festivalDesc == null) {
        break missingId;
      }

      id = R.id.festival_distance;
      TextView festivalDistance = ViewBindings.findChildViewById(rootView, id);
      if (festivalDistance == null) {
        break missingId;
      }

      id = R.id.festival_icon;
      // findChildViewById is generic, so a view found under festival_icon that is not an ImageView
      // throws ClassCastException at this assignment instead of breaking out.
      ImageView festivalIcon = ViewBindings.findChildViewById(rootView, id);
      if (festivalIcon == null) {
        break missingId;
      }

      id = R.id.festival_name;
      TextView festivalName = ViewBindings.findChildViewById(rootView, id);
      if (festivalName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a wrong root type
      // surfaces after all seven lookups have succeeded.
      return new CalendarItemHolidayAndFestivalChildBinding((LinearLayout) rootView, festivalDesc,
          festivalDistance, festivalIcon, festivalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
