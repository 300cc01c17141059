/*
 * Converts between solar and lunar dates by passing the date fields to LunarUtil and copying its
 * arrays back into the entity beans. Also counts calendar days between two Dates with Joda-Time
 * and matches a Calendar's year, or year and month, against plain numbers.
 */
package cn.i5.bb.birthday.calendar.dialog.config.bean;

import cn.i5.bb.birthday.calendar.LunarUtil;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.Calendar;
import java.util.Date;

/**
 * 阴历、阳历转换
 */
public class LunarSolarConverter {

    public static LunarEntity SolarToLunar(SolarEntity solar) {
        // Indexes 0 to 3 of the array are read as lunar year, month, day and a leap flag, where
        // only 1 means leap.
        int[] lunarDate = LunarUtil.solarToLunar(solar.solarYear, solar.solarMonth, solar.solarDay);
        LunarEntity lunar = new LunarEntity();
        lunar.lunarYear = lunarDate[0];
        lunar.lunarMonth = lunarDate[1];
        lunar.lunarDay = lunarDate[2];
        lunar.isleap = lunarDate[3] == 1;
        return lunar;
    }

    public static SolarEntity LunarToSolar(LunarEntity lunar) {
        int[] solarDate = LunarUtil.lunarToSolar(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isleap);
        // The three array elements are passed to the SolarEntity constructor in reverse index
        // order.
        return new SolarEntity(solarDate[2], solarDate[1], solarDate[0]);
    }

    /**
     * Calendar days from start to end, whatever their times of day.
     */
    public static int daysBetween(Date start, Date end) {
        // Both Dates become LocalDates, so times of day drop out; the result is negative when end
        // comes first.
        return Days.daysBetween(LocalDate.fromDateFields(start), LocalDate.fromDateFields(end)).getDays();
    }

    public static boolean isTimeEquals(Calendar calendar, int year) {
        return calendar.get(Calendar.YEAR) == year;
    }

    /**
     * @param month 1-12
     */
    public static boolean isTimeEquals(Calendar calendar, int year, int month) {
        // Calendar.MONTH counts from 0, so March reads 2 and becomes 3.
        return isTimeEquals(calendar, year) && calendar.get(Calendar.MONTH) + 1 == month;
    }
}
