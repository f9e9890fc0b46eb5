/*
 * Stands in for the courier API server: the app's backend at ApiClient's base URL, which cannot be had
 * here. It serves every endpoint that app.network.ApiService declares, on 127.0.0.1 only, from state it
 * keeps in memory, seeded from stubs/server/seed.json (system property courier.server.seed), and the seed's
 * images from the folder images/ beside that file (GET /images/<name>.png). The SMS
 * gateway that delivers verification codes is stood in for by this server's console.
 * Replies: {"code":0,"message":...,"data":...}; code 10000 = no or wrong session; other non-zero codes
 * are refusals with a message.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    static final int OK = 0, REFUSED = 1, EXPIRED = 10000;
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Endpoint path (leading slashes dropped) -> HTTP method, as ApiService declares them. */
    static final Map<String, String> ENDPOINTS = Map.ofEntries(
            Map.entry("vc/sendCode", "POST"), Map.entry("d/u/login", "POST"), Map.entry("d/u/logout", "POST"),
            Map.entry("d/order/getOrderList", "GET"), Map.entry("d/order/searchOrderList", "GET"),
            Map.entry("d/order/getOrderDetail", "GET"), Map.entry("d/order/updateOrderDeliveryStatus", "POST"),
            Map.entry("d/college/getCollegeList", "GET"), Map.entry("d/college/getBuildingList", "GET"),
            Map.entry("d/delivery/getDeliveryExpressList", "GET"), Map.entry("d/delivery/addDeliveryCert", "POST"),
            Map.entry("d/delivery/updateDeliveryCert", "POST"), Map.entry("d/delivery/getDeliveryCertDetail", "GET"),
            Map.entry("d/delivery/getDeliveryStatus", "GET"), Map.entry("d/bill/getDeliveryBillList", "GET"),
            Map.entry("d/bill/getDeliveryRevenue", "GET"));
    static final String[] CERT_FIELDS = {"name", "idno", "idpic", "id1", "id2", "urgent_phone"};

    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    static class Courier {
        int duid, gender, certStatus;
        String phone, nickname, avatar;
        JsonObject cert; // CertDetailModel fields plus its "id" (the doid), null until submitted
    }

    static class Order {
        JsonObject seed; // the seed entry: names, phones, amounts, packages...
        String orderno;
        int duid, deliveryStatus, deliveryType, expressId, buildingId, signType;
        LocalDateTime created, due, picked, finished;
        LocalDateTime changed() { return finished != null ? finished : picked != null ? picked : created; }
    }

    static class Bill {
        int duid, type;
        String orderno;
        double amount;
        LocalDateTime at;
    }

    final HttpServer http;
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Map<String, Courier> couriers = new LinkedHashMap<>(); // by phone
    final Map<String, String> codes = new HashMap<>();           // phone -> last code sent
    final Map<String, Integer> sessions = new HashMap<>();       // token -> duid
    final Map<Integer, JsonObject> colleges = new LinkedHashMap<>();
    final Map<Integer, JsonObject> buildings = new HashMap<>();  // building id -> {id, name, college}
    final Map<Integer, JsonObject> stations = new HashMap<>();
    final JsonArray express = new JsonArray();
    final List<Order> orders = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    /**
     * One counter serves new courier duids and certification ids alike. reset sets it to the
     * largest seeded duid or cert id, so with a top seeded id of 7 the next new courier gets 8 and
     * a later first cert submission gets 9.
     */
    int nextId;

    ApiServer(HttpServer http) { this.http = http; }

    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ApiServer server = new ApiServer(http);
            // reset must run after the socket is bound, because it reads port() to fill the
            // {server} placeholders of the seed; with port 0 the system picks the port, and only
            // then is it known.
            server.reset();
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("courier API server: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The verification code last sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Drops every session and code and loads the seed file again; times count from now. */
    public synchronized void reset() {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(Files.readString(seedFile(), StandardCharsets.UTF_8)
                    .replace("{server}", "http://127.0.0.1:" + port())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("courier API server: cannot read the seed file", e);
        }
        couriers.clear(); codes.clear(); sessions.clear(); colleges.clear(); buildings.clear(); stations.clear();
        orders.clear(); bills.clear();
        while (express.size() > 0) express.remove(0);
        nextId = 0;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : seed.getAsJsonArray("couriers")) {
            JsonObject o = e.getAsJsonObject();
            Courier c = new Courier();
            c.duid = o.get("duid").getAsInt(); c.phone = str(o, "phone"); c.nickname = str(o, "nickname");
            c.avatar = str(o, "avatar"); c.gender = o.get("gender").getAsInt(); c.certStatus = o.get("cert_status").getAsInt();
            c.cert = o.has("cert") ? o.getAsJsonObject("cert").deepCopy() : null;
            couriers.put(c.phone, c);
            nextId = Math.max(nextId, Math.max(c.duid, c.cert == null ? 0 : c.cert.get("id").getAsInt()));
        }
        express.addAll(seed.getAsJsonArray("express").deepCopy());
        for (JsonElement e : seed.getAsJsonArray("stations")) stations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("colleges")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (JsonElement b : o.remove("buildings").getAsJsonArray()) {
                JsonObject building = b.getAsJsonObject();
                building.addProperty("college", o.get("id").getAsInt());
                buildings.put(building.get("id").getAsInt(), building);
            }
            colleges.put(o.get("id").getAsInt(), o);
        }
        int packageId = 0;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            Order order = new Order();
            order.seed = o; order.orderno = str(o, "orderno"); order.duid = o.get("duid").getAsInt();
            order.deliveryStatus = o.get("delivery_status").getAsInt(); order.deliveryType = o.get("delivery_type").getAsInt();
            order.expressId = o.get("express_id").getAsInt(); order.buildingId = o.get("building_id").getAsInt();
            order.signType = o.has("sign_type") ? o.get("sign_type").getAsInt() : 0;
            // Seed times are minute offsets from the moment of reset, so a created_min of -30
            // means created half an hour before reset; each reset moves all of them to the new
            // now.
            order.created = now.plusMinutes(o.get("created_min").getAsLong());
            order.due = o.has("due_min") ? now.plusMinutes(o.get("due_min").getAsLong()) : null;
            order.picked = o.has("picked_min") ? now.plusMinutes(o.get("picked_min").getAsLong()) : null;
            order.finished = o.has("finished_min") ? now.plusMinutes(o.get("finished_min").getAsLong()) : null;
            for (JsonElement p : o.getAsJsonArray("packages")) {
                p.getAsJsonObject().addProperty("id", ++packageId);
                p.getAsJsonObject().addProperty("delivery_type", order.deliveryType);
            }
            orders.add(order);
            // Orders seeded as done get their income bill here, in addition to the seed's own
            // bills list.
            if (order.deliveryStatus == 5) addIncome(order);
        }
        for (JsonElement e : seed.getAsJsonArray("bills")) {
            JsonObject o = e.getAsJsonObject();
            Bill b = new Bill();
            b.duid = o.get("duid").getAsInt(); b.orderno = str(o, "orderno"); b.amount = o.get("amount").getAsDouble();
            b.type = o.get("type").getAsInt();
            b.at = LocalDate.now().plusDays(o.get("day").getAsLong()).atTime(LocalTime.parse(str(o, "time")));
            if (b.at.isAfter(now)) b.at = now; // a bill of today cannot lie ahead
            bills.add(b);
        }
    }

    static Path seedFile() {
        return Paths.get(System.getProperty("courier.server.seed", "stubs/server/seed.json"));
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // The request target as sent (getPath() would read a leading "//d/..." as an authority).
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            // Runs of slashes collapse and one leading slash is dropped, so both //d/u/login and
            // /d/u/login look up the ENDPOINTS key d/u/login.
            String path = target[0].replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.matches("images/[a-z0-9]+\\.png") && "GET".equals(ex.getRequestMethod())) {
                // the seed's images, files beside the seed file
                Path file = seedFile().resolveSibling(path);
                byte[] image = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(image.length > 0 ? 200 : 404, image.length > 0 ? image.length : -1);
                try (OutputStream out = ex.getResponseBody()) { out.write(image); }
                return;
            }
            String method = ENDPOINTS.get(path);
            JsonObject reply;
            int status = 200;
            if (method == null || !method.equals(ex.getRequestMethod())) {
                status = method == null ? 404 : 405;
                reply = result(status, method == null ? "no such endpoint: " + path : "use " + method, JsonNull.INSTANCE);
            } else {
                // Query parameters are read first, so a POST body field overwrites a query
                // parameter of the same name.
                Map<String, String> params = form(target.length > 1 ? target[1] : null);
                if ("POST".equals(method)) {
                    try (InputStream in = ex.getRequestBody()) {
                        params.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                    }
                }
                // route runs under the same lock as reset and lastCode, which another thread may
                // call while requests are being served.
                synchronized (this) {
                    try {
                        reply = route(path, params, ex.getRequestHeaders().getFirst("x-duid"), ex.getRequestHeaders().getFirst("x-dtoken"));
                    } catch (Refusal r) {
                        reply = result(r.code, r.getMessage(), JsonNull.INSTANCE);
                    } catch (RuntimeException e) {
                        status = 500;
                        reply = result(status, e.toString(), JsonNull.INSTANCE);
                    }
                }
            }
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    JsonObject route(String path, Map<String, String> p, String duid, String token) {
        switch (path) {
            case "vc/sendCode": return sendCode(p);
            case "d/u/login": return login(p);
        }
        // Every path below needs a session, and a valid token sent with another courier's x-duid
        // is refused as EXPIRED too.
        Courier me = session(duid, token);
        switch (path) {
            case "d/u/logout":
                sessions.remove(token);
                return result(OK, "已退出登录", JsonNull.INSTANCE);
            case "d/order/getOrderList": return orderList(me, p);
            case "d/order/searchOrderList": return searchOrders(me, p);
            case "d/order/getOrderDetail": return result(OK, "成功", orderJson(order(me, p.get("orderno")), true));
            case "d/order/updateOrderDeliveryStatus": return stepStatus(me, p);
            case "d/college/getCollegeList": return collegeList(p);
            case "d/college/getBuildingList": {
                int college = intParam(p, "parent_id", 0);
                JsonArray list = new JsonArray();
                buildings.values().stream().filter(b -> b.get("college").getAsInt() == college)
                        .sorted(Comparator.comparingInt(b -> b.get("id").getAsInt()))
                        .forEach(b -> list.add(pick(b, "id", "name")));
                return result(OK, "成功", list);
            }
            case "d/delivery/getDeliveryExpressList": return result(OK, "成功", express.deepCopy());
            case "d/delivery/addDeliveryCert": return submitCert(me, p, true);
            case "d/delivery/updateDeliveryCert": return submitCert(me, p, false);
            case "d/delivery/getDeliveryCertDetail":
                if (me.cert == null) throw new Refusal(REFUSED, "尚未提交认证资料");
                return result(OK, "成功", pick(me.cert, CERT_FIELDS));
            case "d/delivery/getDeliveryStatus": {
                JsonObject data = new JsonObject();
                data.addProperty("status", 1); // the courier's account is active
                data.addProperty("cert_status", me.certStatus);
                return result(OK, "成功", data);
            }
            case "d/bill/getDeliveryBillList": return billList(me, p);
            // Only d/bill/getDeliveryRevenue gets here, since handle answers 404 for any path
            // outside ENDPOINTS.
            default: return revenue(me);
        }
    }

    // ---- account ----

    JsonObject sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Refusal(REFUSED, "请输入正确的手机号码");
        // Six digits with leading zeros kept, so 42 is sent as 000042; a new code replaces the
        // earlier one for that phone.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[courier-server] SMS to " + phone + ": 验证码 " + code);
        return result(OK, "验证码已发送", new JsonPrimitive(true));
    }

    JsonObject login(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        String code = codes.get(phone);
        if (code == null || !code.equals(p.get("verifycode"))) throw new Refusal(REFUSED, "验证码错误");
        // A code works for one login only, and the next login needs a new sendCode.
        codes.remove(phone);
        Courier c = couriers.get(phone);
        if (c == null) { // first login registers the courier, not yet certified
            c = new Courier();
            // A phone can only have a code after passing sendCode's eleven-digit check, so
            // substring(7) is its last four digits: a phone ending in 1234 gives the nickname
            // 骑手1234.
            c.duid = ++nextId; c.phone = phone; c.nickname = "骑手" + phone.substring(7); c.avatar = ""; c.certStatus = 1;
            couriers.put(phone, c);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), c.duid);
        JsonObject info = new JsonObject();
        info.addProperty("duid", c.duid);
        info.addProperty("phone", c.phone);
        info.addProperty("dtoken", token.toString());
        info.addProperty("nickname", c.nickname);
        info.addProperty("avatar", c.avatar);
        info.addProperty("gender", c.gender);
        info.addProperty("doid", c.cert == null ? 0 : c.cert.get("id").getAsInt());
        info.addProperty("cert_status", c.certStatus);
        return result(OK, "登录成功", info);
    }

    Courier session(String duid, String token) {
        Integer owner = token == null ? null : sessions.get(token);
        if (owner == null || !String.valueOf(owner).equals(duid)) throw new Refusal(EXPIRED, "登录已失效，请重新登录");
        return couriers.values().stream().filter(c -> c.duid == owner).findFirst().orElseThrow();
    }

    /** add: a first submission; update: replaces a stored one. Either way the certification is under review (2). */
    JsonObject submitCert(Courier me, Map<String, String> p, boolean add) {
        if (add && me.cert != null) throw new Refusal(REFUSED, "认证资料已提交，请勿重复提交");
        if (!add && me.cert == null) throw new Refusal(REFUSED, "尚未提交认证资料");
        if (me.certStatus == 3) throw new Refusal(REFUSED, "已通过认证");
        for (String f : CERT_FIELDS) {
            if (p.getOrDefault(f, "").isEmpty()) throw new Refusal(REFUSED, "认证资料不完整：" + f);
        }
        JsonObject cert = new JsonObject();
        cert.addProperty("id", add ? ++nextId : me.cert.get("id").getAsInt());
        for (String f : CERT_FIELDS) cert.addProperty(f, p.get(f));
        me.cert = cert;
        me.certStatus = 2;
        return result(OK, add ? "认证资料已提交，请等待审核" : "认证资料已更新，请等待审核", cert.get("id"));
    }

    // ---- orders ----

    JsonObject orderList(Courier me, Map<String, String> p) {
        int status = intParam(p, "status", 0);
        if (status < 0 || status > 3) throw new Refusal(REFUSED, "status 只能是 1、2、3");
        int expressId = intParam(p, "express_id", 0), type = intParam(p, "delivery_type", 0);
        int building = intParam(p, "parent_building_id", 0);
        // A list status s selects delivery status s + 2, so status 1 gives orders to pick up (3)
        // and status 3 gives done ones (5); 0 drops that filter, as 0 does for the other three.
        return page(p, myOrders(me, o -> (status == 0 || o.deliveryStatus == status + 2)
                && (expressId == 0 || o.expressId == expressId) && (type == 0 || o.deliveryType == type)
                && (building == 0 || o.buildingId == building)));
    }

    JsonObject searchOrders(Courier me, Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        return page(p, myOrders(me, o -> searchText(o).contains(keyword)));
    }

    String searchText(Order o) {
        StringBuilder s = new StringBuilder(o.orderno);
        for (String f : new String[]{"name", "phone", "detail", "remark"}) s.append('\n').append(str(o.seed, f));
        s.append('\n').append(buildingName(o)).append('\n').append(str(station(o), "name"));
        for (JsonElement pk : o.seed.getAsJsonArray("packages")) s.append('\n').append(str(pk.getAsJsonObject(), "pickcode"));
        return s.toString().toLowerCase(Locale.ROOT);
    }

    /** The courier's orders that match, latest change first. */
    List<JsonElement> myOrders(Courier me, Predicate<Order> filter) {
        return orders.stream().filter(o -> o.duid == me.duid && filter.test(o))
                .sorted(Comparator.comparing(Order::changed).reversed().thenComparing(o -> o.orderno))
                .map(o -> orderJson(o, false)).collect(Collectors.toList());
    }

    Order order(Courier me, String orderno) {
        return orders.stream().filter(o -> o.duid == me.duid && o.orderno.equals(orderno)).findFirst()
                .orElseThrow(() -> new Refusal(REFUSED, "订单不存在：" + orderno));
    }

    /** One step at a time: 3 (to pick up) -> 4 (on the way) -> 5 (done, with sign_type 1 self or 2 someone else). */
    JsonObject stepStatus(Courier me, Map<String, String> p) {
        Order o = order(me, p.get("orderno"));
        int target = intParam(p, "delivery_status", 0);
        if (o.deliveryStatus == 5) throw new Refusal(REFUSED, "订单已完成");
        // Only the next status is accepted, so 3 may become 4 and 4 may become 5; skipping a step
        // or going back is refused.
        if (target != o.deliveryStatus + 1) throw new Refusal(REFUSED, "订单状态只能从 " + o.deliveryStatus + " 变为 " + (o.deliveryStatus + 1));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (target == 4) {
            o.picked = now;
        } else {
            int sign = intParam(p, "sign_type", 0);
            if (sign != 1 && sign != 2) throw new Refusal(REFUSED, "请选择签收方式（sign_type 1 本人签收，2 他人代签）");
            o.signType = sign;
            o.finished = now;
            addIncome(o);
        }
        o.deliveryStatus = target;
        return result(OK, target == 4 ? "已取件，开始配送" : "订单已送达", new JsonPrimitive(target));
    }

    void addIncome(Order o) {
        Bill b = new Bill();
        b.duid = o.duid; b.orderno = o.orderno; b.type = 1; b.amount = o.seed.get("realpay").getAsDouble(); b.at = o.finished;
        bills.add(b);
    }

    JsonObject station(Order o) { return stations.getOrDefault(o.seed.get("station").getAsInt(), new JsonObject()); }

    String buildingName(Order o) { JsonObject b = buildings.get(o.buildingId); return b == null ? "" : str(b, "name"); }

    /** OrderModel's fields, or OrderModelDetail's when detail is set. Amounts in cents. */
    JsonObject orderJson(Order o, boolean detail) {
        JsonObject s = o.seed, st = station(o), j = new JsonObject();
        JsonObject building = buildings.get(o.buildingId);
        JsonArray packages = new JsonArray();
        for (JsonElement pk : s.getAsJsonArray("packages")) packages.add(pick(pk.getAsJsonObject(), "id", "pickcode", "package_type", "delivery_type"));
        j.addProperty("orderno", o.orderno);
        if (!detail) j.addProperty("express_id", o.expressId);
        j.addProperty("delivery_type", o.deliveryType);
        j.addProperty("pickcode", packages.size() > 0 ? str(packages.get(0).getAsJsonObject(), "pickcode") : "");
        j.addProperty("name", str(s, "name"));
        j.addProperty("phone", str(s, "phone"));
        j.addProperty("parent_name", building == null ? "" : str(colleges.get(building.get("college").getAsInt()), "name"));
        j.addProperty("parent_building_name", buildingName(o));
        j.addProperty("detail", str(s, "detail"));
        j.addProperty("coupon_id", 0);
        j.addProperty("remark", str(s, "remark"));
        j.addProperty("pay_status", s.get("pay_status").getAsInt());
        j.addProperty("delivery_status", o.deliveryStatus);
        j.addProperty("status", o.deliveryStatus - 2); // the list status this order is listed under
        j.addProperty("e_name", str(st, "name"));
        j.addProperty("e_province_name", str(st, "province_name"));
        j.addProperty("e_city_name", str(st, "city_name"));
        j.addProperty("e_area_name", str(st, "area_name"));
        j.addProperty("e_town_name", str(st, "town_name"));
        j.addProperty("e_detail", str(st, "detail"));
        j.addProperty("delivery_time", o.picked == null ? "" : o.picked.format(SECONDS));
        j.addProperty("finish_time", o.finished == null ? "" : o.finished.format(SECONDS));
        j.addProperty("orderDeliveryTime", o.due == null ? "" : o.due.format(MINUTES));
        // Done orders and orders without a due time give 9999; an overdue order gives a negative
        // count, and toMinutes drops any part of a minute.
        j.addProperty("orderDeliveryTimeCountDown", o.deliveryStatus == 5 || o.due == null ? 9999
                : (int) Duration.between(LocalDateTime.now(), o.due).toMinutes());
        j.addProperty("idcode", str(s, "idcode"));
        j.addProperty("idcode_status", str(s, "idcode").isEmpty() ? 0 : 2);
        j.addProperty("sign_type", o.signType);
        j.add("packages", packages);
        if (detail) {
            Courier c = couriers.values().stream().filter(x -> x.duid == o.duid).findFirst().orElseThrow();
            j.addProperty("amount", s.get("amount").getAsDouble());
            j.addProperty("realpay", s.get("realpay").getAsDouble());
            j.addProperty("declared_value", s.get("declared_value").getAsInt());
            j.addProperty("package_type", packages.size() > 0 ? packages.get(0).getAsJsonObject().get("package_type").getAsInt() : 0);
            j.addProperty("pay_way", s.get("pay_way").getAsInt());
            j.addProperty("created_at", o.created.format(SECONDS));
            j.addProperty("delivery_id", c.duid);
            j.addProperty("delivery_name", c.nickname);
            j.addProperty("delivery_phone", c.phone);
            j.addProperty("delivery_avatar", c.avatar);
        }
        return j;
    }

    // ---- colleges, bills ----

    JsonObject collegeList(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        return page(p, colleges.values().stream()
                .filter(c -> String.join("\n", str(c, "name"), str(c, "city_name"), str(c, "area_name"), str(c, "town_name"), str(c, "detail")).contains(keyword))
                .map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    JsonObject billList(Courier me, Map<String, String> p) {
        // Both dates are inclusive, and a missing one leaves that side open.
        LocalDate from = dateParam(p, "start_date", LocalDate.MIN), to = dateParam(p, "end_date", LocalDate.MAX);
        return page(p, bills.stream().filter(b -> b.duid == me.duid && !b.at.toLocalDate().isBefore(from) && !b.at.toLocalDate().isAfter(to))
                .sorted(Comparator.comparing((Bill b) -> b.at).reversed())
                .map(b -> {
                    JsonObject j = new JsonObject();
                    j.addProperty("amount", b.amount);
                    j.addProperty("datetime", b.at.format(SECONDS));
                    j.addProperty("orderno", b.orderno);
                    j.addProperty("type", b.type);
                    return (JsonElement) j;
                }).collect(Collectors.toList()));
    }

    /** Income (type 1) less refunds (type 2), in cents: all time, the last 30 days (today included), today. */
    JsonObject revenue(Courier me) {
        LocalDate today = LocalDate.now();
        double total = 0, thirty = 0, day = 0;
        for (Bill b : bills) {
            if (b.duid != me.duid || b.type == 3) continue;
            double v = b.type == 1 ? b.amount : -b.amount;
            LocalDate d = b.at.toLocalDate();
            total += v;
            // The window is today and the 29 days before it: on the 31st, bills of the 2nd count
            // and those of the 1st do not.
            if (d.isAfter(today.minusDays(30)) && !d.isAfter(today)) thirty += v;
            if (d.equals(today)) day += v;
        }
        JsonObject j = new JsonObject();
        j.addProperty("totalRevenue", (float) total);
        j.addProperty("thirtyDaysRevenue", (float) thirty);
        j.addProperty("todayRevenue", (float) day);
        return result(OK, "成功", j);
    }

    // ---- helpers ----

    /** page (from 1) and pageSize (default 10) of the list. */
    JsonObject page(Map<String, String> p, List<JsonElement> all) {
        int page = Math.max(1, intParam(p, "page", 1)), size = intParam(p, "pageSize", 10);
        if (size < 1) size = 10;
        JsonArray out = new JsonArray();
        // Page 3 with pageSize 10 takes elements 20 to 29; a page past the end gives an empty
        // list.
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get((int) i));
        return result(OK, "成功", out);
    }

    static int intParam(Map<String, String> p, String name, int absent) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) return absent;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(REFUSED, "参数错误：" + name + "=" + v);
        }
    }

    static LocalDate dateParam(Map<String, String> p, String name, LocalDate absent) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) return absent;
        try {
            return LocalDate.parse(v.trim());
        } catch (DateTimeParseException e) {
            throw new Refusal(REFUSED, "日期格式应为 yyyy-MM-dd：" + name + "=" + v);
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject pick(JsonObject o, String... names) {
        JsonObject j = new JsonObject();
        for (String n : names) if (o.has(n)) j.add(n, o.get(n).deepCopy());
        return j;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(Integer.getInteger("courier.server.port", 8080));
        System.out.println("[courier-server] listening on http://127.0.0.1:" + server.port() + "/ ; codes sent by vc/sendCode are printed here");
        Thread.currentThread().join();
    }
}
