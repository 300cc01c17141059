/*
 * Holds typed references to the views of the dialog_item_voice layout: an image view, two text
 * views and the LinearLayout root. Either inflate method creates the view tree and hands it to
 * bind. bind casts the root, then looks up each child by id in order. It throws a
 * NullPointerException naming the first id that is absent, so a binding only exists when every
 * view is present.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class DialogItemVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child. llContent and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatImageView tvImg;

  @NonNull
  public final AppCompatTextView tvVoice;

  @NonNull
  public final AppCompatTextView tvVoiceContent;

  private DialogItemVoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull AppCompatImageView tvImg, @NonNull AppCompatTextView tvVoice,
      @NonNull AppCompatTextView tvVoiceContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvImg = tvImg;
    this.tvVoice = tvVoice;
    this.tvVoiceContent = tvVoiceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the view is added to parent afterwards only when
   * attachToParent is true. In that case parent must not be null. When given, parent only supplies
   * layout params.
   */
  @NonNull
  public static DialogItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      // The cast comes first. A root of another type throws ClassCastException before any child
      // lookup is tried.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_img;
      AppCompatImageView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      AppCompatTextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_content;
      AppCompatTextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      return new DialogItemVoiceBinding((LinearLayout) rootView, llContent, tvImg, tvVoice,
          tvVoiceContent);
    }
    // Example: with tv_img and tv_voice present but tv_voice_content absent, id holds
    // R.id.tv_voice_content. Its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
