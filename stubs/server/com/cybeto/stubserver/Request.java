// Stand-in for the app's backend server (not rebuilt): one request to the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * What a route handler reads (path parameters, query, JSON or form body, headers, the enggo
 * session) and the cookies it sets.
 */
public class Request {
    public static final String SESSION_COOKIE = "enggo";

    public final String method;
    public final String path;
    public final Map<String, String> pathParams;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    public final Store store;
    final List<String> setCookies = new ArrayList<>();
    private JsonObject json;

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body,
            Map<String, String> pathParams, Store store) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.body = body;
        this.pathParams = pathParams;
        this.store = store;
        String type = header("content-type");
        this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body as an object (empty when there is no JSON object body). */
    public JsonObject json() {
        if (json == null) {
            JsonElement e = null;
            try {
                e = JsonParser.parseString(text());
            } catch (RuntimeException ignored) {
            }
            json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A parameter from the JSON body, else the form, else the query; null when absent. */
    public String param(String name) {
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        if (form.containsKey(name)) return form.get(name);
        return query.get(name);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String cookie(String name) {
        String header = header("cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
        }
        return null;
    }

    /** The caller's session token (enggo cookie), or null. */
    public String session() {
        return cookie(SESSION_COOKIE);
    }

    /** The signed-in user, or null. */
    public Store.User userOrNull() {
        return store.userBySession(session());
    }

    /** The signed-in user; refuses with need-login ("88888888") without a valid enggo. */
    public Store.User user() {
        Store.User user = userOrNull();
        if (user == null) throw ApiError.needLogin();
        return user;
    }

    /** Sets a cookie host-only, Path=/; persistent (Max-Age and Expires); maxAgeSeconds 0 expires it. */
    public void setCookie(String name, String value, long maxAgeSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date expires = new Date(maxAgeSeconds > 0 ? System.currentTimeMillis() + maxAgeSeconds * 1000 : 0);
        setCookies.add(name + "=" + value + "; Max-Age=" + maxAgeSeconds + "; Expires=" + format.format(expires) + "; Path=/");
    }

    /** The base URL clients reach this server at, e.g. http://127.0.0.1:PORT. */
    public String baseUrl() {
        return StubServer.url();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
