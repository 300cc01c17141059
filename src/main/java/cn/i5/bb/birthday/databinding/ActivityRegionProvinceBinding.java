/*
 * Binds the activity_region_province layout: a LinearLayout root holding ImageView iv_select,
 * LinearLayout rl_content, RelativeLayout rl_location, RecyclerView rv_province and TextViews
 * tv_hand_choice and tv_location. inflate produces the tree and passes it to bind. bind resolves
 * those six children in a fixed order and constructs the binding only when all are found. getRoot
 * and the public rootView field both yield the one root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityRegionProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared and looked up as a LinearLayout. findChildViewById's generic result is cast on
   * assignment, so a different widget type under rl_content would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvHandChoice;

  @NonNull
  public final TextView tvLocation;

  private ActivityRegionProvinceBinding(@NonNull LinearLayout root, @NonNull ImageView ivSelect,
      @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlLocation,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvProvince,
      @NonNull TextView tvHandChoice, @NonNull TextView tvLocation) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.rlContent = rlContent;
    this.rlLocation = rlLocation;
    this.rootView = rootView;
    this.rvProvince = rvProvince;
    this.tvHandChoice = tvHandChoice;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegionProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityRegionProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionProvinceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is iv_select, rl_content, rl_location, then rv_province, tv_hand_choice,
    // tv_location. The first null breaks out with id naming that child; for example, a layout
    // lacking both rl_location and tv_location reports rl_location.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      // The cast runs after three lookups succeed, so a non-LinearLayout root whose first three
      // children exist throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tv_hand_choice;
      TextView tvHandChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHandChoice == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ActivityRegionProvinceBinding((LinearLayout) rootView, ivSelect, rlContent,
          rlLocation, rootView_, rvProvince, tvHandChoice, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that catch a missing layout child
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
