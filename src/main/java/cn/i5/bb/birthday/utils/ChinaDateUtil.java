package cn.i5.bb.birthday.utils;

/**
 * 农历年、生肖、星座的文字.
 */
public class ChinaDateUtil {

    /**
     * 农历日, indexed by the day itself (1..30); index 0 is empty.
     */
    public static final String[] DAY = {"", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    /**
     * Signs in the order of the dates they start on, from 摩羯座 (12月22日).
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * The first day of the sign that starts in month i + 1: 水瓶座 starts on 1月20日.
     */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 21, 23, 23, 23, 24, 23, 22};

    public static String getConstellation(int month, int day) {
        return CONSTELLATIONS[constellationIndex(month, day)];
    }

    /**
     * The index of the sign in CONSTELLATIONS; sign i + 1 starts in month i + 1.
     */
    private static int constellationIndex(int month, int day) {
        return day < CONSTELLATION_START_DAYS[month - 1] ? (month - 1) % 12 : month % 12;
    }

    /**
     * @return "白羊座-3月21日~4月19日"
     */
    static String getConstellationWithDays(int month, int day) {
        int index = constellationIndex(month, day);
        // Sign index starts in month index (摩羯座, index 0, in month 12).
        int startMonth = index == 0 ? 12 : index;
        int endMonth = startMonth % 12 + 1;
        return CONSTELLATIONS[index] + "-" + startMonth + "月" + CONSTELLATION_START_DAYS[startMonth - 1] + "日~"
                + endMonth + "月" + (CONSTELLATION_START_DAYS[endMonth - 1] - 1) + "日";
    }

    /**
     * @return the stem-branch year, "甲子年"
     */
    public static String getLunarYearText(int lunarYear) {
        int offset = lunarYear - 4;
        return GAN[Math.floorMod(offset, 10)] + ZHI[Math.floorMod(offset, 12)] + "年";
    }

    public static String getShengxiao(int lunarYear) {
        return ANIMALS[Math.floorMod(lunarYear - 4, 12)];
    }

    /**
     * A whole number in Chinese words: "2023" gives "二千零二十三".
     */
    public static String toChinese(String numberText) {
        String digits = numberText.trim();
        if (digits.startsWith("-")) {
            return "负" + toChinese(digits.substring(1));
        }
        StringBuilder builder = new StringBuilder();
        int length = digits.length();
        boolean pendingZero = false;
        for (int i = 0; i < length; i++) {
            int digit = digits.charAt(i) - '0';
            int position = length - 1 - i;
            if (digit == 0) {
                pendingZero = builder.length() > 0;
                if (position == 4 && builder.length() > 0 && !builder.toString().endsWith("万")
                        && !builder.toString().endsWith("亿")) {
                    builder.append("万");
                    pendingZero = false;
                }
                continue;
            }
            if (pendingZero) {
                builder.append(NUMBERS[0]);
                pendingZero = false;
            }
            // "十二" rather than "一十二" for numbers from 10 to 19.
            if (!(digit == 1 && position == 1 && builder.length() == 0)) {
                builder.append(NUMBERS[digit]);
            }
            builder.append(UNITS[position]);
        }
        return builder.length() == 0 ? NUMBERS[0] : builder.toString();
    }
}
