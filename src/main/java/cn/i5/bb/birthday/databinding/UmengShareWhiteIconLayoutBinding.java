/*
 * Gives typed access to the umeng_share_white_icon_layout views: a cancel image, an icon row
 * layout, tv_save and six tvShare text views, all under a LinearLayout root. Either inflate
 * overload builds the root and passes it to bind. bind requires all nine children before calling
 * the private constructor. Every field is public and final, so callers read the views directly and
 * the bound views never change after binding.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>umeng_share_white_icon_layout.xml</code>.
 */
public final class UmengShareWhiteIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llIconLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareDingding;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvShareGroup;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareWechat;

  private UmengShareWhiteIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull LinearLayout llIconLayout, @NonNull TextView tvSave,
      @NonNull TextView tvShareDingding, @NonNull TextView tvShareFriends,
      @NonNull TextView tvShareGroup, @NonNull TextView tvShareQq, @NonNull TextView tvShareSina,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.llIconLayout = llIconLayout;
    this.tvSave = tvSave;
    this.tvShareDingding = tvShareDingding;
    this.tvShareFriends = tvShareFriends;
    this.tvShareGroup = tvShareGroup;
    this.tvShareQq = tvShareQq;
    this.tvShareSina = tvShareSina;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengShareWhiteIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false makes the inflater return the layout root rather than parent, which bind needs.
   * When attachToParent is true the root is added by addView, so parent must be non-null then.
   */
  @NonNull
  public static UmengShareWhiteIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_share_white_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengShareWhiteIconLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order img_cancel, ll_icon_layout, tv_save, then the six share views
    // ending with tv_share_wechat. If tv_share_qq were absent, the break would leave id at
    // R.id.tv_share_qq, and tv_share_sina and tv_share_wechat would not be searched.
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
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_dingding;
      TextView tvShareDingding = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDingding == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_group;
      TextView tvShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroup == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new UmengShareWhiteIconLayoutBinding((LinearLayout) rootView, imgCancel, llIconLayout,
          tvSave, tvShareDingding, tvShareFriends, tvShareGroup, tvShareQq, tvShareSina,
          tvShareWechat);
    }
    // The resolved resource name, not the raw integer id, goes into the message so the missing
    // view can be identified in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
