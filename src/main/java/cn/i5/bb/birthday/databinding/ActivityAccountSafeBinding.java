/*
 * Binds the activity_account_safe layout. inflate builds the layout and passes its root to bind,
 * which finds two RelativeLayouts and three text views by id. bind then hands them, with the root
 * cast to LinearLayout, to the private constructor. A missing child stops binding with a
 * NullPointerException naming its resource. getRoot and the public rootView field return the same
 * view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final RelativeLayout rlPhoneLayout;

  @NonNull
  public final RelativeLayout rlWechatLayout;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain TextView, so any TextView subclass under tv_phone is accepted, while
   * tv_unregister must be an AppCompatTextView or its lookup throws ClassCastException.
   */
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUnregister;

  @NonNull
  public final TextView tvWechat;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootViewInternal,
      @NonNull RelativeLayout rlPhoneLayout, @NonNull RelativeLayout rlWechatLayout,
      @NonNull LinearLayout rootView, @NonNull TextView tvPhone,
      @NonNull AppCompatTextView tvUnregister, @NonNull TextView tvWechat) {
    this.rootViewInternal = rootViewInternal;
    this.rlPhoneLayout = rlPhoneLayout;
    this.rlWechatLayout = rlWechatLayout;
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvUnregister = tvUnregister;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so bind always receives the
    // inflated layout's own root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Children are checked in this order: if rl_phone_layout and tv_wechat are both absent, the
      // exception reports rl_phone_layout.
      id = R.id.rl_phone_layout;
      RelativeLayout rlPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_wechat_layout;
      RelativeLayout rlWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatLayout == null) {
        break missingId;
      }

      // The cast comes after the two RelativeLayout lookups. A root of another class throws
      // ClassCastException here only when both were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      AppCompatTextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityAccountSafeBinding((LinearLayout) rootView, rlPhoneLayout, rlWechatLayout,
          root, tvPhone, tvUnregister, tvWechat);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
