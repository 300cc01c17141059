/*
 * Holds the app's voice and ringtone vocabulary as compile-time string and int constants, plus
 * three static lookups that translate between naming schemes. A sound can be named by a Chinese
 * display name or by a lowercase ASCII key, and the ASCII key also names an Android R.raw
 * resource. c2e turns a display name into its key, e2c turns a key back into its display name, and
 * getRawId turns a key into a raw resource id. A displayed choice therefore reaches its audio only
 * by passing through c2e before getRawId. The methods keep no state, and each is a single switch
 * whose unmatched case either returns the input or falls back to custom1.
 */
package cn.i5.bb.birthday.constant;

import cn.i5.bb.birthday.R;

/**
 * 公用声音常量
 *
 */

public interface VoiceConstants {
    /**
     * None of the three switches below lists these three labels or the eBOY, eGIRL and eCHILD keys
     * that follow, so getRawId("boy") returns the R.raw.custom1 fallback rather than any
     * voice-specific resource.
     */
    String BOY = "男声";
    String GIRL = "女声";
    String CHILD = "童声";
    String eBOY = "boy";
    String eGIRL = "girl";
    String eCHILD = "child";
    /**
     * These six conflict tags differ from each other and from every sound key, so a plain string
     * comparison can tell them apart; no switch in this interface reads them.
     */
    String DAY_CONFLICT = "dayConflict";
    String HOUR_CONFLICT = "hourConflict";
    String MINUTE_CONFLICT = "minuteConflict";
    String YEAR_CONFLICT = "yearConflict";
    String MONTH_CONFLICT = "monthConflict";
    String NOREPEAT_CONFLICT = "noRepeatConflict";

    /*字符串意思：生日提醒，三个版本的声音*/
    String BIRTHDAY_BOY = "birthday_boy";
    /**
     * Each key in the sound groups equals the name of an R.raw resource, and getRawId returns that
     * resource, so BIRTHDAY_GIRL ("birthday_girl") gives R.raw.birthday_girl. Changing a value
     * here still compiles, because the switch names R.raw fields directly, but a caller passing
     * the old string then gets the custom1 fallback.
     */
    String BIRTHDAY_GIRL = "birthday_girl";
    String BIRTHDAY_CHILD = "birthday_child";
    /**
     * The _Y keys are separate switch cases with resources of their own, so a _Y key never
     * resolves to the plain key's audio.
     */
    String BIRTHDAY_BOY_Y = "birthday_boy_y";
    String BIRTHDAY_GIRL_Y = "birthday_girl_y";
    String BIRTHDAY_CHILD_Y = "birthday_child_y";

    /*纪念日提醒，三个版本的声音*/
    String MEMORIAL_BOY = "memorial_boy";
    /**
     * Memorial follows the same six-key layout as birthday: boy, girl and child, each with a _Y
     * twin, and all six reach distinct resources in getRawId.
     */
    String MEMORIAL_GIRL = "memorial_girl";
    String MEMORIAL_CHILD = "memorial_child";
    String MEMORIAL_BOY_Y = "memorial_boy_y";
    String MEMORIAL_GIRL_Y = "memorial_girl_y";
    String MEMORIAL_CHILD_Y = "memorial_child_y";

    /*事件提醒，三个版本的声音*/
    String EVENT_BOY = "event_boy";
    String EVENT_GIRL = "event_girl";
    String EVENT_CHILD = "event_child";
    String EVENT_BOY_Y = "event_boy_y";
    String EVENT_GIRL_Y = "event_girl_y";
    String EVENT_CHILD_Y = "event_child_y";

    /*吃药提醒声音*/
    String MEDICINE_BOY = "medicine_boy";
    /**
     * Medicine has only boy and girl keys, so a name like "medicine_child" matches no case in
     * getRawId and resolves to R.raw.custom1.
     */
    String MEDICINE_GIRL = "medicine_girl";

    /*天气预报，三个版本的声音*/
    String WEATHER_BOY = "weather_boy";
    /**
     * Weather repeats the six-key layout, and each of its keys has its own case in getRawId.
     */
    String WEATHER_GIRL = "weather_girl";
    String WEATHER_CHILD = "weather_child";
    String WEATHER_BOY_Y = "weather_boy_y";
    String WEATHER_GIRL_Y = "weather_girl_y";
    String WEATHER_CHILD_Y = "weather_child_y";

    /*万年历，三个版本的声音*/
    String CALENDAR_BOY = "calendar_boy";
    String CALENDAR_GIRL = "calendar_girl";
    String CALENDAR_CHILD = "calendar_child";
    String CALENDAR_BOY_Y = "calendar_boy_y";
    String CALENDAR_GIRL_Y = "calendar_girl_y";
    String CALENDAR_CHILD_Y = "calendar_child_y";

    /*常规生活，有三个版本的声音*/
    String REGULAR_LIFE_BOY = "regular_life_boy";
    /**
     * From regular life onward, the groups have no _Y keys, only the three voices.
     */
    String REGULAR_LIFE_GIRL = "regular_life_girl";
    String REGULAR_LIFE_CHILD = "regular_life_child";

    /*待办事项*/
    String TODOLIST_BOY = "todolist_boy";
    String TODOLIST_GIRL = "todolist_girl";
    String TODOLIST_CHILD = "todolist_child";

    /*记账提醒，三个版本的声音*/
    String ACCOUNT_BOY = "account_boy";
    String ACCOUNT_GIRL = "account_girl";
    String ACCOUNT_CHILD = "account_child";

    /*彩票通知，有三个版本的声音*/
    String LOTTERY_GIRL = "lottery_girl";
    /**
     * Lottery, the two new-stock groups, position and wifi declare girl before boy, but order has
     * no effect: a switch on String matches by value, so declaration order never changes a lookup.
     */
    String LOTTERY_BOY = "lottery_boy";
    String LOTTERY_CHILD = "lottery_child";

    /*新股发行，有三个版本的声音*/
    String NEWSTOCK_ISSUE_GIRL = "newstock_issue_girl";
    String NEWSTOCK_ISSUE_BOY = "newstock_issue_boy";
    String NEWSTOCK_ISSUE_CHILD = "newstock_issue_child";
    /*新股认购，有三个版本的声音*/
    String NEWSTOCK_PURCHASE_GIRL = "newstock_purchase_girl";
    String NEWSTOCK_PURCHASE_BOY = "newstock_purchase_boy";
    String NEWSTOCK_PURCHASE_CHILD = "newstock_purchase_child";

    /*位置，三个版本的声音*/
    String POSITION_GIRL = "position_girl";
    String POSITION_BOY = "position_boy";
    String POSITION_CHILD = "position_child";

    /*WiFi，三个版本的声音*/
    String WIFI_GIRL = "wifi_girl";
    String WIFI_BOY = "wifi_boy";
    String WIFI_CHILD = "wifi_child";

    /*聊天，女声*/
    String CHAT_GIRL = "chat_girl";

    /*语音提示相关*/
    String NOTIFY_DEFAULT = "女声语音提示";
    /**
     * These display names pair with the bp_custom keys in both c2e and e2c. NOTIFY_DEFAULT pairs
     * with eOTIFY_DEFAULT, NOTIFY_BOY_DEFAULT with the _1 key, and NOTIFY_CHILD_DEFAULT, declared
     * further down, with the _2 key.
     */
    String NOTIFY_BOY_DEFAULT = "男声语音提示";
    /**
     * The bp_custom keys have no case in getRawId, so looking one up directly returns
     * R.raw.custom1; within this interface they take part only in the c2e and e2c conversion.
     */
    String eOTIFY_DEFAULT = "bp_custom";
    String eOTIFY_DEFAULT_1 = "bp_custom_1";
    String eOTIFY_DEFAULT_2 = "bp_custom_2";
    /**
     * The _Y variants of the bp_custom keys appear in no switch here, so e2c("bp_custom_y")
     * returns "bp_custom_y" unchanged and getRawId gives custom1.
     */
    String eOTIFY_DEFAULT_Y = "bp_custom_y";
    String eOTIFY_DEFAULT_1_Y = "bp_custom_1_y";
    String eOTIFY_DEFAULT_2_Y = "bp_custom_2_y";
    /*播报相关*/
    String NOTIFY_CHILD_DEFAULT = "童声语音提示";
    /**
     * None of the three switches matches these display strings, so c2e and e2c pass them through
     * unchanged.
     */
    String XF_GIRL_DEFAULT = "播报提醒内容 (女声)";
    String XF_BOY_DEFAULT_1 = "播报提醒内容 (男声)";
    String XF_CHILD_DEFAULT_2 = "播报提醒内容 (童声)";


    /*通知类型*/
    int TYPE_BIRTHDAY = 1;
    /**
     * Type codes run from 1 to 17 with no gaps or repeats. As interface fields they are implicitly
     * public static final compile-time constants, so callers can use them as switch case labels.
     * None of the lookups in this interface takes a type.
     */
    int TYPE_JINIANRI = 2;
    int TYPE_MEDICINE = 3;
    int TYPE_EVENT = 4;
    int TYPE_NOTHING = 5;
    int TYPE_WEATHER = 6;
    int TYPE_REGULARLIFE = 7;
    int TYPE_CALENDAR = 8;
    int TYPE_TODOLIST = 9;
    /**
     * TYPE_WEATHER_Y is its own code (10) and is not derived from TYPE_WEATHER (6), so a
     * comparison against one never matches the other.
     */
    int TYPE_WEATHER_Y = 10;
    int TYPE_CHAT = 11;
    int TYPE_ACCOUNT = 12;
    int TYPE_NEW_STOCK_ISSUERING = 13;
    int TYPE_NEW_STOCK_PURCHASERING = 14;
    int TYPE_LOTTERY = 15;
    int TYPE_WIFI = 16;
    int TYPE_POSITION = 17;

    /*起床铃声*/
    String WALE_UP_RING1 = "别睡懒觉-温柔女声";
    /**
     * Wake-up display names RING1 to RING15 line up by number with the keys rise_custom1 to
     * rise_custom15. c2e has no case for them, so converting one returns the Chinese name
     * unchanged, and getRawId then falls back to custom1.
     */
    String WALE_UP_RING2 = "该起床啦-温柔女声";
    String WALE_UP_RING3 = "早安傻瓜-温柔女声";
    String WALE_UP_RING4 = "享受阳光-温柔女声";
    String WALE_UP_RING5 = "早安宝贝-温柔老婆";
    String WALE_UP_RING6 = "点亮生活-可爱女声";
    String WALE_UP_RING7 = "拥抱世界-可爱少女";
    String WALE_UP_RING8 = "冰雪女王-可爱女声";
    String WALE_UP_RING9 = "元气少女-可爱女声";
    String WALE_UP_RING10 = "起床起床-说唱女声";
    String WALE_UP_RING11 = "通缉睡犯-激情女声";
    String WALE_UP_RING12 = "拯救世界-激情女声";
    String WALE_UP_RING13 = "宝贝起床-温柔男友";
    String WALE_UP_RING14 = "早餐诱惑-元气男声";
    String WALE_UP_RING15 = "起床起床-极速男声";
    /**
     * The random entry's key, randomRise, has no case in getRawId, so looking it up yields
     * R.raw.custom1; only a concrete rise_customN key resolves to its own wake-up audio.
     */
    String WALE_UP_RANDOM_RISE = "随机播放起床铃声";

    /*倒计时声音*/
    String COUNTDOWN_CUSTOM1 = "倒计时铃声1";
    /**
     * c2e does not convert the countdown display names either; only their ASCII keys,
     * countdown_custom1 to countdown_custom3, map to resources.
     */
    String COUNTDOWN_CUSTOM2 = "倒计时铃声2";
    String COUNTDOWN_CUSTOM3 = "倒计时铃声3";
    String eCOUNTDOWN_CUSTOM1 = "countdown_custom1";
    String eCOUNTDOWN_CUSTOM2 = "countdown_custom2";
    String eCOUNTDOWN_CUSTOM3 = "countdown_custom3";
    /**
     * Each rise_customN key equals its resource name, with N from 1 to 15; an unlisted key such as
     * rise_custom16 falls back to custom1.
     */
    String eWALE_UP_RING1 = "rise_custom1";
    String eWALE_UP_RING2 = "rise_custom2";
    String eWALE_UP_RING3 = "rise_custom3";
    String eWALE_UP_RING4 = "rise_custom4";
    String eWALE_UP_RING5 = "rise_custom5";
    String eWALE_UP_RING6 = "rise_custom6";
    String eWALE_UP_RING7 = "rise_custom7";
    String eWALE_UP_RING8 = "rise_custom8";
    String eWALE_UP_RING9 = "rise_custom9";
    String eWALE_UP_RING10 = "rise_custom10";
    String eWALE_UP_RING11 = "rise_custom11";
    String eWALE_UP_RING12 = "rise_custom12";
    String eWALE_UP_RING13 = "rise_custom13";
    String eWALE_UP_RING14 = "rise_custom14";
    String eWALE_UP_RING15 = "rise_custom15";
    String eWALE_UP_RANDOM_RISE = "randomRise";

    /**
     * Notification tones CUSTOM1 to CUSTOM34 pair one-to-one with custom1 to custom34, and all
     * three methods list every one of the 34. This is the only group that makes the full trip from
     * display name to key to resource.
     */
    String CUSTOM1 = "通知音1";
    String CUSTOM2 = "通知音2";
    String CUSTOM3 = "通知音3";
    String CUSTOM4 = "通知音4";
    String CUSTOM5 = "通知音5";
    String CUSTOM6 = "通知音6";
    String CUSTOM7 = "通知音7";
    String CUSTOM8 = "通知音8";
    String CUSTOM9 = "通知音9";
    String CUSTOM10 = "通知音10";
    String CUSTOM11 = "通知音11";
    String CUSTOM12 = "通知音12";
    String CUSTOM13 = "通知音13";
    String CUSTOM14 = "通知音14";
    String CUSTOM15 = "通知音15";
    String CUSTOM16 = "通知音16";
    String CUSTOM17 = "通知音17";
    String CUSTOM18 = "通知音18";
    String CUSTOM19 = "通知音19";
    String CUSTOM20 = "通知音20";
    String CUSTOM21 = "通知音21";
    String CUSTOM22 = "通知音22";
    String CUSTOM23 = "通知音23";
    String CUSTOM24 = "通知音24";
    String CUSTOM25 = "通知音25";
    String CUSTOM26 = "通知音26";
    String CUSTOM27 = "通知音27";
    String CUSTOM28 = "通知音28";
    String CUSTOM29 = "通知音29";
    String CUSTOM30 = "通知音30";
    String CUSTOM31 = "通知音31";
    String CUSTOM32 = "通知音32";
    String CUSTOM33 = "通知音33";
    String CUSTOM34 = "通知音34";
    /**
     * Adding a 35th tone needs a constant pair here plus a case in each of c2e, e2c and getRawId;
     * without the getRawId case, the new key would play custom1 with no error.
     */
    String eCUSTOM1 = "custom1";
    String eCUSTOM2 = "custom2";
    String eCUSTOM3 = "custom3";
    String eCUSTOM4 = "custom4";
    String eCUSTOM5 = "custom5";
    String eCUSTOM6 = "custom6";
    String eCUSTOM7 = "custom7";
    String eCUSTOM8 = "custom8";
    String eCUSTOM9 = "custom9";
    String eCUSTOM10 = "custom10";
    String eCUSTOM11 = "custom11";
    String eCUSTOM12 = "custom12";
    String eCUSTOM13 = "custom13";
    String eCUSTOM14 = "custom14";
    String eCUSTOM15 = "custom15";
    String eCUSTOM16 = "custom16";
    String eCUSTOM17 = "custom17";
    String eCUSTOM18 = "custom18";
    String eCUSTOM19 = "custom19";
    String eCUSTOM20 = "custom20";
    String eCUSTOM21 = "custom21";
    String eCUSTOM22 = "custom22";
    String eCUSTOM23 = "custom23";
    String eCUSTOM24 = "custom24";
    String eCUSTOM25 = "custom25";
    String eCUSTOM26 = "custom26";
    String eCUSTOM27 = "custom27";
    String eCUSTOM28 = "custom28";
    String eCUSTOM29 = "custom29";
    String eCUSTOM30 = "custom30";
    String eCUSTOM31 = "custom31";
    String eCUSTOM32 = "custom32";
    String eCUSTOM33 = "custom33";
    String eCUSTOM34 = "custom34";

    /**
     * 中文名字转换成对应的保存语音时使用的英文名字
     *
     * @param ring 中文名字
     * @return 英文名字，无对应时返回原值
     */
    @Deprecated
    static String c2e(String ring, int mType) {
        // A switch on a String compares by hashCode and then equals, so matching is exact and
        // case-sensitive. CUSTOM5 becomes "custom5", but the same text with a trailing space
        // matches nothing and is returned as given. A null ring throws NullPointerException here
        // before any case is tried. Only the three voice-prompt names and the 34 tone names are
        // handled; wake-up, countdown and XF names fall to default.
        switch (ring) {
            // Each case reassigns the parameter and breaks instead of returning, which sends every
            // path to the single return at the end, so the unmatched default simply hands back the
            // input.
            case VoiceConstants.NOTIFY_DEFAULT://使用之前的女声提示
                ring = VoiceConstants.eOTIFY_DEFAULT;
                break;
            case VoiceConstants.NOTIFY_BOY_DEFAULT:
                ring = VoiceConstants.eOTIFY_DEFAULT_1;
                break;
            case VoiceConstants.NOTIFY_CHILD_DEFAULT:
                ring = VoiceConstants.eOTIFY_DEFAULT_2;
                break;
            case VoiceConstants.CUSTOM1://通知音
                ring = VoiceConstants.eCUSTOM1;
                break;
            case VoiceConstants.CUSTOM2:
                ring = VoiceConstants.eCUSTOM2;
                break;
            case VoiceConstants.CUSTOM3:
                ring = VoiceConstants.eCUSTOM3;
                break;
            case VoiceConstants.CUSTOM4:
                ring = VoiceConstants.eCUSTOM4;
                break;
            case VoiceConstants.CUSTOM5:
                ring = VoiceConstants.eCUSTOM5;
                break;
            case VoiceConstants.CUSTOM6:
                ring = VoiceConstants.eCUSTOM6;
                break;
            case VoiceConstants.CUSTOM7:
                ring = VoiceConstants.eCUSTOM7;
                break;
            case VoiceConstants.CUSTOM8:
                ring = VoiceConstants.eCUSTOM8;
                break;
            case VoiceConstants.CUSTOM9:
                ring = VoiceConstants.eCUSTOM9;
                break;
            case VoiceConstants.CUSTOM10:
                ring = VoiceConstants.eCUSTOM10;
                break;
            case VoiceConstants.CUSTOM11:
                ring = VoiceConstants.eCUSTOM11;
                break;
            case VoiceConstants.CUSTOM12:
                ring = VoiceConstants.eCUSTOM12;
                break;
            case VoiceConstants.CUSTOM13:
                ring = VoiceConstants.eCUSTOM13;
                break;
            case VoiceConstants.CUSTOM14:
                ring = VoiceConstants.eCUSTOM14;
                break;
            case VoiceConstants.CUSTOM15:
                ring = VoiceConstants.eCUSTOM15;
                break;
            case VoiceConstants.CUSTOM16:
                ring = VoiceConstants.eCUSTOM16;
                break;
            case VoiceConstants.CUSTOM17:
                ring = VoiceConstants.eCUSTOM17;
                break;
            case VoiceConstants.CUSTOM18:
                ring = VoiceConstants.eCUSTOM18;
                break;
            case VoiceConstants.CUSTOM19:
                ring = VoiceConstants.eCUSTOM19;
                break;
            case VoiceConstants.CUSTOM20:
                ring = VoiceConstants.eCUSTOM20;
                break;
            case VoiceConstants.CUSTOM21:
                ring = VoiceConstants.eCUSTOM21;
                break;
            case VoiceConstants.CUSTOM22:
                ring = VoiceConstants.eCUSTOM22;
                break;
            case VoiceConstants.CUSTOM23:
                ring = VoiceConstants.eCUSTOM23;
                break;
            case VoiceConstants.CUSTOM24:
                ring = VoiceConstants.eCUSTOM24;
                break;
            case VoiceConstants.CUSTOM25:
                ring = VoiceConstants.eCUSTOM25;
                break;
            case VoiceConstants.CUSTOM26:
                ring = VoiceConstants.eCUSTOM26;
                break;
            case VoiceConstants.CUSTOM27:
                ring = VoiceConstants.eCUSTOM27;
                break;
            case VoiceConstants.CUSTOM28:
                ring = VoiceConstants.eCUSTOM28;
                break;
            case VoiceConstants.CUSTOM29:
                ring = VoiceConstants.eCUSTOM29;
                break;
            case VoiceConstants.CUSTOM30:
                ring = VoiceConstants.eCUSTOM30;
                break;
            case VoiceConstants.CUSTOM31:
                ring = VoiceConstants.eCUSTOM31;
                break;
            case VoiceConstants.CUSTOM32:
                ring = VoiceConstants.eCUSTOM32;
                break;
            case VoiceConstants.CUSTOM33:
                ring = VoiceConstants.eCUSTOM33;
                break;
            case VoiceConstants.CUSTOM34:
                ring = VoiceConstants.eCUSTOM34;
                break;
            // The default leaves ring untouched, so calling c2e on an ASCII key such as "custom5"
            // returns "custom5" again; a second conversion has no effect.
            default:
                break;
        }

        return ring;
    }


    /**
     * 英文名字转换成对应的中文名称
     *
     * @param ring 英文名字
     * @return 中文名称，无对应时返回原值
     */
    static String e2c(String ring) {
        // This switch is the exact inverse of c2e over the same 37 pairs, so e2c(c2e(x)) equals x
        // for each handled display name. For example, "bp_custom_1" becomes NOTIFY_BOY_DEFAULT,
        // and c2e turns that back into "bp_custom_1". A null ring throws NullPointerException at
        // the switch.
        switch (ring) {
            case VoiceConstants.eOTIFY_DEFAULT://使用之前的女声提示
                ring = VoiceConstants.NOTIFY_DEFAULT;
                break;
            case VoiceConstants.eOTIFY_DEFAULT_1:
                ring = VoiceConstants.NOTIFY_BOY_DEFAULT;
                break;
            case VoiceConstants.eOTIFY_DEFAULT_2:
                ring = VoiceConstants.NOTIFY_CHILD_DEFAULT;
                break;
            case VoiceConstants.eCUSTOM1://通知音
                ring = VoiceConstants.CUSTOM1;
                break;
            case VoiceConstants.eCUSTOM2:
                ring = VoiceConstants.CUSTOM2;
                break;
            case VoiceConstants.eCUSTOM3:
                ring = VoiceConstants.CUSTOM3;
                break;
            case VoiceConstants.eCUSTOM4:
                ring = VoiceConstants.CUSTOM4;
                break;
            case VoiceConstants.eCUSTOM5:
                ring = VoiceConstants.CUSTOM5;
                break;
            case VoiceConstants.eCUSTOM6:
                ring = VoiceConstants.CUSTOM6;
                break;
            case VoiceConstants.eCUSTOM7:
                ring = VoiceConstants.CUSTOM7;
                break;
            case VoiceConstants.eCUSTOM8:
                ring = VoiceConstants.CUSTOM8;
                break;
            case VoiceConstants.eCUSTOM9:
                ring = VoiceConstants.CUSTOM9;
                break;
            case VoiceConstants.eCUSTOM10:
                ring = VoiceConstants.CUSTOM10;
                break;
            case VoiceConstants.eCUSTOM11:
                ring = VoiceConstants.CUSTOM11;
                break;
            case VoiceConstants.eCUSTOM12:
                ring = VoiceConstants.CUSTOM12;
                break;
            case VoiceConstants.eCUSTOM13:
                ring = VoiceConstants.CUSTOM13;
                break;
            case VoiceConstants.eCUSTOM14:
                ring = VoiceConstants.CUSTOM14;
                break;
            case VoiceConstants.eCUSTOM15:
                ring = VoiceConstants.CUSTOM15;
                break;
            case VoiceConstants.eCUSTOM16:
                ring = VoiceConstants.CUSTOM16;
                break;
            case VoiceConstants.eCUSTOM17:
                ring = VoiceConstants.CUSTOM17;
                break;
            case VoiceConstants.eCUSTOM18:
                ring = VoiceConstants.CUSTOM18;
                break;
            case VoiceConstants.eCUSTOM19:
                ring = VoiceConstants.CUSTOM19;
                break;
            case VoiceConstants.eCUSTOM20:
                ring = VoiceConstants.CUSTOM20;
                break;
            case VoiceConstants.eCUSTOM21:
                ring = VoiceConstants.CUSTOM21;
                break;
            case VoiceConstants.eCUSTOM22:
                ring = VoiceConstants.CUSTOM22;
                break;
            case VoiceConstants.eCUSTOM23:
                ring = VoiceConstants.CUSTOM23;
                break;
            case VoiceConstants.eCUSTOM24:
                ring = VoiceConstants.CUSTOM24;
                break;
            case VoiceConstants.eCUSTOM25:
                ring = VoiceConstants.CUSTOM25;
                break;
            case VoiceConstants.eCUSTOM26:
                ring = VoiceConstants.CUSTOM26;
                break;
            case VoiceConstants.eCUSTOM27:
                ring = VoiceConstants.CUSTOM27;
                break;
            case VoiceConstants.eCUSTOM28:
                ring = VoiceConstants.CUSTOM28;
                break;
            case VoiceConstants.eCUSTOM29:
                ring = VoiceConstants.CUSTOM29;
                break;
            case VoiceConstants.eCUSTOM30:
                ring = VoiceConstants.CUSTOM30;
                break;
            case VoiceConstants.eCUSTOM31:
                ring = VoiceConstants.CUSTOM31;
                break;
            case VoiceConstants.eCUSTOM32:
                ring = VoiceConstants.CUSTOM32;
                break;
            case VoiceConstants.eCUSTOM33:
                ring = VoiceConstants.CUSTOM33;
                break;
            case VoiceConstants.eCUSTOM34:
                ring = VoiceConstants.CUSTOM34;
                break;
            // Unknown keys come back unchanged, including every sound-group key such as
            // "birthday_boy" and each rise_custom or countdown_custom key. A caller showing the
            // result may therefore display the ASCII key itself.
            default:
                break;
        }
        return ring;
    }


    /**
     * 获取对应的音频资源ID
     *
     * @param name 英文字符串名称
     * @return 音频资源ID，无对应时返回 custom1
     */
    static int getRawId(String name) {
        // Each case returns at once, so cases never fall through, and the name must already be an
        // ASCII key because display names go to default. For example, getRawId(c2e(CUSTOM12, t))
        // goes through "custom12" to R.raw.custom12, whereas getRawId(CUSTOM12) gives
        // R.raw.custom1. A null name throws NullPointerException.
        switch (name) {
            case VoiceConstants.BIRTHDAY_BOY:
                return R.raw.birthday_boy;
            case VoiceConstants.BIRTHDAY_GIRL:
                return R.raw.birthday_girl;
            case VoiceConstants.BIRTHDAY_CHILD:
                return R.raw.birthday_child;
            case VoiceConstants.BIRTHDAY_BOY_Y:
                return R.raw.birthday_boy_y;
            case VoiceConstants.BIRTHDAY_GIRL_Y:
                return R.raw.birthday_girl_y;
            case VoiceConstants.BIRTHDAY_CHILD_Y:
                return R.raw.birthday_child_y;
            case VoiceConstants.MEMORIAL_BOY:
                return R.raw.memorial_boy;
            case VoiceConstants.MEMORIAL_GIRL:
                return R.raw.memorial_girl;
            case VoiceConstants.MEMORIAL_CHILD:
                return R.raw.memorial_child;
            case VoiceConstants.MEMORIAL_BOY_Y:
                return R.raw.memorial_boy_y;
            case VoiceConstants.MEMORIAL_GIRL_Y:
                return R.raw.memorial_girl_y;
            case VoiceConstants.MEMORIAL_CHILD_Y:
                return R.raw.memorial_child_y;
            case VoiceConstants.EVENT_BOY:
                return R.raw.event_boy;
            case VoiceConstants.EVENT_GIRL:
                return R.raw.event_girl;
            case VoiceConstants.EVENT_CHILD:
                return R.raw.event_child;
            case VoiceConstants.EVENT_BOY_Y:
                return R.raw.event_boy_y;
            case VoiceConstants.EVENT_GIRL_Y:
                return R.raw.event_girl_y;
            case VoiceConstants.EVENT_CHILD_Y:
                return R.raw.event_child_y;
            // Only two medicine cases exist, one for each declared medicine key.
            case VoiceConstants.MEDICINE_BOY:
                return R.raw.medicine_boy;
            case VoiceConstants.MEDICINE_GIRL:
                return R.raw.medicine_girl;
            case VoiceConstants.WEATHER_BOY:
                return R.raw.weather_boy;
            case VoiceConstants.WEATHER_GIRL:
                return R.raw.weather_girl;
            case VoiceConstants.WEATHER_CHILD:
                return R.raw.weather_child;
            case VoiceConstants.WEATHER_BOY_Y:
                return R.raw.weather_boy_y;
            case VoiceConstants.WEATHER_GIRL_Y:
                return R.raw.weather_girl_y;
            case VoiceConstants.WEATHER_CHILD_Y:
                return R.raw.weather_child_y;
            case VoiceConstants.CALENDAR_BOY:
                return R.raw.calendar_boy;
            case VoiceConstants.CALENDAR_GIRL:
                return R.raw.calendar_girl;
            case VoiceConstants.CALENDAR_CHILD:
                return R.raw.calendar_child;
            case VoiceConstants.CALENDAR_BOY_Y:
                return R.raw.calendar_boy_y;
            case VoiceConstants.CALENDAR_GIRL_Y:
                return R.raw.calendar_girl_y;
            case VoiceConstants.CALENDAR_CHILD_Y:
                return R.raw.calendar_child_y;
            case VoiceConstants.REGULAR_LIFE_BOY:
                return R.raw.regular_life_boy;
            case VoiceConstants.REGULAR_LIFE_GIRL:
                return R.raw.regular_life_girl;
            case VoiceConstants.REGULAR_LIFE_CHILD:
                return R.raw.regular_life_child;
            case VoiceConstants.TODOLIST_BOY:
                return R.raw.todolist_boy;
            case VoiceConstants.TODOLIST_GIRL:
                return R.raw.todolist_girl;
            case VoiceConstants.TODOLIST_CHILD:
                return R.raw.todolist_child;
            case VoiceConstants.ACCOUNT_BOY:
                return R.raw.account_boy;
            case VoiceConstants.ACCOUNT_GIRL:
                return R.raw.account_girl;
            case VoiceConstants.ACCOUNT_CHILD:
                return R.raw.account_child;

            case VoiceConstants.LOTTERY_BOY:
                return R.raw.lottery_boy;
            case VoiceConstants.LOTTERY_GIRL:
                return R.raw.lottery_girl;
            case VoiceConstants.LOTTERY_CHILD:
                return R.raw.lottery_child;

            case VoiceConstants.NEWSTOCK_ISSUE_BOY:
                return R.raw.newstock_issue_boy;
            case VoiceConstants.NEWSTOCK_ISSUE_GIRL:
                return R.raw.newstock_issue_girl;
            case VoiceConstants.NEWSTOCK_ISSUE_CHILD:
                return R.raw.newstock_issue_child;
            case VoiceConstants.NEWSTOCK_PURCHASE_BOY:
                return R.raw.newstock_purchase_boy;
            case VoiceConstants.NEWSTOCK_PURCHASE_GIRL:
                return R.raw.newstock_purchase_girl;
            case VoiceConstants.NEWSTOCK_PURCHASE_CHILD:
                return R.raw.newstock_purchase_child;

            case VoiceConstants.POSITION_BOY:
                return R.raw.position_boy;
            case VoiceConstants.POSITION_GIRL:
                return R.raw.position_girl;
            case VoiceConstants.POSITION_CHILD:
                return R.raw.position_child;

            case VoiceConstants.WIFI_BOY:
                return R.raw.wifi_boy;
            case VoiceConstants.WIFI_GIRL:
                return R.raw.wifi_girl;
            case VoiceConstants.WIFI_CHILD:
                return R.raw.wifi_child;
            case VoiceConstants.CHAT_GIRL:
                // CHAT_GIRL is the only voice declared for chat, so it has a single case.
                return R.raw.chat_girl;

            //闹钟
            case VoiceConstants.eWALE_UP_RING1:
                // Wake-up keys map by number to the rise_custom resources; eWALE_UP_RANDOM_RISE
                // has no case here and reaches the default.
                return R.raw.rise_custom1;
            case VoiceConstants.eWALE_UP_RING2:
                return R.raw.rise_custom2;
            case VoiceConstants.eWALE_UP_RING3:
                return R.raw.rise_custom3;
            case VoiceConstants.eWALE_UP_RING4:
                return R.raw.rise_custom4;
            case VoiceConstants.eWALE_UP_RING5:
                return R.raw.rise_custom5;
            case VoiceConstants.eWALE_UP_RING6:
                return R.raw.rise_custom6;
            case VoiceConstants.eWALE_UP_RING7:
                return R.raw.rise_custom7;
            case VoiceConstants.eWALE_UP_RING8:
                return R.raw.rise_custom8;
            case VoiceConstants.eWALE_UP_RING9:
                return R.raw.rise_custom9;
            case VoiceConstants.eWALE_UP_RING10:
                return R.raw.rise_custom10;
            case VoiceConstants.eWALE_UP_RING11:
                return R.raw.rise_custom11;
            case VoiceConstants.eWALE_UP_RING12:
                return R.raw.rise_custom12;
            case VoiceConstants.eWALE_UP_RING13:
                return R.raw.rise_custom13;
            case VoiceConstants.eWALE_UP_RING14:
                return R.raw.rise_custom14;
            case VoiceConstants.eWALE_UP_RING15:
                return R.raw.rise_custom15;

            //倒计时
            case VoiceConstants.eCOUNTDOWN_CUSTOM1:
                // The three countdown keys each map to the resource of the same name, in the same
                // order as their constants.
                return R.raw.countdown_custom1;
            case VoiceConstants.eCOUNTDOWN_CUSTOM2:
                return R.raw.countdown_custom2;
            case VoiceConstants.eCOUNTDOWN_CUSTOM3:
                return R.raw.countdown_custom3;

            // The tone cases cover custom1 through custom34 in order. Because custom1 is also the
            // default below, an explicit "custom1" and an unknown name return the same id and
            // cannot be told apart from the result.
            case VoiceConstants.eCUSTOM1:
                return R.raw.custom1;
            case VoiceConstants.eCUSTOM2:
                return R.raw.custom2;
            case VoiceConstants.eCUSTOM3:
                return R.raw.custom3;
            case VoiceConstants.eCUSTOM4:
                return R.raw.custom4;
            case VoiceConstants.eCUSTOM5:
                return R.raw.custom5;

            case VoiceConstants.eCUSTOM6:
                return R.raw.custom6;
            case VoiceConstants.eCUSTOM7:
                return R.raw.custom7;
            case VoiceConstants.eCUSTOM8:
                return R.raw.custom8;
            case VoiceConstants.eCUSTOM9:
                return R.raw.custom9;
            case VoiceConstants.eCUSTOM10:
                return R.raw.custom10;

            case VoiceConstants.eCUSTOM11:
                return R.raw.custom11;
            case VoiceConstants.eCUSTOM12:
                return R.raw.custom12;
            case VoiceConstants.eCUSTOM13:
                return R.raw.custom13;
            case VoiceConstants.eCUSTOM14:
                return R.raw.custom14;
            case VoiceConstants.eCUSTOM15:
                return R.raw.custom15;

            case VoiceConstants.eCUSTOM16:
                return R.raw.custom16;
            case VoiceConstants.eCUSTOM17:
                return R.raw.custom17;
            case VoiceConstants.eCUSTOM18:
                return R.raw.custom18;
            case VoiceConstants.eCUSTOM19:
                return R.raw.custom19;
            case VoiceConstants.eCUSTOM20:
                return R.raw.custom20;

            case VoiceConstants.eCUSTOM21:
                return R.raw.custom21;
            case VoiceConstants.eCUSTOM22:
                return R.raw.custom22;
            case VoiceConstants.eCUSTOM23:
                return R.raw.custom23;
            case VoiceConstants.eCUSTOM24:
                return R.raw.custom24;
            case VoiceConstants.eCUSTOM25:
                return R.raw.custom25;

            case VoiceConstants.eCUSTOM26:
                return R.raw.custom26;
            case VoiceConstants.eCUSTOM27:
                return R.raw.custom27;
            case VoiceConstants.eCUSTOM28:
                return R.raw.custom28;
            case VoiceConstants.eCUSTOM29:
                return R.raw.custom29;
            case VoiceConstants.eCUSTOM30:
                return R.raw.custom30;

            case VoiceConstants.eCUSTOM31:
                return R.raw.custom31;
            case VoiceConstants.eCUSTOM32:
                return R.raw.custom32;
            case VoiceConstants.eCUSTOM33:
                return R.raw.custom33;
            case VoiceConstants.eCUSTOM34:
                return R.raw.custom34;

            // Falling back to R.raw.custom1 instead of throwing means every non-null string,
            // including empty and misspelled ones, returns a valid resource id; only null fails,
            // at the switch.
            default:
                return R.raw.custom1;
        }
    }
}
