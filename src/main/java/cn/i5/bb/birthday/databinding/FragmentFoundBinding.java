/*
 * Exposes the fragment_found layout's children as public final fields: a HoroscopeView2, five
 * XCRoundRectImageView items, an ImageView, six LinearLayouts, a RelativeLayout and a text view.
 * Both inflate overloads create the tree and call bind. bind looks up fourteen children in
 * declaration order and throws on the first missing one. llRoot is not looked up because it is the
 * root itself, so the binding holds fifteen views but only fourteen IDs can appear in the
 * exception message.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.calendar.view.HoroscopeView2;
import cn.i5.bb.birthday.view.XCRoundRectImageView;

public final class FragmentFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoroscopeView2 calendarHoroscope;

  @NonNull
  public final XCRoundRectImageView fdCfys;

  @NonNull
  public final XCRoundRectImageView fdHypd;

  @NonNull
  public final XCRoundRectImageView fdJkys;

  @NonNull
  public final XCRoundRectImageView fdSyys;

  @NonNull
  public final XCRoundRectImageView fdXzys;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llCalc;

  @NonNull
  public final LinearLayout llFestival;

  @NonNull
  public final LinearLayout llFortune;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHoliday;

  /**
   * Refers to the same object as rootView, so configuring it configures the root returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, and it passes the root twice: once as
   * rootView and once as llRoot.
   */
  private FragmentFoundBinding(@NonNull LinearLayout rootView,
      @NonNull HoroscopeView2 calendarHoroscope, @NonNull XCRoundRectImageView fdCfys,
      @NonNull XCRoundRectImageView fdHypd, @NonNull XCRoundRectImageView fdJkys,
      @NonNull XCRoundRectImageView fdSyys, @NonNull XCRoundRectImageView fdXzys,
      @NonNull ImageView iv1, @NonNull LinearLayout llCalc, @NonNull LinearLayout llFestival,
      @NonNull LinearLayout llFortune, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHoliday, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlBottom, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.calendarHoroscope = calendarHoroscope;
    this.fdCfys = fdCfys;
    this.fdHypd = fdHypd;
    this.fdJkys = fdJkys;
    this.fdSyys = fdSyys;
    this.fdXzys = fdXzys;
    this.iv1 = iv1;
    this.llCalc = llCalc;
    this.llFestival = llFestival;
    this.llFortune = llFortune;
    this.llHistory = llHistory;
    this.llHoliday = llHoliday;
    this.llRoot = llRoot;
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own top view rather than parent.
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_found, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast twice below: first for llRoot partway
   * through the lookups, and again in the return.
   */
  @NonNull
  public static FragmentFoundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.calendar_horoscope;
      HoroscopeView2 calendarHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (calendarHoroscope == null) {
        break missingId;
      }

      id = R.id.fd_cfys;
      XCRoundRectImageView fdCfys = ViewBindings.findChildViewById(rootView, id);
      if (fdCfys == null) {
        break missingId;
      }

      id = R.id.fd_hypd;
      XCRoundRectImageView fdHypd = ViewBindings.findChildViewById(rootView, id);
      if (fdHypd == null) {
        break missingId;
      }

      id = R.id.fd_jkys;
      XCRoundRectImageView fdJkys = ViewBindings.findChildViewById(rootView, id);
      if (fdJkys == null) {
        break missingId;
      }

      id = R.id.fd_syys;
      XCRoundRectImageView fdSyys = ViewBindings.findChildViewById(rootView, id);
      if (fdSyys == null) {
        break missingId;
      }

      id = R.id.fd_xzys;
      XCRoundRectImageView fdXzys = ViewBindings.findChildViewById(rootView, id);
      if (fdXzys == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_calc;
      LinearLayout llCalc = ViewBindings.findChildViewById(rootView, id);
      if (llCalc == null) {
        break missingId;
      }

      id = R.id.ll_festival;
      LinearLayout llFestival = ViewBindings.findChildViewById(rootView, id);
      if (llFestival == null) {
        break missingId;
      }

      id = R.id.ll_fortune;
      LinearLayout llFortune = ViewBindings.findChildViewById(rootView, id);
      if (llFortune == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_holiday;
      LinearLayout llHoliday = ViewBindings.findChildViewById(rootView, id);
      if (llHoliday == null) {
        break missingId;
      }

      // No ID lookup and no null check here, so id keeps the value R.id.ll_holiday. If rootView is
      // not a LinearLayout, this cast throws ClassCastException before rl_bottom and tv_title are
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; llRoot and the first argument
      // are the same cast of rootView.
      return new FragmentFoundBinding((LinearLayout) rootView, calendarHoroscope, fdCfys, fdHypd,
          fdJkys, fdSyys, fdXzys, iv1, llCalc, llFestival, llFortune, llHistory, llHoliday, llRoot,
          rlBottom, tvTitle);
    }
    // Example: if only tv_title is missing, the last assignment set id to R.id.tv_title, so the
    // message names that entry rather than rl_bottom or the llRoot step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
