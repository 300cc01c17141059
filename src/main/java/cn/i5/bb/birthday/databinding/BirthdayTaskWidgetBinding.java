/*
 * Gives typed access to the name row and text views of the birthday_task_widget layout. The
 * inflate overloads create the tree and pass it to bind, which looks up each required id in order
 * and builds the instance only if all of them are present. getRoot and the public rootWidget
 * return the same RelativeLayout.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class BirthdayTaskWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llName;

    /**
     * The root itself, assigned from the view passed to bind, and the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootWidget;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLunarDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvYh;

    /**
     * Called only from bind, after all seven looked-up views have passed their null checks.
     */
    private BirthdayTaskWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llName, @NonNull RelativeLayout rootWidget,
            @NonNull TextView tvDate, @NonNull TextView tvDescribe, @NonNull TextView tvEmpty,
            @NonNull TextView tvLunarDate, @NonNull TextView tvName, @NonNull TextView tvYh) {
        this.rootView = rootView;
        this.llName = llName;
        this.rootWidget = rootWidget;
        this.tvDate = tvDate;
        this.tvDescribe = tvDescribe;
        this.tvEmpty = tvEmpty;
        this.tvLunarDate = tvLunarDate;
        this.tvName = tvName;
        this.tvYh = tvYh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthdayTaskWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthdayTaskWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added to parent only on request, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.birthday_task_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ll_name first, then casts the root, then checks the six text views. It throws at the
     * first failure and never returns a partial binding.
     */
    @NonNull
    public static BirthdayTaskWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. If ll_name exists but the root type differs, this
            // throws a ClassCastException instead of reporting a missing view.
            RelativeLayout rootWidget = (RelativeLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_lunar_date;
            TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarDate == null) {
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

            return new BirthdayTaskWidgetBinding((RelativeLayout) rootView, llName, rootWidget,
                    tvDate, tvDescribe, tvEmpty, tvLunarDate, tvName, tvYh);
        }
        // id identifies the view that was not found. For example, if tv_lunar_date is missing, the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
