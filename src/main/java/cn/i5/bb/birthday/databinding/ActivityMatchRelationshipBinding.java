/*
 * Inflates the activity_match_relationship layout and keeps typed references to its three images
 * and an inner RelativeLayout. bind searches for four IDs in turn and throws a
 * NullPointerException naming the first absent one. Otherwise it builds a fixed binding.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityMatchRelationshipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ImageView ivMatchHistory;

  @NonNull
  public final ImageView ivTestMatchRate;

  /**
   * Unlike root, this is a descendant found under the root_view ID, so it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityMatchRelationshipBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivInviteFriend, @NonNull ImageView ivMatchHistory,
      @NonNull ImageView ivTestMatchRate, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.ivInviteFriend = ivInviteFriend;
    this.ivMatchHistory = ivMatchHistory;
    this.ivTestMatchRate = ivTestMatchRate;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false resolves the root's layout attributes against parent.
    // addView joins them only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_match_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_invite_friend;
      ImageView ivInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.iv_match_history;
      ImageView ivMatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchHistory == null) {
        break missingId;
      }

      id = R.id.iv_test_match_rate;
      ImageView ivTestMatchRate = ViewBindings.findChildViewById(rootView, id);
      if (ivTestMatchRate == null) {
        break missingId;
      }

      // The search skips rootView itself, so the root_view ID must be on a descendant. A root
      // carrying that ID alone would fail this check.
      id = R.id.root_view;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new ActivityMatchRelationshipBinding((RelativeLayout) rootView, ivInviteFriend,
          ivMatchHistory, ivTestMatchRate, rootView_);
    }
    // Only reached by a break. If iv_match_history is missing, id holds R.id.iv_match_history and
    // the message ends in its name, of the form package:id/iv_match_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
