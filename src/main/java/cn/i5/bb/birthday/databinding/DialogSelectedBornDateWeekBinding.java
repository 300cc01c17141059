/*
 * Binds the views of R.layout.dialog_selected_born_date_week: a LinearLayout root holding five
 * WheelView pickers, two SwitchButton toggles, four TextViews and three container layouts. Both
 * inflate overloads build the layout and pass its root to bind. bind finds all fourteen children
 * by ID below the root and gives them to the private constructor, which stores them in public
 * final fields for the caller to read and wire up. bind is the only caller of that constructor, so
 * every instance has all its fields set.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.SwitchButton;
import cn.i5.bb.birthday.calendar.dialog.wheel.WheelView;

public final class DialogSelectedBornDateWeekBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlHourAndMinute;

  @NonNull
  public final SwitchButton sbBornTime;

  @NonNull
  public final SwitchButton sbIsShowYear;

  @NonNull
  public final TextView tvAncientTime;

  @NonNull
  public final TextView tvAnimals;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView week;

  @NonNull
  public final WheelView year;

  private DialogSelectedBornDateWeekBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView day, @NonNull LinearLayout dayLayout, @NonNull WheelView hour,
      @NonNull LinearLayout linearWheel, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull RelativeLayout rlHourAndMinute, @NonNull SwitchButton sbBornTime,
      @NonNull SwitchButton sbIsShowYear, @NonNull TextView tvAncientTime,
      @NonNull TextView tvAnimals, @NonNull TextView tvConstellation, @NonNull TextView week,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dayLayout = dayLayout;
    this.hour = hour;
    this.linearWheel = linearWheel;
    this.minute = minute;
    this.month = month;
    this.rlHourAndMinute = rlHourAndMinute;
    this.sbBornTime = sbBornTime;
    this.sbIsShowYear = sbIsShowYear;
    this.tvAncientTime = tvAncientTime;
    this.tvAnimals = tvAnimals;
    this.tvConstellation = tvConstellation;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static DialogSelectedBornDateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent to take its layout params but is never attached by the
   * inflater. addView attaches it only when attachToParent is true, and that case needs parent to
   * be non-null.
   */
  @NonNull
  public static DialogSelectedBornDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selected_born_date_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, checked in the order day, day_layout,
   * hour, linear_wheel, minute, month, rl_hour_and_minute, sb_born_time, sb_isShowYear,
   * tv_ancient_time, tv_animals, tv_constellation, week, year. For example, if only hour and year
   * are absent, the message names hour.
   */
  @NonNull
  public static DialogSelectedBornDateWeekBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rl_hour_and_minute;
      RelativeLayout rlHourAndMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlHourAndMinute == null) {
        break missingId;
      }

      id = R.id.sb_born_time;
      SwitchButton sbBornTime = ViewBindings.findChildViewById(rootView, id);
      if (sbBornTime == null) {
        break missingId;
      }

      id = R.id.sb_isShowYear;
      SwitchButton sbIsShowYear = ViewBindings.findChildViewById(rootView, id);
      if (sbIsShowYear == null) {
        break missingId;
      }

      id = R.id.tv_ancient_time;
      TextView tvAncientTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientTime == null) {
        break missingId;
      }

      id = R.id.tv_animals;
      TextView tvAnimals = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimals == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All fourteen lookups must succeed before this cast runs. A root that is not a LinearLayout
      // fails only after every child has been found.
      return new DialogSelectedBornDateWeekBinding((LinearLayout) rootView, day, dayLayout, hour,
          linearWheel, minute, month, rlHourAndMinute, sbBornTime, sbIsShowYear, tvAncientTime,
          tvAnimals, tvConstellation, week, year);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package-qualified resource name, so the message does not carry the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
