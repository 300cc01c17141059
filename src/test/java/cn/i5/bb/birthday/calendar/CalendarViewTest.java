/*
 * Drives a CalendarView built with the Chinese month and week views inside a Robolectric activity.
 * It scrolls to February 2024, marks one day with a scheme, and finds that month's page in the
 * pager. It then checks the grid's leading days, lunar text and scheme, taps a cell by its
 * coordinates, and scrolls out of range. Every select callback is recorded as a string in the
 * order it fires, so the final assertion checks both which events happen and their sequence.
 */
package cn.i5.bb.birthday.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.calendar.view.ChineseCalendarMonthView;
import cn.i5.bb.birthday.ui.main.calendar.view.ChineseCalendarWeekView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarViewTest {

    @Test
    public void februaryGridShowsLunarTextAndHolidaysAndReportsTheTappedDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set names the month and week view classes by their full class names.
        CalendarView calendarView = new CalendarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.month_view, ChineseCalendarMonthView.class.getName())
                .addAttribute(R.attr.week_view, ChineseCalendarWeekView.class.getName()).build());
        List<String> reported = new ArrayList<>();
        // Both callbacks append to one list, so the order of selection, tap and out-of-range
        // events can be asserted at the end.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                reported.add("out of range " + calendar);
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                reported.add(calendar + (isClick ? " tapped" : ""));
            }
        });
        // A fixed width of 700 px gives the cells a known width for the touch coordinates computed
        // further down.
        activity.setContentView(calendarView, new ViewGroup.LayoutParams(700, ViewGroup.LayoutParams.WRAP_CONTENT));
        calendarView.scrollToCalendar(2024, 2, 1);
        Calendar rest = new Calendar();
        rest.setYear(2024);
        rest.setMonth(2);
        rest.setDay(10);
        // The scheme map is keyed by the Calendar's toString, which the final assertion shows in
        // the yyyyMMdd form, e.g. 20240210.
        rest.setScheme("1");
        calendarView.setSchemeDate(Collections.singletonMap(rest.toString(), rest));
        shadowOf(Looper.getMainLooper()).idle();

        MonthViewPager pager = calendarView.findViewById(R.id.vp_month);
        MonthView february = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            MonthView page = (MonthView) pager.getChildAt(i);
            // Pages are scanned because the pager may hold neighbouring months; only the page
            // whose year and month are 2024 and 2 is kept.
            if (page.mYear == 2024 && page.mMonth == 2) {
                february = page;
            }
        }
        // 2024-02-01 is a Thursday: the grid starts on Sunday January 28th
        assertEquals(28, february.mItems.get(0).getDay());
        // Index 3 is Wednesday 31 January, still a leading day from the previous month.
        assertFalse(february.mItems.get(3).isCurrentMonth());
        assertEquals(1, february.mItems.get(4).getDay());
        int days = 0;
        for (Calendar day : february.mItems) {
            days += day.isCurrentMonth() ? 1 : 0;
        }
        // 2024 is a leap year, so February contributes 29 current-month cells.
        assertEquals(29, days);
        // Index 4 is 1 February, so 4 + 9 is 10 February, the day the scheme was set on.
        Calendar springFestival = february.mItems.get(4 + 9);
        assertEquals("春节", springFestival.getLunar());
        assertEquals("1", springFestival.getScheme());

        february.draw(new Canvas(Bitmap.createBitmap(700, february.getHeight(), Bitmap.Config.ARGB_8888)));
        // Cell 17 is 14 February: 17 % 7 = 3 gives the fourth column and 17 / 7 = 2 the third row,
        // and adding 0.5 puts the touch at the cell's centre.
        int cell = 4 + 13;
        float x = (cell % 7 + 0.5f) * february.mItemWidth;
        float y = (cell / 7 + 0.5f) * february.mItemHeight;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap, not a drag.
        february.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        february.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Year 1800 lies outside the calendar's range, so only onCalendarOutOfRange is expected to
        // fire.
        calendarView.scrollToCalendar(1800, 1, 1);

        // The first entry comes from scrollToCalendar selecting 1 February without a click; the
        // tap adds the 14th with the click flag set.
        assertEquals(List.of("20240201", "20240214 tapped", "out of range 18000101"), reported);
        assertTrue(february.isSelected(february.mItems.get(cell)));
    }
}
