/*
 * Binds the festival-details screen, whose ConstraintLayout root holds a web-content container,
 * back and share icons, a title background and a loading view. The inflate overloads load
 * R.layout.activity_festival_details_h5 and delegate to bind. bind resolves each child by id in a
 * fixed order and throws on the first absent one, so a returned instance has every field set.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.LoadingLayout;

public final class ActivityFestivalDetailsH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agentWeb;

  /**
   * Not a child: bind stores the root ConstraintLayout here, so this field and rootView refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout festivalContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final View viewBgTitle;

  private ActivityFestivalDetailsH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agentWeb, @NonNull ConstraintLayout festivalContent,
      @NonNull ImageView imgBack, @NonNull ImageView imgShare, @NonNull LinearLayout linearLayout,
      @NonNull LoadingLayout loading, @NonNull View viewBgTitle) {
    this.rootView = rootView;
    this.agentWeb = agentWeb;
    this.festivalContent = festivalContent;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.viewBgTitle = viewBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalDetailsH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityFestivalDetailsH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_festival_details_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalDetailsH5Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.agent_web;
      LinearLayout agentWeb = ViewBindings.findChildViewById(rootView, id);
      if (agentWeb == null) {
        break missingId;
      }

      // This cast happens after agent_web is found, so a root of the wrong type surfaces as
      // ClassCastException only once that first lookup succeeds.
      ConstraintLayout festivalContent = (ConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup is typed to the app's LoadingLayout, so the view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.view_bg_title;
      View viewBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTitle == null) {
        break missingId;
      }

      return new ActivityFestivalDetailsH5Binding((ConstraintLayout) rootView, agentWeb,
          festivalContent, imgBack, imgShare, linearLayout, loading, viewBgTitle);
    }
    // Only reached through a break, with id naming the failed lookup; if img_share were absent,
    // the message would carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
