/*
 * Binds the calendar_hour_gz_layout layout, a RelativeLayout root with one LinearLayout child
 * named shichen. inflate builds the tree and delegates to bind. bind either returns the binding or
 * throws naming the missing id.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class CalendarHourGzLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shichen;

  private CalendarHourGzLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shichen) {
    this.rootView = rootView;
    this.shichen = shichen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHourGzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHourGzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.calendar_hour_gz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHourGzLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, id still holds its value for the exception
      // message.
      id = R.id.shichen;
      LinearLayout shichen = ViewBindings.findChildViewById(rootView, id);
      if (shichen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new CalendarHourGzLayoutBinding((RelativeLayout) rootView, shichen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
