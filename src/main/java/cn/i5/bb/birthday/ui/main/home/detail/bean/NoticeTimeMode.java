/*
 * Treats a reminder mode as an int bit set built from eight power-of-two flags. It offers static
 * helpers to test a flag, combine a list, split a mode into flags, add or remove one flag, and
 * filter one mode by another. values() lists every flag in a fixed order that drives the
 * decomposing loops. nodeListSort regroups BirthdayTimeModeBean entries by their single-flag code
 * into a fixed display order, using static lists that each call replaces.
 */
package cn.i5.bb.birthday.ui.main.home.detail.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeTimeMode {
    /**
     * Each constant is a distinct power of two, so any combination is their sum; SOLAR together
     * with LEAP_MONTH is 5.
     */
    public final static int SOLAR = 1;
    public final static int LUNAR = 2;
    public final static int LEAP_MONTH = 4;
    public final static int PBT_30thDay = 8;
    public final static int PBT_100thDay = 16;
    public final static int PBT_6thMonth = 32;
    public final static int PBT_6thMonthOfLunar = 64;
    public final static int PBT_30thDayOfLunar = 128;

    /**
     * values() is SOLAR, LUNAR and LEAP_MONTH followed by these five in this order, and that order
     * sets the order of getNoticeTimeModeList.
     */
    public static final List<Integer> pbtValues = Collections.unmodifiableList(new ArrayList<Integer>() {
        {add(PBT_30thDay);add(PBT_100thDay);add(PBT_6thMonth);add(PBT_6thMonthOfLunar);add(PBT_30thDayOfLunar);}
    });

    private static final List<Integer> values = Collections.unmodifiableList(new ArrayList<Integer>(){
        {add(SOLAR); add(LUNAR);add(LEAP_MONTH);addAll(pbtValues);}
    });

    /**
     * Grouping lists that are reassigned to new lists on each nodeListSort call and read only
     * there.
     */
    private static List<BirthdayTimeModeBean> mSolarList;
    private static List<BirthdayTimeModeBean> mLunarList;
    private static List<BirthdayTimeModeBean> mLeapMonthList;
    private static List<BirthdayTimeModeBean> m30thDayList;
    private static List<BirthdayTimeModeBean> m100thDayList;
    private static List<BirthdayTimeModeBean> m6thMonthList;
    private static List<BirthdayTimeModeBean> m6thMonthOfLunarList;
    private static List<BirthdayTimeModeBean> m30thDayOfLunarList;

    /**
     * True when any bit of value is set in targetItemValue. With a single flag it tests
     * membership, so contains(5, 4) is true and contains(5, 2) is false.
     */
    public static boolean contains(int targetItemValue, int value) {
        return (targetItemValue & value) != 0;
    }

    public static boolean equalToZero(int value) {
        return value == 0;
    }

    public static boolean greaterThanZero(int value) {
        return value > 0;
    }

    /**
     * Needs both the SOLAR and LUNAR bits: 3 qualifies, 1 does not.
     */
    public static boolean isDoubleCalendar(int noticeTimeMode) {
        return NoticeTimeMode.isSolar(noticeTimeMode) && NoticeTimeMode.isLunar(noticeTimeMode);
    }

    public static boolean isSolar(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, SOLAR);
    }

    public static boolean isLunar(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, LUNAR);
    }

    public static boolean isLeapMonth(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, LEAP_MONTH);
    }

    public static boolean isPbt_30thDay(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, PBT_30thDay);
    }

    public static boolean isPbt_100thDay(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, PBT_100thDay);
    }

    public static boolean isPbt_6thMonth(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, PBT_6thMonth);
    }

    public static boolean isPbt_6thMonthOfLunar(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, PBT_6thMonthOfLunar);
    }

    public static boolean isPbt_30thDayOfLunar(int noticeTimeMode) {
        return NoticeTimeMode.contains(noticeTimeMode, PBT_30thDayOfLunar);
    }

    public static List<Integer> values() {
        return values;
    }

    public static List<Integer> getPbtValues() {
        return pbtValues;
    }

    /**
     * 组装成map结构的NoticeTimeMode，同时指出每项的状态
     *
     * @param noticeTimeMode 提醒方式的值
     * @return 返回map，key为每个提醒方式，values表示每种提醒方式的状态，其中1表示未包含，0表示已包含
     */
    public static Map<Integer, Integer> getNoticeTimeModeMap(int noticeTimeMode) {
        // Mode 5 maps SOLAR and LEAP_MONTH to 0 and the other six flags to 1. A zero or negative
        // mode maps all eight to 1.
        Map<Integer, Integer> map = new HashMap<>();
        int val;
        for (Integer value : values()) {
            val = 1;
            if (NoticeTimeMode.greaterThanZero(noticeTimeMode)) {
                if (NoticeTimeMode.contains(noticeTimeMode, value)) {
                    val = 0;
                }
            }
            map.put(value, val);
        }
        return map;
    }

    /**
     * 获取提醒方式的每一项，组成列表
     *
     * @param mode 提醒方式的值
     * @return 返回List, 提醒方式的每一项
     */
    public static List<Integer> getNoticeTimeModeList(int mode) {
        // Flags come out in values() order, so mode 9 gives [SOLAR, PBT_30thDay]. A zero or
        // negative mode gives an empty list.
        List<Integer> list = new ArrayList<>();
        if (NoticeTimeMode.greaterThanZero(mode)) {
            for (Integer value : values()) {
                if (NoticeTimeMode.contains(mode, value)) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    /**
     * 传入的列表合成提醒方式
     *
     * @param list 提醒方式列表
     * @return 返回提醒方式的值
     */
    public static int calc(List<Integer> list) {
        // A flag already present is skipped, so duplicates count once: [1, 2, 1] gives 1, then 3,
        // then stays 3.
        int retVal = 0;
        for (Integer value : list) {
            if (!contains(retVal, value)) {
                retVal += value;
            }
        }
        return retVal;
    }

    /**
     * 判断是否是有效的提醒方式项
     */
    public static boolean isEffectiveItem(int value) {
        // Only the eight single flags count. A combination such as 3 is not an element of values()
        // and returns false.
        if (greaterThanZero(value) && values().indexOf(value) != -1) {
            return true;
        }
        return false;
    }

    public static int addItem(int noticeTimeMode, int value) {
        // Adding a flag already set, or removing one not set, leaves the mode unchanged:
        // addItem(3, 2) is 3 and minusItem(3, 4) is 3.
        return !contains(noticeTimeMode, value) ? (noticeTimeMode + value) : noticeTimeMode;
    }

    public static int minusItem(int noticeTimeMode, int value) {
        return contains(noticeTimeMode, value) ? (noticeTimeMode - value) : noticeTimeMode;
    }

    /**
     * 返回有效的提醒方式，去掉birthdayNoticeTimeMode中没有的项
     */
    public static int getEffectiveNoticeTimeMode(int origNoticeTimeMode, int birthdayNoticeTimeMode) {
        if (greaterThanZero(origNoticeTimeMode)) {
            // The loop runs whenever the two values differ. Each flag of orig that birthday lacks
            // is subtracted, so orig 11 (1+2+8) with birthday 3 gives 3. A zero or negative orig
            // is returned as is.
            if (origNoticeTimeMode > birthdayNoticeTimeMode || origNoticeTimeMode != birthdayNoticeTimeMode) {
                for (Integer value : values()) {
                    if (contains(origNoticeTimeMode, value)) {
                        if (!contains(birthdayNoticeTimeMode, value)) {
                            origNoticeTimeMode = minusItem(origNoticeTimeMode, value);
                        }
                    }
                }
            }
        }
        return origNoticeTimeMode;
    }

    /**
     * 判断除公历、农历外是否还有其他提醒项
     */
    public static boolean needCheckValue(int value) {
        if (greaterThanZero(value)) {
            // Removing SOLAR and LUNAR turns 3 into 0, which gives false, while 7 keeps LEAP_MONTH
            // and gives true.
            value = minusItem(value, SOLAR);
            value = minusItem(value, LUNAR);
            if (greaterThanZero(value)) {
                return true;
            }
        }
        return false;
    }

    public static List<BirthdayTimeModeBean> nodeListSort(List<BirthdayTimeModeBean> mList) {
        mSolarList = new ArrayList<>();
        mLunarList = new ArrayList<>();
        mLeapMonthList = new ArrayList<>();
        m30thDayList = new ArrayList<>();
        m30thDayOfLunarList = new ArrayList<>();
        m100thDayList = new ArrayList<>();
        m6thMonthList = new ArrayList<>();
        m6thMonthOfLunarList = new ArrayList<>();
        List<BirthdayTimeModeBean> nodeList = new ArrayList<>();
        // A bean is grouped only when its code equals one flag exactly. A combined or zero code
        // matches no group and is left out of the result.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.SOLAR) {
                mSolarList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.LUNAR) {
                mLunarList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.LEAP_MONTH) {
                mLeapMonthList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_30thDay) {
                m30thDayList.add(mList.get(i));
            }
            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_30thDayOfLunar) {
                m30thDayOfLunarList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_100thDay) {
                m100thDayList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_6thMonth) {
                m6thMonthList.add(mList.get(i));
            }

            if (mList.get(i).getBirthdayNoticeTimeMode() == NoticeTimeMode.PBT_6thMonthOfLunar) {
                m6thMonthOfLunarList.add(mList.get(i));
            }
        }
        // The result holds the five PBT groups in this sequence, then solar, lunar and leap-month,
        // and input order is kept inside each group.
        nodeList.addAll(m30thDayList);
        nodeList.addAll(m30thDayOfLunarList);
        nodeList.addAll(m100thDayList);
        nodeList.addAll(m6thMonthList);
        nodeList.addAll(m6thMonthOfLunarList);

        nodeList.addAll(mSolarList);
        nodeList.addAll(mLunarList);
        nodeList.addAll(mLeapMonthList);

        return nodeList;
    }
}
