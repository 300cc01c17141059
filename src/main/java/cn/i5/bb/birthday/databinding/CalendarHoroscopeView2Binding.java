/*
 * Binds the calendar_horoscope_view2 layout, a LinearLayout root whose children include two
 * LinearLayouts, two ImageViews, three NoTouchRecyclerView lists, an AppCompatTextView and an
 * ExcludeFontPaddingTextView. inflate creates the tree and delegates to bind. bind fetches the
 * nine children in a fixed order and either returns an instance with all fields set or throws on
 * the first absent id. Callers reach the root through getRoot and the children through the public
 * final fields, which never change after construction.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.ExcludeFontPaddingTextView;
import cn.i5.bb.birthday.view.NoTouchRecyclerView;

public final class CalendarHoroscopeView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horoscopeContent;

  @NonNull
  public final ImageView ivChangeConstellation;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final LinearLayout rlInfoArea;

  /**
   * The three list fields are typed as NoTouchRecyclerView, so the layout must declare that class
   * for these ids or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvCalendarHoroscopeArea;

  @NonNull
  public final NoTouchRecyclerView rvFortune;

  @NonNull
  public final NoTouchRecyclerView rvHoroscopeScore;

  @NonNull
  public final AppCompatTextView tvHoroscope;

  /**
   * Typed as ExcludeFontPaddingTextView rather than a plain TextView; the layout entry for
   * tv_total_luck must use that class.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvTotalLuck;

  private CalendarHoroscopeView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horoscopeContent, @NonNull ImageView ivChangeConstellation,
      @NonNull ImageView ivConstellation, @NonNull LinearLayout rlInfoArea,
      @NonNull NoTouchRecyclerView rvCalendarHoroscopeArea,
      @NonNull NoTouchRecyclerView rvFortune, @NonNull NoTouchRecyclerView rvHoroscopeScore,
      @NonNull AppCompatTextView tvHoroscope, @NonNull ExcludeFontPaddingTextView tvTotalLuck) {
    this.rootView = rootView;
    this.horoscopeContent = horoscopeContent;
    this.ivChangeConstellation = ivChangeConstellation;
    this.ivConstellation = ivConstellation;
    this.rlInfoArea = rlInfoArea;
    this.rvCalendarHoroscopeArea = rvCalendarHoroscopeArea;
    this.rvFortune = rvFortune;
    this.rvHoroscopeScore = rvHoroscopeScore;
    this.tvHoroscope = tvHoroscope;
    this.tvTotalLuck = tvTotalLuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHoroscopeView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHoroscopeView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below handles attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_horoscope_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHoroscopeView2Binding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up; a break leaves it pointing at the missing view
    // for the error message.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when more than one view is
      // missing: here horoscope_content is checked first.
      id = R.id.horoscope_content;
      LinearLayout horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.iv_change_constellation;
      ImageView ivChangeConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeConstellation == null) {
        break missingId;
      }

      id = R.id.iv_constellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.rl_info_area;
      LinearLayout rlInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoArea == null) {
        break missingId;
      }

      id = R.id.rv_calendar_horoscope_area;
      // The generic lookup casts to NoTouchRecyclerView on assignment, so a plain RecyclerView
      // with this id throws ClassCastException instead of breaking to the missing-id path.
      NoTouchRecyclerView rvCalendarHoroscopeArea = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarHoroscopeArea == null) {
        break missingId;
      }

      id = R.id.rv_fortune;
      NoTouchRecyclerView rvFortune = ViewBindings.findChildViewById(rootView, id);
      if (rvFortune == null) {
        break missingId;
      }

      id = R.id.rv_horoscope_score;
      NoTouchRecyclerView rvHoroscopeScore = ViewBindings.findChildViewById(rootView, id);
      if (rvHoroscopeScore == null) {
        break missingId;
      }

      id = R.id.tv_horoscope;
      AppCompatTextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      id = R.id.tv_total_luck;
      ExcludeFontPaddingTextView tvTotalLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLuck == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root class throws ClassCastException
      // here even after every child lookup succeeds.
      return new CalendarHoroscopeView2Binding((LinearLayout) rootView, horoscopeContent,
          ivChangeConstellation, ivConstellation, rlInfoArea, rvCalendarHoroscopeArea, rvFortune,
          rvHoroscopeScore, tvHoroscope, tvTotalLuck);
    }
    // Converts the numeric id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
