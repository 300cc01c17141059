/*
 * Gives typed access to the views of the popup_home layout: three image views, four linear layouts
 * and one text view under a LinearLayout root. Either inflate overload creates the root and passes
 * it to bind. bind finds all eight children by id before calling the private constructor, so a
 * built instance never holds a missing view. The fields are final and public, so callers read the
 * views straight from them.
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
 * A view binding class for the layout file <code>popup_home.xml</code>.
 */
public final class PopupHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFestivalChina;

  @NonNull
  public final ImageView ivFestivalJq;

  @NonNull
  public final ImageView ivFestivalWorld;

  @NonNull
  public final LinearLayout llFestivalChina;

  @NonNull
  public final LinearLayout llFestivalJq;

  @NonNull
  public final LinearLayout llFestivalWorld;

  @NonNull
  public final LinearLayout llPopupContent;

  @NonNull
  public final TextView tvOne;

  private PopupHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFestivalChina,
      @NonNull ImageView ivFestivalJq, @NonNull ImageView ivFestivalWorld,
      @NonNull LinearLayout llFestivalChina, @NonNull LinearLayout llFestivalJq,
      @NonNull LinearLayout llFestivalWorld, @NonNull LinearLayout llPopupContent,
      @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.ivFestivalChina = ivFestivalChina;
    this.ivFestivalJq = ivFestivalJq;
    this.ivFestivalWorld = ivFestivalWorld;
    this.llFestivalChina = llFestivalChina;
    this.llFestivalJq = llFestivalJq;
    this.llFestivalWorld = llFestivalWorld;
    this.llPopupContent = llPopupContent;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the result is the popup root itself, which bind
   * then casts. Parent is used for the root's layout params and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, in the order the views are listed. If, say,
    // ll_festival_jq is absent, the break leaves id at R.id.ll_festival_jq, so the message names
    // it and the views from ll_festival_world onward are never searched.
    missingId: {
      id = R.id.iv_festival_china;
      ImageView ivFestivalChina = ViewBindings.findChildViewById(rootView, id);
      if (ivFestivalChina == null) {
        break missingId;
      }

      id = R.id.iv_festival_jq;
      ImageView ivFestivalJq = ViewBindings.findChildViewById(rootView, id);
      if (ivFestivalJq == null) {
        break missingId;
      }

      id = R.id.iv_festival_world;
      ImageView ivFestivalWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivFestivalWorld == null) {
        break missingId;
      }

      id = R.id.ll_festival_china;
      LinearLayout llFestivalChina = ViewBindings.findChildViewById(rootView, id);
      if (llFestivalChina == null) {
        break missingId;
      }

      id = R.id.ll_festival_jq;
      LinearLayout llFestivalJq = ViewBindings.findChildViewById(rootView, id);
      if (llFestivalJq == null) {
        break missingId;
      }

      id = R.id.ll_festival_world;
      LinearLayout llFestivalWorld = ViewBindings.findChildViewById(rootView, id);
      if (llFestivalWorld == null) {
        break missingId;
      }

      id = R.id.ll_popup_content;
      LinearLayout llPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (llPopupContent == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than at a later use.
      return new PopupHomeBinding((LinearLayout) rootView, ivFestivalChina, ivFestivalJq,
          ivFestivalWorld, llFestivalChina, llFestivalJq, llFestivalWorld, llPopupContent, tvOne);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error names the
    // missing view readably. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
