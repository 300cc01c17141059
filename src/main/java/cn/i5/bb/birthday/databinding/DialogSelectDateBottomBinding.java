/*
 * Wraps the views of R.layout.dialog_select_date_bottom, whose content is inflated directly into a
 * parent the caller supplies rather than under a root of its own. inflate adds the layout to that
 * parent and passes the parent to bind. bind looks up four required children by ID and stores them
 * in final fields, and getRoot returns the parent itself.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogSelectDateBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogSelectDateBottomBinding(@NonNull View rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSure, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views have no root of their own. They are
    // attached to the parent at once, and the parent becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dialog_select_date_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogSelectDateBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a failed lookup breaks out of the block it
    // still holds the missing view's ID for the error message. The four checks run in a fixed
    // order, and only the first missing view is reported.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogSelectDateBottomBinding(rootView, llCancel, llSure, tvCancel, tvSure);
    }
    // Reached only through a break. getResourceName turns the integer ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
