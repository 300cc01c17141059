/*
 * Holds typed references to the activity_edit_home layout: a FragmentContainerView, a notification
 * frame, back, close and share images, and two text views under a LinearLayout root. Both inflate
 * overloads inflate that layout and pass the result to bind. bind looks up the seven children by
 * id in a set order and throws a NullPointerException naming the first absent one. When all are
 * found it returns a holder whose public final fields callers use in place of repeated
 * findViewById calls.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityEditHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final FrameLayout flNotification;

  /**
   * An ImageButton, unlike ivClose (ImageView) and ivShare (AppCompatImageView). bind casts each
   * to its declared class, so the layout's view types must match.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditHomeBinding(@NonNull LinearLayout root,
      @NonNull FragmentContainerView fcvContent, @NonNull FrameLayout flNotification,
      @NonNull ImageButton ivBack, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout rootView, @NonNull TextView tvAllSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.fcvContent = fcvContent;
    this.flNotification = flNotification;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.rootView = rootView;
    this.tvAllSelect = tvAllSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the view comes back detached, and the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_edit_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call on null, so callers passing
      // true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fcv_content;
      FragmentContainerView fcvContent = ViewBindings.findChildViewById(rootView, id);
      if (fcvContent == null) {
        break missingId;
      }

      id = R.id.fl_notification;
      FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Cast of the root; a root of another class throws ClassCastException here, after the five
      // earlier children were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; root and rootView_ are the same object.
      return new ActivityEditHomeBinding((LinearLayout) rootView, fcvContent, flNotification, ivBack,
          ivClose, ivShare, rootView_, tvAllSelect, tvTitle);
    }
    // Example: if only tv_title is missing, id holds R.id.tv_title and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
