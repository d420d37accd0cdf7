/*
 * Robolectric tests of the course tab in PluginMainActivity, run against one local backend for the
 * whole class. The backend's base URL is put in the "backend.url" system property before any
 * activity is built, so the tab's web view loads pages from it. openTab builds the activity,
 * clicks the tab and returns fragment 1, which each test then drives through its web view, JS
 * bridge and chrome client. The HTTPS test clears the shared property and restores it in a finally
 * block, so the tests after it still reach the same server.
 */
package com.brarara.makeupshow.app.newfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.yuncamera.R;

import backend.BackendServer;

import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {
    /**
     * Sent as the data of a "gotochildpage" bridge message; it must come back unchanged as the
     * started page's extra, and as an https courseDetail URL in the HTTPS test.
     */
    static final String COURSE = "http://app.courses.example/courseBrowse?action=courseDetail&courseId=1";
    private static BackendServer server;
    private static String backend;
    private PluginMainActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.create();
        // start returns the base URL that every backend-relative expectation below is prefixed
        // with.
        backend = server.start(0);
        System.setProperty("backend.url", backend);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Cleared so later test classes do not inherit a URL pointing at a stopped server.
        System.clearProperty("backend.url");
    }

    private HomePageFragment openTab() {
        // setup runs the activity through create, start and resume, so the tab bar exists before
        // the click; the looper idle lets the tab switch finish before the fragment is fetched.
        activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        activity.findViewById(R.id.gy_main_tab_tryroom).performClick();
        ShadowLooper.idleMainLooper();
        return (HomePageFragment) activity.getFragment(1);
    }

    @Test
    public void tabLoadsTheCourseIndexUnderTheLoadingDialogAndReloads() throws Exception {
        HomePageFragment tab = openTab();
        String url = shadowOf(tab.webView).getLastLoadedUrl();
        // The original host appears as the first path segment under the backend URL, which shows
        // how the tab rewrites the index address.
        assertTrue(url, url.startsWith(backend + "/app.courses.example/courseBrowse?action=courseIndex&accesssource=1&model="));
        // The "\A" delimiter makes Scanner return the whole stream as one token; the served index
        // must name the 'gotochildpage' handler so it can call back into the app.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("'gotochildpage'"));
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Progress 100 is what hides the loading dialog, so the check at the next assertion fails
        // if the dialog stays up after a full load.
        shadowOf(tab.webView).getWebChromeClient().onProgressChanged(tab.webView, 100);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Loading another page first means the later equality proves the bridge reload loaded the
        // index again, rather than reading the earlier URL.
        tab.webView.loadUrl("about:blank");
        ((WebViewJsBridge) shadowOf(tab.webView).getJavascriptInterface("WebView")).reload();
        ShadowLooper.idleMainLooper();
        assertEquals(url, shadowOf(tab.webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gotochildpageOpensTheCoursePage() {
        HomePageFragment tab = openTab();
        // Feeds the bridge a raw message with handlerName and data, as the page script would send
        // it.
        tab.webView.handleMessageFromJs("{\"handlerName\":\"gotochildpage\",\"data\":\"" + COURSE + "\"}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeupShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(COURSE, page.getStringExtra("key_comment_url"));
    }

    @Test
    public void theTabAndTheCoursePagesItOpensLoadOverHttps() {
        // Without the property the tab falls back to its https host; finally puts the class-wide
        // URL back even if an assertion fails.
        System.clearProperty("backend.url");
        try {
            HomePageFragment tab = openTab();
            String index = shadowOf(tab.webView).getLastLoadedUrl();
            assertTrue(index, index.startsWith("https://app.courses.example/courseBrowse?action=courseIndex&"));
            tab.webView.handleMessageFromJs("{\"handlerName\":\"gotochildpage\",\"data\":\"" + COURSE + "\"}");
            // Building the page from the intent the tab started runs the real course page, so its
            // own URL rewriting is exercised too.
            MakeupShowActivity page = Robolectric.buildActivity(MakeupShowActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            // Extra query parameters follow courseId=1 after an "&", and the web view must load
            // exactly that URL.
            assertTrue(page.currentUrl, page.currentUrl.startsWith("https://app.courses.example/courseBrowse?action=courseDetail&courseId=1&"));
            assertEquals(page.currentUrl, shadowOf(page.webView).getLastLoadedUrl());
        } finally {
            System.setProperty("backend.url", backend);
        }
    }

    @Test
    public void fullScreenVideoHidesTheTabBarUntilItsExitButton() {
        HomePageFragment tab = openTab();
        View bar = activity.findViewById(R.id.gy_main_tabbar);
        // A new view and an empty callback stand in for the web view asking to enter full-screen
        // video.
        shadowOf(tab.webView).getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, tab.webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        tab.exitFullscreenButton.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, tab.webView.getVisibility());
        // The try button stays hidden on this tab after full screen ends, while the bar and web
        // view come back.
        assertEquals(View.GONE, tab.tryButton.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
