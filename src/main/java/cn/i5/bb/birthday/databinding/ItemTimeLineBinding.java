/*
 * Binds the timeline screen layout: a ConstraintLayout root holding a blur view, a navigation
 * frame, a fragment container, a second frame and a bottom navigation view. inflate loads the
 * layout and passes its root to bind. bind resolves each child once and stores it in a final
 * public field. The root doubles as the container field, so container and getRoot return the same
 * view. Any missing child makes bind throw rather than return a partial binding.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.center.blurview.ShapeBlurView;

public final class ItemTimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout ivAddition;

  @NonNull
  public final BottomNavigationView navView;

  private ItemTimeLineBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView blurview,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flNavigation,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout ivAddition,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.container = container;
    this.flNavigation = flNavigation;
    this.fragmentContainer = fragmentContainer;
    this.ivAddition = ivAddition;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout params without
    // attaching the root. When attachToParent is true, the addView call relies on a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The blur view is checked before the root cast, so a layout missing it throws the
      // missing-view error even if the root type is also wrong.
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      // container is the root itself, not a child. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the blur view check has passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_navigation;
      FrameLayout flNavigation = ViewBindings.findChildViewById(rootView, id);
      if (flNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_addition;
      FrameLayout ivAddition = ViewBindings.findChildViewById(rootView, id);
      if (ivAddition == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ItemTimeLineBinding((ConstraintLayout) rootView, blurview, container,
          flNavigation, fragmentContainer, ivAddition, navView);
    }
    // id still holds the last identifier assigned, which is the one whose lookup returned null.
    // For example, without nav_view the message names nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
