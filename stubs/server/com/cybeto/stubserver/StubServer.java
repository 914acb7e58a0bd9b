// Stand-in for the app's backend server (not rebuilt): an in-memory HTTP server on 127.0.0.1 that
// serves the endpoints of the app's Retrofit interfaces, in the envelope the app's converter reads,
// from state seeded by stub-server/seed.json. It runs in the test / start-command JVM, never in the app.
package com.cybeto.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start, reset and inspect the stub server. Answers: success {"code":"0","data":...};
 * business error (ApiError) {"code":errCode,"data":{"errCode":...,"errMessage":...}};
 * failure HTTP 500 {"error":...}; unknown endpoint HTTP 404 {"error":...}.
 */
public final class StubServer {
    /** The setting EnvManager reads: when set, the app's API and web URLs point at this server. */
    public static final String PROPERTY = "shop.server.url";

    /** Route classes of this package, one per area; those not written yet are skipped. */
    static final String[] AREAS = {"AuthRoutes", "UserRoutes", "CommonRoutes", "OssRoutes", "HomeRoutes",
            "MallRoutes", "OrderRoutes", "PayRoutes", "CommunityRoutes", "MineRoutes", "WebRoutes"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Store STORE = new Store();
    private static HttpServer server;
    private static ExecutorService pool;
    private static Router router;
    private static List<String> seeds;
    private static volatile String url;

    private StubServer() {
    }

    /**
     * Starts the server once (later calls return the same URL), seeds it and sets shop.server.url.
     * Each Robolectric sandbox has a server of its own, so every call points the property at it.
     */
    public static synchronized String start() {
        if (server != null) {
            System.setProperty(PROPERTY, url);
            return url;
        }
        router = new Router();
        seeds = new ArrayList<>();
        seeds.add(Store.SEED);
        for (String name : AREAS) {
            Routes area;
            try {
                area = (Routes) Class.forName(StubServer.class.getPackage().getName() + "." + name)
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            area.register(router);
            if (area.seedResource() != null) seeds.add(area.seedResource());
        }
        STORE.reset(seeds);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        url = null;
        System.clearProperty(PROPERTY);
    }

    /** Puts all state back to the seed (users, sessions, codes, devices, tables, uploads...). */
    public static synchronized void reset() {
        STORE.reset(seeds != null ? seeds : List.of(Store.SEED));
    }

    /** e.g. http://127.0.0.1:PORT; null when stopped. */
    public static String url() {
        return url;
    }

    /** The live state (lock it while reading several things: synchronized (StubServer.store()) {...}). */
    public static Store store() {
        return STORE;
    }

    // ---- what a test reads or hands the app ----

    /** The last SMS code made for the phone by /oauth/phone/captcha, or null. */
    public static String latestCaptcha(String phone) {
        return STORE.latestCaptcha(phone);
    }

    /** A one-use WeChat auth code for openId, as the WeChat app hands it back to the app. */
    public static String wechatCode(String openId) {
        synchronized (STORE) {
            String code = "wx" + Store.randomHex(8);
            STORE.wechatCodes.put(code, openId);
            return code;
        }
    }

    /** A one-use one-click-login token for phone, as the carrier SDK would hand it to the app. */
    public static String carrierToken(String phone) {
        synchronized (STORE) {
            String token = "ct" + Store.randomHex(8);
            STORE.carrierTokens.put(token, phone);
            return token;
        }
    }

    /** A copy of the user holding the phone, or null. */
    public static Store.User userByPhone(String phone) {
        synchronized (STORE) {
            return Store.copy(STORE.userByPhone(phone), Store.User.class);
        }
    }

    /** A copy of the user with the WeChat openId, or null. */
    public static Store.User userByOpenId(String openId) {
        synchronized (STORE) {
            return Store.copy(STORE.userByOpenId(openId), Store.User.class);
        }
    }

    /** A copy of the user the enggo token signs in, or null (e.g. after logout). */
    public static Store.User userBySession(String enggo) {
        synchronized (STORE) {
            return Store.copy(STORE.userBySession(enggo), Store.User.class);
        }
    }

    /** Copies of the devices bound to the user. */
    public static List<Store.Device> devices(String userId) {
        synchronized (STORE) {
            List<Store.Device> list = new ArrayList<>();
            for (Store.Device d : STORE.devices) if (d.userId.equals(userId)) list.add(Store.copy(d, Store.Device.class));
            return list;
        }
    }

    /** A copy of a table (e.g. "orders"). */
    public static List<JsonObject> table(String name) {
        synchronized (STORE) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : STORE.table(name)) list.add(row.deepCopy());
            return list;
        }
    }

    /** The bytes uploaded to object storage under bucket/key, or null. */
    public static byte[] object(String bucket, String key) {
        synchronized (STORE) {
            Store.StoredObject o = STORE.objects.get(bucket + "/" + key);
            return o == null ? null : o.bytes.clone();
        }
    }

    // ---- dispatch ----

    private static void serve(HttpExchange ex) throws IOException {
        Request req = null;
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        byte[] out;
        Map<String, String> extraHeaders = new HashMap<>();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), String.join(", ", h.getValue()));
            }
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            // A path starting "//" (the OSS SDK's form for an IP endpoint) is read by URI as an authority.
            if (ex.getRequestURI().getRawAuthority() != null) path = "//" + ex.getRequestURI().getRawAuthority() + path;
            Map<String, String> params = new HashMap<>();
            Router.Route route = router.find(method, path, params);
            if (route == null) {
                status = 404;
                out = error("no endpoint " + method + " " + path);
            } else {
                req = new Request(method, path, ex.getRequestURI().getRawQuery(), headers, body, params, STORE);
                Object result;
                synchronized (STORE) {
                    result = route.handler.handle(req);
                }
                if (result instanceof Router.Raw) {
                    Router.Raw raw = (Router.Raw) result;
                    status = raw.status;
                    contentType = raw.contentType;
                    extraHeaders.putAll(raw.headers);
                    out = raw.body;
                } else {
                    Map<String, Object> envelope = new LinkedHashMap<>();
                    envelope.put("code", "0");
                    envelope.put("data", result);
                    out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (ApiError e) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("errCode", e.errCode);
            data.put("errMessage", e.getMessage());
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", e.errCode);
            envelope.put("data", data);
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = error(String.valueOf(e));
        }
        if (req != null) for (String c : req.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
        for (Map.Entry<String, String> h : extraHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = out == null || out.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!empty) os.write(out);
        }
    }

    private static byte[] error(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", message);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
