/*
 * Turns a stored reminder setting string into a readable Chinese summary. getPreRemindText splits
 * the comma-separated entries into plain offset entries and entries containing a backtick. Offsets
 * are ordered by reSortArray and phrased by getPerRemind. Backtick entries are reduced by
 * getBirthdayArray to the text after their last backtick. The two parts are then joined with a
 * birthday or anniversary label chosen by type.
 */
package cn.i5.bb.birthday.ui.create.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataParse {

    /**
     * Type codes are the field before ':' in an offset entry; getPerRemind only phrases DAY, HOUR
     * and MINUTE, so WEEK, MONTH and YEAR entries contribute no text.
     */
    public static final String DAY = "3";
    public static final String HOUR = "2";
    public static final String MINUTE = "1";
    public static final String WEEK = "4";
    public static final String MONTH = "5";
    public static final String YEAR = "6";

    /**
     * Dots become colons before the empty check, so "3.2" is read as type 3, value 2. Trace:
     * "3.2,1.30" gives entries "3:2" and "1:30", neither has a backtick, and the result is
     * "前2天，30分钟". An empty string returns "无"; remindText must not be null.
     */
    public static String getPreRemindText(String remindText, int type) {
        String result = "";
        remindText = remindText.replace(".", ":");
        if (TextUtils.isEmpty(remindText)) {
            result = "无";
        } else {
            String child[] = remindText.split(",");
            String beginningRemind = "";
            String birthDayRemind = "";
            List<String> beginningList = new ArrayList<>();
            List<String> beridthDayList = new ArrayList<>();

            for (int i = 0; i < child.length; i++) {
                if (child[i].contains("`")) {
                    beridthDayList.add(child[i]);
                } else {
                    beginningList.add(child[i]);
                }
            }

            //起始时间
            if (beginningList.size() > 0) {
                String childRemindText[] = beginningList.toArray(new String[beginningList.size()]);
                reSortArray(childRemindText);
                beginningRemind = getPerRemind(childRemindText);
            }

            //日期时间
            String typeHint;
            // Type 1 selects the birthday label; any other value selects the anniversary label.
            if (type == 1) {
                typeHint = "生日";
            } else {
                typeHint = "纪念日";
            }
            if (beridthDayList.size() > 0) {
                String childRemindText[] = beridthDayList.toArray(new String[beridthDayList.size()]);
                birthDayRemind = getBirthdayArray(childRemindText);

                // With only backtick entries, "x`20:00" and type 1 give "生日前一天晚上20:00".
                if (TextUtils.isEmpty(beginningRemind)) {
                    result = typeHint + "前一天晚上" + birthDayRemind;
                } else {
                    result = beginningRemind + "，" + typeHint + "前一天晚上" + birthDayRemind;
                }
            } else {
                result = beginningRemind;
            }

        }
        return result;
    }

    /**
     * Sorts in place, and the second sort fixes the final order. Equal prefixes compare the
     * integer after the colon, largest first, so "1:30" precedes "1:5". Differing prefixes compare
     * whole strings descending, so days, then hours, then minutes. Arrays.sort on objects is
     * stable, so ties keep the order left by the first reverse pass. Entries with equal prefixes
     * need a colon and an integer after it.
     */
    public static void reSortArray(String myArray[]) {
        Arrays.sort(myArray, Collections.<String>reverseOrder());
        Arrays.sort(myArray, new Comparator() {
            public int compare(Object o1, Object o2) {
                String x1 = (String) o1;
                String x2 = (String) o2;
                String[] x1_split = x1.split(":");
                String[] x2_split = x2.split(":");

                if (x1_split[0].compareTo(x2_split[0]) == 0) {
                    int x = Integer.parseInt(x2_split[1]) - Integer.parseInt(x1_split[1]);
                    if (x == 0) {
                        return 0;
                    } else if (x > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                } else {
                    return x2.compareTo(x1);
                }
            }
        });
    }

    /**
     * Returns null only for an empty array. If no entry matches a known type, the result is just
     * "前".
     */
    private static String getPerRemind(String myArray[]) {
        if (myArray.length > 0) {
            StringBuilder builder1 = new StringBuilder();
            for (String i : myArray) {
                String arry[] = i.split(":");
                String cType = arry[0];
                // Day and hour are matched on the leading character of the whole entry, while
                // minute needs the field before ':' to equal "1" exactly.
                if (i.startsWith(DAY)) {
                    builder1.append("，").append(arry[1]).append("天");
                } else if (i.startsWith(HOUR)) {
                    builder1.append("，").append(arry[1]).append("小时");
                } else if (cType.equals(MINUTE)) {
                    builder1.append("，").append(arry[1]).append("分钟");
                }
            }
            String str = builder1.toString();
            // Drops the separator added before the first phrase.
            str = str.startsWith("，") ? str.substring(1, str.length()) : str;
            return "前" + str;
        } else {
            return null;
        }
    }

    /**
     * An entry without a backtick contributes itself whole. Entries "a`20:00" and "b`8:00" give
     * "20:00，8:00". An empty array would make the substring call throw; the caller above only
     * passes a non-empty list.
     */
    public static String getBirthdayArray(String myArray[]) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < myArray.length; i++) {
            String s = myArray[i];
            String arry[] = s.split("`");

            builder.append(arry[arry.length - 1]).append("，");
        }
        return builder.substring(0, builder.length() - 1);
    }
}
