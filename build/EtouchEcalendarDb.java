// Writes src/main/assets/etouch_ecalendar.db, the almanac tables CalendarDBManager queries, with
// cn.6tail:lunar; keys as calendar/TianGanDiZhiUtils forms them (month order from the 寅 month,
// 建除 of month and day branch, stem-branch numbered 1-60). Needs the sqlite3 command.
// usage: java -cp lunar-1.6.3.jar build/EtouchEcalendarDb.java src/main/assets/etouch_ecalendar.db
import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;

public class EtouchEcalendarDb {
    public static void main(String[] args) throws Exception {
        I18n.init();
        File dir = Files.createTempDirectory("almanac").toFile();
        File yiJi = new File(dir, "huangli2012.tsv");
        File jiXiong = new File(dir, "huanglijixiong.tsv");
        try (PrintWriter yj = new PrintWriter(yiJi, "UTF-8"); PrintWriter jx = new PrintWriter(jiXiong, "UTF-8")) {
            // Twelve months by 60 stem-branch days gives 720 rows in each table, one for every
            // pairing.
            for (int month = 0; month < 12; month++) {
                // Months count from the 寅 month, so month 0 has branch index 2 and month 11 wraps
                // to 1. The JIA_ZI entry at that index has the same branch.
                int monthZhi = (month + 2) % 12;
                String monthGanZhi = LunarUtil.JIA_ZI[monthZhi];
                for (int day = 0; day < 60; day++) {
                    String dayGanZhi = LunarUtil.JIA_ZI[day];
                    // The distance from the month branch to the day branch picks the 建除 name, and
                    // it is 0 when the two match; the +1 skips index 0 of ZHI_XING. Example: month
                    // 0 (branch 2) and day 0 (branch 0) give (0 - 2 + 12) % 12 = 10, so entry 11.
                    String jianChu = LunarUtil.ZHI_XING[(day % 12 - monthZhi + 12) % 12 + 1];
                    // The huangli2012 columns are: jx for the 建除 name, gz for the stem-branch
                    // number 1-60, and yi and ji for the space-joined lists.
                    yj.println(jianChu + "\t" + (day + 1) + "\t" + join(LunarUtil.getDayYi(monthGanZhi, dayGanZhi))
                            + "\t" + join(LunarUtil.getDayJi(monthGanZhi, dayGanZhi)));
                    // Here the jx column holds the month index 0-11, while the library calls get
                    // month + 1.
                    jx.println(month + "\t" + (day + 1) + "\t" + join(LunarUtil.getDayJiShen(month + 1, dayGanZhi))
                            + "\t" + join(LunarUtil.getDayXiongSha(month + 1, dayGanZhi)));
                }
            }
        }
        // Deleting the old file first lets the CREATE TABLE commands succeed and keeps .import
        // from adding to old rows.
        new File(args[0]).delete();
        // sqlite3 runs the argument commands in order. .mode tabs makes .import split each line at
        // tabs into the four columns.
        Process sqlite = new ProcessBuilder("sqlite3", args[0],
                "CREATE TABLE huangli2012(jx TEXT, gz TEXT, yi TEXT, ji TEXT)",
                "CREATE TABLE huanglijixiong(jx TEXT, gz TEXT, js TEXT, xs TEXT)",
                ".mode tabs", ".import " + yiJi + " huangli2012", ".import " + jiXiong + " huanglijixiong")
                .inheritIO().start();
        // The program exits with sqlite3's status, and sqlite3's messages show directly through
        // inheritIO.
        System.exit(sqlite.waitFor());
    }

    /**
     * Names are separated by spaces; an empty list gives an empty column.
     */
    private static String join(List<String> names) {
        return String.join(" ", names);
    }
}
