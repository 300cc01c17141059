package cn.i5.bb.birthday.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Card image of a fixed portrait proportion: its height is 1.777 times its width (16:9), the cell
 * size the card adapters compute their text offsets from. On screen the corners are rounded;
 * while {@link #isBuildBitmap} is true (the share picture is being drawn) the full rectangle is
 * drawn, so the saved picture has no empty corners.
 */
public class ProportionImageView extends AppCompatImageView {

    public static boolean isBuildBitmap = false;

    private static final float PROPORTION = 1.777f;

    private final Path clipPath = new Path();
    private final float radius;

    public ProportionImageView(Context context) {
        this(context, null);
    }

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int) (width * PROPORTION));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isBuildBitmap) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
