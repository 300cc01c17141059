/*
 * Part of the stand-in for the app's backend (see BirthdayServer): one request, answered as the
 * app's envelope {code, message, data} from the request and the server's store.
 */
package birthdayserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static birthdayserver.BirthdayServer.num;
import static birthdayserver.BirthdayServer.str;

class Call {
    final BirthdayServer s;
    final String route;
    final JsonObject body;
    final String uid;
    final long userId;

    Call(BirthdayServer s, String route, JsonObject identity, JsonObject body) {
        this.s = s;
        this.route = route;
        this.body = body;
        String u = str(body, "uid");
        this.uid = u.isEmpty() ? str(identity, "uid") : u;
        String token = str(body, "token");
        if (token.isEmpty()) token = str(identity, "token");
        Long id = s.tokens.get(token);
        this.userId = id == null ? 0 : id;
    }

    /** Whose events: the logged-in user's, else the device's. */
    String owner() {
        return userId != 0 ? "user:" + userId : "uid:" + uid;
    }

    static JsonObject ok(JsonElement data, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", 0);
        e.addProperty("message", message);
        e.add("data", data);
        return e;
    }

    static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    static JsonObject fail(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    JsonObject answer() {
        if (route.startsWith("bazi/pageViewCount/")) {
            return ok(obj("count", s.reference.visit(route.substring(route.lastIndexOf('/') + 1))));
        }
        if (route.startsWith("bazi/hepan/detail/")) {
            JsonObject match = s.reference.match(owner(), Long.parseLong(route.substring(route.lastIndexOf('/') + 1)));
            return match == null ? fail(2, "记录不存在") : ok(match);
        }
        switch (route) {
            case "member/registerAfterInstall":
                return ok(obj("uid", s.newUid()));
            case "member/refreshDeviceTokenByMember":
            case "message/updateBadgeCount":
                return ok(new JsonObject());
            case "reportLog":
                s.logs.add(body);
                return ok(new JsonObject());
            case "sysConf/getConfigByBusinessTypeAndKey":
                return ok(obj("birthday", obj("androidVersion", System.getProperty("birthday.server.androidVersion", "1.6"))));
            case "sms":
                return sms();
            case "login/loginBySms":
                return loginBySms();
            case "login/loginByPhone":
                // the one-click token can't be checked against a carrier here
                return fail(2, "本机号码认证不可用");
            case "login/loginByCode":
                return loginByWechat();
            case "login/bindWxPhone":
                return bindWxPhone();
            case "userInfo/viewBaseInfo":
            case "userInfo/changeBaseInfo":
            case "userInfo/changeHeadIcon":
            case "user/setMobileBySms":
            case "user/setOpenByCode":
            case "noticeWaySetting/setPhone":
                return user();
            case "user/unbindUserByOpenAndType":
                return user() .has("data") ? ok(new JsonObject()) : fail(1, "请先登录");
            case "member/loginOut":
                return ok(obj("uid", s.newUid()));
            case "userLogout/saveUpdate":
                return unregister();
            case "event/birthday/save":
                return s.events.save(owner(), body);
            case "event/birthday/detail": {
                JsonObject d = s.events.detail(owner(), num(body, "eventId", 0));
                return d == null ? fail(2, "提醒不存在") : ok(d);
            }
            case "event/status":
                return s.events.status(owner(), body);
            case "event/delete":
                return s.events.delete(owner(), num(body, "eventId", 0)) ? ok(new JsonObject(), "删除成功") : fail(2, "提醒不存在");
            case "event/birthday/list":
                return ok(s.events.list(owner(), num(body, "type", 1)));
            case "birthday/calendar/getTimelines":
                return ok(body.has("festivalType") ? s.events.timeline(owner(), str(body, "festivalType")) : s.events.list(owner(), num(body, "type", 1)));
            case "birthday/calendar/getNotifications":
                return ok(s.events.onDay(owner(), str(body, "date")));
            case "kl/create":
                return ok(obj("kl", s.events.createCode(owner(), str(body, "type"), str(body, "ids"))));
            case "kl/query":
                return s.events.queryCode(owner(), str(body, "kl"));
            case "kl/eventKl":
                return s.events.importCode(owner(), str(body, "kl"));
            case "message/get":
                return ok(s.events.messages(owner(), userId, str(body, "maxId")));
            case "event/handle":
                return s.events.handle(owner(), num(body, "logId", 0), 0);
            case "notice/log/minuteNoticeAdd":
                return s.events.handle(owner(), num(body, "logId", 0), num(body, "amount", 0));
            case "calendar/data":
                return ok(s.reference.calendarData());
            case "festival/detail": {
                JsonObject d = s.reference.festivalDetail(num(body, "id", 0));
                return d == null ? fail(2, "节日不存在") : ok(d);
            }
            case "constellation/list":
                return ok(s.reference.constellation(str(body, "constellationName")));
            case "historyToday/findList":
                return ok(s.reference.history(num(body, "month", 1), num(body, "day", 1), num(body, "page", 1), num(body, "pageSize", 20)));
            case "blessingsText/findAll":
                return ok(JsonParser.parseString(s.readData("blessings.json")));
            case "bazi/analysis":
                return s.reference.analysis(num(body, "type", 1), str(body, "users"));
            case "bazi/hepan/invite":
                return s.reference.invite(owner(), userId == 0 ? null : s.users.get(userId));
            case "bazi/hepan/list":
                return ok(s.reference.matches(owner(), num(body, "lastId", 0)));
            case "common/upload/file":
                return body.has("url") ? ok(obj("url", str(body, "url"))) : fail(2, "没有文件");
            case "feedback/save":
                if (str(body, "content").isEmpty()) return fail(2, "请填写反馈内容");
                s.feedback.add(body);
                return ok(obj("data", new JsonObject()), "提交成功");
            default:
                return fail(404, "no route " + route);
        }
    }

    private JsonObject sms() {
        String mobile = str(body, "mobile");
        if (mobile.length() < 7) return fail(2, "手机号不正确");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(mobile + "|" + str(body, "type"), code);
        System.out.println("[server] SMS to " + mobile + " (type " + str(body, "type") + "): code " + code);
        return ok(new JsonObject(), "验证码已发送");
    }

    private boolean codeMatches(String mobile, String type, String code) {
        return !code.isEmpty() && code.equals(s.smsCodes.get(mobile + "|" + type));
    }

    private JsonObject loginBySms() {
        String mobile = str(body, "mobile");
        if (!codeMatches(mobile, "2", str(body, "code"))) return fail(2, "验证码错误");
        s.smsCodes.remove(mobile + "|2");
        JsonObject user = s.userByMobile(mobile);
        user.addProperty("bindPhone", true);
        // the login phone is the reminder phone until the user sets another
        if (!user.has("phoneName")) user.addProperty("phoneName", mobile);
        return ok(obj("token", s.login(user, uid)));
    }

    private JsonObject loginByWechat() {
        Long id = s.wechatUsers.get("code:" + str(body, "code"));
        if (id == null) return ok(obj("token", null), "微信未绑定手机号");
        return ok(obj("token", s.login(s.users.get(id), uid)));
    }

    private JsonObject bindWxPhone() {
        String mobile = str(body, "mobile");
        if (!codeMatches(mobile, "2", str(body, "verificationCode"))) return fail(2, "验证码错误");
        JsonObject user = s.userByMobile(mobile);
        user.addProperty("bindWeixin", true);
        user.addProperty("bindPhone", true);
        user.addProperty("weixinNickName", "微信用户");
        s.wechatUsers.put("code:" + str(body, "code"), user.get("userId").getAsLong());
        return ok(obj("token", s.login(user, uid)));
    }

    private JsonObject unregister() {
        if (userId == 0) return fail(1, "请先登录");
        JsonObject user = s.users.get(userId);
        if (!codeMatches(str(user, "mobile"), "7", str(body, "code"))) return fail(2, "验证码错误");
        s.users.remove(userId);
        s.tokens.values().removeIf(v -> v == userId);
        s.events.moveOwner("user:" + userId, "gone:" + userId);
        return ok(new JsonObject(), "注销成功");
    }

    /** The profile routes: each changes what its request names and returns the user. */
    private JsonObject user() {
        if (userId == 0) return fail(1, "请先登录");
        JsonObject u = s.users.get(userId);
        switch (route) {
            case "userInfo/changeBaseInfo":
                for (String k : new String[]{"nickName", "sex", "birthday", "isLunar", "city", "area"}) {
                    if (body.has(k)) u.add(k.equals("city") ? "area" : k, body.get(k));
                }
                if (num(body, "baziType", 0) == 1) {
                    u.add("baziJson", obj("nickName", str(body, "nickName"), "sex", num(body, "sex", 1),
                            "birthday", Long.parseLong(Events.ymd(Long.parseLong(str(body, "birthday"))).replace("-", ""))));
                }
                break;
            case "userInfo/changeHeadIcon":
                u.addProperty("headPicUrl", str(body, "headPicUrl"));
                break;
            case "user/setMobileBySms":
                if (!codeMatches(str(body, "mobile"), "5", str(body, "code"))) return fail(2, "验证码错误");
                u.addProperty("mobile", str(body, "mobile"));
                break;
            case "noticeWaySetting/setPhone":
                if (!codeMatches(str(body, "mobile"), "6", str(body, "code"))) return fail(2, "验证码错误");
                u.addProperty("phoneName", str(body, "mobile"));
                u.addProperty("bindPhone", true);
                break;
            case "user/setOpenByCode":
                s.wechatUsers.put("code:" + str(body, "code"), userId);
                u.addProperty("bindWeixin", true);
                u.addProperty("weixinNickName", "微信用户");
                break;
            case "user/unbindUserByOpenAndType":
                s.wechatUsers.values().removeIf(v -> v == userId);
                u.addProperty("bindWeixin", false);
                u.addProperty("weixinNickName", "");
                break;
            default:
                break;
        }
        return ok(u);
    }
}
