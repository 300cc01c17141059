/*
 * Binds the calendar popup menu, a LinearLayout root with four TextViews: calendar calc, festival,
 * holiday and jump-to. inflate builds the tree and passes it to bind, which resolves each child
 * once. A returned instance lets callers reach every entry directly, and any missing entry stops
 * construction with an exception naming its ID.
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

public final class PopupCalendarMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCalendarCalc;

    @NonNull
    public final TextView tvFestival;

    @NonNull
    public final TextView tvHoliday;

    @NonNull
    public final TextView tvJumpTo;

    private PopupCalendarMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCalendarCalc, @NonNull TextView tvFestival,
            @NonNull TextView tvHoliday, @NonNull TextView tvJumpTo) {
        this.rootView = rootView;
        this.tvCalendarCalc = tvCalendarCalc;
        this.tvFestival = tvFestival;
        this.tvHoliday = tvHoliday;
        this.tvJumpTo = tvJumpTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCalendarMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCalendarMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated LinearLayout as the return value; when attachToParent is true,
        // parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.popup_calendar_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCalendarMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // Checks run tv_calendar_calc, tv_festival, tv_holiday, tv_jump_to. For example, if only
        // tv_holiday is missing, two lookups succeed, the third breaks, and tv_jump_to is never
        // searched.
        missingId: {
            id = R.id.tv_calendar_calc;
            TextView tvCalendarCalc = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarCalc == null) {
                break missingId;
            }

            id = R.id.tv_festival;
            TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
            if (tvFestival == null) {
                break missingId;
            }

            id = R.id.tv_holiday;
            TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
            if (tvHoliday == null) {
                break missingId;
            }

            id = R.id.tv_jump_to;
            TextView tvJumpTo = ViewBindings.findChildViewById(rootView, id);
            if (tvJumpTo == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires a LinearLayout root,
            // or ClassCastException is raised here.
            return new PopupCalendarMenuBinding((LinearLayout) rootView, tvCalendarCalc, tvFestival,
                tvHoliday, tvJumpTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
