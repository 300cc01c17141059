/*
 * Binds the calendar_item2_horoscope layout, whose root is a LinearLayout, to typed references for
 * its RecyclerView and TextView children. Both inflate overloads lead into bind, which looks up
 * each child once by id. Callers therefore get either a binding with every field set or an
 * exception naming the first view that could not be found.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarItem2HoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horoscopeScore;

  @NonNull
  public final TextView horoscopeTitle;

  private CalendarItem2HoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horoscopeScore, @NonNull TextView horoscopeTitle) {
    this.rootView = rootView;
    this.horoscopeScore = horoscopeScore;
    this.horoscopeTitle = horoscopeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItem2HoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItem2HoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // for the root. Attaching is done by hand below, which means passing attachToParent true also
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_item2_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItem2HoroscopeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // The lookups run in a fixed order, so if both children are absent the message names
    // horoscope_score, not horoscope_title.
    missingId: {
      id = R.id.horoscope_score;
      RecyclerView horoscopeScore = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeScore == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      TextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CalendarItem2HoroscopeBinding((LinearLayout) rootView, horoscopeScore,
          horoscopeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
