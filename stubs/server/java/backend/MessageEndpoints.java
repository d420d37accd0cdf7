/*
 * Stand-in for the message-center calls of the app's backend: the reply messages of each user
 * (pulled by time, marked read, deleted), which CommentEndpoints makes of the comments posted, each
 * naming the user it belongs to ("owner"); the system messages and the plugin prompt. State is
 * kept in memory, seeded from stubs/server/data/messages/messages.json.
 */
package backend;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageEndpoints {
    static void register(BackendServer server, JSONArray replies) {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(
                    new File(BackendServer.DATA, "messages/messages.json").toPath()), "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String host = "app.photo-service.example/";
        server.register(host + "BeautycollegeMessageCenter", r -> BackendServer.ok(
                since(replies, "owner", r.content().optString("userkey"), r.content().optString("pullByTime"))));
        server.register(host + "BeautycollegeMessageCenterUpdate", r -> update(replies, r.content(), "opernateStatus"));
        server.register(host + "BeautycollegeMessageCenterUpdatereadStatus", r -> update(replies, r.content(), "readStatus"));
        server.register(host + "ArrayBeautycollegeMessageCenterUpdatereadStatus", r -> {
            List<String> comments = Arrays.asList(r.content().optString("commentIds").split(","));
            List<String> shows = Arrays.asList(r.content().optString("showIds").split(","));
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                if ((reply.getInt("type") == 0 ? comments : shows).contains(reply.getString("commentId"))) {
                    reply.put("readStatus", 3).put("lastUpdateTime", now());
                }
            }
            return BackendServer.ok(3);
        });
        server.register("app.backend.example/beautymakeupsystemmessages", r -> BackendServer.ok(
                since(data.getJSONArray("system"), null, null, r.content().optString("publishType"))));
        server.register("api.photo-app.example/services", r -> "PlugPromptAction".equals(r.body.optString("dataType"))
                ? BackendServer.ok(data.getJSONArray("plugPrompts")) : null);
    }

    /** The items (of the user, when a key is given) changed after the time. */
    static JSONArray since(JSONArray items, String key, String user, String time) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if ((key == null || item.getString(key).equals(user)) && item.getString("lastUpdateTime").compareTo(time) > 0) {
                found.put(item);
            }
        }
        return found;
    }

    /** Sets the field of the reply with the request's commentId and type to 3 and answers 3. */
    static String update(JSONArray replies, JSONObject in, String field) throws Exception {
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.getJSONObject(i);
            if (reply.getString("commentId").equals(in.optString("commentId")) && reply.getInt("type") == in.optInt("type")) {
                reply.put(field, 3).put("lastUpdateTime", now());
                return BackendServer.ok(3);
            }
        }
        return BackendServer.error("101");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
