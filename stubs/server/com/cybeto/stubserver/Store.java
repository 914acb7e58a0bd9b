// Stand-in for the app's backend server (not rebuilt): the state of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All server state, seeded from stub-server/seed.json (plus each area's seedResource) and put back
 * to that seed by reset(). Every method locks the store; the server runs each route while holding
 * the lock, so a route may use the live objects and tables.
 */
public class Store {
    public static final String SEED = "stub-server/seed.json";
    static final long CAPTCHA_TTL_MS = 5 * 60 * 1000;
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public String id;
        public String name;
        public String avatar;
        /** Null for an account made by a third-party sign-in until a phone is bound. */
        public String phone;
        public String wechatOpenId;
        public Settings settings = new Settings();
        public Change change = new Change();
    }

    /** 0 = on, 1 = off (as SettingAct sends them). */
    public static class Settings {
        public int appPushSwitch;
        public int showRecommendInfo;
    }

    public static class Change {
        public String title;
        /** In hundredths (fen). */
        public long balance;
    }

    public static class Device {
        public String userId;
        public String key;
        /** The body the app sent to /users/device/bind. */
        public JsonObject info;
    }

    public static class StsToken {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String bucket;
        public String path;
        public String userId;
        public long expiresAt;
    }

    public static class StoredObject {
        public String contentType;
        public byte[] bytes;
    }

    private static class Captcha {
        String code;
        long issuedAt;
        boolean used;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** enggo token -> user id. */
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    /** WeChat auth code -> openId (what WeChat's server would resolve; one use each). */
    final Map<String, String> wechatCodes = new HashMap<>();
    /** One-click (carrier) token -> phone (what the carrier gateway would resolve; one use each). */
    final Map<String, String> carrierTokens = new HashMap<>();
    /** enggo token of a third-party account -> {phone, confirm code} waiting for /oauth/phone/bind/confirm. */
    final Map<String, String[]> pendingMerges = new HashMap<>();
    final List<Device> devices = new ArrayList<>();
    final Map<String, StsToken> stsTokens = new HashMap<>();
    /** "bucket/key" -> object. */
    final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private long lastId;

    /** Puts every piece of state back to the seed files' contents. */
    public synchronized void reset(List<String> seedResources) {
        JsonObject seed = new JsonObject();
        for (String resource : seedResources) merge(seed, load(resource));
        users.clear();
        sessions.clear();
        captchas.clear();
        wechatCodes.clear();
        carrierTokens.clear();
        pendingMerges.clear();
        devices.clear();
        stsTokens.clear();
        objects.clear();
        tables.clear();
        configs.clear();
        lastId = 0;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) addUser(GSON.fromJson(u, User.class));
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                configs.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        JsonObject codes = config("wechatCodes");
        for (Map.Entry<String, JsonElement> e : codes.entrySet()) wechatCodes.put(e.getKey(), e.getValue().getAsString());
    }

    private static JsonObject load(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("seed resource not on the class path: " + resource);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                ((JsonArray) old).addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A live table (top-level array of the seed, e.g. "products", "orders"); created empty when absent. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A live top-level object of the seed (e.g. "appInit", "oss"); empty when absent. */
    public synchronized JsonObject config(String name) {
        return configs.computeIfAbsent(name, k -> new JsonObject());
    }

    /** A new id, numeric, above every id handed out or seeded so far. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    // ---- users and sessions ----

    public synchronized User addUser(User user) {
        if (user.id == null) user.id = nextId();
        try {
            lastId = Math.max(lastId, Long.parseLong(user.id));
        } catch (NumberFormatException ignored) {
        }
        users.put(user.id, user);
        return user;
    }

    public synchronized User userById(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User userByOpenId(String openId) {
        for (User u : users.values()) if (openId != null && openId.equals(u.wechatOpenId)) return u;
        return null;
    }

    public synchronized User userBySession(String token) {
        return token == null ? null : userById(sessions.get(token));
    }

    /** Opens a session for the user and returns its enggo token. */
    public synchronized String newSession(String userId) {
        String token = randomHex(16);
        sessions.put(token, userId);
        return token;
    }

    // ---- SMS codes ----

    /** Makes a fresh 6-digit code for the phone (replacing the previous one) and returns it. */
    public synchronized String issueCaptcha(String phone) {
        Captcha c = new Captcha();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.issuedAt = System.currentTimeMillis();
        captchas.put(phone, c);
        return c.code;
    }

    public synchronized String latestCaptcha(String phone) {
        Captcha c = captchas.get(phone);
        return c == null ? null : c.code;
    }

    /** True when code is the phone's latest unused, unexpired code; that code is then used up. */
    public synchronized boolean useCaptcha(String phone, String code) {
        Captcha c = captchas.get(phone);
        if (c == null || c.used || code == null || !c.code.equals(code.trim())
                || System.currentTimeMillis() - c.issuedAt > CAPTCHA_TTL_MS) {
            return false;
        }
        c.used = true;
        return true;
    }

    // ---- helpers ----

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static int randomCode() {
        return 100000 + RANDOM.nextInt(900000);
    }

    /** A deep copy, for handing state to a test outside the lock. */
    static <T> T copy(Object value, Class<T> type) {
        return value == null ? null : GSON.fromJson(GSON.toJson(value), type);
    }
}
