package cn.i5.bb.birthday.calendar.dialog.config.bean;

/**
 * 阴历日期
 */
public class LunarEntity {

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    /**
     * True when lunarMonth is the year's leap month.
     */
    public boolean isleap;

}
