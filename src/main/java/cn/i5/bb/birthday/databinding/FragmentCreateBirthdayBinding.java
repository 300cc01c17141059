/*
 * Wraps the fragment_create_birthday layout so callers reach its twenty-three named child views
 * through public final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each child by ID in a fixed order, stops at the first
 * absent one and throws, and otherwise passes everything to the private constructor. The resulting
 * object holds no state beyond these view references, and getRoot returns the same LinearLayout
 * that bind received.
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

public final class FragmentCreateBirthdayBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and reached only through getRoot as the ViewBinding
   * contract requires.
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
  public final LinearLayout llAutoSms;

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
  public final AppCompatTextView tvAutoSmsContent;

  @NonNull
  public final TextViewFontMedium tvAutoSmsTitle;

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
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the assignments store references only and change no view.
   */
  private FragmentCreateBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtIntroduce, @NonNull AppCompatImageView ivDefault,
      @NonNull AppCompatImageView ivEditAvator, @NonNull AppCompatImageView ivSms,
      @NonNull AppCompatImageView ivWeChat, @NonNull LinearLayout llAutoSms,
      @NonNull LinearLayout llBornDate, @NonNull LinearLayout llNotify,
      @NonNull LinearLayout llPerRemind, @NonNull LinearLayout llRemind, @NonNull LinearLayout llSms,
      @NonNull RelativeLayout rlSelectAvatar, @NonNull AppCompatTextView tvAutoSmsContent,
      @NonNull TextViewFontMedium tvAutoSmsTitle, @NonNull AppCompatTextView tvBornContent,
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
    this.llAutoSms = llAutoSms;
    this.llBornDate = llBornDate;
    this.llNotify = llNotify;
    this.llPerRemind = llPerRemind;
    this.llRemind = llRemind;
    this.llSms = llSms;
    this.rlSelectAvatar = rlSelectAvatar;
    this.tvAutoSmsContent = tvAutoSmsContent;
    this.tvAutoSmsTitle = tvAutoSmsTitle;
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
   * Returns the exact view passed to bind, so getRoot() and every child field belong to one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout gets no parent-specific layout params and stays detached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCreateBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params suited to that parent. The false
    // flag stops the inflater from attaching, so root is the layout's own top view rather than the
    // parent, and attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_create_birthday, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check; the one-argument inflate always sends null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, not only one made by inflate. The root must be a
   * LinearLayout, because the return statement casts it, and that cast runs only after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentCreateBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // local variables in separate namespaces, so both compile.
    missingId: {
      // id is set before each lookup so a failed lookup leaves it naming exactly that view.
      // Because the checks run in the listed order, only the first missing view is ever reported.
      id = R.id.edt_introduce;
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

      id = R.id.ll_auto_sms;
      LinearLayout llAutoSms = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSms == null) {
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

      id = R.id.tv_auto_sms_content;
      AppCompatTextView tvAutoSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSmsContent == null) {
        break missingId;
      }

      id = R.id.tv_auto_sms_title;
      TextViewFontMedium tvAutoSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_born_content;
      AppCompatTextView tvBornContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBornContent == null) {
        break missingId;
      }

      id = R.id.tv_born_title;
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

      // Reached only when all twenty-three lookups returned non-null, so every constructor
      // argument meets its @NonNull contract.
      return new FragmentCreateBirthdayBinding((LinearLayout) rootView, edtIntroduce, ivDefault,
          ivEditAvator, ivSms, ivWeChat, llAutoSms, llBornDate, llNotify, llPerRemind, llRemind,
          llSms, rlSelectAvatar, tvAutoSmsContent, tvAutoSmsTitle, tvBornContent, tvBornTitle,
          tvNotifyContent, tvNotifyTitle, tvPreRemindContent, tvPreRemindTitle, tvRemindContent,
          tvRemindTitle, tvSmsTitle);
    }
    // Turns the int ID into its full resource name in the package:type/entry form. For example, if
    // iv_sms is absent but the four views checked before it exist, id still equals R.id.iv_sms
    // here, and the name ends in id/iv_sms.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding. A layout that drops or renames one of
    // these IDs therefore fails at bind time with that view's name, rather than with a null
    // dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
