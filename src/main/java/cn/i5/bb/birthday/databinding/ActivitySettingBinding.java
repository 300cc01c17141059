/*
 * Gives typed access to the activity_setting layout's views: rl_clear and rl_notification
 * RelativeLayouts and tv_cache and tv_notification TextViews under a LinearLayout root. bind looks
 * each one up in that order and builds the binding only when all four exist, so no field of a
 * returned instance is null. The root is stored both privately for getRoot and as the public
 * rootView.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id tv_cache anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvNotification;

  private ActivitySettingBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlNotification, @NonNull LinearLayout rootView,
      @NonNull TextView tvCache, @NonNull TextView tvNotification) {
    this.root = root;
    this.rlClear = rlClear;
    this.rlNotification = rlNotification;
    this.rootView = rootView;
    this.tvCache = tvCache;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing rl_clear is reported even if later children are also absent, because each null
    // breaks out with id still set to the child just searched.
    missingId: {
      id = R.id.rl_clear;
      RelativeLayout rlClear = ViewBindings.findChildViewById(rootView, id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The root cast sits between the RelativeLayout and TextView lookups, so a wrong root type
      // surfaces as ClassCastException only after rl_clear and rl_notification were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, rlClear, rlNotification, rootView_,
          tvCache, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
