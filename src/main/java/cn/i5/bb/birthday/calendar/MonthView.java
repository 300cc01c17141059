/*
 * Builds and draws one month page as a six-by-seven grid of days. The grid starts on the Sunday on
 * or before the 1st, so days from the months on either side fill it and are flagged as outside the
 * current month. initMonth fills mItems in row-major order from the parent's createCalendar, and
 * rebuild repeats this for the stored month. onDraw and getIndex use the same order, and the three
 * final draw hooks pass each cell to the subclass.
 */
package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * One month page: six rows of seven days from the Sunday on or before the 1st. Subclasses draw
 * each cell; (x, y) is the cell's top left corner.
 */
public abstract class MonthView extends BaseView {

    int mYear;
    int mMonth;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        // In the start line, the second modulo keeps the offset in 0 to 6 for dates before 1970,
        // where Java's % is negative: a 1st on day -5 (a Saturday) gives (-1 + 7) % 7 = 6.
        long first = CalendarView.epochDay(year, month, 1);
        // 1970-01-01 was a Thursday: (epochDay + 4) % 7 is 0 on Sundays.
        long start = first - ((first + 4) % 7 + 7) % 7;
        mItems = new ArrayList<>();
        // 42 cells are six full weeks, enough for any month however its 1st falls.
        for (int i = 0; i < 42; i++) {
            Calendar calendar = mParent.createCalendar(start + i);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            mItems.add(calendar);
        }
        invalidate();
    }

    @Override
    void rebuild() {
        initMonth(mYear, mMonth);
    }

    @Override
    Calendar getIndex(float x, float y) {
        int column = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + column;
        // Taps right of the seventh column or below the last row give null.
        return column < 7 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareDraw();
        for (int i = 0; i < mItems.size(); i++) {
            drawCell(canvas, i, i % 7 * mItemWidth, i / 7 * mItemHeight);
        }
    }

    @Override
    final boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme);
    }

    @Override
    final void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x, y);
    }

    @Override
    final void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Draws the selected background; true to draw the scheme too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
