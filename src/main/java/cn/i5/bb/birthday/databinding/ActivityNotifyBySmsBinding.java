/*
 * Binds the views of the activity_notify_by_sms layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands it to bind.
 * bind checks every required child before any instance is built, so a returned binding never holds
 * a null field. The root LinearLayout is stored twice, privately for getRoot and publicly as
 * rootView, and both refer to the same view object.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.SwitchButton;

public final class ActivityNotifyBySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llBindStep;

  /**
   * Same object as the private root, because bind passes the one cast root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbSms;

  @NonNull
  public final SwitchButton sbWechat;

  @NonNull
  public final AppCompatTextView tvBindWechat;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final TextView tvSettingPhone;

  private ActivityNotifyBySmsBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBindStep,
      @NonNull LinearLayout rootView, @NonNull SwitchButton sbSms, @NonNull SwitchButton sbWechat,
      @NonNull AppCompatTextView tvBindWechat, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvPhone, @NonNull TextView tvSettingPhone) {
    this.root = root;
    this.llBindStep = llBindStep;
    this.rootView = rootView;
    this.sbSms = sbSms;
    this.sbWechat = sbWechat;
    this.tvBindWechat = tvBindWechat;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
    this.tvSettingPhone = tvSettingPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater cannot generate layout params for the root, so the returned
   * root has none set until it is added to a container.
   */
  @NonNull
  public static ActivityNotifyBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach forced to false, so the parent only supplies layout
   * params; the view is then added by hand. Passing true with a null parent fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static ActivityNotifyBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBySmsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that child, so the
    // lookup order decides which id is named. Here ll_bind_step is checked first, before the root
    // is even cast.
    missingId: {
      id = R.id.ll_bind_step;
      LinearLayout llBindStep = ViewBindings.findChildViewById(rootView, id);
      if (llBindStep == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sb_sms;
      SwitchButton sbSms = ViewBindings.findChildViewById(rootView, id);
      if (sbSms == null) {
        break missingId;
      }

      id = R.id.sb_wechat;
      SwitchButton sbWechat = ViewBindings.findChildViewById(rootView, id);
      if (sbWechat == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      AppCompatTextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting_phone;
      TextView tvSettingPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPhone == null) {
        break missingId;
      }

      return new ActivityNotifyBySmsBinding((LinearLayout) rootView, llBindStep, rootView_, sbSms,
          sbWechat, tvBindWechat, tvDesc, tvPhone, tvSettingPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in getResourceName's full package:type/entry form of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
