/*
 * A Dialog that fades and slides its content in when shown and plays the reverse before it really
 * closes. setContentView picks the animation target: the decor view if its tag equals the string
 * resource tag, otherwise a tagged descendant. The show listener calls initAnimation, which builds
 * the enter animators once and starts three together for 200 ms: target alpha 0 to 1, window dim 0
 * to 0.4, and decor translationY rising into place from an offset of 40 dp. dismiss runs the
 * mirror set and closes the dialog only when the target's fade-out ends; with no target it closes
 * at once.
 */
package cn.i5.bb.birthday.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;

public class AnimationDialog extends Dialog {


    /**
     * Loaded from a string resource and compared with view tags to find which view fades.
     */
    private String tag;

    /**
     * 动画持续时间
     */
    private final long ANIMATION_DURATION = 200;

    private Window window;

    /**
     *  根 布局
     */
    private ViewGroup root;

    /**
     *  动画作用对象 根布局或者 标记view ，自动初始化判断
     */
    private View animTarget;

    /**
     * These drive the window's dim amount through an update listener rather than a view property.
     */
    private ValueAnimator animatorAlphaRoot;
    private ValueAnimator animatorAlphaRootDiss;


    private ObjectAnimator animatorTranslation;
    private ObjectAnimator animatorTranslationDiss;


    private ObjectAnimator animatorAlpha;
    private ObjectAnimator animatorAlphaDiss;


    private int TRANSLATION_OFFSETY;

    /**
     * Filled by getLocationInWindow; y at index 1 is the translation end point.
     */
    private int[] viewLocation;


    private final float BG_ALPHA = 0.4f;


    public AnimationDialog(Context context) {
        super(context, R.style.Dialog_NoTitle_AnimSelf);
        tag = getContext().getResources().getString(R.string.animationself);
        TRANSLATION_OFFSETY = ConvertExtensionsKt.dpToPx(40);
        // Starting on show means the window is up and the decor view's window position can be
        // read.
        setOnShowListener(dialog -> initAnimation());
    }



    private void initDismissAnimation() {
        initDismissAlpha();
        initDismissTranlation();
        // Skipping while a dismiss animation runs means repeated dismiss calls within the 200 ms
        // don't restart it.
        if (!animatorTranslationDiss.isRunning() && !animatorAlphaDiss.isRunning()) {
            root.setAnimationCacheEnabled(false);
            animatorAlphaDiss.start();
            animatorAlphaRootDiss.start();
            animatorTranslationDiss.start();
        }
    }

    @Override
    public void dismiss() {
        // No tagged view was found, so the dialog closes without animation.
        if (animTarget == null) {
            super.dismiss();
        } else {
            initDismissAnimation();
        }
    }

    @Override
    public void show() {
        // Returning early avoids a second show listener call and a restart of the enter animation.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    private void initAnimation() {
        if (animTarget == null) {
            return;
        }
        // Zeroing alpha first stops the target appearing at full opacity before the fade begins.
        animTarget.setAlpha(0);
        initAlpha();
        initTranlation();
        if (!animatorTranslation.isRunning() && !animatorAlpha.isRunning()) {
            root.setAnimationCacheEnabled(false);
            animatorAlpha.start();
            animatorAlphaRoot.start();
            animatorTranslation.start();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        window = getWindow();
        if (window != null) {
            if (window.getDecorView() instanceof ViewGroup) {
                root = (ViewGroup)window.getDecorView();
            }
            if (tag.equals(root.getTag())) {
                animTarget = root;
            } else {
                // findViewWithTag returns null when nothing matches, which leaves animTarget null
                // and disables both animations.
                animTarget = root.findViewWithTag(tag);
            }
            // This overload also starts the enter animation here, before show; the later show call
            // reuses the same animators since the init methods return once they exist.
            initAnimation();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        window = getWindow();
        if (window != null) {
            if (window.getDecorView() instanceof ViewGroup) {
                root = (ViewGroup)window.getDecorView();
            }
            if (tag.equals(root.getTag())) {
                animTarget = root;
            } else {
                initAnimtionView(root);
            }
        }
    }

    /**
     * Searches depth-first through the children for a view whose tag equals tag.
     */
    private void initAnimtionView(View parent) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (tag.equals(view.getTag())) {
                    animTarget = view;
                    return;
                } else {
                    initAnimtionView(view);
                }
            }
        }
    }

    private void initTranlation() {
        if (animatorTranslation != null) {
            return;
        }
        viewLocation = new int[2];
        root.getLocationInWindow(viewLocation);
        // Example: if the root sits at y 0 and dpToPx(40) returns 120, translationY runs from -120
        // to 0, a downward slide.
        animatorTranslation = ObjectAnimator.ofFloat(root,"translationY",viewLocation[1]-TRANSLATION_OFFSETY, viewLocation[1]);

        animatorTranslation.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorTranslation.setDuration(ANIMATION_DURATION);
    }


    private void initDismissTranlation() {
        if (animatorTranslationDiss != null) {
            return;
        }
        viewLocation = new int[2];
        root.getLocationInWindow(viewLocation);
        // Runs the opposite way, ending the offset above the start, so the content slides up as it
        // fades.
        animatorTranslationDiss = ObjectAnimator.ofFloat(root,"translationY", viewLocation[1], viewLocation[1]-TRANSLATION_OFFSETY);
        animatorTranslationDiss.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorTranslationDiss.setDuration(ANIMATION_DURATION);
    }

    private void initAlpha() {
        if(animatorAlpha != null) {
            return;
        }
        animatorAlpha = ObjectAnimator.ofFloat(animTarget,"alpha", 0,1);
        animatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlpha.setDuration(ANIMATION_DURATION);

        animatorAlphaRoot = ValueAnimator.ofFloat(0f,BG_ALPHA);
        animatorAlphaRoot.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlphaRoot.setDuration(ANIMATION_DURATION);

        animatorAlphaRoot.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            window.setDimAmount(value);
            if (value == 1) {
                root.setAnimationCacheEnabled(true);
            }
        });
    }


    private void initDismissAlpha() {
        if(animatorAlphaDiss != null) {
            return;
        }
        animatorAlphaDiss = ObjectAnimator.ofFloat(animTarget,"alpha", 1,0);
        animatorAlphaDiss.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlphaDiss.setDuration(ANIMATION_DURATION);

        animatorAlphaRootDiss = ValueAnimator.ofFloat(BG_ALPHA,0f);
        animatorAlphaRootDiss.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorAlphaRootDiss.setDuration(ANIMATION_DURATION);

        animatorAlphaRootDiss.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            window.setDimAmount(value);
        });

        // Only the fade-out end closes the dialog, so the dim and slide animators, started
        // alongside with equal duration, finish together with it.
        animatorAlphaDiss.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                root.setAnimationCacheEnabled(true);
                // Calling Dialog's dismiss directly is required; this.dismiss would re-enter the
                // animated path instead of closing.
                AnimationDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
