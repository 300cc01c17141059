/*
 * Binds one card page of the viewpage_item_card layout: a RelativeLayout root holding background
 * and front images, an anniversary block with name and description, and date and name texts.
 * inflate creates the view tree and passes it to bind, which resolves all seven children by id
 * before building the binding. If any child is absent, no binding is made and a
 * NullPointerException names the first missing id. Callers then set text and images through the
 * public final fields.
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

public final class ViewpageItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * container is the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Both images use the app's ProportionImageView, so the layout must declare that exact class for
   * these ids.
   */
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

  private ViewpageItemCardBinding(@NonNull RelativeLayout rootView,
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
  public static ViewpageItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens afterwards and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.viewpage_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageItemCardBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a RelativeLayout throws ClassCastException
    // before any child is searched.
    RelativeLayout container = (RelativeLayout) rootView;

    // id holds the view id that was looked up last, for the error message
    int id;
    // Children are searched under the root in this order; the first null breaks out with id set to
    // that child, so a layout lacking tv_date but holding every earlier view reports tv_date.
    missingId: {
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

      // Reached only after all seven lookups succeed; the root is passed both as the root and as
      // container.
      return new ViewpageItemCardBinding((RelativeLayout) rootView, container, ivBg, ivFront,
          llAnniversary, tvAnniversaryDescribe, tvAnniversaryName, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
