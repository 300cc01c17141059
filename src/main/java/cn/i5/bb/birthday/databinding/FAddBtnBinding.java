/*
 * Binds layout f_add_btn, whose RelativeLayout root holds an image view img_add and a LinearLayout
 * ll_add. The inflate methods build the tree and call bind. bind looks up the two children by id
 * and takes the root itself as rlAdd.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class FAddBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Same object as rootView, exposed publicly under its own field name, while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final RelativeLayout rlAdd;

  private FAddBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull LinearLayout llAdd, @NonNull RelativeLayout rlAdd) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.llAdd = llAdd;
    this.rlAdd = rlAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAddBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAddBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.f_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAddBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // rlAdd is not looked up, because findChildViewById searches the root's children, so the
      // root view is taken by cast instead. id keeps ll_add here, since no lookup can fail at this
      // step.
      RelativeLayout rlAdd = (RelativeLayout) rootView;

      return new FAddBtnBinding((RelativeLayout) rootView, imgAdd, llAdd, rlAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
