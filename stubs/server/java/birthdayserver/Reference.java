/*
 * Part of the stand-in for the app's backend (see BirthdayServer): reference content (festivals,
 * holidays, horoscopes, history of today, bazi readings and friend matches), computed from the
 * request with cn.6tail:lunar and the small data files in stubs/server/data, and the pages and
 * images the app opens by URL.
 */
package birthdayserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static birthdayserver.BirthdayServer.num;
import static birthdayserver.BirthdayServer.str;
import static birthdayserver.Call.fail;
import static birthdayserver.Call.obj;
import static birthdayserver.Call.ok;
import static birthdayserver.Events.millis;
import static birthdayserver.Events.today;

class Reference {
    static final String[] ELEMENTS = {"金", "木", "水", "火", "土"};
    static final String[] TOPICS = {"", "婚姻配对", "财运", "事业", "健康"};

    final BirthdayServer s;
    final JsonArray festivals;
    final JsonObject texts;
    final JsonArray history;
    final Map<String, Integer> visits = new HashMap<>();
    final Map<Long, JsonObject> invites = new HashMap<>();
    final Map<String, List<JsonObject>> matches = new HashMap<>();

    Reference(BirthdayServer s) {
        this.s = s;
        festivals = JsonParser.parseString(s.readData("festivals.json")).getAsJsonArray();
        texts = JsonParser.parseString(s.readData("texts.json")).getAsJsonObject();
        history = JsonParser.parseString(s.readData("history.json")).getAsJsonArray();
    }

    /** The festival's date in the given year: "L m-d" lunar, "S m-d" solar, "W m-n-weekday" the nth weekday. */
    static LocalDate festivalDate(JsonObject f, int year) {
        String[] rule = str(f, "date").split(" ");
        String[] p = rule[1].split("-");
        int m = Integer.parseInt(p[0]), d = Integer.parseInt(p[1]);
        switch (rule[0]) {
            case "L":
                if (m == 12 && d == 30) return Events.solarOf(Lunar.fromYmd(year, 1, 1)).minusDays(1);
                return Events.solarOf(Lunar.fromYmd(year, m, d));
            case "W":
                return LocalDate.of(year, m, 1).with(TemporalAdjusters.dayOfWeekInMonth(d, DayOfWeek.of(Integer.parseInt(p[2]))));
            default:
                return LocalDate.of(year, m, d);
        }
    }

    /** Every festival of the type (3 = the 24 solar terms) in the current and the next year. */
    List<JsonObject> festivals(int type) {
        List<JsonObject> list = new ArrayList<>();
        int year = today().getYear();
        for (int y = year; y <= year + 1; y++) {
            if (type == 3) {
                Map<String, Solar> table = Lunar.fromYmd(y, 6, 1).getJieQiTable();
                int i = 0;
                for (Map.Entry<String, Solar> term : table.entrySet()) {
                    i++;
                    Solar t = term.getValue();
                    // the table keys the year's own 冬至 (in December) "DONG_ZHI"; its "冬至" is last December's
                    String name = "DONG_ZHI".equals(term.getKey()) ? "冬至" : term.getKey();
                    if (!name.matches("\\p{IsHan}+") || t.getYear() != y) continue;
                    LocalDate date = LocalDate.of(t.getYear(), t.getMonth(), t.getDay());
                    list.add(festival(300 + i, 3, name, "二十四节气之" + name, date,
                            String.format("%s %02d:%02d:%02d", date, t.getHour(), t.getMinute(), t.getSecond())));
                }
            } else {
                for (JsonElement e : festivals) {
                    JsonObject f = e.getAsJsonObject();
                    if (num(f, "type", 0) == type) {
                        list.add(festival(num(f, "id", 0), type, str(f, "name"), str(f, "desc"), festivalDate(f, y), ""));
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()));
        return list;
    }

    static String leftDay(LocalDate date) {
        long days = date.toEpochDay() - today().toEpochDay();
        return days == 0 ? "今天" : days == 1 ? "明天" : days > 0 ? days + "天后" : -days + "天前";
    }

    JsonObject festival(int id, int type, String name, String desc, LocalDate date, String exact) {
        return obj("id", id, "type", type, "name", name, "desc", desc, "date", millis(date.atStartOfDay()),
                "detailedTime", exact, "containLunar", type == 1, "leftDay", leftDay(date),
                "icon", s.base + "img/festival-" + id + ".png", "banner", s.base + "img/banner-" + id + ".png",
                "bgimg", s.base + "img/bg-" + id + ".png", "pushTitle", name, "pushText", desc);
    }

    /** Festival rows for the timeline (type 101 Chinese, 102 world, 103 solar term), as list rows. */
    List<JsonObject> festivalRows(int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : festivals(type)) {
            LocalDate date = java.time.Instant.ofEpochMilli(f.get("date").getAsLong()).atZone(Events.ZONE).toLocalDate();
            rows.add(obj("id", f.get("id"), "type", 100 + type, "introduce", str(f, "name"), "icon", "", "iconUrl", str(f, "icon"),
                    "noticeTime", f.get("date"), "noticeTimeText", date + " " + Events.lunarText(date),
                    "intervalDay", (int) (date.toEpochDay() - today().toEpochDay()), "ageText", str(f, "desc"), "lunar", 0));
        }
        return rows;
    }

    /**
     * Each public holiday of the year: its statutory days off, widened for the long ones (春节 8,
     * 劳动节 5, 国庆节 7 days) to the window around them that holds the most weekend days (the latest
     * of equals); the weekdays the window takes beyond the law are made up on the weekend days
     * nearest to it (status 1 = rest, 2 = make-up working day 班).
     */
    JsonArray holidays(int year) {
        Object[][] law = {{"元旦", "S 1-1", 1, 1}, {"春节", "L 12-30", 4, 8}, {"清明节", "Q", 1, 1}, {"劳动节", "S 5-1", 2, 5},
                {"端午节", "L 5-5", 1, 1}, {"中秋节", "L 8-15", 1, 1}, {"国庆节", "S 10-1", 3, 7}};
        JsonArray holidays = new JsonArray();
        int id = 0;
        for (Object[] h : law) {
            id++;
            LocalDate first;
            if ("Q".equals(h[1])) {
                Solar q = Lunar.fromYmd(year, 3, 1).getJieQiTable().get("清明");
                first = LocalDate.of(q.getYear(), q.getMonth(), q.getDay());
            } else {
                first = festivalDate(obj("date", h[1]), year);
            }
            int statutory = (int) h[2], length = (int) h[3];
            LocalDate start = first;
            for (LocalDate d = first.minusDays(1); !d.isBefore(first.minusDays(length - statutory)); d = d.minusDays(1)) {
                if (weekendDays(d, length) > weekendDays(start, length)) start = d;
            }
            JsonArray days = new JsonArray();
            for (int i = 0; i < length; i++) days.add(holidayDay(id, h[0], start.plusDays(i), 1, length));
            int makeUp = length - statutory - weekendDays(start, length);
            for (int k = 1; makeUp > 0; k++) {
                for (LocalDate d : new LocalDate[]{start.minusDays(k), start.plusDays(length - 1 + k)}) {
                    if (makeUp > 0 && weekendDays(d, 1) == 1) {
                        days.add(holidayDay(id, h[0], d, 2, length));
                        makeUp--;
                    }
                }
            }
            holidays.add(obj("holidayId", id, "festivalId", id, "festival", millis(start.atStartOfDay()), "date", start.toString(),
                    "status", 1, "name", h[0], "icon", "", "desc", start.getMonthValue() + "月" + start.getDayOfMonth() + "日起放假" + length + "天",
                    "holidayCalendarList", days));
        }
        return holidays;
    }

    static int weekendDays(LocalDate from, int days) {
        int n = 0;
        for (int i = 0; i < days; i++) if (from.plusDays(i).getDayOfWeek().getValue() > 5) n++;
        return n;
    }

    static JsonObject holidayDay(int id, Object name, LocalDate d, int status, int length) {
        return obj("holidayId", id, "festivalId", id, "date", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth(),
                "status", status, "name", name, "icon", "", "daysDesc", "共" + length + "天");
    }

    JsonObject calendarData() {
        int year = today().getYear();
        List<JsonObject> festivals = new ArrayList<>();
        for (int type = 1; type <= 3; type++) festivals.addAll(festivals(type));
        festivals.sort((a, b) -> Long.compare(a.get("date").getAsLong(), b.get("date").getAsLong()));
        JsonArray all = new JsonArray();
        festivals.forEach(all::add);
        JsonArray holidays = holidays(year);
        holidays(year + 1).forEach(holidays::add);
        return obj("lastUpdateDate", today().toString(), "baseUrl", s.base, "festival", all, "holiday", holidays,
                "holidayImages", obj(String.valueOf(year), s.base + "img/holiday-" + year + ".png",
                        String.valueOf(year + 1), s.base + "img/holiday-" + (year + 1) + ".png"));
    }

    /** The festival's next occurrence (today or later). */
    JsonObject festivalDetail(int id) {
        for (int type = 1; type <= 3; type++) {
            for (JsonObject f : festivals(type)) {
                LocalDate date = java.time.Instant.ofEpochMilli(f.get("date").getAsLong()).atZone(Events.ZONE).toLocalDate();
                if (num(f, "id", 0) != id || date.isBefore(today())) continue;
                Lunar lunar = Events.lunarOf(date);
                return obj("id", id, "name", str(f, "name"), "bgImg", str(f, "bgimg"), "newBgImg", str(f, "banner"),
                        "leftDay", str(f, "leftDay"), "lunarChineseText", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                        "weekText", "星期" + Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getWeekInChinese(),
                        "introduction", str(f, "desc"), "custom", str(f, "desc"), "dateText", date.toString(),
                        "ganZhi", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日",
                        "html", s.base + "h5/festival/" + id, "pushText", str(f, "desc"), "icon", str(f, "icon"), "details", str(f, "desc"));
            }
        }
        return null;
    }

    /** A sign's fortune for yesterday and today (the app shows item [1]). */
    JsonArray constellation(String sign) {
        JsonArray list = new JsonArray();
        JsonArray signs = texts.getAsJsonArray("signs");
        int index = 0;
        for (int i = 0; i < signs.size(); i++) if (signs.get(i).getAsString().equals(sign)) index = i;
        for (int day = 0; day < 2; day++) {
            JsonObject h = horoscope(index, today().plusDays(day - 1));
            h.addProperty("id", index * 10 + day + 1);
            h.addProperty("type", day + 1);
            list.add(h);
        }
        return list;
    }

    /** The sign's (index into "signs") reading of the day: scores and texts picked by sign and day. */
    JsonObject horoscope(int index, LocalDate date) {
        JsonArray signs = texts.getAsJsonArray("signs");
        JsonArray lines = texts.getAsJsonArray("fortune");
        String sign = signs.get(index).getAsString();
        int seed = Math.abs((sign + date).hashCode());
        JsonObject h = obj("constellationId", index + 1, "constellationName", sign,
                "day", date.toString(), "htmlUrl", s.base + "h5/constellation?sign=" + (index + 1) + "&day=" + date);
        String[] scores = {"综合运势", "爱情运势", "理财投资", "工作状况"};
        for (int k = 0; k < scores.length; k++) h.addProperty(scores[k], String.valueOf(1 + (seed >> (k * 3)) % 5));
        h.addProperty("健康指数", (60 + seed % 40) + "%");
        h.addProperty("幸运颜色", texts.getAsJsonArray("colors").get(seed % 7).getAsString());
        h.addProperty("速配星座", signs.get((index + 4 + seed % 5) % 12).getAsString());
        h.addProperty("幸运数字", String.valueOf(seed % 9 + 1));
        String[] parts = {"星运解读", "爱情运", "事业运", "财运"};
        for (int k = 0; k < parts.length; k++) h.addProperty(parts[k], lines.get((seed + k * 7) % lines.size()).getAsString());
        h.addProperty("开运方位", new String[]{"东", "南", "西", "北", "东南", "西北"}[seed % 6]);
        h.addProperty("幸运月份", (seed % 12 + 1) + "月");
        h.addProperty("本月优势", lines.get((seed + 3) % lines.size()).getAsString());
        h.addProperty("本月劣势", lines.get((seed + 5) % lines.size()).getAsString());
        return h;
    }

    /** The day's events, in the data's order (a record's id is month * 10000 + day * 100 + its index here). */
    List<JsonObject> history(int month, int day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : history) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "month", 0) == month && num(r, "day", 0) == day) found.add(r);
        }
        return found;
    }

    JsonObject history(int month, int day, int page, int pageSize) {
        List<JsonObject> found = history(month, day);
        JsonArray records = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            JsonObject r = found.get(i);
            int id = month * 10000 + day * 100 + i;
            records.add(obj("id", id, "year", num(r, "year", 0), "month", String.valueOf(month), "day", String.valueOf(day),
                    "title", str(r, "title"), "content", str(r, "content"), "action", s.base + "h5/history?id=" + id,
                    "shareUrl", s.base + "h5/history?id=" + id, "extra", "", "sequence", i, "userType", 0));
        }
        int pages = (found.size() + pageSize - 1) / pageSize;
        return obj("records", records, "total", found.size(), "size", pageSize, "current", page, "pages", pages,
                "searchCount", true, "optimizeCountSql", true, "countId", "", "maxLimit", "");
    }

    int visit(String type) {
        synchronized (visits) {
            return visits.merge(type, 1, Integer::sum);
        }
    }

    /** The four pillars of a birthday "yyyy年MM月dd日" (no hour given: year, month and day). */
    static EightChar bazi(String birthday) {
        String[] p = birthday.replaceAll("[^0-9]+", "-").split("-");
        return Solar.fromYmdHms(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), 12, 0, 0).getLunar().getEightChar();
    }

    static int[] elements(EightChar b) {
        String all = b.getYearWuXing() + b.getMonthWuXing() + b.getDayWuXing();
        int[] counts = new int[5];
        for (int i = 0; i < 5; i++) counts[i] = all.length() - all.replace(ELEMENTS[i], "").length();
        return counts;
    }

    static int strongest(int[] counts, boolean max) {
        int best = 0;
        for (int i = 1; i < 5; i++) if (max ? counts[i] > counts[best] : counts[i] < counts[best]) best = i;
        return best;
    }

    /** A reading: the pillars, then the topic's text for the strongest and weakest element. */
    JsonObject analysis(int type, String usersJson) {
        if (type < 1 || type > 4) return fail(2, "测算类型错误");
        JsonArray users = JsonParser.parseString(usersJson).getAsJsonArray();
        if (users.size() < (type == 1 ? 2 : 1)) return fail(2, "请填写完整信息");
        JsonArray answers = new JsonArray();
        JsonObject topic = texts.getAsJsonObject("topics").getAsJsonObject(String.valueOf(type));
        int[][] counts = new int[users.size()][];
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i).getAsJsonObject();
            EightChar b = bazi(str(u, "birthday"));
            counts[i] = elements(b);
            answers.add(obj("name", str(u, "name") + "的八字", "text", b.getYear() + " " + b.getMonth() + " " + b.getDay()
                    + "，五行" + b.getYearWuXing() + b.getMonthWuXing() + b.getDayWuXing()));
        }
        int strong = strongest(counts[0], true), weak = strongest(counts[0], false);
        answers.add(obj("name", TOPICS[type], "text", topic.getAsJsonArray("strong").get(strong).getAsString()));
        answers.add(obj("name", "建议", "text", topic.getAsJsonArray("weak").get(weak).getAsString()));
        if (type == 1) answers.add(obj("name", "契合度", "text", match(counts[0], counts[1]) + "%"));
        return ok(obj("answers", answers));
    }

    /** Closeness of two element profiles: each element the one lacks and the other has adds points. */
    static int match(int[] a, int[] b) {
        int score = 60;
        for (int i = 0; i < 5; i++) {
            if (a[i] == 0 && b[i] > 0 || b[i] == 0 && a[i] > 0) score += 6;
            if (a[i] > 1 && b[i] > 1) score -= 4;
        }
        return Math.max(30, Math.min(99, score));
    }

    synchronized JsonObject invite(String owner, JsonObject user) {
        if (user == null || !user.has("baziJson")) return fail(2, "请先完善资料");
        long id = s.ids.incrementAndGet();
        invites.put(id, obj("owner", owner, "user", user));
        return ok(obj("title", str(user, "nickName") + "邀请你测一测你们的契合度", "url", s.base + "h5/hepan?invite=" + id));
    }

    JsonObject matches(String owner, int lastId) {
        JsonArray rows = new JsonArray();
        int last = lastId;
        List<JsonObject> mine = matches.getOrDefault(owner, new ArrayList<>());
        for (int i = mine.size() - 1; i >= 0 && rows.size() < 10; i--) {
            JsonObject m = mine.get(i);
            if (lastId != 0 && m.get("id").getAsLong() >= lastId) continue;
            JsonObject r = m.deepCopy();
            r.remove("users");
            r.remove("result");
            rows.add(r);
            last = m.get("id").getAsInt();
        }
        boolean more = !mine.isEmpty() && rows.size() > 0 && mine.get(0).get("id").getAsInt() < last;
        return obj("has", more ? 1 : 0, "lastId", last, "rows", rows);
    }

    JsonObject match(String owner, long id) {
        for (JsonObject m : matches.getOrDefault(owner, new ArrayList<>())) {
            if (m.get("id").getAsLong() == id) return m;
        }
        return null;
    }

    /**
     * The pages the app opens by URL; the invite page stores the friend's match when filled in. The
     * festival page takes its id in the path, as the app appends its own query to it.
     */
    String page(String name, Map<String, String> q) {
        if (name.startsWith("festival/")) {
            q.put("id", name.substring("festival/".length()));
            name = "festival";
        }
        switch (name) {
            case "hepan": {
                JsonObject invite = invites.get(Long.parseLong(q.getOrDefault("invite", "0")));
                if (invite == null) return html("邀请已失效", "");
                if (!q.containsKey("name") || !q.containsKey("birthday")) {
                    return html("契合度测试", "<form><input type=hidden name=invite value=" + q.get("invite") + ">姓名 <input name=name> 生日 <input name=birthday placeholder=yyyy-MM-dd><button>测一测</button></form>");
                }
                JsonObject user = invite.getAsJsonObject("user");
                JsonObject bazi = user.getAsJsonObject("baziJson");
                String own = str(bazi, "birthday");
                int[] a = elements(bazi(own.substring(0, 4) + "-" + own.substring(4, 6) + "-" + own.substring(6, 8)));
                int[] b = elements(bazi(q.get("birthday")));
                long id = s.ids.incrementAndGet();
                JsonArray result = new JsonArray();
                for (String part : new String[]{"契合点", "矛盾点", "相处技巧"}) {
                    JsonArray pool = texts.getAsJsonObject("match").getAsJsonArray(part);
                    result.add(obj("name", part, "text", pool.get((strongest(a, true) + strongest(b, false)) % pool.size()).getAsString()));
                }
                JsonObject m = obj("id", id, "name", q.get("name"), "icon", "", "qhd", match(a, b) + "%",
                        "createTime", LocalDateTime.now(Events.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                        "users", BirthdayServer.array(obj("icon", str(user, "headPicUrl"), "name", str(bazi, "nickName")), obj("icon", "", "name", q.get("name"))).toString(),
                        "result", result.toString());
                synchronized (this) {
                    matches.computeIfAbsent(str(invite, "owner"), k -> new ArrayList<>()).add(m);
                }
                return html("契合度 " + str(m, "qhd"), result.toString());
            }
            case "festival": {
                JsonObject d = festivalDetail(Integer.parseInt(q.getOrDefault("id", "0")));
                return d == null ? html("节日不存在", "") : html(str(d, "name"), str(d, "dateText") + " " + str(d, "lunarChineseText") + "<p>" + str(d, "introduction"));
            }
            case "history": {
                int id = Integer.parseInt(q.getOrDefault("id", "0"));
                List<JsonObject> found = history(id / 10000, id / 100 % 100);
                if (id % 100 >= found.size()) return html("事件不存在", "");
                JsonObject r = found.get(id % 100);
                return html(str(r, "title"), num(r, "year", 0) + "年" + id / 10000 + "月" + id / 100 % 100 + "日<p>" + str(r, "content"));
            }
            case "constellation": {
                JsonObject h = horoscope(Integer.parseInt(q.getOrDefault("sign", "1")) - 1, LocalDate.parse(q.getOrDefault("day", today().toString())));
                StringBuilder body = new StringBuilder(str(h, "day"));
                for (Map.Entry<String, JsonElement> e : h.entrySet()) {
                    if (e.getKey().matches("\\p{IsHan}+")) body.append("<p>").append(e.getKey()).append("：").append(e.getValue().getAsString());
                }
                return html(str(h, "constellationName") + "运势", body.toString());
            }
            default:
                return html(name, String.valueOf(q));
        }
    }

    static String html(String title, String body) {
        return "<!doctype html><html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
