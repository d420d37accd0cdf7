/*
 * Stand-in for the feedback call of the app's backend (app.backend.example/feedback): keeps each
 * sent text with its userkey in memory and answers all the feedback kept so far; an empty text is
 * not kept.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class FeedbackEndpoints {
    static void register(BackendServer server) {
        JSONArray feedback = new JSONArray();
        server.register("app.backend.example/feedback", r -> {
            if (!r.body.optString("content").isEmpty()) {
                feedback.put(new JSONObject().put("userkey", r.body.optString("userkey")).put("content", r.body.optString("content")));
            }
            return BackendServer.ok(feedback);
        });
    }
}
