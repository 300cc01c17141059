/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about and hands it to bind. bind looks up each required child by id, casts the
 * root and passes every view to the private constructor. Lookups run in a fixed order and stop at
 * the first absent child, so the error names only that id. The instance keeps only these final
 * references, and getRoot returns the same LinearLayout that the public rootView field holds.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, because bind passes
   * one cast view for both.
   */
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlEstimate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final LinearLayout tvFiling;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvUserProtocol;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null once an
   * instance exists.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootViewInternal, @NonNull ImageView ivNickname,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlEstimate,
      @NonNull RelativeLayout rlShare, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCompany, @NonNull LinearLayout tvFiling,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvUserProtocol,
      @NonNull AppCompatTextView tvVersion) {
    this.rootViewInternal = rootViewInternal;
    this.ivNickname = ivNickname;
    this.llBottom = llBottom;
    this.rlEstimate = rlEstimate;
    this.rlShare = rlShare;
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvFiling = tvFiling;
    this.tvPrivacy = tvPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is always
    // false. If the inflater attached the view, it would return the parent, and bind would then
    // search the wrong root; adding the view by hand below avoids that. attachToParent true needs
    // a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. For a tree lacking both iv_nickname and
      // tv_version, only iv_nickname is reported.
      id = R.id.iv_nickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_estimate;
      RelativeLayout rlEstimate = ViewBindings.findChildViewById(rootView, id);
      if (rlEstimate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      // The cast sits after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those four children were found. The same object fills both
      // root fields.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_filing;
      LinearLayout tvFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvFiling == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      AppCompatTextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, ivNickname, llBottom, rlEstimate,
          rlShare, root, tvCompany, tvFiling, tvPrivacy, tvUserProtocol, tvVersion);
    }
    // getResourceName returns the package:type/entry form, such as
    // cn.i5.bb.birthday:id/tv_version, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
