/*
 * Stand-in for the course server (app.courses.example) and the comment service of backend.example.
 * It serves the course index and the course pages: HTML that speaks the course screens' JS bridge
 * contract (stubs/java/com/github/lzyzsd/jsbridge). It counts each course's tries and keeps the
 * comments that AppCommentAction posts, which the course page then lists (a *.example photo under
 * the path this server serves it at, /host.example/...). The courses and the page templates come
 * from stubs/server/data/courses/.
 */
package backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CourseEndpoints {
    private final Map<String, JSONObject> courses = new LinkedHashMap<String, JSONObject>();
    private final Map<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
    private final Map<String, Integer> tries = new HashMap<String, Integer>();
    private final String indexPage;
    private final String coursePage;
    private int lastCommentId;

    /** Answers the courses served, by id. */
    static Map<String, JSONObject> register(BackendServer server) {
        CourseEndpoints endpoints = new CourseEndpoints();
        server.register("app.courses.example/courseBrowse", endpoints::browse);
        server.register("backend.example/services", endpoints::services);
        return endpoints.courses;
    }

    private CourseEndpoints() {
        try {
            JSONArray list = new JSONArray(read("courses.json"));
            for (int i = 0; i < list.length(); i++) {
                courses.put(list.getJSONObject(i).getString("courseId"), list.getJSONObject(i));
            }
            indexPage = read("index.html");
            coursePage = read("course.html");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** action=courseIndex: the index; courseDetail&courseId=: a course page; tried&courseId=: counts a try. */
    private synchronized String browse(BackendServer.Request request) throws Exception {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : String.valueOf(request.query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String action = query.get("action");
        if ("courseIndex".equals(action)) {
            StringBuilder items = new StringBuilder();
            for (JSONObject course : courses.values()) {
                items.append("<a onclick=\"go('").append(esc(course.getString("courseId"))).append("')\">")
                        .append(esc(course.getString("title"))).append("<br><small>")
                        .append(esc(course.getString("desc"))).append("</small></a>\n");
            }
            return indexPage.replace("{{items}}", items);
        }
        JSONObject course = courses.get(query.get("courseId"));
        if (course == null) {
            throw new FileNotFoundException("no course " + query.get("courseId"));
        }
        String id = course.getString("courseId");
        if ("tried".equals(action)) {
            tries.put(id, tries.getOrDefault(id, 0) + 1);
            return BackendServer.ok(tries.get(id));
        }
        if (!"courseDetail".equals(action)) {
            throw new FileNotFoundException("no action " + action);
        }
        StringBuilder related = new StringBuilder();
        JSONArray relatedIds = course.getJSONArray("related");
        for (int i = 0; i < relatedIds.length(); i++) {
            related.append("<a onclick=\"call('anotheractivity',link('").append(esc(relatedIds.getString(i)))
                    .append("'))\">").append(esc(courses.get(relatedIds.getString(i)).getString("title"))).append("</a>\n");
        }
        StringBuilder list = new StringBuilder();
        for (JSONObject comment : comments.getOrDefault(id, new ArrayList<JSONObject>())) {
            String user = esc(comment.getString("userkey"));
            list.append("<div class=\"m\" id=\"c").append(comment.getInt("id")).append("\"><a data-u=\"").append(user)
                    .append("\" onclick=\"call('gotopersoncenter',this.dataset.u)\">").append(user).append("</a>")
                    .append(esc(comment.getString("content")));
            if (comment.getString("imgUrl").length() > 0) {
                list.append("<img src=\"").append(esc(comment.getString("imgUrl").replaceFirst("^https?://(?=[^/]+\\.example/)", "/")))
                        .append("\" onclick=\"photo(this.src)\">");
            }
            list.append("</div>\n");
        }
        JSONObject info = new JSONObject().put("courseId", id).put("filename", course.getString("filename"))
                .put("url", course.getString("url"));
        String user = query.get("userkey");
        return coursePage.replace("{{title}}", esc(course.getString("title")))
                .replace("{{desc}}", esc(course.getString("desc")))
                .replace("{{tried}}", String.valueOf(tries.getOrDefault(id, 0)))
                .replace("{{info}}", info.toString()).replace("{{related}}", related)
                .replace("{{user}}", user == null || user.isEmpty() ? "登录" : esc(user))
                .replace("{{comments}}", list);
    }

    /** dataType AppCommentAction: stores a comment on a course; data = the comment's id. */
    private synchronized String services(BackendServer.Request request) throws Exception {
        if (!"AppCommentAction".equals(request.body.optString("dataType"))) {
            throw new FileNotFoundException("no dataType " + request.body.optString("dataType"));
        }
        JSONObject content = request.content();
        String courseId = content.optString("courseId");
        if (content.optString("userkey").isEmpty() || content.optString("content").isEmpty() || !courses.containsKey(courseId)) {
            return BackendServer.error("101");
        }
        JSONObject comment = new JSONObject().put("id", ++lastCommentId).put("userkey", content.getString("userkey"))
                .put("content", content.getString("content")).put("imgUrl", content.optString("imgUrl"));
        comments.computeIfAbsent(courseId, k -> new ArrayList<JSONObject>()).add(comment);
        return BackendServer.ok(String.valueOf(lastCommentId));
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(BackendServer.DATA, "courses/" + name).toPath()), "UTF-8");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
