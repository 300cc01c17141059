/*
 * Static helpers that run view, layout and activity-transition animations. scaleAnimation installs
 * a touch listener that routes press and release to one shared ViewClickEffect, which by default
 * shrinks the view and restores it. The other methods start ObjectAnimators on the rotation
 * property, drive a ValueAnimator into a view's height, or load XML view animations from R.anim.
 * Several of them set the view GONE when the animation ends. The rotate methods read the shared
 * tableDuration field at call time.
 */
package cn.i5.bb.birthday.utils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.i5.bb.birthday.R;

public class AnimatorUtils {
    /**
     * Duration in milliseconds for the rotations that use it; as a public mutable static, changing
     * it affects every later call.
     */
    public static int tableDuration = 500;

    public interface ViewClickEffect{
        void onPressedEffect(View view);

        void onUnPressedEffect(View view);
    }
    /**
     * One static effect serves every view set up by scaleAnimation; the listener reads it on each
     * event, so replacing it also changes views already wired up.
     */
    private static ViewClickEffect mViewClickEffect = new DefaultClickEffectScaleAnimate();

    public ViewClickEffect getViewClickEffect() {
        return mViewClickEffect;
    }

    /**
     * Although an instance method, it writes the static field, so the new effect applies to all
     * views app-wide.
     */
    public void setViewClickEffect(ViewClickEffect viewClickEffect) {
        this.mViewClickEffect = viewClickEffect;
    }

    private static int timing =0;
    /**
     * Replaces any existing OnTouchListener on the view. Returning true consumes every event, so
     * the normal click handling never runs and the click is fired here by hand on release.
     */
    public static void scaleAnimation(View view1){
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        timing = 0;
                        mViewClickEffect.onPressedEffect(v);
                        v.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mViewClickEffect.onUnPressedEffect(v);
                        if(v.isPressed()){
                            v.performClick();
                            v.setPressed(false);
                        }

                        break;
                    // Tracks whether the finger is still inside the bounds using strict
                    // comparisons; e.g. on a 100-wide view an x of 120, or exactly 0, clears the
                    // pressed state, so the later ACTION_UP plays the release effect without
                    // clicking.
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        boolean isInside = (x > 0 && x < v.getWidth() && y > 0 && y < v.getHeight());
                        if (v.isPressed() != isInside) {
                            v.setPressed(isInside);
                        }
                        break;
                    // A cancelled gesture restores the scale but never clicks.
                    case MotionEvent.ACTION_CANCEL:
                        mViewClickEffect.onUnPressedEffect(v);
                        v.setPressed(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }
    //      Overwrite classes to customise the click effect.
    private static class DefaultClickEffectScaleAnimate implements ViewClickEffect{
        /**
         * On press the view shrinks to 70% over 200 ms with deceleration; on release it scales
         * back to 1 and sets no duration of its own.
         */
        private static final float scale = 0.7f;
        private static final int duration = 200;
        private TimeInterpolator interpolator = new DecelerateInterpolator();
        @Override
        public void onPressedEffect(View view) {
            view.animate()
                    .scaleX(scale)
                    .scaleY(scale)
              .setDuration(duration)
                    .setInterpolator(interpolator);
        }

        @Override
        public void onUnPressedEffect(View view) {
            view.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(interpolator);
        }
    }

    /**
     * Fades the view in and turns it to 135 degrees over 350 ms. ofFloat with one value animates
     * from the current rotation, so a repeated call at 135 does not spin further;
     * alphaAndRotateViewHide is the inverse, back to 0.
     */
    public static void alphaAndRotateViewShow(Context mContext, ImageView viewById){
        alphaViewShow(mContext,viewById);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(viewById, "rotation", 135);
        rotate.setDuration(350);
        rotate.start();
    }

    public static void alphaAndRotateViewHide(Context mContext, ImageView viewById){
        alphaViewHide(mContext,viewById);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(viewById, "rotation", 0);
        rotate.setDuration(350);
        rotate.start();
    }

    /**
     * Rotates to the absolute angle ang, not by it, over tableDuration.
     */
    public static void rotateViewShow(Context context,final ImageView view,float ang){
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", ang);
        rotate.setDuration(tableDuration);
        rotate.start();
    }

    /**
     * va must produce Integer values, as from ValueAnimator.ofInt, or the cast in the listener
     * throws. Each frame writes the value into the layout height; e.g. ofInt(0, 300) with d = 400
     * grows the view from 0 to 300 px in 400 ms. Passing the same va again adds a second listener.
     */
    public static void refreshView(final View view, ValueAnimator va, int d) {
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
            }
        });
        va.setDuration(d);
        va.start();
    }

    /**
     * Turns view1 and view3 to 135 degrees over tableDuration while view2 runs alpha_show_1_0 for
     * 300 ms. fillAfter keeps view2 at the end state, since its visibility is never changed.
     * rotateViewHide undoes this with rotation 0 and alpha_show_0_1.
     */
    public static void rotateViewShow(Context context, final ImageView view1,final View view2, final View view3){
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view1, "rotation", 135);
        rotate.setDuration(tableDuration);
        rotate.start();

        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(view3, "rotation", 135);
        rotate2.setDuration(tableDuration);
        rotate2.start();

        Animation alphaTo0 = AnimationUtils.loadAnimation(context, R.anim.alpha_show_1_0);
        alphaTo0.setDuration(300);
        alphaTo0.setFillAfter(true);
        alphaTo0.setFillBefore(false);
        view2.startAnimation(alphaTo0);
    }

    public static void rotateViewHide(Context context, final ImageView view1,final View view2, final View view3){
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view1, "rotation", 0);
        rotate.setDuration(tableDuration);
        rotate.start();

        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(view3, "rotation", 0);
        rotate2.setDuration(tableDuration);
        rotate2.start();

        Animation alphaTo0 = AnimationUtils.loadAnimation(context, R.anim.alpha_show_0_1);
        alphaTo0.setDuration(300);
        alphaTo0.setFillAfter(true);
        alphaTo0.setFillBefore(false);
        view2.startAnimation(alphaTo0);
    }

    /**
     * One Animation instance runs on view1 and, when given, on view2; only view1 is set GONE at
     * the end.
     */
    public static void translateViewHide(Context context, final View view1, View view2){
        Animation animationSet = AnimationUtils.loadAnimation(context, R.anim.translate_hide);
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter holds the final transform on view1, so that is cleared first and then
                // the view leaves the layout; view2 keeps its end state.
                view1.clearAnimation();
                view1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view1.startAnimation(animationSet);

        if (view2 != null)
            view2.startAnimation(animationSet);
    }

    /**
     * Visibility is set before starting so the fade-in can be seen; with neither fill flag set,
     * the view returns to its plain state once the 350 ms fade finishes.
     */
    public static void alphaViewShow(Context context, final View view){
        Animation animationSet = AnimationUtils.loadAnimation(context, R.anim.alpha_show);
        animationSet.setDuration(350);
        animationSet.setFillAfter(false);
        animationSet.setFillBefore(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animationSet);
    }

    /**
     * The duration comes from the toast_anim_in resource, and fillAfter keeps the view at the end
     * position.
     */
    public static void TranslateAlphaViewShow(final Context context, final View view){
        Animation animationSet = AnimationUtils.loadAnimation(context, R.anim.toast_anim_in);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }


    public static void alphaViewHide(Context context, final View view){
        Animation animationSet = AnimationUtils.loadAnimation(context, R.anim.alpha_hide);
        animationSet.setDuration(350);
        animationSet.setFillAfter(false);
        animationSet.setFillBefore(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fill the view would snap back to visible after the fade, so hiding it
                // here makes the fade-out stick.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Unlike alphaViewHide it leaves visibility unchanged; fillAfter alone keeps the view in its
     * end state.
     */
    public static void TranslateAlphaViewHide(Context context, final View view){
        Animation animationSet = AnimationUtils.loadAnimation(context, R.anim.toast_anim_out);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);

    }

    /**
     * Uses the view's own context to load pop_enter_hide and sets the view GONE when it ends.
     */
    public static void hideDowntoUp(final View animationView) {
        Animation animation = AnimationUtils.loadAnimation(animationView.getContext(), R.anim.pop_enter_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationView.startAnimation(animation);
    }

    /**
     * overridePendingTransition only takes effect when called right after startActivity or finish,
     * so callers must invoke these helpers at that point.
     */
    public static void playActivityAnimator(Activity activity, int enter, int exit){
        activity.overridePendingTransition(enter, exit);
    }

    public static void enterAnimator(Activity activity){
        playActivityAnimator(activity,R.anim.push_up_in,R.anim.mainactivity_exit);
    }

    public static void exitAnimator(Activity activity){
        // An enter animation of 0 means the incoming activity appears without animation.
        playActivityAnimator(activity,0,R.anim.out_push_activity);
    }


}
