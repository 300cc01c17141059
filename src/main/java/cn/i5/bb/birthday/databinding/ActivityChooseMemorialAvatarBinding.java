/*
 * Holds typed references to the activity_choose_memorial_avatar layout: a RelativeLayout root, a
 * LinearLayout and two RecyclerViews. Inflating goes through bind, which looks up the three
 * children by id in a fixed order and throws on the first that is absent. Otherwise it returns a
 * holder whose fields never change.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityChooseMemorialAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llSelectAlbum;

  /**
   * Same view as the private root; both constructor arguments come from the one rootView passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvRegularAvatar;

  private ActivityChooseMemorialAvatarBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llSelectAlbum, @NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvColor, @NonNull RecyclerView rvRegularAvatar) {
    this.root = root;
    this.llSelectAlbum = llSelectAlbum;
    this.rootView = rootView;
    this.rvColor = rvColor;
    this.rvRegularAvatar = rvRegularAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseMemorialAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMemorialAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. Attaching, if asked for, happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_memorial_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMemorialAvatarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_select_album;
      LinearLayout llSelectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAlbum == null) {
        break missingId;
      }

      // Cast rather than looked up; throws ClassCastException if the bound view is not a
      // RelativeLayout, before the remaining children are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_regular_avatar;
      RecyclerView rvRegularAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvRegularAvatar == null) {
        break missingId;
      }

      return new ActivityChooseMemorialAvatarBinding((RelativeLayout) rootView, llSelectAlbum,
          rootView_, rvColor, rvRegularAvatar);
    }
    // Here id is whichever of the three lookups failed, e.g. R.id.rv_color if only that one
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
