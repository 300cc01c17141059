package cn.i5.bb.birthday.view.longimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture larger than the screen: scaled by the minimum scale type to fit the view, then
 * moved with a drag, zoomed with a pinch or a double tap (to the scale set by
 * {@link #setDoubleTapZoomDpi}, a second double tap goes back), and never moved past its edges.
 * A single tap is the view's click.
 */
public class SubsamplingScaleImageView extends View {

    /** The whole picture fits inside the view. */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    /** The picture covers the view: a tall picture fills the width and scrolls up and down. */
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    private static final float MAX_SCALE = 2f;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    private int orientation;
    private float scale;
    private final PointF vTranslate = new PointF();
    private ImageViewState pendingState;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float doubleTapZoomScale = 1f;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isReady()) {
                    return false;
                }
                float target = Math.max(minScale(), Math.min(doubleTapZoomScale, maxScale()));
                zoomAround(scale < target * 0.9f ? target : minScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isReady()) {
                    return false;
                }
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!isReady()) {
                    return false;
                }
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Shows the picture of source, placed as state says (null: the minimum scale, centred). A
     * picture shown before is let go through {@link #onRecycleBitmap()}.
     */
    public void setImage(ImageSource source, ImageViewState state) {
        if (bitmap != null && bitmap != source.bitmap) {
            onRecycleBitmap();
        }
        bitmap = source.bitmap;
        orientation = state == null ? 0 : state.orientation;
        pendingState = state != null ? state
                : new ImageViewState(0f, new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f), 0);
        invalidate();
    }

    /**
     * Moves the picture now shown to state.
     */
    public void restoreState(ImageViewState state) {
        pendingState = state;
        invalidate();
    }

    /**
     * {@link #SCALE_TYPE_CENTER_INSIDE} or {@link #SCALE_TYPE_CENTER_CROP}.
     */
    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        if (isReady()) {
            scale = Math.max(scale, minScale());
            fitToBounds();
        }
        invalidate();
    }

    /**
     * A double tap zooms until the picture has this many of its pixels per inch of screen (at most
     * the maximum scale).
     */
    public void setDoubleTapZoomDpi(int dpi) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float averageDpi = (metrics.xdpi + metrics.ydpi) / 2;
        doubleTapZoomScale = averageDpi / dpi;
    }

    /**
     * Lets the picture go: recycles its bitmap and shows nothing.
     */
    protected void onRecycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onRecycleBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isReady()) {
            scale = Math.max(scale, minScale());
            fitToBounds();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(isReady());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isReady()) {
            return;
        }
        if (pendingState != null) {
            applyState(pendingState);
            pendingState = null;
        }
        matrix.reset();
        matrix.postRotate(orientation);
        if (orientation == 90) {
            matrix.postTranslate(bitmap.getHeight(), 0);
        } else if (orientation == 180) {
            matrix.postTranslate(bitmap.getWidth(), bitmap.getHeight());
        } else if (orientation == 270) {
            matrix.postTranslate(0, bitmap.getWidth());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private boolean isReady() {
        return bitmap != null && !bitmap.isRecycled() && getWidth() > 0 && getHeight() > 0;
    }

    private void applyState(ImageViewState state) {
        orientation = state.orientation;
        scale = Math.min(Math.max(state.scale, minScale()), maxScale());
        vTranslate.set(getWidth() / 2f - state.centerX * scale, getHeight() / 2f - state.centerY * scale);
        fitToBounds();
    }

    private void zoomAround(float newScale, float focusX, float focusY) {
        newScale = Math.min(Math.max(newScale, minScale()), maxScale());
        vTranslate.x = focusX - (focusX - vTranslate.x) * newScale / scale;
        vTranslate.y = focusY - (focusY - vTranslate.y) * newScale / scale;
        scale = newScale;
        fitToBounds();
        invalidate();
    }

    /** Centres the picture on an axis where it is smaller than the view; else keeps its edges out. */
    private void fitToBounds() {
        float width = sourceWidth() * scale;
        float height = sourceHeight() * scale;
        vTranslate.x = width <= getWidth() ? (getWidth() - width) / 2
                : Math.min(0, Math.max(getWidth() - width, vTranslate.x));
        vTranslate.y = height <= getHeight() ? (getHeight() - height) / 2
                : Math.min(0, Math.max(getHeight() - height, vTranslate.y));
    }

    private float minScale() {
        float byWidth = getWidth() / (float) sourceWidth();
        float byHeight = getHeight() / (float) sourceHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(byWidth, byHeight)
                : Math.min(byWidth, byHeight);
    }

    private float maxScale() {
        return Math.max(MAX_SCALE, minScale() * 2);
    }

    private int sourceWidth() {
        return orientation == 90 || orientation == 270 ? bitmap.getHeight() : bitmap.getWidth();
    }

    private int sourceHeight() {
        return orientation == 90 || orientation == 270 ? bitmap.getWidth() : bitmap.getHeight();
    }
}
