/*
 * Opens the calendar tab, uses its overflow popup to open the holiday list, and checks the list's
 * span of years, its share action and the jump from a row back to the calendar. The main activity
 * is kept for the whole test because the last step reads the calendar's month title from it after
 * the list screen has finished.
 */
package cn.i5.bb.birthday.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.adapter.RecyclerAdapter;
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean;
import cn.i5.bb.birthday.ui.calendar.bean.Holiday;
import cn.i5.bb.birthday.ui.main.calendar.FestivalSolarTermActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HolidayListActivityTest {
    /** The holiday list from the calendar menu shares next year's image and jumps the calendar to a holiday. */
    @Test
    public void holidayListSharesTheYearImageAndJumpsToAHoliday() throws Exception {
        Activity main = AppHost.agreed(R.id.navigation_calendar);
        AppHost.popupItem(main.findViewById(R.id.iv_more), R.id.tv_four);
        Activity holidays = AppHost.start(AppHost.nextStarted(1000));
        assertEquals(HolidayListActivity.class, holidays.getClass());
        assertEquals("放假安排", ((TextView) holidays.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView list = holidays.findViewById(R.id.calendar_holiday_rcv);
        @SuppressWarnings("unchecked")
        RecyclerAdapter<Holiday, ?> adapter = (RecyclerAdapter<Holiday, ?>) list.getAdapter();
        // Items are only read after the wait sees more than ten rows, with up to 5000 ms allowed
        // for the adapter to fill.
        assertTrue(AppHost.until(() -> adapter.getItemCount() > 10, 5000));
        // The list runs across two years: the first row falls in the current year and the last row
        // in the next year.
        assertEquals(DateTime.now().getYear(), new DateTime(adapter.getItem(0).festival).getYear());
        Holiday last = adapter.getItem(adapter.getItemCount() - 1);
        assertEquals(DateTime.now().getYear() + 1, new DateTime(last.festival).getYear());
        // The last row's description must end in 天后, the form the list uses for a count of days
        // ahead.
        assertTrue(last.desc.endsWith("天后"));

        // The second popup item shares: it must start the poster activity with a bean whose
        // background image file exists and is not empty.
        AppHost.popupItem(holidays.findViewById(R.id.iv_menu), R.id.tv_two);
        Intent poster = AppHost.nextStarted(3000);
        assertEquals(FestivalSolarTermActivity.class.getName(), poster.getComponent().getClassName());
        FestivalDetailsBean bean = (FestivalDetailsBean) poster.getSerializableExtra("festivalDetailsBean");
        assertTrue(new File(bean.data.bgImg).length() > 0);

        // Scrolling to the top and idling lets the list lay out, so child 0 is the first row on
        // screen; its adapter position picks the Holiday that is compared below.
        list.scrollToPosition(0);
        AppHost.idle(0);
        Holiday first = adapter.getItem(list.getChildAdapterPosition(list.getChildAt(0)));
        // a tap on 查看日历 reaches the row's jump to the date
        AppHost.tap(list.getChildAt(0).findViewById(R.id.ll_to_calendar));
        // The intent started by the tap is taken here but not inspected; the check is that the
        // list activity finishes.
        AppHost.nextStarted(0);
        assertTrue(holidays.isFinishing());
        // The row date is parsed with the pattern yyyy-M-d and reformatted as the month title, so
        // month 1 of year Y gives Y年1月.
        String month = DateTime.parse(first.date, DateTimeFormat.forPattern("yyyy-M-d")).toString("yyyy年M月");
        // The wait's result is ignored so that, on a timeout, the assertEquals below reports the
        // title actually shown instead of a bare false.
        AppHost.until(() -> month.equals(((TextView) main.findViewById(R.id.tv_date)).getText().toString()), 10000);
        assertEquals(month, ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
    }
}
