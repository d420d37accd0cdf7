/*
 * Drives the account editor under Robolectric against a local backend, checking that nickname,
 * age, gender, city and avatar edits are validated, saved to the user store and shown on the
 * personal tab. Each test starts from the one user stored in start() and reads results back
 * through a fresh UserBusiness from store(). Screens are built by hand and linked by handing each
 * started intent and its result across through the shadows. Work that finishes later is awaited
 * with waitFor, which also drains the main looper.
 */
package com.brarara.mycenter.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.R;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.cropimage.EditPhotoActivity;
import com.brarara.mycenter.entry.ProvinceModel;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.ProvinceXmlHandler;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.ui.wheel.WheelView;
import com.brarara.mycenter.util.ViewUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditAccountTest {
    /**
     * Backend started in start() and stopped in stop(); its base address goes out through the
     * backend.url system property.
     */
    private BackendServer server;
    /**
     * The screen under test; back, view, click, text and nickEditor all act on it, so each test
     * must assign it before calling them.
     */
    private EditAccountActivity edit;

    @Before
    public void start() throws Exception {
        server = BackendServer.create();
        // start(0) returns the address placed in backend.url; clearing it in stop() keeps one
        // test's server address from reaching the next.
        System.setProperty("backend.url", server.start(0));
        UserBusiness store = store();
        // Clearing the store first leaves the user below as the only one stored.
        store.deleteAll();
        // The seeded profile leaves gender unset, which the screen shows as 女; the province is
        // stored without a suffix, yet the city wheel still finds 广东省 from the city 广州.
        UserEntry mei = new UserEntry();
        mei.userkey = "mei";
        mei.usertype = "3";
        mei.nickname = "Mei";
        mei.province = "广东";
        mei.city = "广州";
        mei.age = 24;
        store.insertOrReplace(mei);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    /**
     * Full round trip from the personal tab: the tab opens the editor for a result, the edit is
     * saved, and the result handed back makes the tab show the new name.
     */
    @Test
    public void editedNicknameIsSavedAndShownOnTheTab() throws Exception {
        PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        main.findViewById(com.brarara.yuncamera.R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(IdRes.gymc_personal_center_modify_btn).performClick();
        // The modify button starts the editor for a result, so the editor is built from that
        // recorded intent rather than from scratch.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        edit = Robolectric.buildActivity(EditAccountActivity.class, request.intent).setup().get();
        assertEquals("Mei", text(IdRes.gymc_account_edit_item_nickname_value));
        assertEquals("女", text(IdRes.gymc_account_edit_item_gender_value));
        assertEquals("24", text(IdRes.gymc_account_edit_item_age_value));

        click(IdRes.gymc_account_edit_item_nickname);
        assertEquals(View.VISIBLE, view(IdRes.gymc_account_edit_item_nick_content_layout).getVisibility());
        // Spaces around the name are entered on purpose; the shown and saved value is the trimmed
        // text.
        nickEditor().setText(" 小美 ");
        // While the nickname editor is open, finish only accepts the name and returns to the list;
        // nothing is saved until the second press below.
        click(IdRes.gymc_finish_btn);
        assertEquals("小美", text(IdRes.gymc_account_edit_item_nickname_value));
        assertEquals(View.VISIBLE, view(IdRes.gymc_account_content_list_layout).getVisibility());
        click(IdRes.gymc_finish_btn);
        // The second press saves, and the screen may finish only after that work completes, so the
        // test polls instead of checking at once.
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(StringRes.gymc_account_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("小美", store().getCurrentUser().nickname);

        // Handing RESULT_OK back to the host, as the finishing editor would, makes the tab show
        // the saved nickname.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("小美", ((TextView) main.findViewById(IdRes.gymc_personal_center_nick)).getText().toString());
    }

    @Test
    public void nicknameRulesNoChangeAndBackOrder() {
        // Built without an intent, the editor loads the stored user itself.
        edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        click(IdRes.gymc_account_edit_item_nickname);
        // Each pair is an input and the name of the string resource its error must show: an empty
        // name, a single character and a sixteen-character name.
        String[][] refused = {{"", "gymc_community_error_field_required"}, {"a", "gymc_community_error_min_invalid_field"},
                {"一二三四五六七八九十一二三四五六", "gymc_community_error_invalid_field"}};
        for (String[] c : refused) {
            nickEditor().setText(c[0]);
            click(IdRes.gymc_finish_btn);
            // The expected message is looked up by resource name, so each pair can hold it as
            // plain text.
            assertEquals(edit.getString(edit.getResources().getIdentifier(c[1], "string", edit.getPackageName())),
                    nickEditor().getError().toString());
            // A refused name keeps the editor open, and the shown nickname stays as stored.
            assertEquals(View.VISIBLE, view(IdRes.gymc_account_edit_item_nick_content_layout).getVisibility());
        }
        assertEquals("Mei", text(IdRes.gymc_account_edit_item_nickname_value));
        // back closes the editor, then the wheel, then the screen
        back();
        assertEquals(View.GONE, view(IdRes.gymc_account_edit_item_nick_content_layout).getVisibility());
        // Opening the age wheel and backing out shows that back closes a wheel before it closes
        // the screen.
        click(IdRes.gymc_account_edit_item_age);
        back();
        assertEquals(View.GONE, view(IdRes.gymc_account_wheel_edit_layout).getVisibility());
        // With nothing changed, finish only shows the no-change toast and the screen stays open.
        click(IdRes.gymc_finish_btn);
        assertEquals(edit.getString(StringRes.gymc_account_no_modify), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // With no editor or wheel open, back finishes the screen and reports RESULT_CANCELED.
        back();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    /**
     * The one wheel gymc_account_wheel_edit lists cities here and genders later, which is why the
     * same view is selected twice.
     */
    @Test
    public void cityAndGenderArePickedFromTheWheels() throws Exception {
        edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        click(IdRes.gymc_account_edit_item_city);
        WheelView provinces = (WheelView) view(IdRes.gymc_account_wheel_edit_year);
        WheelView cities = (WheelView) view(IdRes.gymc_account_wheel_edit);
        assertEquals(View.VISIBLE, provinces.getVisibility());
        // The province asset holds four provinces; the stored city selects index 2, whose list has
        // two cities.
        assertEquals(4, provinces.getAdapter().getCount());
        assertEquals(2, provinces.getSelectedItemPosition()); // 广东省, found from the city 广州
        assertEquals(2, cities.getAdapter().getCount());
        // a slow drag of one row up settles on the next province
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // row is 50 dp in pixels; touchSlop is how far a finger must move before the platform
        // treats the motion as a drag.
        int row = (int) ViewUtil.dpToPx(edit, 50), touchSlop = ViewConfiguration.get(edit).getScaledTouchSlop();
        // The y values go from 2*row down to row - touchSlop: one slop step, half a row, then the
        // rest, a travel of row + touchSlop in all, with the release at the last height.
        int[] ys = {row * 2, row * 2 - touchSlop, row * 2 - touchSlop - row / 2, row - touchSlop, row - touchSlop};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last is UP and the three between are MOVEs.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 500 ms apart, so the gesture is slow and the release carries little
            // speed.
            provinces.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, action, 10, ys[i], 0));
        }
        // Two seconds of looper time let the wheel's settling finish before its selection is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(3, provinces.getSelectedItemPosition());
        // Moving to index 3 reloads the city wheel, whose second row is 宁波市.
        assertEquals("宁波市", ((TextView) cities.getAdapter().getView(1, null, cities)).getText().toString());
        cities.setSelection(1);
        // OK copies the wheel choices into the city row.
        click(IdRes.gymc_account_edit_ok);
        assertEquals("宁波市", text(IdRes.gymc_account_edit_item_city_value));

        // The shared wheel now lists genders; index 1 is 男, which is saved as gender 1.
        click(IdRes.gymc_account_edit_item_gender);
        cities.setSelection(1);
        click(IdRes.gymc_account_edit_ok);
        assertEquals("男", text(IdRes.gymc_account_edit_item_gender_value));
        click(IdRes.gymc_finish_btn);
        waitFor(edit::isFinishing);
        UserEntry saved = store().getCurrentUser();
        // Province, city and gender are saved together by the one finish press.
        assertEquals("浙江省 宁波市 1", saved.province + " " + saved.city + " " + saved.gender);
    }

    /**
     * Avatar flow: pick from the gallery, crop in EditPhotoActivity, upload on finish, then show
     * it on the personal tab.
     */
    @Test
    public void croppedAvatarIsUploadedSavedAndShownOnTheTab() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // An 800 by 600 JPEG in the cache dir is the file the gallery result points at.
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        click(IdRes.gymc_account_edit_headimg);
        assertEquals(View.VISIBLE, view(IdRes.gymc_header_from_layout).getVisibility());
        click(IdRes.gymc_selectphoto);
        IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        // The gallery is named by class string, and its result is supplied as the file's URI.
        assertEquals("com.brarara.albumsdk.app.Gallery", album.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // After the pick, the editor starts the cropper with request code 3.
        assertEquals(3, crop.requestCode);
        EditPhotoActivity cropper = Robolectric.buildActivity(EditPhotoActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.gymc_cropimage_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's own result intent is handed back unchanged, so the editor receives what
        // the cropper set.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        click(IdRes.gymc_finish_btn);
        waitFor(edit::isFinishing);
        String head = store().getCurrentUser().headUrl;
        // The saved headUrl must start with the upload service prefix, showing the image was
        // uploaded on finish.
        assertTrue(head, head.startsWith("http://app.photo-service.example/uploads?name="));
        // A new host opened on the personal tab loads the avatar from the stored user.
        PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        main.findViewById(com.brarara.yuncamera.R.id.gy_main_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        ImageView avatar = (ImageView) main.findViewById(IdRes.gymc_personal_center_headerimg);
        // Picasso hands a network load to the screen after a 200 ms batch delay, which runs on the paused clock
        waitFor(() -> {
            // Each poll advances the paused clock by 10 ms so the delayed batch can run; waitFor
            // then drains the looper as well.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // Only a 480-pixel-wide bitmap passes, not the 800-pixel source photo.
            return avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 480;
        });
    }

    /**
     * Skips the cropper by returning the crop path directly, then takes the screen through a full
     * stop and restart before saving.
     */
    @Test
    public void pickedAvatarStaysShownAndIsSavedAfterLeavingTheApp() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // One square 480 by 480 JPEG serves as both the picked photo and the crop output.
        Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ActivityController<EditAccountActivity> screen = Robolectric.buildActivity(EditAccountActivity.class).setup();
        edit = screen.get();
        click(IdRes.gymc_account_edit_headimg);
        click(IdRes.gymc_selectphoto);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The crop result carries a file path in the data extra, not a URI.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", photo.getPath()));
        // Pause, stop, restart, start and resume model leaving the app and coming back.
        screen.pause().stop().restart().start().resume();
        ImageView head = (ImageView) view(IdRes.gymc_account_edit_item_head_value);
        // Drawing a recycled bitmap throws, so the shown bitmap must outlive the stop.
        assertFalse(((BitmapDrawable) head.getDrawable()).getBitmap().isRecycled());
        click(IdRes.gymc_finish_btn);
        waitFor(edit::isFinishing);
        String url = store().getCurrentUser().headUrl;
        // Checking for null first makes a missing headUrl fail with the URL as its message instead
        // of a NullPointerException.
        assertTrue(url, url != null && url.startsWith("http://app.photo-service.example/uploads?name="));
    }

    /**
     * The shared wheel is moved and then dismissed two ways, by cancel and by back; neither may
     * change the shown values.
     */
    @Test
    public void cancelledWheelKeepsTheValueItOpenedWith() {
        edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        WheelView wheel = (WheelView) view(IdRes.gymc_account_wheel_edit);
        click(IdRes.gymc_account_edit_item_age);
        wheel.setSelection(30);
        click(IdRes.gymc_account_edit_cancel);
        assertEquals("24", text(IdRes.gymc_account_edit_item_age_value));
        click(IdRes.gymc_account_edit_item_gender);
        wheel.setSelection(1);
        back();
        assertEquals("女", text(IdRes.gymc_account_edit_item_gender_value));
        // Since both dismissals kept the values, finish finds no change.
        click(IdRes.gymc_finish_btn);
        assertEquals(edit.getString(StringRes.gymc_account_no_modify), ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the store empty, the editor first asks for a login; the test acts as the login screen
     * by restoring the user and returning it in the data extra.
     */
    @Test
    public void userWhoLogsInFromTheScreenCanPickACity() {
        UserEntry mei = store().getCurrentUser();
        store().deleteAll();
        edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        IntentForResult login = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The user is stored again before the result, as a successful login would leave it.
        store().insertOrReplace(mei);
        shadowOf(edit).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("data", mei));
        click(IdRes.gymc_account_edit_item_city);
        WheelView provinces = (WheelView) view(IdRes.gymc_account_wheel_edit_year);
        assertEquals(4, provinces.getAdapter().getCount());
        // The wheels are built from the user that came back with the login result and again select
        // 广东省.
        assertEquals(2, provinces.getSelectedItemPosition());
    }

    /**
     * Parses the bundled province asset with no screen involved, using a SAX parser and
     * ProvinceXmlHandler to collect the tree.
     */
    @Test
    public void provinceDataGivesProvincesCitiesAndDistricts() throws Exception {
        ProvinceXmlHandler handler = new ProvinceXmlHandler();
        SAXParserFactory.newInstance().newSAXParser().parse(
                RuntimeEnvironment.getApplication().getAssets().open("province_data.xml"), handler);
        List<ProvinceModel> provinces = handler.getProvinces();
        assertEquals(4, provinces.size());
        // Index 2 is the province the city wheel selects for the seeded user.
        ProvinceModel guangdong = provinces.get(2);
        assertEquals("广东省 深圳市 南山区 518052", guangdong.getName() + " " + guangdong.getCityList().get(1).getName() + " "
                + guangdong.getCityList().get(1).getDistrictList().get(1).getName() + " "
                + guangdong.getCityList().get(1).getDistrictList().get(1).getZipcode());
        // Every province has at least one city and every first city has at least one district.
        for (ProvinceModel p : provinces) {
            assertFalse(p.getCityList().isEmpty() || p.getCityList().get(0).getDistrictList().isEmpty());
        }
    }

    /**
     * Sends a down and then an up, as a real press does; the platform's default back handling acts
     * on the up only after a tracked down.
     */
    private void back() {
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private EditText nickEditor() {
        return (EditText) view(IdRes.gymc_account_edit_item_nick_content);
    }

    private View view(int id) {
        return edit.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * A new UserBusiness on an unstarted activity at each call, so every check reads the stored
     * data rather than an object a screen holds.
     */
    static UserBusiness store() {
        return new UserBusiness(Robolectric.buildActivity(Activity.class).get());
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and draining the main looper each time, so background
     * work gets about five seconds of real time and its posted callbacks run; the final assert
     * fails the test if the condition never held. GuestTest imports it.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }
}
