/*
 * Binds the task-detail dialog layout to twenty typed child views under a LinearLayout root. Both
 * inflate overloads inflate the layout and hand its root to bind, which looks up every required
 * child in a fixed order. The binding is constructed only when all twenty are found, so every
 * public field is non-null for the life of the instance. The first missing ID stops the lookups
 * and is reported in a NullPointerException. The instance keeps only final references and performs
 * no lookups after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTaskDetailBinding implements ViewBinding {
  /**
   * Layout root handed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the circleimageview library, so the view with ID iv_icon must be
   * that class for the lookup to assign.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llToBless;

  @NonNull
  public final LinearLayout llZodiac;

  /**
   * Bound as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBeginning;

  @NonNull
  public final TextView tvBeginningTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvRemindmode;

  @NonNull
  public final TextView tvRemindmodeTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvToBless;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Declared as plain View, so whatever widget carries ID view_more_method satisfies the lookup,
   * and callers get no type-specific methods.
   */
  @NonNull
  public final View viewMoreMethod;

  /**
   * Private; only bind calls it, after all twenty lookups have succeeded.
   */
  private DialogTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivMessage, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSure, @NonNull LinearLayout llToBless,
      @NonNull LinearLayout llZodiac, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvBeginning, @NonNull TextView tvBeginningTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvConstellation,
      @NonNull TextView tvIntroduce, @NonNull TextView tvMoreTitle,
      @NonNull TextView tvRemindmode, @NonNull TextView tvRemindmodeTitle,
      @NonNull TextView tvSure, @NonNull TextView tvToBless, @NonNull TextView tvZodiac,
      @NonNull View viewMoreMethod) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMessage = ivMessage;
    this.ivWechat = ivWechat;
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.llToBless = llToBless;
    this.llZodiac = llZodiac;
    this.recyclerview = recyclerview;
    this.tvBeginning = tvBeginning;
    this.tvBeginningTitle = tvBeginningTitle;
    this.tvBirthday = tvBirthday;
    this.tvConstellation = tvConstellation;
    this.tvIntroduce = tvIntroduce;
    this.tvMoreTitle = tvMoreTitle;
    this.tvRemindmode = tvRemindmode;
    this.tvRemindmodeTitle = tvRemindmodeTitle;
    this.tvSure = tvSure;
    this.tvToBless = tvToBless;
    this.tvZodiac = tvZodiac;
    this.viewMoreMethod = viewMoreMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached;
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; parent, when given, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.dialog_task_detail, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Checks follow field order, so the first missing view in that order is the one named; e.g.
    // with both tv_zodiac and view_more_method absent, only tv_zodiac is reported.
    missingId: {
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.ll_toBless;
      LinearLayout llToBless = ViewBindings.findChildViewById(rootView, id);
      if (llToBless == null) {
        break missingId;
      }

      id = R.id.ll_zodiac;
      LinearLayout llZodiac = ViewBindings.findChildViewById(rootView, id);
      if (llZodiac == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_beginning;
      TextView tvBeginning = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginning == null) {
        break missingId;
      }

      id = R.id.tv_beginning_title;
      TextView tvBeginningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginningTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_remindmode;
      TextView tvRemindmode = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindmode == null) {
        break missingId;
      }

      id = R.id.tv_remindmode_title;
      TextView tvRemindmodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindmodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_toBless;
      TextView tvToBless = ViewBindings.findChildViewById(rootView, id);
      if (tvToBless == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      id = R.id.view_more_method;
      // Any View subclass is accepted here, matching the plain View field type.
      View viewMoreMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreMethod == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new DialogTaskDetailBinding((LinearLayout) rootView, ivIcon, ivMessage, ivWechat,
          llCancel, llSure, llToBless, llZodiac, recyclerview, tvBeginning, tvBeginningTitle,
          tvBirthday, tvConstellation, tvIntroduce, tvMoreTitle, tvRemindmode, tvRemindmodeTitle,
          tvSure, tvToBless, tvZodiac, viewMoreMethod);
    }
    // Converts the int in id into the full resource name, e.g. package:id/recyclerview, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never yield a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
