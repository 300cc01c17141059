/*
 * Wraps one inflated preview item, whose root is a RelativeLayout, and holds direct references to
 * its background and front images, the anniversary block and four text views. Callers either
 * inflate the layout through an inflate overload, which ends in bind, or pass an already inflated
 * root straight to bind. bind resolves every child once, so later code reads the public fields
 * instead of repeating view lookups. If an expected child is absent, bind throws rather than
 * returning a partly filled object.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.ProportionImageView;

public final class ItemPreviewBirthdayAndAnniversaryBinding implements ViewBinding {
  /**
   * Same object that container refers to, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProportionImageView ivBg;

  @NonNull
  public final ProportionImageView ivFront;

  @NonNull
  public final LinearLayout llAnniversary;

  @NonNull
  public final TextView tvAnniversaryDescribe;

  @NonNull
  public final TextView tvAnniversaryName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemPreviewBirthdayAndAnniversaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ProportionImageView ivBg,
      @NonNull ProportionImageView ivFront, @NonNull LinearLayout llAnniversary,
      @NonNull TextView tvAnniversaryDescribe, @NonNull TextView tvAnniversaryName,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
    this.ivFront = ivFront;
    this.llAnniversary = llAnniversary;
    this.tvAnniversaryDescribe = tvAnniversaryDescribe;
    this.tvAnniversaryName = tvAnniversaryName;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBirthdayAndAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_preview_birthday_and_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBirthdayAndAnniversaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the container, so no lookup is needed. A root that is not a
      // RelativeLayout fails here with a ClassCastException, before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still holds the identifier of
      // the child that was not found.
      id = R.id.iv_bg;
      ProportionImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ProportionImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ll_anniversary;
      LinearLayout llAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (llAnniversary == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_describe;
      TextView tvAnniversaryDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryDescribe == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_name;
      TextView tvAnniversaryName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPreviewBirthdayAndAnniversaryBinding((RelativeLayout) rootView, container,
          ivBg, ivFront, llAnniversary, tvAnniversaryDescribe, tvAnniversaryName, tvDate, tvName);
    }
    // Reached only through a break. For example, if tv_date is missing, id equals R.id.tv_date and
    // the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
