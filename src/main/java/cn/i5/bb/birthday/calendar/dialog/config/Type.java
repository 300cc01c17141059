package cn.i5.bb.birthday.calendar.dialog.config;

/**
 * Selects which wheel columns the picker shows; each constant's comment lists them.
 */
public enum Type {
    ALL,//年月日时分
    YEAR_MONTH_DAY,//年月日
    HOURS_MINS,//时分
    MONTH_DAY_HOUR_MIN,//月日时分
    YEAR_MONTH,//年月
    YEAR//年
}
