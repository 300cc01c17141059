/*
 * Binds the item_greetings_right layout: a content LinearLayout and two text views under a
 * LinearLayout root. inflate loads the layout and passes its root to bind. bind finds ll_content,
 * tv_bottom and tv_content in that order, then builds the holder; if any is missing, it throws a
 * NullPointerException naming the first one.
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

public final class ItemGreetingsRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike llTitle in the left-hand item, this is a child found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  /**
   * The constructor is private; bind is the only caller and has already ensured that none of the
   * three children is null.
   */
  private ItemGreetingsRightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvBottom, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingsRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, and the optional addView
    // below does the attaching. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_greetings_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingsRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so if tv_bottom is missing, id holds tv_bottom's id
      // and tv_content is never searched.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemGreetingsRightBinding((LinearLayout) rootView, llContent, tvBottom,
          tvContent);
    }
    // This is reached only through a break; the stored id is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
