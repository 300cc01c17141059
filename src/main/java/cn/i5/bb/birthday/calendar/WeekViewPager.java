package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The weeks of the years of the {@link CalendarView}, from the Sunday on or before the first
 * January 1st, one {@link WeekView} a page.
 */
public class WeekViewPager extends ViewPager {

    private CalendarView mParent;
    /** Epoch day of the first page's Sunday. */
    private long mFirstDay;

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarView parent) {
        mParent = parent;
        long first = CalendarView.epochDay(parent.mMinYear, 1, 1);
        mFirstDay = first - ((first + 4) % 7 + 7) % 7;
        setAdapter(new CalendarView.Pages() {
            @Override
            public int getCount() {
                return (int) ((CalendarView.epochDay(mParent.mMaxYear, 12, 31) - mFirstDay) / 7 + 1);
            }

            @Override
            View page(int position) {
                WeekView view = (WeekView) mParent.newPageView(mParent.mWeekViewClass);
                view.initWeek(mFirstDay + 7L * position);
                return view;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mParent.onWeekSelected(mFirstDay + 7L * position);
            }
        });
    }

    int positionOf(Calendar calendar) {
        return (int) ((CalendarView.epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()) - mFirstDay) / 7);
    }

    /** One row of days. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mParent.mCalendarItemHeight, MeasureSpec.EXACTLY));
    }
}
