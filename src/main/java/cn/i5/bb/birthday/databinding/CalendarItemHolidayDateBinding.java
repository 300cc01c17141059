/*
 * Binds the calendar_item_holiday_date layout, whose root is a RelativeLayout, to one LinearLayout
 * and three TextViews beneath it. The inflate overloads produce the view tree and delegate to
 * bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarItemHolidayDateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because that is the layout's root, which is why getRoot narrows its
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateContent;

  @NonNull
  public final TextView ivHolidayBanXiu;

  @NonNull
  public final TextView tvHolidayDate;

  @NonNull
  public final TextView tvHolidayLunarDate;

  private CalendarItemHolidayDateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateContent, @NonNull TextView ivHolidayBanXiu,
      @NonNull TextView tvHolidayDate, @NonNull TextView tvHolidayLunarDate) {
    this.rootView = rootView;
    this.dateContent = dateContent;
    this.ivHolidayBanXiu = ivHolidayBanXiu;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayLunarDate = tvHolidayLunarDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHolidayDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHolidayDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only shapes the root's layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.calendar_item_holiday_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHolidayDateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Order is date_content, iv_holiday_ban_xiu, tv_holiday_date, tv_holiday_lunar_date. For
    // example, a layout lacking only tv_holiday_lunar_date fails after three successful lookups.
    missingId: {
      id = R.id.date_content;
      LinearLayout dateContent = ViewBindings.findChildViewById(rootView, id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.iv_holiday_ban_xiu;
      // Declared as a TextView, so a view of a type that is not a TextView under this id throws
      // ClassCastException on assignment.
      TextView ivHolidayBanXiu = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidayBanXiu == null) {
        break missingId;
      }

      id = R.id.tv_holiday_date;
      TextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tv_holiday_lunar_date;
      TextView tvHolidayLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayLunarDate == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; binding a view inflated from a layout with a
      // different root type fails here.
      return new CalendarItemHolidayDateBinding((RelativeLayout) rootView, dateContent,
          ivHolidayBanXiu, tvHolidayDate, tvHolidayLunarDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
