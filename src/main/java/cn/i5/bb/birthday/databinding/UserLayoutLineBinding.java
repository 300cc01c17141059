/*
 * Wraps the user_layout_line layout, whose root is exposed as a plain View with no children looked
 * up. The inflate overloads build the root and pass it to bind, which wraps it as is.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>user_layout_line.xml</code>.
 */
public final class UserLayoutLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UserLayoutLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutLineBinding bind(@NonNull View rootView) {
    // With no id lookups and no cast, this check is the only validation bind performs; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserLayoutLineBinding(rootView);
  }
}
