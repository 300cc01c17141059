/*
 * Wraps the activity_personal_avatar layout, whose LinearLayout root must contain a PhotoView with
 * id iv_avatar. inflate builds the view tree and bind verifies that child, so getRoot and the
 * public rootView field return the same root object.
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

import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityPersonalAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PhotoView ivAvatar;

  /**
   * Alias of the private root, filled from the same cast view.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityPersonalAvatarBinding(@NonNull LinearLayout root, @NonNull PhotoView ivAvatar,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens after inflation through addView, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Only one child is required, so a missing iv_avatar is the only case that reaches the throw
    // below. A root that is not a LinearLayout instead fails at the cast with ClassCastException.
    missingId: {
      id = R.id.iv_avatar;
      PhotoView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityPersonalAvatarBinding((LinearLayout) rootView, ivAvatar, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
