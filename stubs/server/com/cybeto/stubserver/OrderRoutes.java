// Stand-in for the app's backend server (not rebuilt): order endpoints (/orders/**) of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-in user's orders (table "orders", rows as OrderDetailBean plus "userId"; a deleted
 * order keeps its row with "deleted": true). Status 1 = waiting for payment, 2 = paid (packages:
 * deliveryStatus 1 in production, 2 shipped, 3 received), 6 = cancelled, 7 = finished.
 */
public class OrderRoutes implements Routes {
    static final int PAGE_SIZE = 5;

    @Override
    public void register(Router router) {
        router.add("GET", "/orders/package", OrderRoutes::list);
        router.add("GET", "/orders/package/{orderId}", req -> view(own(req)));
        router.add("POST", "/orders/{orderId}/cancel", OrderRoutes::cancel);
        router.add("DELETE", "/orders/{orderId}", OrderRoutes::delete);
        router.add("POST", "/orders/{orderId}/confirmReceived", OrderRoutes::confirmReceived);
        router.add("POST", "/orders/{orderId}/reminder", OrderRoutes::reminder);
    }

    @Override
    public String seedResource() {
        return "stub-server/order.json";
    }

    /**
     * OrderBean: a page of the user's orders, newest first, after the order ?lastOrderId (the last
     * one of the previous page), only those of status ?mark when given; the user's unused coupons.
     */
    static Object list(Request req) {
        Store.User u = req.user();
        String cursor = req.param("lastOrderId");
        String mark = req.param("mark");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : req.store.table("orders")) if (u.id.equals(o.get("userId").getAsString())) mine.add(o);
        mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        boolean after = cursor == null;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : mine) {
            if (!after) {
                after = id(o).equals(cursor);
                continue;
            }
            if (page.size() == PAGE_SIZE) break;
            if (!deleted(o) && (mark == null || mark.equals(o.get("status").getAsString()))) page.add(view(o));
        }
        List<Object> coupons = new ArrayList<>();
        for (JsonObject c : req.store.table("coupons")) {
            if (u.id.equals(HomeRoutes.text(c, "userId")) && !MallRoutes.bool(c, "used")) coupons.add(MallRoutes.item(c, false, true));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("orderList", page);
        bean.put("phoneVerified", u.phone != null);
        bean.put("coupons", coupons);
        bean.put("type", 0);
        return bean;
    }

    /** Only an order waiting for payment can be cancelled; its packages are cancelled with it. */
    static Object cancel(Request req) {
        JsonObject o = own(req);
        require(status(o) == 1, "只有待支付的订单可以取消");
        setStatus(o, 6);
        o.addProperty("showModifyAddressButton", false);
        return null;
    }

    /** Only a cancelled order can be deleted; it leaves the list. */
    static Object delete(Request req) {
        JsonObject o = own(req);
        require(status(o) == 6, "只有已取消的订单可以删除");
        o.addProperty("deleted", true);
        return null;
    }

    /** Confirms the shipped packages (confirmButtonStatus 1); the order is finished once every package is received. */
    static Object confirmReceived(Request req) {
        JsonObject o = own(req);
        boolean done = false;
        boolean all = true;
        for (JsonElement e : packages(o)) {
            JsonObject p = e.getAsJsonObject();
            if (status(o) == 2 && p.get("confirmButtonStatus").getAsInt() == 1) {
                p.addProperty("confirmButtonStatus", 2);
                p.addProperty("deliveryStatus", 3);
                done = true;
            }
            all &= p.get("deliveryStatus").getAsInt() == 3;
        }
        require(done, "该订单没有待确认收货的包裹");
        if (all) setStatus(o, 7);
        return null;
    }

    /** Hurries the packages still in production that offer the reminder; each package once. */
    static Object reminder(Request req) {
        JsonObject o = own(req);
        boolean done = false;
        for (JsonElement e : packages(o)) {
            JsonObject p = e.getAsJsonObject();
            if (status(o) == 2 && p.get("deliveryStatus").getAsInt() == 1
                    && MallRoutes.bool(p, "showReminderButton") && !MallRoutes.bool(p, "isReminded")) {
                p.addProperty("isReminded", true);
                done = true;
            }
        }
        require(done, "该订单无法催单");
        return null;
    }

    /** Marks a waiting order paid now: the packages go into production. */
    static void markPaid(JsonObject o) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        setStatus(o, 2);
        o.addProperty("payAt", now);
        for (JsonElement e : packages(o)) {
            e.getAsJsonObject().addProperty("payAt", now);
            e.getAsJsonObject().addProperty("deliveryStatus", 1);
        }
    }

    /** The caller's order {orderId} (not deleted); refused without a session, unknown otherwise. */
    static JsonObject own(Request req) {
        return own(req, req.pathParam("orderId"));
    }

    static JsonObject own(Request req, String id) {
        Store.User u = req.user();
        for (JsonObject o : req.store.table("orders")) {
            if (id(o).equals(id) && u.id.equals(o.get("userId").getAsString()) && !deleted(o)) return o;
        }
        throw new ApiError("40400", "订单不存在");
    }

    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("userId");
        v.remove("deleted");
        return v;
    }

    static void require(boolean ok, String message) {
        if (!ok) throw new ApiError("40001", message);
    }

    static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        for (JsonElement e : packages(o)) e.getAsJsonObject().addProperty("status", status);
    }

    static String id(JsonObject o) {
        return o.get("orderId").getAsString();
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    static boolean deleted(JsonObject o) {
        return MallRoutes.bool(o, "deleted");
    }

    static JsonArray packages(JsonObject o) {
        return o.getAsJsonArray("packages");
    }
}
