/*
 * Binds the layout that hosts a single LottieAnimationView under a RelativeLayout root and exposes
 * it as loadingLottie. The inflate overloads create the view tree and pass it to bind, which
 * resolves the animation view once and fails fast if it is absent.
 */
package cn.i5.bb.birthday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.i5.bb.birthday.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingLottieBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView loadingLottie;

    private LoadingLottieBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadingLottie) {
        this.rootView = rootView;
        this.loadingLottie = loadingLottie;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the RelativeLayout root itself; the manual addView
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.loading_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLottieBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
        int id;
        // There is a single lookup here: if loading_lottie is not found under the root, control
        // leaves the block and the resource name of that ID goes into the thrown message.
        missingId: {
            id = R.id.loading_lottie;
            LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
            if (loadingLottie == null) {
                break missingId;
            }

            return new LoadingLottieBinding((RelativeLayout) rootView, loadingLottie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
