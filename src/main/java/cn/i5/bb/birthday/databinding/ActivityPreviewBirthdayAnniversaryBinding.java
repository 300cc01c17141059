/*
 * Holds the views of the activity_preview_birthday_anniversary layout: a LinearLayout root and the
 * rv_preview RecyclerView beneath it. inflate creates the tree and bind checks for rv_preview,
 * throwing if it is absent, so every constructed binding has both fields set.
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

public final class ActivityPreviewBirthdayAnniversaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same view object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPreview;

  private ActivityPreviewBirthdayAnniversaryBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvPreview) {
    this.root = root;
    this.rootView = rootView;
    this.rvPreview = rvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewBirthdayAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added afterwards only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityPreviewBirthdayAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_birthday_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBirthdayAnniversaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The root is cast before any lookup, so a wrong root type throws ClassCastException even when
    // rv_preview is missing. The NullPointerException path is reached only for rv_preview.
    missingId: {
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_preview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      return new ActivityPreviewBirthdayAnniversaryBinding((LinearLayout) rootView, rootView_,
          rvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
