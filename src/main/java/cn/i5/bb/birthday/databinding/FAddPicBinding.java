/*
 * Binds layout f_add_pic, a RelativeLayout root holding a RoundProgressBar, two image views, an
 * inner RelativeLayout and a plain view v_mask. inflate builds the tree and calls bind. bind
 * fetches the five children by id in a fixed order and exposes the root twice: through getRoot and
 * as the public field rlRoot.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.RoundProgressBar;

public final class FAddPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundProgressBar cpView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Declared as plain View, so any view class under id v_mask is accepted.
   */
  @NonNull
  public final View vMask;

  private FAddPicBinding(@NonNull RelativeLayout rootView, @NonNull RoundProgressBar cpView,
      @NonNull ImageView imgEdit, @NonNull ImageView ivImg, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlRoot, @NonNull View vMask) {
    this.rootView = rootView;
    this.cpView = cpView;
    this.imgEdit = imgEdit;
    this.ivImg = ivImg;
    this.rlPic = rlPic;
    this.rlRoot = rlRoot;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only gives layout params; with attachToParent true,
    // the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.f_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAddPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.cp_view;
      RoundProgressBar cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The root is assigned by cast between lookups and changes no id, so a failure at v_mask
      // still reports v_mask.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Both the first argument and rlRoot come from casting the same root, so a root that is not
      // a RelativeLayout has already failed with ClassCastException at the earlier cast.
      return new FAddPicBinding((RelativeLayout) rootView, cpView, imgEdit, ivImg, rlPic, rlRoot,
          vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
