/*
 * Binds the fragment_mine layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads end in bind. bind walks a fixed list of child ids, stops at the
 * first one missing and throws; otherwise it hands every found view to the private constructor.
 * The object then holds final references, exposed through getRoot and one public field per view.
 * The root itself fills the llRoot field, so llRoot and getRoot return the same object.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind casts whatever view it is
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowAbout;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivShareAbout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlAboutMc;

  @NonNull
  public final RelativeLayout rlAccountSetting;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlNormalSetting;

  @NonNull
  public final RelativeLayout rlQuestionFeedback;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlUserinfo;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewRedPoint;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowAbout,
      @NonNull ImageView ivAvator, @NonNull ImageView ivNotification,
      @NonNull ImageView ivShareAbout, @NonNull ConstraintLayout llRoot,
      @NonNull LinearLayout llUsername, @NonNull TextView nickName,
      @NonNull LinearLayout questionLayout, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlAboutMc, @NonNull RelativeLayout rlAccountSetting,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlNormalSetting,
      @NonNull RelativeLayout rlQuestionFeedback, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlUserinfo, @NonNull LinearLayout settingLayout,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.ivArrowAbout = ivArrowAbout;
    this.ivAvator = ivAvator;
    this.ivNotification = ivNotification;
    this.ivShareAbout = ivShareAbout;
    this.llRoot = llRoot;
    this.llUsername = llUsername;
    this.nickName = nickName;
    this.questionLayout = questionLayout;
    this.rightArrow = rightArrow;
    this.rlAboutMc = rlAboutMc;
    this.rlAccountSetting = rlAccountSetting;
    this.rlMessage = rlMessage;
    this.rlNormalSetting = rlNormalSetting;
    this.rlQuestionFeedback = rlQuestionFeedback;
    this.rlShare = rlShare;
    this.rlUserinfo = rlUserinfo;
    this.settingLayout = settingLayout;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
    this.viewRedPoint = viewRedPoint;
  }

  /**
   * Declares ConstraintLayout rather than View as the return type, which the interface allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterward, so the parent still
    // supplies layout params while the returned root stays the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below with id still holding the
    // id just searched, while a full pass returns from inside and never reaches the throw.
    missingId: {
      // id is set before each lookup so the error names the right view; for example, if iv_avator
      // is absent, the break leaves id equal to R.id.iv_avator and the message ends in
      // <package>:id/iv_avator.
      id = R.id.iv_arrow_about;
      // findChildViewById searches the views beneath the root by id and yields null when none
      // matches.
      ImageView ivArrowAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAbout == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_share_about;
      ImageView ivShareAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAbout == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_about_mc;
      RelativeLayout rlAboutMc = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMc == null) {
        break missingId;
      }

      id = R.id.rl_account_setting;
      RelativeLayout rlAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSetting == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_normal_setting;
      RelativeLayout rlNormalSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalSetting == null) {
        break missingId;
      }

      id = R.id.rl_question_feedback;
      RelativeLayout rlQuestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionFeedback == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_userinfo;
      RelativeLayout rlUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfo == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter.
      return new FragmentMineBinding((ConstraintLayout) rootView, ivArrowAbout, ivAvator,
          ivNotification, ivShareAbout, llRoot, llUsername, nickName, questionLayout, rightArrow,
          rlAboutMc, rlAccountSetting, rlMessage, rlNormalSetting, rlQuestionFeedback, rlShare,
          rlUserinfo, settingLayout, tvPhone, tvVersion, viewRedPoint);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and a NullPointerException signals the required view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
