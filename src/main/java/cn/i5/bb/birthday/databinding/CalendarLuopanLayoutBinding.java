/*
 * Binds the calendar_luopan_layout layout, whose root is a RelativeLayout, to a single
 * SquareImageView child. The inflate overloads inflate the layout and pass the root to bind. bind
 * performs one lookup and either returns the binding or throws naming iv_zhizhen.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.SquareImageView;

public final class CalendarLuopanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView ivZhizhen;

  private CalendarLuopanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView ivZhizhen) {
    this.rootView = rootView;
    this.ivZhizhen = ivZhizhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLuopanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLuopanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_luopan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLuopanLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_zhizhen;
      // The generic lookup casts to SquareImageView on assignment, so a view with this id but of
      // another class throws ClassCastException.
      SquareImageView ivZhizhen = ViewBindings.findChildViewById(rootView, id);
      if (ivZhizhen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the child lookup has already succeeded by
      // this point.
      return new CalendarLuopanLayoutBinding((RelativeLayout) rootView, ivZhizhen);
    }
    // getResourceName turns the id into package:id/iv_zhizhen form and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
