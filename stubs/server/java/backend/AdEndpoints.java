/*
 * Stand-in for the ad servers: app.ads.example (ads with their switches, and ad show statistics)
 * and api.example's GetAdvDownloadServlet (apps offered for download). Ads and switches are
 * seeded from data/ads/ads.json, the offered apps from data/ads/apps.json; the ad images are
 * served from data/ads through /files/ads/.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AdEndpoints {
    final JSONObject config;
    final JSONArray apps;
    /** Shows per ad and position ("id#pos"), summed over all uploads. */
    final Map<String, Integer> shows = new ConcurrentHashMap<String, Integer>();
    /** When each device (its basic parameters' model, imei and app) first asked for apps. */
    final Map<String, Long> firstSeen = new ConcurrentHashMap<String, Long>();

    AdEndpoints(JSONObject config, JSONArray apps) {
        this.config = config;
        this.apps = apps;
    }

    static void register(BackendServer server) {
        try {
            AdEndpoints ads = new AdEndpoints(new JSONObject(read("ads.json")), new JSONArray(read("apps.json")));
            server.register("app.ads.example/advertisementinfo", ads::adInfo);
            server.register("app.ads.example/adStatistic", ads::statistic);
            server.register("api.example/GetAdvDownloadServlet", ads::download);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new java.io.File(BackendServer.DATA, "ads/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The switches at top level beside the envelope. verificationCode names the current ad set: a
     * client that sends it already has the ads and gets an empty list.
     */
    String adInfo(BackendServer.Request request) throws Exception {
        JSONArray ads = config.getJSONArray("ads");
        String version = Integer.toHexString(ads.toString().hashCode());
        boolean current = version.equals(request.content().optString("verificationCode"));
        JSONObject reply = new JSONObject(BackendServer.ok(current ? new JSONArray() : ads));
        for (Iterator<String> keys = config.keys(); keys.hasNext();) {
            String key = keys.next();
            if (!key.equals("ads")) reply.put(key, config.get(key));
        }
        return reply.put("verificationCode", version).toString();
    }

    /** contentStream: [{id, sid, pos, ct}]; answers the number of ads counted. */
    String statistic(BackendServer.Request request) throws Exception {
        JSONArray counts = new JSONArray(request.body.getString("contentStream"));
        for (int i = 0; i < counts.length(); i++) {
            JSONObject count = counts.getJSONObject(i);
            shows.merge(count.getString("id") + "#" + count.getString("pos"), count.getInt("ct"), Integer::sum);
        }
        return BackendServer.ok(counts.length());
    }

    /**
     * Form fields basic (device parameters, JSON) and contentStream (Base64 of the installed apps
     * [{pkg, vc}], may be empty). Answers "err" without device parameters, else the days since the
     * device first asked and the offered apps it has not installed.
     */
    String download(BackendServer.Request request) throws Exception {
        String basic = request.body.optString("basic");
        if (basic.isEmpty()) return "err";
        JSONObject device = new JSONObject(basic);
        String stream = request.body.optString("contentStream");
        JSONArray installed = stream.isEmpty() ? new JSONArray()
                : new JSONArray(new String(Base64.getDecoder().decode(stream), StandardCharsets.UTF_8));
        Set<String> packages = new HashSet<String>();
        for (int i = 0; i < installed.length(); i++) packages.add(installed.getJSONObject(i).getString("pkg"));
        JSONArray offered = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            if (!packages.contains(apps.getJSONObject(i).getString("pkg"))) offered.put(apps.getJSONObject(i));
        }
        long first = firstSeen.computeIfAbsent(device.optString("model") + "|" + device.optString("imei") + "|" + device.optString("myapp"), k -> System.currentTimeMillis());
        return new JSONObject().put("connectday", (System.currentTimeMillis() - first) / 86400000f)
                .put("state", offered.length() > 0 ? 1 : 0).put("list", offered).toString();
    }
}
