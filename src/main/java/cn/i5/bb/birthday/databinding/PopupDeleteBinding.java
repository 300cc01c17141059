/*
 * Gives typed access to the views of the popup_delete layout: a LinearLayout root holding two
 * plain views and one text view. Both inflate overloads create the root and hand it to bind. bind
 * finds each child by id and then calls the private constructor, so the public fields are fixed
 * once built. bind can also be used on its own with a root that was inflated elsewhere.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>popup_delete.xml</code>.
 */
public final class PopupDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View downView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View upView;

  private PopupDeleteBinding(@NonNull LinearLayout rootView, @NonNull View downView,
      @NonNull TextView tvDelete, @NonNull View upView) {
    this.rootView = rootView;
    this.downView = downView;
    this.tvDelete = tvDelete;
    this.upView = upView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so it returns the layout root rather than parent.
   * Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run down_view, tv_delete, up_view in that order. The first one not found breaks here
    // with id still set to it, so only that id is named in the exception and the remaining ones
    // are not tried.
    missingId: {
      id = R.id.down_view;
      View downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.up_view;
      View upView = ViewBindings.findChildViewById(rootView, id);
      if (upView == null) {
        break missingId;
      }

      return new PopupDeleteBinding((LinearLayout) rootView, downView, tvDelete, upView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
