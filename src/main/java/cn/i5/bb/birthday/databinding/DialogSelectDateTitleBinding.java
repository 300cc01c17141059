/*
 * Binds the views of R.layout.dialog_select_date_title, whose root is a RelativeLayout. Callers
 * inflate the layout, optionally attaching it to a parent, and get back a binding whose final
 * fields hold the five child views that bind found by ID. getRoot returns the RelativeLayout root.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.SwitchButton;

public final class DialogSelectDateTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLunar;

  @NonNull
  public final SwitchButton sbAwake;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  private DialogSelectDateTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLunar, @NonNull SwitchButton sbAwake, @NonNull TextView tvLunar,
      @NonNull TextView tvTitle, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.flLunar = flLunar;
    this.sbAwake = sbAwake;
    this.tvLunar = tvLunar;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogSelectDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false gives the root layout params from the
   * parent without adding it. addView then attaches it only when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogSelectDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on leaving the block it names the first child that was not
    // found. getResourceName turns it into the exception text.
    missingId: {
      id = R.id.fl_lunar;
      FrameLayout flLunar = ViewBindings.findChildViewById(rootView, id);
      if (flLunar == null) {
        break missingId;
      }

      id = R.id.sb_awake;
      SwitchButton sbAwake = ViewBindings.findChildViewById(rootView, id);
      if (sbAwake == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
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

      // The cast to RelativeLayout runs only after all five children are found. A missing child is
      // therefore reported before a root of another type can fail the cast.
      return new DialogSelectDateTitleBinding((RelativeLayout) rootView, flLunar, sbAwake, tvLunar,
          tvTitle, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
