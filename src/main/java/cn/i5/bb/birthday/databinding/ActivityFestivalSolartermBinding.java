/*
 * Binds the solar-term festival screen: a RelativeLayout root containing a blur view, a share
 * container, plain and subsampling background images, and a share-icon view. Inflation of
 * R.layout.activity_festival_solarterm goes through the two inflate overloads into bind. bind
 * resolves each child by id and aborts with a NullPointerException naming the first missing one;
 * otherwise it builds an instance whose fields are all non-null.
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
import cn.i5.bb.birthday.view.UmengShareWhiteIconView;
import cn.i5.bb.birthday.view.longimage.SubsamplingScaleImageView;

import net.center.blurview.ShapeBlurView;

public final class ActivityFestivalSolartermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final FrameLayout frShare;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgFestivalBg;

  /**
   * Typed as SubsamplingScaleImageView, so the view declared under img_festival_full_screen_bg
   * must be that class for bind's assignment to succeed.
   */
  @NonNull
  public final SubsamplingScaleImageView imgFestivalFullScreenBg;

  /**
   * Holds the root itself, the same object getRoot returns, rather than a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final UmengShareWhiteIconView umengShareView;

  private ActivityFestivalSolartermBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull FrameLayout frShare, @NonNull ImageView imgBlur,
      @NonNull ImageView imgFestivalBg,
      @NonNull SubsamplingScaleImageView imgFestivalFullScreenBg,
      @NonNull RelativeLayout rootLayout, @NonNull UmengShareWhiteIconView umengShareView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.frShare = frShare;
    this.imgBlur = imgBlur;
    this.imgFestivalBg = imgFestivalBg;
    this.imgFestivalFullScreenBg = imgFestivalFullScreenBg;
    this.rootLayout = rootLayout;
    this.umengShareView = umengShareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalSolartermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the one-argument overload always
   * passes false and so avoids that path.
   */
  @NonNull
  public static ActivityFestivalSolartermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_festival_solarterm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalSolartermBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.blurView;
      // ShapeBlurView comes from the net.center.blurview library; a view of another class under
      // this id makes the typed assignment throw ClassCastException.
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fr_share;
      FrameLayout frShare = ViewBindings.findChildViewById(rootView, id);
      if (frShare == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.img_festival_bg;
      ImageView imgFestivalBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFestivalBg == null) {
        break missingId;
      }

      id = R.id.img_festival_full_screen_bg;
      SubsamplingScaleImageView imgFestivalFullScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFestivalFullScreenBg == null) {
        break missingId;
      }

      // Five lookups run before this cast, so a root that is not a RelativeLayout is only reported
      // once those ids all resolve.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.umeng_share_view;
      UmengShareWhiteIconView umengShareView = ViewBindings.findChildViewById(rootView, id);
      if (umengShareView == null) {
        break missingId;
      }

      return new ActivityFestivalSolartermBinding((RelativeLayout) rootView, blurView, frShare,
          imgBlur, imgFestivalBg, imgFestivalFullScreenBg, rootLayout, umengShareView);
    }
    // id keeps the value set just before the failing break; a missing umeng_share_view, for
    // example, is reported by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
