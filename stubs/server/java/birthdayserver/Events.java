/*
 * Part of the stand-in for the app's backend (see BirthdayServer): reminders (events) with their
 * next solar or lunar date, days to go, ages and almanac texts; share codes; the reminder log.
 */
package birthdayserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static birthdayserver.BirthdayServer.num;
import static birthdayserver.BirthdayServer.str;
import static birthdayserver.Call.fail;
import static birthdayserver.Call.obj;
import static birthdayserver.Call.ok;

class Events {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] MARRIAGE = {"纸婚", "棉婚", "皮革婚", "丝婚", "木婚", "铁婚", "铜婚", "电器婚", "陶器婚", "锡婚",
            "钢婚", "丝婚", "蕾丝婚", "象牙婚", "水晶婚"};
    /** The anniversaries that have a level in the app's 婚龄 table (detail/view/ShareAnniverGradeDialog). */
    static final int[] LEVELS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 70, 75};

    final BirthdayServer s;
    /** event id -> stored request; owner under "owner" */
    final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonObject> codes = new HashMap<>();
    /** owner -> reminder log, newest last */
    final Map<String, List<JsonObject>> log = new HashMap<>();

    Events(BirthdayServer s) {
        this.s = s;
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String ymd(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().toString();
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /** The event's date and remind time from beginTime ("yyyy-MM-dd HH:mm:ss" or epoch ms). */
    static LocalDateTime begin(JsonObject e) {
        String b = str(e, "beginTime");
        if (b.matches("\\d+(\\.0)?")) {
            return java.time.Instant.ofEpochMilli((long) Double.parseDouble(b)).atZone(ZONE).toLocalDateTime();
        }
        return LocalDateTime.parse(b.length() == 16 ? b + ":00" : b, TIME);
    }

    static Lunar lunarOf(LocalDate d) {
        return Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
    }

    static LocalDate solarOf(Lunar l) {
        Solar s = l.getSolar();
        return LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
    }

    /** This lunar month and day in the given lunar year (a leap month falls back to the plain one, day 30 to 29). */
    static LocalDate lunarInYear(Lunar born, int year) {
        int month = Math.abs(born.getMonth());
        if (born.getMonth() < 0 && LunarYear.fromYear(year).getLeapMonth() == month) month = -month;
        int day = Math.min(born.getDay(), LunarMonth.fromYm(year, month).getDayCount());
        return solarOf(Lunar.fromYmd(year, month, day));
    }

    /** The first occurrence on or after the given day. */
    static LocalDate next(JsonObject e, LocalDate from) {
        LocalDate born = begin(e).toLocalDate();
        if (num(e, "lunar", 0) == 1) {
            Lunar l = lunarOf(born);
            int year = lunarOf(from).getYear() - 1;
            LocalDate d;
            do {
                d = lunarInYear(l, year++);
            } while (d.isBefore(from));
            return d;
        }
        LocalDate d = born.withYear(from.getYear());
        return d.isBefore(from) ? born.withYear(from.getYear() + 1) : d;
    }

    /** Whole years from the event's date to the occurrence, counted in its own calendar. */
    static int years(JsonObject e, LocalDate occurrence) {
        LocalDate born = begin(e).toLocalDate();
        if (num(e, "lunar", 0) == 1) return lunarOf(occurrence).getYear() - lunarOf(born).getYear();
        return occurrence.getYear() - born.getYear();
    }

    static String lunarText(LocalDate d) {
        Lunar l = lunarOf(d);
        return "农历" + l.getMonthInChinese() + "月" + l.getDayInChinese();
    }

    static String ageText(JsonObject e, int years) {
        if (num(e, "ignoreYear", 0) == 1) return "";
        String calendar = num(e, "lunar", 0) == 1 ? "农历" : "公历";
        if (num(e, "type", 1) == 2) return calendar + " " + years + " 周年";
        return calendar + " " + years + " 周岁";
    }

    /** A list row of the event, as it occurs next from today. */
    JsonObject row(int id, JsonObject e) {
        LocalDateTime begin = begin(e);
        LocalDate next = next(e, today());
        int years = years(e, next);
        JsonObject r = obj("id", id, "type", num(e, "type", 1), "introduce", str(e, "introduce"),
                "icon", str(e, "icon"), "iconUrl", str(e, "iconUrl"),
                "noticeTime", millis(next.atTime(begin.toLocalTime())),
                "noticeTimeText", next + " " + (num(e, "lunar", 0) == 1 ? lunarText(next) : "星期" + Solar.fromYmd(next.getYear(), next.getMonthValue(), next.getDayOfMonth()).getWeekInChinese()),
                "intervalDay", (int) (next.toEpochDay() - today().toEpochDay()),
                "ageText", ageText(e, years), "age", num(e, "ignoreYear", 0) == 1 ? 0 : years,
                "lunar", num(e, "lunar", 0), "ignoreYear", num(e, "ignoreYear", 0) == 1, "preBirthdayType", 0);
        return r;
    }

    synchronized JsonObject save(String owner, JsonObject request) {
        if (str(request, "introduce").isEmpty()) return fail(2, "请输入名字");
        int id = num(request, "eventId", 0);
        if (id > 0 && !owner.equals(str(events.getOrDefault(id, new JsonObject()), "owner"))) return fail(2, "提醒不存在");
        if (id <= 0) id = (int) s.ids.incrementAndGet();
        JsonObject e = request.deepCopy();
        e.addProperty("owner", owner);
        JsonObject old = events.get(id);
        e.addProperty("noticeTimeMode", old != null ? num(old, "noticeTimeMode", 0) : modes(e));
        events.put(id, e);
        JsonObject result = detail(owner, id);
        result.addProperty("beginTime", millis(begin(e)));
        return ok(result, "保存成功");
    }

    /** The notice-mode bits the calendar type asks for: 1 solar, 2 lunar. */
    static int modes(JsonObject e) {
        switch (num(e, "calendarType", 1)) {
            case 2: return 2;
            case 3: return 3;
            case 1: return 1;
            default: return 0;
        }
    }

    JsonObject find(String owner, int id) {
        JsonObject e = events.get(id);
        return e != null && owner.equals(str(e, "owner")) ? e : null;
    }

    synchronized JsonObject detail(String owner, int id) {
        JsonObject e = find(owner, id);
        if (e == null) return null;
        JsonObject d = row(id, e);
        for (String k : new String[]{"iconType", "calendarType", "count", "intercycle", "beginning", "ring", "sms", "weixin",
                "appPush", "toBless", "remark", "originYear", "birthdayTime"}) {
            if (e.has(k)) d.add(k, e.get(k));
        }
        d.add("extraJson", e.has("extraJson") && e.get("extraJson").isJsonObject() ? e.get("extraJson") : new JsonObject());
        for (String k : new String[]{"count", "intercycle"}) d.addProperty(k, String.valueOf(num(e, k, 1)));
        d.addProperty("remindMode", 0);
        d.addProperty("birthdayTime", str(e, "birthdayTime"));
        LocalDateTime begin = begin(e);
        LocalDate born = begin.toLocalDate();
        LocalDate today = today();
        d.addProperty("beginTime", String.valueOf(millis(begin)));
        d.addProperty("dateOfBirth", born.toString());
        d.addProperty("bornDays", (int) (today.toEpochDay() - born.toEpochDay()));
        Lunar bornLunar = lunarOf(born);
        d.addProperty("zodiac", bornLunar.getYearShengXiao());
        d.addProperty("birthdayDateText", "公历 " + born.getYear() + "年" + born.getMonthValue() + "月" + born.getDayOfMonth() + "日|农历 "
                + bornLunar.getYearInGanZhi() + "年" + bornLunar.getMonthInChinese() + "月" + bornLunar.getDayInChinese());
        // one "|" segment per notice-mode bit, ascending: the next solar and the next lunar date
        int mode = modes(e);
        List<String> texts = new ArrayList<>();
        String time = String.format("(%d:%02d)", begin.getHour(), begin.getMinute());
        int solarYears = 0, lunarYears = 0;
        if ((mode & 1) != 0) {
            LocalDate n = born.withYear(today.getYear()).isBefore(today) ? born.withYear(today.getYear() + 1) : born.withYear(today.getYear());
            solarYears = n.getYear() - born.getYear();
            texts.add(n + " 星期" + Solar.fromYmd(n.getYear(), n.getMonthValue(), n.getDayOfMonth()).getWeekInChinese() + " " + time);
        }
        if ((mode & 2) != 0) {
            JsonObject asLunar = e.deepCopy();
            asLunar.addProperty("lunar", 1);
            LocalDate n = next(asLunar, today);
            lunarYears = lunarOf(n).getYear() - bornLunar.getYear();
            texts.add(n + " " + lunarText(n) + " " + time);
        }
        d.addProperty("birthdayNoticeTimeMode", mode);
        d.addProperty("birthdayNoticeTimeText", String.join("|", texts));
        d.addProperty("noticeTimeMode", num(e, "noticeTimeMode", mode));
        d.addProperty("birthdayNoticeTimeAge", "1-" + solarYears + ",2-" + lunarYears);
        d.addProperty("status", num(e, "noticeTimeMode", mode) == 0 ? 1 : 0);
        if (num(e, "type", 1) == 2) {
            int years = Math.max(1, years(e, next(e, today)));
            d.addProperty("levelOfMarriage", MARRIAGE[Math.min(years, MARRIAGE.length) - 1]);
            // the next level of the app's table after the years completed (today's anniversary counts), and its day
            LocalDate next = next(e, today);
            int done = years(e, next) - (next.equals(today) ? 0 : 1), level = done + 1;
            for (int i = LEVELS.length - 1; i >= 0 && LEVELS[i] > done; i--) level = LEVELS[i];
            while (years(e, next) < level) next = next(e, next.plusDays(1));
            d.addProperty("nextLevel", level);
            d.addProperty("nextLevelDays", (int) (next.toEpochDay() - today.toEpochDay()));
        } else {
            String sign = Solar.fromYmd(born.getYear(), born.getMonthValue(), born.getDayOfMonth()).getXingZuo() + "座";
            JsonArray horoscope = s.reference.constellation(sign);
            d.addProperty("constellation", sign);
            d.add("constellationJson", horoscope.get(1));
        }
        String birthTime = str(e, "birthdayTime");
        if (!birthTime.isEmpty()) {
            LocalDateTime t = LocalDateTime.parse(birthTime.length() == 16 ? birthTime + ":00" : birthTime, TIME);
            EightChar bazi = Solar.fromYmdHms(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), 0).getLunar().getEightChar();
            d.addProperty("baziText", bazi.getYear() + "," + bazi.getMonth() + "," + bazi.getDay() + "," + bazi.getTime());
            String wuxing = bazi.getYearWuXing() + "," + bazi.getMonthWuXing() + "," + bazi.getDayWuXing() + "," + bazi.getTimeWuXing();
            d.addProperty("wuxingText", wuxing);
            StringBuilder counts = new StringBuilder();
            for (String element : new String[]{"金", "木", "水", "火", "土"}) {
                if (counts.length() > 0) counts.append(',');
                counts.append(wuxing.length() - wuxing.replace(element, "").length());
            }
            d.addProperty("wuxingNumberText", counts.toString());
        }
        return d;
    }

    /** Turns one notice-mode bit on (status 0) or off (status 1); the app keys on the message. */
    synchronized JsonObject status(String owner, JsonObject request) {
        JsonObject e = find(owner, num(request, "eventId", 0));
        if (e == null) return fail(2, "提醒不存在");
        int bit = num(request, "noticeTimeMode", 0);
        int mode = num(e, "noticeTimeMode", modes(e));
        boolean on = num(request, "status", 0) == 0;
        e.addProperty("noticeTimeMode", on ? mode | bit : mode & ~bit);
        return ok(new JsonObject(), on ? "已开启提醒" : "已关闭提醒");
    }

    synchronized boolean delete(String owner, int id) {
        return find(owner, id) != null && events.remove(id) != null;
    }

    synchronized void moveOwner(String from, String to) {
        for (JsonObject e : events.values()) {
            if (from.equals(str(e, "owner"))) e.addProperty("owner", to);
        }
        List<JsonObject> moved = log.remove(from);
        if (moved != null) log.computeIfAbsent(to, k -> new ArrayList<>()).addAll(moved);
    }

    private List<JsonObject> rows(String owner, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> en : events.entrySet()) {
            JsonObject e = en.getValue();
            if (owner.equals(str(e, "owner")) && (type == 0 || num(e, "type", 1) == type)) rows.add(row(en.getKey(), e));
        }
        rows.sort(Comparator.comparingLong(r -> r.get("noticeTime").getAsLong()));
        return rows;
    }

    static JsonObject page(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return obj("rows", a, "has", 0);
    }

    synchronized JsonObject list(String owner, int type) {
        return page(rows(owner, type));
    }

    /** The user's events and the festivals of the asked types (1 Chinese, 2 world, 3 solar terms), by date. */
    synchronized JsonObject timeline(String owner, String festivalTypes) {
        List<JsonObject> rows = rows(owner, 0);
        for (String t : festivalTypes.split(",")) {
            if (t.trim().matches("[123]")) rows.addAll(s.reference.festivalRows(Integer.parseInt(t.trim())));
        }
        rows.sort(Comparator.comparingLong(r -> r.get("noticeTime").getAsLong()));
        return page(rows);
    }

    /** Events that occur on the given day ("yyyy-MM-dd"). */
    synchronized JsonObject onDay(String owner, String date) {
        LocalDate day = LocalDate.parse(date);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> en : events.entrySet()) {
            JsonObject e = en.getValue();
            if (owner.equals(str(e, "owner")) && next(e, day).equals(day)) {
                JsonObject r = row(en.getKey(), e);
                r.addProperty("ageText", ageText(e, years(e, day)));
                rows.add(r);
            }
        }
        return page(rows);
    }

    synchronized String createCode(String owner, String type, String ids) {
        String code;
        do {
            code = String.format("%08d", s.random.nextInt(100000000));
        } while (codes.containsKey(code));
        codes.put(code, obj("owner", owner, "type", type, "ids", ids, "used", false));
        return "复制这条口令打开生日提醒，导入我分享的提醒 ¥" + code + "¥";
    }

    private List<JsonObject> codeRows(JsonObject code) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : str(code, "ids").split(",")) {
            JsonObject e = id.trim().matches("\\d+") ? find(str(code, "owner"), Integer.parseInt(id.trim())) : null;
            if (e != null) rows.add(row(Integer.parseInt(id.trim()), e));
        }
        return rows;
    }

    synchronized JsonObject queryCode(String owner, String kl) {
        JsonObject code = codes.get(kl);
        if (code == null) return fail(2, "口令不存在");
        List<JsonObject> rows = codeRows(code);
        JsonObject data = page(rows);
        data.addProperty("ownFlag", owner.equals(str(code, "owner")));
        data.addProperty("status", code.get("used").getAsBoolean() ? 1 : 0);
        data.addProperty("title", "TA分享了" + rows.size() + "个" + ("2".equals(str(code, "type")) ? "纪念日" : "生日"));
        data.addProperty("icon", rows.isEmpty() ? "" : str(rows.get(0), "icon"));
        return ok(data);
    }

    /** Copies the code's events to the caller. */
    synchronized JsonObject importCode(String owner, String kl) {
        JsonObject code = codes.get(kl);
        if (code == null) return fail(2, "口令不存在");
        if (owner.equals(str(code, "owner"))) return fail(2, "不能导入自己的口令");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : str(code, "ids").split(",")) {
            JsonObject e = id.trim().matches("\\d+") ? find(str(code, "owner"), Integer.parseInt(id.trim())) : null;
            if (e == null) continue;
            JsonObject copy = e.deepCopy();
            copy.addProperty("owner", owner);
            int newId = (int) s.ids.incrementAndGet();
            events.put(newId, copy);
            rows.add(row(newId, copy));
        }
        code.addProperty("used", true);
        return ok(page(rows), "导入成功");
    }

    /** The reminder log: a row for each of the owner's events that falls today, then those after maxId. */
    synchronized JsonObject messages(String owner, long userId, String maxId) {
        List<JsonObject> mine = log.computeIfAbsent(owner, k -> new ArrayList<>());
        LocalDate today = today();
        for (Map.Entry<Integer, JsonObject> en : events.entrySet()) {
            JsonObject e = en.getValue();
            String key = en.getKey() + "@" + today;
            if (!owner.equals(str(e, "owner")) || !next(e, today).equals(today)
                    || mine.stream().anyMatch(m -> key.equals(str(m, "key")))) continue;
            JsonObject row = row(en.getKey(), e);
            long id = s.ids.incrementAndGet();
            JsonObject payload = obj("id", id, "eventId", en.getKey(), "type", num(e, "type", 1),
                    "title", str(e, "introduce"), "content", "今天是" + str(e, "introduce") + (num(e, "type", 1) == 2 ? "的纪念日" : "的生日"),
                    "time", row.get("noticeTime").getAsLong(), "icon", str(e, "icon"), "iconUrl", str(e, "iconUrl"),
                    "topTitle", row.get("noticeTimeText").getAsString(), "text1", str(e, "introduce"), "text4", str(row, "ageText"),
                    "lunar", num(e, "lunar", 0), "notificationId", id, "userId", userId,
                    "checkFlag", true, "minuteNoticeFlag", true);
            mine.add(obj("key", key, "id", id, "userId", userId, "type", 1, "payload", payload.toString(),
                    "digest", str(payload, "content"), "noticeTime", row.get("noticeTime").getAsLong(),
                    "updateTime", System.currentTimeMillis(), "readStatus", 0, "delStatus", 0));
        }
        long after = maxId.matches("\\d+") ? Long.parseLong(maxId) : 0;
        JsonArray records = new JsonArray();
        long max = after;
        for (JsonObject m : mine) {
            long id = m.get("id").getAsLong();
            if (id > after) {
                JsonObject r = m.deepCopy();
                r.remove("key");
                records.add(r);
                max = Math.max(max, id);
            }
        }
        return obj("records", records, "has", 0, "maxId", String.valueOf(max), "minId", String.valueOf(after),
                "msgMaxIds", obj("notice", max));
    }

    /** Marks a log row handled, or asks for it again in the given minutes. */
    synchronized JsonObject handle(String owner, long logId, int minutes) {
        for (JsonObject m : log.getOrDefault(owner, new ArrayList<>())) {
            if (m.get("id").getAsLong() == logId) {
                m.addProperty("readStatus", 1);
                JsonObject payload = BirthdayServer.parse(str(m, "payload"));
                payload.addProperty(minutes > 0 ? "minuteNoticeFlag" : "checkFlag", false);
                m.addProperty("payload", payload.toString());
                String text = minutes > 0
                        ? LocalDateTime.now(ZONE).plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm")) + " 再次提醒"
                        : "已处理";
                return ok(obj("remindText", text));
            }
        }
        return fail(2, "消息不存在");
    }
}
