/*
 * Stand-in for the beauty-college article backend: the columns, each with its article order (its
 * hash table), the articles and the selections of stubs/server/data/beautycollege/articles.json.
 * A hash-table request with no items answers the column's table and its first page of details;
 * with items it answers the details of those articles. One article is answered by id, and the
 * search answers the articles whose title holds the keyword. Pictures and pages are the files
 * beside the data.
 */
package backend;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class BeautyCollegeEndpoints {
    static final String FILES = "http://app.service.example/files/beautycollege/";

    final JSONArray columns;
    final JSONArray selections;
    final Map<Integer, JSONObject> articles = new HashMap<Integer, JSONObject>();

    BeautyCollegeEndpoints(JSONObject data) throws Exception {
        columns = data.getJSONArray("columns");
        selections = data.getJSONArray("selections");
        JSONArray list = data.getJSONArray("articles");
        for (int i = 0; i < list.length(); i++) {
            articles.put(list.getJSONObject(i).getInt("id"), list.getJSONObject(i));
        }
    }

    /** Returns the articles, whose comments and collections CommentEndpoints keeps. */
    static BeautyCollegeEndpoints register(BackendServer server) {
        BeautyCollegeEndpoints data;
        try {
            data = new BeautyCollegeEndpoints(new JSONObject(new String(Files.readAllBytes(
                    new File(BackendServer.DATA, "beautycollege/articles.json").toPath()), "UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.register("app.service.example/BeautyCollegeInformationType", request -> data.columns());
        server.register("app.service.example/BeautyCollegeHashTable", request -> data.hashTable(request.content()));
        server.register("app.service.example/BeautyCollegeSelectionArticle",
                request -> data.selection(request.content().optInt("selectionId")));
        server.register("app.service.example/BeautyCollegeInformation", request -> {
            JSONObject article = data.detail(request.content().optInt("informationId"));
            return article == null ? BackendServer.error("101") : BackendServer.ok(article);
        });
        server.register("app.service.example/BeautyCollegeSearch", request -> data.search(request.content().optString("keyword").trim()));
        return data;
    }

    /** The articles whose title holds the keyword (any case); none for a blank keyword. */
    String search(String keyword) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject article : articles.values()) {
            if (!keyword.isEmpty() && article.getString("title").toLowerCase().contains(keyword.toLowerCase())) {
                found.put(detail(article.getInt("id")));
            }
        }
        return BackendServer.ok(found);
    }

    /** Every column with the hash of its current order. */
    String columns() throws Exception {
        JSONArray types = new JSONArray();
        for (int i = 0; i < columns.length(); i++) {
            JSONObject column = columns.getJSONObject(i);
            types.put(new JSONObject().put("id", column.getInt("id")).put("name", column.getString("name"))
                    .put("hashvalue", hash(column)));
        }
        return BackendServer.ok(types);
    }

    static String hash(JSONObject column) throws Exception {
        return Integer.toHexString(column.getJSONArray("articles").toString().hashCode());
    }

    String hashTable(JSONObject content) throws Exception {
        JSONObject column = find(columns, content.optInt("columnId"));
        if (column == null) {
            return BackendServer.error("101");
        }
        JSONArray order = column.getJSONArray("articles");
        JSONArray items = content.optJSONArray("items");
        JSONArray list = new JSONArray();
        JSONObject data = new JSONObject().put("columnId", column.getInt("id")).put("hashvalue", hash(column));
        if (items == null || items.length() == 0) {
            JSONArray table = new JSONArray();
            for (int i = 0; i < order.length(); i++) {
                table.put(new JSONObject().put("hashtableId", order.getInt(i)));
                if (i < 10) {
                    list.put(detail(order.getInt(i)));
                }
            }
            data.put("hashtable", table);
        } else {
            for (int i = 0; i < items.length(); i++) {
                JSONObject article = detail(items.getJSONObject(i).optInt("hashtableId"));
                if (article != null) {
                    list.put(article);
                }
            }
        }
        return BackendServer.ok(data.put("list", list));
    }

    JSONObject detail(int id) throws Exception {
        JSONObject article = articles.get(id);
        return article == null ? null : new JSONObject().put("informationId", id).put("title", article.getString("title"))
                .put("pictureUrl", FILES + article.getString("picture")).put("linkUrl", FILES + "article.html?id=" + id)
                .put("readCount", article.getInt("readCount")).put("commenter", article.getInt("commenter"));
    }

    /** The articles of a selection (0: the newest one); an unknown selection has none. */
    String selection(int id) throws Exception {
        JSONObject selection = id == 0 ? selections.getJSONObject(selections.length() - 1) : find(selections, id);
        JSONArray vos = new JSONArray();
        for (int i = 0; selection != null && i < selection.getJSONArray("articles").length(); i++) {
            JSONObject article = detail(selection.getJSONArray("articles").getInt(i));
            vos.put(new JSONObject().put("id", article.getInt("informationId")).put("columntype", columnOf(article.getInt("informationId")))
                    .put("info", new JSONObject().put("title", article.get("title")).put("pictureUrl", article.get("pictureUrl"))
                            .put("linkUrl", article.get("linkUrl")))
                    .put("stats", new JSONObject().put("readCount", article.get("readCount")).put("commenter", article.get("commenter"))));
        }
        return BackendServer.ok(vos);
    }

    int columnOf(int articleId) throws Exception {
        for (int i = 0; i < columns.length(); i++) {
            JSONArray order = columns.getJSONObject(i).getJSONArray("articles");
            for (int j = 0; j < order.length(); j++) {
                if (order.getInt(j) == articleId) {
                    return columns.getJSONObject(i).getInt("id");
                }
            }
        }
        return 0;
    }

    static JSONObject find(JSONArray array, int id) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getInt("id") == id) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }
}
