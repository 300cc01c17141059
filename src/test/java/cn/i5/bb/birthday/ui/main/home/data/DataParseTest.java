/*
 * Calls the lunar helpers on DataParse.Companion directly, with plain arrays and Calendars.
 * correctLunarDay rewrites a {year, month, day, leap} array in place, checked against the
 * birthday's own month and day. calcNextLunarBirthday fills a long[3] whose entries 1 and 2 must
 * frame the present. getBirthOfDays renders age or day-count texts from a detail bean, and its
 * flags and the bean's type change the form.
 */
package cn.i5.bb.birthday.ui.main.home.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;

import cn.i5.bb.birthday.calendar.LunarUtil;
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult;

/** The detail's next lunar birthday and its age and day texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataParseTest {
    @Test
    public void nextLunarBirthdayClampsTheDayAndFramesNow() {
        // 2023's first lunar month has 29 days; a leap-month birthday falls back to the plain month in a year without one
        int[] day30 = {2023, 1, 30, 0};
        // The arguments after the array are the birthday's lunar month and day, which the array's
        // day is clamped against.
        DataParse.Companion.correctLunarDay(day30, 1, 30);
        assertArrayEquals(new int[]{2023, 1, 29, 0}, day30);
        // the next try starts again from the birthday's 30th, where that year's month has it
        day30[0] = 2025;
        DataParse.Companion.correctLunarDay(day30, 1, 30);
        assertArrayEquals(new int[]{2025, 1, 30, 0}, day30);
        int[] leap = {2024, 2, 30, 1};
        DataParse.Companion.correctLunarDay(leap, 2, 30);
        assertArrayEquals(new int[]{2024, 2, 30, 0}, leap);

        long[] times = new long[3];
        // The lunar birthday is the 15th of the 8th month, not leap; the int[4] starts zeroed, the
        // list is empty and the Calendar is now.
        DataParse.Companion.calcNextLunarBirthday(new int[4], 8, 15, false, new ArrayList<>(), Calendar.getInstance(), times);
        assertTrue(times[1] <= System.currentTimeMillis() && System.currentTimeMillis() < times[2]);
        for (long t : new long[]{times[1], times[2]}) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t);
            // Each bound converts back to lunar 8/15, so both are occurrences of that birthday.
            int[] lunar = LunarUtil.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
            assertEquals(8, lunar[1]);
            assertEquals(15, lunar[2]);
        }
    }

    @Test
    public void ageTextsCountFromTheLastBirthday() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        int[] lunar = LunarUtil.solarToLunar(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DATE));
        // The birth date is yesterday's lunar month and day ten lunar years back, so the last
        // birthday was yesterday and the age is just past 10.
        int[] born = LunarUtil.lunarToSolar(lunar[0] - 10, lunar[1], lunar[2], false);
        Calendar birth = Calendar.getInstance();
        birth.set(born[0], born[1] - 1, born[2], 0, 0, 0);
        BirthdayAniveryDetailResult detail = new BirthdayAniveryDetailResult().setType(1).setBeginTime(String.valueOf(birth.getTimeInMillis()));
        detail.setBornDays(3650);
        // With both trailing flags false the age prints as 10.00 plus six more digits, one day
        // into the year after the tenth birthday.
        assertTrue(DataParse.Companion.getBirthOfDays(detail, false, false).matches("10\\.00\\d{6}周岁"));
        assertTrue(DataParse.Companion.getBirthOfDays(detail, false, true).matches("\\d+\\.\\d{8}周岁"));
        // With the first flag true the text is the day count set on the bean.
        assertEquals("今天是出生第3650天", DataParse.Companion.getBirthOfDays(detail, true, true));
        detail.setType(2);
        assertTrue(DataParse.Companion.getBirthOfDays(detail, false, false).endsWith("周年"));
        // A bean with ignoreYear set yields an empty string.
        assertEquals("", DataParse.Companion.getBirthOfDays(detail.setIgnoreYear(true), false, true));
    }
}
