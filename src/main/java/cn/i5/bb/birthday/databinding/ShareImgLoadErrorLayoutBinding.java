/*
 * Gives typed access to the share_img_load_error_layout views: a RelativeLayout root and the error
 * text view inside it. The inflate overloads build the root and pass it to bind. bind only
 * searches for tv_error and throws, naming that id, if it is absent.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>share_img_load_error_layout.xml</code>.
 */
public final class ShareImgLoadErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlErrorBg;

  @NonNull
  public final TextView tvError;

  private ShareImgLoadErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlErrorBg, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rlErrorBg = rlErrorBg;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImgLoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImgLoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_img_load_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgLoadErrorLayoutBinding bind(@NonNull View rootView) {
    // The root layout itself is the error background.
    RelativeLayout rlErrorBg = (RelativeLayout) rootView;

    int id;
    // ViewBindings.findChildViewById searches only the root's descendants, which is why the
    // background is taken from the root cast above instead of from a lookup. Only tv_error can
    // fail here.
    missingId: {
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView and rlErrorBg are the same object, so getRoot and the rlErrorBg field both give
      // the one RelativeLayout.
      return new ShareImgLoadErrorLayoutBinding((RelativeLayout) rootView, rlErrorBg, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
