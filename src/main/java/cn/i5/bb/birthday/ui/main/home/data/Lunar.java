package cn.i5.bb.birthday.ui.main.home.data;

import cn.i5.bb.birthday.calendar.LunarCalendar;
import cn.i5.bb.birthday.calendar.LunarUtil;

import java.util.Calendar;

/**
 * The lunar date of a day and lunar month lengths, for Today and DataParse.
 */
public final class Lunar {

    private Lunar() {
    }

    /**
     * @return lunar year, month, day and 1 for a leap month, else 0
     */
    public static int[] getDate(Calendar calendar) {
        return LunarUtil.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static int leapDays(int year) {
        return LunarCalendar.leapDays(year);
    }

    public static int monthDays(int year, int month) {
        return LunarCalendar.monthDays(year, month);
    }
}
