/*
 * Binds the item_fortune_other layout to final fields: a name input, three LinearLayout sections,
 * a radio group with two buttons, and three text labels. inflate loads the layout and passes the
 * root to bind. bind looks up each child id in turn and either constructs the holder or throws
 * with the first missing id's name. Callers read the fields directly, and getRoot gives the view
 * to place on screen.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ItemFortuneOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * The group and its two buttons are separate fields. bind finds the buttons by searching the
   * whole tree, not through the group, so a layout where the buttons sit outside the group would
   * still bind.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvBornTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvVisitCount;

  /**
   * The constructor is private and only called from bind, after every argument has been checked
   * for null.
   */
  private ItemFortuneOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull TextView tvBornTime, @NonNull TextView tvCommit, @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvBornTime = tvBornTime;
    this.tvCommit = tvCommit;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortuneOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortuneOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, because the false flag makes inflate
    // return the item's own root. A caller that asks to attach must supply a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fortune_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortuneOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ten ids are checked in alphabetical order of their names, so ll_three is checked
      // before ll_two. When several views are missing, only the alphabetically first is reported.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      // Each step writes id before calling findChildViewById, so after a break, id identifies
      // exactly the view that came back null.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tv_born_time;
      TextView tvBornTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBornTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check. Any other root type causes
      // ClassCastException here, even though all children were found.
      return new ItemFortuneOtherBinding((LinearLayout) rootView, etName, llOne, llThree, llTwo,
          radioGroup, rbFemale, rbMale, tvBornTime, tvCommit, tvVisitCount);
    }
    // This is reached only after a break. The numeric id becomes its resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
