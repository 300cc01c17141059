/*
 * Binds the item_kl_birthday_and_anniversary layout to typed final fields. The layout has a
 * LinearLayout root holding a ConstraintLayout, an image and three ExcludeFontPaddingTextView
 * children. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id and constructs the binding only when all of them are found; otherwise it throws,
 * naming the first missing id. Once built, the object holds fixed references, and getRoot returns
 * the inflated root.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.ExcludeFontPaddingTextView;

public final class ItemKlBirthdayAndAnniversaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts the root into both this field and rootView, so
   * changes through either reach one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final ExcludeFontPaddingTextView taskContent;

  @NonNull
  public final ExcludeFontPaddingTextView taskDate;

  @NonNull
  public final AppCompatImageView taskImg;

  @NonNull
  public final ExcludeFontPaddingTextView taskName;

  private ItemKlBirthdayAndAnniversaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout rlLayout,
      @NonNull ExcludeFontPaddingTextView taskContent, @NonNull ExcludeFontPaddingTextView taskDate,
      @NonNull AppCompatImageView taskImg, @NonNull ExcludeFontPaddingTextView taskName) {
    this.rootView = rootView;
    this.container = container;
    this.rlLayout = rlLayout;
    this.taskContent = taskContent;
    this.taskDate = taskDate;
    this.taskImg = taskImg;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_kl_birthday_and_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlBirthdayAndAnniversaryBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    // Each missing child view breaks out to report its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing one in it.
    // For example, with rl_layout and task_content found but task_date absent, the block exits
    // with id = R.id.task_date and the task_img and task_name lookups never run.
    missingId: {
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

      // Reached only when all five lookups returned non-null views.
      return new ItemKlBirthdayAndAnniversaryBinding((LinearLayout) rootView, container, rlLayout,
          taskContent, taskDate, taskImg, taskName);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
