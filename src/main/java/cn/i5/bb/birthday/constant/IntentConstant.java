/*
 * Request codes, fragment selectors and string keys used when one screen opens another and passes
 * data along. Because this is an interface, every field is implicitly public, static and final.
 * The string keys name entries in the Bundle handed between screens.
 */
package cn.i5.bb.birthday.constant;

public interface IntentConstant {

    /**
     * Across this whole interface the request and fragment codes cover 1 to 75 with no gaps or
     * repeats, so a new code that must stay distinct should take 76 or above.
     */
    int REMIND_EVENTS = 1;

    int CREAT_IMPORTANT_EVENT = 2;//创建重要事件
    int CREAT_NEW_EVENT = 3;//创建新的事件

    int CREAT_TIME_NORMAL_EVENT = 4;//创建定时事件

    int EDIT_IMPORTANT_MANAGER = 5;

    int IMPORTANT_PICK_TIME = 6;//选择重要事件的时间

    int IMPORTANT_PRE_EVENT = 7;//重要事件提前选择提醒时间

    int IMPORTANT_CHOOSE_CYCLE = 8;//周期选择
    int NOTIFY_MESSAGES = 9;//消息提醒

    int CREAT_NORMAL_EVENT = 10;

    int CHOOSE_BOY_GIRL_VOICE = 11;
    /**
     * This code is 24, which places it between FRAGMENT_OFFICIAL_WEBSITE at 23 and
     * FRAGMENT_QUESTION_HOME at 25, not next to its partner 11.
     */
    int CHOOSE_BOY_GIRL_VOICE_NORMAL = 24;

    int CHOOSE_FESTIVALS_INCREAT = 12;//选择节日

    int EDIT_IMPORTANT_EVENT = 13;// 这个是在重要事件编辑的时候

    int EDIT_NORMAL_EVENT = 14;// 这个是在普通事件编辑的时候

    int NORMAL_EVENT_ALARM = 15;//这个是制定定时事件的提醒时间

    /**
     * Numbering does not follow declaration order. After 32 to 37, the fragment codes below
     * restart at 16, and 21 to 31 appear near the end of the interface.
     */
    int CITY_MANAGER = 32;// 城市管理
    int CITY_ADD = 33;// 城市管理添加

    int FESTIVAL_LIST = 34;// 节日列表
    int FESTIVAL_SETTING = 35;// 节日配置/修改

    int BIRTHDAY_LIST = 36;// 生日列表
    int BIRTHDAY_SETTING = 37;// 生日配置/修改
    //---------fragments-------------------------
    int FRAGMENT_QUESTION = 16;
    int FRAGMENT_ABOUT_US = 17;
    int FRAGMENT_CHECK_BIND_INTRODUCE = 18;
    int FRAGMENT_COUNT_BIND = 19;
    int FRAGMENT_BIND_WECHAT = 38;
    int FRAGMENT_BIND_EMAIL = 39;
    /**
     * This is unrelated to EventConstant.FRAGMENT_BIRTHDAY, which is 1 and picks a main-page tab,
     * so mixing the two would select the wrong screen.
     */
    int FRAGMENT_BIRTHDAY = 40;
    int FRAGMENT_FEEDBACK = 20;//反馈

    int FESTIVAL_CHOICE = 41;//节日选择
    int FESTIVAL_BEGIN = 42;//节日选择
    int WEATHER_DETAILS = 43;//天气详情
    int FESTIVAL_DETAILS = 44;//节日详情
    int STOCK_DETAILS = 45;//股市详情
    int STOCK_SETTING = 46;//股市设置
    int FRAGMENT_UNBIND_EMAIL = 47;
    int FRAGMENT_UNBIND_WECHAT = 48;
    int FRAGMENT_STEP = 49;
    int FRAGMENT_RECORD = 50;
    int STEP_SETTING = 51;
    int HOLIDAY_SETTING = 52;
    int CALENDAR = 53;
    int CALENDAR_FESTIVAL = 54;
    int CALENDAR_HOLIDAY = 55;
    int CALENDAR_SET = 56;
    int FRAGMENT_JINIANRI = 57;
    int FRAGMENT_HELP = 58;
    int FRAGMENT_HOME_IMPORTANT = 59;
    int CHOOSEIMPORTEVENTICON = 60;//选择重要事件的图标
    int MEDICINE_REMINDTIME = 61;
    int FRAGMENT_LOTTERY = 62;
    int FRAGMENT_LOTTERY_SET = 63;
    int FRAGMENT_INTRODUCTIONTOPLAY = 64;
    int FRAGMENT_LOTTERY_DETAIL = 65;
    int FRAGMENT_SINGLE_LOTTERY_RESULT = 66;
    int FRAGMENT_LOTTERY_SELECT = 67;
    int FRAGMENT_SHARESLIST = 68;
    int FRAGMENT_SHARESET = 69;
    int FRAGMENT_NEWSTOCKINFOH5 = 70;
    int FRAGMENT_CITY_CHOOSE = 71;//城市选择
    int MEDICINEREMINDTIME2_FRAGMENT = 72;
    int IMPORTANTDETAIL_FRAGMENT = 73;
    int COMPLETED_REMINDEVENT = 74;
    int FRAGMENT_REMINDSETTING = 75;
    //----------Strings-----------------------------
    String KEY_URL = "url";
    String KEY_NEWS_SOURCE = "key_news_source";
    String WECHAT = "wechat";
    String EMAIL = "email";
    String MAX_ID = "max_id";
    String BEFORE = "before";
    String AFTER = "after";
    String GETBUNDLE = "getbundle";//获得创建界面传递过来的Bundle数据
    String BIRTHDAY = "Birthday";
    String FESTIVAL = "festival";
    String FESTIVALDETAILS = "festivalDetails";
    String FIRSTTIME = "firstTimeOpened";
    String NORMAL_SETTING = "normalSetting";
    String WEATHERCHOOSE = "weatherChoose";
    String WEATHERDETAILS = "weatherDetails";
    String STOCKDETAILS = "stockDetails";
    String REDLITTLEROUND = "redlittleround";
    String SEARCHINDEX = "searchIndex";
    String SEARCHURL = "searchUrl";
    String EVENTNORMAL01 = "eventnormal01";//普通的事件，循环周期
    String EVENTNORMAL02 = "eventnormal02";//普通的事件，选择事件
    String EVENTNORMAL03 = "eventnormal03";//普通的事件，选择时间
    String EVENTNORMAL04 = "eventnormal04";//时间点提醒
    String EVENTNORMAL05 = "eventnormal05";//定时点事件,主键id
    String EVENTNORMAL06 = "eventnormal06";//定时间事件,选择事件
    String EVENTNORMAL07 = "eventnormal07";//定时间事件,提醒时间
    String EVENTNORMAL08 = "eventnormal08";//定时间事件,循环周期

    String EVENTIMPORTANT01 = "eventImportant01";//重要事件
    String EVENTIMPORTANT02 = "eventImportant02";//重要事件的图片
    String EVENTIMPORTANT03 = "eventImportant03";//重要事件的标签
    String EVENTIMPORTANT04 = "eventImportant04";//重要事件的农历，日历，双历
    String EVENTIMPORTANT05 = "eventImportant05";//重要事件的类型
    String EVENTIMPORTANT06 = "eventImportant06";//重要事件的循环周期
    String EVENTIMPORTANT07 = "eventImportant07";//重要事件的时间
    String EVENTIMPORTANT08 = "eventImportant08";//重要事件的主键
    String EVENTIMPORTANT09 = "eventImportant09";//重要事件的声音选择配置
    /**
     * EVENTIMPORTANT10 and EVENTIMPORTANT11 carry the same description but have different key
     * text, so they are separate entries.
     */
    String EVENTIMPORTANT10 = "eventImportant10";//重要事件的网络铃声
    String EVENTIMPORTANT11 = "eventImportant11";//重要事件的网络铃声
    String EVENTIMPORTANT12 = "eventImportant12";//重要事件的 提醒的时间
    String EVENTIMPORTANT13 = "eventImportant13";//重要事件的 增值业务
    String EVENTIMPORTANT14 = "eventImportant14";//重要事件的 选择的时间
    String EVENTIMPORTANT15 = "eventImportant15";//重要事件的短信提醒号码
    String EVENTIMPORTANT16 = "eventImportant16";//服务器的短信提醒号码
    String EVENTIMPORTANT17 = "eventImportant17";//定时事件的 具体时间
    String NORMAL_PICK_TIME_BEAN = "normalPickTimeBean";//定时时间的返回 结果bean
    /**
     * This has the same text as NORMAL_PICK_TIME_BEAN, so a value put under either key replaces
     * the value under the other.
     */
    String NORMAL_TIMES_BEAN = "normalPickTimeBean";//定时时间的返回 结果bean
    String NORMAL_ALERT_BEAN = "normalAlertBean";//定时时间的的提醒方式
    String FESTIVAL_CHOICE_KEY = "festival_choice_key";
    String FESTIVAL_NUM = "festival_num";

    String CHOOSE_VOICE_BEAN = "chooseNocieBean";
    String ADD_CITY = "addCity";
    String IMPORTANT_ID = "importantId";
    String IMPORTANT_EVENT_BEAN = "importantEventBean";
    String IMPORTANT_IDS_CURRENTID = "importantIds&currentid";
    String COVERIMAGE = "coverimage";
    //常用的网址
    String COMMONURL = "commonUrl";
    String HELPURL = "helpUrl";
    String SEARCHKEYWORD = "searchKeyWord";
    String EVENT_LONG_ID = "eventLongId";
    String FLAG_FRAGMENT = "flfr";
    String SHARE_URL = "share_url";
    String FORGET_PWD = "forget_pwd";
    String REGISTER = "register";
    String BEFORE_OR_AFTER_REGISTER = "before_after_register";
    String REGISTER_PHONE = "register_phone";
    String REGISTER_CODE = "register_code";
    String REGISTER_OR_FORGET = "register_or_forget";
    String USER_ALTER_PASSWORD = "user_alter_password";

    String FIRSTTIMEFORREMINDS = "firstTimeForReminds";
    String CALENDARHOLIDAYLIST = "calendarHolidayList";
    String CALENDARFESTIVALLIST = "calendarFestivalList";
    String REMINDTIMES = "remindTimes";
    String BROADCAST_SETS_NUM = "broadcastSetsNum";
    String BEGINING_TIME = "beginingTime";

    String PLAREY_URL = "plarey";
    String NEWS_URL = "news_url";
    String FIRST_TYPE = "first_type";
    String IS_WEB_PRIVATE = "is_web_private";
    String KEY_SHAREURL = "key_shareurl";
    String KEY_ARRAY = "key_array";
    String KEY_INDEX = "key_index";

    String WEB_TITLE = "web_title";
    String EVENT_KEY_SELECT_ICON = "event_key_select_icon";
    String EVENT_KEY_SELECT_PHONE = "event_key_select_phone";
    String EVENTTYPE = "eventtype";
    String IS_FIRST = "is_first";
    String EXTRA_PC_LOGIN_IS_LOGIN = "extra_pc_login_is_login";
    /**
     * The name says ONLY_ID but the key text is extra_pc_login_code, so search by the value when
     * tracing where it is read.
     */
    String EXTRA_PC_LOGIN_ONLY_ID = "extra_pc_login_code";

    /**
     * Phone-selection source codes 0 to 3 form their own set and overlap REMIND_EVENTS and other
     * request codes numerically, so they must not be passed where a request code is expected.
     */
    int EVENT_SELECT_PHONE_BY_IMPORTANT = 0;
    int EVENT_SELECT_PHONE_BY_BIRTHDAY = 1;
    int EVENT_SELECT_PHONE_BY_JINIANRI = 2;
    int EVENT_SELECT_PHONE_BY_MEDICINE = 3;

    /**
     * Codes 21 to 31 fill out the 1 to 75 sequence, numbered in declaration order from
     * FRAGMENT_USER_AGREEMENT through WEATHER_SETTING.
     */
    int FRAGMENT_USER_AGREEMENT = 21;//用户 协议
    int FRAGMENT_CONTACT_US = 22;//联系我们
    int FRAGMENT_OFFICIAL_WEBSITE = 23;//网址推送
    int FRAGMENT_QUESTION_HOME = 25;
    int FRAGMENT_CUSTOMCARD_HOME = 26;
    int FRAGMENT_CUSTOMTHEME_HOME = 27;
    int FRAGMENT_CARDSETTING = 28;
    int FRAGMENT_SETTING = 29;
    int WEATHER_LIST = 30;//天气列表
    int WEATHER_SETTING = 31;
}
