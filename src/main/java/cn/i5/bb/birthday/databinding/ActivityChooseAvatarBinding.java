/*
 * Binds the activity_choose_avatar layout, holding its root and three RecyclerViews found by id.
 * inflate builds the layout and delegates to bind. bind casts the root first, then checks
 * rv_colour, rv_custom_avatar and rv_tab_title in that order, and throws a NullPointerException
 * naming the first one absent. getRoot and the rootView field return the same object.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityChooseAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColour;

  @NonNull
  public final RecyclerView rvCustomAvatar;

  @NonNull
  public final RecyclerView rvTabTitle;

  private ActivityChooseAvatarBinding(@NonNull LinearLayout rootViewInternal,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvColour,
      @NonNull RecyclerView rvCustomAvatar, @NonNull RecyclerView rvTabTitle) {
    this.rootViewInternal = rootViewInternal;
    this.rootView = rootView;
    this.rvColour = rvColour;
    this.rvCustomAvatar = rvCustomAvatar;
    this.rvTabTitle = rvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's root. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_choose_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAvatarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong class throws ClassCastException
      // before any missing list is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_colour;
      RecyclerView rvColour = ViewBindings.findChildViewById(rootView, id);
      if (rvColour == null) {
        break missingId;
      }

      id = R.id.rv_custom_avatar;
      RecyclerView rvCustomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomAvatar == null) {
        break missingId;
      }

      id = R.id.rv_tab_title;
      RecyclerView rvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTabTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor: the root twice, then the three lists in lookup order.
      return new ActivityChooseAvatarBinding((LinearLayout) rootView, root, rvColour, rvCustomAvatar,
          rvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
