/*
 * Splits a millisecond instant into public 1-based year, month, day, hour and minute fields once,
 * in the default time zone. A value of 0 is a "no range" marker: the fields stay 0 and isNoRange
 * returns true, so the epoch instant itself cannot be represented. getCalendar builds a fresh
 * Calendar from the stored millis on each call.
 */
package cn.i5.bb.birthday.calendar.dialog.config;

import java.util.Calendar;
import java.util.Date;

public class WheelCalendar {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    private final long mMillseconds;
    private boolean noRange;

    public WheelCalendar(long millseconds) {
        mMillseconds = millseconds;
        initData(millseconds);
    }

    /**
     * Each call returns a new Calendar, so callers may change it without affecting this object.
     */
    public Calendar getCalendar() {
        Calendar mSelectCalendar = Calendar.getInstance();
        mSelectCalendar.clear();
        mSelectCalendar.setTime(new Date(mMillseconds));
        return mSelectCalendar;
    }

    private void initData(long millseconds) {
        // Zero leaves every field at its default of 0 instead of decoding the epoch.
        if (millseconds == 0) {
            noRange = true;
            return;
        }
        Calendar mSelectCalendar = Calendar.getInstance();
        mSelectCalendar.clear();
        mSelectCalendar.setTimeInMillis(millseconds);
        year = mSelectCalendar.get(Calendar.YEAR);
        month = mSelectCalendar.get(Calendar.MONTH) + 1;
        day = mSelectCalendar.get(Calendar.DAY_OF_MONTH);
        hour = mSelectCalendar.get(Calendar.HOUR_OF_DAY);
        minute = mSelectCalendar.get(Calendar.MINUTE);
    }

    public boolean isNoRange() {
        return noRange;
    }
}
