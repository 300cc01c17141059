/*
 * Holds typed references into the feedback screen's view tree: a submit button, two text inputs,
 * an image list, tip labels and a nested title-bar binding. Both inflate overloads load
 * R.layout.activity_feedback and end in bind. bind finds each required child by id and either
 * returns a filled instance or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot; bind fills it with the same object it stores
   * in rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtContactWay;

  @NonNull
  public final EditText edtContent;

  /**
   * Not a plain view but a nested binding built over the child with id layout, so its own fields
   * reach the title bar's views.
   */
  @NonNull
  public final ViewTitleSimpleBinding layout;

  /**
   * Same instance as root; bind gets it by casting the passed view rather than by searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvMaxPicTips;

  @NonNull
  public final TextView txtConnect;

  private ActivityFeedbackBinding(@NonNull LinearLayout root, @NonNull TextView btnSubmit,
      @NonNull EditText edtContactWay, @NonNull EditText edtContent,
      @NonNull ViewTitleSimpleBinding layout, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TextView tvMaxLength, @NonNull TextView tvMaxPicTips,
      @NonNull TextView txtConnect) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.edtContactWay = edtContactWay;
    this.edtContent = edtContent;
    this.layout = layout;
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvMaxLength = tvMaxLength;
    this.tvMaxPicTips = tvMaxPicTips;
    this.txtConnect = txtConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, while attaching happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_contact_way;
      EditText edtContactWay = ViewBindings.findChildViewById(rootView, id);
      if (edtContactWay == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The found child is handed to the title bar's own bind, and the resulting binding is what
      // the layout field holds.
      ViewTitleSimpleBinding binding_layout = ViewTitleSimpleBinding.bind(layout);

      // The root itself must be a LinearLayout; any other type fails this cast with
      // ClassCastException rather than the missing-view exception.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_max_pic_tips;
      TextView tvMaxPicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPicTips == null) {
        break missingId;
      }

      id = R.id.txt_connect;
      TextView txtConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, edtContactWay,
          edtContent, binding_layout, rootView_, rvImage, tvMaxLength, tvMaxPicTips, txtConnect);
    }
    // Reached only through a break, so id still holds the failed lookup; a missing tv_max_length,
    // for example, yields a message ending with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
