package cn.i5.bb.birthday.calendar;

import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Solar/lunar conversion and the lunar texts (dates, festivals, solar terms), computed with
 * cn.6tail:lunar. Millisecond arguments are read in the default time zone.
 */
public final class LunarUtil {

    private LunarUtil() {
    }

    /**
     * @return lunar year, month, day and 1 when the month is a leap month, else 0
     */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new int[]{lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0};
    }

    /**
     * A leap flag on a month that is not the year's leap month gives the normal month; a day
     * past the month's end runs on into the next month.
     *
     * @return solar year, month and day
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        boolean leap = isLeap && LunarYear.fromYear(year).getLeapMonth() == month;
        Solar solar = Lunar.fromYmd(year, leap ? -month : month, 1).getSolar().next(day - 1);
        return new int[]{solar.getYear(), solar.getMonth(), solar.getDay()};
    }

    private static Lunar lunarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return Solar.fromCalendar(calendar).getLunar();
    }

    private static String monthAndDay(Lunar lunar) {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * e.g. "闰二月初一", or with the year "癸卯年闰二月初一".
     */
    public static String getLunarDate(long millis, boolean withYear) {
        Lunar lunar = lunarOf(millis);
        return withYear ? lunar.getYearInGanZhi() + "年" + monthAndDay(lunar) : monthAndDay(lunar);
    }

    /**
     * The zodiac animal of the lunar year (from the lunar new year on).
     */
    public static String getShengxiao(long millis) {
        return lunarOf(millis).getYearShengXiao();
    }

    /**
     * Lunar month and day of a solar date, e.g. "腊月初八".
     */
    public static String getLunarDateInYear(int year, int month, int day) {
        return monthAndDay(Solar.fromYmd(year, month, day).getLunar());
    }

    /**
     * Shows the day's festival or solar term, else the lunar day, and the month name on its first
     * day.
     */
    public static void getLunarDateInMonth(DateTime dateTime, TextView textView) {
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear();
        int day = dateTime.getDayOfMonth();
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        String text = getLunarHoliday(year, month, day);
        if (text.isEmpty()) {
            text = getCalendarHolidayFromSolar(dateTime.getMillis(), year, month, day);
        }
        if (text.isEmpty()) {
            text = lunar.getJieQi();
        }
        if (text.isEmpty()) {
            text = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
        }
        textView.setText(text);
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }

    /**
     * The lunar festival (春节, 元宵节, 端午节 …) on a solar date, or "".
     */
    public static String getLunarHoliday(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getLunar().getFestivals());
    }

    /**
     * The solar festival on a date, by date (元旦节, 国庆节 …) or by weekday rule (母亲节 …), or "".
     */
    public static String getCalendarHolidayFromSolar(long millis, int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /**
     * The 24 solar terms of a solar year, "yyyy-MM-dd" to name.
     */
    public static Map<String, String> set24SolarTermByMap(int year) {
        Map<String, String> terms = new HashMap<>();
        for (Solar solar : Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable().values()) {
            if (solar.getYear() == year) {
                terms.put(solar.toYmd(), solar.getLunar().getJieQi());
            }
        }
        return terms;
    }
}
