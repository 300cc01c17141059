package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * A page of day cells ({@link MonthView}, {@link WeekView}) with the paints its subclasses draw
 * with. The colours and text sizes come from the attributes of the {@link CalendarView}.
 */
public abstract class BaseView extends View {

    CalendarView mParent;
    /** The days of this page, row by row from Sunday. */
    List<Calendar> mItems;

    protected Paint mCurMonthTextPaint = textPaint();
    protected Paint mOtherMonthTextPaint = textPaint();
    protected Paint mCurMonthLunarTextPaint = textPaint();
    protected Paint mOtherMonthLunarTextPaint = textPaint();
    protected Paint mCurDayTextPaint = textPaint();
    protected Paint mCurDayLunarTextPaint = textPaint();
    protected Paint mSelectTextPaint = textPaint();
    protected Paint mSelectedLunarTextPaint = textPaint();
    protected Paint mCurDaySelectedTextPaint = textPaint();
    protected Paint mCurDaySelectedLunarSpecialTextPaint = textPaint();
    protected Paint mCurMonthLunarSpecialTextPaint = textPaint();
    protected Paint mOtherMonthSpecialTextPaint = textPaint();
    protected Paint mCurDaySelectedLunarMultiTextPaint = textPaint();
    protected Paint mCurMonthLunarMultiTextPaint = textPaint();
    protected Paint mOtherMonthLunarMultiTextPaint = textPaint();
    /** Background of a day that has a scheme. */
    protected Paint mSchemePaint = fillPaint();
    /** Circle behind the selected day. */
    protected Paint mSelectedPaint = fillPaint();
    /** Circle behind today when it is selected. */
    protected Paint mSelectedCurDayPaint = fillPaint();

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline that centres a day number vertically in a cell. */
    protected float mTextBaseLine;

    private float mX;
    private float mY;
    private boolean isClick;

    public BaseView(Context context) {
        super(context);
    }

    private static Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    final void setup(CalendarView parent) {
        mParent = parent;
        style(mCurMonthTextPaint, parent.mCurMonthTextColor, parent.mDayTextSize);
        style(mOtherMonthTextPaint, parent.mOtherMonthTextColor, parent.mDayTextSize);
        style(mCurDayTextPaint, parent.mCurDayTextColor, parent.mDayTextSize);
        style(mSelectTextPaint, parent.mSelectedTextColor, parent.mDayTextSize);
        style(mCurDaySelectedTextPaint, parent.mCurDaySelectedTextColor, parent.mDayTextSize);
        style(mCurMonthLunarTextPaint, parent.mCurMonthLunarTextColor, parent.mLunarTextSize);
        style(mOtherMonthLunarTextPaint, parent.mOtherMonthLunarTextColor, parent.mLunarTextSize);
        style(mCurDayLunarTextPaint, parent.mCurDayLunarTextColor, parent.mLunarTextSize);
        style(mSelectedLunarTextPaint, parent.mSelectedLunarTextColor, parent.mLunarTextSize);
        style(mCurDaySelectedLunarSpecialTextPaint, parent.mCurDaySelectedLunarSpecialTextColor, parent.mLunarTextSize);
        style(mCurMonthLunarSpecialTextPaint, parent.mCurMonthLunarSpecialTextColor, parent.mLunarTextSize);
        style(mOtherMonthSpecialTextPaint, parent.mOtherMonthSpecialTextColor, parent.mLunarTextSize);
        style(mCurDaySelectedLunarMultiTextPaint, parent.mCurDaySelectedLunarMultiTextColor, parent.mLunarMultiTextSize);
        style(mCurMonthLunarMultiTextPaint, parent.mCurMonthLunarMultiTextColor, parent.mLunarMultiTextSize);
        style(mOtherMonthLunarMultiTextPaint, parent.mOtherMonthLunarMultiTextColor, parent.mLunarMultiTextSize);
        mSchemePaint.setColor(parent.mSchemeThemeColor);
        mSelectedPaint.setColor(parent.mSelectedThemeColor);
        mSelectedCurDayPaint.setColor(parent.mSelectedCurDayColor);
    }

    private static void style(Paint paint, int color, float textSize) {
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Rebuilds {@link #mItems}, e.g. after today or the schemes changed. */
    abstract void rebuild();

    /** The cell under (x, y), or null. */
    abstract Calendar getIndex(float x, float y);

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(mParent.mSelectedCalendar);
    }

    /** Sets the cell size and baseline, then lets the subclass prepare its drawing. */
    final void prepareDraw() {
        mItemWidth = getWidth() / 7;
        mItemHeight = mParent.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    /** Selects the tapped day; a drag is left to the pagers. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mX) > slop || Math.abs(event.getY() - mY) > slop) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                Calendar calendar = isClick ? getIndex(mX, mY) : null;
                if (calendar != null) {
                    mParent.select(calendar, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Draws cell i at (x, y) through the subclass hooks. */
    final void drawCell(Canvas canvas, int i, int x, int y) {
        Calendar calendar = mItems.get(i);
        boolean selected = isSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        // onDrawSelected answers whether the scheme is drawn as well.
        boolean drawScheme = !selected || drawSelected(canvas, calendar, x, y, hasScheme);
        if (hasScheme && drawScheme) {
            drawScheme(canvas, calendar, x, y);
        }
        drawText(canvas, calendar, x, y, hasScheme, selected);
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
