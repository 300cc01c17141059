/*
 * Keeps a snapshot of the current day: its Gregorian year, month and day, the lunar fields, and
 * millisecond bounds for yesterday, today, tomorrow, the day after and the whole year. One shared
 * instance is built lazily through the holder class. getInstance, refresh and the static
 * isToday/isCurrentYear helpers reach compute through localRefresh, and compute only rebuilds the
 * fields once the stored day end has passed. The public Today(long) constructor builds a separate
 * snapshot for a given instant, and that snapshot never refreshes.
 */
package cn.i5.bb.birthday.ui.main.home.data;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class Today {
    /**
     * Static lock around getInstance. refresh synchronises on the class instead, and compute
     * synchronises on the instance.
     */
    static Lock lock = new ReentrantLock();
    /**
     * True until the first compute, so the first pass skips clear().
     */
    private boolean isInit = true;
    private long afterTomorrowETimes;
    /**
     * Year for which thisYearSTimes and thisYearETimes were last computed. It starts at 0, so the
     * first compute always fills them, and later passes redo them only when the year changes.
     */
    private int currentYear;//当前年
    private int day;
    private Date endTime;
    /**
     * Last millisecond of the stored day. compute returns early while this is at or after the
     * requested time, which keeps repeated refreshes within one day cheap.
     */
    private long endTimeMs;
    private boolean isLeap;
    private int lunarDay;
    private int lunarMonth;
    private int lunarYear;

    private int month;
    private Date startTime;
    private long startTimeMs;
    private long thisYearETimes;
    private long thisYearSTimes;
    private long tomorrowETimes;
    private int year;
    private long yesterdaySTimes;

    /**
     * The shared instance is created on first access to this holder, that is, on the first
     * refresh, getInstance or static check.
     */
    private static final class LazzLoadToday {
        private static Today today = new Today();
    }

    @SuppressWarnings("unused")
    public Today(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        // Unlike the default 0, this value does not make compute return early for an instant at or
        // before the epoch.
        endTimeMs = Long.MIN_VALUE;
        long ctTime = calendar.getTimeInMillis();
        compute(calendar, ctTime);
    }

    private Today(Calendar calendar) {
        long ctTime = calendar.getTimeInMillis();
        compute(calendar, ctTime);
    }

    private Today() {
        this(Calendar.getInstance());
    }

    private void clear() {
        startTime = null;
        endTime = null;
        startTimeMs = 0L;
        endTimeMs = 0L;
        year = 0;
        month = 0;
        day = 0;
    }

    /**
     * Rebuilds every field from calendar and moves that calendar while doing so. Each shown caller
     * passes a Calendar it has just created.
     */
    private synchronized void compute(Calendar calendar, long ctTime) {
        if (endTimeMs >= ctTime) return;
        if (!isInit) {
            clear();
        } else {
            isInit = false;
        }
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month, getMonth and the year-end set(…, 11, …) use 0
        // for the first month.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Lunar.getDate returns an array read as lunar year, month and day, with index 3 equal to
        // 1 setting isLeap.
        int[] date = Lunar.getDate(calendar);
        lunarYear = date[0];
        lunarMonth = date[1];
        lunarDay = date[2];
        isLeap = date[3] == 1;

        if (currentYear != year) {
            currentYear = year;
            // The year bounds run from the first millisecond of the first month's first day to the
            // last millisecond of month index 11, day 31.
            calendar.set(currentYear, 0, 1, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            thisYearSTimes = calendar.getTimeInMillis();
            calendar.set(year, 11, 31, 23, 59, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            thisYearETimes = calendar.getTimeInMillis();
        }
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTimeMs = calendar.getTimeInMillis();
        startTime = new Date(startTimeMs);
        // add rolls across month and year ends, so on the first of a month yesterdaySTimes is the
        // start of the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        yesterdaySTimes = calendar.getTimeInMillis();

        // The day end is built with set rather than add, because the calendar now sits on
        // yesterday.
        calendar.set(year, month, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        endTimeMs = calendar.getTimeInMillis();
        endTime = new Date(endTimeMs);
        // Each add moves one day on from the end of today, giving the last millisecond of tomorrow
        // and then of the day after.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowETimes = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        afterTomorrowETimes = calendar.getTimeInMillis();
    }

    /**
     * Inclusive range against the year bounds from the last compute. It does not refresh by
     * itself.
     */
    public boolean validateCurrentYear(long time) {
        return time >= thisYearSTimes && time <= thisYearETimes;
    }

    /**
     * Compares against the year of the stored day. compute sets it together with currentYear.
     */
    public boolean validateCurrentYear(int year) {
        return this.year == year;
    }

    public boolean validateCurrentYear(Date date) {
        return validateCurrentYear(date.getTime());
    }

    public boolean validateToday(long time) {
        return time >= startTimeMs && time <= endTimeMs;
    }

    public boolean validateToday(Date date) {
        return validateToday(date.getTime());
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getTomorrowETimes() {
        return tomorrowETimes;
    }

    public long getAfterTomorrowETimes() {
        return afterTomorrowETimes;
    }

    public String getYmdText() {
        // Month is shifted to one-based and both parts are zero-padded: month field 0 and day 7
        // append "0107" after the year.
        return Integer.toString(year) + String.format("%02d", month + 1) + String.format("%02d", day);
    }

    public long getYesterdaySTimes() {
        return yesterdaySTimes;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public boolean isLeap() {
        return isLeap;
    }

    public long getThisYearSTimes() {
        return thisYearSTimes;
    }

    public long getThisYearETimes() {
        return thisYearETimes;
    }

    /**
     * Works on the shared instance whatever this is, and recomputes only when the stored day end
     * lies before the current time.
     */
    private Today localRefresh() {
        Today today = LazzLoadToday.today;
        long ctTime = System.currentTimeMillis();
        if (today.getEndTimeMs() < ctTime){
            Calendar calendar = Calendar.getInstance();
            today.compute(calendar, ctTime);
        }
        return today;
    }

    public synchronized static Today refresh(){
        return LazzLoadToday.today.localRefresh();
    }

    /**
     * Refreshes under lock. An exception during the refresh is printed, and the instance is
     * returned as it stands.
     */
    public static Today getInstance() {
        try {
            lock.lock();
            Today today = LazzLoadToday.today;
            today.localRefresh();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return LazzLoadToday.today;
    }

    /**
     * Every static check goes through getInstance, so the shared instance is refreshed before the
     * comparison.
     */
    public static boolean isCurrentYear(long milliTimes) {
        return Today.getInstance().validateCurrentYear(milliTimes);
    }

    public static boolean isCurrentYear(Date date) {
        return Today.getInstance().validateCurrentYear(date);
    }

    public static boolean isCurrentYear(int year) {
        return Today.getInstance().validateCurrentYear(year);
    }

    public static boolean isToday(long milliTimes) {
        return Today.getInstance().validateToday(milliTimes);
    }

    public static boolean isToday(Date date) {
        // A null date gives false without touching the shared instance.
        return date == null ? false : Today.getInstance().validateToday(date);
    }
}
