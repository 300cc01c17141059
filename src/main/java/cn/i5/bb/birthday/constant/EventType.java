/*
 * Repeats the EventConstant birthday, anniversary and medicine codes 1, 2 and 18.
 */
package cn.i5.bb.birthday.constant;

public class EventType {
    public static final int BIRTHDAY_EVENTTYPE = 1;
    public static final int ANNIVERSARY_EVENTTYPE = 2;
    public static final int MEDICINE_EVENTTYPE = 18;
}
