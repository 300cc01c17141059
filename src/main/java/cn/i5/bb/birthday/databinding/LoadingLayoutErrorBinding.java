/*
 * Wraps the error layout, a LinearLayout root holding one ImageView and two TextViews, so callers
 * reach those children through final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves every child once and throws if any is absent, so a returned instance
 * never has a null field.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class LoadingLayoutErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView errorText2;

    private LoadingLayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
            @NonNull TextView errorText, @NonNull TextView errorText2) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.errorText2 = errorText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which is
        // the view bind expects, while a non-null parent still supplies layout params. Attaching
        // is then done by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout._loading_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutErrorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // A break skips the return and falls through to the throw. The checks run in field order,
        // so if both text views are absent the message names error_text rather than error_text2.
        missingId: {
            id = R.id.error_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.error_text2;
            TextView errorText2 = ViewBindings.findChildViewById(rootView, id);
            if (errorText2 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new LoadingLayoutErrorBinding((LinearLayout) rootView, errorImage, errorText,
                errorText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
