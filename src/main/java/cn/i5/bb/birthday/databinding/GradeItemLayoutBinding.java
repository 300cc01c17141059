/*
 * Binds the grade_item_layout layout to typed fields: a ConstraintLayout root plus an image and
 * three text views found beneath it. inflate delegates to bind, which looks the children up in
 * order and throws on the first one missing; otherwise it constructs the binding. The rlContent
 * field is the root view itself rather than a looked-up child.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class GradeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLine;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvIntervalDay;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelMean;

  private GradeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLine,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tvIntervalDay,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelMean) {
    this.rootView = rootView;
    this.imgLine = imgLine;
    this.rlContent = rlContent;
    this.tvIntervalDay = tvIntervalDay;
    this.tvLevel = tvLevel;
    this.tvLevelMean = tvLevelMean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the inflated root; attaching happens by hand below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each break carries the id last assigned, so the message names the first missing view in
    // lookup order: with img_line present and tv_level absent it reports tv_level, and
    // tv_level_mean is never searched.
    missingId: {
      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it never triggers the missing-view path; a wrong
      // root type throws ClassCastException.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_interval_day;
      TextView tvIntervalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDay == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_mean;
      TextView tvLevelMean = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMean == null) {
        break missingId;
      }

      return new GradeItemLayoutBinding((ConstraintLayout) rootView, imgLine, rlContent,
          tvIntervalDay, tvLevel, tvLevelMean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
