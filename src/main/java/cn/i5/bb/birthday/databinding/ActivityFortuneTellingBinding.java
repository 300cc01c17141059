/*
 * Binds the fortune-telling screen: a RelativeLayout root with a content FrameLayout, a second
 * FrameLayout under id root_view, and a background image. The inflate overloads load
 * R.layout.activity_fortune_telling and hand the root to bind, which resolves the three children
 * or throws naming the missing id.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityFortuneTellingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A child FrameLayout found under id root_view, distinct from root; getRoot returns the
   * RelativeLayout held in root instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tvBg;

  private ActivityFortuneTellingBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flContent, @NonNull FrameLayout rootView, @NonNull ImageView tvBg) {
    this.root = root;
    this.flContent = flContent;
    this.rootView = rootView;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFortuneTellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as addView is called on it directly.
   */
  @NonNull
  public static ActivityFortuneTellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fortune_telling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortuneTellingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The underscore keeps this local apart from the rootView parameter, which is still needed
      // for the remaining lookups and the final cast.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three children have resolved.
      return new ActivityFortuneTellingBinding((RelativeLayout) rootView, flContent, rootView_,
          tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
