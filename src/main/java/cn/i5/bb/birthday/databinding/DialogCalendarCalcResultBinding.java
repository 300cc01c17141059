/*
 * Binds the dialog_calendar_calc_result layout, whose root is a LinearLayout, to twelve child
 * views found by id: a LinearLayout, a FrameLayout, a TextView, an AppCompatImageView and eight
 * AppCompatTextViews. The inflate overloads produce the tree and pass its root to bind. bind fills
 * every field or throws naming the first id it could not find. The root is stored as rootLayout
 * because the public rootView field holds a child.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogCalendarCalcResultBinding implements ViewBinding {
  /**
   * Holds the actual root returned by getRoot; it is a different object from the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llCalcResultValue;

  /**
   * Despite its name this is not the root: it is a FrameLayout found below the root by the id
   * root_view, and getRoot never returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCalcResult;

  @NonNull
  public final AppCompatTextView tvCalcResultValue;

  @NonNull
  public final AppCompatTextView tvCalcResultValue2;

  /**
   * An AppCompatImageView and not a text view, regardless of the tv prefix.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvGoCalendarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  private DialogCalendarCalcResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llCalcResultValue, @NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCalcResult, @NonNull AppCompatTextView tvCalcResultValue,
      @NonNull AppCompatTextView tvCalcResultValue2, @NonNull AppCompatImageView tvClose,
      @NonNull AppCompatTextView tvGoCalendarView, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvValue1, @NonNull AppCompatTextView tvValue2) {
    this.rootLayout = rootLayout;
    this.llCalcResultValue = llCalcResultValue;
    this.rootView = rootView;
    this.tvCalcResult = tvCalcResult;
    this.tvCalcResultValue = tvCalcResultValue;
    this.tvCalcResultValue2 = tvCalcResultValue2;
    this.tvClose = tvClose;
    this.tvGoCalendarView = tvGoCalendarView;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  /**
   * Returns rootLayout, the LinearLayout passed to bind, and not the rootView FrameLayout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCalendarCalcResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarCalcResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own LinearLayout, with parent only supplying
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_calendar_calc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarCalcResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookups run in field order and each sets id first. If several views are absent, the error
    // names the earliest; for example, ll_calc_result_value is reported ahead of tv_value2.
    missingId: {
      id = R.id.ll_calc_result_value;
      LinearLayout llCalcResultValue = ViewBindings.findChildViewById(rootView, id);
      if (llCalcResultValue == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootFrame locally because rootView is already the method parameter; this view
      // becomes the rootView field.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.tv_calc_result;
      AppCompatTextView tvCalcResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcResult == null) {
        break missingId;
      }

      id = R.id.tv_calc_result_value;
      AppCompatTextView tvCalcResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcResultValue == null) {
        break missingId;
      }

      id = R.id.tv_calc_result_value2;
      AppCompatTextView tvCalcResultValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcResultValue2 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_go_calendar_view;
      AppCompatTextView tvGoCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCalendarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The parameter rootView is cast to LinearLayout to become rootLayout, while rootFrame fills
      // the rootView field. The cast happens only after all twelve lookups pass.
      return new DialogCalendarCalcResultBinding((LinearLayout) rootView, llCalcResultValue,
          rootFrame, tvCalcResult, tvCalcResultValue, tvCalcResultValue2, tvClose, tvGoCalendarView,
          tvTitle, tvTitle1, tvTitle2, tvValue1, tvValue2);
    }
    // Converts the integer id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
