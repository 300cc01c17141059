/*
 * Gives typed access to the name row, the task-list container and the text views of the
 * birthday_task3_widget layout. The inflate overloads create the tree and delegate to bind, which
 * checks each required id in turn and throws at the first missing one. The root is exposed both
 * through getRoot and the public rootWidget, and the two are one object.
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

public final class BirthdayTask3WidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llName;

    /**
     * A LinearLayout that holds the list area. Callers can add children to it directly, since this
     * binding keeps no other record of its contents.
     */
    @NonNull
    public final LinearLayout llTaskList;

    /**
     * Alias of the root assigned in bind, and identical to the object getRoot returns.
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
     * Private, and called from bind only once all eight looked-up views are known to be non-null.
     */
    private BirthdayTask3WidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llName, @NonNull LinearLayout llTaskList,
            @NonNull RelativeLayout rootWidget, @NonNull TextView tvDate,
            @NonNull TextView tvDescribe, @NonNull TextView tvEmpty,
            @NonNull TextView tvLunarDate, @NonNull TextView tvName, @NonNull TextView tvYh) {
        this.rootView = rootView;
        this.llName = llName;
        this.llTaskList = llTaskList;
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
    public static BirthdayTask3WidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthdayTask3WidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is built detached so that layout params come from parent. A null parent with
        // attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.birthday_task3_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ll_name, ll_task_list, the root cast, then the six text views. That order
     * decides which problem a broken layout reports first.
     */
    @NonNull
    public static BirthdayTask3WidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_task_list;
            LinearLayout llTaskList = ViewBindings.findChildViewById(rootView, id);
            if (llTaskList == null) {
                break missingId;
            }

            // This cast of the root comes after the two LinearLayout lookups, so a root of the
            // wrong type fails only once those two ids are found.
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

            return new BirthdayTask3WidgetBinding((RelativeLayout) rootView, llName, llTaskList,
                    rootWidget, tvDate, tvDescribe, tvEmpty, tvLunarDate, tvName, tvYh);
        }
        // Example: if ll_task_list is absent, id holds R.id.ll_task_list at the break, and the
        // exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
