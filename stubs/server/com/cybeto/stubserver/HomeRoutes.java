// Stand-in for the app's backend server (not rebuilt): home-tab endpoints (/home/**) and the post like of the in-memory stub server.
package com.cybeto.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home header (categories, shelf shortcuts, top banners), the category feed of "posts" with its
 * banner row, likes (table "likes": one row per post and user), station letters ("notices" of the
 * user), product search and shelves over "products". Image paths starting with "/" are made absolute.
 */
public class HomeRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("GET", "/home/v3/base", HomeRoutes::base);
        router.add("GET", "/home/v3/design/list", HomeRoutes::designList);
        router.add("POST", "/community/post/like", HomeRoutes::like);
        router.add("GET", "/home/notice/list", HomeRoutes::notices);
        router.add("GET", "/home/notice/read", HomeRoutes::unread);
        router.add("POST", "/home/v3/search", HomeRoutes::search);
        router.add("GET", "/home/shelves", HomeRoutes::shelves);
    }

    @Override
    public String seedResource() {
        return "stub-server/home.json";
    }

    /** HomeBaseInfo: every "homeCategories" row, the shelves as {name, imgUrl}, banners of place "top". */
    static Object base(Request req) {
        List<Object> shelves = new ArrayList<>();
        for (JsonObject s : req.store.table("shelves")) {
            shelves.add(Map.of("name", s.get("name").getAsString(), "imgUrl", image(req, s, "imgUrl")));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("categories", req.store.table("homeCategories"));
        info.put("shelves", shelves);
        info.put("topicBanners", banners(req, "top", null));
        return info;
    }

    /**
     * HomeDesignListMo for ?categoryId (blank: all posts), ?cursor (offset, blank: 0), ?size: the
     * posts of the category in id order (privacy 1 only for the author); the first page gets the
     * category's "feed" banners as one row after its second post. cursor is the offset of the next page.
     */
    static Object designList(Request req) {
        String categoryId = req.param("categoryId");
        String cursor = req.param("cursor");
        int offset = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int size = req.param("size") == null ? 20 : Integer.parseInt(req.param("size"));
        Store.User me = req.userOrNull();
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : req.store.table("posts")) {
            if (text(p, "privacy").equals("1") && (me == null || !me.id.equals(text(p, "userId")))) continue;
            if (categoryId == null || categoryId.isEmpty() || p.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId))) {
                posts.add(p);
            }
        }
        posts.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        List<Object> items = new ArrayList<>();
        int end = Math.min(posts.size(), offset + size);
        for (int i = offset; i < end; i++) {
            JsonObject p = posts.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", p.get("type").getAsInt());
            item.put(p.get("type").getAsInt() == 1 ? "customShowDetail" : "workDetail", postItem(req, p, me));
            items.add(item);
        }
        List<Object> feedBanners = banners(req, "feed", categoryId);
        if (offset == 0 && !feedBanners.isEmpty()) {
            items.add(Math.min(2, items.size()), Map.of("type", 3, "bannerDetail", Map.of("banners", feedBanners)));
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("cursor", String.valueOf(end));
        mo.put("hasMore", end < posts.size());
        mo.put("items", items);
        return mo;
    }

    /** MinePostItemMo of a post row: author from users, like count and the caller's like from "likes". */
    static Map<String, Object> postItem(Request req, JsonObject p, Store.User me) {
        String postId = p.get("id").getAsString();
        Store.User author = req.store.userById(p.get("userId").getAsString());
        JsonObject cover = p.getAsJsonObject("cover").deepCopy();
        cover.addProperty("url", image(req, cover, "url"));
        cover.addProperty("listUrl", image(req, cover, "listUrl"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("postId", postId);
        item.put("type", p.get("type").getAsInt());
        item.put("title", p.get("title").getAsString());
        item.put("cover", cover);
        if (p.has("itemId")) item.put("itemId", p.get("itemId").getAsString());
        item.put("like", likeMo(req.store, postId, me));
        if (author != null) {
            item.put("user", Map.of("id", author.id, "userId", author.id, "name", author.name,
                    "avatar", author.avatar == null ? "" : author.avatar));
        }
        if (p.has("icon")) item.put("icon", p.get("icon"));
        return item;
    }

    /** MinePostLikeMo: status 1 when the user likes the post, num = likes of the post. */
    static Map<String, Object> likeMo(Store store, String postId, Store.User user) {
        int num = 0;
        boolean mine = false;
        for (JsonObject l : store.table("likes")) {
            if (!postId.equals(l.get("postId").getAsString())) continue;
            num++;
            if (user != null && user.id.equals(l.get("userId").getAsString())) mine = true;
        }
        return Map.of("status", mine ? 1 : 0, "num", num, "isLike", mine);
    }

    /** {postId, isLike} -> the signed-in user's like is added (once) or removed; MinePostLikeMo. */
    static Object like(Request req) {
        Store.User u = req.user();
        String postId = req.param("postId");
        boolean found = false;
        for (JsonObject p : req.store.table("posts")) found |= p.get("id").getAsString().equals(postId);
        if (!found) throw new ApiError("30001", "帖子不存在");
        List<JsonObject> likes = req.store.table("likes");
        likes.removeIf(l -> postId.equals(l.get("postId").getAsString()) && u.id.equals(l.get("userId").getAsString()));
        if (Boolean.parseBoolean(req.param("isLike"))) {
            JsonObject row = new JsonObject();
            row.addProperty("postId", postId);
            row.addProperty("userId", u.id);
            likes.add(row);
        }
        return likeMo(req.store, postId, u);
    }

    /**
     * NoticeBase for ?messageType (1 likes, 2 system), ?page (from 1), ?size: the user's notices of
     * that type, newest first; messageNum = its unread ones. A notice is read once listed on its own
     * page: system notices on the letters page (sceneType 0), likes on the likes page (sceneType 1).
     */
    static Object notices(Request req) {
        Store.User u = req.user();
        int type = Integer.parseInt(req.param("messageType"));
        int scene = req.param("sceneType") == null ? 0 : Integer.parseInt(req.param("sceneType"));
        int page = Math.max(1, Integer.parseInt(req.param("page")));
        int size = Integer.parseInt(req.param("size"));
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonObject n : req.store.table("notices")) {
            if (!u.id.equals(n.get("userId").getAsString()) || n.get("messageType").getAsInt() != type) continue;
            mine.add(n);
            if (!n.get("read").getAsBoolean()) unread++;
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject n = mine.get(i);
            if (scene == (type == 1 ? 1 : 0)) n.addProperty("read", true);
            JsonObject item = n.deepCopy();
            item.addProperty("image", image(req, n, "image"));
            item.addProperty("avatar", image(req, n, "avatar"));
            list.add(item);
        }
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("list", list);
        base.put("total", mine.size());
        base.put("messageNum", unread);
        return base;
    }

    /** ReadMessage: messageSum = the user's unread notices. */
    static Object unread(Request req) {
        Store.User u = req.user();
        int sum = 0;
        for (JsonObject n : req.store.table("notices")) {
            if (u.id.equals(n.get("userId").getAsString()) && !n.get("read").getAsBoolean()) sum++;
        }
        return Map.of("messageSum", sum);
    }

    /** {keyword} -> the "products" whose title or subtitle contains it (none for a blank keyword), as ProductItems. */
    static Object search(Request req) {
        String keyword = req.param("keyword");
        List<Object> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        for (JsonObject p : req.store.table("products")) {
            if (text(p, "title").contains(keyword.trim()) || text(p, "subTitle").contains(keyword.trim())) {
                found.add(productItem(req, p));
            }
        }
        return found;
    }

    /** HomeListMo: one collection per "shelves" row with the products of its shelfId; hotProduct from seed "home". */
    static Object shelves(Request req) {
        List<Object> collections = new ArrayList<>();
        for (JsonObject s : req.store.table("shelves")) {
            List<Object> items = new ArrayList<>();
            for (JsonObject p : req.store.table("products")) {
                if (text(p, "shelfId").equals(text(s, "id"))) items.add(productItem(req, p));
            }
            collections.add(Map.of("name", s.get("name").getAsString(), "items", items));
        }
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("collections", collections);
        JsonObject home = req.store.config("home");
        if (home.has("hotProduct")) mo.put("hotProduct", home.get("hotProduct").getAsString());
        return mo;
    }

    /** HomeCollectionsMo.ProductItems of a product row (prices in fen). */
    static Map<String, Object> productItem(Request req, JsonObject p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("shelfId", text(p, "shelfId"));
        item.put("productId", text(p, "id"));
        item.put("title", text(p, "title"));
        item.put("subTitle", text(p, "subTitle"));
        item.put("image", image(req, p, "image"));
        item.put("unitPrice", p.get("price").getAsFloat());
        item.put("originalPrice", p.get("originalPrice").getAsFloat());
        item.put("unit", text(p, "unit"));
        if (p.has("discounts")) item.put("discounts", p.get("discounts"));
        return item;
    }

    /** The banners of place, for categoryId when given (rows without a categoryId are everyone's). */
    static List<Object> banners(Request req, String place, String categoryId) {
        List<Object> list = new ArrayList<>();
        for (JsonObject b : req.store.table("banners")) {
            if (!place.equals(b.get("place").getAsString())) continue;
            if (categoryId != null && b.has("categoryId") && !categoryId.equals(b.get("categoryId").getAsString())) continue;
            list.add(Map.of("url", image(req, b, "url"), "width", b.get("width").getAsInt(),
                    "height", b.get("height").getAsInt(), "redirectUrl", b.get("redirectUrl").getAsString()));
        }
        return list;
    }

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String image(Request req, JsonObject o, String field) {
        return CommonRoutes.absolute(req, text(o, field));
    }
}
