/*
 * Stand-in for the my-center account calls of the app's backend: the profile update
 * (BeautyCollegeUpdateUser, on the users MyCenterEndpoints keeps), the guest page's services
 * (DynamicAction: a user's dynamics; FlowersAction: one flower more per gift; QueryPostAction:
 * whether a post still exists: type 0 a beauty-college article, other types a course that
 * CourseEndpoints serves), seeded from stubs/server/data/account/, and the avatar upload
 * (stores the picture in memory and serves it at the URL it answers: .../uploads?name=<name>).
 */
package backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountEndpoints {
    /** comments: the articles and the reply messages; goods: the wish lists (both for the counts of a user answered); courses: the courses served. */
    static void register(BackendServer server, Map<String, JSONObject> users, CommentEndpoints comments, JSONObject goods,
            Map<String, JSONObject> courses) {
        JSONObject dynamics;
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(
                    new File(BackendServer.DATA, "account/guest.json").toPath()), "UTF-8"));
            dynamics = seed.getJSONObject("dynamics");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, byte[]> uploads = new HashMap<String, byte[]>();
        server.register("app.backend.example/BeautyCollegeUpdateUser", r -> update(users, r.content(), comments.replies, goods));
        server.register("app.photo-service.example/services", r -> {
            JSONObject in = r.content();
            String type = r.body.optString("dataType");
            JSONObject user = users.get(in.optString("userkey"));
            if ("QueryPostAction".equals(type)) {
                boolean found = in.optInt("type") == 0 ? comments.articles.articles.containsKey(in.optInt("postId"))
                        : courses.containsKey(in.optString("postId"));
                return BackendServer.ok(found ? 1 : 0);
            } else if (user == null) {
                return BackendServer.error("102");
            } else if ("DynamicAction".equals(type)) {
                JSONArray list = dynamics.optJSONArray(in.optString("userkey"));
                return BackendServer.ok(list == null ? new JSONArray() : list);
            } else if ("FlowersAction".equals(type)) {
                return BackendServer.ok(user.put("flowers", user.optInt("flowers") + 1).getInt("flowers"));
            }
            return BackendServer.error("404");
        });
        server.register("app.photo-service.example/upload", r -> {
            uploads.put(MyCenterEndpoints.param(r, "name"), r.bytes);
            return "http://app.photo-service.example/uploads?name=" + URLEncoder.encode(MyCenterEndpoints.param(r, "name"), "UTF-8");
        });
        server.register("app.photo-service.example/uploads", r -> {
            byte[] picture = uploads.get(MyCenterEndpoints.param(r, "name"));
            if (picture == null) {
                throw new FileNotFoundException(MyCenterEndpoints.param(r, "name"));
            }
            return picture;
        });
    }

    /** Saves the user's edited profile (age too) and answers the whole UserVo; unknown users fail. */
    static String update(Map<String, JSONObject> users, JSONObject in, JSONArray replies, JSONObject goods) throws Exception {
        JSONObject user = users.get(in.optString("userkey"));
        if (user == null) {
            return BackendServer.error("102");
        }
        for (String field : new String[] {"usertype", "nickname", "headIcon", "sign", "prov", "city"}) {
            user.put(field, in.optString(field));
        }
        return BackendServer.ok(MyCenterEndpoints.counted(user.put("sex", in.optInt("sex", -1)).put("age", in.optInt("age"))
                .put("lastUpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())), replies, goods));
    }
}
