/*
 * Gives typed access to the avatar image views, the avatar frame and the text views of the
 * birthday_task2_widget layout. inflate builds the view tree and hands it to bind, which checks
 * each required id in order and builds the instance only when every view was found. The root is
 * held twice, as the private rootView and the public rootWidget, and both refer to the same
 * RelativeLayout.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class BirthdayTask2WidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarBg;

    /**
     * The view with id iv_avatar_fl must be a FrameLayout, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout ivAvatarFl;

    /**
     * Same object as rootView and getRoot(); it is not a child view found by id.
     */
    @NonNull
    public final RelativeLayout rootWidget;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLunarDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvYh;

    /**
     * Reached only from bind, after all ten views have passed their null checks.
     */
    private BirthdayTask2WidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivAvatarBg, @NonNull FrameLayout ivAvatarFl,
            @NonNull RelativeLayout rootWidget, @NonNull TextView tvAge, @NonNull TextView tvDate,
            @NonNull TextView tvEmpty, @NonNull TextView tvLunarDate, @NonNull TextView tvName,
            @NonNull TextView tvYh) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBg = ivAvatarBg;
        this.ivAvatarFl = ivAvatarFl;
        this.rootWidget = rootWidget;
        this.tvAge = tvAge;
        this.tvDate = tvDate;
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
    public static BirthdayTask2WidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthdayTask2WidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done below only when asked. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.birthday_task2_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_avatar, iv_avatar_bg and iv_avatar_fl, casts the root, then looks up the six
     * text views. The first lookup that returns null stops the process.
     */
    @NonNull
    public static BirthdayTask2WidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_bg;
            ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar_fl;
            FrameLayout ivAvatarFl = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFl == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. A wrong root type fails here with a
            // ClassCastException after the three image lookups, not with the missing-view message.
            RelativeLayout rootWidget = (RelativeLayout) rootView;

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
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

            return new BirthdayTask2WidgetBinding((RelativeLayout) rootView, ivAvatar, ivAvatarBg,
                    ivAvatarFl, rootWidget, tvAge, tvDate, tvEmpty, tvLunarDate, tvName, tvYh);
        }
        // id still holds the failing lookup's id. For example, if tv_yh alone is missing, every
        // earlier check passes, and the message names the tv_yh resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
