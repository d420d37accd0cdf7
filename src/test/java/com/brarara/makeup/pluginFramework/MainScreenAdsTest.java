/*
 * Tests the launcher's ad features against a local backend, with Robolectric's looper paused so
 * that delayed main-thread work runs only when a test moves the clock. Each test starts with
 * launch(), which waits until the ad policy callback fires. The tests then step the clock to check
 * the splash ad with its overlay, the banner pager and a tap on it, banners shown offline from the
 * store, and a popup shown after the splash and only once.
 */
package com.brarara.makeup.pluginFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.AdCallback;
import com.brarara.library.ad.AdPolicyService;
import com.brarara.library.ad.view.AdIconView;
import com.brarara.yuncamera.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenAdsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class and not stopped; its start result is the backend.url property
        // for every test.
        System.setProperty("backend.url", BackendServer.create().start(0));
    }

    /** Waits (at most 6 s) for done, moving the clock on by stepMs each 20 ms. */
    static void waitFor(BooleanSupplier done, long stepMs) throws Exception {
        // At most 300 rounds of 20 ms sleep, so about 6 s in all. Each round advances the paused
        // clock by stepMs; a step of 0 only runs tasks already due.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Launches the main screen and waits (clock held) until it has stored the served ads. */
    static PluginMainActivity launch() throws Exception {
        AdBusiness.getInstance(RuntimeEnvironment.getApplication()).verificationCode = "";
        AtomicBoolean requested = new AtomicBoolean();
        AdCallback callback = () -> requested.set(true);
        // The callback is added before the activity is built so an early request is not missed,
        // and it is removed afterwards so later launches get a fresh flag.
        AdPolicyService.addCallback(callback);
        PluginMainActivity activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        waitFor(requested::get, 0);
        AdPolicyService.removeCallback(callback);
        return activity;
    }

    @Test
    public void splashShowsWithItsCloseIconThenGoesWithTheOverlay() throws Exception {
        PluginMainActivity activity = launch();
        ViewGroup splash = activity.getSplashContainer();
        // The overlay covers the screen at first; after one second of clock time the splash
        // container is visible.
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, splash.getVisibility());
        ViewGroup content = (ViewGroup) splash.getChildAt(0);
        assertTrue(content.getChildAt(0) instanceof AdIconView);
        // The splash content holds an AdIconView and one more view. Back is consumed while the
        // splash shows, and the splash stays.
        assertEquals(2, content.getChildCount());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.adController.isSplashShowing());
        // Once the overlay goes, the content is left with one child. Three more seconds hide the
        // splash and empty it.
        waitFor(() -> activity.overlayView.getVisibility() == View.GONE, 20);
        assertEquals(1, splash.getChildCount());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, splash.getChildCount());
        assertTrue(!activity.adController.isSplashShowing());
    }

    @Test
    public void withoutSplashAdTheOverlayGoes() throws Exception {
        PluginMainActivity activity = launch();
        // Deleting the stored splash ads after launch leaves nothing to show: the overlay still
        // goes and the splash stays hidden.
        AdBusiness.getInstance(activity).deleteAdsWhere("showtype='4'");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> activity.overlayView.getVisibility() == View.GONE, 20);
        assertEquals(View.GONE, activity.getSplashContainer().getVisibility());
    }

    @Test
    public void bannerPagesTheBannerAdsAndATapOpensTheAd() throws Exception {
        PluginMainActivity activity = launch();
        View banner = activity.findViewById(R.id.gy_banner_layout);
        waitFor(() -> banner.getVisibility() == View.VISIBLE, 20);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.gy_banner_pager);
        // Two banner ads give two pages and two dots.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.gy_banner_dots)).getChildCount());
        // Waits until the counter under this key in pref_ad reaches 1 before the tap.
        waitFor(() -> activity.getSharedPreferences("pref_ad", 0).getInt("101#1#index_banner_top", 0) == 1, 20);
        pager.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // A tap on the first page opens the ad's link with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.example.com/spring-looks", opened.getDataString());
    }

    @Test
    public void offlineTheStoredBannerAdsShow() throws Exception {
        launch();
        // A null active network means offline. The second launcher must show the two banners
        // stored by the first one.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PluginMainActivity activity = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gy_banner_layout).getVisibility());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.gy_banner_pager)).getAdapter().getCount());
    }

    @Test
    public void popupShowsOnceAfterTheSplash() throws Exception {
        PluginMainActivity activity = launch();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> activity.overlayView.getVisibility() == View.GONE, 20);
        // Eight seconds after the overlay has gone the popup is showing. Sending message 4 to the
        // ad controller again must leave the same dialog as the latest one, with one dialog shown
        // in all.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        activity.adController.handler.sendEmptyMessage(4);
        ShadowLooper.idleMainLooper();
        assertSame(popup, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
