/*
 * Holds typed references to the views of the calendar_create_holiday_share layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, and wrapping an existing view calls bind
 * directly. bind looks up each required child by id and throws if one is absent, so every public
 * field of a returned instance is non-null.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarCreateHolidayShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bt;

  @NonNull
  public final RecyclerView yearHolidayContent;

  @NonNull
  public final TextView yearHolidayHeader;

  private CalendarCreateHolidayShareBinding(@NonNull NestedScrollView rootView, @NonNull TextView bt,
      @NonNull RecyclerView yearHolidayContent, @NonNull TextView yearHolidayHeader) {
    this.rootView = rootView;
    this.bt = bt;
    this.yearHolidayContent = yearHolidayContent;
    this.yearHolidayHeader = yearHolidayHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCreateHolidayShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCreateHolidayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the parent only supplies layout params; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_create_holiday_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCreateHolidayShareBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a break leaves the block it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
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

      return new CalendarCreateHolidayShareBinding((NestedScrollView) rootView, bt,
          yearHolidayContent, yearHolidayHeader);
    }
    // Converts the numeric id to its resource name for the message; if several views are absent,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
