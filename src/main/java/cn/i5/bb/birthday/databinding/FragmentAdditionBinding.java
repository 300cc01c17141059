/*
 * Binds layout fragment_addition, a ConstraintLayout root with one text view, text_addition.
 * inflate builds the tree, and bind finds the text view and returns it with the root.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class FragmentAdditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textAddition;

  private FragmentAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textAddition) {
    this.rootView = rootView;
    this.textAddition = textAddition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked for, is the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.text_addition;
      TextView textAddition = ViewBindings.findChildViewById(rootView, id);
      if (textAddition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class fails this cast with ClassCastException
      // even though text_addition was found.
      return new FragmentAdditionBinding((ConstraintLayout) rootView, textAddition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
