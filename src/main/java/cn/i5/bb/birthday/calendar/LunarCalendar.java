package cn.i5.bb.birthday.calendar;

import cn.i5.bb.birthday.calendar.common.Annals;

import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;

/**
 * Lunar month lengths and names for the date pickers, computed with cn.6tail:lunar.
 */
public final class LunarCalendar {

    /**
     * Indexed by java.util.Calendar.DAY_OF_WEEK, 1 (Sunday) to 7.
     */
    public static final String[] WEEK = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final String[] MONTH = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private static final String[] DAY = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private LunarCalendar() {
    }

    /**
     * @return the leap month of the lunar year, 1-12, or 0 when it has none
     */
    public static int leapMonth(int lunarYear) {
        return LunarYear.fromYear(lunarYear).getLeapMonth();
    }

    /**
     * @return the length of the year's leap month, or 0 when it has none
     */
    public static int leapDays(int lunarYear) {
        int leapMonth = leapMonth(lunarYear);
        return leapMonth == 0 ? 0 : LunarMonth.fromYm(lunarYear, -leapMonth).getDayCount();
    }

    /**
     * @return the length of the normal (not leap) month, 29 or 30
     */
    public static int monthDays(int lunarYear, int month) {
        return LunarMonth.fromYm(lunarYear, month).getDayCount();
    }

    public static int daysInMonth(int lunarYear, int month, boolean leap) {
        return leap ? leapDays(lunarYear) : monthDays(lunarYear, month);
    }

    /**
     * @param day 1-30
     */
    public static String getChinaDayString(int day) {
        return DAY[day - 1];
    }

    /**
     * @param month 1-12
     */
    public static String getChinaMonth(int month) {
        return MONTH[month - 1];
    }

    public static String getChinaMonthDayString(int month, int day) {
        return getChinaMonth(month) + getChinaDayString(day);
    }

    public static String animalsYear(int lunarYear) {
        return Annals.SHENGXIAO[Math.floorMod(lunarYear - 4, 12)];
    }
}
