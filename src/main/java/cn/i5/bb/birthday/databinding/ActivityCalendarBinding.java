/*
 * Wraps the activity_calendar layout, whose root is a FragmentContainerView with no child views
 * looked up, so bind only checks for null and casts. getRoot and the public rootView field return
 * that same container.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootViewInternal;

  @NonNull
  public final FragmentContainerView rootView;

  private ActivityCalendarBinding(@NonNull FragmentContainerView rootViewInternal,
      @NonNull FragmentContainerView rootView) {
    this.rootViewInternal = rootViewInternal;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException. The same object fills both fields.
    FragmentContainerView root = (FragmentContainerView) rootView;

    return new ActivityCalendarBinding((FragmentContainerView) rootView, root);
  }
}
