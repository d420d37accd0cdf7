/*
 * Robolectric tests of the try-on flow from a course page into MakeUpActivity, each run against a
 * fresh local backend. setUp makes AsyncTasks run inline on the calling thread, registers a media
 * content provider and deletes stored users, so tests start logged out. tryOn plays both the
 * course page and the camera: it announces a style package, presses the try button, writes the
 * photo into the media store and builds MakeUpActivity from the intent the camera would send on.
 * tap waits past click throttling on both the wall clock and the looper clock, and madeUpAtMouth
 * compares one pixel near mouth landmark 58 between the made-up and original photos. The `page`
 * and `camera` fields set by tryOn are read again later by some tests.
 */
package com.brarara.makeupshow.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarara.camerasdk.CameraActivityTest;
import com.brarara.library.IdRes;
import com.brarara.makeupshow.IdResources;
import com.brarara.makeupshow.app.newfragment.MakeupShowActivity;
import com.brarara.makeupshow.makeup.style.MakeupStyles;
import com.brarara.makeupshow.makeup.task.MakeupTask;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.sourcecenter.LoadResourceTask;
import com.brarara.yuncamera.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import backend.BackendServer;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakeUpActivityTest {
    static final String COURSE = "http://app.courses.example/courseBrowse?action=courseDetail&courseId=1";
    private BackendServer server;
    private String backend;
    private MakeupShowActivity page;
    private ShadowActivity.IntentForResult camera;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.create();
        backend = server.start(0);
        System.setProperty("backend.url", backend);
        // Running tasks on the calling thread makes downloads and makeup tasks finish before the
        // statement that started them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registered under the "media" authority so the MediaStore insert and stream in tryOn
        // reach this provider.
        Robolectric.setupContentProvider(CameraActivityTest.Media.class, "media");
        // Deleting all users means the first send in the comment test has no userkey and must ask
        // for login.
        new UserBusiness(Robolectric.buildActivity(Activity.class).get()).deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("backend.url");
    }

    /** A grey photo; with a face it has a skin-coloured box in the middle. */
    static Bitmap photo(boolean face) {
        Bitmap b = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        if (face) {
            int[] skin = new int[140 * 190];
            Arrays.fill(skin, Color.rgb(230, 190, 170));
            // Stride 140 equals the box width; the box covers x 50 to 189 and y 60 to 249 of the
            // 240 by 320 image, the part where the test expects a face to be found.
            b.setPixels(skin, 0, 140, 50, 60, 140, 190);
        }
        return b;
    }

    /** The course page's try button, then what the camera does with its shot: MakeUpActivity with the photo. */
    private MakeUpActivity tryOn(Bitmap shot) throws Exception {
        // The extra is the same key the course tab sets when it opens a course page.
        page = Robolectric.buildActivity(MakeupShowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MakeupShowActivity.class).putExtra("key_comment_url", COURSE)).setup().get();
        BridgeWebView web = (BridgeWebView) page.findViewById(IdResources.gybc_makeup_show_home_webview);
        // The message data is itself a JSON string, so the inner object is turned into text before
        // it is put into the outer one.
        web.handleMessageFromJs(new JSONObject().put("handlerName", "showicon").put("data", new JSONObject()
                .put("courseId", "1").put("filename", "style_1")
                .put("url", "http://app.courses.example/files/courses/styles/style_1.zip").toString()).toString());
        Thread.sleep(510);
        page.findViewById(IdResources.makeup_show_try_btn).performClick();
        camera = shadowOf(page).getNextStartedActivityForResult();
        // The try button must open the camera for result with request code 3002.
        assertEquals(3002, camera.requestCode);
        ContentValues row = new ContentValues();
        // The photo is stored as a media row whose DATA path is a cache file; the test later
        // reuses that file directly.
        row.put(MediaStore.Images.Media.DATA, new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg").getPath());
        Uri uri = page.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        OutputStream out = page.getContentResolver().openOutputStream(uri);
        // PNG at quality 100 keeps the pixels unchanged, so pixel comparisons against the original
        // are exact.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The camera intent names its follow-up activity through the goto_packname and goto_path
        // extras; the copy keeps the other extras and carries the photo as its data Uri.
        Intent intent = new Intent(camera.intent).setClassName(camera.intent.getStringExtra("goto_packname"),
                camera.intent.getStringExtra("goto_path")).setData(uri);
        MakeUpActivity a = Robolectric.buildActivity(MakeUpActivity.class, intent).setup().get();
        // Idling lets the work posted during setup finish, so the photo is already made up when it
        // is returned.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void tap(View v) throws InterruptedException {
        // Sleeping advances the wall clock and idling advances the looper clock by the same 1010
        // ms, so a one-second click guard passes whichever clock it reads.
        Thread.sleep(1010);
        ShadowLooper.idleMainLooper(1010, TimeUnit.MILLISECONDS);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lip colour of the made-up photo against the original, at the mouth. */
    private static boolean madeUpAtMouth(MakeUpActivity a) {
        // points holds x,y pairs, so landmark 58 has x at index 116 and y at 117; the sample is
        // taken 2 pixels left of it.
        int x = a.points[58 * 2] - 2;
        int y = a.points[58 * 2 + 1];
        return a.getCurrentBitmap().getPixel(x, y) != a.getOriginalBitmap().getPixel(x, y);
    }

    private static void waitFor(Activity a) throws InterruptedException {
        // Polls up to 200 times 25 ms, about 5 seconds, for the activity to finish after a send or
        // save.
        for (int i = 0; i < 200 && !a.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tryButtonDownloadsTheCoursesStyleAndTheTryOnShowsThePhotoMadeUpWithIt() throws Exception {
        MakeUpActivity a = tryOn(photo(true));
        // The course style package is unpacked into the style directory, giving style_1.json.
        assertTrue(new File(MakeUpActivity.getStyleDirectory(a), "style_1.json").exists());
        assertEquals("style_1", a.currentStyle.cName);
        assertTrue(madeUpAtMouth(a));
        assertEquals(a.getCurrentBitmap(), ((android.graphics.drawable.BitmapDrawable) a.getImageView().getDrawable()).getBitmap());
        assertEquals(View.GONE, a.progressView.getVisibility());
        assertEquals(a.getString(R.string.makeup_makeup_module), ((TextView) a.findViewById(IdResources.makeup_top_title)).getText());
        // Two themes: index 0 shows the original photo and index 1 is the course style.
        assertEquals(2, a.themeViews.length);

        // compare on press, theme 0 (the original), random, then a reset through its dialog
        View compare = a.findViewById(IdResources.makeup_module_compare);
        // Action 0 is ACTION_DOWN at (1, 1); the original is shown only while pressed, and action
        // 1, ACTION_UP, brings back the made-up image.
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        assertEquals(a.getOriginalBitmap(), ((android.graphics.drawable.BitmapDrawable) a.getImageView().getDrawable()).getBitmap());
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 1, 1, 0));
        assertEquals(a.getCurrentBitmap(), ((android.graphics.drawable.BitmapDrawable) a.getImageView().getDrawable()).getBitmap());
        tap(a.themeViews[0]);
        assertFalse(madeUpAtMouth(a));
        tap(a.findViewById(R.id.makeup_random));
        assertTrue(madeUpAtMouth(a));
        tap(a.resetButton);
        // Reset only takes effect once its confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(madeUpAtMouth(a));
    }

    @Test
    public void theBundledLooksAreListedBesideTheCoursesStyleAndApplied() throws Exception {
        // Loading the bundled resources first adds the bundled looks to the list, so index 2 is
        // the first bundled one, "Style1".
        new LoadResourceTask(RuntimeEnvironment.getApplication()).loadResource();
        MakeUpActivity a = tryOn(photo(true));
        assertEquals("Style1", ((TextView) a.themeContainer.getChildAt(2).findViewById(R.id.text)).getText());
        Bitmap style1 = a.getCurrentBitmap();
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES); // past the clicks of the test before, which ClickUtil keeps
        tap(a.themeViews[2]);
        assertEquals("Style1", a.currentStyle.cName);
        // sameAs compares pixels, so this proves Style1 gave a different result than the course
        // style did.
        assertFalse(style1.sameAs(a.getCurrentBitmap()));
        assertTrue(madeUpAtMouth(a));
    }

    /** What the no-face dialog's buttons (DialogUtil: 1 = locate by hand, 0 = a new photo) do. */
    @Test
    public void withNoFaceFoundTheUserPlacesTheEyesAndMouthOrRetakesThePhoto() throws Exception {
        MakeUpActivity a = tryOn(photo(false));
        // The dialog's choice is fed straight to onResult; 1 opens the manual locate editor.
        a.onResult(1);
        assertTrue(a.getEditorView().getNeedDrawProduce());
        Dialog locate = ShadowDialog.getLatestDialog();
        assertTrue(locate.isShowing());
        locate.findViewById(IdRes.gy_manual_adjust_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(locate.isShowing());
        // Confirming the manual positions turns the marker drawing off and applies the makeup.
        assertFalse(a.getEditorView().getNeedDrawProduce());
        assertTrue(madeUpAtMouth(a));

        a = tryOn(photo(false));
        // Choice 0 restarts the camera and finishes this activity.
        a.onResult(0);
        assertEquals("com.brarara.camerasdk.CameraActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCommentIsRefusedEmptyAsksForLoginThenGoesWithOrWithoutThePhotoAndTheCoursePageHears() throws Exception {
        MakeUpActivity a = tryOn(photo(true));
        EditText edit = (EditText) a.findViewById(IdResources.makeupshow_comment_edittext);
        View send = a.findViewById(IdResources.makeupshow_send_btn);
        // With empty text the send is refused with a toast rather than sent.
        tap(send);
        assertEquals(a.getString(R.string.makeupshow_comment_null), ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(IdResources.makeup_show_quick_comment_btn));
        ListView quick = (ListView) a.findViewById(IdResources.makeup_show_comment_listview);
        // Picking the first quick comment copies its text into the edit box.
        shadowOf(quick).performItemClick(0);
        assertEquals(a.getString(R.string.makeupshow_comment_1), edit.getText().toString());
        tap(send);
        // With no stored user the send opens LoginActivity instead of posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        UserEntry user = new UserEntry();
        // A stored user with a userkey lets the next send go to the backend; the activity finishes
        // once the post succeeds.
        user.userkey = "u1";
        new UserBusiness(a).insertOrReplace(user);
        tap(send);
        waitFor(a);
        assertTrue(a.isFinishing());
        String html = new Scanner(new URL(backend + "/app.courses.example/courseBrowse?action=courseDetail&courseId=1")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        // The comment is listed with an image, so this send included the photo.
        assertTrue(html, html.contains(a.getString(R.string.makeupshow_comment_1) + "<img src=\""));
        // The course page records a pending try state of 1 for the finished try-on.
        assertEquals(1, MakeupShowActivity.pendingTryState);
        BridgeWebView web = (BridgeWebView) page.findViewById(IdResources.gybc_makeup_show_home_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, COURSE);
        // After the page has finished loading, a cancelled camera result makes it report the
        // try-on to its script.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The evaluated script has the form name('json'), so the text between the first '(' and
        // the final character is read as a quoted string and then parsed.
        JSONObject call = new JSONObject((String) new JSONTokener(js.substring(js.indexOf('(') + 1, js.length() - 1)).nextValue());
        assertEquals("trymakeupfinish", call.getString("handlerName"));
        // The data is "1,1"; the test checks the exact string.
        assertEquals("1,1", call.getString("data"));

        a = tryOn(photo(true));
        ((EditText) a.findViewById(IdResources.makeupshow_comment_edittext)).setText("不带照片");
        // Tapping the checkbox sends the comment without the photo, so the listed text is followed
        // directly by "</div>" with no image.
        tap(a.findViewById(IdResources.makeupshow_default_checkBox));
        tap(a.findViewById(IdResources.makeupshow_send_btn));
        waitFor(a);
        html = new Scanner(new URL(backend + "/app.courses.example/courseBrowse?action=courseDetail&courseId=1")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("不带照片</div>"));
    }

    @Test
    public void shareSavesTheResultFirstAndSaveReturnsItsUri() throws Exception {
        MakeUpActivity a = tryOn(photo(true));
        tap(a.findViewById(IdResources.makeup_module_share_btn));
        // Share opens a chooser whose EXTRA_INTENT holds the real send, with the saved file as its
        // stream.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri saved = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(a.getString(R.string.makeup_share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(saved.getPath()).exists());
        assertTrue(a.shareReady);
        // Once shareReady is set, a second share reuses the same saved Uri instead of saving
        // again.
        tap(a.findViewById(IdResources.makeup_module_share_btn));
        assertEquals(saved, ((Intent) shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableExtra(Intent.EXTRA_STREAM));

        tap(a.findViewById(R.id.makeup_save_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getData();
        // Save writes a new file, distinct from the shared one, returns it with RESULT_OK and
        // finishes.
        assertNotEquals(saved, result);
        assertEquals(a.getCurrentBitmap().getWidth(), android.graphics.BitmapFactory.decodeFile(result.getPath()).getWidth());
        assertTrue(a.isFinishing());
    }

    @Test
    public void positionArrowsMoveTheMakeupAndCancelMovesItBack() throws Exception {
        MakeUpActivity a = tryOn(photo(true));
        int mouthX = a.points[58 * 2];
        View module = a.findViewById(IdResources.makeupshow_module_layout);
        tap(a.findViewById(IdResources.makeup_module_position));
        assertEquals(View.GONE, module.getVisibility());
        // One step right moves the points by width / 60, here 240 / 60 = 4 pixels.
        a.findViewById(R.id.makeup_adjust_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mouthX + a.getOriginalBitmap().getWidth() / 60, a.points[58 * 2]);
        assertTrue(a.discardPending);
        // Cancel undoes the pending move, putting landmark 58 back, and shows the module layout
        // again.
        a.findViewById(R.id.makeup_adjust_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mouthX, a.points[58 * 2]);
        assertEquals(View.VISIBLE, module.getVisibility());
    }

    @Test
    public void aStylePackageUnpacksIntoLooksAndResetCancelsTheRunningTask() throws Exception {
        MakeUpActivity a = tryOn(photo(true));
        // With the inline executor the download finishes within execute, leaving s2.zip in the
        // cache directory.
        new com.brarara.makeupshow.makeup.download.DownloadTask(a.getCacheDir() + "/s2.zip", a)
                .execute("http://app.courses.example/files/courses/styles/style_2.zip");
        // Handling message 31 lists the new package, giving three themes.
        a.handler.sendEmptyMessage(31);
        ShadowLooper.idleMainLooper();
        assertEquals(3, a.themeViews.length);
        assertEquals(3, MakeupStyles.getStyle("style_2").cParams.get(2).pKind);

        // A task that is created but never run stands in for one still in progress when reset is
        // confirmed.
        a.currentTask = new MakeupTask(a, MakeupStyles.styleLibrary, MakeupStyles.getStyle("style_2"), a.resultListener, null, false);
        MakeupTask pending = a.currentTask;
        tap(a.resetButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(a.currentTask);
        // Reset cancels that task, clears currentTask and shows the original photo again.
        assertTrue(pending.isCancelled());
        assertFalse(madeUpAtMouth(a));
    }

    @Test
    public void aPhotoGivenAsAFileUriIsShownMadeUpToo() throws Exception {
        tryOn(photo(true));
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        // Reuses the file tryOn wrote, now passed as a file Uri instead of a content Uri.
        Intent intent = new Intent(camera.intent).setClassName(camera.intent.getStringExtra("goto_packname"),
                camera.intent.getStringExtra("goto_path")).setData(Uri.fromFile(shot));
        MakeUpActivity a = Robolectric.buildActivity(MakeUpActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The original is the full 240-pixel-wide photo, read from the file Uri.
        assertEquals(240, a.getOriginalBitmap().getWidth());
        assertTrue(madeUpAtMouth(a));
    }

    @Test
    public void thePopupSeekBarShowsItsTextWhilePressed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty anonymous body creates the bar as a subclass, hosted directly in a bare
        // activity.
        com.brarara.makeupshow.makeup.ui.PopupSeekBar bar = new com.brarara.makeupshow.makeup.ui.PopupSeekBar(a) { };
        a.setContentView(bar);
        bar.setSeekBarText("50%");
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup shows the set text "50%" as "50", without the percent sign.
        assertEquals("50", ((TextView) popup.getContentView()).getText().toString());
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Lifting the finger hides the popup that the press showed.
        assertFalse(popup.isShowing());
    }
}
