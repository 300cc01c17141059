/*
 * Binds the dialog_bless_message layout: a LinearLayout root holding a FrameLayout, two
 * RecyclerViews, two AppCompatImageViews and a TextView. Each child is looked up by id and kept in
 * a final field. inflate creates the tree and routes through bind, which either returns a complete
 * binding or throws on the first missing id.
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

public final class DialogBlessMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Despite its prefix this field is an AppCompatImageView, and the same holds for tvSelect.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogBlessMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatImageView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvClose = tvClose;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own LinearLayout, and parent contributes only
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bless_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlessMessageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each lookup assigns id before searching. When a break leaves the block, id names the first
    // absent view in the order fl_title, rv_left, rv_Right, tv_close, tv_select, tv_title.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      // The id is spelled rv_Right with a capital R, unlike rv_left, and a lookup under any other
      // spelling would hit the missing-view path.
      id = R.id.rv_Right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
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

      // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException and not as the missing-view error.
      return new DialogBlessMessageBinding((LinearLayout) rootView, flTitle, rvLeft, rvRight,
          tvClose, tvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
