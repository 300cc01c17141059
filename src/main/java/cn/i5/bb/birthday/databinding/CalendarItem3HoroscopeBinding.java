/*
 * Binds the calendar_item3_horoscope layout, with a LinearLayout root, to its two TextView
 * children. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * horoscopeDesc and then horoscopeTitle2 by id and throws if either is absent, so a returned
 * binding never holds a null field.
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

public final class CalendarItem3HoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView horoscopeDesc;

  @NonNull
  public final TextView horoscopeTitle2;

  private CalendarItem3HoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView horoscopeDesc, @NonNull TextView horoscopeTitle2) {
    this.rootView = rootView;
    this.horoscopeDesc = horoscopeDesc;
    this.horoscopeTitle2 = horoscopeTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItem3HoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params from,
    // so whoever adds the root later must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItem3HoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to the parent
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.calendar_item3_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItem3HoroscopeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // horoscope_desc is checked first, so when both views are missing the error reports
    // horoscope_desc.
    missingId: {
      id = R.id.horoscope_desc;
      TextView horoscopeDesc = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeDesc == null) {
        break missingId;
      }

      id = R.id.horoscope_title2;
      TextView horoscopeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle2 == null) {
        break missingId;
      }

      return new CalendarItem3HoroscopeBinding((LinearLayout) rootView, horoscopeDesc,
          horoscopeTitle2);
    }
    // getResourceName yields the full package:type/entry form, for example
    // <package>:id/horoscope_title2, and it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
