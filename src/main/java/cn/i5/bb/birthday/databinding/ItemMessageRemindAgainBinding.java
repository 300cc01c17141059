/*
 * Binds the item_message_remind_again layout to typed fields. These include a nested
 * LayoutNewMessageBinding for the child with id layout and a public field called rootView that is
 * a child, not the root. inflate builds the tree and calls bind. bind checks each required child
 * in a fixed order and exits at the first missing one with a NullPointerException naming it. The
 * constructor then stores the root as rootView_, which getRoot returns, so callers must not
 * confuse the two rootView names.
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

public final class ItemMessageRemindAgainBinding implements ViewBinding {
  /**
   * The inflated root passed to bind. It is kept apart from the public rootView field, which bind
   * fills by a separate lookup of the id rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Same object as rootView_: bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout itemMessage;

  @NonNull
  public final ImageView ivBirthdayIcon;

  @NonNull
  public final ImageView ivPerIcon;

  /**
   * Holds a binding object rather than a raw view. bind finds the child with id layout and passes
   * it to LayoutNewMessageBinding.bind, so its views are reached through this object.
   */
  @NonNull
  public final LayoutNewMessageBinding layout;

  @NonNull
  public final LinearLayout llCheckFlag;

  /**
   * Filled from ll_MinuteNoticeFlag, while llMinuteNoticeFlag1 comes from ll_minuteNoticeFlag.
   * These are two separate R.id fields whose names differ only in letter case.
   */
  @NonNull
  public final LinearLayout llMinuteNoticeFlag;

  @NonNull
  public final LinearLayout llMinuteNoticeFlag1;

  /**
   * A descendant found by the id rootView, not the inflated root; use getRoot for the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tv10MinuteAfter;

  @NonNull
  public final TextView tv15MinuteAfter;

  @NonNull
  public final TextView tv1MinuteAfter;

  @NonNull
  public final TextView tv30MinuteAfter;

  @NonNull
  public final TextView tv3MinuteAfter;

  @NonNull
  public final TextView tv5MinuteAfter;

  @NonNull
  public final TextView tvCheckFlag;

  @NonNull
  public final TextView tvCheckFlagWarnningFirst;

  @NonNull
  public final TextView tvCheckFlagWarnningSecond;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvMinuteNoticeFlag;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText4Text5;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View vFooter;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked
   * non-null.
   */
  private ItemMessageRemindAgainBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView imgIcon, @NonNull LinearLayout itemMessage,
      @NonNull ImageView ivBirthdayIcon, @NonNull ImageView ivPerIcon,
      @NonNull LayoutNewMessageBinding layout, @NonNull LinearLayout llCheckFlag,
      @NonNull LinearLayout llMinuteNoticeFlag, @NonNull LinearLayout llMinuteNoticeFlag1,
      @NonNull LinearLayout rootView, @NonNull TextView tv10MinuteAfter,
      @NonNull TextView tv15MinuteAfter, @NonNull TextView tv1MinuteAfter,
      @NonNull TextView tv30MinuteAfter, @NonNull TextView tv3MinuteAfter,
      @NonNull TextView tv5MinuteAfter, @NonNull TextView tvCheckFlag,
      @NonNull TextView tvCheckFlagWarnningFirst, @NonNull TextView tvCheckFlagWarnningSecond,
      @NonNull TextView tvDivide, @NonNull TextView tvMinuteNoticeFlag, @NonNull TextView tvRemark,
      @NonNull TextView tvText1, @NonNull TextView tvText4Text5, @NonNull TextView tvText5,
      @NonNull TextView tvType, @NonNull View vFooter) {
    this.rootView_ = rootView_;
    this.imgIcon = imgIcon;
    this.itemMessage = itemMessage;
    this.ivBirthdayIcon = ivBirthdayIcon;
    this.ivPerIcon = ivPerIcon;
    this.layout = layout;
    this.llCheckFlag = llCheckFlag;
    this.llMinuteNoticeFlag = llMinuteNoticeFlag;
    this.llMinuteNoticeFlag1 = llMinuteNoticeFlag1;
    this.rootView = rootView;
    this.tv10MinuteAfter = tv10MinuteAfter;
    this.tv15MinuteAfter = tv15MinuteAfter;
    this.tv1MinuteAfter = tv1MinuteAfter;
    this.tv30MinuteAfter = tv30MinuteAfter;
    this.tv3MinuteAfter = tv3MinuteAfter;
    this.tv5MinuteAfter = tv5MinuteAfter;
    this.tvCheckFlag = tvCheckFlag;
    this.tvCheckFlagWarnningFirst = tvCheckFlagWarnningFirst;
    this.tvCheckFlagWarnningSecond = tvCheckFlagWarnningSecond;
    this.tvDivide = tvDivide;
    this.tvMinuteNoticeFlag = tvMinuteNoticeFlag;
    this.tvRemark = tvRemark;
    this.tvText1 = tvText1;
    this.tvText4Text5 = tvText4Text5;
    this.tvText5 = tvText5;
    this.tvType = tvType;
    this.vFooter = vFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, the root given to bind, not the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ItemMessageRemindAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRemindAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The block below adds it only on request,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_remind_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRemindAgainBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    // id tracks the lookup in progress. With img_icon, iv_birthday_icon and iv_per_icon found but
    // the layout child absent, the block exits with id = R.id.layout, no nested binding is built,
    // and the exception names layout.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root itself becomes itemMessage with no lookup. The cast throws ClassCastException if
      // the root is not a LinearLayout, after img_icon is found but before the remaining lookups.
      LinearLayout itemMessage = (LinearLayout) rootView;

      id = R.id.iv_birthday_icon;
      ImageView ivBirthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayIcon == null) {
        break missingId;
      }

      id = R.id.iv_per_icon;
      ImageView ivPerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPerIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      // Kept as a plain View because it is only handed to LayoutNewMessageBinding.bind below.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view is missing,
      // this object is dropped along with the exception.
      LayoutNewMessageBinding binding_layout = LayoutNewMessageBinding.bind(layout);

      id = R.id.ll_checkFlag;
      LinearLayout llCheckFlag = ViewBindings.findChildViewById(rootView, id);
      if (llCheckFlag == null) {
        break missingId;
      }

      id = R.id.ll_MinuteNoticeFlag;
      LinearLayout llMinuteNoticeFlag = ViewBindings.findChildViewById(rootView, id);
      if (llMinuteNoticeFlag == null) {
        break missingId;
      }

      id = R.id.ll_minuteNoticeFlag;
      LinearLayout llMinuteNoticeFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (llMinuteNoticeFlag1 == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter rootView is already the inflated root. This is the
      // child with the id rootView.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_10_minute_after;
      TextView tv10MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv10MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_15_minute_after;
      TextView tv15MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv15MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_1_minute_after;
      TextView tv1MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv1MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_30_minute_after;
      TextView tv30MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv30MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_3_minute_after;
      TextView tv3MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv3MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_5_minute_after;
      TextView tv5MinuteAfter = ViewBindings.findChildViewById(rootView, id);
      if (tv5MinuteAfter == null) {
        break missingId;
      }

      id = R.id.tv_checkFlag;
      TextView tvCheckFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFlag == null) {
        break missingId;
      }

      id = R.id.tv_checkFlag_warnning_first;
      TextView tvCheckFlagWarnningFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFlagWarnningFirst == null) {
        break missingId;
      }

      id = R.id.tv_checkFlag_warnning_second;
      TextView tvCheckFlagWarnningSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFlagWarnningSecond == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_MinuteNoticeFlag;
      TextView tvMinuteNoticeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteNoticeFlag == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text4_text5;
      TextView tvText4Text5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4Text5 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_footer;
      View vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many parameters share the LinearLayout
      // or TextView types, so a swap would still compile. The cast root goes first into rootView_,
      // and rootView1 fills the public rootView field.
      return new ItemMessageRemindAgainBinding((LinearLayout) rootView, imgIcon, itemMessage,
          ivBirthdayIcon, ivPerIcon, binding_layout, llCheckFlag, llMinuteNoticeFlag,
          llMinuteNoticeFlag1, rootView1, tv10MinuteAfter, tv15MinuteAfter, tv1MinuteAfter,
          tv30MinuteAfter, tv3MinuteAfter, tv5MinuteAfter, tvCheckFlag, tvCheckFlagWarnningFirst,
          tvCheckFlagWarnningSecond, tvDivide, tvMinuteNoticeFlag, tvRemark, tvText1,
          tvText4Text5, tvText5, tvType, vFooter);
    }
    // The message carries the resource name of whichever id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
