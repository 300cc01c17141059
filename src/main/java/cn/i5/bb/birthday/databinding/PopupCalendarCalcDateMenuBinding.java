/*
 * Binds the popup with two TextViews, tv_go_after and tv_go_before, under a LinearLayout root.
 * Callers get an instance from inflate, which creates the tree and delegates to bind, or from bind
 * on a view already inflated. Either way both fields are non-null once the instance exists.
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

public final class PopupCalendarCalcDateMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGoAfter;

    @NonNull
    public final TextView tvGoBefore;

    private PopupCalendarCalcDateMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGoAfter, @NonNull TextView tvGoBefore) {
        this.rootView = rootView;
        this.tvGoAfter = tvGoAfter;
        this.tvGoBefore = tvGoBefore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCalendarCalcDateMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCalendarCalcDateMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the LinearLayout root is returned; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.popup_calendar_calc_date_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCalendarCalcDateMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // tv_go_after is checked before tv_go_before, so a layout lacking both reports
        // tv_go_after, and one lacking only tv_go_before passes the first check and reports the
        // second.
        missingId: {
            id = R.id.tv_go_after;
            TextView tvGoAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvGoAfter == null) {
                break missingId;
            }

            id = R.id.tv_go_before;
            TextView tvGoBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBefore == null) {
                break missingId;
            }

            return new PopupCalendarCalcDateMenuBinding((LinearLayout) rootView, tvGoAfter,
                tvGoBefore);
        }
        // Only the failure path resolves the resource name, turning the numeric ID into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
