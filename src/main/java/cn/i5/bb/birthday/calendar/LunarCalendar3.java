package cn.i5.bb.birthday.calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * The almanac pillars (干支) of an instant, read in the default time zone, computed with
 * cn.6tail:lunar.
 */
public class LunarCalendar3 {

    private final LunarDateClass lunarDateClassObj;

    public LunarCalendar3(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        lunarDateClassObj = new LunarDateClass(Solar.fromCalendar(calendar).getLunar());
    }

    public LunarDateClass getLunarDateClassObj() {
        return lunarDateClassObj;
    }

    public static class LunarDateClass {

        private final Lunar lunar;

        LunarDateClass(Lunar lunar) {
            this.lunar = lunar;
        }

        /**
         * The day pillar, stem then branch, e.g. "甲子".
         */
        public String getChineseEra_Day() {
            return lunar.getDayInGanZhi();
        }

        /**
         * The month pillar; months begin at the 节 solar terms (寅 month at 立春).
         */
        public String getChineseEra_Month() {
            return lunar.getMonthInGanZhi();
        }

        /**
         * The hour pillar.
         */
        public String getChineseEra_Time() {
            return lunar.getTimeInGanZhi();
        }

        /**
         * The lunar year in the Yellow Emperor era, AD + 2698.
         */
        public int getLunarYearInt_Obj_() {
            return lunar.getYear() + 2698;
        }
    }
}
