package cn.i5.bb.birthday.calendar;

import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Date helpers of the calendar pages and the default dates of new events.
 */
public final class CalendarUtil {

    /**
     * Page 0 of the day-detail pager; one page per day from here on.
     */
    private static final LocalDate FIRST_PAGE_DAY = new LocalDate(1900, 1, 1);

    private CalendarUtil() {
    }

    public static int getPositionByTime(DateTime dateTime) {
        return Days.daysBetween(FIRST_PAGE_DAY, dateTime.toLocalDate()).getDays();
    }

    /**
     * @return the page's day as "yyyy-MM-dd"
     */
    public static String getTimeByPosition(int position) {
        return FIRST_PAGE_DAY.plusDays(position).toString("yyyy-MM-dd");
    }

    /**
     * The birth date a new birthday or the user profile starts from: 1990-01-01.
     */
    public static long getDefaultBornTime() {
        return new DateTime(1990, 1, 1, 0, 0).getMillis();
    }

    /**
     * The date a new anniversary starts from: today.
     */
    public static long getDefaultMemorialTime() {
        return DateTime.now().withTimeAtStartOfDay().getMillis();
    }

    /**
     * The birth date the fortune telling form starts from.
     */
    public static long getDefaultFortuneTime() {
        return getDefaultBornTime();
    }

    /**
     * The lunar years from fromYear to yearsAfter years past the current lunar year whose leap
     * month is the given month.
     */
    public static List<Integer> getLeapMonths(int fromYear, int month, int yearsAfter) {
        List<Integer> years = new ArrayList<>();
        int lastYear = Solar.fromDate(new java.util.Date()).getLunar().getYear() + yearsAfter;
        for (int year = fromYear; year <= lastYear; year++) {
            if (LunarYear.fromYear(year).getLeapMonth() == month) {
                years.add(year);
            }
        }
        return years;
    }

    /**
     * Calendar days from one date to the other: "今天", "明天", "N天后" or "N天前".
     */
    public static String getDistanceStr(DateTime from, DateTime to) {
        int days = Days.daysBetween(from.toLocalDate(), to.toLocalDate()).getDays();
        if (days == 0) {
            return "今天";
        }
        if (days == 1) {
            return "明天";
        }
        return days > 0 ? days + "天后" : -days + "天前";
    }
}
