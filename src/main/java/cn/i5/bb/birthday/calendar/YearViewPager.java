package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The year pages of cv_layout_calendar_view. Nothing in the app opens the year view, so the
 * {@link CalendarView} keeps it hidden.
 */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
