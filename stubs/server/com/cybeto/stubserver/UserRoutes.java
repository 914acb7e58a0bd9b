// Stand-in for the app's backend server (not rebuilt): account endpoints (/users/**) of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Profile, name/avatar, settings, push devices and the photo-cache report; all need a session. */
public class UserRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/users/profile", UserRoutes::profile);
        router.add("POST", "/users/save", UserRoutes::save);
        router.add("PUT", "/users/settings", UserRoutes::settings);
        router.add("POST", "/users/device/bind", UserRoutes::bindDevice);
        router.add("POST", "/users/device/unbind", UserRoutes::unbindDevice);
        router.add("POST", "/users/prc/cache", UserRoutes::prcCache);
    }

    /**
     * UserProfileMo. couponNum counts the user's unused rows of table "coupons" (rows carry "userId"),
     * workNum the user's "posts" of type 2, customShowNum of type 1; recommendExchanges are
     * the "products" rows marked "exchange": true.
     */
    static Object profile(Request req) {
        Store.User u = req.user();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("name", u.name);
        user.put("avatar", u.avatar);
        if (u.phone != null) user.put("phoneUser", Map.of("phone", u.phone));
        List<Map<String, Object>> exchanges = new ArrayList<>();
        for (JsonObject p : req.store.table("products")) {
            if (!p.has("exchange") || !p.get("exchange").getAsBoolean()) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            for (String f : new String[]{"id", "title", "image", "price", "discountPrice", "isFreePostage"}) {
                if (p.has(f)) e.put(f, p.get(f));
            }
            exchanges.add(e);
        }
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("title", u.change.title);
        change.put("balance", u.change.balance);
        change.put("recommendExchanges", exchanges);
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("user", user);
        mo.put("settings", u.settings);
        mo.put("change", change);
        mo.put("customShowNum", MineRoutes.posts(req, u.id, 1).size());
        mo.put("couponNum", countOwned(req.store, "coupons", u.id));
        mo.put("workNum", MineRoutes.posts(req, u.id, 2).size());
        return mo;
    }

    /** Rows of the table whose "userId" is userId, leaving out rows marked "used": true. */
    static int countOwned(Store store, String table, String userId) {
        int n = 0;
        for (JsonObject row : store.table(table)) {
            JsonElement owner = row.get("userId");
            JsonElement used = row.get("used");
            if (owner != null && userId.equals(owner.getAsString()) && (used == null || !used.getAsBoolean())) n++;
        }
        return n;
    }

    /** {name?, avatar?} -> changes those of the signed-in user. */
    static Object save(Request req) {
        Store.User u = req.user();
        String name = req.param("name");
        String avatar = req.param("avatar");
        if (name != null) {
            if (name.trim().isEmpty()) throw new ApiError("10011", "昵称不能为空");
            u.name = name.trim();
        }
        if (avatar != null) u.avatar = avatar;
        return null;
    }

    /** Form showRecommendInfo, appPushSwitch (0 on, 1 off). */
    static Object settings(Request req) {
        Store.User u = req.user();
        String recommend = req.param("showRecommendInfo");
        String push = req.param("appPushSwitch");
        if (recommend != null) u.settings.showRecommendInfo = Integer.parseInt(recommend.trim());
        if (push != null) u.settings.appPushSwitch = Integer.parseInt(push.trim());
        return null;
    }

    /** Registers the device in the body for the signed-in user's push messages (moving it from another user). */
    static Object bindDevice(Request req) {
        Store.User u = req.user();
        String key = deviceKey(req);
        req.store.devices.removeIf(d -> d.key.equals(key));
        Store.Device device = new Store.Device();
        device.userId = u.id;
        device.key = key;
        device.info = req.json();
        req.store.devices.add(device);
        return null;
    }

    static Object unbindDevice(Request req) {
        Store.User u = req.user();
        String key = deviceKey(req);
        req.store.devices.removeIf(d -> d.key.equals(key) && d.userId.equals(u.id));
        return null;
    }

    /** A device is named by the first of clientId, cid, deviceId, ua in the body (else the whole body). */
    static String deviceKey(Request req) {
        for (String f : new String[]{"clientId", "cid", "deviceId", "ua"}) {
            String v = req.param(f);
            if (v != null && !v.isEmpty()) return f + ":" + v;
        }
        return req.json().toString();
    }

    /** Keeps the reported body (UpSystemImageMo) as a row of table "prcCache" with the user's id. */
    static Object prcCache(Request req) {
        Store.User u = req.user();
        JsonObject row = req.json().deepCopy();
        row.addProperty("userId", u.id);
        req.store.table("prcCache").add(row);
        return null;
    }
}
