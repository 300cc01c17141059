/*
 * Holds typed references to the views of the activity_create_simple_task layout: a LinearLayout
 * root holding a close icon, a save text and a FragmentContainerView. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the children by id and throws a
 * NullPointerException naming the first missing one; when all are present it returns the holder.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityCreateSimpleTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Points to the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final FragmentContainerView vpContent;

  private ActivityCreateSimpleTaskBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSave, @NonNull FragmentContainerView vpContent) {
    this.root = root;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateSimpleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag the view is returned detached, and the parent.addView
    // branch cannot run.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSimpleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_simple_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSimpleTaskBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      // A view with this id but a class other than AppCompatImageView fails the implicit cast with
      // ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_content;
      FragmentContainerView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; root and rootView_ are the same
      // object.
      return new ActivityCreateSimpleTaskBinding((LinearLayout) rootView, ivClose, rootView_,
          tvSave, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
