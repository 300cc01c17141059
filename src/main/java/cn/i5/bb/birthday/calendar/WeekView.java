package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * One week page, Sunday to Saturday, shown while the {@link CalendarLayout} is shrunk.
 * Subclasses draw each cell; x is the cell's left edge.
 */
public abstract class WeekView extends BaseView {

    /** Epoch day of the week's Sunday. */
    long mStartDay;

    public WeekView(Context context) {
        super(context);
    }

    final void initWeek(long startDay) {
        mStartDay = startDay;
        mItems = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = mParent.createCalendar(startDay + i);
            calendar.setCurrentMonth(true);
            mItems.add(calendar);
        }
        invalidate();
    }

    @Override
    void rebuild() {
        initWeek(mStartDay);
    }

    @Override
    Calendar getIndex(float x, float y) {
        int column = (int) (x / mItemWidth);
        return column < 7 ? mItems.get(column) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareDraw();
        for (int i = 0; i < 7; i++) {
            drawCell(canvas, i, i * mItemWidth, 0);
        }
    }

    @Override
    final boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    final void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    final void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    /** Draws the selected background; true to draw the scheme too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
