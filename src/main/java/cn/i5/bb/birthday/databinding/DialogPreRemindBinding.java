/*
 * Holds typed references to the dialog_pre_remind layout. Its LinearLayout root contains a
 * FrameLayout with id root_view, two RecyclerViews, two image views and two text views. Either
 * inflate method builds the tree and delegates to bind. bind looks up the seven children by id in
 * a fixed order. The first one missing stops it with a NullPointerException naming that id.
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

public final class DialogPreRemindBinding implements ViewBinding {
  /**
   * This field is the binding's root, returned by getRoot().
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Despite its name, this is a child FrameLayout with id root_view. It is separate from the
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * rvOne and rvTwo are two distinct RecyclerViews, bound from ids rv_one and rv_two.
   */
  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYesterday;

  private DialogPreRemindBinding(@NonNull LinearLayout root, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTwo, @NonNull AppCompatImageView tvClose,
      @NonNull AppCompatImageView tvSelect, @NonNull TextView tvTitle,
      @NonNull TextView tvYesterday) {
    this.root = root;
    this.rootView = rootView;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.tvClose = tvClose;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A null parent leaves the inflater unable to build layout params, so the root's layout_*
   * attributes are ignored.
   */
  @NonNull
  public static DialogPreRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached and attachment is done by addView afterwards. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogPreRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pre_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreRemindBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.root_view;
      // rootFrame is the child with id root_view. It is kept apart from the rootView parameter,
      // which is the whole tree.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = ViewBindings.findChildViewById(rootView, id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvTwo == null) {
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

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups succeed. A wrongly typed root
      // then fails with ClassCastException.
      return new DialogPreRemindBinding((LinearLayout) rootView, rootFrame, rvOne, rvTwo, tvClose,
          tvSelect, tvTitle, tvYesterday);
    }
    // Example: if every view up to tv_title is found but tv_yesterday is not, id holds
    // R.id.tv_yesterday and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
