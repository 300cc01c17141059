/*
 * Inflates the activity_login layout and keeps typed references to its button, two text fields,
 * back image, agreement text and labels. inflate always ends in bind, which checks eight child IDs
 * in turn and throws a NullPointerException naming the first one missing. Only when all eight are
 * found does it build the binding. The instance never changes afterwards, so a different view tree
 * needs a new bind.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.UrAgreementTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Holds the same LinearLayout as root; bind hands the one cast root view to both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UrAgreementTextView tvAgreePrivacy;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSendCode;

  private ActivityLoginBinding(@NonNull LinearLayout root, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout rootView,
      @NonNull UrAgreementTextView tvAgreePrivacy, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvSendCode) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llWechat = llWechat;
    this.rootView = rootView;
    this.tvAgreePrivacy = tvAgreePrivacy;
    this.tvLabel = tvLabel;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout width and height attributes are not resolved
    // against any container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes be read against parent
    // without adding it. addView attaches it only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks to the code after it, with id still holding the ID
    // just tried.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type throws ClassCastException here,
      // after the first five views were found and before tv_agreePrivacy is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_agreePrivacy;
      UrAgreementTextView tvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etCode, etPhone, ivBack,
          llWechat, rootView_, tvAgreePrivacy, tvLabel, tvSendCode);
    }
    // If tv_send_code is the only view absent, seven checks pass and the eighth breaks out with id
    // equal to R.id.tv_send_code. The message then ends in a name of the form
    // package:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
