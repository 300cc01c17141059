package cn.i5.bb.birthday.calendar;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One day cell of the calendar: the solar date (month 1-12), its lunar text and festivals, whether
 * it is today or in the shown month, and the scheme ("1" rest day, "2" work day) of
 * {@link CalendarView#setSchemeDate}.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    /** Text under the day number: the first festival or solar term, else the lunar day. */
    private String lunar = "";
    String traditionFestival = "";
    String gregorianFestival = "";
    String solarTerm = "";
    private String scheme;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return !TextUtils.isEmpty(scheme) || (schemes != null && !schemes.isEmpty());
    }

    /** The day's festivals and solar term, comma-separated; empty when it has none. */
    public String allFestival() {
        StringBuilder all = new StringBuilder();
        for (String name : new String[]{traditionFestival, gregorianFestival, solarTerm}) {
            if (!TextUtils.isEmpty(name)) {
                all.append(all.length() == 0 ? "" : ",").append(name);
            }
        }
        return all.toString();
    }

    /** True when the day has two or more festivals, drawn on two lines. */
    public boolean showMutilFestival() {
        return allFestival().split(",").length >= 2;
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One mark of a day; the callers add empty ones. */
    public static class Scheme implements Serializable {
    }
}
