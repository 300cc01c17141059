/*
 * Holds the app-wide defaults for a wheel date/time picker: display type, colours, text sizes,
 * paddings, Chinese unit labels and the selectable window from MIN_DATE to MAX_DATE. Most fields
 * are non-final statics, so a change at runtime is seen by every later reader, including configs
 * built afterward.
 */
package cn.i5.bb.birthday.calendar.dialog.config;

import android.graphics.Color;

import cn.i5.bb.birthday.R;

import org.joda.time.DateTime;

public class CalendarDefaultConfig {

    public static final Type TYPE = Type.ALL;

    public static final int COLOR = Color.WHITE;

    public static final int TV_NORMAL_COLOR = 0xFFAAAAAA;
    public static final int TV_NORMAL_COLOR1 = 0xFFAAAAAA;

    public static final int TOOLBAR_TV_COLOR = R.color.orange;
    /**
     * Declared volatile, so a write made on one thread is visible to threads that read it later.
     */
    public static volatile int TV_SELECTOR_COLOR = 0xFF000000;

    public static int TV_SIZE = 14;
    public static int TV_SELECTOR_SIZE = 14;
    public static int TV_PADDING = 17;

    public static int TV_NORMAL_PADDING = 17;

    public static String CANCEL = "取消";
    public static String SURE = "确定";
    public static String TITLE = "TimePicker";
    public static String YEAR = "年";
    public static String MONTH = "月";
    public static String DAY = "日";
    public static String HOUR = "";
    public static String MINUTE = "";
    public static DateTime MAX_DATE = new DateTime(2099, 12, 31, 23, 59);
    public static DateTime MIN_DATE = new DateTime(1900, 1, 1, 8, 00);
    public static final boolean CYCLIC = false;

    public static final int HIDE_YEAR = 1992;
    /**
     * Accepts a time only if it lies within MIN_DATE..MAX_DATE, with both ends inclusive.
     */
    public static final boolean verifyTime(long millSeconds) {
        if (millSeconds < MIN_DATE.getMillis()) {
            return false;
        }
        if (millSeconds > MAX_DATE.getMillis()) {
            return false;
        }

        return true;

    }

}
