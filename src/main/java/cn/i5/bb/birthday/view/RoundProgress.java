/*
 * setProgress clamps the value, then either stores it at once or starts a ValueAnimator that
 * writes each frame's value into progress and redraws. onDraw turns progress into a sweep of 3.6
 * degrees per percent over a full-circle track. Detaching from the window cancels a running
 * animation, so it stops writing into the view.
 */
package cn.i5.bb.birthday.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a percentage (0 to 100) as an arc from the top, clockwise, over a pale track.
 */
public class RoundProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings share one stroke width of 8dp converted to pixels; onDraw insets the oval by
        // half of that width, so the stroke stays inside the view.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#FFE5CC"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8000"));
    }

    /**
     * Values outside 0..100 are clamped. With animate the arc grows from 0 over one second.
     */
    public void setProgress(float progress, boolean animate) {
        float target = Math.max(0f, Math.min(100f, progress));
        // A running animation is cancelled first, so it cannot overwrite the new value with its
        // later frames.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            this.progress = target;
            invalidate();
            return;
        }
        // The animation always starts from 0, not from the progress now shown, so every animated
        // call regrows the arc from empty.
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        // The ring fits the shorter side and is centred along the longer one; for 200 by 120
        // pixels with a 24-pixel stroke: size 120, left 40 + 12 = 52, top 12, oval 52..148 by
        // 12..108.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Progress 25 sweeps 25 * 3.6 = 90 degrees, from the top to the right-hand side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}
