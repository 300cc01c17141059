/*
 * Holds typed references to the views of the share-birthday layout, built either by inflating that
 * layout or by binding a root view that already exists. Both inflate overloads inflate the layout
 * without attaching it, add the root to the parent only on request, and then hand it to bind. bind
 * looks up each required child by id. It returns a binding only when every child is found;
 * otherwise it throws a NullPointerException naming the first id it could not find. The root
 * itself also serves as rlayoutShare, so the layout's root must be a RelativeLayout.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.NewUmengShareWhiteIconView;

import net.center.blurview.ShapeBlurView;

public final class ActivityShareBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView imgBirthFullScreenBg;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout llChangeExNickName;

  @NonNull
  public final RelativeLayout rlayoutShare;

  @NonNull
  public final NewUmengShareWhiteIconView umengShareView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityShareBirthBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ImageView imgBirthFullScreenBg,
      @NonNull ImageView imgBlur, @NonNull LinearLayout llChangeExNickName,
      @NonNull RelativeLayout rlayoutShare, @NonNull NewUmengShareWhiteIconView umengShareView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.imgBirthFullScreenBg = imgBirthFullScreenBg;
    this.imgBlur = imgBlur;
    this.llChangeExNickName = llChangeExNickName;
    this.rlayoutShare = rlayoutShare;
    this.umengShareView = umengShareView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind sees the same
    // root either way; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBirthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing id. Falling
    // through to the return means all six child lookups succeeded.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.img_birth_full_screen_bg;
      ImageView imgBirthFullScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthFullScreenBg == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.ll_change_ex_nick_name;
      LinearLayout llChangeExNickName = ViewBindings.findChildViewById(rootView, id);
      if (llChangeExNickName == null) {
        break missingId;
      }

      // There is no lookup for this view because it is the root itself. This cast, and the one
      // passed to the constructor, throw ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rlayoutShare = (RelativeLayout) rootView;

      id = R.id.umeng_share_view;
      NewUmengShareWhiteIconView umengShareView = ViewBindings.findChildViewById(rootView, id);
      if (umengShareView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityShareBirthBinding((RelativeLayout) rootView, blurview,
          imgBirthFullScreenBg, imgBlur, llChangeExNickName, rlayoutShare, umengShareView,
          viewpager);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
