/*
 * Binds the check-style popup layout, a LinearLayout root with a content LinearLayout and four
 * TextViews. It looks up the same five ID names as PopupBaseBinding, but against popup_check_base,
 * so each class only fits its own layout. inflate creates the tree and defers to bind, which
 * throws on the first missing child, so every field of a returned instance is non-null.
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

public final class PopupCheckBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPopupContent;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    private PopupCheckBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPopupContent, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.llPopupContent = llPopupContent;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCheckBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCheckBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's LinearLayout root; the optional
        // attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_check_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCheckBaseBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // Lookups run ll_popup_content, tv_four, tv_one, tv_three, tv_two. For example, a layout
        // missing only ll_popup_content fails on the first check, and none of the text views is
        // searched.
        missingId: {
            id = R.id.ll_popup_content;
            LinearLayout llPopupContent = ViewBindings.findChildViewById(rootView, id);
            if (llPopupContent == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; the arguments follow the
            // constructor's parameter order.
            return new PopupCheckBaseBinding((LinearLayout) rootView, llPopupContent, tvFour, tvOne,
                tvThree, tvTwo);
        }
        // id still holds the ID that broke out of the block, so the message names exactly the
        // first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
