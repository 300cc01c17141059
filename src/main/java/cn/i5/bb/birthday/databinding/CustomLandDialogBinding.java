/*
 * Binds the custom_land_dialog layout, whose root must be a RelativeLayout holding a
 * RelativeLayout with id container_icon and an ImageView with id iv_wechat. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up both children, keeps them in final
 * fields, and throws NullPointerException if either is absent.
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

public final class CustomLandDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerIcon;

  @NonNull
  public final ImageView ivWechat;

  private CustomLandDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerIcon, @NonNull ImageView ivWechat) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.ivWechat = ivWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's own layout_ attributes are not turned into layout
   * params until the root is added to a container.
   */
  @NonNull
  public static CustomLandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root and not parent,
    // and parent only supplies layout params. The addView below does any attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_land_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLandDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing child in
    // lookup order: container_icon is checked before iv_wechat.
    missingId: {
      id = R.id.container_icon;
      RelativeLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      return new CustomLandDialogBinding((RelativeLayout) rootView, containerIcon, ivWechat);
    }
    // getResourceName turns the integer id into its resource name, so the message names the view
    // (for example, one ending in id/iv_wechat).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
