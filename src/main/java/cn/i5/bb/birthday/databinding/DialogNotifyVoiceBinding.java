/*
 * Holds typed references to the dialog_notify_voice layout. Its LinearLayout root contains a
 * FrameLayout with id root_view, a RecyclerView, two image views and a title text view. inflate
 * creates the tree and calls bind. bind looks the five children up by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find.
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

public final class DialogNotifyVoiceBinding implements ViewBinding {
  /**
   * This field, not rootView, is the binding's root and is what getRoot() returns.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Despite its name, this is a child FrameLayout found by id root_view. It is not the view
   * returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private DialogNotifyVoiceBinding(@NonNull LinearLayout root, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvVoiceList, @NonNull AppCompatImageView tvClose,
      @NonNull AppCompatImageView tvSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.rvVoiceList = rvVoiceList;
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
   * Without a parent the inflater has nothing to build layout params from, so the root's layout_*
   * attributes are not applied.
   */
  @NonNull
  public static DialogNotifyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent only supplies layout params unless attachToParent is true,
   * and then it must be non-null for addView.
   */
  @NonNull
  public static DialogNotifyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notify_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.root_view;
      // The local is named rootFrame so it does not clash with the rootView parameter, which is
      // the whole inflated tree.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceList == null) {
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

      // The first argument is the whole tree cast to LinearLayout and becomes root. The second is
      // the child FrameLayout that becomes the public rootView field.
      return new DialogNotifyVoiceBinding((LinearLayout) rootView, rootFrame, rvVoiceList, tvClose,
          tvSelect, tvTitle);
    }
    // Example: if root_view and rv_voice_list are found but tv_close is not, id holds
    // R.id.tv_close and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
