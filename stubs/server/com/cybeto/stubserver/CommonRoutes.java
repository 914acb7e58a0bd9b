// Stand-in for the app's backend server (not rebuilt): app-wide endpoints (/common/**) of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** App init (phone-user flag, search redirects, update info) and object-storage (STS) credentials. */
public class CommonRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/common/app/init", CommonRoutes::appInit);
        router.add("GET", "/common/dynamic/app/policy", CommonRoutes::stsPolicy);
    }

    /**
     * CommonInitMo: isPhoneUser/phone of the caller (false without a session), appUpgrade and
     * userAgreement from seed "appInit", searchWordRedirectMap from its "searchWordRedirects".
     */
    static Object appInit(Request req) {
        Map<String, Object> mo = AuthRoutes.initMo(req.userOrNull(), null);
        JsonObject init = req.store.config("appInit");
        if (init.has("appUpgrade")) {
            JsonObject upgrade = init.getAsJsonObject("appUpgrade").deepCopy();
            if (upgrade.has("download")) upgrade.addProperty("download", absolute(req, upgrade.get("download").getAsString()));
            mo.put("appUpgrade", upgrade);
        }
        if (init.has("userAgreement")) mo.put("userAgreement", init.get("userAgreement"));
        Map<String, Object> redirects = new LinkedHashMap<>();
        if (init.has("searchWordRedirects")) {
            for (JsonElement e : init.getAsJsonArray("searchWordRedirects")) {
                JsonObject r = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("word", r.get("word").getAsString());
                item.put("redirectUrl", absolute(req, r.get("redirectUrl").getAsString()));
                redirects.put(r.get("word").getAsString(), item);
            }
        }
        mo.put("searchWordRedirectMap", redirects);
        return mo;
    }

    /**
     * STSTokenInfo for ?scene=: fresh temporary keys for bucket seed "oss".bucketName, valid
     * "oss".ttlSeconds; endpoint is this server (see OssRoutes), objects are read at host + "/" + key.
     */
    static Object stsPolicy(Request req) {
        Store.User u = req.user();
        JsonObject oss = req.store.config("oss");
        String scene = req.param("scene");
        if (scene == null || !scene.matches("[A-Za-z0-9_-]+")) scene = "common";
        long now = System.currentTimeMillis();
        Store.StsToken t = new Store.StsToken();
        t.accessKeyId = "STS." + Store.randomHex(8);
        t.accessKeySecret = Store.randomHex(16);
        t.securityToken = "CAIS" + Store.randomHex(24);
        t.bucket = OssRoutes.bucket(req.store);
        t.path = "app/" + scene + "/" + u.id + "/";
        t.userId = u.id;
        t.expiresAt = now + (oss.has("ttlSeconds") ? oss.get("ttlSeconds").getAsLong() : 3600) * 1000;
        req.store.stsTokens.put(t.securityToken, t);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accessKeyId", t.accessKeyId);
        info.put("accessKeySecret", t.accessKeySecret);
        info.put("bucketName", t.bucket);
        info.put("endpoint", req.baseUrl());
        info.put("expiration", iso.format(new Date(t.expiresAt)));
        info.put("host", req.baseUrl() + "/" + t.bucket);
        info.put("path", t.path);
        info.put("requestTime", now);
        info.put("securityToken", t.securityToken);
        return info;
    }

    /** A path beginning with "/" is made absolute on this server. */
    static String absolute(Request req, String url) {
        return url.startsWith("/") ? req.baseUrl() + url : url;
    }
}
