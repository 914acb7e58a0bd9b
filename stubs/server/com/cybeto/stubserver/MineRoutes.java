// Stand-in for the app's backend server (not rebuilt): personal-home, custom-show publishing and feedback endpoints of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's page over table "posts" (type 2 works, 1 custom shows; privacy 1 only for the author;
 * userId "0" is the caller), what a custom show may link (the caller's works, the "products"),
 * publishing a custom show from uploaded objects, and feedback ("feedbacks").
 */
public class MineRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/community/user/getInfo", MineRoutes::info);
        router.add("GET", "/community/user/getPostList", MineRoutes::postList);
        router.add("GET", "/community/custom/show/works", MineRoutes::works);
        router.add("GET", "/community/custom/show/products", MineRoutes::products);
        router.add("POST", "/community/custom/show", MineRoutes::publish);
        router.add("POST", "/community/common/feedback", MineRoutes::feedback);
    }

    @Override
    public String seedResource() {
        return "stub-server/mine.json";
    }

    /** MineInfoMo of ?userId: the user and the counts of their posts the caller may see. */
    static Object info(Request req) {
        Store.User u = owner(req);
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("workNum", posts(req, u.id, 2).size());
        mo.put("customShowNum", posts(req, u.id, 1).size());
        mo.put("user", Map.of("id", u.id, "userId", u.id, "name", u.name, "avatar", u.avatar == null ? "" : u.avatar));
        return mo;
    }

    /** MinePostListMo for ?type, ?userId, ?page (from 1), ?pageSize; itemId is the post's id. */
    static Object postList(Request req) {
        Store.User u = owner(req);
        List<JsonObject> posts = posts(req, u.id, Integer.parseInt(req.param("type")));
        int page = Math.max(1, Integer.parseInt(req.param("page")));
        int size = Integer.parseInt(req.param("pageSize"));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) {
            Map<String, Object> item = HomeRoutes.postItem(req, posts.get(i), req.userOrNull());
            item.put("itemId", item.get("postId"));
            items.add(item);
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("total", String.valueOf(posts.size()));
        mo.put("hasMore", page * size < posts.size());
        mo.put("items", items);
        return mo;
    }

    /** PublishProductListMo of the caller's works, 20 a page from ?cursor (an offset). */
    static Object works(Request req) {
        Store.User u = req.user();
        List<JsonObject> works = posts(req, u.id, 2);
        String cursor = req.param("cursor");
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(works.size(), from + 20);
        List<Object> items = new ArrayList<>();
        for (JsonObject p : works.subList(Math.min(from, to), to)) {
            items.add(item(p.get("id").getAsString(), HomeRoutes.text(p, "title"), HomeRoutes.image(req, p.getAsJsonObject("cover"), "listUrl"),
                    p.has("isBlankTemplate") && p.get("isBlankTemplate").getAsBoolean()));
        }
        return Map.of("cursor", String.valueOf(to), "hasMore", to < works.size(), "items", items);
    }

    /** PublishProductListMo of every product (one page). */
    static Object products(Request req) {
        req.user();
        List<Object> items = new ArrayList<>();
        for (JsonObject p : req.store.table("products")) {
            items.add(item(p.get("id").getAsString(), HomeRoutes.text(p, "title"), HomeRoutes.image(req, p, "image"), false));
        }
        return Map.of("cursor", "", "hasMore", false, "items", items);
    }

    /**
     * PublishCustomShowMo -> a new custom-show post of the caller (images: its uploaded objects in
     * cover order; relatives: works "2" of the caller or products "3"); MinePostItemMo with postId.
     */
    static Object publish(Request req) {
        Store.User u = req.user();
        JsonObject body = req.json();
        String text = HomeRoutes.text(body, "body").trim();
        if (text.isEmpty()) throw new ApiError("40001", "请填写定制秀内容");
        JsonArray attachments = body.has("attachments") ? body.getAsJsonArray("attachments") : new JsonArray();
        if (attachments.size() == 0 || attachments.size() > 9) throw new ApiError("40002", "请上传1-9张图片");
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement e : attachments) {
            JsonObject a = e.getAsJsonObject();
            String object = HomeRoutes.text(a, "bucket") + "/" + HomeRoutes.text(a, "url");
            if (!req.store.objects.containsKey(object)) throw new ApiError("40003", "图片未上传成功，请重试");
            JsonObject image = new JsonObject();
            image.addProperty("url", "/" + object);
            image.addProperty("width", a.get("width").getAsInt());
            image.addProperty("height", a.get("height").getAsInt());
            image.addProperty("cover", a.get("cover").getAsInt());
            images.add(image);
        }
        images.sort(Comparator.comparingInt(i -> i.get("cover").getAsInt()));
        JsonArray relatives = new JsonArray();
        for (JsonElement e : body.has("relatives") ? body.getAsJsonArray("relatives") : new JsonArray()) {
            String type = HomeRoutes.text(e.getAsJsonObject(), "postType");
            String id = HomeRoutes.text(e.getAsJsonObject(), "postId");
            JsonObject work = CommunityRoutes.post(req.store, id);
            boolean ok = type.equals("3") ? CommunityRoutes.productOrNull(req.store, id) != null
                    : type.equals("2") && work != null && u.id.equals(HomeRoutes.text(work, "userId"));
            if (!ok) throw new ApiError("40004", "关联的作品或商品不存在");
            JsonObject r = new JsonObject();
            r.addProperty("postType", Integer.parseInt(type));
            r.addProperty("postId", id);
            relatives.add(r);
        }
        JsonObject cover = images.get(0).deepCopy();
        cover.addProperty("listUrl", cover.get("url").getAsString());
        JsonObject post = new JsonObject();
        post.addProperty("id", req.store.nextId());
        post.addProperty("type", 1);
        post.addProperty("title", HomeRoutes.text(body, "title"));
        post.addProperty("body", text);
        post.addProperty("userId", u.id);
        post.add("categoryIds", new JsonArray());
        post.addProperty("privacy", 10);
        post.addProperty("workPrivacy", body.has("workPrivacy") ? body.get("workPrivacy").getAsInt() : 0);
        post.addProperty("updatedAt", System.currentTimeMillis() / 1000);
        post.add("cover", cover);
        JsonArray imageRows = new JsonArray();
        images.forEach(imageRows::add);
        post.add("images", imageRows);
        post.add("relatives", relatives);
        req.store.table("posts").add(post);
        return HomeRoutes.postItem(req, post, u);
    }

    /** {description, mobile?, images?} -> a row of "feedbacks"; images must be objects uploaded here. */
    static Object feedback(Request req) {
        Store.User u = req.user();
        String description = req.param("description");
        if (description == null || description.trim().isEmpty()) throw new ApiError("40011", "请填写反馈内容");
        JsonArray images = req.json().has("images") ? req.json().getAsJsonArray("images") : new JsonArray();
        if (images.size() > 9) throw new ApiError("40012", "最多上传9张图片");
        for (JsonElement e : images) {
            String url = e.getAsString();
            String object = url.startsWith(req.baseUrl() + "/") ? url.substring(req.baseUrl().length() + 1) : "";
            if (!req.store.objects.containsKey(object)) throw new ApiError("40003", "图片未上传成功，请重试");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", u.id);
        row.addProperty("description", description);
        row.addProperty("mobile", req.param("mobile") == null ? "" : req.param("mobile"));
        row.add("images", images);
        req.store.table("feedbacks").add(row);
        return null;
    }

    /** The page's owner: ?userId, where "0" (or none) is the signed-in caller. */
    static Store.User owner(Request req) {
        String id = req.param("userId");
        if (id == null || id.isEmpty() || id.equals("0")) return req.user();
        Store.User u = req.store.userById(id);
        if (u == null) throw new ApiError("40021", "用户不存在");
        return u;
    }

    /** The user's posts of the type that the caller may see, newest first. */
    static List<JsonObject> posts(Request req, String userId, int type) {
        Store.User me = req.userOrNull();
        boolean own = me != null && me.id.equals(userId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : req.store.table("posts")) {
            if (userId.equals(HomeRoutes.text(p, "userId")) && p.get("type").getAsInt() == type
                    && (own || CommunityRoutes.privacy(p) != 1)) {
                list.add(p);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }

    static Map<String, Object> item(String id, String title, String cover, boolean blank) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemId", id);
        item.put("title", title);
        item.put("cover", cover);
        item.put("isBlankTemplate", blank);
        return item;
    }
}
