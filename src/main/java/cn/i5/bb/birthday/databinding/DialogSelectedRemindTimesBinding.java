/*
 * Gives typed, non-null access to the seventeen child views of the remind-times dialog layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child under the root in a fixed order. It constructs the binding only when all
 * seventeen are found, and otherwise throws naming the first ID it could not find. After
 * construction the instance holds only final references and does no further lookups.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogSelectedRemindTimesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLunar;

  @NonNull
  public final FrameLayout flSolar;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final RelativeLayout rlHourAndMinute;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final SwitchButton sbAwake;

  @NonNull
  public final SwitchButton sbSolar;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvRemindCount;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final WheelView wvCount;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  @NonNull
  public final WheelView wvPerMinute;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is a found, non-null view of the matching type.
   */
  private DialogSelectedRemindTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLunar, @NonNull FrameLayout flSolar,
      @NonNull RelativeLayout headView, @NonNull LinearLayout linearWheel,
      @NonNull RelativeLayout rlHourAndMinute, @NonNull RelativeLayout rlTime,
      @NonNull SwitchButton sbAwake, @NonNull SwitchButton sbSolar, @NonNull TextView tvLunar,
      @NonNull TextView tvRemindCount, @NonNull TextView tvSolar, @NonNull TextView tvTitle,
      @NonNull TextView tvToday, @NonNull WheelView wvCount, @NonNull WheelView wvHour,
      @NonNull WheelView wvMinute, @NonNull WheelView wvPerMinute) {
    this.rootView = rootView;
    this.flLunar = flLunar;
    this.flSolar = flSolar;
    this.headView = headView;
    this.linearWheel = linearWheel;
    this.rlHourAndMinute = rlHourAndMinute;
    this.rlTime = rlTime;
    this.sbAwake = sbAwake;
    this.sbSolar = sbSolar;
    this.tvLunar = tvLunar;
    this.tvRemindCount = tvRemindCount;
    this.tvSolar = tvSolar;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.wvCount = wvCount;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
    this.wvPerMinute = wvPerMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root attributes get no container to become layout
   * params, and the returned root is not attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DialogSelectedRemindTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedRemindTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value as the inflated root rather than
    // the parent, which bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_selected_remind_times, parent, false);
    // The view is added here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedRemindTimesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported, e.g. fl_lunar ahead of fl_solar.
    missingId: {
      id = R.id.fl_lunar;
      FrameLayout flLunar = ViewBindings.findChildViewById(rootView, id);
      if (flLunar == null) {
        break missingId;
      }

      id = R.id.fl_solar;
      FrameLayout flSolar = ViewBindings.findChildViewById(rootView, id);
      if (flSolar == null) {
        break missingId;
      }

      id = R.id.head_view;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.rl_hour_and_minute;
      RelativeLayout rlHourAndMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlHourAndMinute == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.sb_awake;
      SwitchButton sbAwake = ViewBindings.findChildViewById(rootView, id);
      if (sbAwake == null) {
        break missingId;
      }

      id = R.id.sb_solar;
      SwitchButton sbSolar = ViewBindings.findChildViewById(rootView, id);
      if (sbSolar == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_remind_count;
      TextView tvRemindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindCount == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.wv_count;
      WheelView wvCount = ViewBindings.findChildViewById(rootView, id);
      if (wvCount == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      id = R.id.wv_per_minute;
      WheelView wvPerMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvPerMinute == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the given root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new DialogSelectedRemindTimesBinding((RelativeLayout) rootView, flLunar, flSolar,
          headView, linearWheel, rlHourAndMinute, rlTime, sbAwake, sbSolar, tvLunar, tvRemindCount,
          tvSolar, tvTitle, tvToday, wvCount, wvHour, wvMinute, wvPerMinute);
    }
    // getResourceName turns the int ID back into its full name, e.g. a missing wv_hour is reported
    // as package:id/wv_hour.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
