/*
 * Stand-in for the my-center user calls of the app's backend (login, homepage), keeping the users
 * in memory by userkey, seeded from stubs/server/data/mycenter/users.json. A user's counts are
 * computed as it is answered: its unread reply messages (news) and its wish-list goods
 * (cosmetics). It also stands in for
 * WeChat's OAuth API (api.weixin.qq.com, which HeaderUtil.rewriteUrl sends here as well): like the
 * WeChat SDK stand-in, the auth code is the local account's name, which becomes the openid.
 */
package backend;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class MyCenterEndpoints {
    /** The seeded users by userkey, which the other parts share. */
    static Map<String, JSONObject> users() {
        Map<String, JSONObject> users = new HashMap<String, JSONObject>();
        try {
            JSONArray seed = new JSONArray(new String(Files.readAllBytes(
                    new File(BackendServer.DATA, "mycenter/users.json").toPath()), "UTF-8"));
            for (int i = 0; i < seed.length(); i++) {
                users.put(seed.getJSONObject(i).getString("userkey"), seed.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return users;
    }

    /** replies: the message center's reply messages; goods: the wish lists by userkey. */
    static void register(BackendServer server, Map<String, JSONObject> users, JSONArray replies, JSONObject goods) {
        server.register("app.backend.example/BeautyCollegelogin", r -> login(users, r.content(), replies, goods));
        server.register("app.backend.example/services", r -> "HomepageAction".equals(r.body.optString("dataType"))
                && users.containsKey(r.content().optString("userkey"))
                ? BackendServer.ok(counted(users.get(r.content().optString("userkey")), replies, goods)) : BackendServer.error("102"));
        server.register("api.weixin.qq.com/sns/oauth2/access_token", r -> param(r, "code").isEmpty()
                ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
                : new JSONObject().put("access_token", "token-" + param(r, "code")).put("expires_in", 7200)
                        .put("openid", param(r, "code")).put("scope", "snsapi_userinfo").toString());
        server.register("api.weixin.qq.com/sns/userinfo", r -> !param(r, "access_token").equals("token-" + param(r, "openid"))
                ? "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}"
                : new JSONObject().put("openid", param(r, "openid")).put("nickname", param(r, "openid")).put("sex", 0)
                        .put("province", "").put("city", "").put("headimgurl", "").toString());
    }

    /** Creates an unknown user from the sign-in's profile (a known one keeps its stored fields), and answers the UserVo. */
    static String login(Map<String, JSONObject> users, JSONObject in, JSONArray replies, JSONObject goods) throws Exception {
        String key = in.optString("userkey");
        if (key.isEmpty()) {
            return BackendServer.error("101");
        }
        JSONObject user = users.get(key);
        if (user == null) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            user = new JSONObject().put("userkey", key).put("age", 0).put("flowers", 0).put("regdate", now)
                    .put("sex", in.optInt("sex", -1)).put("lastUpdateTime", now);
            for (String field : new String[] {"usertype", "nickname", "headIcon", "sign", "prov", "city"}) {
                user.put(field, in.optString(field));
            }
            users.put(key, user);
        }
        return BackendServer.ok(counted(user, replies, goods));
    }

    /** The user with its counts: its unread, undeleted reply messages and its wish-list goods. */
    static JSONObject counted(JSONObject user, JSONArray replies, JSONObject goods) throws Exception {
        int unread = 0;
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.getJSONObject(i);
            if (reply.getString("owner").equals(user.getString("userkey")) && reply.getInt("readStatus") == 0
                    && reply.getInt("opernateStatus") != 3) {
                unread++;
            }
        }
        JSONArray wishes = goods.optJSONArray(user.getString("userkey"));
        return user.put("news", unread).put("cosmetics", wishes == null ? 0 : wishes.length());
    }

    static String param(BackendServer.Request request, String name) throws Exception {
        for (String pair : String.valueOf(request.query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }
}
