/*
 * Inflates the activity_match_relationship_detail layout and keeps typed references to two user
 * images, two name labels, the match-rate texts, a RoundProgress and the result container. bind
 * checks nine IDs in a fixed order and throws a NullPointerException naming the first one absent.
 * Only when all nine are found does it build the fixed binding, whose root is the RelativeLayout
 * passed in.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.RoundProgress;

public final class ActivityMatchRelationshipDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The root view is cast to RelativeLayout only when the binding is
   * built, so a wrong root type throws ClassCastException after all nine lookups succeed.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView ivOneUser;

  @NonNull
  public final AppCompatImageView ivTwoUser;

  @NonNull
  public final LinearLayout llMatchResult;

  @NonNull
  public final RoundProgress progress;

  /**
   * A FrameLayout found under the root_view ID below the root, not the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMatchRate;

  @NonNull
  public final TextView tvMatchRateDesc;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvTwoName;

  private ActivityMatchRelationshipDetailBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView ivOneUser, @NonNull AppCompatImageView ivTwoUser,
      @NonNull LinearLayout llMatchResult, @NonNull RoundProgress progress,
      @NonNull FrameLayout rootView, @NonNull TextView tvMatchRate,
      @NonNull TextView tvMatchRateDesc, @NonNull TextView tvOneName, @NonNull TextView tvTwoName) {
    this.root = root;
    this.ivOneUser = ivOneUser;
    this.ivTwoUser = ivTwoUser;
    this.llMatchResult = llMatchResult;
    this.progress = progress;
    this.rootView = rootView;
    this.tvMatchRate = tvMatchRate;
    this.tvMatchRateDesc = tvMatchRateDesc;
    this.tvOneName = tvOneName;
    this.tvTwoName = tvTwoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchRelationshipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchRelationshipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given; parent only shapes the root's
    // layout parameters. addView attaches afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_match_relationship_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchRelationshipDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the search, so a break out of this block carries
    // the ID of the view that was not found.
    missingId: {
      id = R.id.iv_one_user;
      AppCompatImageView ivOneUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOneUser == null) {
        break missingId;
      }

      id = R.id.iv_two_user;
      AppCompatImageView ivTwoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoUser == null) {
        break missingId;
      }

      id = R.id.ll_match_result;
      LinearLayout llMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (llMatchResult == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Searched among the root's descendants only, so the root_view ID must sit below the
      // RelativeLayout root.
      id = R.id.root_view;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_match_rate;
      TextView tvMatchRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRate == null) {
        break missingId;
      }

      id = R.id.tv_match_rate_desc;
      TextView tvMatchRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRateDesc == null) {
        break missingId;
      }

      id = R.id.tv_one_name;
      TextView tvOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneName == null) {
        break missingId;
      }

      id = R.id.tv_two_name;
      TextView tvTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoName == null) {
        break missingId;
      }

      return new ActivityMatchRelationshipDetailBinding((RelativeLayout) rootView, ivOneUser,
          ivTwoUser, llMatchResult, progress, rootView_, tvMatchRate, tvMatchRateDesc, tvOneName,
          tvTwoName);
    }
    // For example, if tv_one_name is missing, the first seven checks pass and the eighth breaks
    // with id equal to R.id.tv_one_name. The exception message then ends in a name of the form
    // package:id/tv_one_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
