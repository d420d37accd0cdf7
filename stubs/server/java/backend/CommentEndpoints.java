/*
 * Stand-in for the beauty-college comment and collection calls: each article's comments (pulled
 * newer by lastUpdateTime or older by addTime, ten at a time, with a mark the app keeps and sends
 * back; posted and replied to, answering the article's comment count) and each user's collected
 * articles (toggled, and asked for). An article's comments are seeded from its comment count in
 * stubs/server/data/beautycollege/articles.json, plus one withdrawn (status 3) comment; the
 * commenters' names come from the my-center users where they are known. Each comment posted
 * becomes a reply message of the message center (MessageEndpoints), owned by the replied
 * comment's author, or read and owned by its own author when it replies to none; the seeded ones
 * named in stubs/server/data/messages/messages.json ("replies") do too.
 */
package backend;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommentEndpoints {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[][] SEED_USERS = {{"lan", "小兰"}, {"tao", "阿桃"}, {"mei", "Mei"}};
    static final String[] SEED_TEXTS = {"学到了，谢谢分享", "这个方法很实用", "收藏了，周末试试", "求同款"};

    final BeautyCollegeEndpoints articles;
    final Map<String, JSONObject> users;
    final Map<Integer, List<JSONObject>> comments = new HashMap<Integer, List<JSONObject>>();
    /** By user id: the user's collections (CollectionVo JSON, "id" = the article id) by article id. */
    final Map<String, Map<Integer, JSONObject>> collections = new HashMap<String, Map<Integer, JSONObject>>();
    /** The reply messages (PersonalMessageEntry JSON, with the "owner" they belong to). */
    final JSONArray replies = new JSONArray();
    LocalDateTime lastTime = LocalDateTime.MIN;

    CommentEndpoints(BeautyCollegeEndpoints articles, Map<String, JSONObject> users) throws Exception {
        this.articles = articles;
        this.users = users;
        LocalDateTime base = LocalDateTime.of(2015, 6, 1, 8, 0);
        for (JSONObject article : articles.articles.values()) {
            int id = article.getInt("id");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (int i = 0; i <= article.getInt("commenter"); i++) {
                String[] user = SEED_USERS[i % SEED_USERS.length];
                String added = TIME.format(base.plusMinutes(id * 100 + i));
                list.add(new JSONObject().put("commentId", id + "-" + i).put("postID", String.valueOf(id)).put("userId", user[0])
                        .put("nickname", user[1]).put("content", SEED_TEXTS[i % SEED_TEXTS.length]).put("addTime", added)
                        .put("lastUpdateTime", i == 0 ? TIME.format(base.plusMinutes(id * 100 + 99)) : added)
                        .put("opernateStatus", i == 0 ? 3 : 1));
            }
            comments.put(id, list);
        }
        JSONArray seeds = new JSONObject(new String(Files.readAllBytes(
                new File(BackendServer.DATA, "messages/messages.json").toPath()), "UTF-8")).getJSONArray("replies");
        for (int i = 0; i < seeds.length(); i++) {
            JSONObject seed = seeds.getJSONObject(i);
            List<JSONObject> list = comments.get(seed.getInt("postID"));
            message(find(list, seed.getString("commentId")), find(list, seed.optString("replyTo", null)));
        }
    }

    /** Registers the calls; returns the comments, whose collections and reply messages my-center shares. */
    static CommentEndpoints register(BackendServer server, BeautyCollegeEndpoints articles,
            Map<String, JSONObject> users) {
        CommentEndpoints endpoints;
        try {
            endpoints = new CommentEndpoints(articles, users);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.register("app.service.example/BeautyCollegeAttentionComment", r -> endpoints.pull(r.content()));
        server.register("app.service.example/BeautyCollegeIssueComment", r -> endpoints.post(r.content(), null));
        server.register("app.service.example/BeautyCollegeReplyComment", r -> endpoints.post(r.content(), r.content().optString("commentsID")));
        server.register("api.photo-app.example/BeautyCollegeRecordCollection", r -> endpoints.collection(r.content(), true));
        server.register("api.photo-app.example/BeautyCollegeQueryCollection", r -> endpoints.collection(r.content(), false));
        return endpoints;
    }

    /**
     * pullDownFromTop: the comments changed after pullByTime, or after the mark's newest change
     * sent down if later (a withdrawn comment leaves no row to date the next pull by), newest
     * first; pullUpFromBottom: the live ones added before pullByTime, newest first; ten at most.
     * The mark must be JSON.
     */
    String pull(JSONObject in) throws Exception {
        List<JSONObject> list = comments.get(in.optInt("postId"));
        if (list == null) {
            return BackendServer.error("101");
        }
        JSONObject mark = new JSONObject(in.optString("mark", "{}"));
        boolean down = "pullDownFromTop".equals(in.optString("action"));
        String time = in.optString("pullByTime");
        if (down && mark.optString("newest").compareTo(time) > 0) {
            time = mark.getString("newest");
        }
        String key = down ? "lastUpdateTime" : "addTime";
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject comment : list) {
            if (down ? comment.getString(key).compareTo(time) > 0 : comment.getInt("opernateStatus") != 3 && comment.getString(key).compareTo(time) < 0) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparing((JSONObject c) -> c.optString(key)).reversed());
        found = found.subList(0, Math.min(10, found.size()));
        if (down && !found.isEmpty()) {
            mark.put("newest", found.get(0).getString(key));
        }
        return BackendServer.ok(new JSONObject().put("mark", mark).put("data", new JSONArray(found)));
    }

    /** Adds the comment (a reply when replyTo names one of the post's comments); answers the post's count. */
    String post(JSONObject in, String replyTo) throws Exception {
        int postId = in.optInt("postID");
        List<JSONObject> list = comments.get(postId);
        String userId = in.optString("userId");
        String content = in.optString("content").trim();
        if (list == null || userId.isEmpty() || content.isEmpty()) {
            return BackendServer.error("101");
        }
        JSONObject replied = find(list, replyTo);
        if (replyTo != null && replied == null) {
            return BackendServer.error("104");
        }
        String now = now();
        JSONObject user = users.get(userId);
        JSONObject comment = new JSONObject().put("commentId", postId + "-" + list.size()).put("postID", String.valueOf(postId))
                .put("userId", userId).put("nickname", user == null ? userId : user.optString("nickname", userId))
                .put("content", content).put("addTime", now).put("lastUpdateTime", now).put("opernateStatus", 1);
        list.add(comment);
        message(comment, replied);
        int count = (int) list.stream().filter(c -> c.optInt("opernateStatus") != 3).count();
        articles.articles.get(postId).put("commenter", count);
        return BackendServer.ok(count);
    }

    /** The comment of the list with the id, or null. */
    static JSONObject find(List<JSONObject> list, String commentId) throws Exception {
        for (JSONObject comment : list) {
            if (comment.getString("commentId").equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    /** Marks the comment a reply to the replied one (if any) and adds it as a reply message of the owner it reaches. */
    void message(JSONObject comment, JSONObject replied) throws Exception {
        String author = comment.getString("userId");
        String owner = replied == null ? author : replied.getString("userId");
        if (replied != null) {
            comment.put("replyNickname", replied.getString("nickname"));
        }
        JSONObject user = users.getOrDefault(author, new JSONObject());
        replies.put(new JSONObject().put("owner", owner).put("commentId", comment.getString("commentId"))
                .put("postId", comment.getString("postID")).put("type", 0).put("userkey", author)
                .put("nickname", comment.getString("nickname")).put("headUrl", user.optString("headIcon"))
                .put("sex", user.optInt("sex")).put("replyContent", comment.getString("content"))
                .put("replyTitle", articles.articles.get(comment.getInt("postID")).getString("title"))
                .put("contentImageUrl", "").put("url", "").put("readStatus", owner.equals(author) ? 3 : 0)
                .put("opernateStatus", 1).put("addTime", comment.getString("addTime"))
                .put("lastUpdateTime", comment.getString("lastUpdateTime")));
    }

    /** The user's collection of the article (opernateStatus 3: not collected), toggled first when asked. */
    String collection(JSONObject in, boolean toggle) throws Exception {
        String userId = in.optString("userId");
        JSONObject article = articles.articles.get(in.optInt("postID"));
        if (userId.isEmpty() || article == null) {
            return BackendServer.error("101");
        }
        Map<Integer, JSONObject> mine = collections.computeIfAbsent(userId, k -> new LinkedHashMap<Integer, JSONObject>());
        JSONObject vo = mine.getOrDefault(article.getInt("id"), new JSONObject().put("id", String.valueOf(article.getInt("id")))
                .put("userId", userId).put("type", 0).put("opernateStatus", 3).put("addTime", "").put("collectionTime", ""));
        if (toggle) {
            String now = now();
            boolean collect = vo.getInt("opernateStatus") == 3;
            mine.put(article.getInt("id"), vo.put("opernateStatus", collect ? 1 : 3).put("lastUpdateTime", now)
                    .put("collectionTime", collect ? now : vo.get("collectionTime")).put("addTime", vo.getString("addTime").isEmpty() ? now : vo.get("addTime")));
        }
        return BackendServer.ok(vo.put("title", article.getString("title")).put("commentCount", article.getInt("commenter")));
    }

    /** The time now, one second after the last one given at least, so pulls by time miss nothing. */
    String now() {
        LocalDateTime time = LocalDateTime.now().withNano(0);
        lastTime = time.isAfter(lastTime) ? time : lastTime.plusSeconds(1);
        return TIME.format(lastTime);
    }
}
