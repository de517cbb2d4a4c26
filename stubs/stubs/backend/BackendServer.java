// Stand-in for the app's backend (main, weather and log hosts): a local HTTP server answering {code, message, data} from the JSON files in data/.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves every endpoint the app calls, on 127.0.0.1 only. Users, tokens, memberships and red-packet
 * exchanges live in memory; catalogue data comes from data/*.json (class path, else the folder named
 * by -Dbackend.data, else stubs/stubs/backend/data). "{base}" in the data becomes this server's URL,
 * and every /img/NAME.png is a generated solid-colour PNG whose colour follows NAME.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final long DAY = 24L * 3600 * 1000;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    private static final class User {
        int id;
        String nickname, headImg, token;
        long tokenExpireTime, vipExpireTime;
        boolean vip;
        int feedings, exchanges;
        final List<JsonObject> records = new ArrayList<>();

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", nickname);
            o.addProperty("headImg", headImg);
            o.addProperty("isVip", vip && vipExpireTime > System.currentTimeMillis());
            o.addProperty("vipExpireTime", vipExpireTime);
            o.addProperty("userType", 0);
            return o;
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts on the port given as the first argument, else -Dbackend.port, else 8080. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer backend = new BackendServer().start(port);
        System.out.println("Backend stand-in on " + backend.getBaseUrl());
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving. */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Test hook: the only way a user becomes a member (for a year) or stops being one. */
    public synchronized void setVip(String token, boolean vip) {
        User u = known(token);
        u.vip = vip;
        u.vipExpireTime = vip ? System.currentTimeMillis() + 365 * DAY : 0;
    }

    /** Test hook: records one paid red-packet feeding, which earns one exchange. */
    public synchronized void addFeeding(String token) {
        User u = known(token);
        u.feedings++;
        u.exchanges++;
    }

    private User known(String token) {
        User u = usersByToken.get(token);
        if (u == null) throw new IllegalArgumentException("no user holds token " + token);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            JsonObject reply = new JsonObject();
            int status = 200;
            String json;
            synchronized (this) {
                try {
                    JsonElement data = route(path, params(ex));
                    reply.addProperty("code", 0);
                    reply.addProperty("message", "success");
                    reply.add("data", data);
                } catch (RuntimeException e) {
                    int code = e instanceof ApiError ? ((ApiError) e).code : 400;
                    if (code == 404) status = 404;
                    reply.addProperty("code", code);
                    reply.addProperty("message", e instanceof ApiError ? e.getMessage() : "bad request: " + e);
                    reply.add("data", JsonNull.INSTANCE);
                }
                json = GSON.toJson(reply).replace("{base}", base);
            }
            send(ex, status, "application/json; charset=utf-8", json.getBytes(UTF_8));
        }
    }

    private JsonElement route(String path, Map<String, String> p) {
        switch (path) {
            case "/xzj/bind/wx": return login("wx:" + required(p, "code"), null, null);
            case "/xzj/qq/login": return login("qq:" + required(p, "openid"), p.get("nickName"), p.get("figureurl"));
            case "/xzj/refreshInfo": {
                User u = user(p);
                JsonObject o = new JsonObject();
                o.addProperty("token", u.token);
                o.addProperty("tokenExpireTime", u.tokenExpireTime);
                o.add("resultData", u.info());
                return o;
            }
            case "/common/config": return new JsonPrimitive(GSON.toJson(config("adConfig")));
            case "/xzj/getRemoteConfig": return config("remoteConfig");
            case "/xzj/getPurchasePageInfo": {
                JsonObject o = new JsonObject();
                o.add("goodsList", shop().get("goodsList"));
                return o;
            }
            case "/xzj/doPay": return payOrder(p);
            case "/xzj/getRedPacketEntranceConfig": return config("banner");
            case "/xzj/getMemberEnticePop": return config("memberEntice");
            case "/xzj/getRedPacketList": return shop().get("redPackets");
            case "/xzj/getRedPacketGoods": return shop().get("redPacketGoods");
            case "/xzj/getRedPacketExchanges": {
                User u = user(p);
                JsonObject o = new JsonObject();
                o.addProperty("feedings", u.feedings);
                o.addProperty("exchanges", u.exchanges);
                return o;
            }
            case "/xzj/getExchangeRecords": {
                JsonArray a = new JsonArray();
                List<JsonObject> records = user(p).records;
                for (int i = records.size() - 1; i >= 0; i--) a.add(records.get(i));
                return a;
            }
            case "/xzj/exchangeRedPacket": return exchange(user(p), number(p, "redPacketId", 0));
            case "/xzj/getUnlockGoods": return config("unlockGoods");
            case "/xzj/getIconAppConfig": return config("smartIcons");
            case "/xzj/getSuperWidget": return config("superWidgets");
            case "/xzj/getPictures": {
                // The pictures of the type as tabs, one per classify: {classify, list}.
                int type = number(p, "type", 0);
                Map<String, JsonArray> tabs = new LinkedHashMap<>();
                for (JsonElement e : file("pictures.json").getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (type == 0 || o.get("type").getAsInt() == type) {
                        tabs.computeIfAbsent(o.get("classify").getAsString(), k -> new JsonArray()).add(o);
                    }
                }
                JsonArray out = new JsonArray();
                tabs.forEach((name, list) -> {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("classify", name);
                    tab.add("list", list);
                    out.add(tab);
                });
                return out;
            }
            case "/xzj/layout/v203": {
                JsonArray tabs = new JsonArray();
                for (JsonElement e : file("home.json").getAsJsonArray()) tabs.add(e.getAsJsonObject().get("nameCn"));
                JsonObject o = new JsonObject();
                o.add("tabs", tabs);
                return o;
            }
            case "/xzj/home/v203": return file("home.json");
            case "/xzj/getTopicCategoryList": return themes().get("categories");
            case "/xzj/getTopicsByCategory": {
                int category = number(p, "categoryId", 0);
                List<JsonElement> out = new ArrayList<>();
                for (JsonElement e : themes().getAsJsonArray("themes")) {
                    JsonObject t = e.getAsJsonObject();
                    if (category == 0 || t.get("categoryId").getAsInt() == category) out.add(themeCard(t));
                }
                return page(out, p);
            }
            case "/xzj/getTopicDetailById": return themeDetail(number(p, "topicId", 0));
            case "/xzj/getWallPaperClassifyList": return file("wallpapers.json").getAsJsonObject().get("classifies");
            case "/xzj/getWallPaperList": {
                String classify = p.getOrDefault("classify", "");
                List<JsonElement> out = new ArrayList<>();
                for (JsonElement e : file("wallpapers.json").getAsJsonObject().getAsJsonArray("wallpapers")) {
                    JsonObject w = e.getAsJsonObject().deepCopy();
                    if (!classify.isEmpty() && !classify.equals(w.get("classify").getAsString())) continue;
                    String url = "{base}/img/wallpaper_" + w.get("id").getAsInt() + ".png";
                    w.addProperty("imgUrl", url);
                    w.addProperty("imgThumbnail", url);
                    w.addProperty("wallpaper", url);
                    out.add(w);
                }
                return page(out, p);
            }
            case "/adcode/list": {
                JsonObject o = new JsonObject();
                o.add("adcode", file("cities.json"));
                return o;
            }
            case "/weather/home": return weather(number(p, "adcode", 0), decimal(p, "lng"), decimal(p, "lat"));
            default: throw new ApiError(404, "no such endpoint: " + path);
        }
    }

    // ---- users, tokens, red packets, pay orders

    private JsonObject login(String identity, String nickname, String headImg) {
        User u = usersByLogin.get(identity);
        if (u == null) {
            u = new User();
            u.id = usersByLogin.size() + 1;
            u.nickname = "鲸鱼用户" + (10000 + u.id);
            u.headImg = "{base}/img/avatar_" + u.id + ".png";
            u.exchanges = shop().get("newUserExchanges").getAsInt();
            usersByLogin.put(identity, u);
        }
        if (nickname != null && !nickname.isEmpty() && !nickname.equals("null")) u.nickname = nickname;
        if (headImg != null && !headImg.isEmpty() && !headImg.equals("null")) u.headImg = headImg;
        usersByToken.remove(u.token);
        u.token = hex(16);
        u.tokenExpireTime = System.currentTimeMillis() + 30 * DAY;
        usersByToken.put(u.token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", u.token);
        o.addProperty("tokenExpireTime", u.tokenExpireTime);
        o.add("userInfo", u.info());
        return o;
    }

    private User user(Map<String, String> p) {
        User u = usersByToken.get(p.get("token"));
        if (u == null || u.tokenExpireTime < System.currentTimeMillis()) throw new ApiError(401, "登录已失效，请重新登录");
        return u;
    }

    private JsonElement exchange(User u, int redPacketId) {
        JsonObject packet = null;
        for (JsonElement e : shop().getAsJsonArray("redPackets")) {
            if (e.getAsJsonObject().get("id").getAsInt() == redPacketId) packet = e.getAsJsonObject();
        }
        if (packet == null) throw new ApiError(1002, "红包封面不存在");
        if (u.exchanges <= 0) throw new ApiError(1003, "兑换次数不足，投喂后再来兑换");
        u.exchanges--;
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder serial = new StringBuilder();
        for (int i = 0; i < 16; i++) serial.append(alphabet.charAt(random.nextInt(alphabet.length())));
        JsonObject record = new JsonObject();
        record.addProperty("serialNum", serial.toString());
        record.addProperty("redPacketId", redPacketId);
        record.addProperty("redPacketName", packet.get("name").getAsString());
        record.addProperty("exchangeTime", System.currentTimeMillis());
        u.records.add(record);
        return new JsonPrimitive(serial.toString());
    }

    /** Creates an order for known goods; nothing here ever marks an order paid. */
    private JsonObject payOrder(Map<String, String> p) {
        String uuid = p.getOrDefault("goodsUuid", "");
        JsonObject goods = null;
        List<JsonElement> all = new ArrayList<>();
        shop().getAsJsonArray("goodsList").forEach(all::add);
        all.add(shop().get("redPacketGoods"));
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("goodsUuid").getAsString().equals(uuid)) goods = e.getAsJsonObject();
        }
        if (goods == null) throw new ApiError(1004, "商品不存在");
        String orderNo = "WW" + System.currentTimeMillis() + (1000 + random.nextInt(9000));
        String nonce = hex(8);
        long timeStamp = System.currentTimeMillis() / 1000;
        JsonObject wechat = new JsonObject();
        wechat.addProperty("appId", "local-app");
        wechat.addProperty("partnerId", "local-partner");
        wechat.addProperty("prepayId", "wx" + orderNo);
        wechat.addProperty("nonceStr", nonce);
        wechat.addProperty("timeStamp", String.valueOf(timeStamp));
        wechat.addProperty("sign", Integer.toHexString((orderNo + nonce + timeStamp).hashCode()).toUpperCase());
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("payData", "app_id=local-app&out_trade_no=" + orderNo + "&total_amount=" + goods.get("price").getAsString()
                + "&subject=" + URLEncoder.encode(goods.get("goodsName").getAsString(), UTF_8) + "&trade_status=WAIT_BUYER_PAY");
        o.add("payDataObj", wechat);
        return o;
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    // ---- themes, paging

    private JsonObject themeCard(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "heading", "tag", "vipTag", "categoryId"}) o.add(key, t.get(key));
        o.addProperty("topicImgUrl", "{base}/img/theme_" + t.get("id").getAsInt() + ".png");
        for (JsonElement c : themes().getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").equals(t.get("categoryId"))) o.add("categoryName", c.getAsJsonObject().get("categoryName"));
        }
        return o;
    }

    /** topicId -1 (the DIY screen) answers the bare icon set with no theme behind it. */
    private JsonObject themeDetail(int topicId) {
        JsonObject theme = null;
        for (JsonElement e : themes().getAsJsonArray("themes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == topicId) theme = e.getAsJsonObject();
        }
        if (theme == null && topicId != -1) throw new ApiError(1001, "主题不存在");
        String img = "{base}/img/theme_" + (theme == null ? "diy" : topicId);
        JsonObject d;
        if (theme != null) {
            d = themeCard(theme);
            d.add("author", theme.get("author"));
        } else {
            d = new JsonObject();
            d.addProperty("id", -1);
            d.addProperty("heading", "DIY");
            d.addProperty("topicImgUrl", img + ".png");
            d.addProperty("tag", "");
            d.addProperty("vipTag", 0);
            d.addProperty("author", "");
        }
        JsonArray previews = new JsonArray();
        for (int i = 1; i <= 3; i++) previews.add(img + "_preview_" + i + ".png");
        d.add("previewPathList", previews);
        JsonArray downloads = new JsonArray();
        downloads.add(img + "_wallpaper.png");
        d.add("downImgPathList", downloads);
        JsonArray infos = new JsonArray();
        infos.add(imgInfo(1, 0, img + "_wallpaper.png"));
        if (theme != null) {
            for (JsonElement w : theme.getAsJsonArray("widgets")) {
                infos.add(imgInfo(2, w.getAsInt(), "{base}/img/widget_" + w.getAsInt() + ".png"));
            }
        }
        d.add("imgInfoList", infos);
        JsonArray resources = new JsonArray();
        for (JsonElement e : themes().getAsJsonArray("icons")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            String url = img + "_icon_" + r.get("id").getAsInt() + ".png";
            r.addProperty("iconUrl", url);
            r.addProperty("icon", url);
            r.add("title", r.get("iconAppName"));
            r.addProperty("checked", false);
            r.addProperty("visible", false);
            resources.add(r);
        }
        d.add("resourcesList", resources);
        return d;
    }

    private static JsonObject imgInfo(int type, int innerId, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("imgType", type);
        o.addProperty("innerId", innerId);
        o.addProperty("imgUrl", url);
        return o;
    }

    private static JsonObject page(List<JsonElement> items, Map<String, String> p) {
        int size = Math.max(1, number(p, "pageSize", 20));
        int pageNum = Math.max(1, number(p, "pageNum", 1));
        JsonArray list = new JsonArray();
        for (long i = (long) (pageNum - 1) * size; i < Math.min(items.size(), (long) pageNum * size); i++) list.add(items.get((int) i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", size);
        o.addProperty("total", items.size());
        o.addProperty("totalPages", (items.size() + size - 1) / size);
        return o;
    }

    // ---- weather: a made-up but steady climate per city and day, from latitude and season

    private JsonObject weather(int adcode, double lng, double lat) {
        JsonArray cities = file("cities.json").getAsJsonArray();
        JsonObject city = cities.get(0).getAsJsonObject();
        double best = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("adcode").getAsInt() == adcode) {
                city = c;
                break;
            }
            double d = Math.pow(c.get("lng").getAsDouble() - lng, 2) + Math.pow(c.get("lat").getAsDouble() - lat, 2);
            if ((lng != 0 || lat != 0) && d < best) {
                best = d;
                city = c;
            }
        }
        int code = city.get("adcode").getAsInt();
        LocalDate today = LocalDate.now(ZONE);
        JsonArray items = new JsonArray();
        // The renderers read the daily list from yesterday: item[1] is today, item[2] tomorrow, and 6043 shows item[1..7].
        for (int i = -1; i < 7; i++) items.add(day(code, city.get("lat").getAsDouble(), today.plusDays(i)));
        JsonObject first = items.get(1).getAsJsonObject();
        int hour = LocalTime.now(ZONE).getHour();
        Random r = new Random(code * 31L + today.toEpochDay() * 24 + hour);
        double min = first.get("temperature_min").getAsDouble(), max = first.get("temperature_max").getAsDouble();
        String sky = first.get("skycon").getAsString();
        if (hour < 6 || hour >= 19) sky = sky.replace("_DAY", "_NIGHT");
        boolean wet = sky.contains("RAIN") || sky.contains("SNOW") || sky.equals("FOG");
        JsonObject realtime = new JsonObject();
        realtime.addProperty("skycon", sky);
        realtime.addProperty("temperature", round(min + (max - min) * (1 - Math.cos(2 * Math.PI * (hour - 4) / 24)) / 2));
        realtime.addProperty("temperature_max", max);
        realtime.addProperty("temperature_min", min);
        realtime.addProperty("humidity", Math.round((wet ? 0.8 + r.nextDouble() * 0.15 : 0.3 + r.nextDouble() * 0.4) * 100) / 100.0);
        realtime.add("speed", value(round(3 + r.nextDouble() * 17)));
        realtime.add("direction", value(r.nextInt(360)));
        JsonObject location = new JsonObject();
        for (String key : new String[]{"adcode", "province", "city", "district"}) location.add(key, city.get(key));
        JsonObject daily = new JsonObject();
        daily.add("item", items);
        JsonObject o = new JsonObject();
        o.add("location", location);
        o.add("realtime", realtime);
        o.add("daily", daily);
        return o;
    }

    private static JsonObject day(int adcode, double lat, LocalDate date) {
        Random r = new Random(adcode * 100003L + date.toEpochDay());
        double mean = 26 - 0.5 * (lat - 18), swing = 3 + 0.55 * (lat - 18);
        double avg = mean - swing * Math.cos(2 * Math.PI * (date.getDayOfYear() - 20) / 365.0) + r.nextGaussian() * 1.5;
        double spread = 6 + r.nextInt(5);
        int roll = r.nextInt(100);
        String sky = roll < 30 ? "CLEAR_DAY" : roll < 55 ? "PARTLY_CLOUDY_DAY" : roll < 70 ? "CLOUDY" : roll < 80 ? "LIGHT_"
                : roll < 86 ? "MODERATE_" : roll < 90 ? "HEAVY_" : roll < 95 ? "FOG" : "LIGHT_HAZE";
        if (sky.endsWith("_")) sky += avg < 1 ? "SNOW" : "RAIN";
        int aqi = 15 + r.nextInt(150);
        JsonObject quality = new JsonObject();
        quality.addProperty("value", aqi);
        quality.addProperty("desc", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
        JsonObject o = new JsonObject();
        o.addProperty("date", date.toString());
        o.addProperty("skycon", sky);
        o.addProperty("temperature_avg", round(avg));
        o.addProperty("temperature_max", round(avg + spread / 2));
        o.addProperty("temperature_min", round(avg - spread / 2));
        o.add("aqi", quality);
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static JsonObject value(Number n) {
        JsonObject o = new JsonObject();
        o.addProperty("value", n);
        return o;
    }

    // ---- data files

    private JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (InputStream in = open(n); Reader reader = new InputStreamReader(in, UTF_8)) {
                return JsonParser.parseReader(reader);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read backend data " + n, e);
            }
        });
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data/" + name);
        if (in != null) return in;
        return Files.newInputStream(Path.of(System.getProperty("backend.data", "stubs/stubs/backend/data"), name));
    }

    private JsonElement config(String key) {
        return file("config.json").getAsJsonObject().get(key);
    }

    private JsonObject shop() {
        return file("shop.json").getAsJsonObject();
    }

    private JsonObject themes() {
        return file("themes.json").getAsJsonObject();
    }

    // ---- requests: query string, then a JSON or form-urlencoded body

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!body.startsWith("[")) {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8);
            if (!key.isEmpty()) p.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new ApiError(400, "缺少参数 " + key);
        return v;
    }

    private static int number(Map<String, String> p, String key, int fallback) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? fallback : (int) decimal(p, key);
    }

    private static double decimal(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数 " + key + " 不是数字: " + v);
        }
    }

    // ---- responses, placeholder PNGs

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        h = (h ^ (h >>> 16)) * 0x45d9f3b;
        h = (h ^ (h >>> 16)) * 0x45d9f3b;
        h ^= h >>> 16;
        byte[] rgb = {(byte) (60 + (h & 0xff) * 160 / 255), (byte) (60 + (h >>> 8 & 0xff) * 160 / 255), (byte) (60 + (h >>> 16 & 0xff) * 160 / 255)};
        int width = 96, height = name.contains("wallpaper") ? 170 : 96;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) System.arraycopy(rgb, 0, raw, y * (1 + width * 3) + 1 + x * 3, 3);
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(UTF_8);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
