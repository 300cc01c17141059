/*
 * Binds one row of the birthday_task3_widget_item layout: its root LinearLayout and three text
 * views, which are checked in bind and exposed as final fields.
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

public final class BirthdayTask3WidgetItemBinding implements ViewBinding {
    /**
     * The LinearLayout root of one item. It is returned as is by getRoot, and this class keeps no
     * second alias for it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvYh;

    private BirthdayTask3WidgetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
            @NonNull TextView tvName, @NonNull TextView tvYh) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvName = tvName;
        this.tvYh = tvYh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthdayTask3WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthdayTask3WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller must add getRoot() to its container. With true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.birthday_task3_widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only three ids are checked. The root is cast to LinearLayout only in the return statement,
     * so a root of the wrong type surfaces as a ClassCastException after all three lookups have
     * succeeded.
     */
    @NonNull
    public static BirthdayTask3WidgetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_yh;
            TextView tvYh = ViewBindings.findChildViewById(rootView, id);
            if (tvYh == null) {
                break missingId;
            }

            return new BirthdayTask3WidgetItemBinding((LinearLayout) rootView, tvDay, tvName, tvYh);
        }
        // Example: a layout without tv_name passes the tv_day check, breaks with id set to
        // R.id.tv_name, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
