/*
 * Translates alarm sound identifiers between three forms: Chinese display labels shown to users,
 * internal string keys, and Android raw resource ids. Internal keys come in families: numbered
 * notification tones custom1 to custom34, wake-up tones rise_custom1 to rise_custom15, countdown
 * tones countdown_custom1 to countdown_custom3, and spoken voice prompts. A voice prompt key is a
 * category prefix plus a voice suffix of girl, boy or child, with an optional _y suffix; the
 * bp_custom keys are a separate family. getDefaultRingByType builds a voice key from a numeric
 * note type, getRawId resolves any key to a resource id, and e2c and e2cForDetail turn a key back
 * into a label. Every member is static, and the only state is the four default-key fields.
 */
package cn.i5.bb.birthday.utils;

import android.text.TextUtils;

import cn.i5.bb.birthday.R;

public class VoiceUtils {

    /**
     * Default voice key for note type 1. It equals what c2e returns for type 1 and what
     * getDefaultRingByType(1, "girl") builds, and getRawId resolves it to R.raw.birthday_girl.
     * These fields are public, static and not final, so a reassignment is seen by every reader in
     * the process.
     */
    public static String birthdayDefaultVoice = "birthday_girl";
    /**
     * Default voice key for note type 2, matching c2e's result for type 2 and
     * getDefaultRingByType(2, "girl").
     */
    public static String memorialDefaultVoice = "memorial_girl";
    /**
     * Default voice key for note type 4, matching c2e's result for type 4 and
     * getDefaultRingByType(4, "girl").
     */
    public static String importantDefaultVoice = "event_girl";
    /**
     * Default voice key for note type 3, matching c2e's result for type 3 and
     * getDefaultRingByType(3, "girl").
     */
    public static String mediacineDefaultVoice = "medicine_girl";

    /**
     * Converts a legacy Chinese ring label plus a note type into an internal key. Labels of
     * numbered tones map one to one: for example, 通知音7 gives custom7. Any label not listed,
     * including a string that is already a key such as custom3, comes back unchanged. A null ring
     * throws NullPointerException from the first equals call.
     */
    @Deprecated
    public static String c2e(String ring, int type) {
        // Starting from the input means that any label with no table entry is returned as given.
        String result = ring;
        // The three generic voice labels 男声, 女声 and 女声语音提示 bypass the label table and take the
        // type-based branch below. The voice chosen therefore depends only on type, not on which
        // of those three labels was passed.
        if (!ring.equals("男声") && !ring.equals("女声") && !ring.equals("女声语音提示")) {
            switch (ring) {
                case "女声语音提示":
                    result = "bp_custom";
                    break;
                case "通知音1":
                    result = "custom1";
                    break;
                case "通知音2":
                    result = "custom2";
                    break;
                case "通知音3":
                    result = "custom3";
                    break;
                case "通知音4":
                    result = "custom4";
                    break;
                case "通知音5":
                    result = "custom5";
                    break;
                case "通知音6":
                    result = "custom6";
                    break;
                case "通知音7":
                    result = "custom7";
                    break;
                case "通知音8":
                    result = "custom8";
                    break;
                case "通知音9":
                    result = "custom9";
                    break;
                case "通知音10":
                    result = "custom10";
                    break;
                case "通知音11":
                    result = "custom11";
                    break;
                case "通知音12":
                    result = "custom12";
                    break;
                case "通知音13":
                    result = "custom13";
                    break;
                case "通知音14":
                    result = "custom14";
                    break;
                case "通知音15":
                    result = "custom15";
                    break;
                case "通知音16":
                    result = "custom16";
                    break;
                case "通知音17":
                    result = "custom17";
                    break;
                case "通知音18":
                    result = "custom18";
                    break;
                case "通知音19":
                    result = "custom19";
                    break;
                case "通知音20":
                    result = "custom20";
                    break;
                case "通知音21":
                    result = "custom21";
                    break;
                case "通知音22":
                    result = "custom22";
                    break;
                case "通知音23":
                    result = "custom23";
                    break;
                case "通知音24":
                    result = "custom24";
                    break;
                case "通知音25":
                    result = "custom25";
                    break;
                case "通知音26":
                    result = "custom26";
                    break;
                case "通知音27":
                    result = "custom27";
                    break;
                case "通知音28":
                    result = "custom28";
                    break;
                case "通知音29":
                    result = "custom29";
                    break;
                case "通知音30":
                    result = "custom30";
                    break;
                case "通知音31":
                    result = "custom31";
                    break;
                case "通知音32":
                    result = "custom32";
                    break;
                case "通知音33":
                    result = "custom33";
                    break;
                case "通知音34":
                    result = "custom34";
                    break;
            }
        } else {
            // Here type selects the category, and every listed type yields a _girl key, even when
            // the label was 男声. For example, type 10 gives weather_girl_y. Type 7, type 5 or any
            // other unlisted type gives an empty string, for which getRawId has no case, so it
            // resolves to R.raw.custom1.
            switch (type) {
                case 1:
                    result = "birthday_girl";
                    break;
                case 2:
                    result = "memorial_girl";
                    break;
                case 4:
                    result = "event_girl";
                    break;
                case 3:
                    result = "medicine_girl";
                    break;
                case 12:
                    result = "account_girl";
                    break;
                case 9:
                    result = "todolist_girl";
                    break;
                case 8:
                    result = "calendar_girl";
                    break;
                case 6:
                    result = "weather_girl";
                    break;
                case 10:
                    result = "weather_girl_y";
                    break;
                case 11:
                    result = "chat_girl";
                    break;
                default:
                    result = "";
                    break;
            }
        }
        // The result is one of three things: ring itself when no table entry matched, the mapped
        // tone key, or a type-based voice key.
        return result;
    }

    /**
     * 根据分类选择语音
     */
    public static String getDefaultRingByType(int noteType, String ringType) {
        // custom1 is the fallback for note types with no case below. For example, type 5 returns
        // custom1 whatever ringType is, which is also the key getRawId falls back to.
        String ring = "custom1";
        // The category prefix is joined to ringType with an underscore, so (12, "child") gives
        // account_child. Nothing checks that a resource exists for the pair: (3, "child") gives
        // medicine_child, which getRawId has no case for, so it maps to R.raw.custom1.
        switch (noteType) {
            case 1:
                ring = "birthday_" + ringType;
                break;
            case 2:
                ring = "memorial_" + ringType;
                break;
            case 3:
                ring = "medicine_" + ringType;
                break;
            case 4:
                ring = "event_" + ringType;
                break;
            case 12:
                ring = "account_" + ringType;
                break;
            case 9:
                ring = "todolist_" + ringType;
                break;
            case 8:
                ring = "calendar_" + ringType;
                break;
            case 6:
                ring = "weather_" + ringType;
                break;
            // Type 7 uses a two-word prefix, giving keys such as regular_life_boy, which getRawId
            // does list.
            case 7:
                ring = "regular_life_" + ringType;
                break;
            case 16:
                ring = "wifi_" + ringType;
                break;
            case 17:
                ring = "position_" + ringType;
                break;
            case 13:
                ring = "newstock_issue_" + ringType;
                break;
            case 14:
                ring = "newstock_purchase_" + ringType;
                break;
            case 15:
                ring = "lottery_" + ringType;
                break;
            // Type 10 shares the weather prefix but appends _y after the voice. So (10, "girl")
            // gives weather_girl_y, while (6, "girl") gives weather_girl.
            case 10:
                ring = "weather_" + ringType + "_y";
                break;
            case 11:
                ring = "chat_" + ringType;
                break;
        }
        // ringType is appended as given, so a null ringType produces the text "null" in the key,
        // for example birthday_null, and getRawId then falls back to custom1.
        return ring;
    }

    /**
     * Resolves an internal key to its raw audio resource id by exact, case-sensitive string match.
     * Any unmatched key, including an empty string, falls through to R.raw.custom1, so callers get
     * a resource id rather than an error. A null key throws NullPointerException, because a switch
     * on a String calls hashCode.
     */
    public static int getRawId(String ringname) {
        // Voice keys are grouped by voice, and not every category has all three voices. For
        // example, chat_girl is listed but chat_boy is not, and medicine_child is absent.
        switch (ringname) {
            case "custom1":
                return R.raw.custom1;
            case "custom2":
                return R.raw.custom2;
            case "custom3":
                return R.raw.custom3;
            case "custom4":
                return R.raw.custom4;
            case "custom5":
                return R.raw.custom5;
            case "custom6":
                return R.raw.custom6;
            case "custom7":
                return R.raw.custom7;
            case "custom8":
                return R.raw.custom8;
            case "custom9":
                return R.raw.custom9;
            case "custom10":
                return R.raw.custom10;
            case "custom11":
                return R.raw.custom11;
            case "custom12":
                return R.raw.custom12;
            case "custom13":
                return R.raw.custom13;
            case "custom14":
                return R.raw.custom14;
            case "custom15":
                return R.raw.custom15;
            case "custom16":
                return R.raw.custom16;
            case "custom17":
                return R.raw.custom17;
            case "custom18":
                return R.raw.custom18;
            case "custom19":
                return R.raw.custom19;
            case "custom20":
                return R.raw.custom20;
            case "custom21":
                return R.raw.custom21;
            case "custom22":
                return R.raw.custom22;
            case "custom23":
                return R.raw.custom23;
            case "custom24":
                return R.raw.custom24;
            case "custom25":
                return R.raw.custom25;
            case "custom26":
                return R.raw.custom26;
            case "custom27":
                return R.raw.custom27;
            case "custom28":
                return R.raw.custom28;
            case "custom29":
                return R.raw.custom29;
            case "custom30":
                return R.raw.custom30;
            case "custom31":
                return R.raw.custom31;
            case "custom32":
                return R.raw.custom32;
            case "custom33":
                return R.raw.custom33;
            case "custom34":
                return R.raw.custom34;
            // Wake-up tones, numbered 1 to 15. e2c and e2cForDetail give each one its own display
            // label.
            case "rise_custom1":
                return R.raw.rise_custom1;
            case "rise_custom2":
                return R.raw.rise_custom2;
            case "rise_custom3":
                return R.raw.rise_custom3;
            case "rise_custom4":
                return R.raw.rise_custom4;
            case "rise_custom5":
                return R.raw.rise_custom5;
            case "rise_custom6":
                return R.raw.rise_custom6;
            case "rise_custom7":
                return R.raw.rise_custom7;
            case "rise_custom8":
                return R.raw.rise_custom8;
            case "rise_custom9":
                return R.raw.rise_custom9;
            case "rise_custom10":
                return R.raw.rise_custom10;
            case "rise_custom11":
                return R.raw.rise_custom11;
            case "rise_custom12":
                return R.raw.rise_custom12;
            case "rise_custom13":
                return R.raw.rise_custom13;
            case "rise_custom14":
                return R.raw.rise_custom14;
            case "rise_custom15":
                return R.raw.rise_custom15;
            // Countdown tones, three in total, labelled 倒计时铃声 1 to 3 by e2c.
            case "countdown_custom1":
                return R.raw.countdown_custom1;
            case "countdown_custom2":
                return R.raw.countdown_custom2;
            case "countdown_custom3":
                return R.raw.countdown_custom3;
            // Girl voice keys. These first ten are exactly the keys c2e's type-based branch can
            // return.
            case "birthday_girl":
                return R.raw.birthday_girl;
            case "memorial_girl":
                return R.raw.memorial_girl;
            case "medicine_girl":
                return R.raw.medicine_girl;
            case "event_girl":
                return R.raw.event_girl;
            case "account_girl":
                return R.raw.account_girl;
            case "todolist_girl":
                return R.raw.todolist_girl;
            case "calendar_girl":
                return R.raw.calendar_girl;
            case "weather_girl":
                return R.raw.weather_girl;
            case "weather_girl_y":
                return R.raw.weather_girl_y;
            case "chat_girl":
                return R.raw.chat_girl;
            // The _y variants are listed only for some categories of each voice, so a _y key built
            // for another category falls back to custom1.
            case "birthday_girl_y":
                return R.raw.birthday_girl_y;
            case "memorial_girl_y":
                return R.raw.memorial_girl_y;
            case "calendar_girl_y":
                return R.raw.calendar_girl_y;
            case "event_girl_y":
                return R.raw.event_girl_y;
            case "birthday_boy":
                return R.raw.birthday_boy;
            case "memorial_boy":
                return R.raw.memorial_boy;
            case "medicine_boy":
                return R.raw.medicine_boy;
            case "event_boy":
                return R.raw.event_boy;
            case "account_boy":
                return R.raw.account_boy;
            case "todolist_boy":
                return R.raw.todolist_boy;
            case "calendar_boy":
                return R.raw.calendar_boy;
            case "weather_boy":
                return R.raw.weather_boy;
            case "regular_life_boy":
                return R.raw.regular_life_boy;
            case "memorial_boy_y":
                return R.raw.memorial_boy_y;
            case "calendar_boy_y":
                return R.raw.calendar_boy_y;
            case "event_boy_y":
                return R.raw.event_boy_y;
            case "birthday_boy_y":
                return R.raw.birthday_boy_y;
            case "weather_boy_y":
                return R.raw.weather_boy_y;
            case "newstock_issue_boy":
                return R.raw.newstock_issue_boy;
            case "newstock_purchase_boy":
                return R.raw.newstock_purchase_boy;
            case "lottery_boy":
                return R.raw.lottery_boy;
            case "wifi_boy":
                return R.raw.wifi_boy;
            case "position_boy":
                return R.raw.position_boy;
            case "birthday_child":
                return R.raw.birthday_child;
            case "memorial_child":
                return R.raw.memorial_child;
            case "event_child":
                return R.raw.event_child;
            case "weather_child":
                return R.raw.weather_child;
            case "todolist_child":
                return R.raw.todolist_child;
            case "calendar_child":
                return R.raw.calendar_child;
            case "regular_life_child":
                return R.raw.regular_life_child;
            case "birthday_child_y":
                return R.raw.birthday_child_y;
            case "memorial_child_y":
                return R.raw.memorial_child_y;
            case "event_child_y":
                return R.raw.event_child_y;
            case "weather_child_y":
                return R.raw.weather_child_y;
            case "calendar_child_y":
                return R.raw.calendar_child_y;
            case "account_child":
                return R.raw.account_child;
            case "newstock_issue_child":
                return R.raw.newstock_issue_child;
            case "newstock_purchase_child":
                return R.raw.newstock_purchase_child;
            case "lottery_child":
                return R.raw.lottery_child;
            case "wifi_child":
                return R.raw.wifi_child;
            case "position_child":
                return R.raw.position_child;
            case "regular_life_girl":
                return R.raw.regular_life_girl;
            case "newstock_purchase_girl":
                return R.raw.newstock_purchase_girl;
            case "newstock_issue_girl":
                return R.raw.newstock_issue_girl;
            case "position_girl":
                return R.raw.position_girl;
            case "wifi_girl":
                return R.raw.wifi_girl;
            case "lottery_girl":
                return R.raw.lottery_girl;
        }
        // Fallback for every key not listed above.
        return R.raw.custom1;
    }

    /**
     * Uses the same mapping as e2c, except that voice keys get the 语音播报 wording instead of 语音提示.
     * The bp_custom labels, tone labels and random label are identical. Null or empty input gives
     * an empty string, and unrecognized keys are returned unchanged.
     */
    public static String e2cForDetail(String ring) {
        if (TextUtils.isEmpty(ring)) return "";
        // The substring tests run before the exact bp_custom checks, so any key containing boy,
        // girl or child is classified by voice alone. For example, calendar_child_y gives 童声语音播报,
        // and its category is not shown.
        if (ring.contains("boy"))
            return "男声语音播报";
        if (ring.contains("girl"))
            return "女声语音播报";
        if (ring.contains("child"))
            return "童声语音播报";
        // The bp_custom keys contain none of the voice words, so they reach these exact checks.
        // The unsuffixed bp_custom is the female variant, _1 the male and _2 the child.
        if (ring.equals("bp_custom"))
            return "播报提醒内容 (女声)";
        if (ring.equals("bp_custom_1"))
            return "播报提醒内容 (男声)";
        if (ring.equals("bp_custom_2"))
            return "播报提醒内容 (童声)";
        // Any other key containing bp_custom, such as bp_custom_3, is shown as the first
        // notification tone.
        if (ring.contains("bp_custom"))
            return "通知音1";
        // Numbered tones map back to 通知音 with the same number, the reverse of c2e's label table.
        switch (ring) {
            case "rise_custom1":
                return "别睡懒觉-温柔女声";
            case "rise_custom2":
                return "该起床啦-温柔女声";
            case "rise_custom3":
                return "早安傻瓜-温柔女声";
            case "rise_custom4":
                return "享受阳光-温柔女声";
            case "rise_custom5":
                return "早安宝贝-温柔老婆";
            case "rise_custom6":
                return "点亮生活-可爱女声";
            case "rise_custom7":
                return "拥抱世界-可爱少女";
            case "rise_custom8":
                return "冰雪女王-可爱女声";
            case "rise_custom9":
                return "元气少女-可爱女声";
            case "rise_custom10":
                return "起床起床-说唱女声";
            case "rise_custom11":
                return "通缉睡犯-激情女声";
            case "rise_custom12":
                return "拯救世界-激情女声";
            case "rise_custom13":
                return "宝贝起床-温柔男友";
            case "rise_custom14":
                return "早餐诱惑-元气男声";
            case "rise_custom15":
                return "起床起床-极速男声";
            case "countdown_custom1":
                return "倒计时铃声1";
            case "countdown_custom2":
                return "倒计时铃声2";
            case "countdown_custom3":
                return "倒计时铃声3";
            case "custom1":
                return "通知音1";
            case "custom2":
                return "通知音2";
            case "custom3":
                return "通知音3";
            case "custom4":
                return "通知音4";
            case "custom5":
                return "通知音5";
            case "custom6":
                return "通知音6";
            case "custom7":
                return "通知音7";
            case "custom8":
                return "通知音8";
            case "custom9":
                return "通知音9";
            case "custom10":
                return "通知音10";
            case "custom11":
                return "通知音11";
            case "custom12":
                return "通知音12";
            case "custom13":
                return "通知音13";
            case "custom14":
                return "通知音14";
            case "custom15":
                return "通知音15";
            case "custom16":
                return "通知音16";
            case "custom17":
                return "通知音17";
            case "custom18":
                return "通知音18";
            case "custom19":
                return "通知音19";
            case "custom20":
                return "通知音20";
            case "custom21":
                return "通知音21";
            case "custom22":
                return "通知音22";
            case "custom23":
                return "通知音23";
            case "custom24":
                return "通知音24";
            case "custom25":
                return "通知音25";
            case "custom26":
                return "通知音26";
            case "custom27":
                return "通知音27";
            case "custom28":
                return "通知音28";
            case "custom29":
                return "通知音29";
            case "custom30":
                return "通知音30";
            case "custom31":
                return "通知音31";
            case "custom32":
                return "通知音32";
            case "custom33":
                return "通知音33";
            case "custom34":
                return "通知音34";
            // randomRise gets a label here, but getRawId has no case for it and would resolve it
            // to R.raw.custom1.
            case "randomRise":
                return "随机播放起床铃声";
        }
        // Unknown keys pass through, so a caller displays the raw key rather than an empty label.
        return ring;
    }

    /**
     * 将铃声标识转换为显示名称
     */
    public static String e2c(String ringAddress) {
        // TextUtils.isEmpty handles null before any contains call, so a null key gives an empty
        // string instead of throwing.
        if (TextUtils.isEmpty(ringAddress)) return "";
        // Check order matters: voice words are matched as substrings first, so weather_boy_y gives
        // 男声语音提示. Only the girl label, 女声语音提示, is one that c2e routes to its type-based branch.
        // For example, e2c("memorial_boy") gives 男声语音提示, and c2e then returns that label
        // unchanged.
        if (ringAddress.contains("boy"))
            return "男声语音提示";
        if (ringAddress.contains("girl"))
            return "女声语音提示";
        if (ringAddress.contains("child"))
            return "童声语音提示";
        // These exact matches are reached only because bp_custom keys contain none of the voice
        // substrings tested above.
        if (ringAddress.equals("bp_custom"))
            return "播报提醒内容 (女声)";
        if (ringAddress.equals("bp_custom_1"))
            return "播报提醒内容 (男声)";
        if (ringAddress.equals("bp_custom_2"))
            return "播报提醒内容 (童声)";
        if (ringAddress.contains("bp_custom"))
            return "通知音1";
        // This tone table duplicates the one in e2cForDetail. Adding a key to one without the
        // other makes the two views label it differently, one showing the raw key.
        switch (ringAddress) {
            case "rise_custom1":
                return "别睡懒觉-温柔女声";
            case "rise_custom2":
                return "该起床啦-温柔女声";
            case "rise_custom3":
                return "早安傻瓜-温柔女声";
            case "rise_custom4":
                return "享受阳光-温柔女声";
            case "rise_custom5":
                return "早安宝贝-温柔老婆";
            case "rise_custom6":
                return "点亮生活-可爱女声";
            case "rise_custom7":
                return "拥抱世界-可爱少女";
            case "rise_custom8":
                return "冰雪女王-可爱女声";
            case "rise_custom9":
                return "元气少女-可爱女声";
            case "rise_custom10":
                return "起床起床-说唱女声";
            case "rise_custom11":
                return "通缉睡犯-激情女声";
            case "rise_custom12":
                return "拯救世界-激情女声";
            case "rise_custom13":
                return "宝贝起床-温柔男友";
            case "rise_custom14":
                return "早餐诱惑-元气男声";
            case "rise_custom15":
                return "起床起床-极速男声";
            case "countdown_custom1":
                return "倒计时铃声1";
            case "countdown_custom2":
                return "倒计时铃声2";
            case "countdown_custom3":
                return "倒计时铃声3";
            case "custom1":
                return "通知音1";
            case "custom2":
                return "通知音2";
            case "custom3":
                return "通知音3";
            case "custom4":
                return "通知音4";
            case "custom5":
                return "通知音5";
            case "custom6":
                return "通知音6";
            case "custom7":
                return "通知音7";
            case "custom8":
                return "通知音8";
            case "custom9":
                return "通知音9";
            case "custom10":
                return "通知音10";
            case "custom11":
                return "通知音11";
            case "custom12":
                return "通知音12";
            case "custom13":
                return "通知音13";
            case "custom14":
                return "通知音14";
            case "custom15":
                return "通知音15";
            case "custom16":
                return "通知音16";
            case "custom17":
                return "通知音17";
            case "custom18":
                return "通知音18";
            case "custom19":
                return "通知音19";
            case "custom20":
                return "通知音20";
            case "custom21":
                return "通知音21";
            case "custom22":
                return "通知音22";
            case "custom23":
                return "通知音23";
            case "custom24":
                return "通知音24";
            case "custom25":
                return "通知音25";
            case "custom26":
                return "通知音26";
            case "custom27":
                return "通知音27";
            case "custom28":
                return "通知音28";
            case "custom29":
                return "通知音29";
            case "custom30":
                return "通知音30";
            case "custom31":
                return "通知音31";
            case "custom32":
                return "通知音32";
            case "custom33":
                return "通知音33";
            case "custom34":
                return "通知音34";
            case "randomRise":
                return "随机播放起床铃声";
        }
        // An unrecognized key is returned as is, so the display falls back to the key text.
        return ringAddress;
    }

    /**
     * Derives a voice suffix from a bp_custom key: bp_custom_1 gives boy, bp_custom_2 gives child,
     * and bp_custom or any other value gives girl. The results are the suffixes
     * getDefaultRingByType appends, so typeToString("bp_custom_2") followed by
     * getDefaultRingByType(1, that) gives birthday_child. A null argument throws
     * NullPointerException at the first equals.
     */
    public static String typeToString(String ringType) {
        if (ringType.equals("bp_custom")) return "girl";
        else if (ringType.equals("bp_custom_1")) return "boy";
        else if (ringType.equals("bp_custom_2")) return "child";
        else return "girl";
    }
}
