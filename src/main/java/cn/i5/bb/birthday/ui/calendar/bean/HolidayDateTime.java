/*
 * Marks one date of a statutory holiday with its status and whether it opens or closes the span,
 * and orders such marks by instant.
 */
package cn.i5.bb.birthday.ui.calendar.bean;

import org.joda.time.DateTime;

/**
 * 法定节假日
 *
 * @see cn.i5.bb.birthday.ui.calendar.bean.Holiday
 */
public class HolidayDateTime implements Comparable<HolidayDateTime> {

    /** 日期 */
    public DateTime dateTime;
    /** 是否是开始日期 */
    public boolean isFirstDay;
    /** 是否是结束日期 */
    public boolean isLastDay;
    /**
     * @see cn.i5.bb.birthday.ui.calendar.bean.Holiday.HolidayCalendarList#status
     */
    public int status;

    public HolidayDateTime(int status, boolean isFirstDay, boolean isLastDay, DateTime dateTime) {
        this.status = status;
        this.isFirstDay = isFirstDay;
        this.isLastDay = isLastDay;
        this.dateTime = dateTime;
    }

    /**
     * Compares epoch milliseconds, so equal instants in different zones give 0, and 1000 against
     * 2000 gives -1; explicit comparison avoids overflow from subtracting longs.
     */
    @Override
    public int compareTo(HolidayDateTime another) {
        if (this == another) {
            return 0;
        }
        long anotherMillis = another.dateTime.getMillis();
        long currentMillis = dateTime.getMillis();
        return (currentMillis == anotherMillis) ? 0 :
                (currentMillis < anotherMillis) ? -1 : 1;
    }

}
