/*
 * Covers the date calculator both end to end and at the dialog level. The first test opens the
 * calculator from the calendar tab's menu and runs the count tab with a picked end date. It then
 * runs the shift tab with 100 days and follows the result into the main calendar, which must show
 * the target month. The second test shows CalcResultDialog directly with hand-built arguments and
 * checks fixed dates: a leap-year span, work and rest days in one week, and shifts onto 29
 * February from either side.
 */
package cn.i5.bb.birthday.ui.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.ui.calc.view.CalcResultDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers are measured and drawn as on a phone
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarCalcActivityTest {
    /** The calendar menu opens the calculator; the days to a picked date, then 100 days after today opened in the calendar. */
    @Test
    public void calculatorShiftsTodayAndShowsItInTheCalendar() throws Exception {
        Activity main = AppHost.agreed(R.id.navigation_calendar);
        // The calculator is reached the way a user reaches it: the more button's popup item, then
        // the activity that this starts.
        AppHost.popupItem(main.findViewById(R.id.iv_more), R.id.tv_two);
        Activity calc = AppHost.start(AppHost.nextStarted(1000));
        assertEquals(CalendarCalcActivity.class, calc.getClass());

        // The tab strip's first child holds the tab views; index 1 is the count tab and index 0
        // the shift tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) calc.findViewById(R.id.tv_push)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // the count tab has no 推算方向
        assertFalse(calc.findViewById(R.id.rl_calc_type).isShown());
        AppHost.pick(calc.findViewById(R.id.rl_end_time), R.id.year, 1);
        calc.findViewById(R.id.btn_start_calc).performClick();
        AppHost.nextStarted(0);
        Dialog count = ShadowDialog.getLatestDialog();
        // Days.daysBetween counts whole days; the text shows the inclusive count, one more,
        // followed by the gap, e.g. 367天，间隔366天 for a 366-day gap.
        int days = Days.daysBetween(LocalDate.now(), LocalDate.now().plusMonths(1).plusYears(1)).getDays();
        assertEquals((days + 1) + "天，间隔" + days + "天", text(count, R.id.tv_calc_result_value));
        count.findViewById(R.id.tv_close).performClick();

        tabs.getChildAt(0).performClick();
        ((EditText) calc.findViewById(R.id.et_days)).setText("100");
        calc.findViewById(R.id.btn_start_calc).performClick();
        AppHost.nextStarted(0);
        Dialog result = ShadowDialog.getLatestDialog();
        DateTime target = DateTime.now().plusDays(100);
        // Only the date prefix is checked, because the rest of the text is not fixed by this test.
        assertTrue(text(result, R.id.tv_calc_result_value).startsWith(target.toString("yyyy年M月d日")));
        assertEquals("从今天", text(result, R.id.tv_title1));
        // Opening the result in the calendar finishes the calculator and switches the main
        // activity to the target month.
        result.findViewById(R.id.tv_go_calendar_view).performClick();
        AppHost.nextStarted(0);
        assertTrue(calc.isFinishing());
        AppHost.until(() -> target.toString("yyyy年M月").equals(((TextView) main.findViewById(R.id.tv_date)).getText().toString()), 10000);
        assertEquals(target.toString("yyyy年M月"), ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
    }

    /** The result dialog's rules: days between across a leap year, work days, and a date N days after or before. */
    @Test
    public void resultCountsDaysAcrossLeapYearsAndShiftsDates() throws Exception {
        AppHost.server();
        FragmentActivity calc = (FragmentActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CalendarCalcActivity.class));
        // 2024 is a leap year: 366 days lie between 1 January 2024 and 1 January 2025, or 367
        // counting both ends.
        Dialog between = show(calc, 1, 0, new DateTime(2024, 1, 1, 9, 0), new DateTime(2025, 1, 1, 9, 0));
        assertEquals("367天，间隔366天", text(between, R.id.tv_calc_result_value));
        // Monday 26 February to Monday 4 March 2024 spans the 29th: 8 days inclusive, while the
        // expected split of 5 work days and 2 rest days adds up to the 7-day gap.
        between = show(calc, 1, 0, new DateTime(2024, 2, 26, 9, 0), new DateTime(2024, 3, 4, 9, 0));
        assertEquals("8天，间隔7天", text(between, R.id.tv_calc_result_value));
        assertEquals("其中有5个工作日，2个休息日", text(between, R.id.tv_calc_result_value2));

        // Type 0 with a count of 1 shifts forward one day from 28 February 2024 onto the leap day.
        Dialog after = show(calc, 0, 1, new DateTime(2024, 2, 28, 9, 0), null);
        assertTrue(text(after, R.id.tv_calc_result_value).startsWith("2024年2月29日"));
        assertEquals("往后推", text(after, R.id.tv_title2));
        // A negative count shifts backward; 29 February 2024 to 28 February 2025 is 365 days, and
        // the shown value drops the sign.
        Dialog before = show(calc, 0, -365, new DateTime(2025, 2, 28, 9, 0), null);
        assertTrue(text(before, R.id.tv_calc_result_value).startsWith("2024年2月29日"));
        assertEquals("往前推", text(before, R.id.tv_title2));
        assertEquals("365天", text(before, R.id.tv_value2));
    }

    /**
     * Shows the dialog with the argument keys it reads; a missing end time reuses the start time.
     * Pending transactions are run so that getDialog returns the built dialog.
     */
    private static Dialog show(FragmentActivity activity, int tabType, int moveCount, DateTime time, DateTime endTime) {
        CalcResultDialog dialog = new CalcResultDialog();
        Bundle args = new Bundle();
        args.putInt("tabType", tabType);
        args.putInt("moveCount", moveCount);
        args.putLong("time", time.getMillis());
        args.putLong("endTime", endTime == null ? time.getMillis() : endTime.getMillis());
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
