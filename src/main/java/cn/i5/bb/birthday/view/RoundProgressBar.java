/*
 * Draws a circular progress indicator made of three parts: a filled background disc, an outer
 * outline, and a pie-shaped wedge whose sweep grows with progress. The outline is either a full
 * ring or, while progress is zero, a 324-degree arc. An ObjectAnimator spins that arc once per
 * second by calling setStartAngel, which stores the angle and redraws. setProgress picks the mode,
 * and onDraw cancels the animator once the full-ring mode is active. The attach and detach
 * callbacks start and cancel the animator along with the window.
 */
package cn.i5.bb.birthday.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.i5.bb.birthday.R;

public class RoundProgressBar extends View {

    /**
     * 内边距
     */
    private int padding = 8;

    /**
     * Drives startAngel, and is null whenever no spin is running. The constructor,
     * onAttachedToWindow and setProgress test this before creating another animator.
     */
    private ObjectAnimator angelAnim;

    /**
     * 最外层的描边宽度
     */
    private float strokeWidth;
    /**
     * 描边的颜色
     */
    private int stroke_color;
    /**
     * 底层的颜色
     */
    private int background_color;
    private int backgroundAlpha;
    /**
     * 进度条的颜色
     */
    private int progress_color;
    private int progressAlpha;

    /**
     * 进度文字的颜色
     */
    private int progressTextColor;
    /**
     * 进度百分比字体大小
     */
    private int textSize;

    /**
     * 圆的半径
     */
    private int radius;

    /**
     * 画笔对象
     */
    private Paint textPaint;
    private Paint strokePaint;
    private Paint backgroundPaint;
    private Paint progressPaint;

    /**
     * 圆所在的矩形区域
     */
    private RectF rectF;
    /**
     * 当前进度
     */
    private int progress;


    /**
     * Start of the rotating outline arc in degrees, 0 to 360, written by the animator through
     * setStartAngel.
     */
    private float startAngel;
    private RectF arcCircle;
    /**
     * 是否显示完整的描边圆（否则显示旋转的圆弧）
     */
    private boolean isCircle;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the styleable array, so each index must match the
        // order in which the RoundProgressBar attributes are declared. The defaults apply when the
        // layout omits an attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        background_color = array.getColor(1, Color.parseColor("#ffffff"));
        progress_color = array.getColor(4, Color.parseColor("#ffffff"));
        progressTextColor = array.getColor(5, Color.parseColor("#333333"));
        textSize = array.getInteger(8, 12);
        strokeWidth = array.getFloat(7, 1f);
        stroke_color = array.getInteger(6, Color.parseColor("#ffffff"));
        backgroundAlpha = array.getInteger(0, 255);
        progressAlpha = array.getInteger(3, 255);
        isCircle = array.getBoolean(2, true);
        array.recycle();
        // 设置文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(progressTextColor);
        textPaint.setShadowLayer(4, 5, 5, Color.parseColor("#333333"));

        //设置最外层的描边画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(stroke_color);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 设置圆形的背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(background_color);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAlpha(backgroundAlpha);

        // 设置进度的画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progress_color);
        progressPaint.setAlpha(progressAlpha);
        progressPaint.setAntiAlias(true);

        // Arc mode starts spinning at once. onAttachedToWindow then skips a second start because
        // angelAnim is already non-null.
        if (!isCircle) {
            startAngelAnim();
        }
    }

    private void startAngelAnim() {
        // The property name is resolved by reflection to setStartAngel, so renaming that setter
        // stops the spin without any compile error.
        angelAnim = ObjectAnimator.ofFloat(this, "startAngel", 0, 360);
        angelAnim.setRepeatCount(ObjectAnimator.INFINITE);
        angelAnim.setDuration(1000L);
        angelAnim.start();
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spin after a detach has cancelled the animator and cleared the field.
        if (!isCircle && angelAnim == null) {
            startAngelAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // An infinite animator keeps running until it is cancelled. Clearing the field lets a
        // later attach create a fresh one.
        if (angelAnim != null) {
            angelAnim.cancel();
            angelAnim = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size just measured, so radius follows the view when it is resized.
        this.radius = getMeasuredWidth() < getMeasuredHeight() ? getMeasuredWidth() / 2 : getMeasuredHeight() / 2;
    }

    /**
     * Fallback for a draw that happens before measuring has set radius: half the smaller side, so
     * a 300 by 200 view gives 100.
     */
    private void initRadius() {
        this.radius = getWidth() < getHeight() ? getWidth() / 2 : getHeight() / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.radius <= 0) {
            initRadius();
        }
        //画背景
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, backgroundPaint);
        //根据状态显示不同的样式
        if (isCircle) {
            // Full-ring mode needs no spin. Cancelling here is what stops the animation after
            // setProgress has switched to a non-zero value.
            if (angelAnim != null) {
                angelAnim.cancel();
                angelAnim = null;
            }
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, strokePaint);
        } else {
            // The arc box is the whole view inset by the stroke width, so in a non-square view the
            // arc is oval, unlike the circles drawn from radius. A sweep of 324 of 360 degrees
            // leaves a 36-degree gap that shows the rotation.
            arcCircle = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
            //画旋转的描边圆弧
            canvas.drawArc(arcCircle, startAngel, 324, false, strokePaint);
        }
        //画实际进度
        rectF = new RectF(getWidth() / 2 - this.radius + padding, getHeight() / 2 - radius + padding, getWidth() / 2 + radius - padding, getHeight() / 2 + radius - padding);  //用于定义的圆弧的形状和大小的界限
        // For example, progress 25 gives 25 / 100 * 360 = 90 degrees.
        float percent = (Float.valueOf(progress) / 100.0f) * 360;  // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        // Starting at -90 puts zero at the top and the sweep runs clockwise. The true flag closes
        // the arc through the centre, so it fills as a pie slice.
        canvas.drawArc(rectF, -90, percent, true, progressPaint);  // 根据进度画圆弧
        String progressStr = progress + "%";
        Rect bounds = new Rect();
        progressPaint.getTextBounds(progressStr, 0, progressStr.length(), bounds);
    }

    /**
     * Zero progress brings back the spinning arc. A non-zero value only flips the mode, and the
     * next onDraw cancels the animator.
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        //当进度非0时，不显示旋转动画，否则显示
        if (progress != 0) {
            // Any non-zero progress switches to the full outline; zero switches back to arc mode.
            isCircle = true;
        } else {
            isCircle = false;
            if (angelAnim == null) {
                startAngelAnim();
            }
        }
        invalidate();  //强制刷新
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Target of the animator property named "startAngel": each frame stores the angle and requests
     * a redraw.
     */
    public void setStartAngel(float startAngel) {
        this.startAngel = startAngel;
        invalidate();
    }
}
