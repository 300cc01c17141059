/*
 * Binds the refresh-footer layout, a RelativeLayout root with a ProgressBar and a TextView exposed
 * as final fields. Callers get an instance from inflate, which creates the tree and delegates to
 * bind, or they call bind directly on a view they already inflated. Either way every field is
 * non-null, or an exception is thrown before an instance exists.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class LoadingSmartrefreshFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar smartrefreshviewFooter;

    @NonNull
    public final TextView tvFooter;

    private LoadingSmartrefreshFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar smartrefreshviewFooter, @NonNull TextView tvFooter) {
        this.rootView = rootView;
        this.smartrefreshviewFooter = smartrefreshviewFooter;
        this.tvFooter = tvFooter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingSmartrefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingSmartrefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflated root as the return value; attaching is done below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.loading_smartrefresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingSmartrefreshFooterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // The ProgressBar is checked before the TextView, so if both are absent the exception
        // names smartrefreshview_footer.
        missingId: {
            id = R.id.smartrefreshview_footer;
            ProgressBar smartrefreshviewFooter = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshviewFooter == null) {
                break missingId;
            }

            id = R.id.tv_footer;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }

            return new LoadingSmartrefreshFooterBinding((RelativeLayout) rootView,
                smartrefreshviewFooter, tvFooter);
        }
        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable; it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
