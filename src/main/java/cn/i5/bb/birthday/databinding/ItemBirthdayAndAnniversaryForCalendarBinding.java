/*
 * Holds direct references to the views of one inflated calendar list item, so callers read fields
 * instead of searching the view tree. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the holder or
 * throws an exception naming the first id it could not find. Fields never change after
 * construction, and all of them point into the tree that getRoot returns.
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

public final class ItemBirthdayAndAnniversaryForCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the layout root itself instead of searching
   * for a child, so the outer LinearLayout is reachable under both names.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llTaskName;

  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final ExcludeFontPaddingTextView taskContent;

  @NonNull
  public final ExcludeFontPaddingTextView taskDistanceDays;

  @NonNull
  public final AppCompatImageView taskImg;

  @NonNull
  public final ExcludeFontPaddingTextView taskName;

  private ItemBirthdayAndAnniversaryForCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout llTaskName,
      @NonNull ConstraintLayout rlLayout, @NonNull ExcludeFontPaddingTextView taskContent,
      @NonNull ExcludeFontPaddingTextView taskDistanceDays, @NonNull AppCompatImageView taskImg,
      @NonNull ExcludeFontPaddingTextView taskName) {
    this.rootView = rootView;
    this.container = container;
    this.llTaskName = llTaskName;
    this.rlLayout = rlLayout;
    this.taskContent = taskContent;
    this.taskDistanceDays = taskDistanceDays;
    this.taskImg = taskImg;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryForCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryForCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and the parent is
    // still given so its layout params apply. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_birthday_and_anniversary_for_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryForCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the absent view's id. For
      // example, if rl_layout is missing, the block exits there and the later ids are never
      // searched.
      id = R.id.ll_task_name;
      LinearLayout llTaskName = ViewBindings.findChildViewById(rootView, id);
      if (llTaskName == null) {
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

      return new ItemBirthdayAndAnniversaryForCalendarBinding((LinearLayout) rootView, container,
          llTaskName, rlLayout, taskContent, taskDistanceDays, taskImg, taskName);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, so the message identifies the missing view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
