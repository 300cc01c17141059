/*
 * Binds layout festival_h5_share_popup, a LinearLayout root with two text views, tv_link and
 * tv_poster. The inflate methods create the tree and pass it to bind. bind finds both views by id,
 * in that order, and returns them with the root.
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
 * 节日H5 分享contentView
 */
public final class FestivalH5SharePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPoster;

  private FestivalH5SharePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLink,
      @NonNull TextView tvPoster) {
    this.rootView = rootView;
    this.tvLink = tvLink;
    this.tvPoster = tvPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalH5SharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root lacks container layout params until someone adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalH5SharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than the inflater, so attachToParent true calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.festival_h5_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalH5SharePopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.tv_link;
      // If tv_link is missing, the search stops here and tv_poster is never checked; the error
      // names only the first missing id.
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      return new FestivalH5SharePopupBinding((LinearLayout) rootView, tvLink, tvPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
