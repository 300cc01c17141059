/*
 * Stand-in for the app's backend (http/Api.kt), which can't be had here: a small HTTP server on
 * loopback that answers every route the app calls from the request and what it stores (in memory).
 * SMS codes are printed on the console instead of sent; WeChat and push are only recorded.
 * Run: see README.md ("The server stand-in").
 */
package birthdayserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class BirthdayServer {
    static final Gson GSON = new Gson();

    final HttpServer http;
    final String base;
    final Path dataDir;
    final Events events = new Events(this);
    final Reference reference;
    final AtomicLong ids = new AtomicLong(1000);
    final Random random = new Random();

    /** uid -> userId (0 while anonymous) */
    final Map<String, Long> devices = new HashMap<>();
    final Map<Long, JsonObject> users = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** "mobile|type" -> code last sent */
    final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat code -> openid; openid -> userId */
    final Map<String, Long> wechatUsers = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    /** route -> calls answered */
    final Map<String, Integer> calls = new HashMap<>();

    public BirthdayServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.reference = new Reference(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port, reading its data from stubs/server/data. */
    public static BirthdayServer start() throws IOException {
        return start(0);
    }

    public static BirthdayServer start(int port) throws IOException {
        BirthdayServer server = new BirthdayServer(port, Paths.get(System.getProperty("birthday.server.data", "stubs/server/data")));
        server.http.start();
        return server;
    }

    /** The base URL the app's Retrofit takes (system property birthday.api.url). */
    public String apiUrl() {
        return base + "v1/";
    }

    /** How many calls of the route the server has answered (tests check what the app sent). */
    public synchronized int calls(String route) {
        return calls.getOrDefault(route, 0);
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an event to the history of today, as the backend's editors do. */
    public synchronized void addHistory(int year, int month, int day, String title, String content) {
        reference.history.add(Call.obj("year", year, "month", month, "day", day, "title", title, "content", content));
    }

    public static void main(String[] args) throws IOException {
        BirthdayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("birthday server stand-in at " + server.apiUrl());
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = files.get(path.substring("/files/".length()));
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "image/png");
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, image(path.substring(5)), "image/png");
                return;
            }
            if (path.startsWith("/h5/")) {
                send(ex, 200, reference.page(path.substring(4), query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String route = path.startsWith("/v1/") ? path.substring(4) : path.substring(1);
            JsonObject identity = parse(ex.getRequestHeaders().getFirst("Common-Data-Encrypt"));
            JsonObject body;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                body = upload(raw, type);
            } else {
                body = parse(new String(raw, StandardCharsets.UTF_8));
            }
            synchronized (this) {
                calls.merge(route, 1, Integer::sum);
            }
            Call call = new Call(this, route, identity, body);
            JsonObject envelope = call.answer();
            System.out.println("[server] " + route + " " + body + " -> " + envelope.get("code") + " " + envelope.get("message"));
            send(ex, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Keeps the uploaded "file" part, returns the form's text fields plus "url". */
    private JsonObject upload(byte[] raw, String contentType) {
        JsonObject fields = new JsonObject();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            if (head.contains("filename=")) {
                String name = ids.incrementAndGet() + ".png";
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.addProperty("url", base + "files/" + name);
            } else {
                fields.addProperty(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A small solid picture whose colour follows its name (festival icons, holiday images). */
    static byte[] image(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x808080 | name.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    String readData(String name) {
        try {
            return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("server data missing: " + dataDir.resolve(name), e);
        }
    }

    synchronized String newUid() {
        String uid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ids.incrementAndGet();
        devices.put(uid, 0L);
        return uid;
    }

    /** The SMS code last sent to the mobile for the purpose (type), as its owner reads it on the phone. */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "|" + type);
    }

    synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(str(u, "mobile"))) return u;
        }
        long id = ids.incrementAndGet();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("sex", 1);
        u.addProperty("mobile", mobile);
        u.addProperty("bindPhone", false);
        u.addProperty("bindWeixin", false);
        u.addProperty("weixinNickName", "");
        u.addProperty("wxFollowFlag", 0);
        u.addProperty("area", "");
        u.addProperty("headPicUrl", "");
        users.put(id, u);
        return u;
    }

    /** A new token for the user; the device's uid and its events go with the user from now on. */
    synchronized String login(JsonObject user, String uid) {
        long userId = user.get("userId").getAsLong();
        String token = "t" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, userId);
        if (uid != null && !uid.isEmpty()) {
            events.moveOwner("uid:" + uid, "user:" + userId);
            devices.put(uid, userId);
        }
        return token;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return "true".equals(s) ? 1 : fallback;
        }
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
