/*
 * Holds typed references to the activity_create_task layout: a LinearLayout root with a tab frame,
 * a close icon, a SegmentTabLayout, a save text and a FragmentContainerView. Inflating funnels
 * into bind, which finds the five children by id in a fixed order. At the first null it leaves the
 * labeled block and turns that id into a NullPointerException message. When all five are present
 * it returns a holder whose public final fields the caller reads directly.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SegmentTabLayout from com.flyco.tablayout, so the tv_push view in the layout must be
   * that class for bind's cast to succeed.
   */
  @NonNull
  public final SegmentTabLayout tvPush;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final FragmentContainerView vpContent;

  private ActivityCreateTaskBinding(@NonNull LinearLayout root, @NonNull FrameLayout flTab,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout tvPush, @NonNull AppCompatTextView tvSave,
      @NonNull FragmentContainerView vpContent) {
    this.root = root;
    this.flTab = flTab;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvPush = tvPush;
    this.tvSave = tvSave;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params here; the view is not attached yet.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers that pass true
    // must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast of the root itself; a root of another class throws ClassCastException here, after
      // fl_tab and iv_close were already found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_push;
      // Example: if tv_push is absent, the block breaks here and tv_save and vp_content are never
      // searched. The message names tv_push.
      SegmentTabLayout tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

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

      return new ActivityCreateTaskBinding((LinearLayout) rootView, flTab, ivClose, rootView_,
          tvPush, tvSave, vpContent);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
