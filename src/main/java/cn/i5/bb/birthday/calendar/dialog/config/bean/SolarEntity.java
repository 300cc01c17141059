/*
 * Plain mutable holder for a solar date as day, month and year ints, with no range checking.
 */
package cn.i5.bb.birthday.calendar.dialog.config.bean;

/**
 * 阳历日期
 */
public class SolarEntity {

    public int solarDay;
    public int solarMonth;
    public int solarYear;

    public SolarEntity() {
    }

    public SolarEntity(int solarDay, int solarMonth, int solarYear) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
    }

}
