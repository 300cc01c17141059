/*
 * Binds the loading layout, whose LinearLayout root has no child views exposed. bind therefore
 * only checks the root for null and casts it, and inflate creates the tree and hands it to bind.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.i5.bb.birthday.R;

public final class LoadingLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LoadingLayoutLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent must be non-null
        // when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout._loading_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutLoadingBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check makes a null root fail with the
        // message "rootView" instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingLayoutLoadingBinding((LinearLayout) rootView);
    }
}
