/*
 * Binds the calendar_item_holiday layout, a LinearLayout root, to seven children: two
 * LinearLayouts, two NoTouchRecyclerViews and three TextViews. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the children in declaration order and gives up
 * at the first absent id. Callers receive either a binding whose seven public fields are all
 * non-null or a NullPointerException naming the missing view.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.NoTouchRecyclerView;

public final class CalendarItemHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToCalendar;

  @NonNull
  public final LinearLayout llToHolidayDetails;

  @NonNull
  public final NoTouchRecyclerView rcvDateInfo;

  @NonNull
  public final NoTouchRecyclerView rcvWeekInfo;

  @NonNull
  public final TextView tvDaysHoliday;

  @NonNull
  public final TextView tvDistanceDays;

  @NonNull
  public final TextView tvTitleHoliday;

  private CalendarItemHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToCalendar, @NonNull LinearLayout llToHolidayDetails,
      @NonNull NoTouchRecyclerView rcvDateInfo, @NonNull NoTouchRecyclerView rcvWeekInfo,
      @NonNull TextView tvDaysHoliday, @NonNull TextView tvDistanceDays,
      @NonNull TextView tvTitleHoliday) {
    this.rootView = rootView;
    this.llToCalendar = llToCalendar;
    this.llToHolidayDetails = llToHolidayDetails;
    this.rcvDateInfo = rcvDateInfo;
    this.rcvWeekInfo = rcvWeekInfo;
    this.tvDaysHoliday = tvDaysHoliday;
    this.tvDistanceDays = tvDistanceDays;
    this.tvTitleHoliday = tvTitleHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, leaving the root to be
    // added and given layout params by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root layout params matching
    // that parent without adding it. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.calendar_item_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHolidayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Seven lookups run in this order, so when several ids are absent the earliest one wins. For
    // example, with ll_to_holiday_details and tv_title_holiday both missing, the message names
    // ll_to_holiday_details.
    missingId: {
      id = R.id.ll_to_calendar;
      LinearLayout llToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llToCalendar == null) {
        break missingId;
      }

      id = R.id.ll_to_holiday_details;
      LinearLayout llToHolidayDetails = ViewBindings.findChildViewById(rootView, id);
      if (llToHolidayDetails == null) {
        break missingId;
      }

      id = R.id.rcv_date_info;
      // The generic lookup casts to NoTouchRecyclerView on assignment, so a view of another class
      // with this id throws ClassCastException rather than being reported as missing.
      NoTouchRecyclerView rcvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvDateInfo == null) {
        break missingId;
      }

      id = R.id.rcv_week_info;
      NoTouchRecyclerView rcvWeekInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvWeekInfo == null) {
        break missingId;
      }

      id = R.id.tv_days_holiday;
      TextView tvDaysHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysHoliday == null) {
        break missingId;
      }

      id = R.id.tv_distance_days;
      TextView tvDistanceDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDays == null) {
        break missingId;
      }

      id = R.id.tv_title_holiday;
      TextView tvTitleHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHoliday == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; the cast happens only after all seven
      // children were resolved.
      return new CalendarItemHolidayBinding((LinearLayout) rootView, llToCalendar,
          llToHolidayDetails, rcvDateInfo, rcvWeekInfo, tvDaysHoliday, tvDistanceDays,
          tvTitleHoliday);
    }
    // The id holds whichever lookup broke out last, and getResourceName turns it into the
    // package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
