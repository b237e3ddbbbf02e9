/*
 * Stand-in for the app's own HTTP server, which can't be had: plain JDK HTTP, JSON answers, state
 * in memory, seeded from seed.json beside this file. It serves the endpoints of app/Config (the
 * paths below are the same) and works every answer out from its data and the request. The SMS
 * gateway is not rebuilt: a verification code goes to System.out, and tests read lastSmsCode.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class O2oServer {
    public static final int OK = 200000, FAILED = 400000, NOT_LOGGED_IN = 401000, NOT_FOUND = 404000;
    private static final int PAGE_SIZE = 10;
    private static O2oServer instance;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, User> sessions = new HashMap<>();
    /** "signup:phone" or "reset:phone" to the code sent for it. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private volatile boolean down;
    private Seed data;

    /** Starts the server once on a free loopback port and points system property o2o.server at it. */
    public static synchronized O2oServer start() {
        if (instance == null) {
            try {
                instance = new O2oServer(HttpServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("o2o.server", "http://127.0.0.1:" + instance.http.getAddress().getPort() + "/");
        return instance;
    }

    private O2oServer(HttpServer http) {
        this.http = http;
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Reloads the seed data, forgets sessions and codes, and answers again. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(O2oServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        codes.clear();
        lastCodes.clear();
        down = false;
    }

    /** While down, every request answers HTTP 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Offers that app version in the update check, optional (needUpdate 0) or forced (1). */
    public synchronized void setAppVersion(String version, int needUpdate) {
        data.app.version = version;
        data.app.needUpdate = needUpdate;
    }

    /** Takes every goods off sale, so that each home list answers empty until reset(). */
    public synchronized void clearGoods() {
        data.goods.clear();
    }

    /** Drops the home page's channels with that jump_url until reset(). */
    public synchronized void dropChannel(String jumpUrl) {
        for (int i = data.channels.size() - 1; i >= 0; i--) {
            if (jumpUrl.equals(data.channels.get(i).getAsJsonObject().get("jump_url").getAsString())) {
                data.channels.remove(i);
            }
        }
    }

    /** The last verification code sent to that phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> p = params(ex);
            synchronized (this) {
                if (path.equals(data.app.download)) {
                    send(ex, 200, "application/vnd.android.package-archive", data.app.file.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, Object> body = map("status", OK, "msg", "ok");
                try {
                    body.put("data", route(path, p, ex));
                } catch (Fail f) {
                    body = map("status", f.status, "msg", f.getMessage());
                }
                send(ex, body.get("status").equals(NOT_FOUND) ? 404 : 200, "application/json; charset=utf-8",
                        gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p, HttpExchange ex) throws IOException {
        switch (path) {
            case "api/app/update":
                // The app URL-decodes the whole body before parsing it, so text values go encoded.
                return map("version", encode(data.app.version), "upgradeInfo", encode(data.app.upgradeInfo),
                        "download", encode(data.app.download), "needUpdate", data.app.needUpdate);
            case "api/user/login":
                return login(p, ex);
            case "api/user/sendsms":
                return sendSms(p);
            case "api/user/register":
                return register(p);
            case "api/user/resetpwd":
                return resetPassword(p);
            case "api/user/info": {
                User u = user(p, ex);
                return map("userInfo", map("nickname", u.nickname, "headimgurl", u.headimgurl, "point", u.point,
                        "level", u.level));
            }
            case "api/user/hlb":
                return map("data", map("money", user(p, ex).money));
            case "api/user/zlb": {
                User u = user(p, ex);
                return map("point", u.point, "logs", u.logs);
            }
            case "api/user/qrcode":
                return map("userQRCode", "/qrcode/user" + user(p, ex).id + ".png");
            case "api/user/feedback":
                return feedback(arg(p, "userid"));
            case "api/goods/recommend":
                return goodsPage("recommend", p);
            case "api/goods/new":
                return goodsPage("new", p);
            case "api/goods/update":
                return goodsPage("update", p);
            case "api/goods/presale":
                return goodsPage("presale", p);
            case "api/goods/life":
                return goodsPage("life", p);
            case "api/goods/exchange":
                return goodsPage("exchange", p);
            case "api/news/channels":
                return data.channels;
            case "api/cart/number":
                return setNumber(user(p, ex), arg(p, "id"), Integer.parseInt(arg(p, "number")));
            case "api/cart/delete":
                return delete(user(p, ex), Arrays.asList(arg(p, "id").split(",")));
            case "api/cart/property":
                return property(arg(p, "relevence_id"));
            case "api/cart/update":
                return changeVariant(user(p, ex), arg(p, "cart_id"), arg(p, "good_id"));
            default:
                // The cart list's URL goes on with "/goods_type/<type>".
                if (path.startsWith("api/cart/list/")) {
                    return cart(user(p, ex));
                }
                throw new Fail(NOT_FOUND, "没有这个接口: " + path);
        }
    }

    private Object login(Map<String, String> p, HttpExchange ex) {
        User u = byPhone(arg(p, "params"));
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (!u.password.equals(arg(p, "password"))) {
            throw new Fail("密码错误");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, u);
        ex.getResponseHeaders().add("Set-Cookie", "session_id=" + sessionId + "; Path=/");
        return map("session_id", sessionId);
    }

    /** type "1" asks for a password-reset code, any other type for a sign-up code. */
    private Object sendSms(Map<String, String> p) {
        String phone = arg(p, "phone_or_email");
        String purpose = arg(p, "type").equals("1") ? "reset" : "signup";
        if (phone.isEmpty()) {
            throw new Fail("请先输入手机号");
        }
        if (purpose.equals("reset") && byPhone(phone) == null) {
            throw new Fail("该手机号未注册");
        }
        if (purpose.equals("signup") && byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("[O2oServer] SMS to " + phone + ": verification code " + code);
        return null;
    }

    private Object register(Map<String, String> p) {
        String phone = arg(p, "phone");
        if (phone.isEmpty() || byPhone(phone) != null) {
            throw new Fail(phone.isEmpty() ? "请先输入手机号" : "该手机号已注册");
        }
        checkPassword(arg(p, "password"));
        if (!arg(p, "password").equals(arg(p, "repassword"))) {
            throw new Fail("两次密码输入不同");
        }
        useCode("signup", phone, arg(p, "verify"));
        User u = new User();
        u.id = String.valueOf(data.users.size() + 1);
        u.phone = phone;
        u.password = arg(p, "password");
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.headimgurl = "";
        u.point = "0";
        u.level = "普通会员";
        u.money = "0.00";
        data.users.add(u);
        return null;
    }

    private Object resetPassword(Map<String, String> p) {
        User u = byPhone(arg(p, "account"));
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        checkPassword(arg(p, "password"));
        useCode("reset", u.phone, arg(p, "verify"));
        u.password = arg(p, "password");
        return null;
    }

    private void checkPassword(String password) {
        if (password.isEmpty()) {
            throw new Fail("请先输入密码");
        }
    }

    private void useCode(String purpose, String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + phone))) {
            throw new Fail("验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    private Object feedback(String userId) {
        for (User u : data.users) {
            if (u.id.equals(userId)) {
                return u.feedback;
            }
        }
        throw new Fail("用户不存在");
    }

    /** One page of a home list; the life list takes o2o goods, of one city when city_name is sent. */
    private Object goodsPage(String list, Map<String, String> p) {
        String city = p.get("city_name");
        List<Object> found = new ArrayList<>();
        for (Goods g : data.goods) {
            boolean in = list.equals("life") ? g.city != null && (city == null || city.startsWith(g.city))
                    : g.lists.contains(list);
            if (in) {
                found.add(map("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_image", g.goods_image,
                        "goods_price", g.goods_price, "add_time", g.add_time, "agent", g.agent,
                        "comments", map("count", g.comments), "tags", new ArrayList<>()));
            }
        }
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, found.size());
        return map("goodsList", found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
    }

    private Object cart(User u) {
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int point = 0, count = 0;
        for (Line l : u.cart) {
            Sku s = sku(l.goods_id);
            int n = Integer.parseInt(l.goods_number);
            byShop.computeIfAbsent(s.agent_id, k -> new ArrayList<>()).add(map("id", l.id, "goods_id", s.id,
                    "goods_name", s.goods_name, "goods_price", s.goods_price, "goods_number", l.goods_number,
                    "goods_image", s.goods_image, "is_point", s.is_point, "integral", s.integral,
                    "relevence_id", s.relevence_id, "agent_id", s.agent_id, "attrList", chosenOptions(s)));
            total = total.add(new BigDecimal(s.goods_price).multiply(BigDecimal.valueOf(n)));
            point += s.integral == null ? 0 : Integer.parseInt(s.integral) * n;
            count += n;
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
            shops.add(map("agent_id", e.getKey(), "agent_name", data.shops.get(e.getKey()), "goods", e.getValue()));
        }
        return map("shoppingCart", shops, "total", total.setScale(2).toPlainString(), "point", point, "count", count);
    }

    /** The variant's options as cart attributes (id = option id), or null for goods without options. */
    private List<Object> chosenOptions(Sku s) {
        if (s.options.isEmpty()) {
            return null;
        }
        List<Object> chosen = new ArrayList<>();
        for (Attr a : data.products.get(s.relevence_id)) {
            for (Option o : a.attr_value) {
                if (s.options.contains(o.id)) {
                    chosen.add(map("id", o.id, "attr_name", a.attr_name, "attr_value", o.attr_value));
                }
            }
        }
        return chosen;
    }

    private Object setNumber(User u, String lineId, int number) {
        if (number < 1) {
            throw new Fail("数量至少为1");
        }
        line(u, lineId).goods_number = String.valueOf(number);
        return cart(u);
    }

    private Object delete(User u, List<String> lineIds) {
        if (!u.cart.removeIf(l -> lineIds.contains(l.id))) {
            throw new Fail("购物车里没有这些商品");
        }
        return cart(u);
    }

    /** The product's options, and its variants keyed by their option ids joined with "-". */
    private Object property(String productId) {
        List<Attr> attrs = data.products.get(productId);
        if (attrs == null) {
            throw new Fail("该商品没有规格");
        }
        Map<String, Object> variants = new LinkedHashMap<>();
        for (Sku s : data.skus) {
            if (s.relevence_id.equals(productId)) {
                variants.put(String.join("-", s.options), map("id", s.id, "goods_price", s.goods_price,
                        "goods_name", s.goods_name, "goods_image", s.goods_image));
            }
        }
        return map("attr_list", attrs, "goods_list", variants);
    }

    private Object changeVariant(User u, String lineId, String variantId) {
        Line l = line(u, lineId);
        Sku to = variantId.isEmpty() ? null : sku(variantId);
        if (to == null || !to.relevence_id.equals(sku(l.goods_id).relevence_id)) {
            throw new Fail("请选择该商品的规格");
        }
        l.goods_id = to.id;
        return cart(u);
    }

    private User user(Map<String, String> p, HttpExchange ex) {
        String sessionId = arg(p, "session_id");
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        for (int i = 0; sessionId.isEmpty() && cookies != null && i < cookies.size(); i++) {
            for (String cookie : cookies.get(i).split(";")) {
                if (cookie.trim().startsWith("session_id=")) {
                    sessionId = cookie.trim().substring("session_id=".length());
                }
            }
        }
        User u = sessions.get(sessionId);
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    private User byPhone(String phone) {
        for (User u : data.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Line line(User u, String lineId) {
        for (Line l : u.cart) {
            if (l.id.equals(lineId)) {
                return l;
            }
        }
        throw new Fail("购物车里没有这件商品");
    }

    private Sku sku(String id) {
        for (Sku s : data.skus) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new Fail("商品不存在");
    }

    /** The query string's parameters, then a form body's. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String arg(Map<String, String> p, String name) {
        return p.getOrDefault(name, "");
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }

        Fail(String msg) {
            this(FAILED, msg);
        }
    }

    // The shape of seed.json.
    private static class Seed {
        App app;
        List<User> users;
        List<Goods> goods;
        JsonArray channels;
        Map<String, String> shops;
        Map<String, List<Attr>> products;
        List<Sku> skus;
    }

    private static class App {
        String version, upgradeInfo, download, file;
        int needUpdate;
    }

    private static class User {
        String id, phone, password, nickname, headimgurl, point, level, money;
        JsonArray logs = new JsonArray(), feedback = new JsonArray();
        List<Line> cart = new ArrayList<>();
    }

    private static class Line {
        String id, goods_id, goods_number;
    }

    private static class Goods {
        String goods_id, goods_name, goods_image, goods_price, add_time, agent, city;
        int comments;
        List<String> lists;
    }

    private static class Attr {
        String id, attr_name;
        List<Option> attr_value;
    }

    private static class Option {
        String id, attr_value;
    }

    private static class Sku {
        String id, relevence_id, agent_id, goods_name, goods_price, goods_image, is_point, integral;
        List<String> options;
    }
}
