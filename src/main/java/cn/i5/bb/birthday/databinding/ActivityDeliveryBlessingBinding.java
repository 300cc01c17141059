/*
 * Holds typed references to the activity_delivery_blessing layout: three edit fields, two inner
 * LinearLayouts, a SwitchButton and four text views under a LinearLayout root. Both inflate
 * overloads end in bind, which checks ten child ids one after another and breaks out at the first
 * null. The thrown NullPointerException therefore names exactly one missing view, even if several
 * are absent. When every lookup succeeds, twelve arguments go to the private constructor, with the
 * root passed twice. The resulting holder's fields stay fixed for its lifetime.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.SwitchButton;

public final class ActivityDeliveryBlessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatEditText etMyAlias;

  @NonNull
  public final AppCompatEditText etOneAlias;

  @NonNull
  public final AppCompatEditText etOnePhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSmsBoard;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The type comes from the app's calendar package; bind's cast requires the sb_bless view to be
   * this class or a subclass.
   */
  @NonNull
  public final SwitchButton sbBless;

  /**
   * tvContact and tvSendBless are plain TextView, while the other two text fields are
   * AppCompatTextView. bind casts each to its declared type, so a class change in the layout must
   * be matched here.
   */
  @NonNull
  public final TextView tvContact;

  @NonNull
  public final AppCompatTextView tvMessageBoard;

  @NonNull
  public final AppCompatTextView tvRemindTime;

  @NonNull
  public final TextView tvSendBless;

  private ActivityDeliveryBlessingBinding(@NonNull LinearLayout root,
      @NonNull AppCompatEditText etMyAlias, @NonNull AppCompatEditText etOneAlias,
      @NonNull AppCompatEditText etOnePhone, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSmsBoard, @NonNull LinearLayout rootView,
      @NonNull SwitchButton sbBless, @NonNull TextView tvContact,
      @NonNull AppCompatTextView tvMessageBoard, @NonNull AppCompatTextView tvRemindTime,
      @NonNull TextView tvSendBless) {
    this.root = root;
    this.etMyAlias = etMyAlias;
    this.etOneAlias = etOneAlias;
    this.etOnePhone = etOnePhone;
    this.llContent = llContent;
    this.llSmsBoard = llSmsBoard;
    this.rootView = rootView;
    this.sbBless = sbBless;
    this.tvContact = tvContact;
    this.tvMessageBoard = tvMessageBoard;
    this.tvRemindTime = tvRemindTime;
    this.tvSendBless = tvSendBless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeliveryBlessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBlessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_delivery_blessing, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryBlessingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_my_alias;
      AppCompatEditText etMyAlias = ViewBindings.findChildViewById(rootView, id);
      if (etMyAlias == null) {
        break missingId;
      }

      id = R.id.et_one_alias;
      AppCompatEditText etOneAlias = ViewBindings.findChildViewById(rootView, id);
      if (etOneAlias == null) {
        break missingId;
      }

      id = R.id.et_one_phone;
      AppCompatEditText etOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (etOnePhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_sms_board;
      LinearLayout llSmsBoard = ViewBindings.findChildViewById(rootView, id);
      if (llSmsBoard == null) {
        break missingId;
      }

      // Cast of the root; a root that is not a LinearLayout throws ClassCastException before
      // sb_bless is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sb_bless;
      // Example: if the layout lacks both sb_bless and tv_contact, the block breaks here and the
      // message names only sb_bless.
      SwitchButton sbBless = ViewBindings.findChildViewById(rootView, id);
      if (sbBless == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_message_board;
      AppCompatTextView tvMessageBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBoard == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      AppCompatTextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_send_bless;
      TextView tvSendBless = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBless == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast root and rootView_ are the same object, so getRoot and
      // rootView return one view.
      return new ActivityDeliveryBlessingBinding((LinearLayout) rootView, etMyAlias, etOneAlias,
          etOnePhone, llContent, llSmsBoard, rootView_, sbBless, tvContact, tvMessageBoard,
          tvRemindTime, tvSendBless);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
