/*
 * Holds typed references to the views of the dialog_kl_import_detail layout, whose root is a
 * FrameLayout. The children are an avatar image, two LinearLayouts, a RecyclerView and two text
 * views. inflate builds the tree and delegates to bind. bind resolves the six children by id in a
 * fixed order: iv_avatar, ll_cancel, ll_sure, rv_task, tv_sure, tv_title. The first one that is
 * missing stops binding with a NullPointerException naming that id.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogKlImportDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogKlImportDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSure, @NonNull RecyclerView rvTask,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.rvTask = rvTask;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater cannot build layout params, so root layout_* attributes of
   * the layout are dropped.
   */
  @NonNull
  public static DialogKlImportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Attaching happens afterwards through addView, and
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogKlImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kl_import_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched for below rootView. rootView's own type is not checked until every
   * lookup has succeeded.
   */
  @NonNull
  public static DialogKlImportDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here. A wrongly typed root gives ClassCastException only
      // when all six children were found.
      return new DialogKlImportDetailBinding((FrameLayout) rootView, ivAvatar, llCancel, llSure,
          rvTask, tvSure, tvTitle);
    }
    // Example: if iv_avatar and ll_cancel are found but ll_sure is not, id still holds
    // R.id.ll_sure, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
