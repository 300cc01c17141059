/*
 * Exercises the calendar tab end to end, and its view model on its own, against the server that
 * AppHost runs for the tests. The first test saves a reminder dated today through the server's API
 * and opens the tab. It then checks the almanac texts and the marked days, jumps a month away with
 * the picker, taps a day on the drawn grid, swipes back and opens today's reminder. The second
 * test asks CalendarViewModel about one fixed date and compares its fields with the lunar
 * library's own answers.
 */
package cn.i5.bb.birthday.ui.main.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.utils.SPUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.calendar.CalendarView;
import cn.i5.bb.birthday.calendar.dialog.wheel.WheelView;
import cn.i5.bb.birthday.ui.main.calendar.bean.CalendarInfoBean;
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers are measured and drawn as on a phone
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarFragmentTest {
    /** The calendar tab shows the day's almanac, the server's rest days, the jump picker and the day's reminders. */
    @Test
    public void calendarTabShowsTheDayAndItsReminders() throws Exception {
        Activity main = AppHost.agreed(0);
        String today = DateTime.now().toString("yyyy-MM-dd");
        // The reminder is dated today, so the list is empty in the month jumped to below and holds
        // exactly one row once today is selected again.
        AppHost.post("event/birthday/save", "{\"uid\":\"" + SPUtils.getInstance().getString("uid") + "\",\"type\":1,\"introduce\":\"小明\",\"calendarType\":1,\"beginTime\":\"" + today + " 09:00:00\"}");
        main.findViewById(R.id.navigation_calendar).performClick();
        AppHost.nextStarted(1500);
        // The almanac arrives asynchronously, so the test waits for the first taboo line before
        // the assertions below read the screen.
        AppHost.until(() -> !text(main, R.id.tv_taboo1).isEmpty(), 5000);

        assertFalse(text(main, R.id.tv_calendar_lunar).isEmpty());
        assertTrue(text(main, R.id.tv_ganzhi).contains("日"));
        assertFalse(text(main, R.id.tv_taboo1).isEmpty());
        assertTrue(text(main, R.id.current_time).contains("时"));
        CalendarView calendar = main.findViewById(R.id.mcl_calendar);
        // mSchemeDates is private, so reflection reads the marked days; a non-empty map shows the
        // server's rest days reached the grid.
        java.lang.reflect.Field schemes = CalendarView.class.getDeclaredField("mSchemeDates");
        schemes.setAccessible(true);
        assertTrue(((Map<?, ?>) schemes.get(calendar)).size() > 0);
        // the holidays' make-up working days are marked 班 (scheme "2")
        assertTrue(((Map<?, cn.i5.bb.birthday.calendar.Calendar>) schemes.get(calendar)).values().stream().anyMatch(day -> "2".equals(day.getScheme())));

        AppHost.popupItem(main.findViewById(R.id.iv_more), R.id.tv_one);
        Dialog picker = ShadowDialog.getLatestDialog();
        // At wheel item 0 the month turns forward one, otherwise back one; other below makes the
        // same choice, so the expected 年月 title matches the picked month.
        boolean january = ((WheelView) picker.findViewById(R.id.month)).getCurrentItem() == 0;
        AppHost.turn(picker.findViewById(R.id.month), january ? 1 : -1);
        AppHost.tap(picker.findViewById(R.id.ll_sure));
        DateTime other = january ? DateTime.now().plusMonths(1) : DateTime.now().minusMonths(1);
        String shown = other.toString("yyyy年M月");
        AppHost.until(() -> shown.equals(text(main, R.id.tv_date)), 5000);
        assertEquals(shown, text(main, R.id.tv_date));
        assertTrue(main.findViewById(R.id.tv_date).isShown());
        RecyclerView reminders = main.findViewById(R.id.rv_birthday);
        assertEquals(0, reminders.getAdapter().getItemCount());

        // a finger on the drawn grid's middle day (fourth week from Sunday, fourth column) selects it
        View months = main.findViewById(R.id.vp_month);
        AppHost.draw(months);
        AppHost.tap(months);
        DateTime first = other.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 gives the Sunday-first column of the 1st, and
        // adding 24 minus that column always lands on grid cell 24, which is row 3, column 3
        // counted from 0. Example: a month starting on Wednesday gives 24 − 3 = 21 days, the 22nd.
        DateTime day = first.plusDays(24 - first.getDayOfWeek() % 7);
        String tapped = Solar.fromYmd(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()).getLunar().getDayInChinese();
        assertTrue(AppHost.until(() -> text(main, R.id.tv_calendar_lunar).endsWith(tapped), 5000));
        // swiping back to this month selects today
        AppHost.swipe(months, (january ? 1 : -1) * months.getWidth() / 2f, 0);
        AppHost.until(() -> reminders.getAdapter().getItemCount() == 1, 5000);
        // Measuring and laying out the list creates its row views, so getChildAt(0) has a row to
        // click.
        reminders.measure(0, 0);
        reminders.layout(0, 0, 1000, 2000);
        assertEquals(1, reminders.getAdapter().getItemCount());
        reminders.getChildAt(0).performClick();
        Intent detail = AppHost.nextStarted(1000);
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The day's info for a date: lunar text, festival, GanZhi and the 宜/忌 looked up in the almanac database. */
    @Test
    public void dayInfoLooksUpTheAlmanacForADate() throws Exception {
        AppHost.server();
        CalendarViewModel model = new CalendarViewModel(RuntimeEnvironment.getApplication());
        model.getCalendarInfo(new DateTime(2024, 2, 10, 12, 0));
        // The result is posted asynchronously; each AppHost.nextStarted(0) call lets pending work
        // run, and the loop gives up after 100 rounds so a missing value fails on the assertions
        // instead of hanging.
        for (int i = 0; i < 100 && model.getCalendarInfo().getValue() == null; i++) AppHost.nextStarted(0);
        CalendarInfoBean info = model.getCalendarInfo().getValue();
        Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals("正月初一", info.getLunarCalendar());
        assertTrue(info.getDateXingZuoJieQi().contains("春节"));
        // Year, month and day GanZhi are joined with two spaces each, also after the last part;
        // only the day part is taken from the lunar library.
        assertEquals("甲辰龙年  丙寅月  " + lunar.getDayInGanZhi() + "日  ", info.getGanzhiYYMMDD());
        assertEquals(String.join(" ", lunar.getDayYi()), info.getHuangLiBean().getYi());
        assertEquals(String.join(" ", lunar.getDayJi()), info.getHuangLiBean().getJi());
    }

    /**
     * The cast throws if the id does not belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
