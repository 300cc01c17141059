/*
 * String day-status codes "1" to "5", where 4 and 5 combine rest or work with a reminder; compare
 * them with equals, not ==.
 */
package cn.i5.bb.birthday.constant;

public class PerpetualCalendarConstants {
    //休息
    public static final String REST = "1";
    //上班
    public static final String GO_TO_WORK = "2";
    //提醒事件
    public static final String REMIND_EVENT = "3";
    //休息且有提醒事件
    public static final String REST_REMIND_EVENT = "4";
    //上班且有提醒事件
    public static final String GO_TO_WORK_REMIND_EVENT = "5";
}
