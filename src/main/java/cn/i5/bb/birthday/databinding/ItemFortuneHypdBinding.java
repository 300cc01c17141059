/*
 * Binds the views of the item_fortune_hypd layout to final fields, so callers reach its text
 * inputs and labels without repeated lookups. inflate loads the layout and hands the root to bind.
 * bind checks eight child ids one after another and stops at the first one it cannot find,
 * throwing with that id's resource name; otherwise it passes every view to the private
 * constructor. No state changes once an instance exists.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ItemFortuneHypdBinding implements ViewBinding {
  /**
   * This is the layout root: bind casts it and never looks it up by id, unlike every other field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFemale;

  @NonNull
  public final EditText etMale;

  @NonNull
  public final LinearLayout llFemaleBirthday;

  @NonNull
  public final LinearLayout llMaleBirthday;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFemaleBornTime;

  @NonNull
  public final TextView tvMaleBornTime;

  @NonNull
  public final TextView tvVisitCount;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected a
   * null for each child argument.
   */
  private ItemFortuneHypdBinding(@NonNull LinearLayout rootView, @NonNull EditText etFemale,
      @NonNull EditText etMale, @NonNull LinearLayout llFemaleBirthday,
      @NonNull LinearLayout llMaleBirthday, @NonNull TextView tvCommit,
      @NonNull TextView tvFemaleBornTime, @NonNull TextView tvMaleBornTime,
      @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.etFemale = etFemale;
    this.etMale = etMale;
    this.llFemaleBirthday = llFemaleBirthday;
    this.llMaleBirthday = llMaleBirthday;
    this.tvCommit = tvCommit;
    this.tvFemaleBornTime = tvFemaleBornTime;
    this.tvMaleBornTime = tvMaleBornTime;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortuneHypdBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false: the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortuneHypdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root; attaching is done separately
    // below, so bind always receives that root. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fortune_hypd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortuneHypdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. On the first null the block is left with id still set to
      // that view's id, and the remaining views are not searched.
      id = R.id.et_female;
      EditText etFemale = ViewBindings.findChildViewById(rootView, id);
      if (etFemale == null) {
        break missingId;
      }

      id = R.id.et_male;
      EditText etMale = ViewBindings.findChildViewById(rootView, id);
      if (etMale == null) {
        break missingId;
      }

      id = R.id.ll_female_birthday;
      LinearLayout llFemaleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llFemaleBirthday == null) {
        break missingId;
      }

      id = R.id.ll_male_birthday;
      LinearLayout llMaleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llMaleBirthday == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_female_born_time;
      TextView tvFemaleBornTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleBornTime == null) {
        break missingId;
      }

      id = R.id.tv_male_born_time;
      TextView tvMaleBornTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleBornTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // The root is cast here without a check, so a top-level view that is not a LinearLayout
      // throws ClassCastException, and only after all eight children were found.
      return new ItemFortuneHypdBinding((LinearLayout) rootView, etFemale, etMale,
          llFemaleBirthday, llMaleBirthday, tvCommit, tvFemaleBornTime, tvMaleBornTime,
          tvVisitCount);
    }
    // This is reached only through a break. getResourceName turns the stored id into its full
    // resource name for the NullPointerException message; for example, a missing tv_commit is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
