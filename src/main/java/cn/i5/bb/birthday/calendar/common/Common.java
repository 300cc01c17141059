package cn.i5.bb.birthday.calendar.common;

import java.util.Arrays;
import java.util.List;

public class Common {

    /**
     * Festival names the month and week views draw in the plain lunar colour.
     */
    public static final List<String> filterFestival = Arrays.asList("愚人节", "万圣节", "万圣节前夜", "平安夜", "感恩节");
}
