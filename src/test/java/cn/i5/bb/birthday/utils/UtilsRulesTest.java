/*
 * Robolectric tests of three helpers: DateUtil's day counting and formatting, StringUtils reading
 * a share code out of the clipboard, and ACache's per-entry lifetime. Before each test, setUp
 * registers the Robolectric application as splitties' app context. getBirthdayPwd is called with
 * no context at all.
 */
package cn.i5.bb.birthday.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import splitties.init.AppCtxKt;

/**
 * The rules reminders, share codes and the festival cache rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsRulesTest {

    @Before
    public void setUp() {
        AppCtxKt.injectAsAppCtx(RuntimeEnvironment.getApplication());
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into the millisecond timestamp the DateUtil methods
     * take.
     */
    private static long at(String dateTime) {
        return DateUtil.date2TimeStamp(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void dayCountsGoByCalendarDaysAcrossAYearEndAndALeapDay() {
        // Two hours apart, but on two dates.
        assertEquals(1, DateUtil.differentDays(at("2023-12-31 23:00:00"), at("2024-01-01 01:00:00")));
        assertEquals(-1, DateUtil.differentDays(at("2024-01-01 01:00:00"), at("2023-12-31 23:00:00")));
        // 2024 is a leap year, so 28 February to 1 March also counts the 29th and gives 2, against
        // 1 in 2023; the year starting 1 January 2024 holds 366 days.
        assertEquals(2, DateUtil.differentDays(at("2024-02-28 12:00:00"), at("2024-03-01 00:00:00")));
        assertEquals(1, DateUtil.differentDays(at("2023-02-28 12:00:00"), at("2023-03-01 00:00:00")));
        assertEquals(366, DateUtil.differentDays(at("2024-01-01 00:00:00"), at("2025-01-01 00:00:00")));
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(at("2000-02-29 08:30:00"));
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(at("2001-02-28 00:00:00"));
        // The Calendar overload agrees: 29 February 2000 at 08:30 to 28 February 2001 at midnight
        // is 365 days, so the time of day does not cut a day off.
        assertEquals(365, DateUtil.differentDays(first, birthday));
        // A leap-day birth time reads back as written; the age count starts from it.
        assertEquals("2000-02-29 08:30:00", DateUtil.timeStampToString(at("2000-02-29 08:30:00"), "yyyy-MM-dd HH:mm:ss"));
        // An empty string gives 0 rather than throwing.
        assertEquals(0L, DateUtil.date2TimeStamp("", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void shareCodeIsReadFromBetweenTheMarksInTheClipboard() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("kl", "复制这条口令打开生日提醒，导入我分享的提醒 ¥04718263¥"));
        // The code is whatever lies between two ¥ marks; with only one mark the result is an empty
        // string, not null.
        assertEquals("04718263", StringUtils.getBirthdayPwd());
        clipboard.setPrimaryClip(ClipData.newPlainText("kl", "明天见 ¥ 不是口令"));
        assertEquals("", StringUtils.getBirthdayPwd());
    }

    @Test
    public void cachedValueIsGoneAfterItsLifetime() throws InterruptedException {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("type_calendar_festival20240101", "{\"holiday\":[]}", 60);
        // A lifetime of 0 seconds has expired when read 5 ms later, while 60 seconds still holds;
        // a key never stored, even a prefix of a stored one, also reads as null.
        cache.put("type_calendar_festival20231231", "{}", 0);
        Thread.sleep(5);
        assertEquals("{\"holiday\":[]}", cache.getAsString("type_calendar_festival20240101"));
        assertNull(cache.getAsString("type_calendar_festival20231231"));
        assertNull(cache.getAsString("type_calendar_festival"));
    }
}
