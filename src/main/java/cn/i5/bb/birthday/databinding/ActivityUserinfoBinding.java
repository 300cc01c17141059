/*
 * Holds typed references to the image views, text views and row layouts of the activity_userinfo
 * layout, so callers reach them without repeated id lookups. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and throws at the first one
 * it cannot find, so a returned instance has every field set. All fields are final and set once in
 * the private constructor, so each instance describes one inflated view tree.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

public final class ActivityUserinfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same LinearLayout object as the public rootView field,
     * because bind passes the one root view in both positions.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final ImageView ivBirthday;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivNickname;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivSign;

    /**
     * Public alias of the root. bind assigns it from rootView2, which is the same object as
     * rootView_, so a change made through either reference shows in both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view with id tv_exit must be of
     * that class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvExit;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView userBirthday;

    @NonNull
    public final RelativeLayout userBirthdayLayout;

    @NonNull
    public final TextView userLocation;

    @NonNull
    public final RelativeLayout userLocationLayout;

    @NonNull
    public final TextView userNickName;

    @NonNull
    public final RelativeLayout userNickNameLayout;

    @NonNull
    public final TextView userSex;

    @NonNull
    public final RelativeLayout userSexLayout;

    @NonNull
    public final TextView userSign;

    @NonNull
    public final RelativeLayout userSignLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The first and eighth parameters always receive the same root object.
     */
    private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvator,
            @NonNull ImageView ivBirthday, @NonNull ImageView ivLocation,
            @NonNull ImageView ivNickname, @NonNull ImageView ivSex, @NonNull ImageView ivSign,
            @NonNull LinearLayout rootView2, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull AppCompatTextView tvExit, @NonNull TextView tvSign,
            @NonNull TextView userBirthday, @NonNull RelativeLayout userBirthdayLayout,
            @NonNull TextView userLocation, @NonNull RelativeLayout userLocationLayout,
            @NonNull TextView userNickName, @NonNull RelativeLayout userNickNameLayout,
            @NonNull TextView userSex, @NonNull RelativeLayout userSexLayout,
            @NonNull TextView userSign, @NonNull RelativeLayout userSignLayout) {
        this.rootView_ = rootView;
        this.ivAvator = ivAvator;
        this.ivBirthday = ivBirthday;
        this.ivLocation = ivLocation;
        this.ivNickname = ivNickname;
        this.ivSex = ivSex;
        this.ivSign = ivSign;
        this.rootView = rootView2;
        this.text1 = text1;
        this.text2 = text2;
        this.tvExit = tvExit;
        this.tvSign = tvSign;
        this.userBirthday = userBirthday;
        this.userBirthdayLayout = userBirthdayLayout;
        this.userLocation = userLocation;
        this.userLocationLayout = userLocationLayout;
        this.userNickName = userNickName;
        this.userNickNameLayout = userNickNameLayout;
        this.userSex = userSex;
        this.userSexLayout = userSexLayout;
        this.userSign = userSign;
        this.userSignLayout = userSignLayout;
    }

    /**
     * Returns the view that was passed to bind, for use with setContentView or for adding to a
     * container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and is not attached. The
     * caller must place it, for example with setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the new tree detached.
        View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
        // The root is added by hand only here, so parent must be non-null whenever attachToParent
        // is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout that lacks a required id
        // fails even after it has been added to parent.
        return bind(root);
    }

    /**
     * Reports only the first missing id in lookup order. If a layout lacks several ids, the caller
     * sees them one at a time as each is fixed.
     */
    @NonNull
    public static ActivityUserinfoBinding bind(@NonNull View rootView) {
        // Each step sets this before it searches, so after a break it holds exactly the id whose
        // view was not found.
        int id;
        // A break jumps past the block to the error code, and success returns from inside the
        // block, so the throw runs only on failure.
        missingId: {
            id = R.id.iv_avator;
            // findChildViewById returns null rather than throwing when no view matches, and the
            // null checks depend on that.
            ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_birthday;
            ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthday == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_nickname;
            ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
            if (ivNickname == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            // This casts the root itself and does no lookup. If the root is not a LinearLayout, it
            // throws a ClassCastException here, before the remaining ids are checked, instead of
            // the missing-view error.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.user_birthday;
            TextView userBirthday = ViewBindings.findChildViewById(rootView, id);
            if (userBirthday == null) {
                break missingId;
            }

            id = R.id.user_birthday_layout;
            RelativeLayout userBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (userBirthdayLayout == null) {
                break missingId;
            }

            id = R.id.user_location;
            TextView userLocation = ViewBindings.findChildViewById(rootView, id);
            if (userLocation == null) {
                break missingId;
            }

            id = R.id.user_location_layout;
            RelativeLayout userLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLocationLayout == null) {
                break missingId;
            }

            id = R.id.user_nickName;
            TextView userNickName = ViewBindings.findChildViewById(rootView, id);
            if (userNickName == null) {
                break missingId;
            }

            id = R.id.user_nickName_layout;
            RelativeLayout userNickNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (userNickNameLayout == null) {
                break missingId;
            }

            id = R.id.user_sex;
            TextView userSex = ViewBindings.findChildViewById(rootView, id);
            if (userSex == null) {
                break missingId;
            }

            id = R.id.user_sex_layout;
            RelativeLayout userSexLayout = ViewBindings.findChildViewById(rootView, id);
            if (userSexLayout == null) {
                break missingId;
            }

            id = R.id.user_sign;
            TextView userSign = ViewBindings.findChildViewById(rootView, id);
            if (userSign == null) {
                break missingId;
            }

            id = R.id.user_sign_layout;
            RelativeLayout userSignLayout = ViewBindings.findChildViewById(rootView, id);
            if (userSignLayout == null) {
                break missingId;
            }

            return new ActivityUserinfoBinding((LinearLayout) rootView, ivAvator, ivBirthday,
                    ivLocation, ivNickname, ivSex, ivSign, rootView2, text1, text2, tvExit, tvSign,
                    userBirthday, userBirthdayLayout, userLocation, userLocationLayout, userNickName,
                    userNickNameLayout, userSex, userSexLayout, userSign, userSignLayout);
        }
        // Example: if iv_sex is absent, the block breaks with id equal to R.id.iv_sex.
        // getResourceName turns that into a name of the form package:id/iv_sex, and the message
        // reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view ends here, so callers never get a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
