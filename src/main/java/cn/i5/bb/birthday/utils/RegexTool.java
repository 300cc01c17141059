package cn.i5.bb.birthday.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexTool {

    /**
     * @return the first group of the first match of regex in text, or "" when none
     */
    public static String obtainSpecialStr(String text, String regex) {
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (!matcher.find()) {
            return "";
        }
        String group = matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
        return group == null ? "" : group;
    }
}
