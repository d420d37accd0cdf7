/*
 * Stand-in for the app's collection calls: the article collections (list by user, collect toggle)
 * and the goods wish list (list, cancel), each user's own, kept in memory and seeded from
 * stubs/server/data/collections/. The toggle is the call the beauty-college article screen makes
 * too: the articles of this file are toggled here, the beauty-college ones in CommentEndpoints,
 * and the list shows both. Removed collections stay with opernateStatus 3, so
 * a later pull tells the app to drop them.
 */
package backend;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CollectionEndpoints {
    /** shared: the beauty-college article collections (CommentEndpoints), listed here too. */
    static void register(BackendServer server, Map<String, Map<Integer, JSONObject>> shared) {
        Map<String, JSONObject> articles = new HashMap<String, JSONObject>();
        Map<String, Map<String, JSONObject>> collections = new HashMap<String, Map<String, JSONObject>>();
        JSONObject goods;
        try {
            JSONArray list = new JSONArray(read("articles.json"));
            for (int i = 0; i < list.length(); i++) {
                articles.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
            }
            list = new JSONArray(read("collections.json"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject seed = list.getJSONObject(i);
                collect(collections, articles.get(seed.getString("id")), seed.getString("userId"), seed.getString("addTime"));
            }
            goods = new JSONObject(read("goods.json"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.register("api.photo-app.example/BeautySchoolReadRecordCollectionList", r -> pull(collections, shared, r.content()));
        server.register("api.photo-app.example/BeautyCollegeRecordCollection", r -> articles.containsKey(r.content().optString("postID")) ? toggle(collections, articles, r.content()) : null);
        server.register("api.appserver.example/services", r -> wishes(goods, r.body.optString("dataType"), r.content()));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(BackendServer.DATA, "collections/" + name).toPath()), "UTF-8");
    }

    /** Stores the article as collected by the user at time. */
    static JSONObject collect(Map<String, Map<String, JSONObject>> collections, JSONObject article, String userId,
            String time) throws Exception {
        JSONObject vo = new JSONObject().put("id", article.getString("id")).put("userId", userId).put("type", 0)
                .put("title", article.getString("title")).put("commentCount", article.getLong("commentCount"))
                .put("opernateStatus", 1).put("addTime", time).put("collectionTime", time).put("lastUpdateTime", time);
        collections.computeIfAbsent(userId, k -> new HashMap<String, JSONObject>()).put(article.getString("id"), vo);
        return vo;
    }

    /** The user's collections of the type changed at or after pullByTime, newest first. */
    static String pull(Map<String, Map<String, JSONObject>> collections, Map<String, Map<Integer, JSONObject>> shared,
            JSONObject in) throws Exception {
        String userId = in.optString("userId");
        if (userId.isEmpty()) {
            return BackendServer.error("101");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> stored = new ArrayList<JSONObject>(collections.getOrDefault(userId, new HashMap<String, JSONObject>()).values());
        stored.addAll(shared.getOrDefault(userId, new HashMap<Integer, JSONObject>()).values());
        for (JSONObject vo : stored) {
            if (vo.getInt("type") == in.optInt("type") && vo.getString("lastUpdateTime").compareTo(in.optString("pullByTime")) >= 0) {
                rows.add(vo);
            }
        }
        rows.sort((a, b) -> b.optString("lastUpdateTime").compareTo(a.optString("lastUpdateTime")));
        return BackendServer.ok(new JSONArray(rows));
    }

    /** Collects the article for the user, or removes it (status 3) when it is collected. */
    static String toggle(Map<String, Map<String, JSONObject>> collections, Map<String, JSONObject> articles, JSONObject in)
            throws Exception {
        String userId = in.optString("userId");
        JSONObject article = articles.get(in.optString("postID"));
        if (userId.isEmpty() || article == null) {
            return BackendServer.error(userId.isEmpty() ? "101" : "102");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject vo = collections.getOrDefault(userId, new HashMap<String, JSONObject>()).get(article.getString("id"));
        if (vo != null && vo.getInt("opernateStatus") == 1) {
            return BackendServer.ok(vo.put("opernateStatus", 3).put("lastUpdateTime", now));
        }
        return BackendServer.ok(collect(collections, article, userId, now));
    }

    /** AppGoodsCollectAction: the user's goods; CancelCollectionAction: removes the goods item by id. */
    static String wishes(JSONObject goods, String action, JSONObject in) throws Exception {
        if ("AppGoodsCollectAction".equals(action)) {
            JSONArray list = goods.optJSONArray(in.optString("userkey"));
            return BackendServer.ok(list == null ? new JSONArray() : list);
        }
        for (Iterator<String> users = goods.keys(); users.hasNext();) {
            JSONArray list = goods.getJSONArray(users.next());
            for (int i = 0; i < list.length(); i++) {
                if ("CancelCollectionAction".equals(action) && list.getJSONObject(i).getString("id").equals(in.optString("id"))) {
                    list.remove(i);
                    return BackendServer.ok(null);
                }
            }
        }
        return BackendServer.error("102");
    }
}
