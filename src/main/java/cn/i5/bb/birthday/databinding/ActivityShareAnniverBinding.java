/*
 * Binds the activity_share_anniver layout, whose root is a RelativeLayout. It exposes a
 * ShapeBlurView, three ImageViews, three LinearLayouts, a NewUmengShareWhiteIconView and a
 * ViewPager as fields. inflate creates the tree, and bind resolves nine children in declaration
 * order before constructing the binding, so any returned instance has every field filled. Here the
 * private root field is named rootView, and the public rlayoutShare field receives that same root
 * object.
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

public final class ActivityShareAnniverBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlayoutShare.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final ImageView imgAnniverFullScreenBg;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView ivSwitchShowLevel;

  @NonNull
  public final LinearLayout llControlShowLevel;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMarry;

  /**
   * Not a looked-up child: bind passes the cast root itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlayoutShare;

  @NonNull
  public final NewUmengShareWhiteIconView umengShareView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityShareAnniverBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull ImageView imgAnniverFullScreenBg,
      @NonNull ImageView imgBlur, @NonNull ImageView ivSwitchShowLevel,
      @NonNull LinearLayout llControlShowLevel, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMarry, @NonNull RelativeLayout rlayoutShare,
      @NonNull NewUmengShareWhiteIconView umengShareView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.imgAnniverFullScreenBg = imgAnniverFullScreenBg;
    this.imgBlur = imgBlur;
    this.ivSwitchShowLevel = ivSwitchShowLevel;
    this.llControlShowLevel = llControlShowLevel;
    this.llLevel = llLevel;
    this.llMarry = llMarry;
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
  public static ActivityShareAnniverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by addView only if attachToParent is true; with true
   * and a null parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityShareAnniverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_anniver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAnniverBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Children are searched in the order blurview, img_anniver_full_screen_bg, img_blur,
    // iv_switch_show_level, ll_control_show_level, ll_level, ll_marry, umeng_share_view,
    // viewpager. The first null exits this block with id set to that child, so with img_blur and
    // viewpager both missing only img_blur is reported.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.img_anniver_full_screen_bg;
      ImageView imgAnniverFullScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAnniverFullScreenBg == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.iv_switch_show_level;
      ImageView ivSwitchShowLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchShowLevel == null) {
        break missingId;
      }

      id = R.id.ll_control_show_level;
      LinearLayout llControlShowLevel = ViewBindings.findChildViewById(rootView, id);
      if (llControlShowLevel == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_marry;
      LinearLayout llMarry = ViewBindings.findChildViewById(rootView, id);
      if (llMarry == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the seven earlier lookups, so a root of another
      // type throws ClassCastException only if those children exist.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // The cast root is passed twice: first as the private rootView and again, in the ninth
      // argument position, as rlayoutShare.
      return new ActivityShareAnniverBinding((RelativeLayout) rootView, blurview,
          imgAnniverFullScreenBg, imgBlur, ivSwitchShowLevel, llControlShowLevel, llLevel, llMarry,
          rootView_, umengShareView, viewpager);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
