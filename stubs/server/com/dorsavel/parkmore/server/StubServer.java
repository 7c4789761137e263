/*
 * Serves the app's HTTP calls from one JsonObject, db, that is read from the seed at start and
 * changed in place afterwards. serve hands /upload/ paths to the in-memory or on-disk image bytes,
 * and decodes every other body as a URL-encoded form. api then dispatches it by path to one
 * handler, which reads and changes db rows through the where, byId and record helpers and builds
 * its reply with ok or fail. The api call, codeFor and the push methods all hold the server's
 * lock, so requests on the single executor thread and calls from a test never interleave.
 */
package com.dorsavel.parkmore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the backend the app calls through network/ApiWork: its 25 POST endpoints under /api/
 * (always HTTP 200 with {code, message, data}) and the images under /upload/. All state lives in
 * memory and is read afresh from stubs/server/seed.json on every start; uploaded avatars and ID
 * photos are kept in memory too. There is no SMS: verify codes are printed on the console and
 * codeFor hands them to tests. Nor is there a push service: the push* methods make the change a
 * push is about and hand its extras to whoever sends the broadcast.
 */
public class StubServer {

    private static final String DIR = "stubs/server";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final long CODE_LIFE = 5 * 60 * 1000L;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Random random = new Random();
    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Long> codeExpiry = new HashMap<String, Long>();
    private final Map<String, byte[]> stored = new HashMap<String, byte[]>();

    private StubServer(int port) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(new File(DIR, "seed.json")), UTF_8);
        try {
            db = new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** A fresh server on 127.0.0.1:port, state read anew from seed.json. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("StubServer 启动失败: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code last issued to this phone and not yet used, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    // ---------------------------------------------------------------- pushes
    // There is no push service here. These do the backend's part of a push (change the state the
    // push is about) and return the extras JSON that the host or a test sends in the broadcast.

    /** pushState 1: a new, unread message for the user. */
    public synchronized String pushMessage(int userId, String title, String brief) {
        JsonObject message = record("messages");
        message.addProperty("userId", userId);
        message.addProperty("title", title);
        message.addProperty("brief", brief);
        message.addProperty("createTime", now());
        message.addProperty("readed", 0);
        return extras(1, "id", message.get("id").getAsInt());
    }

    /** pushState 2: an entrust order moves to a new status with a new track entry. */
    public synchronized String pushTrack(int orderId, int status, String description) {
        JsonObject order = byId("entrustOrders", orderId);
        JsonObject track = new JsonObject();
        track.addProperty("description", description);
        track.addProperty("createTime", now());
        order.getAsJsonArray("tracks").add(track);
        order.addProperty("status", status);
        return extras(2, "orderId", orderId);
    }

    /** pushState 3: a commission, in cents, is paid into the user's wallet. */
    public synchronized String pushCommission(int userId, int cents) {
        JsonObject wallet = wallet(byId("users", userId), true);
        wallet.addProperty("account", wallet.get("account").getAsInt() + cents);
        wallet.addProperty("accumulated", wallet.get("accumulated").getAsInt() + cents);
        return extras(3, null, 0);
    }

    /** pushState 4: the partner application is answered, type 2 approved or 1 rejected. */
    public synchronized String pushUserType(int userId, int type) {
        byId("users", userId).addProperty("type", type);
        return extras(4, "userType", type);
    }

    private static String extras(int pushState, String key, int value) {
        JsonObject extras = new JsonObject();
        extras.addProperty("pushState", pushState);
        if (key != null) {
            extras.addProperty(key, value);
        }
        return extras.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                byte[] file = file(path);
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    send(exchange, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
                return;
            }
            JsonObject answer;
            try {
                Map<String, String> form = form(read(exchange.getRequestBody()));
                synchronized (this) {
                    answer = api(path, form, exchange.getRequestHeaders().getFirst("userId"));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail(500, "服务器内部错误");
            }
            send(exchange, "application/json; charset=UTF-8", answer.toString().getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(body, UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private byte[] file(String path) throws IOException {
        synchronized (this) {
            if (stored.containsKey(path)) {
                return stored.get(path);
            }
        }
        File file = new File(DIR + path);
        return path.contains("..") || !file.isFile() ? null : Files.readAllBytes(file.toPath());
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject api(String path, Map<String, String> f, String headerUser) {
        switch (path) {
            case "/api/login/get-user-verify-code":
                return verifyCode(f.get("phone"));
            case "/api/login/user-login":
                return login(f.get("phone"), f.get("verifyCode"));
            case "/api/park/index":
                return categories();
            case "/api/park/list":
                return parkList(num(f, "categoryId"), num(f, "userId"));
            case "/api/park/detail":
                return parkDetail(num(f, "id"), num(f, "userId"));
            case "/api/park/is-favorite":
            case "/api/user-park/favorite":
            case "/api/user-park/cancel":
                return favorite(path, user(f), byId("parks", num(f, path.endsWith("is-favorite") ? "id" : "parkId")));
            case "/api/user-park/list":
                return favoriteList(user(f));
            case "/api/product/info":
                return product(byId("products", num(f, "id")));
            case "/api/suite-order/add":
                return addSuiteOrder(user(f), num(f, "suiteId"), num(f, "type"));
            case "/api/suite-order/my-suite-order":
                return suiteOrders(user(f));
            case "/api/entrust-order/list":
                return entrustOptions();
            case "/api/entrust-order/submit":
                return submitEntrustOrder(user(f), f);
            case "/api/entrust-order/my-entrust-order":
                return entrustOrders(user(f));
            case "/api/entrust-order/order-track":
                return track(user(f), num(f, "entrustOrderId"));
            case "/api/user/save-image":
                return saveImage(user(f), f.get("headImgUrl"));
            case "/api/user/save-name":
                return saveName(user(f), text(f, "name"));
            case "/api/user/be-staff":
                return beStaff(user(f), f);
            case "/api/user/park-list":
                return parkNames();
            case "/api/user/my-wallet":
                return wallet(user(f));
            case "/api/user/withdraw-money":
                return withdraw(user(f), text(f, "name"), text(f, "alipay"), f.get("sum"));
            case "/api/user/info":
                JsonObject u = user(f);
                return u == null ? fail(4002, "用户不存在") : ok(loginUser(u));
            case "/api/jpush/list":
                return messages(user(f));
            case "/api/jpush/drop":
                return dropMessage(num(f, "jPushId"), headerUser);
            default:
                return fail(404, "接口不存在");
        }
    }

    private JsonObject verifyCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(4001, "手机号码格式错误");
        }
        long now = System.currentTimeMillis();
        Long expiry = codeExpiry.get(phone);
        if (expiry != null && expiry > now) {
            return fail(4003, "验证码已存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeExpiry.put(phone, now + CODE_LIFE);
        System.out.println("[StubServer] 验证码 " + phone + ": " + code);
        return ok("验证码发送成功", null);
    }

    private JsonObject login(String phone, String verifyCode) {
        Long expiry = codeExpiry.get(phone);
        if (expiry == null || expiry <= System.currentTimeMillis()) {
            codes.remove(phone);
            codeExpiry.remove(phone);
            return fail(4008, "验证码未获取");
        }
        if (!codes.get(phone).equals(verifyCode)) {
            return fail(4009, "验证码错误");
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
        JsonObject user = first("users", "phone", phone);
        if (user == null) {
            user = record("users");
            user.addProperty("phone", phone);
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("name", "用户" + phone.substring(7));
            user.addProperty("headImg", "/upload/head/default.png");
            user.addProperty("type", 1);
        }
        return ok(loginUser(user));
    }

    private JsonObject categories() {
        JsonArray list = new JsonArray();
        for (JsonObject category : all("categories")) {
            int id = category.get("id").getAsInt();
            JsonObject item = copy(category, "id", "categoryName", "image");
            String parkName = "";
            Integer parkPrice = null;
            int quantity = 0;
            for (JsonObject park : where("parks", "categoryId", id)) {
                if (parkName.isEmpty()) {
                    parkName = park.get("name").getAsString();
                }
                int rent = park.get("rent").getAsInt();
                parkPrice = parkPrice == null ? rent : Math.min(parkPrice, rent);
                quantity += quantity(park);
            }
            item.addProperty("parkName", parkName);
            if (parkPrice != null) {
                item.addProperty("parkPrice", parkPrice);
            }
            item.addProperty("quantity", quantity);
            list.add(item);
        }
        return ok(wrap("list", list));
    }

    /** Most favourited first: the app puts rows 1-3 under "人气园区". */
    private JsonObject parkList(Integer categoryId, Integer userId) {
        List<JsonObject> parks = where("parks", "categoryId", categoryId);
        final Map<JsonObject, Integer> counts = new HashMap<JsonObject, Integer>();
        for (JsonObject park : parks) {
            counts.put(park, where("favorites", "parkId", park.get("id").getAsInt()).size());
        }
        Collections.sort(parks, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return counts.get(b) - counts.get(a);
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject park : parks) {
            JsonObject item = copy(park, "id", "image", "name");
            item.addProperty("quantity", quantity(park));
            item.addProperty("favorite", counts.get(park));
            item.addProperty("isFavorite", isFavorite(userId, park));
            list.add(item);
        }
        return ok(wrap("list", list));
    }

    private JsonObject parkDetail(Integer id, Integer userId) {
        JsonObject park = byId("parks", id);
        if (park == null) {
            return fail(4004, "园区不存在");
        }
        JsonObject base = copy(park, "id", "name", "telephone", "rent", "price", "nature", "deliveryTime");
        base.addProperty("isFavorite", isFavorite(userId, park));
        JsonObject district = byId("districts", park.get("districtId").getAsInt());
        base.addProperty("district", district == null ? "" : district.get("name").getAsString());
        base.add("tagVoList", named(park.getAsJsonArray("tags"), "name"));

        JsonObject industry = new JsonObject();
        for (Map.Entry<String, JsonElement> e : park.getAsJsonObject("industry").entrySet()) {
            industry.add(e.getKey(), e.getValue());
        }
        industry.add("industryTypeList", named(industry.getAsJsonArray("industryTypeList"), "name"));

        JsonArray products = new JsonArray();
        for (JsonObject product : where("products", "parkId", id)) {
            products.add(copy(product, "id", "name", "image"));
        }
        JsonObject data = new JsonObject();
        data.add("base", base);
        data.add("parkImageList", named(park.getAsJsonArray("images"), "path"));
        data.add("industry", industry);
        data.add("productList", products);
        data.add("information", park.get("information"));
        data.add("infrastructure", park.get("infrastructure"));
        return ok(data);
    }

    /** is-favorite only reads; favorite and cancel add and remove (user, park) idempotently. */
    private JsonObject favorite(String path, JsonObject user, JsonObject park) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (park == null) {
            return fail(4004, "园区不存在");
        }
        int userId = user.get("id").getAsInt();
        boolean favorite = isFavorite(userId, park);
        if (path.endsWith("is-favorite")) {
            JsonObject data = new JsonObject();
            data.addProperty("flag", favorite);
            return ok(data);
        }
        if (path.endsWith("favorite") && !favorite) {
            JsonObject pair = new JsonObject();
            pair.addProperty("userId", userId);
            pair.add("parkId", park.get("id"));
            db.getAsJsonArray("favorites").add(pair);
        } else if (path.endsWith("cancel")) {
            for (Iterator<JsonElement> it = db.getAsJsonArray("favorites").iterator(); it.hasNext(); ) {
                JsonObject pair = it.next().getAsJsonObject();
                if (pair.get("userId").getAsInt() == userId && pair.get("parkId").getAsInt() == park.get("id").getAsInt()) {
                    it.remove();
                }
            }
        }
        return ok(null);
    }

    private JsonObject favoriteList(JsonObject user) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject pair : where("favorites", "userId", user.get("id").getAsInt())) {
            JsonObject park = byId("parks", pair.get("parkId").getAsInt());
            JsonObject item = copy(park, "id", "image", "name");
            item.add("price", park.get("listPrice"));
            item.addProperty("quantity", quantity(park));
            item.add("address", park.getAsJsonObject("information").get("address"));
            list.add(item);
        }
        return ok(wrap("list", list));
    }

    private JsonObject product(JsonObject product) {
        if (product == null) {
            return fail(4004, "产品不存在");
        }
        JsonObject data = copy(product, "id", "name", "area", "excessArea", "description");
        data.add("tagVoList", named(product.getAsJsonArray("tags"), "name"));
        data.add("imageVoList", named(product.getAsJsonArray("images"), "path"));
        data.add("suiteVoList", product.get("suites"));
        return ok(data);
    }

    private JsonObject addSuiteOrder(JsonObject user, Integer suiteId, Integer type) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (suite(suiteId) == null) {
            return fail(4004, "房源不存在");
        }
        if (type == null || type < 1 || type > 2) {
            return fail(4001, "交易类型错误");
        }
        JsonObject order = record("suiteOrders");
        order.addProperty("orderNo", orderNo("S", order));
        order.add("userId", user.get("id"));
        order.addProperty("suiteId", suiteId);
        order.addProperty("type", type);
        order.addProperty("time", now());
        return ok(suiteOrder(order));
    }

    private JsonObject suiteOrders(JsonObject user) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : newestFirst(where("suiteOrders", "userId", user.get("id").getAsInt()))) {
            list.add(suiteOrder(order));
        }
        return ok(wrap("suiteOrderVoList", list));
    }

    private JsonObject suiteOrder(JsonObject order) {
        int suiteId = order.get("suiteId").getAsInt();
        JsonObject product = null;
        for (JsonObject p : all("products")) {
            if (byId(p.getAsJsonArray("suites"), suiteId) != null) {
                product = p;
            }
        }
        JsonObject user = byId("users", order.get("userId").getAsInt());
        JsonObject vo = copy(order, "orderNo", "time", "type");
        vo.add("parkName", byId("parks", product.get("parkId").getAsInt()).get("name"));
        vo.add("suiteTitle", suite(suiteId).get("title"));
        vo.add("userName", user.get("name"));
        vo.add("userPhone", user.get("phone"));
        return vo;
    }

    /** The six text lists get ids 1..n in list order: the app submits the 1-based position. */
    private JsonObject entrustOptions() {
        JsonObject options = db.getAsJsonObject("entrustOptions");
        JsonObject entrust = new JsonObject();
        entrust.add("districts", db.get("districts"));
        JsonArray parks = new JsonArray();
        for (JsonObject park : all("parks")) {
            parks.add(copy(park, "id", "name"));
        }
        entrust.add("simpleParkVoList", parks);
        for (Map.Entry<String, JsonElement> e : options.entrySet()) {
            JsonArray list = new JsonArray();
            JsonArray texts = e.getValue().getAsJsonArray();
            for (int i = 0; i < texts.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.add("message", texts.get(i));
                list.add(item);
            }
            entrust.add(e.getKey(), list);
        }
        return ok(wrap("entrustOrder", entrust));
    }

    private JsonObject submitEntrustOrder(JsonObject user, Map<String, String> f) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (text(f, "name") == null || text(f, "phone") == null) {
            return fail(4001, "请填写联系人和手机号码");
        }
        JsonObject order = record("entrustOrders");
        order.addProperty("orderNo", orderNo("E", order));
        order.add("userId", user.get("id"));
        order.addProperty("status", 1);
        for (String key : new String[]{"parkId", "districtId", "productId", "fieldId", "developStageTypeId",
                "attentionTypeId", "suiteAreaTypeId", "type"}) {
            if (num(f, key) != null) {
                order.addProperty(key, num(f, key));
            }
        }
        order.addProperty("name", text(f, "name"));
        order.addProperty("phone", text(f, "phone"));
        order.addProperty("createTime", now());
        JsonArray tracks = new JsonArray();
        JsonObject track = new JsonObject();
        track.addProperty("description", "订单已提交,等待平台确认");
        track.add("createTime", order.get("createTime"));
        tracks.add(track);
        order.add("tracks", tracks);
        return ok("订单提交成功", null);
    }

    private JsonObject entrustOrders(JsonObject user) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        JsonArray products = db.getAsJsonObject("entrustOptions").getAsJsonArray("productList");
        JsonArray list = new JsonArray();
        for (JsonObject order : newestFirst(where("entrustOrders", "userId", user.get("id").getAsInt()))) {
            JsonObject vo = copy(order, "id", "status", "orderNo", "name", "phone", "type", "createTime");
            JsonObject district = order.has("districtId") ? byId("districts", order.get("districtId").getAsInt()) : null;
            JsonObject park = order.has("parkId") ? byId("parks", order.get("parkId").getAsInt()) : null;
            int product = order.has("productId") ? order.get("productId").getAsInt() : 0;
            vo.addProperty("district", district == null ? "" : district.get("name").getAsString());
            vo.addProperty("parkName", park == null ? "" : park.get("name").getAsString());
            vo.addProperty("productName", product < 1 || product > products.size() ? "" : products.get(product - 1).getAsString());
            list.add(vo);
        }
        return ok(wrap("baseEntrustOrderVoList", list));
    }

    private JsonObject track(JsonObject user, Integer orderId) {
        JsonObject order = byId("entrustOrders", orderId);
        if (user == null || order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
            return fail(4004, "订单不存在");
        }
        JsonArray tracks = order.getAsJsonArray("tracks");
        JsonArray list = new JsonArray();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            list.add(tracks.get(i));
        }
        return ok(wrap("entrustOrderDetailVoList", list));
    }

    private JsonObject saveImage(JsonObject user, String base64) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        String path = store("head", user, base64);
        if (path == null) {
            return fail(4001, "图片格式错误");
        }
        user.addProperty("headImg", path);
        return ok("头像修改成功", path);
    }

    private JsonObject saveName(JsonObject user, String name) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (name == null) {
            return fail(4001, "请填写昵称");
        }
        user.addProperty("name", name);
        return ok("昵称修改成功", null);
    }

    /** The application is kept on the user, whose type becomes 3 (under review). */
    private JsonObject beStaff(JsonObject user, Map<String, String> f) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (text(f, "idCard") == null || text(f, "name") == null) {
            return fail(4001, "请填写真实姓名和身份证号");
        }
        String image = store("idcard", user, f.get("idcardImg"));
        if (image == null) {
            return fail(4001, "请上传身份证照片");
        }
        JsonObject application = new JsonObject();
        application.addProperty("phone", text(f, "phone"));
        application.addProperty("idCard", text(f, "idCard"));
        application.addProperty("realName", text(f, "name"));
        application.addProperty("idcardImg", image);
        if (byId("parks", num(f, "parkId")) != null) {
            application.addProperty("parkId", num(f, "parkId"));
        }
        user.add("application", application);
        user.addProperty("type", 3);
        return ok("申请已提交,请等待审核", null);
    }

    private JsonObject parkNames() {
        JsonArray list = new JsonArray();
        for (JsonObject park : all("parks")) {
            list.add(copy(park, "id", "name"));
        }
        return ok(wrap("parkList", list));
    }

    private JsonObject wallet(JsonObject user) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        JsonObject data = copy(wallet(user, false), "account", "accumulated", "widthdraw");
        JsonArray list = new JsonArray();
        for (JsonObject order : newestFirst(where("balanceOrders", "userId", user.get("id").getAsInt()))) {
            list.add(copy(order, "amount", "balanceTime", "status"));
        }
        data.add("balanceOrderVoList", list);
        return ok(data);
    }

    private JsonObject wallet(JsonObject user, boolean keep) {
        JsonObject wallet = user.getAsJsonObject("wallet");
        if (wallet == null) {
            wallet = new JsonObject();
            for (String key : new String[]{"account", "accumulated", "widthdraw"}) {
                wallet.addProperty(key, 0);
            }
            if (keep) {
                user.add("wallet", wallet);
            }
        }
        return wallet;
    }

    private JsonObject withdraw(JsonObject user, String name, String alipay, String sumText) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        if (name == null || alipay == null) {
            return fail(4001, "请填写支付宝账号和姓名");
        }
        int sum;
        try {
            sum = Integer.parseInt(sumText.trim());
        } catch (RuntimeException e) {
            return fail(4001, "提现金额格式错误");
        }
        JsonObject wallet = wallet(user, true);
        int account = wallet.get("account").getAsInt();
        if (sum <= 0) {
            return fail(4001, "提现金额必须大于0");
        }
        if (sum > account) {
            return fail(4006, String.format(Locale.US, "提现金额超过可提现余额,当前最多可提现%.2f元", account / 100.0));
        }
        JsonObject order = record("balanceOrders");
        order.add("userId", user.get("id"));
        order.addProperty("amount", sum);
        order.addProperty("balanceTime", now());
        order.addProperty("status", 1);
        order.addProperty("name", name);
        order.addProperty("alipay", alipay);
        wallet.addProperty("account", account - sum);
        wallet.addProperty("widthdraw", wallet.get("widthdraw").getAsInt() + sum);
        return ok("提现申请已提交", null);
    }

    private JsonObject messages(JsonObject user) {
        if (user == null) {
            return fail(4002, "用户不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject message : newestFirst(where("messages", "userId", user.get("id").getAsInt()))) {
            list.add(copy(message, "id", "title", "brief", "createTime", "readed"));
        }
        return ok(list);
    }

    /** Only jPushId arrives; with a userId header, only that user's message is deleted. */
    private JsonObject dropMessage(Integer id, String headerUser) {
        JsonObject message = byId("messages", id);
        if (message == null || (headerUser != null && !headerUser.equals(message.get("userId").getAsString()))) {
            return fail(4004, "消息不存在");
        }
        JsonArray messages = db.getAsJsonArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) == message) {
                messages.remove(i);
                break;
            }
        }
        return ok("消息已删除", null);
    }

    // ---------------------------------------------------------------- data

    private JsonObject user(Map<String, String> f) {
        return byId("users", num(f, "userId"));
    }

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement row : db.getAsJsonArray(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : all(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject first(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private JsonObject byId(String table, Integer id) {
        return id == null ? null : first(table, "id", id);
    }

    private static JsonObject byId(JsonArray rows, Integer id) {
        for (JsonElement row : rows) {
            if (id != null && row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject suite(Integer suiteId) {
        for (JsonObject product : all("products")) {
            JsonObject suite = byId(product.getAsJsonArray("suites"), suiteId);
            if (suite != null) {
                return suite;
            }
        }
        return null;
    }

    /** Appends a new row whose id is the largest id in the table + 1. */
    private JsonObject record(String table) {
        int id = 0;
        for (JsonObject row : all(table)) {
            id = Math.max(id, row.get("id").getAsInt());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        db.getAsJsonArray(table).add(row);
        return row;
    }

    /** Suites on offer in a park: the sum over its products' suites. */
    private int quantity(JsonObject park) {
        int quantity = 0;
        for (JsonObject product : where("products", "parkId", park.get("id").getAsInt())) {
            for (JsonElement suite : product.getAsJsonArray("suites")) {
                quantity += suite.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return quantity;
    }

    private boolean isFavorite(Integer userId, JsonObject park) {
        for (JsonObject pair : where("favorites", "userId", userId)) {
            if (pair.get("parkId").getAsInt() == park.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** Keeps a Base64 JPEG in memory and returns its relative path, or null if it does not decode. */
    private String store(String folder, JsonObject user, String base64) {
        byte[] image;
        try {
            image = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (RuntimeException e) {
            return null;
        }
        if (image.length == 0) {
            return null;
        }
        String path = "/upload/" + folder + "/" + user.get("id").getAsString() + "_" + (stored.size() + 1) + ".jpg";
        stored.put(path, image);
        return path;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("id").getAsInt() - a.get("id").getAsInt();
            }
        });
        return rows;
    }

    private static String orderNo(String prefix, JsonObject order) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%05d", order.get("id").getAsInt());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject loginUser(JsonObject user) {
        return copy(user, "id", "phone", "token", "type", "name", "headImg");
    }

    // ---------------------------------------------------------------- JSON

    /** A form id: absent, "", "0" or not a number all mean "not given". */
    private static Integer num(Map<String, String> f, String key) {
        try {
            int value = Integer.parseInt(f.get(key).trim());
            return value == 0 ? null : value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    private static JsonArray named(JsonArray texts, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement text : texts) {
            JsonObject item = new JsonObject();
            item.add(key, text);
            list.add(item);
        }
        return list;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    private static JsonObject ok(JsonElement data) {
        return ok("成功", data);
    }

    private static JsonObject ok(String message, Object data) {
        JsonObject answer = fail(200, message);
        if (data instanceof String) {
            answer.addProperty("data", (String) data);
        } else if (data != null) {
            answer.add("data", (JsonElement) data);
        }
        return answer;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
