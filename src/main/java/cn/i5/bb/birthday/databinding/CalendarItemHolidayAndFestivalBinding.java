/*
 * Binds the calendar_item_holiday_and_festival layout, a LinearLayout root holding one
 * RecyclerView, rcvMonthFestival. The inflate overloads create the view tree and hand the root to
 * bind. bind performs the single id lookup and either returns the binding or throws naming
 * rcv_month_festival.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarItemHolidayAndFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvMonthFestival;

  private CalendarItemHolidayAndFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvMonthFestival) {
    this.rootView = rootView;
    this.rcvMonthFestival = rcvMonthFestival;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the addView
    // call below as the only place the root is attached.
    View root = inflater.inflate(R.layout.calendar_item_holiday_and_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHolidayAndFestivalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      // rcv_month_festival is the only lookup, so it is the only id the error message below can
      // ever name.
      id = R.id.rcv_month_festival;
      RecyclerView rcvMonthFestival = ViewBindings.findChildViewById(rootView, id);
      if (rcvMonthFestival == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after the child was found.
      return new CalendarItemHolidayAndFestivalBinding((LinearLayout) rootView, rcvMonthFestival);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
