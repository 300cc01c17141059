/*
 * Inflates the activity_holiday_list layout and keeps typed references to its views. Both inflate
 * overloads end in bind, which looks up each required view by ID in a fixed order. The first view
 * not found stops the lookups and raises an exception naming it. Fields are set once in the
 * private constructor, so instances come only from inflate or bind.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.LoadingLayout;

public final class ActivityHolidayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoadingLayout calendarHolidayLoading;

  @NonNull
  public final RecyclerView calendarHolidayRcv;

  @NonNull
  public final LinearLayout holidayContent;

  /**
   * Same object as root: bind passes the cast root view for both parameters, so this public field
   * exposes the root LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView shareContent;

  @NonNull
  public final RecyclerView yearHolidayContent;

  @NonNull
  public final TextView yearHolidayHeader;

  private ActivityHolidayListBinding(@NonNull LinearLayout root,
      @NonNull LoadingLayout calendarHolidayLoading, @NonNull RecyclerView calendarHolidayRcv,
      @NonNull LinearLayout holidayContent, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView shareContent, @NonNull RecyclerView yearHolidayContent,
      @NonNull TextView yearHolidayHeader) {
    this.root = root;
    this.calendarHolidayLoading = calendarHolidayLoading;
    this.calendarHolidayRcv = calendarHolidayRcv;
    this.holidayContent = holidayContent;
    this.rootView = rootView;
    this.shareContent = shareContent;
    this.yearHolidayContent = yearHolidayContent;
    this.yearHolidayHeader = yearHolidayHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent still lets the root's layout
    // attributes be resolved against it, and attachment, when asked for, is done by addView
    // afterwards. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_holiday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id at the view that was missing, and the code after the block can name it.
    missingId: {
      id = R.id.calendar_holiday_loading;
      LoadingLayout calendarHolidayLoading = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolidayLoading == null) {
        break missingId;
      }

      id = R.id.calendar_holiday_rcv;
      RecyclerView calendarHolidayRcv = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolidayRcv == null) {
        break missingId;
      }

      id = R.id.holiday_content;
      LinearLayout holidayContent = ViewBindings.findChildViewById(rootView, id);
      if (holidayContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that isn't a LinearLayout throws
      // ClassCastException here, after the first three views were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.share_content;
      NestedScrollView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.year_holiday_content;
      RecyclerView yearHolidayContent = ViewBindings.findChildViewById(rootView, id);
      if (yearHolidayContent == null) {
        break missingId;
      }

      id = R.id.year_holiday_header;
      TextView yearHolidayHeader = ViewBindings.findChildViewById(rootView, id);
      if (yearHolidayHeader == null) {
        break missingId;
      }

      return new ActivityHolidayListBinding((LinearLayout) rootView, calendarHolidayLoading,
          calendarHolidayRcv, holidayContent, rootView_, shareContent, yearHolidayContent,
          yearHolidayHeader);
    }
    // Reached only by a break. For example, if year_holiday_header is absent, the five earlier
    // checks pass and id holds R.id.year_holiday_header. getResourceName then turns it into a name
    // of the form package:id/year_holiday_header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
