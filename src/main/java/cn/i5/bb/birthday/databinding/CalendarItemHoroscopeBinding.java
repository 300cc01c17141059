/*
 * Binds the calendar_item_horoscope layout, a LinearLayout root, to three TextViews and one
 * RecyclerView. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * children in a fixed order, stopping at the first absent id. A returned binding therefore has all
 * four public fields set, and otherwise a NullPointerException names the missing view.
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

public final class CalendarItemHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView horoscopeDesc;

  @NonNull
  public final RecyclerView horoscopeScore;

  @NonNull
  public final TextView horoscopeTitle;

  @NonNull
  public final TextView horoscopeTitle2;

  private CalendarItemHoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView horoscopeDesc, @NonNull RecyclerView horoscopeScore,
      @NonNull TextView horoscopeTitle, @NonNull TextView horoscopeTitle2) {
    this.rootView = rootView;
    this.horoscopeDesc = horoscopeDesc;
    this.horoscopeScore = horoscopeScore;
    this.horoscopeTitle = horoscopeTitle;
    this.horoscopeTitle2 = horoscopeTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.calendar_item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemHoroscopeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Lookups run horoscope_desc, horoscope_score, horoscope_title, horoscope_title2. For example,
    // if horoscope_desc is present but horoscope_score and horoscope_title2 are missing, the error
    // names horoscope_score.
    missingId: {
      id = R.id.horoscope_desc;
      TextView horoscopeDesc = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDesc == null) {
        break missingId;
      }

      id = R.id.horoscope_score;
      // A view with this id that is not a RecyclerView throws ClassCastException at the generic
      // assignment instead of being treated as missing.
      RecyclerView horoscopeScore = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeScore == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      TextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.horoscope_title2;
      TextView horoscopeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found.
      return new CalendarItemHoroscopeBinding((LinearLayout) rootView, horoscopeDesc,
          horoscopeScore, horoscopeTitle, horoscopeTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
