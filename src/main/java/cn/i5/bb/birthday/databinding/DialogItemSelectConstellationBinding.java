/*
 * Holds typed references to the views of the dialog_item_select_constellation layout: one image,
 * two text views and the LinearLayout root. Both inflate methods build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order and keeps the resulting references for
 * the binding's lifetime. If it cannot find one of them, it throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogItemSelectConstellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConstellation;

  /**
   * Not a separate child. bind fills this with the root view cast to LinearLayout, so llContent
   * and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvConstellationSpan;

  private DialogItemSelectConstellationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConstellation, @NonNull LinearLayout llContent,
      @NonNull TextView tvConstellation, @NonNull TextView tvConstellationSpan) {
    this.rootView = rootView;
    this.ivConstellation = ivConstellation;
    this.llContent = llContent;
    this.tvConstellation = tvConstellation;
    this.tvConstellationSpan = tvConstellationSpan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the layout's
   * root layout_* attributes are not applied to the returned view.
   */
  @NonNull
  public static DialogItemSelectConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand afterwards. Passing parent still lets
   * the inflater build layout params from it. If attachToParent is true, parent must be non-null,
   * or addView fails.
   */
  @NonNull
  public static DialogItemSelectConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_select_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectConstellationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_constellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_constellation_span;
      TextView tvConstellationSpan = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationSpan == null) {
        break missingId;
      }

      return new DialogItemSelectConstellationBinding((LinearLayout) rootView, ivConstellation,
          llContent, tvConstellation, tvConstellationSpan);
    }
    // Example: if iv_constellation is found but tv_constellation is not, id still holds
    // R.id.tv_constellation here. Its full resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
