/*
 * Wraps the transparent layout, whose LinearLayout root is the only view it exposes; no children
 * are looked up. The inflate overloads build the root and pass it to bind.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>transparent.xml</code>.
 */
public final class TransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TransparentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentBinding bind(@NonNull View rootView) {
    // With no id lookups, this explicit check is the only place a null root is rejected, with the
    // message rootView. Otherwise the cast below throws ClassCastException for a root that is not
    // a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransparentBinding((LinearLayout) rootView);
  }
}
