package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 技师端后台的替身：一个只用 JDK 的 HTTP 服务器，数据全在内存里，进程结束即清空。
 * 接口：POST <api base><Controller/action>，表单参数，请求头 token；
 * 回答 {"status":1|0|-1|-100,"msg":"…","data":…}。
 * 同一端口上还有文件存储（PUT/GET /<bucket>/<key>，供 OSS SDK 使用）、
 * 安装包下载（GET /download/app.apk）和测试用的 /admin/* 路径。
 * 启动：java stubs/server/StubServer.java [port] [host]
 */
public class StubServer {

    static final String BUCKET = "huizedaojia";
    static final String OSS_PATH = "technician/";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final double DEMO_LAT = 30.274085, DEMO_LNG = 120.155070;
    static final int ARRIVE_RADIUS = 1000;          // 到达/开始服务时允许的距离（米）
    static final long CODE_TTL = 30 * 60;          // 验证码有效期（秒）
    static final String HOTLINE = "400-800-1234";
    static final String PLATFORM_NAME = "到家服务平台";
    static final String PNG_1PX = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    // ---- 种子数据 ----
    static final String[] CITIES = {"杭州市", "上海市", "北京市", "广州市", "深圳市", "南京市", "苏州市", "成都市"};
    static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行", "中国邮政储蓄银行", "浦发银行"};
    static final String[] CATEGORIES = {"中式推拿", "足疗足浴", "精油SPA", "刮痧拔罐", "艾灸理疗", "肩颈调理", "头部按摩"};
    /** service_id, category_id, 单价（分）, 时长（分钟） */
    static final int[][] SERVICES = {{101, 1, 19800, 60}, {102, 2, 12800, 60}, {103, 3, 16800, 60},
            {104, 6, 9800, 30}, {105, 5, 13800, 45}, {106, 7, 8800, 30}};
    static final String[] SERVICE_NAMES = {"中式全身推拿", "足底反射按摩", "精油开背", "肩颈放松调理", "艾灸暖身调理", "头部舒压按摩"};
    static final String[] LEVELS = {"青铜", "白银", "黄金", "铂金", "钻石"};
    /** 在线时长(h), 累计接单金额(元), 升级/加钟率(%), 普通订单分账(%), 加钟订单分账(%), 权益保留天数 */
    static final int[][] GRADES = {{0, 0, 0, 50, 55, 3}, {40, 2000, 5, 55, 60, 3}, {80, 5000, 10, 60, 65, 3},
            {120, 10000, 15, 65, 70, 3}, {160, 20000, 20, 70, 75, 3}};

    // ---- 内存中的数据 ----
    static class Sms {
        String mobile, code; long time; boolean used;
    }

    static class Tech {
        int id; long uid; String mobile, invite, token = "";
        String name = "", contactMobile = "", desc = "", idCard = "", rejectReason = "";
        int sex = 1, workYear, cityId, id1, id2, id3, workAttach, videoId, status;      // 新技师的性别同报名表的默认：男（1）
        int isWork = 1, isSync = 1, levelProfitsharing = 1;
        List<Integer> licenseIds = new ArrayList<>(), selfIds = new ArrayList<>();
        String lng = "", lat = "", address = ""; long locationTime; int locationManual;
        long createTime, updateTime, auditTime, workSince, onlineSeconds, onlineMonth;
        int timeUnit = 30; String startTime = "09:00", endTime = "22:00";
        TreeSet<Integer> categories = new TreeSet<>(Arrays.asList(1, 2));
        String bankHolder; int bankId; String bankNumber;
        List<Fin> finance = new ArrayList<>();
        List<Map<String, Object>> sos = new ArrayList<>();
    }

    static class Line {
        int id, serviceId, num, price, minutes; String name;
    }

    static class Order {
        int id, techId, uid, status, hasRefund, orderType, servicePrice, carPrice, timeLong;
        String sn, name, address, addressInfo, userMobile, rejectedRemark = "", cancelRemark = "";
        double lat, lng, distance;
        long startTime, endTime, addTime, payTime, receivingTime, seroutTime, arriveTime, startServiceTime,
                endServiceTime, rejectedTime, cancelTime;
        int arriveImg, endServiceImg;
        String arriveLng = "", arriveLat = "", arriveAddress = "", startLng = "", startLat = "", startAddress = "",
                endLng = "", endLat = "", endAddress = "";
        List<Line> lines = new ArrayList<>();
        List<Map<String, Object>> audios = new ArrayList<>();
    }

    static class Attach {
        int id, width, height, coverId; long size, time; String type, key, filename, description = ""; boolean video;
    }

    static class Fin {
        int id, orderId, type = 1, amount; long time; boolean settled; String kind, orderSn;
    }

    /** 业务拒绝：status 0（或给定的 status）加中文提示 */
    static class Fail extends RuntimeException {
        final int status;
        Fail(String msg) { this(0, msg); }
        Fail(int status, String msg) { super(msg, null, false, false); this.status = status; }
    }

    /** 一次请求：参数、发起者、用于拼 URL 的地址 */
    static class Req {
        Map<String, String> p = new HashMap<>(); String base, host; Tech t;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        Double d(String k) {
            try { double v = Double.parseDouble(s(k)); return Double.isFinite(v) ? v : null; } catch (NumberFormatException e) { return null; }
        }
    }

    final HttpServer http;
    final ExecutorService pool;
    final SecureRandom rnd = new SecureRandom();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Long> fileTimes = new ConcurrentHashMap<>();
    final List<Sms> sms = new ArrayList<>();
    final Map<String, Tech> techs = new LinkedHashMap<>();
    final Map<String, Tech> tokens = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Attach> attaches = new HashMap<>();
    int nextTech = 1, nextOrder = 1, nextAttach = 1, nextFin = 1, nextLine = 1;
    boolean hasNewVersion, forcedUpdate;
    int newVersionCode = 5;
    /** 测试用：这些接口的下一次调用回答失败（/admin/fail?path=） */
    final TreeSet<String> failNext = new TreeSet<>();
    final byte[] apk = makeApk();

    StubServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread th = new Thread(r, "stub-server"); th.setDaemon(true); return th; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        byte[] png = Base64.getDecoder().decode(PNG_1PX);
        files.put("music/remind.wav", makeWav());
        files.put("img/default.png", png);
        for (int i = 1; i <= LEVELS.length; i++) files.put("img/level" + i + ".png", png);
        for (int[] s : SERVICES) files.put("img/service" + s[0] + ".png", png);
        http.start();
    }

    /** 在 127.0.0.1 的给定端口上启动（0 = 任一空闲端口） */
    public static StubServer start(int port) {
        return start("127.0.0.1", port);
    }

    public static StubServer start(String host, int port) {
        try { return new StubServer(host, port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String apiBase() { return "http://127.0.0.1:" + port() + "/technician/v1."; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** 已发出的验证码，最新的在前：{mobile（加密发送时为 null）, code} */
    public synchronized List<String[]> smsCodes() {
        List<String[]> out = new ArrayList<>();
        for (int i = sms.size() - 1; i >= 0; i--) out.add(new String[]{sms.get(i).mobile, sms.get(i).code});
        return out;
    }

    /** 给该手机号（null = 加密发送、无手机号）发出的最新验证码，没有则 null */
    public synchronized String lastCode(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) if (java.util.Objects.equals(sms.get(i).mobile, mobile)) return sms.get(i).code;
        return null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(args.length > 1 ? args[1] : "127.0.0.1", port);
        System.out.println("StubServer 已启动，API base: http://127.0.0.1:" + s.port() + "/technician/v1.");
        System.out.println("文件存储: http://127.0.0.1:" + s.port() + "/" + BUCKET + "/<key>，管理: /admin/sms /admin/state?mobile=…");
    }

    // ================= HTTP =================

    void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("PUT")) {
                putFile(ex, path);
            } else if (path.startsWith("/admin/")) {
                Req r = request(ex);
                Map<String, Object> answer;
                synchronized (this) {
                    try { answer = admin(path.substring(7), r); } catch (Fail f) { answer = env(f.status, f.getMessage(), null); }
                }
                sendJson(ex, answer);
            } else if (path.contains("v1.") || method.equals("POST")) {
                Req r = request(ex);
                String route = path.contains("v1.") ? path.substring(path.lastIndexOf("v1.") + 3) : path.substring(1);
                Map<String, Object> answer;
                synchronized (this) {
                    try { answer = api(route, r, ex.getRequestHeaders().getFirst("token")); } catch (Fail f) { answer = env(f.status, f.getMessage(), null); }
                }
                sendJson(ex, answer);
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk, method.equals("HEAD"));
            } else {
                getFile(ex, path, method.equals("HEAD"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try { sendJson(ex, env(0, "服务器错误", null)); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
        r.base = "http://" + r.host;
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
        return r;
    }

    static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                out.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    void sendJson(HttpExchange ex, Map<String, Object> answer) throws IOException {
        StringBuilder sb = new StringBuilder();
        json(sb, answer);
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8), false);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** OSS SDK 的 PutObject：路径式 /<bucket>/<key>；没有 bucket 前缀时整条路径就是 key */
    void putFile(HttpExchange ex, String path) throws Exception {
        // Any PUT is stored without checking its signature or security-token headers, whereas OSS
        // verifies the signature of an authenticated PutObject before accepting it.
        String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if (key.isEmpty()) {
            send(ex, 400, "text/plain", "no key".getBytes(StandardCharsets.UTF_8), false);
            return;
        }
        files.put(key, body);
        fileTimes.put(key, System.currentTimeMillis());
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(rnd.nextLong()));
        ex.sendResponseHeaders(200, -1);
    }

    void getFile(HttpExchange ex, String path, boolean head) throws IOException {
        String key = path.startsWith("/" + BUCKET + "/") ? path.substring(BUCKET.length() + 2) : path.substring(1);
        byte[] body = files.get(key);
        if (body == null) {
            // A missing key gets a plain-text "Not Found" body here, unlike OSS, which answers a
            // GetObject for an absent key with a 404 whose XML error body carries the code
            // NoSuchKey.
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        send(ex, 200, mime(key), body, head);
    }

    static String mime(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    // ================= 接口 =================

    Map<String, Object> api(String route, Req r, String token) {
        if (failNext.remove(route)) throw new Fail("服务器繁忙，请稍后再试");
        switch (route) {
            case "CommonOauth/sendCode": return sendCode(r);
            case "CommonOauth/login": return login(r);
            case "CommonSetting/upgrade": return ok("成功", version(r));
            case "ServiceCity/getList": return ok("成功", cities());
            default:
        }
        r.t = token == null ? null : tokens.get(token.trim());
        if (r.t == null) return env(-100, "登录已过期", null);
        Tech t = r.t;
        switch (route) {
            case "Mine/home": return ok("成功", home(t, r));
            case "Mine/getMineDetail": return ok("成功", mineDetail(t, r));
            case "Technician/isWork": {
                int w = flag(r, "is_work");
                setWork(t, w);
                return ok(w == 1 ? "已切换为服务中" : "已切换为休息中", obj("is_work", w));
            }
            case "Technician/isSyncLocation": {
                t.isSync = flag(r, "is_sync_location");
                return ok(t.isSync == 1 ? "已开启实时定位" : "已关闭实时定位", obj("is_sync_location", t.isSync));
            }
            case "Technician/editlocation": return editLocation(t, r);
            case "Technician/callTechnician": return callTechnician(t, r);
            case "Technician/technicianUpdateDetail": return ok("成功", jishi(t, r));
            case "Technician/editTechnician": return editTechnician(t, r);
            case "Technician/serviceCategory": return ok("成功", serviceCategory(t));
            case "Technician/editTechnicianConfig": return editConfig(t, r);
            case "TechnicianLevel/detail": return ok("成功", levelDetail(t, r));
            case "Order/getOrderList": return orderList(t, r);
            case "Order/getOrder": return ok("成功", orderJson(own(t, r), r));
            case "Order/getOrderDistances": return distances(t, r);
            case "Order/processOrder": return processOrder(t, r);
            case "Order/refusePrompt": {
                own(t, r);
                int n = refuseNum(t);
                return ok("成功", obj("refuse_num", n, "refuse_prompt", n > 0
                        ? "本月您已拒单" + n + "次，拒单过多将影响您的等级和分账权益，确定要拒绝接单吗？" : "确定要拒绝接单吗？"));
            }
            case "Order/lastOrderCountdown": return ok("成功", countdown(t, r));
            case "Order/upOrderAudio": return upOrderAudio(t, r);
            case "Settlement/financeList": return financeList(t, r);
            case "Settlement/bank": return bank(t, r);
            case "CommonOss/config": return ossConfig(r);
            case "CommonOss/callbackImage": return callbackImage(r);
            case "CommonOss/callbackVideo": return callbackVideo(r);
            default: throw new Fail("接口不存在");
        }
    }

    static Map<String, Object> env(int status, String msg, Object data) {
        return obj("status", status, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(String msg, Object data) { return env(1, msg, data); }

    static int flag(Req r, String k) {
        String v = r.s(k);
        if (!v.equals("0") && !v.equals("1")) throw new Fail("参数错误");
        return Integer.parseInt(v);
    }

    // ---- 账号 ----

    Map<String, Object> sendCode(Req r) {
        String mobile = r.s("mobile");
        if (mobile.isEmpty()) {
            if (r.s("parameter_key").isEmpty() || r.s("parameter_data").isEmpty()) throw new Fail("请输入手机号");
            mobile = null;      // 登录页加密发送：没有私钥，读不出手机号
        } else if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        Sms s = new Sms();
        s.mobile = mobile;
        s.code = String.format("%06d", rnd.nextInt(1000000));
        s.time = now();
        sms.add(s);
        System.out.println("[SMS] mobile=" + (mobile == null ? "(encrypted)" : mobile) + " code=" + s.code);
        System.out.flush();
        return ok("发送成功", null);
    }

    /** 找一个可用的验证码：先找发给该手机号的，再（允许时）找最新一条没有手机号的 */
    Sms findCode(String mobile, String code, boolean allowAnonymous) {
        if (code.isEmpty()) return null;
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            if (!s.used && mobile.equals(s.mobile) && s.code.equals(code) && now() - s.time <= CODE_TTL) return s;
        }
        if (allowAnonymous) {
            for (int i = sms.size() - 1; i >= 0; i--) {
                Sms s = sms.get(i);
                if (!s.used && s.mobile == null && now() - s.time <= CODE_TTL) return s.code.equals(code) ? s : null;
            }
        }
        return null;
    }

    Map<String, Object> login(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Sms s = findCode(mobile, r.s("code"), true);
        if (s == null) throw new Fail("验证码错误");
        s.used = true;
        Tech t = techs.get(mobile);
        if (t == null) t = newTech(mobile);
        String token = hex(16), secret = hex(16);
        tokens.put(token, t);
        t.token = token;
        return ok("登录成功", obj("oauth_token", token, "oauth_token_secret", secret, "uid", t.uid, "mobile", t.mobile,
                "invite_code", t.invite, "nickname", nick(t), "avatar", url(t.workAttach, r)));
    }

    Tech newTech(String mobile) {
        Tech t = new Tech();
        t.id = nextTech++;
        t.uid = 100000 + t.id;
        t.mobile = mobile;
        t.invite = String.format("HZ%04d", t.id);
        t.createTime = t.updateTime = t.workSince = now();
        techs.put(mobile, t);
        seedOrders(t);
        return t;
    }

    String nick(Tech t) { return t.name.isEmpty() ? "技师" + t.mobile.substring(t.mobile.length() - 4) : t.name; }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- 首页 / 我的 ----

    /** 本月统计：在线秒数、已完成订单服务费（分）、已完成单数、加钟单数 */
    long[] monthStats(Tech t) {
        long ms = monthStart(), amount = 0, done = 0, up = 0;
        for (Order o : orders.values()) {
            if (o.techId != t.id || o.status != 70 || o.endServiceTime < ms) continue;
            amount += o.servicePrice;
            done++;
            if (o.orderType == 1) up++;
        }
        return new long[]{online(t), amount, done, up};
    }

    long online(Tech t) {
        long ms = monthStart();
        if (t.onlineMonth != ms) { t.onlineMonth = ms; t.onlineSeconds = 0; }
        return t.onlineSeconds + (t.isWork == 1 ? Math.max(0, now() - Math.max(t.workSince, ms)) : 0);
    }

    void setWork(Tech t, int w) {
        if (t.isWork == 1 && w == 0) t.onlineSeconds = online(t);
        if (t.isWork != 1 && w == 1) { online(t); t.workSince = now(); }
        t.isWork = w;
    }

    static int ratio(long[] st) { return st[2] == 0 ? 0 : (int) Math.round(st[3] * 100.0 / st[2]); }

    static boolean[] meets(long[] st, int grade) {
        int[] g = GRADES[grade];
        return new boolean[]{st[0] >= g[0] * 3600L, st[1] >= g[1] * 100L, ratio(st) >= g[2]};
    }

    /** 当前等级：各项都达到门槛的最高一级 */
    int gradeOf(long[] st) {
        int best = 0;
        for (int i = 0; i < GRADES.length; i++) {
            boolean[] m = meets(st, i);
            if (m[0] && m[1] && m[2]) best = i;
        }
        return best;
    }

    /** 距下一级的完成情况（已是最高级则全为 1） */
    Map<String, Object> levelComplete(long[] st) {
        int g = gradeOf(st);
        boolean[] m = g + 1 < GRADES.length ? meets(st, g + 1) : new boolean[]{true, true, true};
        return obj("online_time", m[0] ? 1 : 0, "cumulative_order_amount", m[1] ? 1 : 0, "uporder_ratio", m[2] ? 1 : 0);
    }

    Map<String, Object> grade(int i, Req r) {
        int[] g = GRADES[i];
        return obj("platform_level_id", i + 1, "level_name", LEVELS[i], "level_icon_on", r.base + "/" + BUCKET + "/img/level" + (i + 1) + ".png",
                "online_time", "" + g[0], "online_time_format", "" + g[0], "cumulative_order_amount", "" + g[1] * 100L,
                "cumulative_order_amount_format", "" + g[1], "uporder_ratio", "" + g[2], "default_sharing_ratio", "" + g[3],
                "uporder_sharing_ratio", "" + g[4], "benefit_retention_day", "" + g[5]);
    }

    static List<Object> timeInterval() {
        LocalDate d = LocalDate.now(ZONE).withDayOfMonth(1);
        return list(DAY.format(d), DAY.format(d.plusMonths(1).minusDays(1)));
    }

    static String hours(long seconds) { return String.format(Locale.ROOT, "%.1f", seconds / 3600.0); }

    Map<String, Object> home(Tech t, Req r) {
        long[] st = monthStats(t);
        Map<String, Object> month = obj("online_time", "" + st[0] / 60, "online_time_format", hours(st[0]),
                "cumulative_order_amount", "" + st[1], "cumulative_order_amount_format", yuan(st[1]),
                "uporder_ratio", "" + ratio(st), "level_info", grade(gradeOf(st), r), "level_complete", levelComplete(st),
                "time_interval", timeInterval());
        long weekFrom = LocalDate.now(ZONE).minusDays(6).atStartOfDay(ZONE).toEpochSecond(), weekAmount = 0, weekCount = 0;
        for (Order o : orders.values()) {
            if (o.techId == t.id && o.status == 70 && o.endServiceTime >= weekFrom) { weekCount++; weekAmount += o.servicePrice; }
        }
        List<Object> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) days.add(DateTimeFormatter.ofPattern("MM-dd").format(LocalDate.now(ZONE).minusDays(i)));
        Map<String, Object> week = obj("order_count", weekCount, "sum_service_price_foramt", yuan(weekAmount),
                "proportion", st[2] == 0 ? "0" : "" + Math.round(weekCount * 100.0 / st[2]), "time_arr", days);
        Map<String, Object> data = obj("longitude", t.lng, "latitude", t.lat, "address", t.address, "is_work", t.isWork,
                "is_sync_location", t.isSync, "technician_id", t.id, "location_time_format", fmt(t.locationTime),
                "work_attach_id_format", url(t.workAttach, r));
        return obj("platform_name", PLATFORM_NAME, "sync_location_interval", 900, "month_statistics", month,
                "weekStatistics", week, "technician_data", data);
    }

    static String statusText(int s) {
        switch (s) {
            case 1: return "已授权";
            case 10: return "审核中";
            case -1: return "已驳回";
            default: return "未提交";
        }
    }

    Map<String, Object> mineDetail(Tech t, Req r) {
        long[] fin = new long[4];      // 服务费未结算、服务费已结算、车费未结算、车费已结算
        for (Fin f : t.finance) fin[(f.kind.equals("车费") ? 2 : 0) + (f.settled ? 1 : 0)] += f.amount;
        int minutes = 0;
        for (Order o : orders.values()) if (o.techId == t.id && o.status == 70) minutes += o.timeLong;
        return obj("name", nick(t), "service_minute", minutes, "status", t.status, "status_format", statusText(t.status),
                "reject_reason", t.rejectReason, "service_finance_format", yuan(fin[0]), "service_finance_settled_format", yuan(fin[1]),
                "car_finance_format", yuan(fin[2]), "car_finance_settled_format", yuan(fin[3]),
                "is_settlement_bank_format", t.bankNumber != null ? "已填写" : "未填写",
                "work_attach_id_format", url(t.workAttach, r), "level", obj("level_info", grade(gradeOf(monthStats(t)), r)));
    }

    // ---- 技师资料 ----

    Map<String, Object> editLocation(Tech t, Req r) {
        Double lng = r.d("longitude"), lat = r.d("latitude");
        if (lng == null || lat == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Fail("位置信息有误，请重新定位");
        boolean manual = r.s("is_edit").equals("1");
        // 实时位置更新关闭时，自动上报不改动位置；手动设置服务位置会关闭实时位置更新，不被下一次自动上报覆盖
        if (!manual && t.isSync == 0) return ok("实时位置更新已关闭", null);
        t.lng = r.s("longitude");
        t.lat = r.s("latitude");
        t.address = r.s("address");
        t.locationTime = now();
        t.locationManual = manual ? 1 : 0;
        if (manual) t.isSync = 0;
        return ok("位置设置成功", null);
    }

    Map<String, Object> callTechnician(Tech t, Req r) {
        Map<String, Object> call = obj("longitude", r.s("longitude"), "latitude", r.s("latitude"), "time", now(), "time_format", fmt(now()));
        t.sos.add(call);
        System.out.println("[SOS] 技师 " + t.mobile + " 求救，位置 " + r.s("longitude") + "," + r.s("latitude"));
        return ok("求救信息已发送，平台将尽快与您联系", null);
    }

    Attach att(int id) { return attaches.get(id); }

    String url(int attachId, Req r) {
        Attach a = attaches.get(attachId);
        return a == null ? "" : r.base + "/" + BUCKET + "/" + a.key;
    }

    List<Object> attachList(List<Integer> ids, Req r) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) out.add(obj("attach_id", id, "url", url(id, r)));
        return out;
    }

    static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    Map<String, Object> jishi(Tech t, Req r) {
        Attach v = att(t.videoId);
        Object video = v == null ? null : obj("cover_url", url(v.coverId, r), "video_url", url(v.id, r));
        int done = 0;
        for (Order o : orders.values()) if (o.techId == t.id && o.status == 70) done++;
        return obj("technician_id", t.id, "uid", t.uid, "name", t.name, "sex", t.sex, "sex_format", t.sex == 1 ? "男" : t.sex == 2 ? "女" : "",
                "mobile", t.contactMobile.isEmpty() ? t.mobile : t.contactMobile, "work_year", t.workYear, "city_id", t.cityId,
                "city_name", t.cityId > 0 ? CITIES[t.cityId - 1] : "", "address", t.address, "longitude", t.lng, "latitude", t.lat,
                "desc", t.desc, "id_card", t.idCard, "id_card1_attach_id", t.id1, "id_card2_attach_id", t.id2, "id_card3_attach_id", t.id3,
                "id_card1_attach_format", url(t.id1, r), "id_card2_attach_format", url(t.id2, r), "id_card3_attach_format", url(t.id3, r),
                "work_attach_id", t.workAttach, "work_attach_format", url(t.workAttach, r), "work_attach_id_format", url(t.workAttach, r),
                "license_attach_ids", join(t.licenseIds), "license_attach_format", attachList(t.licenseIds, r),
                "self_attach_ids", join(t.selfIds), "self_attach_format", attachList(t.selfIds, r),
                "video_id", v == null ? 0 : t.videoId, "video_format", video, "virtual_order_num", 0, "score", "5.0", "comment_num", 0,
                "order_num", done, "collect_num", 0, "appointment_time_unit", t.timeUnit, "start_time", t.startTime, "end_time", t.endTime,
                "profit_sharing_ratio", "" + GRADES[gradeOf(monthStats(t))][3], "status", t.status, "is_update", t.status == 1 ? 1 : 0,
                "add_type", 1, "is_work", t.isWork, "is_del", 0, "reject_reason", t.rejectReason, "audit_time", (int) t.auditTime,
                "create_time", (int) t.createTime, "update_time", (int) t.updateTime);
    }

    /** "12,34" → 已登记的附件 id 列表；未知的 id 拒绝 */
    List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (part.trim().isEmpty()) continue;
            int id;
            try { id = Integer.parseInt(part.trim()); } catch (NumberFormatException e) { throw new Fail("图片不存在，请重新上传"); }
            if (att(id) == null) throw new Fail("图片不存在，请重新上传");
            out.add(id);
        }
        return out;
    }

    int image(Req r, String k, String msg) {
        int id = r.i(k, 0);
        if (att(id) == null) throw new Fail(msg);
        return id;
    }

    Map<String, Object> editTechnician(Tech t, Req r) {
        if (t.status == 10) throw new Fail("审核中不可编辑资料");
        String name = r.s("name"), mobile = r.s("mobile"), code = r.s("code");
        if (name.isEmpty()) throw new Fail("请输入姓名");
        int sex = r.i("sex", 0);
        if (sex != 1 && sex != 2) throw new Fail("请选择性别");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (code.isEmpty()) throw new Fail("请输入验证码");
        Sms s = findCode(mobile, code, false);
        if (s == null) throw new Fail("验证码错误");
        int year = r.i("work_year", -1);
        if (year < 0 || year > 60) throw new Fail("请输入正确的从业年份");
        int city = r.i("city_id", 0);
        if (city < 1 || city > CITIES.length) throw new Fail("请选择意向城市");
        if (r.s("desc").isEmpty()) throw new Fail("请输入简介");
        String idCard = r.s("id_card");
        if (idCard.isEmpty()) throw new Fail("请输入身份证号码");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail("身份证号码格式不正确");
        int id1 = image(r, "id_card1_attach_id", "请上传身份证正面照");
        int id2 = image(r, "id_card2_attach_id", "请上传身份证反面照");
        int id3 = image(r, "id_card3_attach_id", "请上传手持身份证照");
        int work = image(r, "work_attach_id", "请上传工作照");
        List<Integer> license = ids(r.s("license_attach_ids")), self = ids(r.s("self_attach_ids"));
        if (license.isEmpty()) throw new Fail("请上传资格证书");
        if (license.size() > 15) throw new Fail("资格证书最多上传15张");
        if (self.isEmpty()) throw new Fail("请上传生活照");
        if (self.size() > 9) throw new Fail("生活照最多上传9张");
        int video = 0;
        if (!r.s("video_id").isEmpty()) {
            video = r.i("video_id", -1);
            Attach v = att(video);
            if (v == null || !v.video) throw new Fail("视频不存在，请重新上传");
        }
        s.used = true;
        t.name = name; t.sex = sex; t.contactMobile = mobile; t.workYear = year; t.cityId = city; t.desc = r.s("desc");
        t.idCard = idCard; t.id1 = id1; t.id2 = id2; t.id3 = id3; t.workAttach = work; t.licenseIds = license; t.selfIds = self;
        t.videoId = video; t.status = 10; t.rejectReason = ""; t.updateTime = now();
        return ok("提交成功，请等待审核", null);
    }

    Map<String, Object> serviceCategory(Tech t) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) list.add(obj("category_id", i + 1, "title", CATEGORIES[i], "is_have", t.categories.contains(i + 1) ? 1 : 0));
        return obj("list", list, "appointment_time_unit", t.timeUnit, "start_time", t.startTime, "end_time", t.endTime);
    }

    Map<String, Object> editConfig(Tech t, Req r) {
        int unit = r.i("appointment_time_unit", 0);
        if (unit <= 0 || unit > 1440) throw new Fail("请输入正确的预约时间单位");
        String start = r.s("start_time"), end = r.s("end_time"), hhmm = "([01]\\d|2[0-3]):[0-5]\\d";
        if (!start.matches(hhmm) || !end.matches(hhmm)) throw new Fail("请选择工作时间");
        TreeSet<Integer> cats = new TreeSet<>();
        for (String part : r.s("category_ids").split(",")) {
            if (part.trim().isEmpty()) continue;
            int id;
            try { id = Integer.parseInt(part.trim()); } catch (NumberFormatException e) { id = 0; }
            if (id < 1 || id > CATEGORIES.length) throw new Fail("服务类目不存在");
            cats.add(id);
        }
        t.timeUnit = unit; t.startTime = start; t.endTime = end; t.categories = cats; t.updateTime = now();
        return ok("保存成功", null);
    }

    Map<String, Object> levelDetail(Tech t, Req r) {
        long[] st = monthStats(t);
        int g = gradeOf(st);
        List<Object> grades = new ArrayList<>();
        for (int i = 0; i < GRADES.length; i++) grades.add(grade(i, r));
        Map<String, Object> tech = obj("technician_id", t.id, "name", nick(t), "work_attach_id", t.workAttach,
                "work_attach_id_format", url(t.workAttach, r), "is_level_profitsharing", t.levelProfitsharing,
                "is_level_profitsharing_format", t.levelProfitsharing == 1 ? "已开启等级分账，订单将按当前等级比例分账"
                        : "您暂未开通等级分账，订单将按平台默认比例分账，如有疑问请联系客服");
        return obj("id", t.id, "platform_id", 1, "agent_id", 0, "technician_id", t.id,
                "level_month", Integer.parseInt(DateTimeFormatter.ofPattern("yyyyMM").format(LocalDate.now(ZONE))),
                "online_time", (int) (st[0] / 60), "refuse_num", refuseNum(t), "cumulative_order_amount", (int) st[1],
                "uporder_ratio", "" + ratio(st), "platform_level_id", g + 1, "agent_level_id", 0, "update_time", (int) now(),
                "online_time_format", hours(st[0]), "cumulative_order_amount_format", yuan(st[1]), "technician", tech,
                "level_info", grade(g, r), "level_complete", levelComplete(st), "time_interval", timeInterval(), "level_grade", grades);
    }

    static List<Object> cities() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < CITIES.length; i++) out.add(obj("id", i + 1, "title", CITIES[i]));
        return out;
    }

    // ---- 订单 ----

    void seedOrders(Tech t) {
        long hour = now() / 3600 * 3600;
        addOrder(t, 30.275085, 120.155070, "张女士", "浙江省杭州市拱墅区武林广场1号", "杭州大厦A座1201室", "17000001234",
                new int[][]{{101, 1}}, 20, hour + 2 * 3600, 3.6, 0);
        addOrder(t, 30.272885, 120.157070, "李先生", "浙江省杭州市下城区体育场路218号", "2单元502室", "17000005678",
                new int[][]{{102, 1}, {104, 1}}, 20, hour + 3 * 3600, 5.2, 0);
        addOrder(t, 30.276085, 120.152070, "王女士", "浙江省杭州市西湖区延安路385号", "锦绣大厦8楼", null,
                new int[][]{{103, 1}}, 20, hour + 4 * 3600, 2.8, 0);
        addOrder(t, 30.273085, 120.156070, "陈女士", "浙江省杭州市拱墅区环城北路208号", "坤和中心15楼", "17000009012",
                new int[][]{{105, 1}}, 30, hour + 3600, 4.1, 1);
    }

    Order addOrder(Tech t, double lat, double lng, String name, String address, String info, String userMobile,
                   int[][] services, int status, long startTime, double distance, int orderType) {
        Order o = new Order();
        o.id = nextOrder++;
        o.techId = t.id;
        o.uid = 200000 + o.id;
        o.sn = "HZ" + DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now(ZONE)) + String.format("%06d", o.id);
        o.lat = lat; o.lng = lng; o.name = name; o.address = address; o.addressInfo = info; o.userMobile = userMobile;
        o.orderType = orderType;
        for (int[] sv : services) {
            int k = serviceIndex(sv[0]);
            Line l = new Line();
            l.id = nextLine++; l.serviceId = SERVICES[k][0]; l.name = SERVICE_NAMES[k]; l.price = SERVICES[k][2];
            l.minutes = SERVICES[k][3]; l.num = Math.max(1, sv[1]);
            o.lines.add(l);
            o.servicePrice += l.price * l.num;
            o.timeLong += l.minutes * l.num;
        }
        o.distance = distance;
        o.carPrice = (int) Math.round(distance * 300) / 10 * 10;
        o.startTime = startTime;
        o.endTime = startTime + o.timeLong * 60L;
        o.addTime = now() - 1800;
        o.payTime = o.addTime + 60;
        o.status = status;
        long n = now();
        if (status >= 30) o.receivingTime = n;
        if (status >= 40) o.seroutTime = n;
        if (status >= 50) { o.arriveTime = n; o.arriveLat = "" + lat; o.arriveLng = "" + lng; o.arriveAddress = address; }
        if (status >= 60) { o.startServiceTime = n; o.startLat = "" + lat; o.startLng = "" + lng; o.startAddress = address; }
        if (status >= 70) { o.endServiceTime = n; o.endLat = "" + lat; o.endLng = "" + lng; o.endAddress = address; }
        if (status == -1) o.rejectedTime = n;
        if (status == 0) o.cancelTime = n;
        orders.put(o.id, o);
        return o;
    }

    static int serviceIndex(int serviceId) {
        for (int i = 0; i < SERVICES.length; i++) if (SERVICES[i][0] == serviceId) return i;
        throw new Fail("服务项目不存在");
    }

    static String orderStatusText(int s) {
        switch (s) {
            case -1: return "已拒绝";
            case 0: return "已取消";
            case 10: return "待支付";
            case 20: return "待接单";
            case 30: return "待出发";
            case 40: return "已出发";
            case 50: return "已到达";
            case 60: return "服务中";
            case 70: return "已完成";
            default: return "未知";
        }
    }

    Map<String, Object> orderJson(Order o, Req r) {
        List<Object> lines = new ArrayList<>();
        for (Line l : o.lines) {
            lines.add(obj("order_service_id", l.id, "platform_id", 1, "uid", o.uid, "order_id", o.id, "service_id", l.serviceId,
                    "service_cover", 0, "service_cover_format", r.base + "/" + BUCKET + "/img/service" + l.serviceId + ".png",
                    "service_name", l.name, "service_price", l.price, "service_price_format", yuan(l.price), "service_num", l.num,
                    "time_long", l.minutes, "sum_service_price", l.price * l.num, "sum_service_price_format", yuan((long) l.price * l.num),
                    "sum_time_long", l.minutes * l.num, "order_type", o.orderType));
        }
        int pay = o.servicePrice + o.carPrice;
        Map<String, Object> m = obj("order_id", o.id, "parent_order_id", 0, "uid", o.uid, "order_sn", o.sn, "order_status", o.status,
                "order_status_format", orderStatusText(o.status), "has_refund", o.hasRefund, "has_refund_format", o.hasRefund == 1 ? "退款中" : "无",
                "transaction_id", "", "pay_price", pay, "pay_price_format", yuan(pay), "distance", o.distance,
                "service_price", o.servicePrice, "service_price_format", yuan(o.servicePrice), "car_price", o.carPrice,
                "car_price_format", yuan(o.carPrice), "add_time", (int) o.addTime, "add_time_format", fmt(o.addTime),
                "pay_time", (int) o.payTime, "pay_time_format", fmt(o.payTime), "time_long", o.timeLong,
                "start_time", o.startTime, "start_time_format", fmt(o.startTime), "end_time", o.endTime, "end_time_format", fmt(o.endTime),
                "remark", "", "cron_cancel_time", 0, "cancel_time", (int) o.cancelTime, "cancel_time_format", fmt(o.cancelTime),
                "cancel_remark", o.cancelRemark, "receiving_time", (int) o.receivingTime, "receiving_time_format", fmt(o.receivingTime),
                "serout_time", (int) o.seroutTime, "serout_time_format", fmt(o.seroutTime),
                "arrive_time", (int) o.arriveTime, "arrive_time_format", fmt(o.arriveTime), "arrive_img", o.arriveImg,
                "arrive_img_foramt", url(o.arriveImg, r), "arrive_lng", o.arriveLng, "arrive_lat", o.arriveLat, "arrive_address", o.arriveAddress,
                "start_service_time", (int) o.startServiceTime, "start_service_time_format", fmt(o.startServiceTime),
                "start_service_lng", o.startLng, "start_service_lat", o.startLat, "start_service_address", o.startAddress,
                "end_service_time", (int) o.endServiceTime, "end_service_time_format", fmt(o.endServiceTime),
                "end_service_img", o.endServiceImg, "end_service_img_foramt", url(o.endServiceImg, r), "end_service_lng", o.endLng,
                "end_service_lat", o.endLat, "end_service_address", o.endAddress, "is_comment", 0,
                "rejected_time", (int) o.rejectedTime, "rejected_time_format", fmt(o.rejectedTime), "rejected_remark", o.rejectedRemark,
                "is_user_del", 0, "is_technician_del", 0, "system_proportion", "0", "platform_proportion", "0", "agent_id", 0,
                "agent_type", 0, "agent_proportion", "0", "technician_id", o.techId, "technician_proportion", "100",
                "last_service_price", o.servicePrice, "last_service_price_format", yuan(o.servicePrice), "last_car_price", o.carPrice,
                "last_car_price_format", yuan(o.carPrice), "last_refund_price", 0, "last_refund_price_format", "0.00",
                "is_wx_profitsharing", 0, "need_profitsharing", 0, "profitsharing_time", 0, "profitsharing_time_format", "",
                "platform_id", 1, "order_type", o.orderType, "order_type_format", o.orderType == 1 ? "加钟订单" : "普通订单",
                "service_hotline", HOTLINE,
                "address", obj("name", o.name, "address", o.address, "address_info", o.addressInfo, "lat", o.lat, "lng", o.lng),
                "privacy_mobile", o.userMobile == null ? null : obj("user_mobile", o.userMobile),
                "service_list", lines, "platform", null, "agent", null, "technician", null, "user", null);
        return m;
    }

    Order own(Tech t, Req r) {
        Order o = orders.get(r.i("order_id", 0));
        if (o == null || o.techId != t.id) throw new Fail("订单不存在");
        return o;
    }

    static boolean inTab(int tab, int status) {
        switch (tab) {
            case 1: return status == 20;
            case 2: return status == 30 || status == 40 || status == 50;
            case 3: return status == 60;
            case 4: return status == 70 || status == 0 || status == -1;
            default: return false;
        }
    }

    Map<String, Object> orderList(Tech t, Req r) {
        int tab = r.i("status", 1), page = Math.max(1, r.i("page", 1)), limit = r.i("limit", 10);
        if (tab < 1 || tab > 4) throw new Fail("参数错误");
        if (limit < 1) limit = 10;
        List<Order> all = new ArrayList<>();
        for (Order o : orders.values()) if (o.techId == t.id && inTab(tab, o.status)) all.add(o);
        all.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) rows.add(orderJson(all.get(i), r));
        return ok("成功", obj("is_work", t.isWork, "wait_order_count", all.size(), "order_list", rows));
    }

    /** 两点间的球面距离（米） */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Map<String, Object> distances(Tech t, Req r) {
        Order o = own(t, r);
        Double lng = r.d("lng"), lat = r.d("lat");
        if (lng == null || lat == null) throw new Fail("无法获取当前位置，请重新定位");
        long d = Math.round(haversine(lat, lng, o.lat, o.lng));
        if (d > ARRIVE_RADIUS) throw new Fail("您距离服务地址还有" + d + "米，请到达服务地址" + ARRIVE_RADIUS + "米范围内再操作");
        return ok("距离校验通过", obj("distance", d));
    }

    Map<String, Object> processOrder(Tech t, Req r) {
        int to = r.i("status", -999), from;
        switch (to) {
            case -1: case 30: from = 20; break;
            case 40: from = 30; break;
            case 50: from = 40; break;
            case 60: from = 50; break;
            case 70: from = 60; break;
            default: throw new Fail("无效的操作");
        }
        Order o = own(t, r);
        if (o.hasRefund == 1) throw new Fail("订单退款中，无法操作");
        if (o.status != from) throw new Fail("订单当前状态为" + orderStatusText(o.status) + "，无法执行该操作");
        int photo = 0;
        if (to == 50 || to == 70) {
            photo = r.i("attach_id", 0);
            if (att(photo) == null) throw new Fail("请先拍照上传");
        }
        long n = now();
        String lng = r.s("lng"), lat = r.s("lat"), address = r.s("address"), msg;
        switch (to) {
            case -1: o.rejectedTime = n; o.rejectedRemark = "技师拒绝接单"; msg = "已拒绝接单"; break;
            case 30: o.receivingTime = n; msg = "接单成功"; break;
            case 40: o.seroutTime = n; msg = "已出发"; break;
            case 50:
                o.arriveTime = n; o.arriveLng = lng; o.arriveLat = lat; o.arriveAddress = address; o.arriveImg = photo;
                msg = "已到达";
                break;
            case 60: o.startServiceTime = n; o.startLng = lng; o.startLat = lat; o.startAddress = address; msg = "开始服务"; break;
            default:
                o.endServiceTime = n; o.endLng = lng; o.endLat = lat; o.endAddress = address; o.endServiceImg = photo;
                finance(t, o, "服务费", o.servicePrice);
                if (o.carPrice > 0) finance(t, o, "车费", o.carPrice);
                msg = "服务已完成";
        }
        o.status = to;
        return ok(msg, null);
    }

    void finance(Tech t, Order o, String kind, int amount) {
        Fin f = new Fin();
        f.id = nextFin++; f.orderId = o.id; f.orderSn = o.sn; f.kind = kind; f.amount = amount; f.time = now();
        t.finance.add(f);
    }

    int refuseNum(Tech t) {
        long ms = monthStart();
        int n = 0;
        for (Order o : orders.values()) if (o.techId == t.id && o.status == -1 && o.rejectedTime >= ms) n++;
        return n;
    }

    Object countdown(Tech t, Req r) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.techId == t.id && o.status == 60 && (last == null || o.startServiceTime >= last.startServiceTime)) last = o;
        }
        if (last == null) return null;
        long end = last.startServiceTime + last.timeLong * 60L, n = now();
        return obj("order_id", last.id, "start_service_time", (int) last.startServiceTime, "end_service_time", (int) end,
                "time_long", last.timeLong, "now", (int) n, "countdown", (int) Math.max(0, end - n),
                "config", obj("platform_id", 1, "music_format", r.base + "/" + BUCKET + "/music/remind.wav",
                        "music_play_time", 1, "music_play_second", 300));
    }

    Map<String, Object> upOrderAudio(Tech t, Req r) {
        Order o = orders.get(r.i("order_id", 0));
        if (o == null || o.techId != t.id || o.startServiceTime == 0) throw new Fail(-1, "订单不存在或未开始服务");
        o.audios.add(obj("audio_time", r.s("audio_time"), "filename", r.s("filename"), "filesize", r.s("filesize"),
                "attachment", r.s("attachment"), "description", r.s("description"), "url", r.base + "/" + BUCKET + "/" + r.s("attachment"),
                "create_time", now()));
        return ok("上传成功", obj("is_end", o.status == 60 ? 0 : 1));
    }

    // ---- 结算 ----

    Map<String, Object> financeList(Tech t, Req r) {
        int page = Math.max(1, r.i("page", 1)), limit = r.i("limit", 10);
        if (limit < 1) limit = 10;
        List<Fin> all = new ArrayList<>(t.finance);
        Collections.reverse(all);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) rows.add(finJson(all.get(i)));
        return ok("成功", rows);
    }

    static Map<String, Object> finJson(Fin f) {
        return obj("id", f.id, "order_id", f.orderId, "order_sn", f.orderSn, "type", f.type, "type_format", f.type == 1 ? "收入" : "支出",
                "amount", f.amount, "amount_format", yuan(f.amount), "amount_type_format", f.kind, "create_time", (int) f.time,
                "create_time_format", fmt(f.time), "is_settled", f.settled ? 1 : 0);
    }

    Map<String, Object> bankModel(Tech t) {
        List<Object> banks = new ArrayList<>();
        for (int i = 0; i < BANKS.length; i++) banks.add(obj("bank_id", i + 1, "bank_name", BANKS[i]));
        Object card = t.bankNumber == null ? null : obj("name", t.bankHolder, "account_number", t.bankNumber,
                "bank", obj("bank_id", t.bankId, "bank_name", BANKS[t.bankId - 1]));
        return obj("bank", banks, "settlement_bank", card);
    }

    Map<String, Object> bank(Tech t, Req r) {
        String type = r.s("type");
        switch (type) {
            case "": case "list": return ok("成功", bankModel(t));
            case "delete":
                t.bankNumber = null; t.bankHolder = null; t.bankId = 0;
                return ok("已解除绑定", bankModel(t));
            case "update": case "add": case "edit": {
                String name = r.s("name"), number = r.s("account_number").replace(" ", "");
                int bankId = r.i("account_bank", 0);
                if (name.isEmpty()) throw new Fail("请输入开户人姓名");
                if (bankId < 1 || bankId > BANKS.length) throw new Fail("请选择开户银行");
                if (number.isEmpty()) throw new Fail("请输入银行卡号");
                if (!number.matches("\\d{8,30}")) throw new Fail("银行卡号格式不正确");
                t.bankHolder = name; t.bankId = bankId; t.bankNumber = number;
                return ok("设置成功", bankModel(t));
            }
            default: throw new Fail("无效的操作");
        }
    }

    // ---- 文件 ----

    Map<String, Object> ossConfig(Req r) {
        String host = r.host.replaceAll(":\\d+$", "");
        String endPoint = host.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? "http://" + r.host : "http://127.0.0.1:" + port();
        return ok("成功", obj("end_point", endPoint, "accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16),
                "securityToken", hex(24), "bucket", BUCKET, "path", OSS_PATH));
    }

    Attach newAttach(String type, String key, String filename, long size, int w, int h, boolean video) {
        Attach a = new Attach();
        a.id = nextAttach++; a.type = type; a.key = key; a.filename = filename; a.size = size; a.width = w; a.height = h;
        a.video = video; a.time = now();
        attaches.put(a.id, a);
        return a;
    }

    static long num(Req r, String k) {
        try { return Long.parseLong(r.s(k)); } catch (NumberFormatException e) { return 0; }
    }

    Map<String, Object> callbackImage(Req r) {
        String key = r.s("attachment");
        if (key.isEmpty()) throw new Fail("上传失败，请重试");
        Attach a = newAttach(r.s("type"), key, r.s("filename"), num(r, "filesize"), r.i("width", 0), r.i("height", 0), false);
        return ok("上传成功", obj("attach_id", a.id));
    }

    Map<String, Object> callbackVideo(Req r) {
        String key = r.s("video_attachment");
        if (key.isEmpty()) throw new Fail("上传失败，请重试");
        // 封面的 key 不随回调发来：取最近十分钟内上传、尚未登记的 .jpg；没有就用默认图
        String cover = "img/default.png";
        long newest = System.currentTimeMillis() - 600_000;
        for (Map.Entry<String, Long> e : fileTimes.entrySet()) {
            if (e.getKey().toLowerCase(Locale.ROOT).endsWith(".jpg") && e.getValue() >= newest && !registered(e.getKey())) {
                cover = e.getKey();
                newest = e.getValue();
            }
        }
        Attach c = newAttach(r.s("type"), cover, cover.substring(cover.lastIndexOf('/') + 1), 0, 0, 0, false);
        Attach v = newAttach(r.s("type"), key, r.s("video_filename"), num(r, "video_filesize"), 0, 0, true);
        v.coverId = c.id;
        v.description = r.s("video_discription");
        return ok("上传成功", obj("image_attach_id", c.id, "video_attach_id", v.id));
    }

    boolean registered(String key) {
        for (Attach a : attaches.values()) if (a.key.equals(key)) return true;
        return false;
    }

    Map<String, Object> version(Req r) {
        return obj("android_url", r.base + "/download/app.apk", "android_version", hasNewVersion ? "" + newVersionCode : "4",
                "android_version_name", hasNewVersion ? "2." + (newVersionCode - 3) + ".0" : "2.1.1",
                "android_content", hasNewVersion ? "1. 优化接单与服务流程\n2. 修复已知问题，提升稳定性" : "",
                "android_has_new_update", hasNewVersion ? 1 : 0, "android_is_forced_update", hasNewVersion && forcedUpdate ? 1 : 0,
                "android_min_version", hasNewVersion && forcedUpdate ? "" + newVersionCode : "1", "is_review", "0", "ios_version_name", "2.1.1",
                "ios_content", "", "ios_is_forced_update", 0, "ios_is_available_update", "0", "ios_min_version", "1");
    }

    // ================= 管理路径 =================

    Tech techParam(Req r) {
        Tech t = techs.get(r.s("mobile"));
        if (t == null) {
            for (Tech x : techs.values()) if (x.contactMobile.equals(r.s("mobile")) && !x.contactMobile.isEmpty()) t = x;
        }
        if (t == null) throw new Fail("技师不存在");
        return t;
    }

    Order orderParam(Req r) {
        Order o = orders.get(r.i("order_id", 0));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    Map<String, Object> admin(String action, Req r) {
        switch (action) {
            case "addOrder": {
                Tech t = techParam(r);
                Double lat = r.d("lat"), lng = r.d("lng");
                if (lat == null || lng == null) throw new Fail("请提供 lat 和 lng");
                int status = r.i("status", 20);
                if (!Arrays.asList(-1, 0, 10, 20, 30, 40, 50, 60, 70).contains(status)) throw new Fail("订单状态无效");
                List<int[]> services = new ArrayList<>();
                for (String part : r.s("service_ids").split(",")) {
                    if (part.trim().isEmpty()) continue;
                    try { services.add(new int[]{serviceIndex(Integer.parseInt(part.trim())) >= 0 ? Integer.parseInt(part.trim()) : 0, 1}); }
                    catch (NumberFormatException e) { throw new Fail("服务项目不存在"); }
                }
                if (services.isEmpty()) services.add(new int[]{101, 1});
                double from = t.lat.isEmpty() ? haversine(DEMO_LAT, DEMO_LNG, lat, lng) : haversine(Double.parseDouble(t.lat), Double.parseDouble(t.lng), lat, lng);
                double distance = r.d("distance") != null ? r.d("distance") : Math.max(1.0, Math.round(from / 100.0) / 10.0);
                String mobile = r.p.containsKey("user_mobile") ? r.s("user_mobile") : "17000000000";
                Order o = addOrder(t, lat, lng, r.s("name").isEmpty() ? "测试客户" : r.s("name"),
                        r.s("address").isEmpty() ? "测试服务地址" : r.s("address"), r.s("address_info"), mobile.isEmpty() ? null : mobile,
                        services.toArray(new int[0][]), status, now() / 3600 * 3600 + 3600, distance, r.i("order_type", 0));
                return ok("成功", obj("order_id", o.id));
            }
            case "approve": {
                Tech t = techParam(r);
                t.status = 1; t.rejectReason = ""; t.auditTime = now();
                return ok("已授权", null);
            }
            case "reject": {
                Tech t = techParam(r);
                t.status = -1; t.rejectReason = r.s("reason").isEmpty() ? "资料不完整，请修改后重新提交" : r.s("reason"); t.auditTime = now();
                return ok("已驳回", null);
            }
            case "version":
                hasNewVersion = r.s("has_new").equals("1");
                forcedUpdate = r.s("forced").equals("1");
                newVersionCode = r.s("code").isEmpty() ? 5 : Integer.parseInt(r.s("code"));
                return ok("成功", version(r));
            case "sms": {
                List<Object> out = new ArrayList<>();
                for (int i = sms.size() - 1; i >= 0; i--) {
                    Sms s = sms.get(i);
                    out.add(obj("mobile", s.mobile == null ? "" : s.mobile, "code", s.code, "used", s.used ? 1 : 0, "time", s.time));
                }
                return ok("成功", out);
            }
            case "state": return ok("成功", state(techParam(r), r));
            case "refund": {
                Order o = orderParam(r);
                o.hasRefund = r.s("value").equals("0") ? 0 : 1;
                return ok("成功", null);
            }
            case "cancel": {
                Order o = orderParam(r);
                o.status = 0; o.cancelTime = now(); o.cancelRemark = r.s("reason").isEmpty() ? "用户取消订单" : r.s("reason");
                return ok("成功", null);
            }
            case "settle": {
                for (Fin f : techParam(r).finance) f.settled = true;
                return ok("成功", null);
            }
            case "expire": {
                Tech t = techParam(r);
                tokens.values().removeIf(x -> x == t);
                t.token = "";
                return ok("成功", null);
            }
            case "fail":
                failNext.add(r.s("path"));
                return ok("成功", null);
            case "profitsharing": {
                techParam(r).levelProfitsharing = r.s("value").equals("0") ? 0 : 1;
                return ok("成功", null);
            }
            default: throw new Fail("接口不存在");
        }
    }

    Map<String, Object> state(Tech t, Req r) {
        Map<String, Object> m = jishi(t, r);
        m.put("login_mobile", t.mobile);
        m.put("token", t.token);
        m.put("is_sync_location", t.isSync);
        m.put("location_time", t.locationTime);
        m.put("location_is_edit", t.locationManual);
        m.put("category_ids", new ArrayList<Object>(t.categories));
        m.put("is_level_profitsharing", t.levelProfitsharing);
        m.put("refuse_num", refuseNum(t));
        m.put("settlement_bank", bankModel(t).get("settlement_bank"));
        List<Object> fin = new ArrayList<>();
        for (Fin f : t.finance) fin.add(finJson(f));
        m.put("finance", fin);
        m.put("sos", t.sos);
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.techId != t.id) continue;
            Map<String, Object> oj = orderJson(o, r);
            oj.put("audios", o.audios);
            list.add(oj);
        }
        m.put("orders", list);
        return m;
    }

    // ================= 工具 =================

    static long now() { return System.currentTimeMillis() / 1000; }

    static long monthStart() {
        return ZonedDateTime.now(ZONE).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toEpochSecond();
    }

    static String fmt(long t) { return t <= 0 ? "" : DTF.format(Instant.ofEpochSecond(t)); }

    static String yuan(long fen) { return String.format(Locale.ROOT, "%.2f", fen / 100.0); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    /** 小型 JSON 写出器：Map、List、String、Number、Boolean、null */
    static void json(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                str(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) v) {
                if (!first) sb.append(',');
                first = false;
                json(sb, o);
            }
            sb.append(']');
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (!Double.isFinite(d)) sb.append("null");
            else if (d == Math.rint(d) && Math.abs(d) < 1e15) sb.append((long) d).append(".0");
            else sb.append(d);
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            str(sb, v.toString());
        }
    }

    static void str(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** 半秒 880Hz 提示音，8kHz 8 位单声道 WAV */
    static byte[] makeWav() {
        int rate = 8000, n = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + (int) (90 * Math.sin(2 * Math.PI * 880 * i / rate))));
        return b.array();
    }

    /** 下载用的安装包：一个 zip，约 200KB */
    static byte[] makeApk() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("到家技师 2.2.0（替身服务器提供的安装包，仅供测试）\n".getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("assets/data.bin"));
                byte[] data = new byte[200 * 1024];
                new java.util.Random(42).nextBytes(data);
                zip.write(data);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
