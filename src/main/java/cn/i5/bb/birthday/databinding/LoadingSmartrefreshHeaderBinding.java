/*
 * Binds the refresh-header layout, whose RelativeLayout root holds the app's SmartRefreshView and
 * a TextView. inflate builds the tree and defers to bind, which looks up both children by ID and
 * stores them in final fields. A missing child stops construction with an exception naming it.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.view.refresh.SmartRefreshView;

public final class LoadingSmartrefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SmartRefreshView smartrefreshview;

    @NonNull
    public final TextView tvHead;

    private LoadingSmartrefreshHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull SmartRefreshView smartrefreshview, @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.smartrefreshview = smartrefreshview;
        this.tvHead = tvHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingSmartrefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingSmartrefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the header's own root because attachToRoot is false; the optional
        // attach happens afterwards, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.loading_smartrefresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingSmartrefreshHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // Lookups go smartrefreshview first, then tv_head. For example, a layout lacking only
        // tv_head passes the first check, breaks at the second, and reports tv_head.
        missingId: {
            id = R.id.smartrefreshview;
            SmartRefreshView smartrefreshview = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshview == null) {
                break missingId;
            }

            id = R.id.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout with a different root type fails here
            // with ClassCastException.
            return new LoadingSmartrefreshHeaderBinding((RelativeLayout) rootView, smartrefreshview,
                tvHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
