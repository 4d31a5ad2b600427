/*
 * Stand-in for the app's HTTP backend, which can't be had: a small working replacement that answers every
 * POST path the app's Retrofit interfaces (app/api) declare. Form fields in, {"code","msg","data"} JSON out,
 * every answer computed from in-memory state seeded from seed.json beside this file. Listens on 127.0.0.1 only.
 * Codes: 200 ok; 400 refused or bad input; 401 no, unknown or expired access token; 402 log in again
 * (refresh failed, account gone); 403 chapter locked (buy it, unlock it or be VIP); 404 unknown path or item.
 * The access token is read from header "casualToken" or "token" (HeaderInterceptor sends it as casualToken).
 * touris/login answers with the account last signed in on that device (ssid), else the device's tourist.
 * Payments are never paid by themselves: only a test's own markPaid(orderId) pays an order.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class Server {
    static final Gson G = new Gson();
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static final String[] UNDERSCORED = {"sex", "vipstime", "vipetime", "id", "username", "mobile", "token", "thumb",
            "cover_img", "refresh_token", "access_token", "idnumber", "sign"};

    static final class Chapter { String id, title; int price, pages; }
    static final class Comic { String id, title, author, describe, date, color; int category, free, isEnd, heat; List<Chapter> chapters = new ArrayList<>(); }
    static final class Section { String id, title; int plat, styleType; List<String> comics = new ArrayList<>(); }
    static final class Ad { String position, name, bookId, color; int dumpType, loginType; }
    static final class Reply { String id, fromId, toId, content; long time; Set<String> likes = new HashSet<>(); }
    static final class Comment { String id, bookId, chapterId, userId, content; long time; Set<String> likes = new HashSet<>(); List<Reply> replies = new ArrayList<>(); }
    static final class Message { String id, userId, title, content, commentId, replyId, fromId, fromContent; List<String> highlights; long time; Set<String> readBy = new HashSet<>(); }
    static final class Task { String task_id, title, desc, highlight; int gold, max_num; boolean novice; }
    static final class PayItem { String id, title, price, originalPrice, center_info, sub_title_b, sub_title_c; int type, coins, days, is_first; }
    static final class Order { String id, userId, itemId, comicId; int payType, status; }
    static final class Tok { String uid; boolean refresh; long exp; }
    static final class User {
        String id, username, mobile, password, sign = "", thumb = "", ssid, wx, qq, phoneToken, access, refresh, signDay, unlockDay;
        int sex, score, isTourist, autoBuy, signDays, unlocksToday, isNew;
        long vipSince, vipUntil;
        Set<String> bought = new HashSet<>(), read = new HashSet<>(), follows = new LinkedHashSet<>();
        Map<String, int[]> tasks = new HashMap<>();
    }
    static final class Seed {
        JsonObject config; int adUnlockPerDay, videos; List<Integer> signScores; JsonArray categories, counters, boxes;
        List<Comic> comics; Map<String, List<String>> banners; List<Section> sections; List<Ad> ads; List<User> users;
        List<Comment> comments; List<Message> messages; List<Task> tasks; List<PayItem> payItems;
    }
    static final class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, Object data) { super(msg, null, false, false); this.code = code; this.data = data; }
    }

    private final Seed s;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Comic> comics = new LinkedHashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer = System.nanoTime();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private int seq = 1000;
    private String note;
    private boolean configDown;

    private Server(int port) throws IOException {
        s = G.fromJson(seed(), Seed.class);
        for (User u : s.users) users.put(u.id, u);
        for (Comic c : s.comics) comics.put(c.id, c);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static Reader seed() throws IOException {
        InputStream in = Server.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(new File(System.getProperty("server.seed", "stubs/server/seed.json")).toPath());
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port). */
    public static Server start(int port) {
        try { return new Server(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The base URL to point the app at, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() { return base; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- test hooks: a test's own calls, never reached over HTTP ----

    /** The last code that sms_code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) { return sms.get(mobile); }

    /** The id of the newest order (order/pay), or null. */
    public synchronized String lastOrderId() { String id = null; for (String k : orders.keySet()) id = k; return id; }

    /** Marks an order paid and credits what it names: coins to the balance or days of VIP. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status == 1) return;
        o.status = 1;
        User u = users.get(o.userId);
        PayItem item = payItem(o.itemId);
        if (u == null || item == null) return;
        u.score += item.coins;
        if (item.days > 0) setVip(u.id, (int) (Math.max(0, u.vipUntil - now()) / DAY) + item.days);
        progress(u, "10");
    }

    /** Sets a user's coin balance. */
    public synchronized void setBalance(String userId, int coins) { users.get(userId).score = coins; }

    /** Makes a user VIP for this many days from now (0 ends it). */
    public synchronized void setVip(String userId, int days) {
        User u = users.get(userId);
        if (u.vipUntil <= now()) u.vipSince = now();
        u.vipUntil = days > 0 ? now() + days * DAY : 0;
    }

    /** Lets every access token expire, so the next call answers 401 and the app must use refresh_token. */
    public synchronized void expireAccessTokens() { for (Tok t : tokens.values()) if (!t.refresh) t.exp = 0; }

    /** Turns the age gate of about/config_v3 on or off. */
    public synchronized void setAgeVersion(boolean on) { s.config.addProperty("ageVersion", on); }

    /** While down, about/config_v3 answers 503 with no data. */
    public synchronized void setConfigDown(boolean down) { configDown = down; }

    /** True when no request is being answered and none was answered in the last ms milliseconds. */
    public boolean quietFor(long ms) { return busy.get() == 0 && System.nanoTime() - lastAnswer > ms * 1_000_000L; }

    /** Offers the app an update to this version code in about/config_v3 (the app asks for one above 73). */
    public synchronized void offerUpdate(int versionCode) {
        JsonObject v = s.config.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("url", base + "apk/" + versionCode + ".apk");
    }

    /** The object that an OSS upload stored under this path (bucket/key), or null. */
    public synchronized byte[] object(String path) { return objects.get(path); }

    /** A user's current state as the app would see it in UserInfo (null if no such user). */
    public synchronized JsonObject user(String userId) { User u = users.get(userId); return u == null ? null : userInfo(u); }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String type = "application/json; charset=utf-8";
            int status = 200;
            byte[] body;
            if (ex.getRequestMethod().equals("PUT")) {
                // An OSS PutObject: the object is kept under bucket/key and answered with its ETag.
                byte[] object = ex.getRequestBody().readAllBytes();
                String requestId;
                synchronized (this) { objects.put(path, object); requestId = nid(); }
                ex.getResponseHeaders().set("ETag", "\"" + java.util.HexFormat.of().formatHex(md5(object)) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", requestId);
                body = new byte[0];
            } else if ((body = object(path)) != null) {
                type = "image/png";
            } else if (path.startsWith("img/")) {
                type = "image/png";
                synchronized (this) { body = png(path.substring(4)); }
                if (body == null) { status = 404; body = new byte[0]; }
            } else if (path.startsWith("video/")) {
                type = "video/mp4";
                body = new byte[0];
            } else if (path.equals("pay/page")) {
                type = "text/html; charset=utf-8";
                Order o;
                synchronized (this) { o = orders.get(form(ex.getRequestURI().getRawQuery()).get("order")); }
                body = ("<html><body><p>" + (o == null ? "no such order" : "order " + o.id + (o.status == 1 ? ": paid" : ": unpaid"))
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> f = form(ex.getRequestURI().getRawQuery());
                f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JsonObject out;
                String a = ex.getRequestHeaders().getFirst("casualToken"), b = ex.getRequestHeaders().getFirst("token");
                synchronized (this) {
                    out = call(path, f, a != null && tokens.containsKey(a) ? a : b != null && tokens.containsKey(b) ? b : a != null ? a : b);
                }
                if (out.get("code").getAsInt() == 404 && out.get("data").isJsonNull()) status = 404;
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } finally {
            lastAnswer = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private JsonObject call(String path, Map<String, String> f, String token) {
        note = "success";
        int code = 200;
        Object data;
        try {
            data = api(path, f, token);
        } catch (Fail e) {
            code = e.code; note = e.getMessage(); data = e.data;
        } catch (NumberFormatException e) {
            code = 400; note = "参数错误"; data = null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", note);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : G.toJsonTree(data));
        return o;
    }

    // ---- the endpoints ----

    private Object api(String p, Map<String, String> f, String tok) {
        switch (p) {
            case "about/config_v3": if (configDown) throw new Fail(503, "维护中"); return s.config.deepCopy();
            case "ad": {
                JsonArray a = new JsonArray();
                for (Ad ad : s.ads) if (ad.position.equals(q(f, "id")))
                    a.add(o("name", ad.name, "icon", img(ad.color, 600, 800), "dumpType", ad.dumpType, "bookId", ad.bookId, "H5", "", "loginType", ad.loginType));
                return a;
            }
            // -- sessions and account --
            case "touris/login": {
                String ssid = need(f, "ssid");
                User u = users.get(devices.getOrDefault(ssid, ""));
                if (u == null) u = find(x -> x.isTourist == 1 && ssid.equals(x.ssid));
                if (u == null) { u = newUser("游客"); u.isTourist = 1; u.ssid = ssid; }
                devices.put(ssid, u.id);
                return login(u, null);
            }
            case "my/ref_user": return userInfo(me(tok));
            case "refresh_token": {
                Tok t = tokens.get(q(f, "token"));
                if (t == null || !t.refresh || t.exp < now() || !users.containsKey(t.uid)) throw new Fail(402, "请重新登录");
                User u = users.get(t.uid);
                tokens.remove(u.access);
                u.access = issue(u.id, false);
                return u.access;
            }
            case "login": {
                User u = byMobile(need(f, "mobile"));
                if (u == null || u.password == null || !u.password.equals(q(f, "password"))) throw new Fail(400, "手机号或密码错误");
                return login(u, tok);
            }
            case "login_sms": {
                String mobile = need(f, "mobile");
                checkCode(mobile, q(f, "verify"));
                User u = byMobile(mobile);
                if (u == null) { u = newUser("用户" + mobile.substring(mobile.length() - 4)); u.mobile = mobile; }
                return login(u, tok);
            }
            case "login_sso": {
                String wx = q(f, "weixin_id"), qq = q(f, "qq_id");
                if (wx.isEmpty() && qq.isEmpty()) throw new Fail(400, "缺少第三方账号");
                User u = find(x -> !wx.isEmpty() && wx.equals(x.wx) || !qq.isEmpty() && qq.equals(x.qq));
                if (u == null) { u = newUser("新用户"); u.wx = wx.isEmpty() ? null : wx; u.qq = qq.isEmpty() ? null : qq; }
                return login(u, tok);
            }
            case "login_fast": {
                String t = need(f, "token");
                User u = find(x -> t.equals(x.phoneToken));
                if (u == null) { u = newUser("新用户"); u.phoneToken = t; }
                return login(u, tok);
            }
            case "sms_code": {
                String mobile = q(f, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
                sms.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
                note = "验证码已发送";
                return null;
            }
            case "forget_password": {
                User u = byMobile(need(f, "mobile"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                checkCode(u.mobile, q(f, "verify"));
                return password(u, q(f, "password"));
            }
            case "my/upload_headpic": {
                // The app sends the object key; the avatar is answered as this server's URL of the stored bucket/key.
                String key = need(f, "url");
                String path = objects.keySet().stream().filter(stored -> stored.endsWith("/" + key)).findFirst()
                        .orElseThrow(() -> new Fail(400, "文件不存在"));
                me(tok).thumb = base + path;
                return null;
            }
            case "oss_token": {
                // Short-lived upload credentials, as OssTokenFetcher reads them: data is a JSON string.
                return o("AccessKeyId", "STS.local", "AccessKeySecret", Long.toHexString(now()), "SecurityToken", "local-" + nid(),
                        "Expiration", java.time.Instant.ofEpochMilli(now() + 3600_000L).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()).toString();
            }
            case "my/edit_password": {
                User u = me(tok);
                if (u.mobile == null) throw new Fail(400, "请先绑定手机");
                checkCode(u.mobile, q(f, "verify"));
                return password(u, q(f, "password"));
            }
            case "my/set_password": return password(me(tok), q(f, "password"));
            case "my/edit_info": {
                User u = me(tok);
                if (!q(f, "nickname").isEmpty()) u.username = q(f, "nickname");
                u.sex = n(f, "sex", u.sex);
                if (f.containsKey("sign")) u.sign = q(f, "sign");
                progress(u, "21");
                return null;
            }
            case "my/logout": {
                User u = me(tok);
                users.remove(u.id);
                devices.values().removeIf(u.id::equals);
                tokens.values().removeIf(t -> t.uid.equals(u.id));
                feedback.add(new String[]{"logout", u.id, q(f, "reason")});
                note = "账号已注销";
                return null;
            }
            case "logout": {
                User u = me(tok);
                tokens.remove(u.access);
                tokens.remove(u.refresh);
                u.access = u.refresh = null;
                devices.values().removeIf(u.id::equals);
                return null;
            }
            case "my/bind_third_login": {
                User u = me(tok);
                String wx = q(f, "weixin_id"), qq = q(f, "qq_id");
                if (find(x -> x != u && (!wx.isEmpty() && wx.equals(x.wx) || !qq.isEmpty() && qq.equals(x.qq))) != null)
                    throw new Fail(400, "该账号已绑定其他用户");
                if (!wx.isEmpty()) u.wx = wx;
                if (!qq.isEmpty()) u.qq = qq;
                return null;
            }
            case "my/unbind": {
                User u = me(tok);
                String type = q(f, "type");
                if (type.equals("1") || type.equals("weixin")) u.wx = null;
                else if (type.equals("2") || type.equals("qq")) u.qq = null;
                else throw new Fail(400, "未知的解绑类型");
                return null;
            }
            case "my/replay_mobile": {
                User u = me(tok);
                String mobile = need(f, "mobile");
                checkCode(mobile, q(f, "verify"));
                if (find(x -> x != u && mobile.equals(x.mobile)) != null) throw new Fail(400, "该手机号已被绑定");
                u.mobile = mobile;
                progress(u, "20");
                return null;
            }
            case "my/safe": {
                User u = me(tok);
                return o("mobile", u.mobile == null ? "" : u.mobile, "bindMobile", u.mobile == null ? 0 : 1,
                        "bindQQ", u.qq == null ? 0 : 1, "bindWechat", u.wx == null ? 0 : 1, "isPwd", u.password == null ? 0 : 1);
            }
            case "member/used": {
                User u = me(tok);
                if (!vip(u)) throw new Fail(400, "您还不是会员");
                return o("vipUsedTime", (now() - u.vipSince) / DAY + 1 + "天");
            }
            case "member/refund": {
                User u = me(tok);
                feedback.add(new String[]{"refund", u.id, need(f, "contact"), need(f, "content")});
                note = "已提交";
                return null;
            }
            case "my/home": {
                User u = me(tok);
                return o("messageCount", messages(u).stream().filter(m -> !m.readBy.contains(u.id)).count());
            }
            case "my/auto_buy": me(tok).autoBuy = "1".equals(q(f, "autoBuy")) || "true".equals(q(f, "autoBuy")) ? 1 : 0; return null;
            case "my/sign": {
                User u = me(tok);
                String today = LocalDate.now().toString();
                if (today.equals(u.signDay)) throw new Fail(400, "今日已签到");
                u.signDays = LocalDate.now().minusDays(1).toString().equals(u.signDay) ? u.signDays + 1 : 1;
                u.signDay = today;
                u.score += score(u.signDays - 1) * ("1".equals(q(f, "welfare")) ? 2 : 1);
                return signIn(u);
            }
            case "my/sign_detail": return signIn(me(tok));
            case "task/list": {
                User u = me(tok);
                JsonArray normal = new JsonArray(), novice = new JsonArray();
                for (Task t : s.tasks) {
                    int[] st = u.tasks.getOrDefault(t.task_id, new int[2]);
                    (t.novice ? novice : normal).add(o("task_id", t.task_id, "complete_status", st[1], "complete_num", st[0],
                            "max_num", t.max_num, "title", t.title, "desc", t.desc, "highlight", t.highlight, "icon", img("E8A33D", 96, 96),
                            "gold", t.gold, "msg", st[1] == 0 ? "去完成" : st[1] == 1 ? "领取" : "已领取"));
                }
                return o("normal", normal, "novice", novice);
            }
            case "task/finishTask": {
                String id = task(q(f, "taskId")).task_id;
                progress(me(tok), id);
                return o("taskId", id);
            }
            case "task/addGold": {
                User u = me(tok);
                Task t = task(q(f, "taskId"));
                int[] st = u.tasks.get(t.task_id);
                if (st == null || st[1] != 1) throw new Fail(400, st != null && st[1] == 2 ? "奖励已领取" : "任务未完成");
                st[1] = 2;
                int gold = t.gold * ("1".equals(q(f, "welfare")) ? 2 : 1);
                u.score += gold;
                return gold;
            }
            case "about/feedback": feedback.add(new String[]{"feedback", need(f, "content"), q(f, "email")}); note = "感谢反馈"; return null;
            // -- home and catalogue --
            case "home/banner": {
                JsonArray a = new JsonArray();
                for (String id : s.banners.getOrDefault(q(f, "plat"), List.of())) a.add(banner(comic(id)));
                return a;
            }
            case "home/recommend": {
                JsonArray a = new JsonArray();
                for (Section x : s.sections) if (String.valueOf(x.plat).equals(q(f, "plat")))
                    a.add(o("id", x.id, "title", x.title, "icon", img("F2B33D", 48, 48), "thumb", img(comic(x.comics.get(0)).color, 640, 360),
                            "styleType", x.styleType, "list", banners(x.comics)));
                return a;
            }
            case "home/recommend_list": {
                Section x = s.sections.stream().filter(y -> y.id.equals(q(f, "id"))).findFirst().orElseThrow(() -> new Fail(404, "没有这个栏目", new JsonArray()));
                return banners(page(x.comics, f));
            }
            case "comic/category": return s.categories;
            case "comic/category_detail": {
                int cat = n(f, "id", 0), free = n(f, "free", 0), status = n(f, "status", 0), order = n(f, "hot", 1);
                List<Comic> l = comics.values().stream().filter(c -> (cat == 0 || c.category == cat)
                        && (free == 0 || (free == 3) == (c.free == 0)) && (status == 0 || c.isEnd == status - 1)).collect(Collectors.toList());
                l.sort(order == 2 ? Comparator.comparing((Comic c) -> c.date).reversed() : Comparator.comparingInt((Comic c) -> -c.heat));
                return pageOf(l, f, tok);
            }
            case "free/book": return pageOf(comics.values().stream().filter(c -> c.free == 1).collect(Collectors.toList()), f, tok);
            case "comic/detail": return comic(comic(q(f, "work_id")), opt(tok));
            case "v/comic/chapter_list": {
                Comic c = comic(q(f, "work_id"));
                User u = opt(tok);
                JsonArray a = new JsonArray();
                for (int i = 0; i < c.chapters.size(); i++) {
                    Chapter ch = c.chapters.get(i);
                    boolean paid = ch.price > 0 && c.free == 0;
                    a.add(o("id", ch.id, "chapter_id", ch.id, "work_id", c.id, "book_id", c.id, "title", ch.title, "idx", i + 1,
                            "price", paid ? ch.price : 0, "status", paid ? 1 : 0, "isvip", paid ? 1 : 0,
                            "is_buy", u != null && u.bought.contains(ch.id) ? 1 : 0, "is_read", u != null && u.read.contains(ch.id) ? 1 : 0,
                            "thumb", pageUrl(c, i, 0), "sum", ch.pages, "view", c.heat / (i + 1), "chapter_status", 1, "check_status", 1,
                            "volume_id", 1, "addtime", 0, "updatetime", 0, "create_date", 0, "del_time", ""));
                }
                return Base64.getEncoder().encodeToString(a.toString().getBytes(StandardCharsets.UTF_8));
            }
            case "v/comic/chapter_detail": {
                Comic c = comic(q(f, "work_id"));
                int i = chapterIndex(c, q(f, "chapter_id"));
                Chapter ch = c.chapters.get(i);
                User u = opt(tok);
                boolean open = readable(c, ch, u);
                JsonArray content = new JsonArray();
                for (int k = 0; open && k < ch.pages; k++)
                    content.add(o("id", ch.id + "-" + (k + 1), "url", pageUrl(c, i, k), "width", 720, "height", 1000,
                            "position", k, "type", 0, "title", ch.title, "count", ch.pages));
                String next = i + 1 < c.chapters.size() ? c.chapters.get(i + 1).id : "", prev = i > 0 ? c.chapters.get(i - 1).id : "";
                JsonObject d = o("chapter_id", ch.id, "title", ch.title, "work_title", c.title, "work_thumb", img(c.color, 300, 400),
                        "comment_sum", s.comments.stream().filter(x -> ch.id.equals(x.chapterId)).count(), "status", open ? 0 : 1,
                        "vipComic", c.free == 0 ? 1 : 0, "is_next", next.isEmpty() ? 0 : 1, "is_prev", prev.isEmpty() ? 0 : 1,
                        "next_chapter_id", next, "prev_chapter_id", prev, "content", content);
                if (!open) throw new Fail(403, "本章需购买后阅读，价格 " + ch.price + " 金币", shuffle(d.toString()));
                if (u != null) u.read.add(ch.id);
                return shuffle(d.toString());
            }
            case "watch_ad_unlock_chapter": {
                User u = me(tok);
                Chapter ch = chapter(q(f, "chapter_id"));
                String today = LocalDate.now().toString();
                if (!today.equals(u.unlockDay)) { u.unlockDay = today; u.unlocksToday = 0; }
                int left = s.adUnlockPerDay - u.unlocksToday;
                if (left <= 0) throw new Fail(400, "今日解锁次数已用完", 0);
                u.bought.add(ch.id);
                u.unlocksToday++;
                return left;
            }
            case "comic/chapter_buy": {
                User u = me(tok);
                Comic c = comic(q(f, "work_id"));
                Chapter ch = c.chapters.get(chapterIndex(c, q(f, "chapter_id")));
                if (readable(c, ch, u)) { note = "已购买"; return null; }
                if (u.score < ch.price) throw new Fail(400, "金币不足");
                u.score -= ch.price;
                u.bought.add(ch.id);
                note = "购买成功";
                return null;
            }
            case "comic/like": {
                User u = opt(tok);
                JsonArray a = new JsonArray();
                comics.values().stream().sorted(Comparator.comparingInt(c -> -c.heat)).limit(6).forEach(c -> a.add(comic(c, u)));
                return a;
            }
            case "search_recommend":
                return banners(comics.values().stream().sorted(Comparator.comparingInt(c -> -c.heat)).map(c -> c.id).limit(4).collect(Collectors.toList()));
            case "search": {
                String v = q(f, "value");
                return pageOf(comics.values().stream().filter(c -> c.title.contains(v) || c.author.contains(v) || categoryName(c).contains(v))
                        .collect(Collectors.toList()), f, tok);
            }
            case "comic/follow": {
                User u = me(tok);
                String id = comic(q(f, "work_id")).id;
                u.follows.add(id);
                progress(u, "2");
                return id;
            }
            case "comic/unfollow": me(tok).follows.remove(comic(q(f, "work_id")).id); return q(f, "work_id");
            case "comic/batch_unfollow": {
                User u = me(tok);
                int n = 0;
                for (String id : q(f, "word_ids").split(",")) if (u.follows.remove(id.trim())) n++;
                return String.valueOf(n);
            }
            case "comic/my_comic": {
                User u = me(tok);
                List<Comic> l = new ArrayList<>();
                for (String id : u.follows) l.add(0, comics.get(id));
                return pageOf(l, f, tok);
            }
            // -- comments and messages --
            case "comment/comment_list": {
                User u = opt(tok);
                String book = q(f, "bookId");
                List<Comment> l = s.comments.stream().filter(c -> c.bookId.equals(book)).collect(Collectors.toList());
                l.sort(n(f, "type", 1) == 1 ? Comparator.comparingLong((Comment c) -> -c.time)
                        : Comparator.comparingInt((Comment c) -> -c.likes.size()).thenComparingLong(c -> -c.time));
                JsonArray a = new JsonArray();
                for (Comment c : page(l, f)) a.add(o("comment", comment(c, u), "replies", replies(c, c.replies.subList(0, Math.min(2, c.replies.size())), u)));
                return a;
            }
            case "comment/comment_detail": {
                User u = opt(tok);
                Comment c = commentById(q(f, "commentId"));
                Comic b = comic(c.bookId);
                return o("book", o("id", b.id, "title", b.title, "describe", b.describe, "categories", List.of(categoryName(b)),
                        "vThumb", img(b.color, 300, 400), "isLike", u != null && u.follows.contains(b.id) ? 1 : 0),
                        "comment", comment(c, u), "list", replies(c, page(c.replies, Map.of()), u), "page", 1);
            }
            case "comment/replies_list": {
                Comment c = commentById(q(f, "commentId"));
                List<Reply> l = c.replies;
                String anchor = q(f, "anchor");
                for (int i = 0; i < l.size(); i++) if (l.get(i).id.equals(anchor)) { l = l.subList(i + 1, l.size()); break; }
                return o("list", replies(c, page(l, f), opt(tok)), "page", n(f, "page", 1));
            }
            case "comment/star_comment": like(commentById(q(f, "commentId")).likes, me(tok), f); return null;
            case "comment/star_reply": {
                String id = q(f, "replyId");
                Reply r = s.comments.stream().flatMap(c -> c.replies.stream()).filter(x -> x.id.equals(id)).findFirst()
                        .orElseThrow(() -> new Fail(404, "回复不存在"));
                like(r.likes, me(tok), f);
                return null;
            }
            case "comment/post_comment": {
                User u = me(tok);
                Comment c = new Comment();
                c.id = nid(); c.bookId = comic(need(f, "bookId")).id; c.chapterId = q(f, "chapterId");
                c.userId = u.id; c.content = need(f, "content"); c.time = now();
                s.comments.add(0, c);
                progress(u, "3");
                note = "评论成功";
                return c.id;
            }
            case "comment/post_reply": {
                User u = me(tok);
                Comment c = commentById(q(f, "commentId"));
                Reply r = new Reply();
                r.id = nid(); r.fromId = u.id; r.content = need(f, "content"); r.time = now();
                r.toId = users.containsKey(q(f, "toId")) ? q(f, "toId") : "";
                c.replies.add(r);
                String to = r.toId.isEmpty() ? c.userId : r.toId;
                if (!to.equals(u.id)) {
                    Message m = new Message();
                    m.id = nid(); m.userId = to; m.fromId = u.id; m.commentId = c.id; m.replyId = q(f, "replyId").isEmpty() ? r.id : q(f, "replyId");
                    m.content = r.content; m.fromContent = c.content; m.time = r.time;
                    s.messages.add(0, m);
                }
                note = "回复成功";
                return r.id;
            }
            case "message/system_list": case "message/interact_list": {
                User u = me(tok);
                boolean system = p.equals("message/system_list");
                List<Message> l = messages(u).stream().filter(m -> (m.userId == null) == system).collect(Collectors.toList());
                JsonArray a = new JsonArray();
                for (Message m : page(l, f)) {
                    User from = m.fromId == null ? null : users.get(m.fromId);
                    a.add(system ? o("id", m.id, "title", m.title, "content", m.content, "icon", img("3E6FB0", 96, 96), "avatar", img("3E6FB0", 96, 96),
                            "time", m.time, "highlights", m.highlights, "isRead", m.readBy.contains(u.id) ? 1 : 0)
                            : o("id", m.id, "commentId", m.commentId, "replyId", m.replyId, "type", 5, "content", m.content,
                            "fromName", from == null ? "已注销" : from.username, "fromAvatar", avatar(from), "fromContent", m.fromContent,
                            "toName", u.username, "level", from == null ? 1 : level(from), "time", m.time, "isRead", m.readBy.contains(u.id) ? 1 : 0));
                }
                return o("list", a, "page", n(f, "page", 1), "total", l.size(), "unread", l.stream().filter(m -> !m.readBy.contains(u.id)).count());
            }
            case "message/clear": {
                User u = me(tok);
                String id = q(f, "messageId");
                for (Message m : messages(u)) if (id.isEmpty() || m.id.equals(id)) m.readBy.add(u.id);
                return null;
            }
            // -- payment --
            case "pay/list": {
                JsonArray a = new JsonArray();
                for (PayItem i : s.payItems) if (String.valueOf(i.type).equals(q(f, "type"))) a.add(G.toJsonTree(i));
                return a;
            }
            case "order/desk": {
                me(tok);
                JsonArray a = new JsonArray();
                for (JsonElement e : s.counters) {
                    JsonObject c = e.getAsJsonObject();
                    a.add(o("type", c.get("type").getAsString(), "name", c.get("name").getAsString(), "icon", img(c.get("color").getAsString(), 64, 64),
                            "conf", o("miniAppId", "", "path", "")));
                }
                return shuffle(a.toString());
            }
            case "order/pay": {
                User u = me(tok);
                PayItem item = payItem(q(f, "id"));
                if (item == null) throw new Fail(404, "商品不存在");
                Order ord = new Order();
                ord.id = "O" + nid(); ord.userId = u.id; ord.itemId = item.id; ord.comicId = q(f, "comic_id"); ord.payType = n(f, "pay_type", 0);
                orders.put(ord.id, ord);
                JsonObject pay = ord.payType == 2
                        ? o("appid", "wx_reader", "partnerid", "reader", "prepayid", ord.id, "package", "Sign=WXPay",
                            "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(now() / 1000), "sign", Integer.toHexString(ord.id.hashCode()))
                        : ord.payType == 5 || ord.payType == 7
                        ? o("appid", "wx_reader", "miniuser", "gh_reader", "minipath", "pages/pay/index", "orderId", ord.id, "amount", item.price)
                        : o("payUrl", base + "pay/page?order=" + ord.id, "referer", "");
                return shuffle(pay.toString());
            }
            case "pay/orderStatus": {
                User u = me(tok);
                Order last = null;
                for (Order x : orders.values()) if (x.userId.equals(u.id)) last = x;
                if (last == null) throw new Fail(404, "没有订单");
                return o("orderStatus", last.status, "orderId", last.id);
            }
            // -- blind box, videos --
            case "blind_box/create": {
                User u = me(tok);
                JsonObject b = o("id", ++seq, "age", n(f, "age", 0), "wx_id", need(f, "wxid"), "city", q(f, "city"), "content", need(f, "content"),
                        "sex", n(f, "sex", 0), "created_at", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "userId", u.id);
                s.boxes.add(b);
                note = "已放入盲盒";
                return null;
            }
            case "blind_box/find": {
                User u = me(tok);
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : s.boxes) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("sex").getAsInt() == n(f, "sex", 0) && !(b.has("userId") && b.get("userId").getAsString().equals(u.id))) l.add(b);
                }
                if (l.isEmpty()) throw new Fail(400, "暂时没有盲盒");
                JsonObject b = l.get(random.nextInt(l.size())).deepCopy();
                b.remove("userId");
                return b;
            }
            case "welfare/video/list": {
                List<String> urls = new ArrayList<>();
                for (int i = 1; i <= s.videos; i++) urls.add(base + "video/" + i + ".mp4");
                return shuffle(G.toJson(page(urls, f)));
            }
            default: throw new Fail(404, "no such path: " + p);
        }
    }

    // ---- helpers ----

    static long now() { return System.currentTimeMillis(); }

    private static byte[] md5(byte[] data) {
        try { return java.security.MessageDigest.getInstance("MD5").digest(data); } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    static String q(Map<String, String> f, String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

    static String need(Map<String, String> f, String k) {
        String v = q(f, k);
        if (v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
        return v;
    }

    static int n(Map<String, String> f, String k, int def) { String v = q(f, k); return v.isEmpty() ? def : Integer.parseInt(v); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }

    private String nid() { return String.valueOf(++seq); }

    private User me(String tok) {
        Tok t = tok == null ? null : tokens.get(tok);
        if (t == null || t.refresh) throw new Fail(401, "请先登录");
        if (t.exp < now()) throw new Fail(401, "登录已过期");
        User u = users.get(t.uid);
        if (u == null) throw new Fail(402, "账号已注销");
        return u;
    }

    private User opt(String tok) { try { return me(tok); } catch (Fail e) { return null; } }

    private User find(Predicate<User> p) { return users.values().stream().filter(p).findFirst().orElse(null); }

    private User byMobile(String mobile) { return find(u -> mobile.equals(u.mobile)); }

    private User newUser(String name) {
        User u = new User();
        u.id = nid(); u.username = name; u.isNew = 1;
        users.put(u.id, u);
        return u;
    }

    private String issue(String uid, boolean refresh) {
        Tok t = new Tok();
        t.uid = uid; t.refresh = refresh; t.exp = now() + (refresh ? 30 * DAY : 2 * HOUR);
        String key = UUID.randomUUID().toString().replace("-", "");
        tokens.put(key, t);
        return key;
    }

    /** Signs u in; the device the caller's session is bound to now belongs to u. */
    private JsonObject login(User u, String callerTok) {
        User caller = opt(callerTok);
        if (caller != null) devices.replaceAll((ssid, uid) -> uid.equals(caller.id) ? u.id : uid);
        tokens.remove(u.access);
        tokens.remove(u.refresh);
        u.access = issue(u.id, false);
        u.refresh = issue(u.id, true);
        JsonObject info = userInfo(u);
        u.isNew = 0;
        note = "登录成功";
        return info;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw new Fail(400, "验证码错误");
        sms.remove(mobile);
    }

    private Object password(User u, String pw) {
        if (pw.length() < 6) throw new Fail(400, "密码至少6位");
        u.password = pw;
        note = "密码已设置";
        return null;
    }

    private boolean vip(User u) { return u.vipUntil > now(); }

    private int level(User u) { return vip(u) ? 2 : 1; }

    private String avatar(User u) { return u != null && !u.thumb.isEmpty() ? u.thumb : img(u == null ? "9AA3AD" : "5B8DB8", 120, 120); }

    /** UserInfo as the app reads it; the names its backing fields carry (_id ...) are sent too. */
    private JsonObject userInfo(User u) {
        String fmt = "yyyy-MM-dd HH:mm";
        boolean vip = vip(u);
        JsonObject j = o("status", u.isTourist == 1 ? 2 : 1, "isvip", vip ? 2 : 1, "sex", u.sex,
                "vipstime", vip ? new java.text.SimpleDateFormat(fmt).format(new Date(u.vipSince)) : "",
                "vipetime", vip ? new java.text.SimpleDateFormat(fmt).format(new Date(u.vipUntil)) : "",
                "id", u.id, "username", u.username, "mobile", u.mobile == null ? "" : u.mobile, "token", u.access == null ? "" : u.access,
                "thumb", avatar(u), "cover_img", img("2E3A59", 750, 300), "refresh_token", u.refresh == null ? "" : u.refresh,
                "access_token", u.access == null ? "" : u.access, "idnumber", u.id, "sign", u.sign,
                "score", u.score, "isTourist", u.isTourist, "auto_buy", u.autoBuy, "todaySign", LocalDate.now().toString().equals(u.signDay) ? 1 : 0,
                "taskRewardNotReceived", u.tasks.values().stream().filter(t -> t[1] == 1).count(),
                "watchAdUnlockChapterCount", u.unlocksToday, "ispassword", u.password == null ? 0 : 1,
                "type", u.isNew == 1 ? 2 : 3, "isNewUser", u.isNew);
        for (String k : UNDERSCORED) j.add("_" + k, j.get(k));
        return j;
    }

    private int score(int day) { return s.signScores.get(day % s.signScores.size()); }

    private JsonObject signIn(User u) {
        boolean today = LocalDate.now().toString().equals(u.signDay);
        int streak = today || LocalDate.now().minusDays(1).toString().equals(u.signDay) ? u.signDays : 0;
        int cur = today ? streak - 1 : streak;
        return o("days", streak, "todaySign", today ? 1 : 0, "currentScore", score(cur), "nextScore", String.valueOf(score(cur + 1)),
                "scoreList", s.signScores.stream().map(String::valueOf).collect(Collectors.toList()), "taskId", "");
    }

    private Task task(String id) {
        return s.tasks.stream().filter(t -> t.task_id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "任务不存在"));
    }

    private void progress(User u, String taskId) {
        Task t = s.tasks.stream().filter(x -> x.task_id.equals(taskId)).findFirst().orElse(null);
        if (t == null) return;
        int[] st = u.tasks.computeIfAbsent(taskId, k -> new int[2]);
        if (st[1] == 0 && ++st[0] >= t.max_num) st[1] = 1;
    }

    private List<Message> messages(User u) {
        return s.messages.stream().filter(m -> m.userId == null || m.userId.equals(u.id)).collect(Collectors.toList());
    }

    private Comic comic(String id) {
        Comic c = comics.get(id);
        if (c == null) throw new Fail(404, "漫画不存在");
        return c;
    }

    private int chapterIndex(Comic c, String chapterId) {
        for (int i = 0; i < c.chapters.size(); i++) if (c.chapters.get(i).id.equals(chapterId)) return i;
        throw new Fail(404, "章节不存在");
    }

    private Chapter chapter(String id) {
        for (Comic c : comics.values()) for (Chapter ch : c.chapters) if (ch.id.equals(id)) return ch;
        throw new Fail(404, "章节不存在");
    }

    private boolean readable(Comic c, Chapter ch, User u) {
        return ch.price == 0 || c.free == 1 || u != null && (vip(u) || u.bought.contains(ch.id));
    }

    private Comment commentById(String id) {
        return s.comments.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
    }

    private PayItem payItem(String id) { return s.payItems.stream().filter(i -> i.id.equals(id)).findFirst().orElse(null); }

    private String categoryName(Comic c) {
        for (JsonElement e : s.categories)
            if (e.getAsJsonObject().get("id").getAsInt() == c.category) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    private long followers(Comic c) { return users.values().stream().filter(u -> u.follows.contains(c.id)).count(); }

    private boolean isNew(Comic c) { return LocalDate.parse(c.date).isAfter(LocalDate.now().minusDays(14)); }

    private JsonObject comic(Comic c, User u) {
        return o("id", c.id, "title", c.title, "author", c.author, "describe", c.describe, "categories", List.of(categoryName(c)),
                "free", c.free, "heat", c.heat, "isEnd", c.isEnd, "isFollow", u != null && u.follows.contains(c.id) ? 1 : 0,
                "isNew", isNew(c) ? 1 : 0, "nowChapter", c.chapters.get(c.chapters.size() - 1).title, "view", String.valueOf(c.heat),
                "date", c.date, "hThumb", img(c.color, 640, 360), "vThumb", img(c.color, 300, 400), "collect", String.valueOf(followers(c)), "ad", 0);
    }

    private JsonObject banner(Comic c) {
        return o("bookId", c.id, "title", c.title, "name", c.title, "author", c.author, "desc", c.describe, "categories", List.of(categoryName(c)),
                "thumb", img(c.color, 300, 400), "icon", img(c.color, 640, 360), "dumpType", 1, "collect", String.valueOf(followers(c)),
                "is_new", isNew(c) ? 1 : 0, "chapterId", c.chapters.get(0).id);
    }

    private JsonArray banners(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(banner(comic(id)));
        return a;
    }

    private JsonObject comment(Comment c, User u) {
        User w = users.get(c.userId);
        Comic b = comics.get(c.bookId);
        String chapterTitle = "";
        for (Chapter ch : b.chapters) if (ch.id.equals(c.chapterId)) chapterTitle = ch.title;
        return o("id", c.id, "userName", w == null ? "已注销" : w.username, "userAvatar", avatar(w), "level", w == null ? 1 : level(w),
                "content", c.content, "commentTime", c.time, "chapterId", c.chapterId, "chapterTitle", chapterTitle,
                "likeCount", c.likes.size(), "count", c.replies.size(), "isLike", u != null && c.likes.contains(u.id) ? 1 : 0);
    }

    private JsonArray replies(Comment c, List<Reply> l, User u) {
        JsonArray a = new JsonArray();
        for (Reply r : l) {
            User from = users.get(r.fromId), to = users.get(r.toId);
            a.add(o("id", r.id, "commentId", c.id, "content", r.content, "fromId", r.fromId, "fromName", from == null ? "已注销" : from.username,
                    "toId", r.toId, "toName", to == null ? "" : to.username, "replyTime", r.time, "likeCount", r.likes.size(),
                    "isLike", u != null && r.likes.contains(u.id) ? 1 : 0));
        }
        return a;
    }

    private static void like(Set<String> likes, User u, Map<String, String> f) {
        if ("true".equals(q(f, "isLike")) || "1".equals(q(f, "isLike"))) likes.add(u.id); else likes.remove(u.id);
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = Math.max(1, n(f, "page", 1)), limit = n(f, "limit", 20);
        if (limit <= 0) limit = 20;
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private JsonObject pageOf(List<Comic> all, Map<String, String> f, String tok) {
        User u = opt(tok);
        JsonArray a = new JsonArray();
        for (Comic c : page(all, f)) a.add(comic(c, u));
        return o("list", a, "page", Math.max(1, n(f, "page", 1)), "total", all.size());
    }

    /** The inverse of StringDecoder.decodeShuffled: Base64, 66 filler characters spread in, Base64 again. */
    static String shuffle(String json) {
        Base64.Encoder b64 = Base64.getEncoder();
        String inner = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        int step = (inner.length() + 65) / 66;
        StringBuilder out = new StringBuilder();
        int k = 0;
        for (int i = 0; i < inner.length(); ) {
            if (k < 66 && out.length() == k * step) out.append((char) ('A' + k++ % 26));
            else out.append(inner.charAt(i++));
        }
        while (k < 66) out.append((char) ('A' + k++ % 26));
        return b64.encodeToString(out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String img(String rgb, int w, int h) { return base + "img/" + rgb + "-" + w + "x" + h + ".png"; }

    /** Page k of chapter i: the comic's colour, lighter page by page. */
    private String pageUrl(Comic c, int i, int k) {
        int rgb = Integer.parseInt(c.color, 16), mix = (k % 4) * 40 + (i % 2) * 15, out = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int ch = rgb >> shift & 0xFF;
            out |= (ch + (255 - ch) * mix / 255) << shift;
        }
        return img(String.format("%06X", out), 720, 1000);
    }

    /** A solid-colour PNG for "rrggbb-WxH.png", made on demand. */
    private byte[] png(String name) {
        if (!name.matches("[0-9A-Fa-f]{6}-\\d{1,4}x\\d{1,4}\\.png")) return null;
        return pngs.computeIfAbsent(name, k -> {
            String[] wh = k.substring(7, k.length() - 4).split("x");
            int w = Math.max(1, Math.min(2000, Integer.parseInt(wh[0]))), h = Math.max(1, Math.min(2000, Integer.parseInt(wh[1])));
            BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(k.substring(0, 6), 16);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try { ImageIO.write(im, "png", bytes); } catch (IOException e) { throw new UncheckedIOException(e); }
            return bytes.toByteArray();
        });
    }
}
