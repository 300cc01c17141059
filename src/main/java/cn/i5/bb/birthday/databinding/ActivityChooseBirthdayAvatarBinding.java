/*
 * Holds typed references to the views of the activity_choose_birthday_avatar layout, whose root is
 * a RelativeLayout. Either inflate overload inflates that layout and hands the result to bind.
 * bind finds each required child by id, stops at the first one that is absent, and otherwise
 * builds a holder whose fields never change. Callers read the public final fields and getRoot
 * instead of calling findViewById themselves. The same root object is kept both in the private
 * root field and in the public rootView field.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityChooseBirthdayAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivCheckAlbum;

  @NonNull
  public final AppCompatImageView ivCheckShengxiao;

  @NonNull
  public final AppCompatImageView ivShenxiao;

  @NonNull
  public final NestedScrollView ns;

  /**
   * Same object as root: bind passes the cast root view in both places, so changing the view
   * through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvCustomAvatar;

  @NonNull
  public final RecyclerView rvRegularAvatar;

  private ActivityChooseBirthdayAvatarBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivAlbum, @NonNull AppCompatImageView ivCheckAlbum,
      @NonNull AppCompatImageView ivCheckShengxiao, @NonNull AppCompatImageView ivShenxiao,
      @NonNull NestedScrollView ns, @NonNull RelativeLayout rootView, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvCustomAvatar, @NonNull RecyclerView rvRegularAvatar) {
    this.root = root;
    this.ivAlbum = ivAlbum;
    this.ivCheckAlbum = ivCheckAlbum;
    this.ivCheckShengxiao = ivCheckShengxiao;
    this.ivShenxiao = ivShenxiao;
    this.ns = ns;
    this.rootView = rootView;
    this.rvColor = rvColor;
    this.rvCustomAvatar = rvCustomAvatar;
    this.rvRegularAvatar = rvRegularAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseBirthdayAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBirthdayAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_choose_birthday_avatar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since this is a direct call on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBirthdayAvatarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the exception code. The
    // first absent view in lookup order is the one reported, and later ids are not checked.
    missingId: {
      id = R.id.iv_album;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but a different class throws ClassCastException here, not the missing-view
      // exception.
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_check_album;
      AppCompatImageView ivCheckAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAlbum == null) {
        break missingId;
      }

      id = R.id.iv_check_shengxiao;
      AppCompatImageView ivCheckShengxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckShengxiao == null) {
        break missingId;
      }

      id = R.id.iv_shenxiao;
      AppCompatImageView ivShenxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivShenxiao == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a layout whose root is not a RelativeLayout
      // fails with ClassCastException at this point.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_custom_avatar;
      RecyclerView rvCustomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomAvatar == null) {
        break missingId;
      }

      id = R.id.rv_regular_avatar;
      RecyclerView rvRegularAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvRegularAvatar == null) {
        break missingId;
      }

      return new ActivityChooseBirthdayAvatarBinding((RelativeLayout) rootView, ivAlbum,
          ivCheckAlbum, ivCheckShengxiao, ivShenxiao, ns, rootView_, rvColor, rvCustomAvatar,
          rvRegularAvatar);
    }
    // Example: if iv_check_album is missing, id still holds R.id.iv_check_album from its lookup.
    // The message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
