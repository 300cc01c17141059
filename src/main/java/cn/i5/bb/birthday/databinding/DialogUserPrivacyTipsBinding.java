/*
 * Binds the privacy-tips dialog layout dialog_user_privacy_tips. The static inflate methods build
 * the view tree and hand it to bind. bind looks up the two buttons, the title and the four
 * description views by id and wraps them with the root in one immutable object. Callers then reach
 * each view through the public final fields and the root through getRoot. bind can also be called
 * alone on a root inflated elsewhere, as long as that root is a FrameLayout holding all seven ids.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.AutoSplitTextView;

/**
 * 用户隐私信息Dialog
 */
public final class DialogUserPrivacyTipsBinding implements ViewBinding {
  /**
   * The layout's root, typed as a FrameLayout because bind casts the given view to this type; a
   * root of any other class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnSure;

  /**
   * The four description fields share one view class and differ only by id: txt_description, then
   * the suffixes 1, 2 and 3.
   */
  @NonNull
  public final AutoSplitTextView txtDescription;

  @NonNull
  public final AutoSplitTextView txtDescription1;

  @NonNull
  public final AutoSplitTextView txtDescription2;

  @NonNull
  public final AutoSplitTextView txtDescription3;

  @NonNull
  public final TextView txtTitle;

  private DialogUserPrivacyTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnExit,
      @NonNull TextView btnSure, @NonNull AutoSplitTextView txtDescription,
      @NonNull AutoSplitTextView txtDescription1, @NonNull AutoSplitTextView txtDescription2,
      @NonNull AutoSplitTextView txtDescription3, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSure = btnSure;
    this.txtDescription = txtDescription;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtDescription3 = txtDescription3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand below; attachToParent true therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_user_privacy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyTipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btn_exit;
      // Each lookup stores its id before searching, so when one fails, the name reported below is
      // that view's id. Lookups run in field order and stop at the first missing view.
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AutoSplitTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description_1;
      AutoSplitTextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_description_2;
      AutoSplitTextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_description_3;
      AutoSplitTextView txtDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogUserPrivacyTipsBinding((FrameLayout) rootView, btnExit, btnSure,
          txtDescription, txtDescription1, txtDescription2, txtDescription3, txtTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, ending in
    // id/btn_exit for example, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
