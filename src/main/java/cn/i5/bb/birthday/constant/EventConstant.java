/*
 * Integer and string codes shared across the app for event kinds, calendar systems, repeat
 * periods, date bounds and main-page tab positions. They are static finals, so callers compare
 * against these names instead of literal numbers.
 */
package cn.i5.bb.birthday.constant;

public class EventConstant {
    /**
     * 码表---->事件--类型
     */
    public final static int EVENT_CUSTOMIZE_TYPE = 0;
    /**
     * Type codes are not contiguous: 3, 12 and 14 have no constant here, so code that loops over
     * or indexes by type must not assume every value from 0 to 21 is defined.
     */
    public final static int EVENT_BIRTHDAY_TYPE = 1;
    public final static int EVENT_ANNIVERSARY_TYPE = 2;
    public final static int EVENT_MEETING_TYPE = 4;
    public final static int EVENT_MEMO_TYPE = 5;
    public final static int EVENT_REGULAR_GREETINGS_TYPE = 6;
    public final static int EVENT_STOCK_DELIVERY_TYPE = 7;
    public final static int EVENT_NATIONAL_DEBT_DELIVERY_TYPE = 8;
    public final static int EVENT_CREDIT_CARD_PAYMENTS_TYPE = 9;
    public final static int EVENT_LIVING_PAYMENT_TYPE = 10;
    public final static int EVENT_SINGLE_EVENT_TYPE = 11;
    public final static int EVENT_STOCK_TYPE = 13;
    /*工作日等的提醒*/
    public final static int EVENT_WORKDAY_TYPE = 15;
    public final static int EVENT_WEEKEND_TYPE = 16;
    public final static int EVENT_EVERYDAY = 17;
    //吃药
    public final static int EVENT_MEDICINE_TYPE = 18;
    //法定工作日
    public final static int EVENT_LEGAL_WORKDAY_TYPE = 19;
    //法定节假日
    public final static int EVENT_LEGAL_HOLIDAY_TYPE = 20;
    //金融界交易日
    public final static int EVENT_FINANCIAL_TRADINGDAY_TYPE = 21;


    /**
     * 公历、农历和双历
     */
    public final static int BIRTHDAY_SOLAR = 1;
    public final static int BIRTHDAY_LUNAR = 2;
    public final static int BIRTHDAY_DUAL = 3;
    public final static String TEXT_BIRTHDAY_SOLAR = "公历";
    public final static String TEXT_BIRTHDAY_LUNAR = "农历";
    public final static String TEXT_BIRTHDAY_DUAL = "双历";

    //周期
    public final static int EVENT_WEEK = 1;
    public final static int EVENT_MONTH = 2;
    /**
     * The period codes are day 0, week 1 and month 2, so an int field left at its default of 0
     * matches the daily period.
     */
    public final static int EVENT_DAY = 0;

    //最大年和最小年
    public final static int MIN_YEAR = 1900;
    /**
     * Counting both 1900 and 2049, this range spans 150 years.
     */
    public final static int MAX_YEAR = 2049;
    //月最大最小
    public final static int MIN_MONTH = 1;
    public final static int MAX_MONTH = 12;
    //天最小
    public final static int MIN_DAY = 1;

    /**
     * These choice codes are strings, so compare them with equals. Birthday is "12" and
     * anniversary is "11", which differ from the int type codes 1 and 2.
     */
    public final static String CHOOSE_BIRTHDAY_TEXT = "12";
    public final static String CHOOSE_ANNIVERSARY_TEXT = "11";

    //主页面的Fragment显示
    public final static int FRAGMENT_IMPORTANT = 0;
    public final static int FRAGMENT_BIRTHDAY = 1;
    public final static int FRAGMENT_ANNIVERSARY = 2;
    public final static int FRAGMENT_MEDIACINE = 3;
    public final static int FRAGMENT_ALLEVENT = 4;
    public final static int FRAGMENT_OVER = 5;
    public final static int FRAGMENT_ALLBIRTHDAY = 6;
}
