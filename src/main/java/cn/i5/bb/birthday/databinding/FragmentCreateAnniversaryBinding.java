/*
 * Binds the views of the anniversary-creation layout to typed fields. The static inflate methods
 * inflate R.layout.fragment_create_anniversary and pass the new root to bind. bind resolves each
 * required child id in a fixed order and stops at the first missing one with an exception naming
 * it. When every view is found, bind calls the private constructor, which stores them in final
 * fields. Callers then read those fields and getRoot for as long as the binding lives. Unlike the
 * calendar binding, no field here stands for the root itself, so the root is reached only through
 * getRoot.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.TextViewFontMedium;

public final class FragmentCreateAnniversaryBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout at construction. It is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtIntroduce;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivEditAvator;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivWeChat;

  @NonNull
  public final LinearLayout llBornDate;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llPerRemind;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final RelativeLayout rlSelectAvatar;

  @NonNull
  public final AppCompatTextView tvBornContent;

  @NonNull
  public final TextViewFontMedium tvBornTitle;

  @NonNull
  public final AppCompatTextView tvNotifyContent;

  @NonNull
  public final TextViewFontMedium tvNotifyTitle;

  @NonNull
  public final AppCompatTextView tvPreRemindContent;

  @NonNull
  public final TextViewFontMedium tvPreRemindTitle;

  @NonNull
  public final AppCompatTextView tvRemindContent;

  @NonNull
  public final TextViewFontMedium tvRemindTitle;

  @NonNull
  public final TextViewFontMedium tvSmsTitle;

  /**
   * Reached only from bind after all twenty child lookups succeeded, so none of the stored views
   * is null.
   */
  private FragmentCreateAnniversaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtIntroduce, @NonNull AppCompatImageView ivDefault,
      @NonNull AppCompatImageView ivEditAvator, @NonNull AppCompatImageView ivSms,
      @NonNull AppCompatImageView ivWeChat, @NonNull LinearLayout llBornDate,
      @NonNull LinearLayout llNotify, @NonNull LinearLayout llPerRemind,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llSms,
      @NonNull RelativeLayout rlSelectAvatar, @NonNull AppCompatTextView tvBornContent,
      @NonNull TextViewFontMedium tvBornTitle, @NonNull AppCompatTextView tvNotifyContent,
      @NonNull TextViewFontMedium tvNotifyTitle, @NonNull AppCompatTextView tvPreRemindContent,
      @NonNull TextViewFontMedium tvPreRemindTitle, @NonNull AppCompatTextView tvRemindContent,
      @NonNull TextViewFontMedium tvRemindTitle, @NonNull TextViewFontMedium tvSmsTitle) {
    this.rootView = rootView;
    this.edtIntroduce = edtIntroduce;
    this.ivDefault = ivDefault;
    this.ivEditAvator = ivEditAvator;
    this.ivSms = ivSms;
    this.ivWeChat = ivWeChat;
    this.llBornDate = llBornDate;
    this.llNotify = llNotify;
    this.llPerRemind = llPerRemind;
    this.llRemind = llRemind;
    this.llSms = llSms;
    this.rlSelectAvatar = rlSelectAvatar;
    this.tvBornContent = tvBornContent;
    this.tvBornTitle = tvBornTitle;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvPreRemindContent = tvPreRemindContent;
    this.tvPreRemindTitle = tvPreRemindTitle;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindTitle = tvRemindTitle;
    this.tvSmsTitle = tvSmsTitle;
  }

  /**
   * Returns the root from the inflate or bind call that created this binding. It is not a child
   * found by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the new root rather than the parent,
    // which bind requires. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_create_anniversary, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation and before bind. parent must be non-null whenever
      // attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAnniversaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup below skips the return and lands on the throw. id is updated before
    // each lookup, so it always names the view that failed.
    missingId: {
      id = R.id.edt_introduce;
      // The generic lookup is typed by the assignment. A view with this id but a different class
      // ends in ClassCastException, not the missing-view exception.
      AppCompatEditText edtIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_default;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_edit_avator;
      AppCompatImageView ivEditAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvator == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      AppCompatImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ll_born_date;
      LinearLayout llBornDate = ViewBindings.findChildViewById(rootView, id);
      if (llBornDate == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_per_remind;
      LinearLayout llPerRemind = ViewBindings.findChildViewById(rootView, id);
      if (llPerRemind == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.rl_select_avatar;
      RelativeLayout rlSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_born_content;
      AppCompatTextView tvBornContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBornContent == null) {
        break missingId;
      }

      id = R.id.tv_born_title;
      // Title rows are bound as the custom TextViewFontMedium type, while the matching content
      // rows are AppCompatTextView. The layout must declare each id with exactly that class for
      // these assignments to succeed.
      TextViewFontMedium tvBornTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBornTitle == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      AppCompatTextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextViewFontMedium tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_remind_content;
      AppCompatTextView tvPreRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_pre_remind_title;
      TextViewFontMedium tvPreRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      AppCompatTextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextViewFontMedium tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextViewFontMedium tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only when every child id was found; otherwise the missing-view
      // error comes first.
      return new FragmentCreateAnniversaryBinding((LinearLayout) rootView, edtIntroduce, ivDefault,
          ivEditAvator, ivSms, ivWeChat, llBornDate, llNotify, llPerRemind, llRemind, llSms,
          rlSelectAvatar, tvBornContent, tvBornTitle, tvNotifyContent, tvNotifyTitle,
          tvPreRemindContent, tvPreRemindTitle, tvRemindContent, tvRemindTitle, tvSmsTitle);
    }
    // Example: if edt_introduce through ll_sms resolve but rl_select_avatar does not, id holds
    // R.id.rl_select_avatar. The message then gives that resource's full name, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
