package cn.i5.bb.birthday.calendar.common;

/**
 * A calendar date; orders by year, then month, then day. It does not implement Comparable, so
 * subclasses can be Comparable to their own type.
 */
public class SimpleDate {

    protected int year;
    protected int month;
    protected int day;

    public SimpleDate() {
    }

    public SimpleDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int compareTo(SimpleDate other) {
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }
}
