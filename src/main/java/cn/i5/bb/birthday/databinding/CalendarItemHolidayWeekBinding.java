/*
 * Binds the calendar_item_holiday_week layout, whose root view is itself a TextView, so no child
 * lookup is needed. The inflate overloads inflate and pass the root to bind. bind only checks for
 * null and casts.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

public final class CalendarItemHolidayWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; the two fields are two names for one TextView.
   */
  @NonNull
  public final TextView week;

  private CalendarItemHolidayWeekBinding(@NonNull TextView rootView, @NonNull TextView week) {
    this.rootView = rootView;
    this.week = week;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHolidayWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHolidayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_item_holiday_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHolidayWeekBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds, so without it a binding with null
    // fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new CalendarItemHolidayWeekBinding((TextView) rootView, textView);
  }
}
