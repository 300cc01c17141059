/*
 * Binds the fortune-telling detail view: a LinearLayout root with top and bottom images, a content
 * LinearLayout, and title and content text views. Both inflate overloads load
 * R.layout.activity_fortune_telling_detail and pass the root to bind. bind resolves the children
 * by id in order and either returns a filled instance or throws naming the first missing id.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityFortuneTellingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as root; bind fills it by casting the passed view rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private ActivityFortuneTellingDetailBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rootView, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTitle) {
    this.root = root;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFortuneTellingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView dereferences
   * it.
   */
  @NonNull
  public static ActivityFortuneTellingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fortune_telling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortuneTellingDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast sits between the ll_content and tv_item_content lookups, so a root that is not a
      // LinearLayout throws ClassCastException once the first three children are found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Passing the root both as root and as rootView_ gives getRoot and the public rootView field
      // one shared instance.
      return new ActivityFortuneTellingDetailBinding((LinearLayout) rootView, ivBottom, ivTop,
          llContent, rootView_, tvItemContent, tvItemTitle);
    }
    // id still holds the lookup that broke out; if tv_item_title is absent, for instance, the
    // exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
