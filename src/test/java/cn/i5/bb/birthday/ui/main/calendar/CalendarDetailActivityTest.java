/*
 * Opens the almanac from the calendar tab, then checks the fields of one page, a swipe to the next
 * day, and the share that leads to the poster screen. Pages are read through the activity's
 * private mCalendarViews array by reflection, keyed by pager position, so the test finds the page
 * the pager is showing.
 */
package cn.i5.bb.birthday.ui.main.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.main.calendar.view.DayDetailView;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarDetailActivityTest {
    /** The almanac opens from the calendar tab, pages to the next day and shares the page as an image. */
    @Test
    public void almanacPagesAndSharesTheDay() throws Exception {
        Activity main = AppHost.agreed(R.id.navigation_calendar);
        main.findViewById(R.id.to_luopan_2).performClick();
        Activity almanac = AppHost.start(AppHost.nextStarted(1000));
        assertEquals(CalendarDetailActivity.class, almanac.getClass());
        assertEquals("老黄历", ((TextView) almanac.findViewById(R.id.tv_title)).getText().toString());

        ViewPager pager = almanac.findViewById(R.id.vp_calendar);
        // Reflection ties this test to the name mCalendarViews and its SparseArray type; renaming
        // the field makes getDeclaredField throw NoSuchFieldException.
        Field field = CalendarDetailActivity.class.getDeclaredField("mCalendarViews");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        SparseArray<DayDetailView> pages = (SparseArray<DayDetailView>) field.get(almanac);
        // Each page is looked up by the pager's current item, so today and tomorrow come from the
        // same array before and after the swipe.
        DayDetailView today = pages.get(pager.getCurrentItem());
        for (int id : new int[]{R.id.lunar_date, R.id.solar_date, R.id.tv_taboo1, R.id.tv_taboo2, R.id.tv_wx, R.id.tv_xx,
                R.id.tv_jsyq, R.id.tv_cs, R.id.tv_pzbj1, R.id.tv_zs, R.id.tv_ts, R.id.tv_xsyj}) {
            // The resource entry name is the failure message, so a failure names the view that was
            // empty.
            assertFalse(almanac.getResources().getResourceEntryName(id), text(today, id).isEmpty());
        }
        // a finger flips the page to the next day
        AppHost.swipe(pager, -pager.getWidth() / 2f, 0);
        // The drag of half the pager width to the left must flip the page; the new page must
        // differ from today in both the solar date and tv_cs.
        DayDetailView tomorrow = pages.get(pager.getCurrentItem());
        assertNotEquals(text(today, R.id.solar_date), text(tomorrow, R.id.solar_date));
        assertNotEquals(text(today, R.id.tv_cs), text(tomorrow, R.id.tv_cs));

        almanac.findViewById(R.id.iv_menu).performClick();
        Intent share = AppHost.nextStarted(3000);
        assertEquals(FestivalSolarTermActivity.class.getName(), share.getComponent().getClassName());
        // The share intent is launched here, and the poster's share view must be visible once it
        // starts.
        Activity poster = AppHost.start(share);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.umeng_share_view).getVisibility());
    }

    /**
     * Reads from a page view instead of the activity, because each almanac page is checked on its
     * own.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
