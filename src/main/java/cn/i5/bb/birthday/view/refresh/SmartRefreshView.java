/*
 * Draws one round-capped stroked arc centred in the view's largest square. setSwipeDegrees sets
 * the arc's sweep directly. startAnimator fixes the sweep at 330 degrees and turns its start once
 * every 800 ms until stopped. reset, also run on detach, cancels the turning and zeroes both
 * values. Each setter invalidates, so onDraw repaints from the swipeDegrees and rotation fields.
 */
package cn.i5.bb.birthday.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

/**
 * Pull-to-refresh spinner: while the list is pulled, an arc grows with the pull
 * ({@link #setSwipeDegrees}); while refreshing the arc turns round ({@link #startAnimator});
 * {@link #reset} clears both for the next pull.
 */
public class SmartRefreshView extends View {

    /**
     * Shared by every draw; the constructor sets stroke, cap and width, and setColor sets the
     * colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by each onDraw instead of being allocated per frame.
     */
    private final RectF oval = new RectF();
    private float swipeDegrees;
    /**
     * Offset in degrees added to the arc's start; it runs from 0 to 360 while the animator runs.
     */
    private float rotation;
    /**
     * Null whenever nothing spins; reset sets it back to null.
     */
    private ValueAnimator animator;

    public SmartRefreshView(Context context) {
        this(context, null);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 2.5 dp in pixels, e.g. 7.5 px at density 3.
        paint.setStrokeWidth(2.5f * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFF8000);
    }

    /**
     * @param colorRes a colour resource id, such as R.color.color_ff8000
     */
    public void setColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setSwipeDegrees(float swipeDegrees) {
        this.swipeDegrees = swipeDegrees;
        invalidate();
    }

    public void startAnimator() {
        // A second call during a refresh keeps the running spin instead of stacking another
        // animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Leaves a 30-degree gap in the circle.
        swipeDegrees = 330;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // At 200 ms of the 800 ms turn, rotation is 90 and the arc starts at 3 o'clock.
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        rotation = 0;
        // A zero sweep draws nothing.
        swipeDegrees = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator from invalidating a view that is no longer attached.
        reset();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so it stays inside the view: in a 100x60 view with a 7.5 px
        // stroke, size is 60, left is 23.75 and top is 3.75.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        // The -90 puts rotation 0 at 12 o'clock, and the sweep runs clockwise from there.
        canvas.drawArc(oval, rotation - 90, swipeDegrees, false, paint);
    }
}
