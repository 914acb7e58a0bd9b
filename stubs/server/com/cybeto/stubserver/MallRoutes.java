// Stand-in for the app's backend server (not rebuilt): product and coupon endpoints of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.cybeto.stubserver.HomeRoutes.text;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail, discounts and SKU prices (tables "products", "productComments", "marquees"), the
 * user's coupons ("coupons", picks in "couponPicks"), change-money and new-user exchanges
 * ("couponExchangeRules", "couponExchanges") and redeem codes ("couponCodes"). Prices are in fen;
 * a coupon's value is in yuan, its minSpend in fen.
 */
public class MallRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/products/detail/{productId}", MallRoutes::detail);
        router.add("GET", "/products/discount", MallRoutes::discount);
        router.add("GET", "/products/skus-price", MallRoutes::skusPrice);
        router.add("GET", "/products/realtime/sales", MallRoutes::realtimeSales);
        router.add("GET", "/marquee", MallRoutes::marquee);
        router.add("GET", "/orders/comments", MallRoutes::comments);
        router.add("POST", "/coupons/picked", MallRoutes::pick);
        router.add("POST", "/coupons/exchange", MallRoutes::redeem);
        router.add("POST", "/change/coupon/exchange", MallRoutes::changeExchange);
    }

    @Override
    public String seedResource() {
        return "stub-server/mall.json";
    }

    /** ProductDetailBean of a "products" row. */
    static Object detail(Request req) {
        JsonObject p = product(req.store, req.pathParam("productId"));
        int id = p.get("id").getAsInt();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("abtest", 0);
        d.put("abtestGroup", new ArrayList<>());
        d.put("addressFirst", false);
        d.put("attrList", p.has("attrList") ? p.get("attrList") : new JsonArray());
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement b : p.getAsJsonArray("banners")) banners.add(Map.of("imageUrl", b.getAsString()));
        d.put("banners", banners);
        d.put("button", new LinkedHashMap<>());
        d.put("channelExtraType", 0);
        d.put("commonTips", Map.of("postage", text(p, "postage")));
        d.put("coupons", new ArrayList<>());
        d.put("customProcessType", p.get("customProcessType").getAsInt());
        d.put("customType", text(p, "customType"));
        d.put("deliveryTimeoutTips", "");
        d.put("detailImages", p.get("detailImages"));
        d.put("discountInfo", new ArrayList<>());
        d.put("discounts", discounts(p, price(p), price(p) < p.get("originalPrice").getAsInt() ? 1 : 0, null));
        d.put("isDetailGrouped", false);
        d.put("labels", p.get("labels"));
        d.put("marketingTags", new ArrayList<>());
        d.put("metas", Map.of("description", text(p, "productDesc"), "keywords", text(p, "shortName"), "title", text(p, "name")));
        d.put("noPicture", 0);
        d.put("notice", false);
        d.put("originalPrice", p.get("originalPrice").getAsInt());
        d.put("payFirst", false);
        d.put("playAhead", false);
        d.put("praiseRate", Math.round(praiseRate(req.store, id)));
        d.put("processType", p.get("processType").getAsInt());
        d.put("productDesc", text(p, "productDesc"));
        d.put("productId", id);
        d.put("productName", text(p, "name"));
        d.put("productType", p.get("productType").getAsInt());
        d.put("isEnterprise", false);
        d.put("quantityMin", p.get("quantityMin").getAsInt());
        d.put("returnRemind", text(p, "returnRemind"));
        d.put("shelfId", p.get("shelfId").getAsInt());
        d.put("shortName", text(p, "shortName"));
        d.put("showSelectSkuPage", p.get("showSelectSkuPage").getAsBoolean());
        d.put("showSelectSkuPageV2", false);
        List<Map<String, Object>> skus = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("attrValues", s.has("attrValues") ? s.get("attrValues") : new JsonArray());
            sku.put("config", s.get("config"));
            sku.put("imageUrl", s.has("imageUrl") ? text(s, "imageUrl") : text(p, "image"));
            sku.put("labelValues", s.has("labelValues") ? s.get("labelValues") : new JsonArray());
            sku.put("originalPrice", s.get("originalPrice").getAsInt());
            sku.put("productId", id);
            sku.put("skuId", s.get("skuId").getAsInt());
            sku.put("skuName", text(s, "skuName"));
            sku.put("unitPrice", s.get("unitPrice").getAsInt());
            skus.add(sku);
        }
        d.put("skus", skus);
        d.put("specialDeliveryTips", "");
        d.put("specificationText", "");
        d.put("tips", p.get("tips"));
        d.put("unit", text(p, "unit"));
        d.put("unitPrice", price(p));
        d.put("useCollectionPage", false);
        d.put("video", p.get("video"));
        d.put("canCustomDate", false);
        d.put("customizeType", 0);
        d.put("flowType", 0);
        return d;
    }

    /**
     * CouponBaseBean for ?productId&skuId&selectedCoupon: the caller's unused coupons split by whether
     * they fit this SKU; the selected one is selectedCoupon, else (absent or "0") the user's pick for
     * the product ("0" = none), else the largest fitting coupon. Exchange offers: the new-user one while
     * unused, otherwise the change-money ones split by the user's balance.
     */
    static Object discount(Request req) {
        JsonObject p = product(req.store, req.param("productId"));
        JsonObject sku = sku(p, req.param("skuId"));
        Store.User u = req.userOrNull();
        int skuPrice = sku.get("unitPrice").getAsInt();
        String selected = req.param("selectedCoupon");
        if (selected == null || selected.equals("0")) {
            JsonObject pick = u == null ? null : pick(req.store, u.id, p);
            selected = pick != null ? pick.get("couponId").getAsString() : null;
        }
        JsonObject current = null;
        List<JsonObject> fitting = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        if (u != null) {
            for (JsonObject c : req.store.table("coupons")) {
                if (!u.id.equals(text(c, "userId")) || bool(c, "used")) continue;
                (fits(c, p, skuPrice) ? fitting : other).add(c);
            }
        }
        for (JsonObject c : fitting) {
            if (selected == null ? current == null || cents(c, skuPrice) > cents(current, skuPrice) : selected.equals(text(c, "id"))) current = c;
        }
        List<Map<String, Object>> available = new ArrayList<>();
        for (JsonObject c : fitting) available.add(item(c, c == current, true));
        List<Map<String, Object>> unavailable = new ArrayList<>();
        for (JsonObject c : other) unavailable.add(item(c, false, false));
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("autoExchange", false);
        base.put("coupons", Map.of("available", available, "unavailable", unavailable));
        base.put("currentCoupon", current == null ? null : item(current, true, true));
        base.put("currentCouponTips", current == null ? "" : "已选：" + text(current, "title"));
        base.put("discountAppliesTips", "");
        base.put("isFreePostage", discountsOf(p).has("isFreePostage") && discountsOf(p).get("isFreePostage").getAsBoolean()
                || current != null && current.get("type").getAsInt() == 5);
        base.put("isTipsSpecial", false);
        base.put("needSuperExchangeTips", false);
        base.put("valuableExchangeInfo", u == null ? null : exchangeInfo(req.store, u, p));
        base.put("currentCouponType", current == null ? 0 : current.get("type").getAsInt());
        base.put("currentCouponValue", current == null ? 0
                : p.get("originalPrice").getAsInt() - Math.max(0, skuPrice - cents(current, skuPrice)));
        return base;
    }

    /** SkuPrice list for ?productId&couponId: each SKU's price less the coupon ("0" = none) where it fits. */
    static Object skusPrice(Request req) {
        JsonObject p = product(req.store, req.param("productId"));
        String couponId = req.param("couponId");
        JsonObject coupon = couponId == null || couponId.equals("0") ? null : ownCoupon(req, couponId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            int original = s.get("originalPrice").getAsInt();
            int price = s.get("unitPrice").getAsInt();
            JsonObject used = coupon != null && fits(coupon, p, price) ? coupon : null;
            int fin = used == null ? price : Math.max(0, price - cents(used, price));
            Map<String, Object> sp = new LinkedHashMap<>();
            sp.put("discounts", discounts(p, fin, fin < original ? 1 : 0, used));
            sp.put("originalPrice", original);
            sp.put("productId", p.get("id").getAsInt());
            sp.put("skuId", s.get("skuId").getAsInt());
            sp.put("unitPrice", fin);
            list.add(sp);
        }
        return list;
    }

    /** MarqueeTips: units sold and the latest reviewers' purchases of the product. */
    static Object realtimeSales(Request req) {
        JsonObject p = product(req.store, req.param("productId"));
        List<String> tips = new ArrayList<>();
        tips.add("已售" + p.get("soldCount").getAsInt() + text(p, "unit"));
        for (JsonObject c : comments(req.store, p.get("id").getAsInt(), "latest")) {
            tips.add(c.getAsJsonObject("user").get("name").getAsString() + " 购买了" + text(p, "shortName"));
        }
        return Map.of("tips", tips);
    }

    /** ImageMarquee: texts of "marquees" rows for ?page and ?symbol (or symbol "*"). */
    static Object marquee(Request req) {
        String page = req.param("page");
        String symbol = req.param("symbol");
        List<String> texts = new ArrayList<>();
        for (JsonObject m : req.store.table("marquees")) {
            if (text(m, "page").equals(page) && (text(m, "symbol").equals(symbol) || text(m, "symbol").equals("*"))) texts.add(text(m, "text"));
        }
        return Map.of("marquee", texts);
    }

    /** ProductCommentBean for ?productId&page (0-based, 10 a page)&type ("latest", or "image": with images only). */
    static Object comments(Request req) {
        JsonObject p = product(req.store, req.param("productId"));
        int id = p.get("id").getAsInt();
        List<JsonObject> all = comments(req.store, id, req.param("type"));
        int page = Math.max(0, parseInt(req.param("page")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++) {
            JsonObject c = all.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("avgScore", c.get("avgScore").getAsFloat());
            row.put("content", text(c, "content"));
            row.put("images", c.get("images"));
            row.put("user", c.get("user"));
            rows.add(row);
        }
        int images = 0;
        List<JsonObject> every = comments(req.store, id, "latest");
        for (JsonObject c : every) if (c.getAsJsonArray("images").size() > 0) images++;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("allCommentsCount", every.size());
        bean.put("comments", rows);
        bean.put("imageCommentsCount", images);
        bean.put("praiseRate", praiseRate(req.store, id));
        return bean;
    }

    /** {couponId ("0" = use none), productId, skuId}: the coupon the caller uses for the product. */
    static Object pick(Request req) {
        Store.User u = req.user();
        JsonObject p = product(req.store, req.param("productId"));
        JsonObject sku = sku(p, req.param("skuId"));
        String couponId = req.param("couponId");
        if (couponId == null) throw new ApiError("30001", "请选择优惠券");
        if (!couponId.equals("0")) {
            JsonObject c = ownCoupon(req, couponId);
            if (!fits(c, p, sku.get("unitPrice").getAsInt())) throw new ApiError("30002", "该优惠券不可用于此商品");
        }
        JsonObject row = pick(req.store, u.id, p);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", u.id);
            row.addProperty("productId", p.get("id").getAsInt());
            req.store.table("couponPicks").add(row);
        }
        row.addProperty("couponId", couponId);
        return null;
    }

    /** {code}: a redeem code gives the caller its coupon once; ExchangeByCouponBean. */
    static Object redeem(Request req) {
        Store.User u = req.user();
        String code = req.param("code") == null ? "" : req.param("code").trim();
        JsonObject row = null;
        for (JsonObject c : req.store.table("couponCodes")) if (text(c, "code").equalsIgnoreCase(code)) row = c;
        if (row == null) throw new ApiError("30010", "兑换码不存在");
        JsonArray redeemed = row.getAsJsonArray("redeemedBy");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("coupon", null);
        if (redeemed.contains(new com.google.gson.JsonPrimitive(u.id))) {
            bean.put("msg", "你已兑换过该优惠码");
        } else if (row.get("remaining").getAsInt() <= 0) {
            bean.put("msg", "优惠码已被领完");
        } else {
            row.addProperty("remaining", row.get("remaining").getAsInt() - 1);
            redeemed.add(u.id);
            bean.put("coupon", item(newCoupon(req.store, u, row.getAsJsonObject("coupon")), false, true));
            bean.put("msg", "");
        }
        return bean;
    }

    /**
     * {exchangeRuleId, productId, skuId}: spends the rule's price from the caller's change balance (the
     * new-user rule once per user, free) for a new coupon; ExchangeBean.
     */
    static Object changeExchange(Request req) {
        Store.User u = req.user();
        JsonObject p = product(req.store, req.param("productId"));
        JsonObject rule = null;
        for (JsonObject r : req.store.table("couponExchangeRules")) if (text(r, "id").equals(req.param("exchangeRuleId"))) rule = r;
        if (rule == null || !forProduct(rule, p)) throw new ApiError("30020", "兑换活动不存在");
        boolean newUser = bool(rule, "newUser");
        if (newUser && usedNewUser(req.store, u)) throw new ApiError("30021", "新人兑换机会已用完");
        int price = rule.get("price").getAsInt();
        if (price > u.change.balance) throw new ApiError("30022", "零钱不足");
        u.change.balance -= price;
        JsonObject c = newCoupon(req.store, u, rule.getAsJsonObject("coupon"));
        JsonObject ex = new JsonObject();
        ex.addProperty("userId", u.id);
        ex.addProperty("ruleId", text(rule, "id"));
        ex.addProperty("couponId", text(c, "id"));
        ex.addProperty("price", price);
        ex.addProperty("newUser", newUser);
        req.store.table("couponExchanges").add(ex);
        return Map.of("couponId", text(c, "id"));
    }

    // ---- helpers ----

    static JsonObject product(Store store, String id) {
        JsonObject p = CommunityRoutes.productOrNull(store, id);
        if (p == null) throw new ApiError("20001", "商品不存在或已下架");
        return p;
    }

    static JsonObject sku(JsonObject p, String skuId) {
        for (JsonElement e : p.getAsJsonArray("skus")) if (text(e.getAsJsonObject(), "skuId").equals(skuId)) return e.getAsJsonObject();
        throw new ApiError("20002", "规格不存在");
    }

    static int price(JsonObject p) {
        return p.get("price").getAsInt();
    }

    static JsonObject discountsOf(JsonObject p) {
        return p.has("discounts") ? p.getAsJsonObject("discounts") : new JsonObject();
    }

    /** Discounts for a final price; endTime is the seconds left of a LimitDiscount (its "days", ending at midnight). */
    static Map<String, Object> discounts(JsonObject p, int finalPrice, int hasDiscount, JsonObject coupon) {
        JsonObject d = discountsOf(p);
        boolean limit = text(d, "discountType").equals("LimitDiscount");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("discountType", coupon == null ? text(d, "discountType") : coupon.get("type").getAsInt() == 5 ? "FreePostageCoupon" : "Ticket");
        m.put("discountValue", Math.max(0, p.get("originalPrice").getAsInt() - finalPrice));
        m.put("endTime", limit ? LocalDateTime.now().until(LocalDate.now().plusDays(d.get("days").getAsInt()).atStartOfDay(), ChronoUnit.SECONDS) : 0);
        m.put("hasDiscount", hasDiscount);
        m.put("isFreePostage", bool(d, "isFreePostage") || coupon != null && coupon.get("type").getAsInt() == 5);
        m.put("tags", d.has("tags") ? d.get("tags") : new JsonArray());
        return m;
    }

    static JsonObject pick(Store store, String userId, JsonObject p) {
        for (JsonObject r : store.table("couponPicks")) {
            if (userId.equals(text(r, "userId")) && text(r, "productId").equals(text(p, "id"))) return r;
        }
        return null;
    }

    /** The caller's unused coupon; refused when it is someone else's, used or unknown. */
    static JsonObject ownCoupon(Request req, String id) {
        Store.User u = req.user();
        for (JsonObject c : req.store.table("coupons")) {
            if (text(c, "id").equals(id) && u.id.equals(text(c, "userId")) && !bool(c, "used")) return c;
        }
        throw new ApiError("30003", "优惠券不存在或已使用");
    }

    static boolean forProduct(JsonObject c, JsonObject p) {
        return !c.has("productIds") || c.getAsJsonArray("productIds").contains(p.get("id"));
    }

    static boolean fits(JsonObject c, JsonObject p, int skuPrice) {
        return forProduct(c, p) && (!c.has("minSpend") || c.get("minSpend").getAsInt() <= skuPrice);
    }

    /** What the coupon takes off a price: money (type 1) its value, a piece (type 2) the whole price, postage (5) nothing. */
    static int cents(JsonObject c, int price) {
        switch (c.get("type").getAsInt()) {
            case 1: return Math.min(price, Math.round(c.get("value").getAsFloat() * 100));
            case 2: return price;
            default: return 0;
        }
    }

    /** CouponItemBean of a coupon row, template or exchange rule (price = the rule's price in change). */
    static Map<String, Object> item(JsonObject c, boolean selected, boolean available) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", text(c, "id"));
        m.put("type", c.get("type").getAsInt());
        m.put("value", c.get("value").getAsFloat());
        m.put("couponValue", c.get("value").getAsFloat());
        m.put("price", c.has("price") ? c.get("price").getAsFloat() : 0f);
        m.put("sharedDiscount", c.has("sharedDiscount") ? c.get("sharedDiscount").getAsInt() : 0);
        m.put("source", c.has("source") ? c.get("source").getAsInt() : 0);
        for (String f : new String[]{"title", "expireText", "useCondText", "scopeText", "remainText", "unit", "url"}) {
            m.put(f, c.has(f) ? text(c, f) : null);
        }
        m.put("avaliable", available);
        m.put("selected", selected);
        m.put("isFreePostage", bool(c, "isFreePostage"));
        m.put("isNew", bool(c, "isNew"));
        m.put("btnInvisible", false);
        return m;
    }

    static Map<String, Object> exchangeInfo(Store store, Store.User u, JsonObject p) {
        List<Map<String, Object>> newUserFree = new ArrayList<>();
        List<Map<String, Object>> available = new ArrayList<>();
        List<Map<String, Object>> unavailable = new ArrayList<>();
        boolean usedNew = usedNewUser(store, u);
        for (JsonObject r : store.table("couponExchangeRules")) {
            if (!forProduct(r, p)) continue;
            JsonObject offer = r.getAsJsonObject("coupon").deepCopy();
            offer.add("id", r.get("id"));
            offer.add("price", r.get("price"));
            if (bool(r, "newUser")) {
                if (!usedNew) newUserFree.add(item(offer, false, true));
            } else {
                boolean affordable = r.get("price").getAsInt() <= u.change.balance;
                (affordable ? available : unavailable).add(item(offer, false, affordable));
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("available", available);
        info.put("newUserFree", newUserFree);
        info.put("unavailable", unavailable);
        info.put("userChangeBalance", u.change.balance);
        return info;
    }

    static boolean usedNewUser(Store store, Store.User u) {
        for (JsonObject e : store.table("couponExchanges")) if (u.id.equals(text(e, "userId")) && bool(e, "newUser")) return true;
        return false;
    }

    static JsonObject newCoupon(Store store, Store.User u, JsonObject template) {
        JsonObject c = template.deepCopy();
        c.addProperty("id", store.nextId());
        c.addProperty("userId", u.id);
        store.table("coupons").add(c);
        return c;
    }

    /** The product's comments, newest first; type "image" keeps those with images. */
    static List<JsonObject> comments(Store store, int productId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.table("productComments")) {
            if (c.get("productId").getAsInt() != productId) continue;
            if ("image".equals(type) && c.getAsJsonArray("images").size() == 0) continue;
            list.add(c);
        }
        list.sort((a, b) -> text(b, "createdAt").compareTo(text(a, "createdAt")));
        return list;
    }

    /** Share of comments scoring 4 or more, in percent (100 without comments). */
    static float praiseRate(Store store, int productId) {
        List<JsonObject> all = comments(store, productId, "latest");
        if (all.isEmpty()) return 100f;
        int good = 0;
        for (JsonObject c : all) if (c.get("avgScore").getAsFloat() >= 4) good++;
        return Math.round(good * 1000f / all.size()) / 10f;
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "0" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
