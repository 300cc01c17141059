/*
 * Pages through every month of the parent CalendarView's year range, one MonthView a page. Page
 * position maps to year and month as mMinYear + position / 12 and position % 12 + 1, and
 * positionOf inverts this. setup must run before the pager is laid out or shown, since the
 * adapter, the page listener and onMeasure all read mParent.
 */
package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The months from January of the first year to December of the last year of the
 * {@link CalendarView}, one {@link MonthView} a page.
 */
public class MonthViewPager extends ViewPager {

    private CalendarView mParent;

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarView parent) {
        mParent = parent;
        setAdapter(new CalendarView.Pages() {
            @Override
            public int getCount() {
                // With years 2000 to 2001 there are 24 pages, and page 13 is February 2001.
                return 12 * (mParent.mMaxYear - mParent.mMinYear + 1);
            }

            @Override
            View page(int position) {
                MonthView view = (MonthView) mParent.newPageView(mParent.mMonthViewClass);
                view.initMonth(mParent.mMinYear + position / 12, position % 12 + 1);
                return view;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mParent.onMonthSelected(mParent.mMinYear + position / 12, position % 12 + 1);
            }
        });
    }

    int positionOf(Calendar calendar) {
        // February 2001 with a first year of 2000 gives 12 + 2 - 1 = 13.
        return (calendar.getYear() - mParent.mMinYear) * 12 + calendar.getMonth() - 1;
    }

    /** Six rows of days. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to six item rows whatever spec arrives, matching the 42-cell month
        // grid.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(6 * mParent.mCalendarItemHeight, MeasureSpec.EXACTLY));
    }
}
