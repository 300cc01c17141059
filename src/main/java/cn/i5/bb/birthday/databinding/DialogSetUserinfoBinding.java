/*
 * Binds the user-info dialog layout, whose root is a LinearLayout, to seven typed child views. The
 * inflate overloads inflate the layout and delegate to bind, which looks each child up under the
 * root and either builds the binding or throws for the first missing ID.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogSetUserinfoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Typed as AppCompatTextView, so the view with ID tv_content must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSure;

  private DialogSetUserinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSure, @NonNull TextView tvBirthday,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvSex, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.tvBirthday = tvBirthday;
    this.tvContent = tvContent;
    this.tvSex = tvSex;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, while a non-null parent still supplies
    // its layout params; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_set_userinfo, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The order here sets which ID is reported when several are missing: et_nick is checked first
    // and tv_sure last.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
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

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout for this cast to succeed.
      return new DialogSetUserinfoBinding((LinearLayout) rootView, etNick, llCancel, llSure,
          tvBirthday, tvContent, tvSex, tvSure);
    }
    // The error names the first missing view, for example package:id/ll_sure when ll_sure is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
