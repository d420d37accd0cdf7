/*
 * Robolectric tests of CommentSender.postComment against a backend started fresh for each test and
 * published through the "backend.url" system property. The post helper turns the asynchronous
 * callback into a return value by storing it in a one-slot array and idling the main looper until
 * it arrives or about five seconds pass. The tests check the success status and key, how the
 * comment text and image appear on the course page, and the failure statuses for refused input and
 * for an unreachable server.
 */
package com.brarara.makeupshow.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarara.library.util.BaseResult;

import backend.BackendServer;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommentSenderTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        // A test may stop the server itself and set the field to null, so teardown only stops one
        // still held.
        if (server != null) {
            server.stop();
        }
        System.clearProperty("backend.url");
    }

    private String startBackend() throws Exception {
        server = BackendServer.create();
        String url = server.start(0);
        System.setProperty("backend.url", url);
        return url;
    }

    private static BaseResult post(String userkey, String courseId, String content) throws Exception {
        // The lambda can only capture an effectively final variable, so the result goes into an
        // array slot.
        BaseResult[] reply = new BaseResult[1];
        CommentSender.postComment(result -> reply[0] = result, RuntimeEnvironment.getApplication(), userkey, courseId,
                "http://app.upload.example/files/a.jpg", content);
        // At most 200 rounds of 25 ms, about 5 seconds; if no reply arrives the method returns
        // null and the caller's assertion throws.
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return reply[0];
    }

    @Test
    public void aPostedCommentIsAnsweredWithItsKeyAndListedOnTheCoursePage() throws Exception {
        String backend = startBackend();
        // Quotes and a backslash check escaping on the page: quotes become &quot; while the
        // backslash is kept as is.
        BaseResult reply = post("u1", "1", "好看\"吗\" a\\b");
        assertEquals("100", reply.getStatusCode());
        // Status "100" means accepted, and data "1" is the key the backend gave the new comment.
        assertEquals("1", reply.getData().toString());
        String page = backend + "/app.courses.example/courseBrowse?action=courseDetail&courseId=1";
        try (Scanner html = new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A")) {
            String text = html.next();
            // The image address is listed as a backend-relative path keeping the original host as
            // its first segment.
            assertTrue(text, text.contains("好看&quot;吗&quot; a\\b<img src=\"/app.upload.example/files/a.jpg\""));
        }
    }

    @Test
    public void aRefusedOrUnsentCommentFails() throws Exception {
        startBackend();
        // Status "101" is returned both for empty content and, on the next line, for an empty
        // userkey.
        assertEquals("101", post("u1", "1", "").getStatusCode());
        assertEquals("101", post("", "1", "好看").getStatusCode());
        server.stop();
        // Nulling the field stops teardown from stopping the server a second time; the post after
        // it cannot connect and must yield the general error status.
        server = null;
        assertEquals(BaseResult.generalErrorBaseResult().getStatusCode(), post("u1", "1", "好看").getStatusCode());
    }
}
