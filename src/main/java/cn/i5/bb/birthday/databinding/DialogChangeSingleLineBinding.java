/*
 * Binds the dialog_change_single_line layout: a LinearLayout root with an EditText, two
 * LinearLayouts, an AppCompatTextView and a TextView, each looked up by id into a final field. The
 * inflate overloads build the tree and pass its root to bind. bind returns the binding or throws
 * NullPointerException naming the first missing view.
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

public final class DialogChangeSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvSure;

  private DialogChangeSingleLineBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSure,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the third argument is false, parent only shapes layout params here. The explicit
    // addView below then does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSingleLineBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // id is set before each search, so on a break it names the first missing view among et_input,
    // ll_cancel, ll_sure, tv_content and tv_sure, checked in that order.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast to LinearLayout then enforces the
      // root type.
      return new DialogChangeSingleLineBinding((LinearLayout) rootView, etInput, llCancel, llSure,
          tvContent, tvSure);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
