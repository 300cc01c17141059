/*
 * Binds the calendar_horoscope_view layout, a FrameLayout root with a RecyclerView, two
 * RelativeLayouts, an ImageView, a TextView and an AppCompatTextView. inflate creates the tree and
 * passes it to bind. bind resolves the six children by id and returns a binding only when all are
 * present. Several ids, such as horoscope_content, rl_info_area and tv_horoscope, are also bound
 * by the view2 binding, but here the first two are RelativeLayouts, not LinearLayouts.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarHoroscopeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView calendarHoroscopeArea;

  /**
   * Typed as RelativeLayout in this layout; the same id is bound as a LinearLayout elsewhere, so
   * the type depends on which layout was inflated.
   */
  @NonNull
  public final RelativeLayout horoscopeContent;

  @NonNull
  public final TextView horoscopeInterpretation;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final RelativeLayout rlInfoArea;

  @NonNull
  public final AppCompatTextView tvHoroscope;

  private CalendarHoroscopeViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView calendarHoroscopeArea, @NonNull RelativeLayout horoscopeContent,
      @NonNull TextView horoscopeInterpretation, @NonNull ImageView imgNext,
      @NonNull RelativeLayout rlInfoArea, @NonNull AppCompatTextView tvHoroscope) {
    this.rootView = rootView;
    this.calendarHoroscopeArea = calendarHoroscopeArea;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeInterpretation = horoscopeInterpretation;
    this.imgNext = imgNext;
    this.rlInfoArea = rlInfoArea;
    this.tvHoroscope = tvHoroscope;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the layout is attached below only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_horoscope_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHoroscopeViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.calendar_horoscope_area;
      RecyclerView calendarHoroscopeArea = ViewBindings.findChildViewById(rootView, id);
      if (calendarHoroscopeArea == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      RelativeLayout horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_interpretation;
      TextView horoscopeInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeInterpretation == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.rl_info_area;
      RelativeLayout rlInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoArea == null) {
        break missingId;
      }

      id = R.id.tv_horoscope;
      // Cast on assignment means a plain TextView with the id tv_horoscope would throw
      // ClassCastException, since the field expects AppCompatTextView.
      AppCompatTextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, regardless of whether all
      // children were found.
      return new CalendarHoroscopeViewBinding((FrameLayout) rootView, calendarHoroscopeArea,
          horoscopeContent, horoscopeInterpretation, imgNext, rlInfoArea, tvHoroscope);
    }
    // Turns the failing id into its resource name; only the first missing view in lookup order
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
