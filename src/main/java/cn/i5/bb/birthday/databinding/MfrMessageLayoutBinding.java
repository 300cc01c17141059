/*
 * Binds the message layout, whose ConstraintLayout root has no child views exposed. bind only
 * null-checks and casts the root, and inflate builds the tree and passes it to bind.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

public final class MfrMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MfrMessageLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MfrMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MfrMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; when attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.mfr_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MfrMessageLayoutBinding bind(@NonNull View rootView) {
        // Annotations do not stop a null at runtime, so a null root is rejected here with the
        // message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MfrMessageLayoutBinding((ConstraintLayout) rootView);
    }
}
