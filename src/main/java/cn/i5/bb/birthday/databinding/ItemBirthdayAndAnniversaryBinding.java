/*
 * Binds the item_birthday_and_anniversary layout to typed fields for a LinearLayout root and seven
 * views found beneath it. Both inflate overloads lead to bind, which casts the root first and then
 * searches each child id in order. It throws a NullPointerException naming the first one missing,
 * and when all exist it passes them to the private constructor. The container field holds the root
 * itself.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.ExcludeFontPaddingTextView;

public final class ItemBirthdayAndAnniversaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root, not by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final ExcludeFontPaddingTextView taskContent;

  @NonNull
  public final ExcludeFontPaddingTextView taskDate;

  @NonNull
  public final ExcludeFontPaddingTextView taskDistanceDays;

  @NonNull
  public final AppCompatImageView taskImg;

  @NonNull
  public final ExcludeFontPaddingTextView taskName;

  private ItemBirthdayAndAnniversaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout rlLayout, @NonNull ExcludeFontPaddingTextView taskContent,
      @NonNull ExcludeFontPaddingTextView taskDate,
      @NonNull ExcludeFontPaddingTextView taskDistanceDays, @NonNull AppCompatImageView taskImg,
      @NonNull ExcludeFontPaddingTextView taskName) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelect = ivSelect;
    this.rlLayout = rlLayout;
    this.taskContent = taskContent;
    this.taskDate = taskDate;
    this.taskDistanceDays = taskDistanceDays;
    this.taskImg = taskImg;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached tree whose root has no parent to take layout params from; the caller
   * must add getRoot() somewhere to display it.
   */
  @NonNull
  public static ItemBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView adds the root, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_birthday_and_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-view path.
      LinearLayout container = (LinearLayout) rootView;

      // From here each id is set before its lookup so a break leaves id naming that view; for
      // example, with iv_select absent the message ends in :id/iv_select and no further ids are
      // searched.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      ConstraintLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.task_content;
      ExcludeFontPaddingTextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_date;
      ExcludeFontPaddingTextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_distance_days;
      ExcludeFontPaddingTextView taskDistanceDays = ViewBindings.findChildViewById(rootView, id);
      if (taskDistanceDays == null) {
        break missingId;
      }

      id = R.id.task_img;
      AppCompatImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.task_name;
      ExcludeFontPaddingTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which matches the @NonNull fields.
      return new ItemBirthdayAndAnniversaryBinding((LinearLayout) rootView, container, ivSelect,
          rlLayout, taskContent, taskDate, taskDistanceDays, taskImg, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
