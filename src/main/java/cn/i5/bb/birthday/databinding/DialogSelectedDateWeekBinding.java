/*
 * Binds the views of R.layout.dialog_selected_date_week, whose root is a LinearLayout. The root
 * holds three WheelView pickers, two SwitchButton toggles, four TextViews, five LinearLayout
 * containers and one plain View. The inflate overloads create the layout and pass its root to
 * bind, which finds each of the fifteen children by ID and passes them to the private constructor.
 * Because bind is the only route to that constructor, a binding always exposes every view through
 * its public final fields, never null.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.SwitchButton;
import cn.i5.bb.birthday.calendar.dialog.wheel.WheelView;

public final class DialogSelectedDateWeekBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView month;

  /**
   * Declared as plain View, so whatever view class carries option_line in the layout is accepted
   * without a narrowing cast.
   */
  @NonNull
  public final View optionLine;

  @NonNull
  public final LinearLayout rlayoutIsDoubleBirthday;

  @NonNull
  public final LinearLayout rlayoutIsShowYear;

  @NonNull
  public final SwitchButton sbIsBirthday;

  @NonNull
  public final SwitchButton sbIsShowYear;

  @NonNull
  public final TextView tvAnimals;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView week;

  @NonNull
  public final WheelView year;

  @NonNull
  public final LinearLayout yearAndBirthday;

  private DialogSelectedDateWeekBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull LinearLayout dayLayout, @NonNull LinearLayout linearWheel, @NonNull WheelView month,
      @NonNull View optionLine, @NonNull LinearLayout rlayoutIsDoubleBirthday,
      @NonNull LinearLayout rlayoutIsShowYear, @NonNull SwitchButton sbIsBirthday,
      @NonNull SwitchButton sbIsShowYear, @NonNull TextView tvAnimals,
      @NonNull TextView tvBirthday, @NonNull TextView tvConstellation, @NonNull TextView week,
      @NonNull WheelView year, @NonNull LinearLayout yearAndBirthday) {
    this.rootView = rootView;
    this.day = day;
    this.dayLayout = dayLayout;
    this.linearWheel = linearWheel;
    this.month = month;
    this.optionLine = optionLine;
    this.rlayoutIsDoubleBirthday = rlayoutIsDoubleBirthday;
    this.rlayoutIsShowYear = rlayoutIsShowYear;
    this.sbIsBirthday = sbIsBirthday;
    this.sbIsShowYear = sbIsShowYear;
    this.tvAnimals = tvAnimals;
    this.tvBirthday = tvBirthday;
    this.tvConstellation = tvConstellation;
    this.week = week;
    this.year = year;
    this.yearAndBirthday = yearAndBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attach, so the root has no layout params from a
   * container.
   */
  @NonNull
  public static DialogSelectedDateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only so the root gets matching layout params; attach is passed as
   * false. The root is added with addView only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static DialogSelectedDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selected_date_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing child, in the order day, day_layout, linear_wheel, month,
   * option_line, rlayout_isDoubleBirthday, rlayout_isShowYear, sb_isBirthday, sb_isShowYear,
   * tv_animals, tv_birthday, tv_constellation, week, year, year_and_birthday. For example, a
   * layout without tv_birthday and week throws naming tv_birthday.
   */
  @NonNull
  public static DialogSelectedDateWeekBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id pointing at the
    // child that was not found.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.option_line;
      View optionLine = ViewBindings.findChildViewById(rootView, id);
      if (optionLine == null) {
        break missingId;
      }

      id = R.id.rlayout_isDoubleBirthday;
      LinearLayout rlayoutIsDoubleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutIsDoubleBirthday == null) {
        break missingId;
      }

      id = R.id.rlayout_isShowYear;
      LinearLayout rlayoutIsShowYear = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutIsShowYear == null) {
        break missingId;
      }

      id = R.id.sb_isBirthday;
      SwitchButton sbIsBirthday = ViewBindings.findChildViewById(rootView, id);
      if (sbIsBirthday == null) {
        break missingId;
      }

      id = R.id.sb_isShowYear;
      SwitchButton sbIsShowYear = ViewBindings.findChildViewById(rootView, id);
      if (sbIsShowYear == null) {
        break missingId;
      }

      id = R.id.tv_animals;
      TextView tvAnimals = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimals == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_and_birthday;
      LinearLayout yearAndBirthday = ViewBindings.findChildViewById(rootView, id);
      if (yearAndBirthday == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only once all fifteen children exist, so an absent child
      // is reported before a wrong root type.
      return new DialogSelectedDateWeekBinding((LinearLayout) rootView, day, dayLayout, linearWheel,
          month, optionLine, rlayoutIsDoubleBirthday, rlayoutIsShowYear, sbIsBirthday, sbIsShowYear,
          tvAnimals, tvBirthday, tvConstellation, week, year, yearAndBirthday);
    }
    // Only a break reaches here. The failing integer ID is turned into its resource name to build
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
