/*
 * Binds the activity_base_web_view layout. inflate builds the layout, and bind looks up the
 * ll_agent_web LinearLayout and the LoadingLayout by id before wrapping them with the root.
 * Binding fails with a NullPointerException naming the first missing id. The root is exposed
 * through both getRoot and the rootView field.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.LoadingLayout;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final LinearLayout llAgentWeb;

  /**
   * Typed as the app's LoadingLayout, so a view with id loading of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final LinearLayout rootView;

  private ActivityBaseWebViewBinding(@NonNull LinearLayout rootViewInternal,
      @NonNull LinearLayout llAgentWeb, @NonNull LoadingLayout loading,
      @NonNull LinearLayout rootView) {
    this.rootViewInternal = rootViewInternal;
    this.llAgentWeb = llAgentWeb;
    this.loading = loading;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // while bind still gets the layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_agent_web;
      LinearLayout llAgentWeb = ViewBindings.findChildViewById(rootView, id);
      if (llAgentWeb == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after both
      // children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityBaseWebViewBinding((LinearLayout) rootView, llAgentWeb, loading, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
