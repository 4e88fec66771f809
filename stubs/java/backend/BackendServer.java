/*
 * Stands in for the app's backend server (the HTTP API behind R.string.base_url), for the SMS gateway
 * behind BackCode (a code is printed and readable through smsCode) and, under /wx/, for WeChat's
 * sns/oauth2/access_token (R.string.wx_base_url). Plain JDK HttpServer + Gson, everything in memory.
 * Operator data (news, notices, goods, communities, households, the seed account...) comes from
 * seed.json beside this class; everything else is computed from the requests.
 *
 * Public API:
 *   start()            starts it in this process on 127.0.0.1:18765 (idempotent, daemon threads)
 *   reset()            drops everything the requests changed and reloads seed.json
 *   smsCode(phone)     the last code texted to that phone (null when none)
 *   main(args)         runs it standalone; optional first argument: the port
 * Read accessors for tests (copies; JSON numbers come back as Double):
 *   account(mobile)    the stored account: uid, open_id, mobile, password, profile fields, points,
 *                      alipay, user_card, family (bound household code), history (points entries:
 *                      status 1 delivery, 2 pickup, 51 withdrawal, 52 exchange), orders; null if none
 *   orders(uid)        that account's orders (finished true/false), newest first
 *   fixes()            repair reports {uid, content, img}; feedbacks(): complaints {uid, content}
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int PORT = 18765;
    private static final int PAGE_SIZE = 10;
    private static final String[] USER_KEYS = {"uid", "open_id", "avatar", "username", "sex", "birthday", "province",
            "area", "rdt_quarters", "unit_name", "address", "card_sorting", "points", "alipay", "user_card"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private static BackendServer instance;
    private static JsonObject db;                                   // seed + what the requests added
    private static final Map<String, String> sms = new HashMap<>(); // phone -> last code
    private static final Map<String, byte[]> files = new HashMap<>(); // served under /uploads/
    private static int serial;

    private BackendServer() {
    }

    // ---------------------------------------------------------------- public API

    public static BackendServer start() {
        return start(PORT);
    }

    private static synchronized BackendServer start(int port) {
        if (instance != null) return instance;
        if (db == null) reset();
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-worker");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread inherits daemon status from the thread that starts the server
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend cannot start on port " + port, e);
        }
        instance = new BackendServer();
        return instance;
    }

    public static synchronized void reset() {
        try (InputStream in = seedStream()) {
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        files.clear();
        for (Map.Entry<String, JsonElement> f : db.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        db.add("fixes", new JsonArray());
        db.add("feedbacks", new JsonArray());
        sms.clear();
        serial = 0;
    }

    public static synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public static synchronized Map<String, Object> account(String mobile) {
        JsonObject acc = find(db.getAsJsonArray("accounts"), "mobile", mobile);
        return acc == null ? null : GSON.<Map<String, Object>>fromJson(acc, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static synchronized List<Map<String, Object>> orders(String uid) {
        JsonObject acc = user(uid);
        return acc == null ? new ArrayList<>() : copyList(acc.getAsJsonArray("orders"));
    }

    public static synchronized List<Map<String, Object>> fixes() {
        return copyList(db.getAsJsonArray("fixes"));
    }

    public static synchronized List<Map<String, Object>> feedbacks() {
        return copyList(db.getAsJsonArray("feedbacks"));
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // "//uploads/x" parses with "uploads" as authority
            String path = ((uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getPath()).replaceAll("/+", "/");
            Map<String, String> p = new HashMap<>();
            Map<String, Upload> up = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/form-data") && b.find()) {
                parseMultipart(body, b.group(1), p, up);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (BackendServer.class) {
                    file = files.get(path.substring("/uploads/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
                return;
            }
            JsonObject answer;
            if (path.equals("/wx/sns/oauth2/access_token")) {
                answer = accessToken(p.get("code"));
            } else {
                synchronized (BackendServer.class) {
                    answer = call(path.substring(path.lastIndexOf('/') + 1), p, up);
                }
            }
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(answer == null ? fail("接口不存在", null) : answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail("服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** WeChat stand-in: the openid is derived from the code. */
    private static JsonObject accessToken(String code) {
        // This stub ignores appid, secret and grant_type and accepts any non-empty code, while
        // WeChat checks them and rejects a code that is used or expired. It also builds openid
        // from the code, whereas WeChat returns one stable openid for each user and app, whatever
        // the code.
        JsonObject o = new JsonObject();
        if (code == null || code.isEmpty()) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
        } else {
            // No refresh_token is returned here, unlike WeChat's access_token answer, which
            // includes one.
            o.addProperty("access_token", "ACCESS_" + code);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", "oWX_" + code);
            o.addProperty("scope", "snsapi_userinfo");
        }
        return o;
    }

    /** One endpoint; null when the name is unknown. Runs under the class lock. */
    private static JsonObject call(String name, Map<String, String> p, Map<String, Upload> up) {
        String mobile = v(p, "mobile");
        JsonObject acc = user(v(p, "uid"));
        switch (name) {
            // ----- account
            case "BackCode": {
                if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号", null);
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                sms.put(mobile, code);
                System.out.println("[backend] SMS to " + mobile + ": " + code);
                return ok("验证码已发送", "");
            }
            case "code_login": {
                if (!codeOk(mobile, v(p, "verify"))) return fail("验证码错误", null);
                JsonObject a = find(db.getAsJsonArray("accounts"), "mobile", mobile);
                return a == null ? fail("该手机号未注册", null) : ok("登录成功", profile(a));
            }
            case "login": {
                JsonObject a = find(db.getAsJsonArray("accounts"), "mobile", mobile);
                if (a == null || !s(a, "password").equals(v(p, "password"))) return fail("手机号或密码错误", null);
                return ok("登录成功", profile(a));
            }
            case "register": {
                if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号", "");
                if (find(db.getAsJsonArray("accounts"), "mobile", mobile) != null) return fail("该手机号已注册", "");
                if (!codeOk(mobile, v(p, "verify"))) return fail("验证码错误", "");
                if (v(p, "password").isEmpty()) return fail("请输入密码", "");
                if (!v(p, "password").equals(v(p, "repassword"))) return fail("两次输入的密码不一致", "");
                long uid = 10001;
                for (JsonElement e : db.getAsJsonArray("accounts")) uid = Math.max(uid, Long.parseLong(s(e.getAsJsonObject(), "uid")) + 1);
                JsonObject a = new JsonObject();
                a.addProperty("uid", String.valueOf(uid));
                a.addProperty("open_id", "oHT" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
                a.addProperty("mobile", mobile);
                a.addProperty("password", v(p, "password"));
                for (String k : new String[]{"username", "province", "area", "rdt_quarters", "unit_name", "unit_id", "address"}) {
                    a.addProperty(k, v(p, k));
                }
                a.addProperty("avatar", "");
                a.addProperty("sex", "");
                a.addProperty("birthday", "");
                a.addProperty("card_sorting", "2".equals(v(p, "card_sorting")) ? 2 : 0);
                a.addProperty("points", "0");
                a.addProperty("alipay", "");
                a.addProperty("user_card", "HT35" + String.format("%014d", uid));
                a.addProperty("family", "");
                a.add("history", new JsonArray());
                a.add("orders", new JsonArray());
                db.getAsJsonArray("accounts").add(a);
                return ok("注册成功", "");
            }
            case "find_password": {
                JsonObject a = find(db.getAsJsonArray("accounts"), "mobile", mobile);
                if (a == null) return fail("该手机号未注册", "");
                if (!codeOk(mobile, v(p, "verify"))) return fail("验证码错误", "");
                if (v(p, "password").isEmpty()) return fail("请输入新密码", "");
                if (!v(p, "password").equals(v(p, "repassword"))) return fail("两次输入的密码不一致", "");
                a.addProperty("password", v(p, "password"));
                return ok("密码修改成功", "");
            }
            case "personal_info":
                return acc == null ? fail("请先登录", null) : ok("获取成功", profile(acc));
            case "edit_info": {
                if (acc == null) return fail("请先登录", "");
                for (String k : new String[]{"username", "sex", "birthday", "province", "area", "rdt_quarters", "address", "unit_name"}) {
                    if (p.containsKey(k)) acc.addProperty(k, p.get(k));
                }
                if (up.containsKey("avatar")) acc.addProperty("avatar", save("avatar_" + s(acc, "uid"), up.get("avatar")));
                return ok("修改成功", "");
            }
            // ----- Alipay and withdrawals
            case "check_ali":
                return acc == null ? fail("请先登录", "") : ok("获取成功", s(acc, "alipay"));
            case "add_ali":
            case "change_ali":
                if (acc == null) return fail("请先登录", "");
                if (v(p, "account").isEmpty()) return fail("请输入支付宝账号", "");
                acc.addProperty("alipay", v(p, "account"));
                return ok(name.equals("add_ali") ? "设置成功" : "修改成功", "");
            case "cash":
                return withdraw(acc, p, "alipay", v(p, "account"), "提现申请已提交");
            case "WxRecode":
                return withdraw(acc, p, "wechat", v(p, "openid"), "提现成功，已转入微信零钱");
            // ----- points
            case "points":
            case "exchange_info": {
                if (acc == null) return fail("请先登录", null);
                boolean exchange = name.equals("exchange_info");
                List<JsonElement> list = filter(acc.getAsJsonArray("history"), e -> onDay(e, v(p, "time"))
                        && (!exchange || e.get("status").getAsInt() == 52));
                long add = 0, dec = 0;
                for (JsonElement e : list) {
                    int st = e.getAsJsonObject().get("status").getAsInt();
                    long n = Long.parseLong(s(e.getAsJsonObject(), "integral"));
                    if (st == 51 || st == 52) dec += n; else add += n;
                }
                JsonObject data = new JsonObject();
                data.addProperty("point_add", String.valueOf(add));
                data.addProperty("point_dec", String.valueOf(dec));
                data.add("data", page(list, v(p, "page")));
                return ok("获取成功", data);
            }
            case "deliver": {
                if (acc == null) return fail("请先登录", new JsonArray());
                JsonArray out = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("categories")) {
                    long grams = 0;
                    for (JsonElement e : filter(acc.getAsJsonArray("history"), e -> onDay(e, v(p, "time"))
                            && e.get("status").getAsInt() == 1 && s(e, "hs_name").equals(c.getAsString()))) {
                        grams += Long.parseLong(s(e.getAsJsonObject(), "weight"));
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("name", c.getAsString());
                    row.addProperty("count", grams == 0 ? "" : String.valueOf(grams));
                    out.add(row);
                }
                return ok("获取成功", out);
            }
            case "jfpm": {
                List<JsonElement> all = filter(db.getAsJsonArray("accounts"), e -> true);
                all.sort((x, y) -> Double.compare(num(s(y, "points")), num(s(x, "points"))));
                JsonArray out = new JsonArray();
                for (JsonElement e : all) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(e, "uid"));
                    row.addProperty("username", s(e, "username"));
                    row.addProperty("points", s(e, "points"));
                    out.add(row);
                }
                return ok("获取成功", out);
            }
            // ----- pickup orders
            case "power":
                if (acc == null) return fail("请先登录", "");
                return s(acc, "family").isEmpty() ? fail("请先绑定户号", "") : ok("可以预约", "");
            case "order": {
                if (acc == null) return fail("请先登录", "");
                if (s(acc, "family").isEmpty()) return fail("请先绑定户号", "");
                if (v(p, "appointment").isEmpty()) return fail("请选择预约时间", "");
                JsonObject o = new JsonObject();
                o.addProperty("id", "o" + (++serial));
                o.addProperty("title", "1".equals(v(p, "type")) ? "大件回收" : "2".equals(v(p, "type")) ? "小件回收" : "大小件回收");
                o.addProperty("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                o.addProperty("yuyue_time", v(p, "appointment"));
                o.addProperty("address", v(p, "province") + v(p, "city") + v(p, "area") + v(p, "address"));
                for (String k : new String[]{"name", "mobile", "remark", "type"}) o.addProperty(k, v(p, k));
                o.addProperty("finished", false);
                addFirst(acc.getAsJsonArray("orders"), o);
                return ok("预约成功，请等待工作人员上门", "");
            }
            case "order_info":
            case "order_info_f": {
                if (acc == null) return fail("请先登录", new JsonArray());
                boolean finished = name.equals("order_info_f");
                return ok("获取成功", page(filter(acc.getAsJsonArray("orders"),
                        e -> e.get("finished").getAsBoolean() == finished), v(p, "page")));
            }
            // ----- households
            case "village": {
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(db.getAsJsonArray("villages"), e -> (v(p, "province").isEmpty() || s(e, "province").equals(v(p, "province")))
                        && (v(p, "city").isEmpty() || s(e, "city").equals(v(p, "city")))
                        && (v(p, "area").isEmpty() || s(e, "area").equals(v(p, "area"))))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(e, "id"));
                    row.addProperty("company", s(e, "company"));
                    out.add(row);
                }
                return out.size() == 0 ? fail("该地区暂无小区", out) : ok("获取成功", out);
            }
            case "family_bind": {
                String village = v(p, "unit_id"), key = v(p, "keyword");
                JsonArray rows = page(filter(db.getAsJsonArray("households"), e -> (village.isEmpty() || s(e, "village_id").equals(village))
                        && (s(e, "village") + s(e, "address") + s(e, "username") + s(e, "mobile") + s(e, "unit_id")).contains(key)), v(p, "page"));
                return rows.size() == 0 && pageNo(v(p, "page")) == 1 ? fail("未找到相关住户", rows) : ok("获取成功", rows);
            }
            case "bind_action":
            case "bind_family": {
                if (acc == null) return fail("请先登录", "");
                String code = name.equals("bind_action") ? v(p, "id") : v(p, "code");
                if (find(db.getAsJsonArray("households"), "unit_id", code) == null) return fail("未找到该户号", "");
                acc.addProperty("family", code);
                return ok("绑定成功", "");
            }
            // ----- home and news
            case "banner":
                return ok("获取成功", db.get("banners"));
            case "news":
                return ok("获取成功", db.get("news"));
            case "news_info": {
                JsonObject n = find(db.getAsJsonArray("news"), "id", v(p, "id"));
                if (n == null) return fail("新闻不存在", null);
                n = n.deepCopy();
                n.addProperty("create_time", millis(s(n, "create_time")));
                return ok("获取成功", n);
            }
            case "fltt":
                return ok("获取成功", db.getAsJsonArray("hot").get(0));
            case "ttxq":
                return byId(db.getAsJsonArray("hot"), v(p, "id"), "文章不存在");
            case "sys_list":
                return ok("获取成功", page(filter(db.getAsJsonArray("sys_messages"), e -> true), v(p, "page")));
            case "sys_info":
                return byId(db.getAsJsonArray("sys_messages"), v(p, "id"), "消息不存在");
            case "company_notice":
                return ok("获取成功", page(filter(db.getAsJsonArray("notices"), e -> true), v(p, "page")));
            case "xqxw_yh":
                return ok("获取成功", page(filter(db.getAsJsonArray("community_news"), e -> true), v(p, "page")));
            case "belong": {
                String key = v(p, "keyword").trim();
                if (key.isEmpty()) return fail("请输入物品名称", null);
                JsonObject hit = find(db.getAsJsonArray("dictionary"), "name", key);
                for (JsonElement e : db.getAsJsonArray("dictionary")) {
                    if (hit == null && (key.contains(s(e, "name")) || s(e, "name").contains(key))) hit = e.getAsJsonObject();
                }
                return hit == null ? fail("暂未收录“" + key + "”，请换个关键词试试", null) : ok("查询成功", hit);
            }
            // ----- mall
            case "goods_list":
                return ok("获取成功", page(filter(db.getAsJsonArray("goods"), e -> true), v(p, "page")));
            case "goods_info": {
                JsonArray out = new JsonArray();
                JsonObject g = find(db.getAsJsonArray("goods"), "id", v(p, "id"));
                if (g == null) return fail("商品不存在", out);
                out.add(g);
                return ok("获取成功", out);
            }
            case "qrcode":
                return ok("获取成功", db.get("qrcode").getAsString());
            // ----- community life
            case "fix":
            case "feedback": {
                if (acc == null) return fail("请先登录", "");
                boolean fix = name.equals("fix");
                if (v(p, "content").trim().isEmpty()) return fail(fix ? "请填写报修内容" : "请填写投诉内容", "");
                JsonObject r = new JsonObject();
                r.addProperty("uid", s(acc, "uid"));
                r.addProperty("content", v(p, "content"));
                if (fix) r.addProperty("img", up.containsKey("img") ? save("fix_" + s(acc, "uid"), up.get("img")) : "");
                db.getAsJsonArray(fix ? "fixes" : "feedbacks").add(r);
                return ok(fix ? "报修已提交" : "提交成功，感谢您的反馈", "");
            }
            default:
                return null;
        }
    }

    /** Alipay (cash) and WeChat (WxRecode) withdrawals: take the points, record status 51. */
    private static JsonObject withdraw(JsonObject acc, Map<String, String> p, String channel, String to, String message) {
        if (acc == null) return fail("请先登录", "");
        if (to.isEmpty()) return fail("alipay".equals(channel) ? "请输入提现账号" : "微信授权失败", "");
        if (v(p, "name").trim().isEmpty()) return fail("请输入真实姓名", "");
        long pts;
        try {
            pts = Long.parseLong(v(p, "points").trim());
        } catch (NumberFormatException e) {
            return fail("请输入积分金额", "");
        }
        if (pts < 1000) return fail("提现积分不得少于1000", "");
        long balance = (long) num(s(acc, "points"));
        if (pts > balance) return fail("积分不足", "");
        acc.addProperty("points", String.valueOf(balance - pts));
        JsonObject e = new JsonObject();
        e.addProperty("status", 51);
        e.addProperty("hs_name", "");
        e.addProperty("integral", String.valueOf(pts));
        e.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        e.addProperty("channel", channel);
        e.addProperty("account", to);
        e.addProperty("name", v(p, "name"));
        addFirst(acc.getAsJsonArray("history"), e);
        return ok(message, "");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String message, Object data) {
        return answer("200", message, data);
    }

    private static JsonObject fail(String message, Object data) {
        return answer("201", message, data);
    }

    private static JsonObject answer(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject byId(JsonArray list, String id, String missing) {
        JsonObject o = find(list, "id", id);
        return o == null ? fail(missing, null) : ok("获取成功", o);
    }

    private static JsonObject user(String uid) {
        return uid.isEmpty() ? null : find(db.getAsJsonArray("accounts"), "uid", uid);
    }

    private static JsonObject profile(JsonObject acc) {
        JsonObject o = new JsonObject();
        for (String k : USER_KEYS) o.add(k, acc.get(k));
        return o;
    }

    private static boolean codeOk(String mobile, String code) {
        return !code.isEmpty() && code.equals(sms.get(mobile));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (s(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonElement> filter(JsonArray list, Predicate<JsonObject> keep) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** Lists are kept newest first. */
    private static void addFirst(JsonArray list, JsonElement e) {
        list.add(e);
        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
        list.set(0, e);
    }

    private static int pageNo(String page) {
        try {
            return Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Page n (from 1) of 10 rows. */
    private static JsonArray page(List<JsonElement> list, String page) {
        JsonArray out = new JsonArray();
        int from = (pageNo(page) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) out.add(list.get(i));
        return out;
    }

    /** Date filter: an empty day keeps everything, "yyyy-MM-dd" keeps the entries of that day. */
    private static boolean onDay(JsonObject e, String day) {
        return day.isEmpty() || s(e, "create_time").startsWith(day);
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Keeps an uploaded file and answers the path it is served under. */
    private static String save(String prefix, Upload u) {
        int dot = u.filename.lastIndexOf('.');
        String name = prefix + "_" + (++serial) + (dot < 0 ? ".jpg" : u.filename.substring(dot));
        files.put(name, u.data);
        return "/uploads/" + name;
    }

    private static List<Map<String, Object>> copyList(JsonArray list) {
        return GSON.fromJson(list, new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    private static InputStream seedStream() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        return in != null ? in : new FileInputStream("stubs/java/backend/seed.json");
    }

    // ---------------------------------------------------------------- request bodies

    private static final class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text parts go to p, parts with a filename to up. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, Upload> up) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String key = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (file.find()) {
                up.put(key, new Upload(file.group(1), data));
            } else {
                p.put(key, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
