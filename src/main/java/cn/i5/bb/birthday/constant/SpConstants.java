/*
 * Defines the fixed string names under which the app keeps its persisted settings, caches and
 * flags, plus three int codes for theme adjustments. The class has only static fields and no
 * logic. Callers refer to a field instead of typing the literal, so a value is written and read
 * under the same name. Many features keep a pair of entries, a max id and a max last time, which
 * the field comments describe as marking how far each kind of record has been polled. Renaming a
 * value string leaves data already saved under the old name unread.
 */
package cn.i5.bb.birthday.constant;

/**
 * Every member is static, so fields are used through the class name and no instance is needed. The
 * int codes near the end sit among the string keys but are values, not names.
 */
public class SpConstants {

    public static final String IS_APP_FIRST_LOGIN = "is_app_first_login";//第一次登录弹出引导页

    /**
     * The value cacheTime is camel case and has no weather prefix, so any other code that stores a
     * plain cacheTime entry in the same store would share this slot.
     */
    public static final String WEATHERACACHETIME = "cacheTime";//缓存时间


    public static final String SCHEDULE_LIST_EXPAND = "schedule_list_expand";//非重复日程列表是否展开状态

    public static final String SCHEDULE_BIRTHDAY_LIST_EXPAND = "schedule_list_expand";//生日列表是否展开

    public static final String ALARM_CLOCK = "alarm_clock";//闹钟关键字

    public static final String CREATE_SJ_REMIND = "create_sj_remind";//创建世纪提醒关键字

    /**
     * Paired with ALARM_CLOCK_MAXLASTTIME. The highest id and the latest time together describe
     * one polling position, and each later max id / max last time pair follows the same pattern.
     */
    public static final String ALARM_CLOCK_MAXID = "clock_maxid";//闹钟指南轮询最大id

    public static final String ALARM_CLOCK_MAXLASTTIME = "clock_maxlasttime";//闹钟指南轮询最大时间

    public static final String CONSTELLATION = "constellation";//星座轮播图消息

    public static final String CONSTELLATION_FLAG = "constellation_flag";//星座当天图片

    /**
     * Unlike its neighbours, this value ends in an underscore, so it reads as a prefix that gets a
     * suffix appended to form one entry per cached item, not a complete key on its own.
     */
    public static final String TYPE_CALENDAR_HOROSCOPE = "type_calendar_horoscope_";//星座当周详情缓存

    public static final String TYPE_CALENDAR_HOLIDAY = "type_calendar_holiday";//节假日接口缓存

    public static final String TYPE_CALENDAR_FESTIVAL = "type_calendar_festival";//节庆缓存

    public static final String TYPE_CALENDAR_MONTH_FESTIVAL = "type_calendar_month_festival";//顶部日历节庆节假日缓存
    public static final String FESTIVAL_TYPE = "festival_type";//节庆节假日标识

    public static final String CALENDAR_DATA = "calendar_data";//顶部日历上次更新日期

    public static final String ADVERT_ID = "advert_id";//启动页广告id

    /**
     * The value isOverFlag is camel case while most keys are snake case, so a lookup has to use
     * this exact spelling.
     */
    public static final String IS_OVER_FLAG = "isOverFlag";//是否结束全局轮询标记

    public static final String ISDISPLAYPOP = "is_display_pop";//是否显示广告弹层

    public static final String ISDISPLAYMEMOTIPS = "is_display_memo_tips";//是否显示备忘录气泡

    public static final String ISDISPLAYMCHELPTIPS = "is_display_mc_help_tips";//是否显示经期喜豆引导页

    /**
     * The value shortVideoList is camel case while its companion SHORT_VIDEO_CACHE_TIME is snake
     * case. They are separate entries despite sharing a subject.
     */
    public static final String SHORT_VIDEO_CACHE = "shortVideoList";//经期短视频缓存


    public static final String SMALL_VIDEO_CHANNEL_ID = "small_video_channel_id";//经期短视频分类

    public static final String SHORT_VIDEO_CACHE_TIME = "short_video_cache_time";//经期短视频缓存时间


    public static final String UPCOMING_LAST_TIME = "upcoming_last_time";//即将到来轮询最大时间

    public static final String UPCOMING_MAX_ID = "upcoming_max_id";//即将到来轮询最大id

    public static final String UPCOMING_GUIDE_SHOW = "upcoming_guide_show";//即将到来蓝牙设置指南派发事件关键字

    /**
     * RECORD_* and SHORTHAND_* both describe shorthand-notebook polling in their comments, but
     * their value strings differ. Each pair therefore keeps its own stored position, and writing
     * one does not move the other.
     */
    public static final String RECORD_LAST_TIME = "record_last_time";//速记本记事最大时间

    public static final String RECORD_MAX_ID = "record_max_id";//速记本记事轮询最大id

    public static final String RECORD_MEDIA_LAST_TIME = "record_media_last_time";//速记本录音备忘最大时间

    public static final String RECORD_MEDIA_MAX_ID = "record_media_max_id";//速记本录音备忘轮询最大id


    public static final String SCHEDULE_DATE = "schedule_date";//日程日历上次更新日期

    /**
     * The upper-case value is identical to the field name. Together with the two keys below, each
     * download kind (alarm, countdown, correction) gets its own success entry.
     */
    public static final String ALARM_CLOCK_DOWNLOAD_SUCCESS = "ALARM_CLOCK_DOWNLOAD_SUCCESS";//铃声下载成功关键字

    public static final String COUNTDOWN_DOWNLOAD_SUCCESS = "COUNTDOWN_DOWNLOAD_SUCCESS";//倒计时铃声下载成功关键字

    public static final String CORRECT_DOWNLOAD_SUCCESS = "CORRECT_DOWNLOAD_SUCCESS";//纠错铃声下载成功关键字

    /**
     * These are millisecond times. With LOGGER_FILE_NAME_MAX they bound a span of log file names:
     * for example, a min of 1000 and a max of 5000 cover names from 1000 ms through 5000 ms.
     */
    public static final String LOGGER_FILE_NAME_MIN = "logger_file_name_min";//日志文件名最小时间(毫秒)

    public static final String LOGGER_FILE_NAME_MAX = "logger_file_name_max";//日志文件名最大时间(毫秒)


    /**
     * Ring, vibration and volume for the countdown alert are three independent entries, so each
     * can be changed without touching the others.
     */
    public static final String COUNT_DOWN_RING = "count_down_ring";//倒计时响铃

    public static final String COUNT_DOWN_VIBRATION = "count_down_vibration";//倒计时震动

    public static final String COUNT_DOWN_RING_VOLUME = "count_down_ring_volume";//倒计时音量

    /**
     * Unlike most keys here, this field and several others below lack final, so code may reassign
     * them. Any reassignment changes the name that every later reader and writer uses for the rest
     * of the process.
     */
    public static String ACCOUNT_BOOK_ID = "account_bookid";//当前账本id

    public static String ACCOUNT_BOOK_MAXID = "account_book_maxid";//账本轮询最大id

    public static String ACCOUNT_BOOK_MAXLASTTIME = "account_book_maxlasttime";//账本轮询最大时间

    public static String ACCOUNT_CAGEGORY_MAXID = "account_cagegory_maxid";//账单类别轮询最大id

    public static String ACCOUNT_CAGEGORY_MAXLASTTIME = "account_cagegory_maxlasttime";//账单类别轮询最大时间

    public static String ACCOUNT_CATEGORY_BUDGET_MAXID = "account_category_budget_maxid";//账单分类预算轮询最大id

    public static String ACCOUNT_CATEGORY_BUDGET_MAXLASTTIME = "account_category_budget_maxlasttime";//账单分类预算轮询最大时间

    public static final String TYPE_SHARE_SELECT_COLOR = "type_share_select_color"; //公开相册选中颜色id

    public static final String CONTACT_IS_SYNCED = "contact_is_synced";//记是否同步了联系人

    public static final String CONTACT_LOCAL_UPDATE = "contact_local_update";//联系人添加同步数据库标识

    /**
     * This is one of several contact-sync entries that hold progress, matches and suppressed
     * reminders separately, so the sync state is spread across these keys, not kept in one record.
     */
    public static final String CONTACT_AFTER_SYNC_MAXID = "contact_after_sync_maxid";//联系人同步之后最大id

    public static final String CONTACT_SAME_CONTACTS = "contact_same_contacts";//记录和本地相同的联系人数据

    public static final String CONTACT_DONT_REMIND_AGAIN_NAME = "contact_dont_remind_again_name";//记录备选人姓名不再提醒

    public static final String CONTACT_DONT_REMIND_AGAIN_PHONE = "contact_dont_remind_again_phone";//记录备选人号码不再提醒

    public static final String CONTACT_LOCAL_LATEST_TIME = "contact_local_latest_time";//记录用户最后操作本地联系人时间

    public static final String CONTACT_YUN_LATEST_TIME = "contact_yun_latest_time";//记录云端最新一条联系人丢失时出现时间

    public static final String CONTACT_YUN_LATEST_BEAN = "CONTACT_YUN_LATEST_BEAN";//记录层端最新一条联系人丢失时数据

    public static String ACCOUNT_BILL_MAXID = "account_bill_maxid";//账单轮询最大id
    public static String ACCOUNT_BILL_MAXLASTTIME = "account_bill_maxlasttime";//账单轮询最大时间

    public static String LOCAL_PRESET_NAME = "local_preset_name";//预设引导联系人信息

    public static String LOCAL_PRESET_PHONE = "local_preset_phone";//预设引导联系人电话

    public static String PRESET_NAME = "preset_name";//预设引导联系人信息

    public static String PRESET_PHONE = "preset_phone";//预设引导联系人电话

    public static String VIDEO_ADVERT = "video_advert";//视频广告

    public static String VIDEO_ADVERT_LOCAL_PATH = "video_advert_local_path";//视频广告本地路径

    public static final String SHORTHAND_FOLDER_MAX_ID = "shorthand_folder_max_id";//速记本文件夹轮询最大id

    public static final String SHORTHAND_FOLDER_LAST_TIME = "shorthand_folder_last_time";//速记本文件夹轮询最大时间

    public static final String SHORTHAND_MAX_ID = "shorthand_max_id";//速记本记事轮询最大id

    public static final String SHORTHAND_LAST_TIME = "shorthand_last_time";//速记本记事轮询最大时间

    public static final String MATTERS_MAX_ID = "matters_max_id";//事宜文件夹轮询最大id

    public static final String MATTERS_LAST_TIME = "matters_last_time";//事宜文件夹轮询最大时间

    public static String BANK_ACCOUNT_BILL_MAXID = "bank_account_bill_maxid";//银行卡账单轮询最大id

    public static String BANK_ACCOUNT_BILL_MAXLASTTIME = "bank_account_bill_maxlasttime";//银行卡账单轮询最大时间

    public static final String IS_SHOW_ASSETS = "show_assets";//账单是否显示资产信息

    public static final String FIRST_IN = "first_in";//第一次进入相册

    public static final String FIRST_DAY = "first_day";//第一次启动页面日期

    public static final String FIRSTSHOWRECYCLENEW = "is_new_recycle";//第一次进入回收站

    /**
     * NEWS_MAX_ID and NEWS_MIN_ID are the two ends of a range of notification ids. For example,
     * stored values of 120 and 100 span ids 100 through 120.
     */
    public static final String NEWS_MAX_ID = "news_max_id";//消息通知最大id

    public static final String NEWS_MIN_ID = "news_min_id";//消息通知最小id

    public static final String EVENT_MAX_ID = "event_max_id";//倒数日最大id

    public static final String NOTES_MAXID = "notes_maxid";//备忘录最大id

    public static final String NOTES_MAXLASTTIME = "notes_maxlasttime";//备忘录最大时间

    public static String MENSTRUAL_MAXID = "menstrual_maxid";//经期最大id

    public static String MENSTRUAL_MAXLASTTIME = "menstrual_maxlasttime";//经期最大时间

    public static String MENSTRUAL_SETTING = "menstrual_setting";//经期设置数据

    public static final String HOME_CARD_MANAGER_D = "home_card_manager_d";//卡片管理首页

    //名片
    public static final String CARD_MANAGER_NEW_READING = "card_manager_new_reading";//有没有新的名片

    /**
     * Holds the raw contact id that was uploaded, per its comment. It is non-final like the
     * account keys, so the same reassignment rule applies.
     */
    public static String RAW_CONTACT_ID = "raw_contact_id";//上传到云的RAW ID

    public static String FRIEND_REQ_NUM = "friend_req_num";//好友请求个数


    public static final String CARD_MANAGER_NEW_MENSTRUAL = "card_manager_menstrual";//经期

    public static final String CARD_MANAGER_NEW_REGULAR_LIFE = "card_manager_new_regular_life";//常用生活的红点

    public static String WIFI_LIST_MAX_ID = "wifi_list_maxId";//工具箱wifi接口最大id

    public static String WIFI_LIST_MAX_LAST_TIME = "wifi_list_maxLastTime";//工具箱wifi接口最大时间

    public static final String CARD_MANAGER_NOTES = "card_manager_notes";//云笔记

    public static final String CARD_MANAGER_SORT_CARD = "card_manager_sort_card";//整理名片

    public static final String CARD_MANAGER_CONTACT_BACK_UP = "card_manager_contact_back_up";//联系人备份

    public static final String CARD_MANAGER_RADIO = "card_manager_radio";//答答新闻

    public static final String EVENTVOICE = "event_voice";//倒数日铃声url

    public static final String EVENTVOICE_MOMORIAL = "event_voice";//纪念日铃声url

    public static final String IS_AGREED_PRIVACY = "is_agreed_privacy";//是否同意过隐私

    public static String CHAT_CONTACT_MAXID = "chat_contact_maxid";//聊天联系人轮询最大id

    public static String CHAT_CONTACT_MAXLASTTIME = "chat_contact_maxlasttime";//聊天联系人轮询最大时间

    public static String CHAT_RECORD_MESSAGE_MAXID = "chat_record_message_maxid";//本地记录聊天消息id

    public static String CHAT_RECORD_DELAYED_MESSAGE_MAXID = "chat_record_delayed_message_maxid";//本地记录延迟删除聊天消息id

    public static String CHAT_FRIENDREQ_MAXID = "chat_friendreq_maxid";//好友轮询最大id

    public static String CHAT_FRIENDREQ_MAXLASTTIME = "chat_friendreq_maxlasttime";//好友轮询最大时间

    public static String FRIEND_RECOMMENDED_MAX_LAST_TIME = "friend_recommended_max_last_time";//好友推荐轮询最大时间

    public static String FRIEND_RECOMMENDED_MAXID = "friend_recommended_maxid";//好友推荐轮询最大id

    public static String TARGET_MAX_ID = "target_max_id";//小目标最大id

    public static String TARGET_MAX_LAST_TIME = "target_max_last_time";//小目标最大修改时间

    public static String TARGET_BELOW_MAX_LAST_TIME = "target_below_max_last_time";//下属小目标最大修改时间

    /**
     * These are int codes, not stored names. The values 1, 2 and 3 tell colour, transparency and
     * contrast apart, and in that order they match the three SHARE_THEME keys below. A new code
     * needs a value distinct from these three.
     */
    public static final int TYPE_SHARE_THEME_THEME_COLOR = 1;//主题颜色类型

    public static final int TYPE_SHARE_THEME_THEME_TRAN = 2;//主题透明度类型

    public static final int TYPE_SHARE_THEME_THEME_CONTRAST = 3;//对比度类型

    public static final String SHARE_THEME_THEME_COLOR = "share_theme_theme_color";//主题颜色

    public static final String SHARE_THEME_THEME_TRAN = "share_theme_theme_tran";//主题透明度

    public static final String SHARE_THEME_THEME_CONTRAST = "share_theme_theme_contrast";//对比度

    /**
     * The _PROGRESS keys give each of the three settings above a second, separate entry, so
     * reading one never returns the other.
     */
    public static final String SHARE_THEME_THEME_COLOR_PROGRESS = "share_theme_theme_color_progress";//主题颜色

    public static final String SHARE_THEME_THEME_TRAN_PROGRESS = "share_theme_theme_tran_progress";//主题透明度

    public static final String SHARE_THEME_THEME_CONTRAST_PROGRESS = "share_theme_theme_contrast_progress";//对比度

    public static String NEW_CARD_RED_POINT = "new_card_red_point";//新名片红点

    /**
     * Keys from here to THEME_THEME use a key_ prefix and mirror the share_theme group above
     * setting for setting, but under different names. The two sets of theme values are therefore
     * stored apart.
     */
    public static final String PERSONALTHEME_HEAD= "key_personal_head";// 头像

    public static final String PERSONALTHEME_THEME="key_personal_theme";//头像框和主题色

    public static final String THEME_THEME_PIC= "key_theme_pic";//背景图

    public static final String THEME_THEME_COLOR = "key_theme_color";//主题颜色

    public static final String THEME_THEME_TRAN = "key_theme_tran";//主题透明度

    public static final String THEME_THEME_CONTRAST = "key_theme_contrast";//对比度

    public static final String THEME_THEME_COLOR_PROGRESS = "key_theme_color_progress";//主题颜色

    public static final String THEME_THEME_TRAN_PROGRESS = "key_theme_tran_progress";//主题透明度

    public static final String THEME_THEME_CONTRAST_PROGRESS = "key_theme_contrast_progress";//对比度

    public static final String THEME_THEME = "key_theme";//当前主题标识

    public static final String NEW_HOLIDAY_DATA = "NEW_HOLIDAY_DATA";//生日淘日期

    /**
     * The field name and its value differ: the stored entry is remindTipsClientId, so searching
     * for the field name will not find the literal, and vice versa.
     */
    public static String EVENT_NO_SETTING_REMIND_TIPS = "remindTipsClientId";//未设置提醒标志
    
    
    /**
     * Marks the first visit to the anniversary page. Per its comment, that first visit follows the
     * older behaviour and opens the add page.
     */
    public static final String EVENT_START_METHOD = "event_start_method";//第一次进入纪念日页继承老版本逻辑，进入新增页
}
