/*
 * Checks the personal tab inside the host activity, and the login screen it opens, under
 * Robolectric with a local backend for each test. Sign-in is steered through system properties:
 * backend.url names the server and signin.account names the account the sign-in flow returns, with
 * the property cleared for a cancelled sign-in. Screens started for a result are built by hand
 * from the recorded intent, and their results go back through the host's shadow so the tab
 * receives them as delivered results. Each test clears the user store first and reads it back
 * through a fresh UserBusiness.
 */
package com.brarara.mycenter.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.MycenterDrawableIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.oauth.tencent.qq.SocialProfile;
import com.brarara.yuncamera.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private BackendServer server;
    private PluginMainActivity main;
    /**
     * The tab fragment found by openTab; view, click, text and imageOf look inside its view.
     */
    private PersonalCenterFragment tab;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.create();
        System.setProperty("backend.url", server.start(0));
        // The account the sign-in routes return unless a test changes or clears it.
        System.setProperty("signin.account", "mei");
        store().deleteAll(); // the database stays open from one test to the next
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.url");
        System.clearProperty("signin.account");
    }

    /**
     * With nobody stored, the tab shows only the login prompt and the logged-out avatar.
     */
    @Test
    public void loggedOutTabShowsTheLoginPrompt() {
        openTab();
        assertEquals(View.VISIBLE, view(IdRes.gymc_personal_center_login_btn).getVisibility());
        assertEquals(View.GONE, view(IdRes.gymc_personal_center_nick).getVisibility());
        assertEquals(View.INVISIBLE, view(IdRes.gymc_personal_center_modify_btn).getVisibility());
        // Compares the resource the avatar drawable was created from.
        assertEquals(MycenterDrawableIds.gymc_personal_center_header_nologin, imageOf(IdRes.gymc_personal_center_headerimg));
    }

    /**
     * A stale local user and two files in the album folder; the tab must count the photos and
     * replace the stale profile with the backend's.
     */
    @Test
    public void loggedInTabShowsTheProfileRefreshedFromTheBackend() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "美人妆");
        album.mkdirs();
        // Only the file count matters, so empty files are enough.
        new File(album, "a.jpg").createNewFile();
        new File(album, "b.jpg").createNewFile();
        UserEntry stale = new UserEntry();
        stale.userkey = "mei";
        stale.nickname = "old";
        store().insertOrReplace(stale);

        openTab();
        // The backend refresh and the album count both finish later, so the test waits for both.
        waitFor(() -> "Mei".equals(text(IdRes.gymc_personal_center_nick)) && "2".equals(text(IdRes.gymc_album_num)));
        assertEquals(View.GONE, view(IdRes.gymc_personal_center_login_btn).getVisibility());
        assertEquals("24", text(IdRes.gymc_personal_center_age));
        // The age badge uses the female background for the seeded gender.
        assertEquals(MycenterDrawableIds.gymc_sex_woman_bg,
                shadowOf(view(IdRes.gymc_personal_center_age).getBackground()).getCreatedFromResId());
        TextView flowers = (TextView) view(IdRes.gymc_personal_center_flowers);
        // The count is followed by the flowers string and one trailing space, with an icon at the
        // right end of the text.
        assertEquals("12" + main.getString(StringRes.gymc_flowers) + " ", flowers.getText().toString());
        // Index 2 of the compound drawables is the right one; non-zero bounds show it was set with
        // a size.
        assertTrue(flowers.getCompoundDrawables()[2].getBounds().width() > 0);
        assertEquals("爱化妆的小美", text(IdRes.gymc_personal_center_title));
        assertEquals(View.VISIBLE, view(IdRes.gymc_not_read_message).getVisibility());
        assertEquals("2", text(IdRes.gymc_not_read_message));
        assertEquals("2", text(IdRes.gymc_wishes_num));
        assertEquals(MycenterDrawableIds.gymc_personal_center_header_defualt, imageOf(IdRes.gymc_personal_center_headerimg));
        // The refreshed profile is also written back to the store.
        assertEquals("Mei", store().getCurrentUser().nickname);
    }

    /**
     * Signs in by each route in turn and checks the usertype stored for it and that the store
     * holds one user after each.
     */
    @Test
    public void eachSignInRouteStoresTheOneUserAndShowsItOnTheTab() throws Exception {
        openTab();
        int[] buttons = {IdRes.gymc_login_weixin_btn, IdRes.gymc_login_qq_btn, IdRes.gymc_login_sina_btn};
        // usertypes[i] is the value expected after signing in with buttons[i].
        String[] usertypes = {"4", "3", "1"};
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                // log off as settings does, and its result (request 6) goes through the host
                store().logout();
                click(IdRes.gymc_personal_center_settings_btn);
                // Settings is started by the host with request 6, so its result goes back through
                // main; after log-off the tab shows the login prompt again.
                shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
                assertEquals(View.VISIBLE, view(IdRes.gymc_personal_center_login_btn).getVisibility());
            }
            // Each route signs in as a new account named route0, route1 or route2, which becomes
            // the shown nickname.
            System.setProperty("signin.account", "route" + i);
            login(buttons[i]);
            assertEquals("route" + i, text(IdRes.gymc_personal_center_nick));
            // A new account has no flowers, shown as the no-flowers string followed by a fixed
            // suffix.
            assertEquals(main.getString(StringRes.gymc_no_flowers) + "::>_<::", text(IdRes.gymc_personal_center_flowers));
            UserBusiness store = store();
            assertEquals(usertypes[i], store.getCurrentUser().usertype);
            // countAll on the raw database shows each sign-in replaced the previous user instead
            // of adding one.
            assertEquals(1, UserEntry.SCHEMA.countAll(store.mSQLiteDatabase));
        }
        // a restart without log off shows the stored user again
        openTab();
        // The new host read route2 back from the store.
        assertEquals("route2", text(IdRes.gymc_personal_center_nick));
    }

    /**
     * Uploads a social profile for an account the backend already knows, while a different user is
     * stored.
     */
    @Test
    public void newLoginReplacesTheOneStoredUser() throws Exception {
        UserEntry old = new UserEntry();
        old.userkey = "old";
        UserBusiness store = store();
        store.insertOrReplace(old);
        SocialProfile profile = new SocialProfile();
        profile.userkey = "mei";
        profile.nickname = "Mei";
        profile.gender = "男";
        // A one-element array lets the callback lambda record the outcome, since captured locals
        // must be effectively final.
        boolean[] done = {false};
        // The callback may run later, so the test waits on done.
        store.uploadSocialProfile(profile, result -> done[0] = result.isSuccess());
        waitFor(() -> done[0]);
        assertEquals(1, UserEntry.SCHEMA.countAll(store.mSQLiteDatabase));
        UserEntry user = store.getCurrentUser();
        assertEquals("mei", user.userkey);
        assertEquals(0, user.gender); // a known user keeps its stored profile
        // Age and flowers come from the backend too; the uploaded profile set neither.
        assertEquals(24, user.age);
        assertEquals(12, user.flowers);
    }

    /**
     * A stored user makes the login screen finish at once with RESULT_OK and that user in the data
     * extra, with no button pressed.
     */
    @Test
    public void autoLoginReturnsTheStoredUserAtOnce() {
        UserEntry stored = new UserEntry();
        stored.userkey = "mei";
        store().insertOrReplace(stored);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Draining the looper lets any posted finish run.
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserEntry user = shadowOf(login).getResultIntent().getParcelableExtra("data");
        assertEquals("mei", user.userkey);
    }

    /**
     * Three failures on one login screen, a cancelled sign-in, a failed upload and a missing
     * WeChat app, none of which may close the screen.
     */
    @Test
    public void failedSignInShowsItsMessageAndKeepsTheScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // cancelled at QQ: nothing happens
        System.clearProperty("signin.account");
        login.findViewById(IdRes.gymc_login_qq_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        // the upload fails
        System.setProperty("signin.account", "mei");
        // Port 1 on the loopback address normally refuses connections, so the upload fails
        // quickly.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        login.findViewById(IdRes.gymc_login_qq_btn).performClick();
        String failure = login.getString(StringRes.gymc_login_failure);
        waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(IdRes.gymc_login_layout).getVisibility());
        assertFalse(login.isFinishing());
        // The failed upload leaves no user stored.
        assertNull(store().getCurrentUser());
        // WeChat not installed
        LoginActivity.wxApi = new NoWeixin();
        login.findViewById(IdRes.gymc_login_weixin_btn).performClick();
        assertEquals(login.getString(StringRes.gymc_oauth_weixin_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginActivity.weixinAuthPending);
    }

    /**
     * The WeChat route runs to its token request, which fails against the unreachable backend.
     */
    @Test
    public void failedWeixinTokenRequestShowsTheLoginFailure() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(IdRes.gymc_login_weixin_btn).performClick();
        // Runs the callback activity that the login screen started.
        Robolectric.buildActivity(com.brarara.makeup.wxapi.WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Pausing and resuming the login screen models returning from the other app.
        controller.pause().resume();
        String failure = login.getString(StringRes.gymc_login_failure);
        waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    /**
     * The tab must notice a log-off that happened while another tab was shown.
     */
    @Test
    public void logOffWhileTheTabIsHiddenShowsTheLoginPromptOnReturn() throws Exception {
        UserEntry mei = new UserEntry();
        mei.userkey = "mei";
        store().insertOrReplace(mei);
        openTab();
        waitFor(() -> "Mei".equals(text(IdRes.gymc_personal_center_nick)));
        // Switching to the home tab hides this tab before the log-off.
        main.findViewById(R.id.gy_main_tab_home).performClick();
        ShadowLooper.idleMainLooper();
        store().logout();
        main.findViewById(R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(IdRes.gymc_personal_center_login_btn).getVisibility());
        // A request started from a fragment carries extra bits above the low 16, so only the low
        // bits are compared; the login screen is asked for with code 4.
        assertEquals(4, started(IdRes.gymc_personal_center_collection_btn, LoginActivity.class.getName()).requestCode & 0xffff);
    }

    /**
     * Back on the login screen sets no result intent, and handing its result code to the host
     * leaves the tab logged out.
     */
    @Test
    public void backFromLoginReturnsNoUserAndTheTabStaysAsItWas() {
        openTab();
        click(IdRes.gymc_personal_center_login_btn);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getResultIntent());
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), null);
        assertEquals(View.VISIBLE, view(IdRes.gymc_personal_center_login_btn).getVisibility());
        assertEquals(View.GONE, view(IdRes.gymc_personal_center_nick).getVisibility());
    }

    /**
     * Checks which screen and request code each tab button uses, first logged out and then after a
     * QQ sign-in.
     */
    @Test
    public void buttonsStartTheirScreens() throws Exception {
        openTab();
        // Logged out, each of these four buttons asks for a login with code 4.
        for (int id : new int[] {IdRes.gymc_personal_center_message_btn, IdRes.gymc_personal_center_collection_btn,
                IdRes.gymc_personal_center_wishes_btn, IdRes.gymc_personal_center_headerimg}) {
            assertEquals(4, started(id, LoginActivity.class.getName()).requestCode & 0xffff);
        }
        login(IdRes.gymc_login_qq_btn);
        assertEquals(7, started(IdRes.gymc_personal_center_message_btn, "com.brarara.mycenter.app.message.MyMessageCenterActivity").requestCode & 0xffff);
        started(IdRes.gymc_personal_center_collection_btn, "com.brarara.mycenter.app.collection.MyCollectionCenterActivity");
        started(IdRes.gymc_personal_center_wishes_btn, "com.brarara.mycenter.app.collection.CommodityCollectionActivity");
        IntentForResult settings = started(IdRes.gymc_personal_center_settings_btn, "com.brarara.mycenter.app.settings.SettingsCenterActivity");
        // Settings' code 6 is compared whole, and its flags must be exactly single-top.
        assertEquals(6, settings.requestCode);
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, settings.intent.getFlags());
        IntentForResult edit = started(IdRes.gymc_personal_center_modify_btn, "com.brarara.mycenter.app.account.EditAccountActivity");
        assertEquals(5, edit.requestCode & 0xffff);
        // The editor receives the current user under key_user.
        assertEquals("mei", ((UserEntry) edit.intent.getParcelableExtra("key_user")).userkey);

        IntentForResult album = started(IdRes.gymc_personal_center_album_btn, "com.brarara.albumsdk.app.Gallery");
        // Code 8 is also compared whole, like settings.
        assertEquals(8, album.requestCode);
        Intent i = album.intent;
        assertEquals("image/*", i.getType());
        // The three album flags default to false and showcamera to true, so a missing extra fails
        // the check either way.
        assertTrue(i.getBooleanExtra("to-all-ablum", false) && i.getBooleanExtra("is_go_photopage", false)
                && i.getBooleanExtra("time-ablum-hide-camera-icon", false) && !i.getBooleanExtra("showcamera", true));
        // The album path is the 美人妆 folder under external storage, the same folder the tab counts.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "美人妆").getPath(), i.getStringExtra("time-ablum-path"));
        assertEquals(main.getString(StringRes.gymc_makeup_album), i.getStringExtra("album-title"));
        assertEquals("com.brarara.albumsdk.app.PhotoPage", i.getStringExtra("goto_path"));
        // back from the album (request 8, through the host) counts the photos again
        new File(i.getStringExtra("time-ablum-path")).mkdirs();
        new File(i.getStringExtra("time-ablum-path"), "c.jpg").createNewFile();
        // After the new photo and the returned result, the count must reach 1.
        shadowOf(main).receiveResult(i, Activity.RESULT_OK, null);
        waitFor(() -> "1".equals(text(IdRes.gymc_album_num)));
    }

    /**
     * Runs the same checks on both callback activity classes, resetting LoginActivity's static
     * fields before each.
     */
    @Test
    public void weixinCallbacksHandTheCodeBackOrEndThePendingLogin() {
        for (Class<? extends Activity> entry : java.util.Arrays.asList(com.brarara.makeup.wxapi.WXEntryActivity.class,
                com.brarara.mycenter.wxapi.WXEntryActivity.class)) {
            LoginActivity.wxApi = null;
            LoginActivity.authCode = null;
            LoginActivity.weixinAuthPending = true;
            // Err code 0 with a code stores it in authCode and finishes, while the login stays
            // pending so it can take up the code.
            Activity ok = Robolectric.buildActivity(entry, response(0, "mei")).setup().get();
            assertEquals("mei", LoginActivity.authCode);
            assertTrue(ok.isFinishing() && LoginActivity.weixinAuthPending);
            // Err code -2 shows the user-cancel toast, finishes and ends the pending login.
            Activity cancel = Robolectric.buildActivity(entry, response(-2, null)).setup().get();
            assertEquals(cancel.getString(StringRes.gymc_oauth_weixin_user_cancel), ShadowToast.getTextOfLatestToast());
            assertTrue(cancel.isFinishing());
            assertFalse(LoginActivity.weixinAuthPending);
        }
    }

    /** A WeChat API whose app is not installed. */
    static class NoWeixin implements IWXAPI {
        /**
         * Reports the app as missing, which the login screen checks before starting the WeChat
         * route.
         */
        public boolean isWXAppInstalled() {
            return false;
        }

        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * Sending fails, and no intent is ever handled.
         */
        public boolean sendReq(BaseReq req) {
            return false;
        }

        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }

    /** What the WeChat stand-in delivers to the callback activity. */
    private static Intent response(int errCode, String code) {
        // The keys _wxapi_errcode and _wxapi_code carry the result code and the auth code; the
        // code may be null, as in the cancel case.
        return new Intent().putExtra("_wxapi_errcode", errCode).putExtra("_wxapi_code", code);
    }

    /** Taps the tab's login, then a sign-in button, and hands the login screen's result back. */
    private void login(int button) throws Exception {
        click(IdRes.gymc_personal_center_login_btn);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, request).setup();
        LoginActivity login = controller.get();
        login.findViewById(button).performClick();
        // The WeChat route starts its callback activity directly; building it and then resuming
        // the login screen completes the route.
        if (button == IdRes.gymc_login_weixin_btn) {
            Intent callback = shadowOf(login).getNextStartedActivity();
            assertEquals(com.brarara.makeup.wxapi.WXEntryActivity.class.getName(), callback.getComponent().getClassName());
            Robolectric.buildActivity(com.brarara.makeup.wxapi.WXEntryActivity.class, callback).setup();
            controller.pause().resume();
        }
        // Each route ends with the login screen finishing once its background work is done.
        waitFor(login::isFinishing);
        // The login screen's result code and intent go back to the host as its result.
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /**
     * Clicks a tab button and checks that the next activity started for a result is className;
     * returned so callers can check codes and extras.
     */
    private IntentForResult started(int button, String className) {
        click(button);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(className, started.intent.getComponent().getClassName());
        return started;
    }

    private void openTab() {
        // A new host each call, opened on the My tab so the personal fragment is created.
        main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        main.findViewById(R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        // The personal tab is fragment 3 of the host.
        tab = (PersonalCenterFragment) main.getFragment(3);
    }

    /**
     * A fresh UserBusiness at each call reads the stored data.
     */
    private static UserBusiness store() {
        return new UserBusiness(Robolectric.buildActivity(Activity.class).get());
    }

    private View view(int id) {
        return tab.getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int imageOf(int id) {
        // getCreatedFromResId gives the drawable resource the image was loaded from.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Same as EditAccountTest.waitFor: up to 500 polls of 10 ms with the main looper drained
     * between them, then a final assert.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }
}
