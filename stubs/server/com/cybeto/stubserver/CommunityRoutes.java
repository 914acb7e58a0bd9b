// Stand-in for the app's backend server (not rebuilt): community endpoints (/community/**) of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Post pages over table "posts" (type 1 custom show, 2 work; privacy 10 public, 5 public without
 * customising, 1 the author only), their owner's privacy and delete, reports ("reports"), a work in
 * the cart ("cartItems"), topics ("topics": productIds) with their templates ("templates") and works,
 * the one-click customiser url, viewed-post logs ("visitLogs") and the images of these posts.
 */
public class CommunityRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/community/post/detail", CommunityRoutes::detail);
        router.add("POST", "/community/post/privacy", CommunityRoutes::privacy);
        router.add("POST", "/community/post/delete", CommunityRoutes::delete);
        router.add("POST", "/community/post/report", CommunityRoutes::report);
        router.add("POST", "/community/work/add/cart", CommunityRoutes::addCart);
        router.add("GET", "/community/work/getOneClickCustomUrl", CommunityRoutes::customUrl);
        router.add("GET", "/community/topic/productList", CommunityRoutes::topicProducts);
        router.add("GET", "/community/topic/product/workList", CommunityRoutes::workList);
        router.add("POST", "/community/home/visitLog", CommunityRoutes::visitLog);
        router.add("GET", "/media/community/{name}", CommunityRoutes::image);
    }

    @Override
    public String seedResource() {
        return "stub-server/community.json";
    }

    /**
     * CommunityContentBean of ?postId; rule 1 when the caller is the author. A missing post, or a
     * private one of someone else, answers only the error (isShow false).
     */
    static Object detail(Request req) {
        String postId = req.param("postId");
        JsonObject p = post(req.store, postId);
        Store.User me = req.userOrNull();
        boolean owner = p != null && me != null && me.id.equals(p.get("userId").getAsString());
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("postId", postId);
        if (p == null || privacy(p) == 1 && !owner) {
            content.put("type", 0);
            content.put("rule", 0);
            content.put("error", Map.of("errImgUrl", "", "errMsg", "内容不存在或已删除", "isShow", false));
            return content;
        }
        int type = p.get("type").getAsInt();
        Store.User author = req.store.userById(p.get("userId").getAsString());
        JsonObject product = p.has("itemId") ? productOrNull(req.store, HomeRoutes.text(p, "itemId")) : null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", p.get("title").getAsString());
        d.put("body", HomeRoutes.text(p, "body"));
        d.put("images", images(req, p));
        d.put("like", HomeRoutes.likeMo(req.store, postId, me));
        d.put("user", Map.of("userId", author.id, "name", author.name, "avatar", author.avatar == null ? "" : author.avatar));
        d.put("updatedAt", p.has("updatedAt") ? p.get("updatedAt").getAsLong() : 0);
        d.put("privacy", privacy(p));
        d.put("auditStatus", 1);
        d.put("canEdit", owner && type == 2);
        d.put("publishStatus", p.has("publishStatus") ? p.get("publishStatus").getAsInt() : 1);
        d.put("isBlankTemplate", p.has("isBlankTemplate") && p.get("isBlankTemplate").getAsBoolean());
        d.put("relatives", relatives(req, p));
        if (p.has("itemId")) {
            d.put("product", pieceProduct(p, product));
            d.put("oneClickCustomUrl", customiser(req, postId, HomeRoutes.text(p, "topicId"), HomeRoutes.text(p, "itemId")));
        }
        d.put("canOneClickCustom", product != null && (owner || privacy(p) == 10));
        d.put("canShoppingCart", product != null);
        content.put("type", type);
        content.put("rule", owner ? 1 : 0);
        content.put(type == 1 ? "customShowDetail" : "workDetail", d);
        return content;
    }

    /** {postId, privacy (1, 5 or 10)}: the author's new privacy. */
    static Object privacy(Request req) {
        JsonObject p = own(req);
        int privacy = Integer.parseInt(req.param("privacy"));
        if (privacy != 1 && privacy != 5 && privacy != 10) throw new ApiError("30002", "权限不正确");
        p.addProperty("privacy", privacy);
        return null;
    }

    /** {postId}: the author's post and its likes are removed. */
    static Object delete(Request req) {
        JsonObject p = own(req);
        req.store.table("posts").remove(p);
        req.store.table("likes").removeIf(l -> l.get("postId").getAsString().equals(p.get("id").getAsString()));
        return null;
    }

    /** {postId, body}: one report per user and post, with a reason. */
    static Object report(Request req) {
        Store.User u = req.user();
        String postId = req.param("postId");
        String body = req.param("body");
        if (post(req.store, postId) == null) throw new ApiError("30001", "帖子不存在");
        if (body == null || body.trim().isEmpty()) throw new ApiError("30004", "请填写举报理由");
        for (JsonObject r : req.store.table("reports")) {
            if (postId.equals(r.get("postId").getAsString()) && u.id.equals(r.get("userId").getAsString())) {
                throw new ApiError("30005", "您已举报过该内容");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("postId", postId);
        row.addProperty("userId", u.id);
        row.addProperty("body", body);
        req.store.table("reports").add(row);
        return null;
    }

    /** {postId}: one more of the work's product and SKU in the caller's cart. */
    static Object addCart(Request req) {
        Store.User u = req.user();
        JsonObject p = post(req.store, req.param("postId"));
        if (p == null || p.get("type").getAsInt() != 2) throw new ApiError("30001", "作品不存在");
        JsonObject product = productOrNull(req.store, HomeRoutes.text(p, "itemId"));
        if (product == null) throw new ApiError("20001", "商品不存在或已下架");
        String skuId = HomeRoutes.text(sku(p, product), "skuId");
        for (JsonObject c : req.store.table("cartItems")) {
            if (u.id.equals(c.get("userId").getAsString()) && skuId.equals(c.get("skuId").getAsString())
                    && p.get("id").getAsString().equals(c.get("postId").getAsString())) {
                c.addProperty("quantity", c.get("quantity").getAsInt() + 1);
                return null;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", u.id);
        row.addProperty("postId", p.get("id").getAsString());
        row.addProperty("productId", product.get("id").getAsString());
        row.addProperty("skuId", skuId);
        row.addProperty("quantity", 1);
        req.store.table("cartItems").add(row);
        return null;
    }

    /** CustomUrl for ?postId ("0": a blank template)&sourceTopicId&productId. */
    static Object customUrl(Request req) {
        String postId = req.param("postId");
        String productId = req.param("productId");
        MallRoutes.product(req.store, productId);
        if (!"0".equals(postId) && post(req.store, postId) == null) throw new ApiError("30001", "作品不存在");
        return Map.of("oneClickCustomUrl", customiser(req, postId, req.param("sourceTopicId"), productId));
    }

    /** TopicProductListMo for ?topicId&page (from 1)&pageSize; topicWorkNum counts the public works of topic and product. */
    static Object topicProducts(Request req) {
        JsonObject topic = null;
        for (JsonObject t : req.store.table("topics")) if (t.get("id").getAsString().equals(req.param("topicId"))) topic = t;
        if (topic == null) throw new ApiError("30006", "话题不存在");
        int page = Math.max(1, Integer.parseInt(req.param("page")));
        int size = Integer.parseInt(req.param("pageSize"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement id : topic.getAsJsonArray("productIds")) {
            JsonObject product = productOrNull(req.store, id.getAsString());
            if (product != null) products.add(product);
        }
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            JsonObject product = products.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", product.get("id").getAsString());
            item.put("title", HomeRoutes.text(product, "title"));
            item.put("image", HomeRoutes.image(req, product, "image"));
            item.put("topicWorkNum", works(req.store, topic.get("id").getAsString(), product.get("id").getAsString()).size());
            items.add(item);
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("total", products.size());
        mo.put("hasMore", page * size < products.size());
        mo.put("items", items);
        return mo;
    }

    /** TemplateBean for ?topicId&productId&cursor (offset, blank: 0)&size: the product's blank templates, then the topic's public works of it. */
    static Object workList(Request req) {
        String topicId = req.param("topicId");
        String productId = req.param("productId");
        String cursor = req.param("cursor");
        int offset = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int size = Integer.parseInt(req.param("size"));
        List<Object> all = new ArrayList<>();
        for (JsonObject t : req.store.table("templates")) {
            if (!productId.equals(t.get("productId").getAsString())) continue;
            JsonObject cover = t.getAsJsonObject("cover").deepCopy();
            cover.addProperty("url", HomeRoutes.image(req, cover, "url"));
            cover.addProperty("listUrl", HomeRoutes.image(req, cover, "listUrl"));
            all.add(Map.of("type", 98, "blankTemplate", Map.of("cover", cover, "title", t.get("title").getAsString(), "productId", productId)));
        }
        Store.User me = req.userOrNull();
        for (JsonObject p : works(req.store, topicId, productId)) all.add(Map.of("type", 2, "workDetail", HomeRoutes.postItem(req, p, me)));
        int end = Math.min(all.size(), offset + size);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("cursor", String.valueOf(end));
        bean.put("hasMore", end < all.size());
        bean.put("items", offset < end ? all.subList(offset, end) : List.of());
        return bean;
    }

    /** {posts: [{id, type (1 seen, 2 opened)}]}: kept in "visitLogs" with the caller's id ("" when signed out). */
    static Object visitLog(Request req) {
        Store.User u = req.userOrNull();
        JsonArray posts = req.json().has("posts") ? req.json().getAsJsonArray("posts") : new JsonArray();
        for (JsonElement e : posts) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("userId", u == null ? "" : u.id);
            req.store.table("visitLogs").add(row);
        }
        return null;
    }

    /** A small PNG for a post image path (/media/community/<name>). */
    static Object image(Request req) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, req.pathParam("name").hashCode() & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Router.Raw(200, "image/png", out.toByteArray());
    }

    static JsonObject post(Store store, String id) {
        for (JsonObject p : store.table("posts")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    /** The caller's own post named by postId; another's is refused. */
    static JsonObject own(Request req) {
        Store.User u = req.user();
        JsonObject p = post(req.store, req.param("postId"));
        if (p == null) throw new ApiError("30001", "帖子不存在");
        if (!u.id.equals(p.get("userId").getAsString())) throw new ApiError("30003", "无权操作他人的帖子");
        return p;
    }

    static int privacy(JsonObject p) {
        return p.has("privacy") ? p.get("privacy").getAsInt() : 10;
    }

    /** A "products" row, or null when it is gone (off the shelf). */
    static JsonObject productOrNull(Store store, String id) {
        for (JsonObject p : store.table("products")) if (HomeRoutes.text(p, "id").equals(id)) return p;
        return null;
    }

    /** The work's SKU of the product, else the product's first. */
    static JsonObject sku(JsonObject post, JsonObject product) {
        for (JsonElement e : product.getAsJsonArray("skus")) {
            if (HomeRoutes.text(e.getAsJsonObject(), "skuId").equals(HomeRoutes.text(post, "skuId"))) return e.getAsJsonObject();
        }
        return product.getAsJsonArray("skus").get(0).getAsJsonObject();
    }

    /** PieceProduct; status 0 and no price when the product is gone. */
    static Map<String, Object> pieceProduct(JsonObject post, JsonObject product) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", Integer.parseInt(HomeRoutes.text(post, "itemId")));
        m.put("productName", product == null ? HomeRoutes.text(post, "productName") : HomeRoutes.text(product, "name"));
        m.put("imageUrl", product == null ? "" : HomeRoutes.text(product, "image"));
        m.put("status", product == null ? 0 : 1);
        if (product != null) {
            JsonObject s = sku(post, product);
            int price = s.get("unitPrice").getAsInt();
            int original = s.get("originalPrice").getAsInt();
            Map<String, Object> sp = new LinkedHashMap<>();
            sp.put("discounts", MallRoutes.discounts(product, price, price < original ? 1 : 0, null));
            sp.put("originalPrice", original);
            sp.put("productId", product.get("id").getAsInt());
            sp.put("skuId", s.get("skuId").getAsInt());
            sp.put("unitPrice", price);
            m.put("skuPrice", sp);
        }
        return m;
    }

    /** The post's images (absolute), else its cover as the one image. */
    static List<Object> images(Request req, JsonObject p) {
        List<Object> list = new ArrayList<>();
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) images.add(p.getAsJsonObject("cover"));
        for (JsonElement e : images) {
            JsonObject i = e.getAsJsonObject();
            String url = HomeRoutes.image(req, i, "url");
            list.add(Map.of("url", url, "detailUrl", url, "width", i.get("width").getAsInt(), "height", i.get("height").getAsInt()));
        }
        return list;
    }

    /** ShowDetailRelative of the post's "relatives" ({postType 2 work / 3 product, postId}) that still exist. */
    static List<Object> relatives(Request req, JsonObject p) {
        List<Object> list = new ArrayList<>();
        if (!p.has("relatives")) return list;
        for (JsonElement e : p.getAsJsonArray("relatives")) {
            int type = e.getAsJsonObject().get("postType").getAsInt();
            String id = e.getAsJsonObject().get("postId").getAsString();
            JsonObject target = type == 3 ? productOrNull(req.store, id) : post(req.store, id);
            if (target == null) continue;
            String image = type == 3 ? HomeRoutes.image(req, target, "image") : HomeRoutes.image(req, target.getAsJsonObject("cover"), "url");
            list.add(Map.of("postType", type, "postId", id, "title", HomeRoutes.text(target, "title"), "imageUrl", image));
        }
        return list;
    }

    /** The H5 customiser of a product, from a work (postId) or a blank template ("0"). */
    static String customiser(Request req, String postId, String topicId, String productId) {
        return req.baseUrl() + "/h5/?redirect_name=one_click_custom&product_id=" + productId + "&post_id=" + postId
                + "&topic_id=" + (topicId == null ? "" : topicId);
    }

    /** The public works of the topic made on the product, in id order. */
    static List<JsonObject> works(Store store, String topicId, String productId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.table("posts")) {
            if (p.get("type").getAsInt() == 2 && privacy(p) == 10 && topicId.equals(HomeRoutes.text(p, "topicId"))
                    && productId.equals(HomeRoutes.text(p, "itemId"))) {
                list.add(p);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        return list;
    }
}
