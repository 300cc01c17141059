/*
 * Binds the province row of a region list under a LinearLayout root, exposing the arrow and
 * selection icons, the content row, and the province and city texts. inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves all five children in
 * one pass and either returns a filled binding or throws, naming the first child that was not
 * found. The fields are final and set only in the constructor, so a binding keeps referring to the
 * views of the root it was built from.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ItemRegionProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlProvinceContent;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  private ItemRegionProvinceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlProvinceContent,
      @NonNull TextView tvCity, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.rlProvinceContent = rlProvinceContent;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. addView below attaches the root, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionProvinceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from any of the five null checks exits with id naming
    // that child. For example, a layout without tv_city exits at the fourth check with id set to
    // R.id.tv_city.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_province_content;
      RelativeLayout rlProvinceContent = ViewBindings.findChildViewById(rootView, id);
      if (rlProvinceContent == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      return new ItemRegionProvinceBinding((LinearLayout) rootView, ivArrow, ivSelect,
          rlProvinceContent, tvCity, tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
