/*
 * Binds the activity_calendar_detail layout, whose only required child is the ViewPager under
 * vp_calendar. inflate builds the layout and calls bind. bind casts the root to LinearLayout,
 * looks up the pager and throws a NullPointerException naming vp_calendar if it is absent.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.i5.bb.birthday.R;

public final class ActivityCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootViewInternal;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager vpCalendar;

  private ActivityCalendarDetailBinding(@NonNull LinearLayout rootViewInternal,
      @NonNull LinearLayout rootView, @NonNull ViewPager vpCalendar) {
    this.rootViewInternal = rootViewInternal;
    this.rootView = rootView;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootViewInternal;
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below, so bind works on the inflated root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Here the cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first, even when vp_calendar is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.vp_calendar;
      ViewPager vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      return new ActivityCalendarDetailBinding((LinearLayout) rootView, root, vpCalendar);
    }
    // vp_calendar is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
