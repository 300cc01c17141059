/*
 * Binds the calendar_detail_view layout: a ScrollView root holding an image, two plain views, a
 * relative layout, a LinearLayout with the id rootView, and many text views. inflate creates the
 * layout and passes its root to bind. bind resolves the twenty children one at a time in a fixed
 * order. It either returns a fully populated instance or throws on the first id it cannot find.
 * The name rootView is used twice: the private rootView_ field is the real layout root, and the
 * public rootView field is a child LinearLayout, which makes it easy to confuse them when editing.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarDetailViewBinding implements ViewBinding {
  /**
   * The true root that getRoot returns; the trailing underscore keeps it apart from the public
   * rootView field, which holds a different view.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final ImageView ivTimeList;

  /**
   * line2 and line3 are typed as plain View, so the layout may use any view class for them without
   * breaking the binding.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView lunarDate;

  /**
   * A child LinearLayout whose id is R.id.rootView, not the layout root; code that needs the
   * scroll container must call getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView solarDate;

  @NonNull
  public final RelativeLayout topLeftLayout;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvGzWeek;

  @NonNull
  public final TextView tvJsyq;

  @NonNull
  public final TextView tvPzbj1;

  @NonNull
  public final TextView tvPzbj2;

  @NonNull
  public final TextView tvTaboo1;

  @NonNull
  public final TextView tvTaboo2;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvXsyj;

  @NonNull
  public final TextView tvXx;

  @NonNull
  public final TextView tvZs;

  /**
   * The child LinearLayout arrives as rootLayout because the parameter name rootView already means
   * the ScrollView; it is stored in the public rootView field, while the ScrollView goes to
   * rootView_.
   */
  private CalendarDetailViewBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTimeList,
      @NonNull View line2, @NonNull View line3, @NonNull TextView lunarDate,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView solarDate,
      @NonNull RelativeLayout topLeftLayout, @NonNull TextView tvCs, @NonNull TextView tvGzWeek,
      @NonNull TextView tvJsyq, @NonNull TextView tvPzbj1, @NonNull TextView tvPzbj2,
      @NonNull TextView tvTaboo1, @NonNull TextView tvTaboo2, @NonNull TextView tvToday,
      @NonNull TextView tvTs, @NonNull TextView tvWx, @NonNull TextView tvXsyj,
      @NonNull TextView tvXx, @NonNull TextView tvZs) {
    this.rootView_ = rootView;
    this.ivTimeList = ivTimeList;
    this.line2 = line2;
    this.line3 = line3;
    this.lunarDate = lunarDate;
    this.rootView = rootLayout;
    this.solarDate = solarDate;
    this.topLeftLayout = topLeftLayout;
    this.tvCs = tvCs;
    this.tvGzWeek = tvGzWeek;
    this.tvJsyq = tvJsyq;
    this.tvPzbj1 = tvPzbj1;
    this.tvPzbj2 = tvPzbj2;
    this.tvTaboo1 = tvTaboo1;
    this.tvTaboo2 = tvTaboo2;
    this.tvToday = tvToday;
    this.tvTs = tvTs;
    this.tvWx = tvWx;
    this.tvXsyj = tvXsyj;
    this.tvXx = tvXx;
    this.tvZs = tvZs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static CalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; it is added by hand only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.calendar_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailViewBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for, so on any break it identifies
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_time_list;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with the right id but another class throws ClassCastException here instead of
      // reaching the missing-id path.
      ImageView ivTimeList = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeList == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lunar_date;
      TextView lunarDate = ViewBindings.findChildViewById(rootView, id);
      if (lunarDate == null) {
        break missingId;
      }

      // Looks up the child whose resource id is named rootView; this is unrelated to the method's
      // rootView parameter, which is the view being searched.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.solar_date;
      AppCompatTextView solarDate = ViewBindings.findChildViewById(rootView, id);
      if (solarDate == null) {
        break missingId;
      }

      id = R.id.top_left_layout;
      RelativeLayout topLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_cs;
      TextView tvCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tv_gz_week;
      TextView tvGzWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGzWeek == null) {
        break missingId;
      }

      id = R.id.tv_jsyq;
      TextView tvJsyq = ViewBindings.findChildViewById(rootView, id);
      if (tvJsyq == null) {
        break missingId;
      }

      id = R.id.tv_pzbj1;
      TextView tvPzbj1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPzbj1 == null) {
        break missingId;
      }

      id = R.id.tv_pzbj2;
      TextView tvPzbj2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPzbj2 == null) {
        break missingId;
      }

      id = R.id.tv_taboo1;
      TextView tvTaboo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaboo1 == null) {
        break missingId;
      }

      id = R.id.tv_taboo2;
      TextView tvTaboo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaboo2 == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_xsyj;
      TextView tvXsyj = ViewBindings.findChildViewById(rootView, id);
      if (tvXsyj == null) {
        break missingId;
      }

      id = R.id.tv_xx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      id = R.id.tv_zs;
      TextView tvZs = ViewBindings.findChildViewById(rootView, id);
      if (tvZs == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of any other class throws
      // ClassCastException even when every child was found.
      return new CalendarDetailViewBinding((ScrollView) rootView, ivTimeList, line2, line3,
          lunarDate, rootLayout, solarDate, topLeftLayout, tvCs, tvGzWeek, tvJsyq, tvPzbj1,
          tvPzbj2, tvTaboo1, tvTaboo2, tvToday, tvTs, tvWx, tvXsyj, tvXx, tvZs);
    }
    // Only the first missing id in lookup order is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
