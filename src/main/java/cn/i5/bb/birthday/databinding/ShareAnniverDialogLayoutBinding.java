/*
 * Gives typed access to the share_anniver_dialog_layout views: a FrameLayout, a RecyclerView and a
 * cancel text view under a LinearLayout root. The inflate overloads build the root and pass it to
 * bind. bind requires all three children and throws if one is missing, naming its id.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

/**
 * A view binding class for the layout file <code>share_anniver_dialog_layout.xml</code>.
 */
public final class ShareAnniverDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rlShareBg;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvCancel;

  private ShareAnniverDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rlShareBg, @NonNull RecyclerView rvGrade, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlShareBg = rlShareBg;
    this.rvGrade = rvGrade;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAnniverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false keeps the returned view as the layout root. When attachToParent is true, the root
   * is then added to parent, which must not be null in that case.
   */
  @NonNull
  public static ShareAnniverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_anniver_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAnniverDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go rl_share_bg, rv_grade, tv_cancel. A break leaves id at the first one missing,
    // which the code after this block reports by name.
    missingId: {
      id = R.id.rl_share_bg;
      FrameLayout rlShareBg = ViewBindings.findChildViewById(rootView, id);
      if (rlShareBg == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ShareAnniverDialogLayoutBinding((LinearLayout) rootView, rlShareBg, rvGrade,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
