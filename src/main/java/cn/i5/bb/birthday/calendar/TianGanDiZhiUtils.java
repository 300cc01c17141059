package cn.i5.bb.birthday.calendar;

import android.content.Context;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almanac tables keyed by stems (天干) and branches (地支), and the keys of the almanac database
 * (assets/etouch_ecalendar.db): huangli2012 rows are keyed by jianChu and tiandi values,
 * huanglijixiong rows by the month's 0-based place in arrDi2 and the tiandi value. Rules come
 * from cn.6tail:lunar.
 */
public class TianGanDiZhiUtils {

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String JIAN_CHU = "建除满平定执破危成收开闭";

    /**
     * The branches in month order, from the 寅 month (正月) on.
     */
    public static final String[] arrDi2 = {"寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥", "子", "丑"};

    /**
     * Day stem-branch to its 纳音 五行, e.g. 甲子 海中金.
     */
    public static final Map<String, String> wuXing;

    /**
     * Day branch to the animal it clashes with, e.g. 子 冲马.
     */
    public static final Map<String, String> chongMap = new HashMap<>();

    /**
     * Day stem and day branch to their parts of the 胎神 place.
     */
    public static final Map<String, String> taiShentian = new HashMap<>();
    public static final Map<String, String> taiShendi = new HashMap<>();

    /**
     * Month number (1 for the 寅 month, as arrDi2) and day branch, e.g. "1寅", to the 建除 of
     * the day.
     */
    public static final Map<String, String> jianChu = new HashMap<>();

    /**
     * Stem-branch to its number in the sixty-day cycle, 甲子 "1" to 癸亥 "60".
     */
    public static final Map<String, String> tiandi = new HashMap<>();

    static {
        I18n.init();
        wuXing = com.nlf.calendar.util.LunarUtil.NAYIN;
        String[] taiGan = {"占门", "碓磨", "厨灶", "仓库", "房床"};
        String[] taiZhi = {"碓", "厕", "炉", "门", "栖", "床"};
        for (int i = 0; i < 12; i++) {
            chongMap.put(ZHI[i], "冲" + com.nlf.calendar.util.LunarUtil.SHENGXIAO[(i + 6) % 12 + 1]);
            taiShendi.put(ZHI[i], taiZhi[i % 6]);
            for (int month = 0; month < 12; month++) {
                int monthZhi = (month + 2) % 12;
                jianChu.put((month + 1) + ZHI[i], String.valueOf(JIAN_CHU.charAt((i - monthZhi + 12) % 12)));
            }
        }
        for (int i = 0; i < 10; i++) {
            taiShentian.put(GAN[i], taiGan[i % 5]);
        }
        for (int i = 0; i < 60; i++) {
            tiandi.put(GAN[i % 10] + ZHI[i % 12], String.valueOf(i + 1));
        }
    }

    /**
     * A day whose day pillar is the given stem-branch.
     */
    private static Lunar dayOf(String gz) {
        Solar base = Solar.fromYmd(2000, 1, 1);
        int offset = com.nlf.calendar.util.LunarUtil.getJiaZiIndex(gz)
                - com.nlf.calendar.util.LunarUtil.getJiaZiIndex(base.getLunar().getDayInGanZhi());
        return base.next((offset + 60) % 60).getLunar();
    }

    /**
     * The direction of the day's 煞, e.g. 子 "煞南".
     */
    public static String getChongFx(String branch) {
        return "煞" + com.nlf.calendar.util.LunarUtil.SHA.get(branch);
    }

    /**
     * The day's 值神 and whether it is 黄道 or 黑道, e.g. "金匮黄道".
     */
    public static String getTwelvezhiShen(String monthBranch, String dayBranch) {
        int index = (Arrays.asList(ZHI).indexOf(dayBranch) + com.nlf.calendar.util.LunarUtil.ZHI_TIAN_SHEN_OFFSET.get(monthBranch)) % 12;
        String tianShen = com.nlf.calendar.util.LunarUtil.TIAN_SHEN[index + 1];
        return tianShen + com.nlf.calendar.util.LunarUtil.TIAN_SHEN_TYPE.get(tianShen);
    }

    /**
     * The direction part of the day's 胎神, e.g. 甲子 "外东南".
     */
    public static String gettaiShen(String gz) {
        String position = dayOf(gz).getDayPositionTai();
        return position.substring(position.indexOf(' ') + 1);
    }

    /**
     * @return the weekday, "0" for Sunday to "6" for Saturday
     */
    public static String getWeekOfDate(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * The day's lunar mansion (星宿) from its branch and weekday (0 for Sunday), and its luck,
     * e.g. "氐宿凶".
     */
    public static String getXingxiu(String dayBranch, int week) {
        String xiu = com.nlf.calendar.util.LunarUtil.XIU.get(dayBranch + week);
        return xiu + "宿" + com.nlf.calendar.util.LunarUtil.XIU_LUCK.get(xiu);
    }

    /**
     * The 彭祖百忌 of the day's stem and branch.
     */
    public static String getPzbj(String gz) {
        Lunar lunar = dayOf(gz);
        return lunar.getPengZuGan() + " " + lunar.getPengZuZhi();
    }

    /**
     * The twelve double hours of a day, from 子 on, each "<stem-branch>-<吉|凶>".
     */
    public static String[] getShichenJx(Context context, String gz) {
        List<LunarTime> times = dayOf(gz).getTimes();
        String[] shichen = new String[12];
        for (int i = 0; i < 12; i++) {
            shichen[i] = times.get(i).getGanZhi() + "-" + times.get(i).getTianShenLuck();
        }
        return shichen;
    }

    /**
     * The huangli2012 key of a day, "<jianChu value>-<tiandi value>".
     *
     * @param month the month branch's 1-based place in arrDi2
     */
    public static String getJXGZByYiJi(int month, String gz) {
        return jianChu.get(month + gz.substring(1)) + "-" + tiandi.get(gz);
    }
}
