/*
 * Binds the activity_calendar_calc layout to typed fields. inflate builds the layout and passes it
 * to bind, which resolves thirteen required children by id, casts the root to LinearLayout and
 * hands all of them to the private constructor. The children are a Button, an edit text, a
 * FrameLayout, two image views, a LinearLayout, three RelativeLayouts, three text views and a
 * SegmentTabLayout from com.flyco.tablayout. Lookup stops at the first absent id and throws a
 * NullPointerException naming it. getRoot returns the same view as the rootView field.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityCalendarCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final Button btnStartCalc;

  /**
   * Held as AppCompatEditText, so a view under et_days of an unrelated class fails with
   * ClassCastException at its lookup rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etDays;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrow1;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final RelativeLayout rlCalcType;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCalcType;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * The field is typed SegmentTabLayout, so the view under tv_push must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout tvPush;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Parameter order matches the field list. Every argument comes from bind, so any reordering here
   * must be mirrored in the new call at the end of bind.
   */
  private ActivityCalendarCalcBinding(@NonNull LinearLayout rootViewInternal,
      @NonNull Button btnStartCalc, @NonNull AppCompatEditText etDays, @NonNull FrameLayout flTab,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrow1,
      @NonNull LinearLayout llDays, @NonNull RelativeLayout rlCalcType,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCalcType,
      @NonNull AppCompatTextView tvEndTime, @NonNull SegmentTabLayout tvPush,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootViewInternal = rootViewInternal;
    this.btnStartCalc = btnStartCalc;
    this.etDays = etDays;
    this.flTab = flTab;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.llDays = llDays;
    this.rlCalcType = rlCalcType;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.rootView = rootView;
    this.tvCalcType = tvCalcType;
    this.tvEndTime = tvEndTime;
    this.tvPush = tvPush;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityCalendarCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so bind receives the layout's own root; the
    // manual addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_calendar_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarCalcBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow the constructor's order. With both iv_arrow1 and tv_start_time absent, the
      // message names iv_arrow1, the earlier one.
      id = R.id.btn_start_calc;
      Button btnStartCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCalc == null) {
        break missingId;
      }

      id = R.id.et_days;
      AppCompatEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      AppCompatImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.rl_calc_type;
      RelativeLayout rlCalcType = ViewBindings.findChildViewById(rootView, id);
      if (rlCalcType == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      // The cast is placed after nine lookups, so a root of another class throws
      // ClassCastException only when those nine succeeded. Both root fields receive this one
      // object.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_calc_type;
      AppCompatTextView tvCalcType = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_push;
      SegmentTabLayout tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new ActivityCalendarCalcBinding((LinearLayout) rootView, btnStartCalc, etDays, flTab,
          ivArrow, ivArrow1, llDays, rlCalcType, rlEndTime, rlStartTime, root, tvCalcType,
          tvEndTime, tvPush, tvStartTime);
    }
    // id holds whichever of the thirteen lookups failed. Its full resource name, such as
    // cn.i5.bb.birthday:id/tv_push, becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
