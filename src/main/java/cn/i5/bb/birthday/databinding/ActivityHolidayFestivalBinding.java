/*
 * Binds the holiday-and-festival screen: a LinearLayout root with a sliding tab strip and a
 * ViewPager. Both inflate overloads load R.layout.activity_holiday_festival and delegate to bind,
 * which checks both children by id and throws naming whichever is missing first.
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

import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityHolidayFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, taken by casting the passed view in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stlHolidayFestival;

  @NonNull
  public final ViewPager vpHolidayFestival;

  private ActivityHolidayFestivalBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlHolidayFestival, @NonNull ViewPager vpHolidayFestival) {
    this.root = root;
    this.rootView = rootView;
    this.stlHolidayFestival = stlHolidayFestival;
    this.vpHolidayFestival = vpHolidayFestival;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHolidayFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityHolidayFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_holiday_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayFestivalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.stl_holiday_festival;
      SlidingTabLayout stlHolidayFestival = ViewBindings.findChildViewById(rootView, id);
      if (stlHolidayFestival == null) {
        break missingId;
      }

      id = R.id.vp_holiday_festival;
      ViewPager vpHolidayFestival = ViewBindings.findChildViewById(rootView, id);
      if (vpHolidayFestival == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed twice, filling both root and
      // the public rootView with it.
      return new ActivityHolidayFestivalBinding((LinearLayout) rootView, rootView_,
          stlHolidayFestival, vpHolidayFestival);
    }
    // id is still R.id.stl_holiday_festival or R.id.vp_holiday_festival, whichever lookup broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
