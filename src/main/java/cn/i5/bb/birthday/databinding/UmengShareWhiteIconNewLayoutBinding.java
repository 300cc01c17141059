/*
 * Gives typed access to the umeng_share_white_icon_new_layout views: a cancel image and five
 * LinearLayouts under a LinearLayout root. Although tvSave and the tvShare fields carry tv
 * prefixes, the code types and looks them up as LinearLayout, so callers get layouts, not text
 * views. Either inflate overload builds the root and passes it to bind, which requires all six
 * children.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>umeng_share_white_icon_new_layout.xml</code>.
 */
public final class UmengShareWhiteIconNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llIconLayout;

  @NonNull
  public final LinearLayout tvSave;

  @NonNull
  public final LinearLayout tvShareGroup;

  @NonNull
  public final LinearLayout tvShareQq;

  @NonNull
  public final LinearLayout tvShareWechat;

  private UmengShareWhiteIconNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull LinearLayout llIconLayout,
      @NonNull LinearLayout tvSave, @NonNull LinearLayout tvShareGroup,
      @NonNull LinearLayout tvShareQq, @NonNull LinearLayout tvShareWechat) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.llIconLayout = llIconLayout;
    this.tvSave = tvSave;
    this.tvShareGroup = tvShareGroup;
    this.tvShareQq = tvShareQq;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengShareWhiteIconNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so the call returns the root itself. A
   * true attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static UmengShareWhiteIconNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_share_white_icon_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengShareWhiteIconNewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run img_cancel, ll_icon_layout, tv_save, tv_share_group, tv_share_qq,
    // tv_share_wechat. The first missing one breaks out with id still holding it, and the later
    // ones are skipped; for example, a missing tv_save stops the search before tv_share_group.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll_icon_layout;
      LinearLayout llIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // findChildViewById is generic, so this assignment types the result as LinearLayout. A view
      // with this id of another type would throw ClassCastException here.
      LinearLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_group;
      LinearLayout tvShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroup == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      LinearLayout tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      LinearLayout tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new UmengShareWhiteIconNewLayoutBinding((LinearLayout) rootView, imgCancel,
          llIconLayout, tvSave, tvShareGroup, tvShareQq, tvShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
