/*
 * Year-month-day value stored by SimpleDate, made Comparable<SolarDate> by handing ordering to
 * SimpleDate's own compareTo, so it sorts directly.
 */
package cn.i5.bb.birthday.ui.main.home.data;

import cn.i5.bb.birthday.calendar.common.SimpleDate;

public class SolarDate extends SimpleDate implements Comparable<SolarDate> {
    public SolarDate(){
    }

    public SolarDate(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    public int compareTo(SolarDate o) {
        return super.compareTo(o);
    }
}
