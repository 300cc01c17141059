/*
 * Holds typed references to the dialog_remind_again layout. Its LinearLayout root contains a
 * FrameLayout with id root_view, one RecyclerView, two image views and a title text view. inflate
 * creates the tree and passes it to bind. bind resolves the five children by id in order, and the
 * first absent one ends binding with a NullPointerException naming its id.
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

public final class DialogRemindAgainBinding implements ViewBinding {
  /**
   * This field is the root returned by getRoot(), distinct from the public rootView field below.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Despite its name, this holds the child FrameLayout found by id root_view, not the binding's
   * root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogRemindAgainBinding(@NonNull LinearLayout root, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOne, @NonNull AppCompatImageView tvClose,
      @NonNull AppCompatImageView tvSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.rvOne = rvOne;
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
   * With no parent, the root's layout_* attributes get no layout params from the inflater.
   */
  @NonNull
  public static DialogRemindAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and addView runs only when attachToParent is true. That
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogRemindAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remind_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindAgainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.root_view;
      // The local is rootFrame because the parameter rootView already names the whole inflated
      // tree.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = ViewBindings.findChildViewById(rootView, id);
      if (rvOne == null) {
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

      // The whole tree is cast to LinearLayout only here, after all five children have been found.
      return new DialogRemindAgainBinding((LinearLayout) rootView, rootFrame, rvOne, tvClose,
          tvSelect, tvTitle);
    }
    // Example: with root_view, rv_one and tv_close present but tv_select missing, id holds
    // R.id.tv_select and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
