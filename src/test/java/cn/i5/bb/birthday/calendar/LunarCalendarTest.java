/*
 * Exercises the lunar calendar code against known dates. LunnarSolarDate converts both ways,
 * including across a leap month and the lunar new year. LunnarSolarConfig picks the first lunar
 * month index for a lower bound, and LunarUtil lists a year's 24 solar terms. LunarCalendar3 gives
 * the stem-branch of the day, month and hour. The last test copies the bundled almanac database
 * from the app's assets into a temporary folder, then checks that CalendarDBManager finds rows for
 * one day's key and for every month and stem-branch pair.
 */
package cn.i5.bb.birthday.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.i5.bb.birthday.calendar.dialog.config.bean.LunarEntity;
import cn.i5.bb.birthday.calendar.dialog.config.bean.LunnarSolarDate;
import cn.i5.bb.birthday.calendar.dialog.config.bean.SolarEntity;
import cn.i5.bb.birthday.calendar.db.CalendarDBManager;
import cn.i5.bb.birthday.ui.main.calendar.bean.HuangLiBean;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LunarCalendarTest {

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so the copied database does
     * not carry over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Converts solar to lunar: sets the solar side, reads the lunar entity back, and formats it as
     * year-month-day with 闰 before a leap month, e.g. 2023-闰2-1.
     */
    private static String lunarOf(int year, int month, int day) {
        LunnarSolarDate date = new LunnarSolarDate();
        date.setSolar(new SolarEntity(day, month, year));
        LunarEntity lunar = date.getLunnar();
        return lunar.lunarYear + (lunar.isleap ? "-闰" : "-") + lunar.lunarMonth + "-" + lunar.lunarDay;
    }

    /**
     * Converts lunar to solar: the leap flag chooses between the normal month and the leap month
     * with the same number.
     */
    private static String solarOf(int year, int month, int day, boolean leap) {
        LunarEntity lunar = new LunarEntity();
        lunar.lunarYear = year;
        lunar.lunarMonth = month;
        lunar.lunarDay = day;
        lunar.isleap = leap;
        LunnarSolarDate date = new LunnarSolarDate();
        date.setLunnar(lunar);
        SolarEntity solar = date.getSolar();
        return solar.solarYear + "-" + solar.solarMonth + "-" + solar.solarDay;
    }

    @Test
    public void convertsBothWaysOnALeapMonthAndAcrossTheLunarNewYear() {
        // 2023 has a leap second month: 闰二月初一 is 2023-03-22, the normal 二月初一 2023-02-20.
        assertEquals("2023-闰2-1", lunarOf(2023, 3, 22));
        assertEquals("2023-2-1", lunarOf(2023, 2, 20));
        assertEquals("2023-3-22", solarOf(2023, 2, 1, true));
        assertEquals("2023-2-20", solarOf(2023, 2, 1, false));
        // 除夕 2024-02-09 still belongs to lunar 2023; 春节 is the next day.
        assertEquals("2023-12-30", lunarOf(2024, 2, 9));
        assertEquals("2024-1-1", lunarOf(2024, 2, 10));
        assertEquals("2024-2-9", solarOf(2023, 12, 30, false));
        assertEquals("2024-2-10", solarOf(2024, 1, 1, false));
        // LunarUtil formats the same leap day as Chinese text.
        assertEquals("闰二月初一", LunarUtil.getLunarDateInYear(2023, 3, 22));
    }

    @Test
    public void theLowerBoundsLunarMonthIsTheFirstOnItsWheel() {
        cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig config = new cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig();
        // 1940-02-08 is 正月初一 of lunar 1940, which has no leap month
        config.setMinTimeMillis(new org.joda.time.DateTime(1940, 2, 8, 0, 0).getMillis());
        // Lunar 1940 has no leap month and the bound is its first day, so the wheel starts at
        // index 1.
        assertEquals(1, config.getLunnarMinMonthIndex(1940));
        // 2023-01-15 is 腊月廿四 of lunar 2022, which has none either; solar 2023's lunar year has 闰二月
        config.setMinTimeMillis(new org.joda.time.DateTime(2023, 1, 15, 0, 0).getMillis());
        // The bound falls late in lunar 2022, so its month 12 is the first index offered for that
        // year.
        assertEquals(12, config.getLunnarMinMonthIndex(2022));
    }

    @Test
    public void solarTermsOfAYearAreKeyedByDate() {
        // Keys are term dates as yyyy-MM-dd and values are term names; 24 entries means no two
        // terms share a date.
        Map<String, String> terms = LunarUtil.set24SolarTermByMap(2024);
        assertEquals(24, terms.size());
        assertEquals("立春", terms.get("2024-02-04"));
        assertEquals("冬至", terms.get("2024-12-21"));
    }

    @Test
    public void ganZhiOfAKnownDayWithTheMonthTurningAtTheJieTerm() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the constant; 15:00 falls in the 申 hour, which the
        // third assertion expects.
        calendar.set(1949, Calendar.OCTOBER, 1, 15, 0, 0);
        LunarCalendar3.LunarDateClass date = new LunarCalendar3(calendar.getTimeInMillis()).getLunarDateClassObj();
        assertEquals("甲子", date.getChineseEra_Day());
        assertEquals("癸酉", date.getChineseEra_Month());
        assertEquals("壬申", date.getChineseEra_Time());
        // 立春 2024-02-04 opens the 寅 month; the lunar year starts only on 02-10.
        calendar.set(2024, Calendar.FEBRUARY, 3, 12, 0, 0);
        assertEquals("乙丑", new LunarCalendar3(calendar.getTimeInMillis()).getLunarDateClassObj().getChineseEra_Month());
        calendar.set(2024, Calendar.FEBRUARY, 4, 12, 0, 0);
        assertEquals("丙寅", new LunarCalendar3(calendar.getTimeInMillis()).getLunarDateClassObj().getChineseEra_Month());
    }

    @Test
    public void almanacQueryFindsTheDaysRowsAndEveryKeyHasOne() throws Exception {
        // The asset is copied to a real file because query is given a File; the file name matches
        // the asset's.
        File db = new File(folder.getRoot(), "etouch_ecalendar.db");
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("etouch_ecalendar.db")) {
            Files.copy(asset, db.toPath());
        }
        CalendarDBManager manager = CalendarDBManager.getInstance(RuntimeEnvironment.getApplication());
        // 2024-02-10: 丙寅 month, 甲辰 day, as CalendarViewModel and DayDetailView key it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.FEBRUARY, 10, 9, 0, 0);
        LunarCalendar3.LunarDateClass date = new LunarCalendar3(calendar.getTimeInMillis()).getLunarDateClassObj();
        // substring(1, 2) takes the branch of the month's stem-branch; its position in arrDi2,
        // plus one, is used as the month number.
        int month = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(date.getChineseEra_Month().substring(1, 2)) + 1;
        // The key comes back as two parts joined by a hyphen, and the query below uses both parts.
        String[] key = TianGanDiZhiUtils.getJXGZByYiJi(month, date.getChineseEra_Day()).split("-");
        // Type 1 returns the row whose getYi and getJi lists are compared.
        HuangLiBean yiJi = manager.query(db, 1, key[0], key[1]);
        assertEquals("嫁娶 开光 求嗣 会亲友 安床 牧养 塑绘 针灸", yiJi.getYi());
        assertEquals("入宅 移徙 出火 分居 安香 作灶 开市 交易 立券 安葬 动土 伐木", yiJi.getJi());
        // Type 0 is keyed by the zero-based month and the key's second part.
        HuangLiBean jiXiong = manager.query(db, 0, String.valueOf(month - 1), key[1]);
        assertEquals("守日 天巫 福德 六仪 金堂 金匮", jiXiong.js);
        assertEquals("厌对 招摇 九空 九坎 九焦 复日", jiXiong.xs);
        // Every month from 1 to 12, crossed with every stem-branch key in tiandi, must find a row
        // of both types; the message names the failing pair.
        for (int m = 1; m <= 12; m++) {
            for (String gz : TianGanDiZhiUtils.tiandi.keySet()) {
                String[] k = TianGanDiZhiUtils.getJXGZByYiJi(m, gz).split("-");
                assertNotNull(m + gz, manager.query(db, 1, k[0], k[1]));
                assertNotNull(m + gz, manager.query(db, 0, String.valueOf(m - 1), k[1]));
            }
        }
    }
}
