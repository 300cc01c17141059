/*
 * Inflates the activity_main layout and keeps typed references to its blur view, navigation frame,
 * fragment container, bottom navigation and red-point layout. inflate leads to bind, which
 * searches for each required ID in order and throws a NullPointerException naming the first one
 * absent. Otherwise it builds a fixed binding whose root is the ConstraintLayout itself.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.center.blurview.ShapeBlurView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; the container field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  /**
   * Not a child: bind fills it by casting the root, so it and getRoot return the same
   * ConstraintLayout.
   */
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

  @NonNull
  public final RelativeLayout rlRedPoint;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView blurview,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flNavigation,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout ivAddition,
      @NonNull BottomNavigationView navView, @NonNull RelativeLayout rlRedPoint) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.container = container;
    this.flNavigation = flNavigation;
    this.fragmentContainer = fragmentContainer;
    this.ivAddition = ivAddition;
    this.navView = navView;
    this.rlRedPoint = rlRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes be resolved against
    // parent without adding it. addView then attaches it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching, so breaking out of this block leaves id at the missing
    // view for the message below.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      // Cast right after blurview is found. A root of another type stops bind here with
      // ClassCastException, before the remaining lookups.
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

      id = R.id.rl_red_point;
      RelativeLayout rlRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlRedPoint == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, blurview, container, flNavigation,
          fragmentContainer, ivAddition, navView, rlRedPoint);
    }
    // For example, a layout lacking nav_view passes the blurview, fl_navigation,
    // fragment_container and iv_addition checks, then breaks with id equal to R.id.nav_view. The
    // message ends in its resource name, of the form package:id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
