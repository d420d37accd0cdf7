/*
 * Stand-in for the my-center user calls of the app's backend (login, homepage), keeping the users
 * in memory by userkey, seeded from stubs/server/data/mycenter/users.json. It also stands in for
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
    /** Returns the users by userkey, which AccountEndpoints shares. */
    static Map<String, JSONObject> register(BackendServer server) {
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
        server.register("app.backend.example/BeautyCollegelogin", r -> login(users, r.content()));
        server.register("app.backend.example/services", r -> "HomepageAction".equals(r.body.optString("dataType"))
                && users.containsKey(r.content().optString("userkey"))
                ? BackendServer.ok(users.get(r.content().optString("userkey"))) : BackendServer.error("102"));
        server.register("api.weixin.qq.com/sns/oauth2/access_token", r -> param(r, "code").isEmpty()
                ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
                : new JSONObject().put("access_token", "token-" + param(r, "code")).put("expires_in", 7200)
                        .put("openid", param(r, "code")).put("scope", "snsapi_userinfo").toString());
        server.register("api.weixin.qq.com/sns/userinfo", r -> !param(r, "access_token").equals("token-" + param(r, "openid"))
                ? "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}"
                : new JSONObject().put("openid", param(r, "openid")).put("nickname", param(r, "openid")).put("sex", 0)
                        .put("province", "").put("city", "").put("headimgurl", "").toString());
        return users;
    }

    /** Creates the user or updates its profile (counts and age stay), and answers the UserVo. */
    static String login(Map<String, JSONObject> users, JSONObject in) throws Exception {
        String key = in.optString("userkey");
        if (key.isEmpty()) {
            return BackendServer.error("101");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject user = users.get(key);
        if (user == null) {
            user = new JSONObject().put("userkey", key).put("age", 0).put("flowers", 0).put("news", 0)
                    .put("cosmetics", 0).put("regdate", now);
            users.put(key, user);
        }
        for (String field : new String[] {"usertype", "nickname", "headIcon", "sign", "prov", "city"}) {
            user.put(field, in.optString(field));
        }
        return BackendServer.ok(user.put("sex", in.optInt("sex", -1)).put("lastUpdateTime", now));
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
