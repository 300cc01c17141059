/*
 * Binds the reminder event row: a LinearLayout root holding a divider view, a SwitchButton and two
 * text views. inflate loads the layout and passes the root to bind. bind resolves the four
 * children in order and builds the binding, or throws a NullPointerException naming the first
 * child missing from the layout.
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
import cn.i5.bb.birthday.calendar.SwitchButton;

public final class ItemRemindEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemindName;

  private ItemRemindEventBinding(@NonNull LinearLayout rootView, @NonNull View middleLine,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvName, @NonNull TextView tvRemindName) {
    this.rootView = rootView;
    this.middleLine = middleLine;
    this.switchBtn = switchBtn;
    this.tvName = tvName;
    this.tvRemindName = tvRemindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the root. Attachment
    // happens only through addView when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_remind_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // The lookup's result type comes from the variable, so a view with this id but of another
      // class fails with ClassCastException instead of returning null.
      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind_name;
      TextView tvRemindName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindName == null) {
        break missingId;
      }

      return new ItemRemindEventBinding((LinearLayout) rootView, middleLine, switchBtn, tvName,
          tvRemindName);
    }
    // getResourceName turns the saved id into its full resource name for the message. This line is
    // reached only when one of the checks above broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
