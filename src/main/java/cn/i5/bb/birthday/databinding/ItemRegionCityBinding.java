/*
 * Binds the city row of a region list: bind looks up the selection icon, the content row and the
 * name text under a LinearLayout root and keeps them in public fields. The inflate overloads
 * inflate the layout and hand the root to bind. If any of the three children is absent, bind
 * throws with the missing view's resource name.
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

public final class ItemRegionCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlProvinceContent;

  @NonNull
  public final TextView tvProvince;

  private ItemRegionCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlProvinceContent, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlProvinceContent = rlProvinceContent;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below does the attaching. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_region_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order; the first absent child ends the block and leaves its id for the
      // error message.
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

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRegionCityBinding((LinearLayout) rootView, ivSelect, rlProvinceContent,
          tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
