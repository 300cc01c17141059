/*
 * Binds the item_birthday_and_anniversary_all layout to typed fields for a RelativeLayout root and
 * the views nested in it. inflate creates the view tree and hands it to bind, which looks up each
 * required child by id in a fixed order. bind builds the binding only when all are found; the
 * first absent one ends it with a NullPointerException naming that view. The container field is
 * the root itself. A view whose class does not match its field type throws ClassCastException at
 * the typed assignment.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.ExcludeFontPaddingTextView;

public final class ItemBirthdayAndAnniversaryAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  /**
   * Not a child: bind sets it to the root view, so it equals rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Plain View fields such as point and topLine are typed only as View, so any view class with
   * that id satisfies bind.
   */
  @NonNull
  public final View point;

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

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private ItemBirthdayAndAnniversaryAllBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clContent, @NonNull RelativeLayout container,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent, @NonNull View point,
      @NonNull ExcludeFontPaddingTextView taskContent,
      @NonNull ExcludeFontPaddingTextView taskDate,
      @NonNull ExcludeFontPaddingTextView taskDistanceDays, @NonNull AppCompatImageView taskImg,
      @NonNull ExcludeFontPaddingTextView taskName, @NonNull View topLine,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.flContent = flContent;
    this.llContent = llContent;
    this.point = point;
    this.taskContent = taskContent;
    this.taskDate = taskDate;
    this.taskDistanceDays = taskDistanceDays;
    this.taskImg = taskImg;
    this.taskName = taskName;
    this.topLine = topLine;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root have no parent to
   * resolve against.
   */
  @NonNull
  public static ItemBirthdayAndAnniversaryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is left
    // to the addView below, so the method returns the item view and not the parent.
    View root = inflater.inflate(R.layout.item_birthday_and_anniversary_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthdayAndAnniversaryAllBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order decides which missing view is reported: with cl_content present and task_date
    // absent, id holds R.id.task_date at the break, and later ids such as tv_empty are not
    // searched.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Root cast in place of a lookup; a root that is not a RelativeLayout throws
      // ClassCastException before any later lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.task_content;
      // The assignment casts the generic result, so a view with this id that is not an
      // ExcludeFontPaddingTextView throws ClassCastException rather than the missing-view error.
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

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemBirthdayAndAnniversaryAllBinding((RelativeLayout) rootView, clContent, container,
          flContent, llContent, point, taskContent, taskDate, taskDistanceDays, taskImg, taskName,
          topLine, tvDate, tvEmpty);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
