/*
 * Binds the views of the calendar fragment layout to typed fields. The static inflate methods
 * inflate R.layout.fragment_calendar and hand the new root to bind. bind looks up every required
 * child id in a fixed order and either builds a binding holding all of them or throws on the first
 * id it cannot find. The root doubles as llRoot, so it is reached through getRoot and llRoot
 * alike. All fields are final and set once in the private constructor, so a binding never changes
 * after bind returns.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.CalendarLayout;
import cn.i5.bb.birthday.calendar.CalendarView;
import cn.i5.bb.birthday.view.SquareImageView;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; bind also passes it as llRoot, so this field
   * and llRoot refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarDetailLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final AppCompatImageView ivGoToday;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final SquareImageView ivZhizhen;

  /**
   * Not looked up by id: bind assigns the root view itself here, so no child lookup can fail for
   * it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CalendarView mclCalendar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final CalendarLayout rl2;

  @NonNull
  public final RecyclerView rvBirthday;

  @NonNull
  public final LinearLayout timeToday;

  @NonNull
  public final LinearLayout toLuopan2;

  @NonNull
  public final TextView tvCalendarLunar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvGanzhi;

  @NonNull
  public final TextView tvTaboo1;

  @NonNull
  public final TextView tvTaboo2;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, which is why
   * each field can be marked non-null.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDetailLayout, @NonNull TextView currentTime,
      @NonNull AppCompatImageView ivGoToday, @NonNull ImageButton ivMore,
      @NonNull SquareImageView ivZhizhen, @NonNull LinearLayout llRoot,
      @NonNull CalendarView mclCalendar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rl1, @NonNull CalendarLayout rl2, @NonNull RecyclerView rvBirthday,
      @NonNull LinearLayout timeToday, @NonNull LinearLayout toLuopan2,
      @NonNull TextView tvCalendarLunar, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvGanzhi, @NonNull TextView tvTaboo1, @NonNull TextView tvTaboo2,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.calendarDetailLayout = calendarDetailLayout;
    this.currentTime = currentTime;
    this.ivGoToday = ivGoToday;
    this.ivMore = ivMore;
    this.ivZhizhen = ivZhizhen;
    this.llRoot = llRoot;
    this.mclCalendar = mclCalendar;
    this.nestedScrollView = nestedScrollView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rvBirthday = rvBirthday;
    this.timeToday = timeToday;
    this.toLuopan2 = toLuopan2;
    this.tvCalendarLunar = tvCalendarLunar;
    this.tvDate = tvDate;
    this.tvGanzhi = tvGanzhi;
    this.tvTaboo1 = tvTaboo1;
    this.tvTaboo2 = tvTaboo2;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the same LinearLayout that bind cast from the view it received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attachment is always
    // false. With true, inflate would return the parent instead of the new root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return statement to the throw
    // below. At that point id still holds the id that was not found.
    missingId: {
      id = R.id.calendar_detail_layout;
      // The type comes from the variable it is assigned to. A view with this id but another class
      // fails here with a ClassCastException rather than the missing-view exception.
      LinearLayout calendarDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailLayout == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.iv_go_today;
      AppCompatImageView ivGoToday = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToday == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_zhizhen;
      SquareImageView ivZhizhen = ViewBindings.findChildViewById(rootView, id);
      if (ivZhizhen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the first
      // five lookups have succeeded. A missing calendar_detail_layout is still reported first.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mcl_calendar;
      CalendarView mclCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mclCalendar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      CalendarLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rv_birthday;
      RecyclerView rvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthday == null) {
        break missingId;
      }

      id = R.id.time_today;
      LinearLayout timeToday = ViewBindings.findChildViewById(rootView, id);
      if (timeToday == null) {
        break missingId;
      }

      id = R.id.to_luopan_2;
      LinearLayout toLuopan2 = ViewBindings.findChildViewById(rootView, id);
      if (toLuopan2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_lunar;
      TextView tvCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarLunar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ganzhi;
      TextView tvGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvGanzhi == null) {
        break missingId;
      }

      id = R.id.tv_taboo1;
      TextView tvTaboo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaboo1 == null) {
        break missingId;
      }

      id = R.id.tv_taboo2;
      TextView tvTaboo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaboo2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The first two arguments are the same view, filling both rootView and llRoot.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendarDetailLayout, currentTime,
          ivGoToday, ivMore, ivZhizhen, llRoot, mclCalendar, nestedScrollView, rl1, rl2, rvBirthday,
          timeToday, toLuopan2, tvCalendarLunar, tvDate, tvGanzhi, tvTaboo1, tvTaboo2, tvWeek);
    }
    // Example: if calendar_detail_layout and current_time are both present but iv_go_today is
    // absent, id holds R.id.iv_go_today. Only that name appears in the message, since lookups stop
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
