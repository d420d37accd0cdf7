/*
 * Stand-in for the app's collection calls: the article collections (list by user), which
 * CommentEndpoints keeps and toggles (the call the beauty-college article screen makes too), and
 * the goods wish list (list, cancel), each user's own, kept in memory and seeded from
 * stubs/server/data/collections/. Removed collections stay with opernateStatus 3, so a later pull
 * tells the app to drop them.
 */
package backend;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CollectionEndpoints {
    /** Seeds the collections of the comments' articles; returns the wish lists by userkey. */
    static JSONObject register(BackendServer server, CommentEndpoints comments) {
        JSONObject goods;
        try {
            JSONArray list = new JSONArray(read("collections.json"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject seed = list.getJSONObject(i);
                JSONObject article = comments.articles.articles.get(seed.getInt("id"));
                String time = seed.getString("addTime");
                comments.collections.computeIfAbsent(seed.getString("userId"), k -> new LinkedHashMap<Integer, JSONObject>())
                        .put(seed.getInt("id"), new JSONObject().put("id", seed.getString("id")).put("userId", seed.getString("userId"))
                                .put("type", 0).put("title", article.getString("title")).put("commentCount", article.getInt("commenter"))
                                .put("opernateStatus", 1).put("addTime", time).put("collectionTime", time).put("lastUpdateTime", time));
            }
            goods = new JSONObject(read("goods.json"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.register("api.photo-app.example/BeautySchoolReadRecordCollectionList", r -> pull(comments.collections, r.content()));
        server.register("api.appserver.example/services", r -> wishes(goods, r.body.optString("dataType"), r.content()));
        return goods;
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(BackendServer.DATA, "collections/" + name).toPath()), "UTF-8");
    }

    /** The user's collections of the type changed at or after pullByTime, newest first. */
    static String pull(Map<String, Map<Integer, JSONObject>> collections, JSONObject in) throws Exception {
        String userId = in.optString("userId");
        if (userId.isEmpty()) {
            return BackendServer.error("101");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject vo : collections.getOrDefault(userId, new HashMap<Integer, JSONObject>()).values()) {
            if (vo.getInt("type") == in.optInt("type") && vo.getString("lastUpdateTime").compareTo(in.optString("pullByTime")) >= 0) {
                rows.add(vo);
            }
        }
        rows.sort((a, b) -> b.optString("lastUpdateTime").compareTo(a.optString("lastUpdateTime")));
        return BackendServer.ok(new JSONArray(rows));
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
