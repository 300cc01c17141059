package cn.i5.bb.birthday.utils;

import com.nlf.calendar.Lunar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: formats, day counts, weeks and signs of a time in milliseconds (default time zone).
 */
public class DateUtil {

    /**
     * 农历月份名, indexed by the lunar month - 1.
     */
    public static final String[] calendarMounth = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] CHINESE_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String timeStampToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * @return the time the text stands for, or 0 when it is empty or does not match the pattern
     */
    public static long date2TimeStamp(String date, String pattern) {
        if (StringUtils.isEmpty(date)) {
            return 0L;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static long string3Millis(String date, String pattern) {
        return date2TimeStamp(date, pattern);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(millis1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(millis2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @return the calendar days from the day of millis1 to the day of millis2, negative when
     * millis2 is the earlier day
     */
    public static int differentDays(long millis1, long millis2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(millis1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(millis2);
        return differentDays(calendar1, calendar2);
    }

    public static int differentDays(Calendar calendar1, Calendar calendar2) {
        // Days are counted on their dates, so the time of day and daylight saving do not matter.
        long day1 = epochDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
        long day2 = epochDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH) + 1, calendar2.get(Calendar.DAY_OF_MONTH));
        return (int) (day2 - day1);
    }

    private static long epochDay(int year, int month, int day) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return utc.getTimeInMillis() / 86400000L;
    }

    /**
     * @param lunar    the lunar date instead of the solar one
     * @param withYear with the year in front
     */
    public static String getDate(long millis, boolean lunar, boolean withYear) {
        if (lunar) {
            Lunar date = Lunar.fromDate(new Date(millis));
            String monthAndDay = date.getMonthInChinese() + "月" + date.getDayInChinese();
            return withYear ? date.getYearInGanZhi() + "年" + monthAndDay : monthAndDay;
        }
        return timeStampToString(millis, withYear ? "yyyy年M月d日" : "M月d日");
    }

    public static String getChineseWeek2(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return CHINESE_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * @param minimalDaysInFirstWeek days of the new year the first week needs
     * @param firstDayOfWeek         {@link Calendar#SUNDAY} or {@link Calendar#MONDAY}
     * @return {week year, week of that year}
     */
    public static int[] getWeekOfYear(int minimalDaysInFirstWeek, int firstDayOfWeek, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        calendar.setMinimalDaysInFirstWeek(minimalDaysInFirstWeek);
        calendar.setTimeInMillis(millis);
        return new int[]{calendar.getWeekYear(), calendar.get(Calendar.WEEK_OF_YEAR)};
    }

    /**
     * @return the sign and its days, "白羊座-3月21日~4月19日"
     */
    public static String getConstellationByDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return ChinaDateUtil.getConstellationWithDays(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return the zodiac animal of the lunar year the day falls in
     */
    public static String getChineseZodiac(long millis) {
        return Lunar.fromDate(new Date(millis)).getYearShengXiao();
    }

    public static DateTime parseDateTime(String date) {
        return DateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd"));
    }

    /**
     * A memo time: "今天", "昨天", "明天" or the date, then the week day and the time when asked for.
     *
     * @param millis   the time in milliseconds, as text
     * @param withYear the year in front of a date that is not near
     * @param withWeek the week day after the date
     * @param withTime "HH:mm" at the end
     */
    public static String parseMemoDate(String millis, boolean withYear, boolean withWeek, boolean withTime) {
        long time = ParseUtil.parseLong(millis);
        int days = differentDays(System.currentTimeMillis(), time);
        StringBuilder builder = new StringBuilder();
        if (days == 0) {
            builder.append("今天");
        } else if (days == -1) {
            builder.append("昨天");
        } else if (days == 1) {
            builder.append("明天");
        } else {
            builder.append(timeStampToString(time, withYear ? "yyyy年M月d日" : "M月d日"));
        }
        if (withWeek) {
            builder.append(" ").append(getChineseWeek2(time));
        }
        if (withTime) {
            builder.append(" ").append(timeStampToString(time, "HH:mm"));
        }
        return builder.toString();
    }
}
