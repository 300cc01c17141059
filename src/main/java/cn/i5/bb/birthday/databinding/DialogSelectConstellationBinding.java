/*
 * Holds typed references to the dialog_select_constellation layout. Its LinearLayout root contains
 * a FrameLayout with id root_view, a RecyclerView, two image views and a title text view. inflate
 * builds the tree and calls bind. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Any binding it returns therefore has
 * every view resolved.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogSelectConstellationBinding implements ViewBinding {
  /**
   * This field is the binding's root and what getRoot() returns.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Despite its name, this is the child FrameLayout with id root_view. It is not the LinearLayout
   * from getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvConstellation;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectConstellationBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvConstellation,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatImageView tvSelect,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.rvConstellation = rvConstellation;
    this.tvClose = tvClose;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passing no parent means the root's layout_* attributes are not turned into layout params by
   * the inflater.
   */
  @NonNull
  public static DialogSelectConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent afterwards only when attachToParent is
   * true. A null parent in that case fails at addView.
   */
  @NonNull
  public static DialogSelectConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectConstellationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.root_view;
      // rootFrame names the root_view child so it stays apart from the rootView parameter, which
      // is the whole tree.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rv_constellation;
      RecyclerView rvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (rvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, reached only when all five lookups succeeded.
      return new DialogSelectConstellationBinding((LinearLayout) rootView, rootFrame, rvConstellation,
          tvClose, tvSelect, tvTitle);
    }
    // Example: if root_view is found but rv_constellation is not, id holds R.id.rv_constellation
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
