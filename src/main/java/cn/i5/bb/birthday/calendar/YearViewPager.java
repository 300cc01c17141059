package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The year pages of cv_layout_calendar_view, hidden there; nothing in the app opens the year view.
 */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
