/*
 * Integer codes for the kinds of push message, compared against a notification's parsed msgType;
 * NotificationClickReceiver acts only on BIRTHDAYANDANNIVERSARY, BIRTHDAY and ANNIVERSARY.
 */
package cn.i5.bb.birthday.umeng;

public class PushMsgType {
    public static final int EVENT= 0;         // 事件提醒
    /**
     * Codes 1, 16 and 17 are the ones that open the message screen when a notification is tapped,
     * so changing any of them changes which pushes navigate.
     */
    public static final int BIRTHDAYANDANNIVERSARY= 1;         //  生日 纪念日
    public static final int WEATHER= 2;            //  天气提醒
    public static final int FESTIVAL= 3;           //  节日提醒
    public static final int HOLIDAY= 4;
    public static final int STEP= 5;             //  步数提醒
    public static final int LIVE= 6;        //  生活
    public static final int LOTTERY= 7;        //  彩票
    public static final int STOCK= 8;
    public static final int INFO= 9;             //  资讯
    public static final int MEMO= 10;        //  备忘录
    public static final int URL= 11;             //  网址导航
    public static final int LOTTERY_PUBLISH= 12;    // 开奖结果
    public static final int NEW_STOCK= 13;          // 新股申购
    public static final int TODAY_HEADLINE= 14;        // 今日热点
    public static final int TAKE_MEDICINE_ON_TIME= 15;    //	 服药提醒
    public static final int BIRTHDAY=16;        //  新生日提醒
    public static final int ANNIVERSARY=17;        //  新纪念日提醒
    public static final int WEATHER_ALARM=18;        //  新天气预警
    public static final int ACCOUNT=19;        //  新账户
    public static final int UPCOMINGSETTING= 20;
    public static final int UPCOMINGMATTERS= 21;
    /**
     * The sequence skips 22 and 24, so a msgType of either matches no constant here.
     */
    public static final int MENSTRUAL= 23;             //	 姨妈提醒
    public static final int SYSTEMMSG= 25;          //  系统消息通知
    /**
     * CHAT_MESSAGE is not among the types notification acts on, so a tapped chat push does nothing
     * there even though onReceive copies chatId into the bundle.
     */
    public static final int CHAT_MESSAGE= 26;          //  im的聊天消息
    public static final int TELL_TIME= 27;          //  报时
    public static final int COUNT_DOWN= 28;          //  倒计时
    public static final int ALARM_CLOCK= 29;          //   闹钟
    public static final int WIFI_REMIND= 30;          //   WIFI提醒
    public static final int POSITION_REMIND= 31;          //   位置提醒
}
