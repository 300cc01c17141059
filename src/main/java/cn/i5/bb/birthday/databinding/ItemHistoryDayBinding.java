/*
 * Binds the item_history_day layout, whose RelativeLayout root holds a content block, a marker
 * view and three text views. inflate loads the layout and passes the root to bind. bind looks up
 * the five child ids in a fixed order and constructs the holder only when all are found. Otherwise
 * it throws with the first missing id's resource name. getRoot returns the RelativeLayout for the
 * caller to attach.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ItemHistoryDayBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, not a LinearLayout as in the other item holders, so getRoot
   * is typed accordingly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is declared as a plain View, so any view type that has the point id satisfies bind.
   */
  @NonNull
  public final View point;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryDayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull View point, @NonNull AppCompatTextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.point = point;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root; parent only supplies layout params. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.point;
      // No cast to a narrower type is applied, so this lookup fails only when no view with the id
      // exists.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // This is an AppCompatTextView, while tvDesc and tvTitle are plain TextViews, so the
      // declared types in the layout must match these field types.
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; a different root type throws
      // ClassCastException here after all five lookups succeeded.
      return new ItemHistoryDayBinding((RelativeLayout) rootView, llContent, point, tvDate, tvDesc,
          tvTitle);
    }
    // This is reached only after a break; the exception message names the first id, in the order
    // above, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
