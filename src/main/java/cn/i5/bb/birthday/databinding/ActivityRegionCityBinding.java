/*
 * Exposes the activity_region_city layout's views as fields: the LinearLayout root, an rv_city
 * RecyclerView and a tv_hand_choice TextView. bind searches for both children in that order. It
 * builds the binding only when both exist and otherwise throws with the name of the first absent
 * one.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityRegionCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvHandChoice;

  private ActivityRegionCityBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCity, @NonNull TextView tvHandChoice) {
    this.root = root;
    this.rootView = rootView;
    this.rvCity = rvCity;
    this.tvHandChoice = tvHandChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegionCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly: a parent, if given, only shapes the root's layout params,
   * and addView runs only when attachToParent is true.
   */
  @NonNull
  public static ActivityRegionCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionCityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The cast comes first, so a root of another type fails with ClassCastException before any
    // child is searched. If both children were missing, only rv_city would be named, since its
    // lookup breaks out first.
    missingId: {
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tv_hand_choice;
      TextView tvHandChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHandChoice == null) {
        break missingId;
      }

      return new ActivityRegionCityBinding((LinearLayout) rootView, rootView_, rvCity,
          tvHandChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
