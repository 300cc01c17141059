/*
 * Binds the share-birthday dialog layout to five typed child views under a LinearLayout root.
 * inflate delegates to bind, which finds each child by ID and builds the binding or throws naming
 * the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogShareBirthdayBinding implements ViewBinding {
  /**
   * Named root because the name rootView is taken by the child with ID root_view; getRoot returns
   * this field, not rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llGpWechatBtn;

  /**
   * A FrameLayout child found by ID root_view, distinct from the layout root held in root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogShareBirthdayBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llGpWechatBtn, @NonNull FrameLayout rootView,
      @NonNull AppCompatImageView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.llGpWechatBtn = llGpWechatBtn;
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, which is then added by hand when asked; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBirthdayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.ll_gp_wechat_btn;
      LinearLayout llGpWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGpWechatBtn == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps this local apart from the rootView parameter that every
      // lookup searches under.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The parameter rootView becomes the root field and the found FrameLayout becomes the
      // rootView field; the cast needs a LinearLayout root.
      return new DialogShareBirthdayBinding((LinearLayout) rootView, llGpWechatBtn, rootView_,
          tvClose, tvContent, tvTitle);
    }
    // Reports the first missing ID in lookup order, such as package:id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
