/*
 * Robolectric tests for the settings screen reached from the personal-center tab: cache size and
 * clearing, the update check, the links to other screens, feedback, and logging off. Before each
 * test a fresh BackendServer is started, its URL is published through the "backend.url" system
 * property, all stored users are deleted and the click throttle is reset; after each test the
 * server is stopped and the property is cleared. openTab builds a launcher and shows the tab, and
 * openFromTab clicks the settings button there and builds SettingsCenterActivity from the captured
 * for-result intent. The fields main, launcher and settings hold those activities for later
 * assertions and lifecycle steps. waitFor polls while idling the main looper, because several
 * actions finish on other threads.
 */
package com.brarara.mycenter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.library.util.DensityUtil;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.app.account.PersonalCenterFragment;
import com.brarara.mycenter.app.settings.cache.CacheSizeCalculator;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.yuncamera.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsCenterTest {
    private BackendServer server;
    private ActivityController<PluginMainActivity> launcher;
    private PluginMainActivity main;
    private SettingsCenterActivity settings;

    @Before
    public void start() throws Exception {
        server = BackendServer.create();
        // The string returned by start(0) is the base URL the app code reads from this property;
        // the feedback test appends a path to the same property to read back what the server
        // stored.
        System.setProperty("backend.url", server.start(0));
        // Removes any user left by an earlier test, so the screen starts logged out; tests that
        // need a user insert one afterwards.
        store().deleteAll();
        ReflectionHelpers.setStaticField(DensityUtil.class, "lastClickTime", 0L); // update's 5 s throttle spans tests
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void cacheIsShownAndClearedAfterConfirmingThenNotAskedAgain() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // Empties every cache directory first, so the only cached bytes are those of the file
        // written next and the shown size is exact.
        for (File dir : CacheSizeCalculator.getCacheDirs(context)) {
            CacheSizeCalculator.delete(dir, true);
        }
        File cached = new File(context.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        // 1572864 bytes is 1.5 × 1048576, which the screen shows with two decimals as "1.50M".
        new RandomAccessFile(cached, "rw").setLength(1572864);
        openFromTab();
        // Lets the size calculation that was posted to the main looper reach the views before they
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals("当前版本 v5.2.0", text(IdRes.gymc_setting_code));
        assertEquals("1.50M", text(IdRes.gymc_setting_cache_size));
        // no user: feedback and log off are hidden
        assertEquals(View.GONE, settings.findViewById(IdRes.gymc_setting_feedback).getVisibility());
        assertEquals(View.GONE, settings.findViewById(IdRes.gymc_setting_logoff).getVisibility());

        settings.findViewById(IdRes.gymc_setting_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(StringRes.gymc_clean_tip), dialogText(confirm));
        confirm.findViewById(com.brarara.library.IdRes.checkBox).performClick(); // don't ask again
        confirm.findViewById(com.brarara.library.IdRes.makeup_dialog_confirm_btn).performClick();
        // Clearing finishes off the main thread, so the test polls until the label reads "0.00M"
        // and only then checks the file.
        waitFor(() -> "0.00M".equals(text(IdRes.gymc_setting_cache_size)));
        assertFalse(cached.exists());

        settings.findViewById(IdRes.gymc_setting_cache).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // With "don't ask again" ticked, a second click must not reuse the confirmation; it shows
        // a new dialog carrying the multi-clean tip.
        assertTrue(tip != confirm && tip.isShowing());
        assertEquals(settings.getString(StringRes.gymc_multi_clean_tip), dialogText(tip));
    }

    @Test
    public void itemsOpenTheirScreensAndLogOffLeavesTheTabLoggedOut() throws Exception {
        UserEntry user = new UserEntry();
        user.userkey = "mei";
        // A user is stored before settings opens, so the feedback and log-off items are visible in
        // this test.
        store().insertOrReplace(user);
        openFromTab();
        settings.findViewById(IdRes.gymc_setting_update).performClick();
        // With the network up, the local backend answers the check; the "no new version" toast
        // appears and updating drops back to false, so the item can be tapped again.
        assertEquals(settings.getString(StringRes.UMAbout_New_Version), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.updating);

        Intent rate = opened(IdRes.gymc_settings_like);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());

        settings.findViewById(IdRes.gymc_setting_logoff).performClick();
        // Logging off must finish the screen with RESULT_OK and remove the current user from the
        // store.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(store().getCurrentUser());
        AtomicBoolean refreshed = new AtomicBoolean();
        // Records whether any request to this service carried dataType "HomepageAction"; the ||
        // keeps the flag true once it has been seen.
        server.register("app.backend.example/services", r -> {
            refreshed.set(refreshed.get() || "HomepageAction".equals(r.body.optString("dataType")));
            return null;
        });
        launcher.pause().stop().restart(); // back on the tab: it refreshes the old user before result 6
        // Delivers the settings result to the launcher, and the tab must show the login button
        // straight away.
        shadowOf(main).receiveResult(new Intent(main, SettingsCenterActivity.class), Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, tab().findViewById(IdRes.gymc_personal_center_login_btn).getVisibility());
        waitFor(refreshed::get); // the refresh answers
        // The extra sleep and idle give whatever the refresh answer triggers time to run before
        // the state is checked again.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, openTab().findViewById(IdRes.gymc_personal_center_login_btn).getVisibility()); // a new launcher
    }

    @Test
    public void offlineUpdateCheckShowsTheTipAndLeavesTheItemTappable() {
        openFromTab();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        settings.findViewById(IdRes.gymc_setting_update).performClick();
        // When offline, the check shows a dialog with the update tip instead of a toast.
        assertEquals(settings.getString(StringRes.gymc_update_tip), dialogText(ShadowDialog.getLatestDialog()));
        assertFalse(settings.updating);
    }

    @Test
    public void feedbackIsSentAndHelpAboutAndTermsShowTheirPages() throws Exception {
        // The terms page is checked from the login screen's agreement link, before any user is
        // stored.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(IdRes.gymc_login_agreement_textView).performClick();
        assertEquals(login.getString(R.string.gymc_terms_text), pageText(shadowOf(login).getNextStartedActivity()));
        UserEntry user = new UserEntry();
        user.userkey = "mei";
        store().insertOrReplace(user);
        openFromTab();
        assertEquals(settings.getString(R.string.gymc_faq_text), pageText(opened(IdRes.gymc_setting_help)));
        // The about page joins the app name, the version line and the contact text with newlines.
        assertEquals("美人妆\n当前版本 v5.2.0\n" + settings.getString(R.string.gymc_contact_text), pageText(opened(IdRes.gymc_setting_about)));

        Activity feedback = start(opened(IdRes.gymc_setting_feedback));
        feedback.findViewById(R.id.gymc_feedback_send).performClick();
        // Sending with no content is refused with a toast.
        assertEquals(feedback.getString(R.string.gymc_feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.gymc_feedback_content)).setText("滤镜再多一些");
        feedback.findViewById(R.id.gymc_feedback_send).performClick();
        // Sending posts to the backend asynchronously, and the screen finishes once that is done.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.gymc_feedback_sent), ShadowToast.getTextOfLatestToast());
        // Reads the stored feedback back with a GET; the first line is JSON whose "data" array
        // must hold exactly one entry with the user key and the content.
        try (Scanner kept = new Scanner(new URL(System.getProperty("backend.url") + "/app.backend.example/feedback").openStream(), "UTF-8")) {
            assertEquals("[{\"userkey\":\"mei\",\"content\":\"滤镜再多一些\"}]", new JSONObject(kept.nextLine()).getJSONArray("data").toString());
        }
    }

    /** Starts the activity that the intent names, which the manifest declares. */
    private static Activity start(Intent intent) throws Exception {
        // A non-null resolveActivity shows that the manifest declares the target of the intent.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // The class comes from the component name, and asSubclass throws ClassCastException if it
        // is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static String pageText(Intent intent) throws Exception {
        return ((TextView) start(intent).findViewById(R.id.gymc_page_text)).getText().toString();
    }

    /** Opens settings from the personal-center tab, as request 6. */
    private void openFromTab() {
        openTab().findViewById(IdRes.gymc_personal_center_settings_btn).performClick();
        // Settings must be started for a result with request code 6, which the tab later uses to
        // handle log-off.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        settings = Robolectric.buildActivity(SettingsCenterActivity.class, started.intent).setup().get();
        // Clears the recorded starts so a later getNextStartedActivity on main does not return the
        // settings intent.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Starts a launcher and shows the personal-center tab. */
    private View openTab() {
        // Each call builds a new launcher and replaces both main and launcher; the log-off test
        // drives that launcher's lifecycle.
        main = (launcher = Robolectric.buildActivity(PluginMainActivity.class).setup()).get();
        main.findViewById(R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        return tab();
    }

    private View tab() {
        // The fragment at index 3 is cast to PersonalCenterFragment, so any other fragment there
        // throws ClassCastException.
        return ((PersonalCenterFragment) main.getFragment(3)).getView();
    }

    private Intent opened(int item) {
        settings.findViewById(item).performClick();
        // Returns null if the click started no activity.
        return shadowOf(settings).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.brarara.library.IdRes.gy_dialog_content)).getText().toString();
    }

    private static UserBusiness store() {
        // Each call wraps a throwaway activity as context; the state the store changes is what
        // start() clears between tests.
        return new UserBusiness(Robolectric.buildActivity(Activity.class).get());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of 10 ms (about 5 s), idling the main looper each round so posted
        // callbacks run; the final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }
}
