/*
 * Binds the calendar_item_horoscope_score layout, a FrameLayout root containing one ImageView. The
 * inflate overloads inflate and hand the root to bind. bind does a single id lookup and returns
 * the binding or throws naming horoscope_score_img.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarItemHoroscopeScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null on a returned binding, since bind throws instead of constructing one without
   * it.
   */
  @NonNull
  public final ImageView horoscopeScoreImg;

  private CalendarItemHoroscopeScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView horoscopeScoreImg) {
    this.rootView = rootView;
    this.horoscopeScoreImg = horoscopeScoreImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHoroscopeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHoroscopeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually keeps attachment in one place; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_item_horoscope_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHoroscopeScoreBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      // The only required child, so horoscope_score_img is the only name the error can contain.
      id = R.id.horoscope_score_img;
      ImageView horoscopeScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeScoreImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new CalendarItemHoroscopeScoreBinding((FrameLayout) rootView, horoscopeScoreImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
