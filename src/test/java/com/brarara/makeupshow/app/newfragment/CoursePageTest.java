/*
 * Tests the course web page screen through its JavaScript bridge. Tests open the screen with an
 * intent, fake page-load events on the WebView's clients, send messages as the page would through
 * handleMessageFromJs, and read the app's replies from the last evaluated script. Covered are the
 * loaded URL, the try button and the camera, login, sharing, opening other screens, back handling
 * in order, and full-screen video. Each test starts logged out, since stored users are deleted
 * first.
 */
package com.brarara.makeupshow.app.newfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import com.brarara.library.util.DensityUtil;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {
    static final String COURSE = CourseTabTest.COURSE;
    /**
     * A URL in info() with this value makes the try button appear, while an empty one leaves it
     * hidden.
     */
    static final String PACKAGE = "http://app.courses.example/files/courses/styles/style_1.zip";
    /**
     * Kept so a test can drive the lifecycle later, as the pause in the full-screen test does.
     */
    private ActivityController<MakeupShowActivity> controller;

    @Before
    public void logOut() {
        new UserBusiness(Robolectric.buildActivity(Activity.class).get()).deleteAll();
    }

    @After
    public void clearBackend() {
        System.clearProperty("backend.url");
    }

    private MakeupShowActivity open(String commentId) {
        // Set before the screen is built so the loaded URL starts with this address; it is cleared
        // after each test.
        System.setProperty("backend.url", "http://127.0.0.1:9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeupShowActivity.class)
                .putExtra("key_comment_url", COURSE).putExtra("key_comment_id", commentId).putExtra("user_key", "u9");
        controller = Robolectric.buildActivity(MakeupShowActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The page has loaded: the bridge script goes in and the held messages go out. */
    private static void pageLoaded(MakeupShowActivity page) {
        // Calls onPageFinished and then reports progress 100, then idles so the held bridge
        // messages are sent.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, page.currentUrl);
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        ShadowLooper.idleMainLooper();
    }

    /** The last message the app sent to the page's handlers. */
    private static JSONObject toPage(MakeupShowActivity page) throws Exception {
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        // The script has the form WebViewJavascriptBridge._handleMessageFromNative(<JS string
        // literal>). The prefix and the closing bracket are cut off, JSONTokener reads the quoted
        // literal back into a plain string, and that string is parsed as the message object.
        String quoted = js.substring("WebViewJavascriptBridge._handleMessageFromNative(".length(), js.length() - 1);
        return new JSONObject((String) new JSONTokener(quoted).nextValue());
    }

    private static void fromPage(MakeupShowActivity page, String handler, String data) throws Exception {
        // Mimics a page message: a JSON object with handlerName and data, where data is always a
        // string.
        page.webView.handleMessageFromJs(new JSONObject().put("handlerName", handler).put("data", data).toString());
    }

    private static String info(String url) throws Exception {
        // courseId 1 and filename style_1 are what the camera intent's course_id and style_key are
        // checked against.
        return new JSONObject().put("courseId", "1").put("filename", "style_1").put("url", url).toString();
    }

    /** Lets the next tap through DensityUtil's 500 ms guard. */
    private static void nextTapAllowed() throws InterruptedException {
        // Keeps moving 510 ms while isFastClick reports a fast click, then moves once more, so the
        // next tap comes more than 510 ms after the last check.
        while (DensityUtil.isFastClick()) {
            pass510ms();
        }
        pass510ms();
    }

    private static void pass510ms() throws InterruptedException {
        // Both real time and the looper clock move on, so the guard is passed whichever of them it
        // reads.
        Thread.sleep(510);
        ShadowLooper.idleMainLooper(510, TimeUnit.MILLISECONDS);
    }

    private static void back(MakeupShowActivity page) {
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensTheCourseWithItsParamsUnderTheLoadingDialogAndAsksForTheTryIcon() throws Exception {
        MakeupShowActivity page = open(null);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The URL carries courseId 1 and userkey u9 from the intent and ends with a model
        // parameter whose value is not checked.
        assertTrue(url, url.startsWith("http://127.0.0.1:9/app.courses.example/courseBrowse?action=courseDetail&courseId=1&userkey=u9&model="));
        // The loading dialog stays up until the page has loaded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pageLoaded(page);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JSONObject ask = toPage(page);
        assertEquals("isshowtryicon", ask.getString("handlerName"));
        // Answers the page's isshowtryicon request by sending its callbackId back as responseId,
        // with course info holding the package URL; the try button then shows.
        page.webView.handleMessageFromJs(new JSONObject().put("responseId", ask.getString("callbackId"))
                .put("responseData", info(PACKAGE)).toString());
        assertEquals(View.VISIBLE, page.tryButton.getVisibility());
    }

    @Test
    public void aCommentFromTheMessageCenterOpensWithAccessSourceAndTellsThePage() throws Exception {
        MakeupShowActivity page = open("7");
        // With a comment id, accesssource=1 comes between courseId and userkey.
        assertTrue(page.currentUrl.contains("courseId=1&accesssource=1&userkey=u9&model="));
        pageLoaded(page);
        JSONObject call = toPage(page);
        assertEquals("commentfrommsgcenter", call.getString("handlerName"));
        // The page is told the comment id, followed by the model parameter.
        assertTrue(call.getString("data").startsWith("7&model="));
    }

    @Test
    public void showiconShowsTheTryButtonOnlyForAStylePackageAndItsTapOpensTheCamera() throws Exception {
        MakeupShowActivity page = open(null);
        fromPage(page, "showicon", info(""));
        assertEquals(View.GONE, page.tryButton.getVisibility());
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        // Showing and then hiding a custom view must not bring back a try button that is hidden.
        chrome.onShowCustomView(new View(page), () -> { });
        chrome.onHideCustomView();
        assertEquals(View.GONE, page.tryButton.getVisibility());

        fromPage(page, "showicon", info(PACKAGE));
        assertEquals(View.VISIBLE, page.tryButton.getVisibility());
        // The guard is cleared first so the tap is not dropped.
        nextTapAllowed();
        page.tryButton.performClick();
        // The camera starts for a result with request code 3002; style_key and course_id come from
        // info's filename and courseId.
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.brarara.camerasdk.CameraActivity", camera.intent.getComponent().getClassName());
        assertEquals(3002, camera.requestCode);
        assertEquals("com.brarara.makeupshow.makeup.MakeUpActivity", camera.intent.getStringExtra("goto_path"));
        assertEquals("style_1", camera.intent.getStringExtra("style_key"));
        assertEquals("1", camera.intent.getStringExtra("course_id"));
    }

    @Test
    public void longinWhenLoggedOutOpensLoginThenAnswersThePageWithTheUser() throws Exception {
        MakeupShowActivity page = open(null);
        pageLoaded(page);
        // When logged out, the page's "longin" message starts login for result 3001.
        fromPage(page, "longin", "comment");
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(3001, login.requestCode);
        UserEntry user = new UserEntry();
        user.userkey = "u1";
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("data", user));
        JSONObject call = toPage(page);
        assertEquals("logincallback", call.getString("handlerName"));
        // The reply to the page is the user key, a comma and the data the page sent.
        assertEquals("u1,comment", call.getString("data"));
    }

    @Test
    public void shareurlSharesTheLink() throws Exception {
        MakeupShowActivity page = open(null);
        // The guard is cleared before sharing, as before a tap.
        nextTapAllowed();
        fromPage(page, "shareurl", "{\"url\":\"" + COURSE + "\",\"title\":\"裸妆\",\"desc\":\"五步\",\"image\":\"\"}");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the desc, a newline and the url; the title is not part of it.
        assertEquals("五步\n" + COURSE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gotopersoncenterOpensTheGuestPage() throws Exception {
        MakeupShowActivity page = open(null);
        fromPage(page, "gotopersoncenter", "u2");
        Intent guest = shadowOf(page).getNextStartedActivity();
        assertEquals("com.brarara.mycenter.app.account.GuestActivity", guest.getComponent().getClassName());
        // The guest page receives the id the page sent as key_guest_id.
        assertEquals("u2", guest.getStringExtra("key_guest_id"));
    }

    @Test
    public void anotheractivityOpensASubPage() throws Exception {
        MakeupShowActivity page = open(null);
        fromPage(page, "anotheractivity", COURSE + "2");
        Intent sub = shadowOf(page).getNextStartedActivity();
        assertEquals(MakeupShowActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(COURSE + "2", sub.getStringExtra("key_comment_url"));
        // The sub page gets the new URL but not user_key.
        assertFalse(sub.hasExtra("user_key"));
    }

    @Test
    public void backLeavesFullScreenThenClosesThePhotoThenGoesBackThenFinishes() throws Exception {
        MakeupShowActivity page = open(null);
        pageLoaded(page);
        shadowOf(page.webView).getWebChromeClient().onShowCustomView(new View(page), () -> { });
        fromPage(page, "showcommentphoto", "1");
        shadowOf(page.webView).setCanGoBack(true);
        // Each back press undoes one thing, in order: it leaves the custom view and shows the
        // WebView, then sends closephoto for the open comment photo, then goes back once in web
        // history without finishing.
        back(page);
        assertNull(page.customView);
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        back(page);
        assertEquals("closephoto", toPage(page).getString("handlerName"));
        back(page);
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        // With no history left, back finishes the screen.
        back(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void onbackpressAndNonetworkreturnCloseThePage() throws Exception {
        MakeupShowActivity page = open(null);
        // Both messages finish the screen; the second is checked on a newly opened screen.
        fromPage(page, "onbackpress", "");
        assertTrue(page.isFinishing());
        page = open(null);
        fromPage(page, "nonetworkreturn", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void fullScreenVideoTogglesItsExitButtonAndPauseEndsIt() throws Exception {
        MakeupShowActivity page = open(null);
        pageLoaded(page);
        View video = new View(page);
        shadowOf(page.webView).getWebChromeClient().onShowCustomView(video, () -> { });
        // A custom view switches to landscape and sets the full-screen flag.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Each click on the video toggles the exit button: the first hides it, the second shows it
        // again.
        video.performClick();
        assertEquals(View.GONE, page.exitFullscreenButton.getVisibility());
        video.performClick();
        assertEquals(View.VISIBLE, page.exitFullscreenButton.getVisibility());

        // Pausing sends pauseVideo to the page, drops the custom view and returns to portrait.
        controller.pause();
        assertEquals("pauseVideo", toPage(page).getString("handlerName"));
        assertNull(page.customView);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
    }
}
