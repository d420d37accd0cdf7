/*
 * Drives the star makeup screen end to end under Robolectric with native graphics and a local
 * backend. Helpers build a test JPEG, import it through the photo handler activity and replay the
 * returned intent into a new screen, and read the tab strip and the shown page. Because looks are
 * applied and downloaded off the main thread, checks wait by polling while idling the main looper.
 * Tests cover the first open, photo import, stored key points, bad photos, the caches, switching
 * and comparing looks, an edited config, web look downloads, saving and sharing, and leaving.
 * PHOTO_DIR is emptied before each test, so every test starts with no photo.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.brarara.library.IdRes;
import com.brarara.makeup.gallery3d.makeup.ShareComparedActivity;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.sourcecenter.FileUtils;
import com.brarara.sourcecenter.SourceCenterDetailActivity;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarMakeupTest {
    /**
     * Started once for the class and stopped in stopBackend, so every test talks to the same
     * server.
     */
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's fake media store throws on a delete that matches nothing (a device deletes 0 rows). */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("robolectric.installFakeMediaProvider", "false");
        server = BackendServer.create();
        // The server's start result is published as the backend.url system property before any
        // activity is built.
        System.setProperty("backend.url", server.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Both properties are cleared so later test classes in the same JVM start without them.
        System.clearProperty("backend.url");
        System.clearProperty("robolectric.installFakeMediaProvider");
    }

    @Before
    public void clearPhotos() {
        // Several tests count the files in PHOTO_DIR or expect open() to find no photo, so the
        // folder is deleted before each test.
        FileUtils.deleteFile(new File(StarModulePhotoHandleActivity.PHOTO_DIR));
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 2000 rounds: each round idles the main looper and then sleeps 5 ms, so
        // background work gets at most about 10 s of sleep. The final assert fails the test if the
        // condition never became true.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A 200x260 photo: a face-coloured middle on a lighter ground. */
    File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(250, 250, 250));
        // Fills x 30..169 and y 40..219, a 140x180 block, so a corner such as (5,5) stays on the
        // lighter ground.
        for (int y = 40; y < 220; y++) {
            for (int x = 30; x < 170; x++) {
                bitmap.setPixel(x, y, Color.rgb(240, 200, 180));
            }
        }
        // The file goes to the app cache dir; callers either pass it as a file Uri or rename it
        // into PHOTO_DIR.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, so checks compare pixels before and after a look rather
            // than against these exact colours.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    StarModuleMakeupActivity open() {
        return Robolectric.buildActivity(StarModuleMakeupActivity.class).setup().get();
    }

    /** The camera hands the photo to StarModulePhotoHandleActivity, which brings the star screen back. */
    StarModuleMakeupActivity openWithPhoto() throws Exception {
        // The handler gets the photo as a file Uri in its data, as the camera would send it.
        Activity handler = Robolectric.buildActivity(StarModulePhotoHandleActivity.class,
                new Intent().setData(Uri.fromFile(photo("shot.jpg")))).setup().get();
        // Robolectric only records started activities, so the intent back to the star screen is
        // taken from the handler and replayed at the next step.
        Intent back = shadowOf(handler).getNextStartedActivity();
        assertTrue(handler.isFinishing());
        // The handler must ask for FLAG_ACTIVITY_CLEAR_TOP when it brings the star screen back.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        StarModuleMakeupActivity activity = Robolectric.buildActivity(StarModuleMakeupActivity.class, back).setup().get();
        // The first look is applied asynchronously, so the helper returns only once star1's result
        // is cached.
        waitFor(() -> activity.getCachedBitmap("star1") != null);
        return activity;
    }

    ViewGroup tabs(StarModuleMakeupActivity activity) {
        // The tab views sit inside the indicator's first child.
        return (ViewGroup) activity.indicator.getChildAt(0);
    }

    StarItemView tab(StarModuleMakeupActivity activity, String packageName) {
        for (int i = 0; i < tabs(activity).getChildCount(); i++) {
            StarItemView tab = (StarItemView) tabs(activity).getChildAt(i);
            // Tabs whose starItemData is null are skipped; null is returned when no tab carries
            // the package name.
            if (tab.starItemData != null && packageName.equals(tab.starItemData.getPackageName())) {
                return tab;
            }
        }
        return null;
    }

    Bitmap shown(StarModuleMakeupActivity activity) {
        // The pager page at the indicator's current item; the cast assumes its drawable is a
        // BitmapDrawable.
        ImageView page = activity.pagerAdapter.pages.get(activity.indicator.getCurrentItem());
        return ((BitmapDrawable) page.getDrawable()).getBitmap();
    }

    @Test
    public void starEntryOpensWithTheBundledLooksTheMoreTabAndTheWebLooks() throws Exception {
        PluginMainActivity launcher = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
        GridView grid = (GridView) launcher.findViewById(R.id.gy_plugin_grid);
        int entry = 0;
        // Scans the grid until it finds the entry that names the star screen. There is no bound,
        // so the search relies on that entry being declared.
        while (!StarModuleMakeupActivity.class.getName().equals(((PluginInfo) grid.getAdapter().getItem(entry)).getActivity())) {
            entry++;
        }
        grid.performItemClick(null, entry, 0);
        // The intent the launcher recorded is replayed into a new star screen.
        StarModuleMakeupActivity activity = Robolectric.buildActivity(StarModuleMakeupActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // Opening the screen unpacks the bundled look resources under the star makeup path.
        assertTrue(new File(PathUtil.getStarMakeupPath(app), "res/star/1.png").exists());
        assertEquals(2, activity.pagerAdapter.getCount());
        assertEquals("star2", activity.pagerAdapter.getSourceItem(1).getPackageName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.starmakeup_module_camera).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.makeup_confirm_btn).getVisibility());
        // The tab strip fills in asynchronously; five tabs are expected. Per the checks below, two
        // are web looks, and the fifth has position -1 and is the one a later test clicks to open
        // the source center.
        waitFor(() -> tabs(activity).getChildCount() == 5);
        assertEquals(ItemState.noDownload, tab(activity, "star3").starItemData.getItemState());
        assertEquals(2, activity.indicator.getWebCount());
        assertEquals(3, tab(activity, "star4").position);
        assertTrue(tab(activity, "star1").isSelected());
        assertEquals(-1, ((StarItemView) tabs(activity).getChildAt(4)).position);

        guide.dismiss();
        open();
        // After the guide is dismissed, opening the screen again must not show a new dialog, so
        // the latest dialog is still the same object.
        assertSame("the guide shows once", guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPhotoFromTheCameraIsImportedAndTheFirstLookApplied() throws Exception {
        StarModuleMakeupActivity empty = open();
        // With no photo, the camera button starts the camera activity; goto_path names the
        // handler, so the shot comes back through it.
        empty.findViewById(R.id.starmakeup_module_camera).performClick();
        Intent camera = shadowOf(empty).getNextStartedActivity();
        assertEquals("com.brarara.camerasdk.CameraActivity", camera.getComponent().getClassName());
        assertEquals(StarModulePhotoHandleActivity.class.getName(), camera.getStringExtra("goto_path"));

        openWithPhoto();
        File old = new File(StarModulePhotoHandleActivity.PHOTO_DIR).listFiles()[0];
        // Backdates the first imported photo to 1000 ms after the epoch. After the second import
        // it must be gone and exactly one file must remain in PHOTO_DIR.
        old.setLastModified(1000);
        StarModuleMakeupActivity activity = openWithPhoto();
        assertFalse(old.exists());
        assertEquals(1, new File(StarModulePhotoHandleActivity.PHOTO_DIR).list().length);
        assertTrue(activity.sourceKey.startsWith(StarModulePhotoHandleActivity.PHOTO_DIR));
        // Once a photo is loaded, the camera button is hidden and the confirm button is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.starmakeup_module_camera).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.makeup_confirm_btn).getVisibility());

        Bitmap original = activity.getBitmap(activity.sourceKey);
        Bitmap result = activity.getCachedBitmap("star1");
        assertSame(result, shown(activity));
        assertEquals(original.getWidth(), result.getWidth());
        // cachedPositions holds x,y pairs, so point n is at indices 2n and 2n+1. The x checked is
        // the mean of the x values of points 58 and 69, and the y is point 58's. That pixel must
        // change, while (5,5), outside the face block, must not.
        int[] p = activity.cachedPositions;
        int lipsX = (p[58 * 2] + p[69 * 2]) / 2;
        int lipsY = p[58 * 2 + 1];
        assertNotEquals(original.getPixel(lipsX, lipsY), result.getPixel(lipsX, lipsY));
        assertEquals(original.getPixel(5, 5), result.getPixel(5, 5));
        // The key points are also stored in star_key_positions under the photo's path, encoded
        // with KeyPositionCodec.
        assertEquals(KeyPositionCodec.encode(p),
                app.getSharedPreferences("star_key_positions", 0).getString(activity.sourceKey, null));
    }

    @Test
    public void keyPointsSavedForThePhotoAreUsedInsteadOfADetection() throws Exception {
        File dir = new File(StarModulePhotoHandleActivity.PHOTO_DIR);
        dir.mkdirs();
        File shot = photo("shot.jpg");
        // The photo is placed straight into PHOTO_DIR, so the screen finds it on open with no
        // handler step.
        File kept = new File(dir, "kept.jpg");
        assertTrue(shot.renameTo(kept));
        // 160 ints hold 80 x,y points, and only points 58..79 are set. x alternates between 10 and
        // 30, and y cycles through 10, 20 and 30; for example, point 58 gets x 10 and y 10 + (58 %
        // 3) * 10 = 20. All of these lie on the light ground, outside the face block.
        int[] points = new int[160];
        for (int i = 58; i < 80; i++) {
            points[i * 2] = 10 + (i % 2) * 20;
            points[i * 2 + 1] = 10 + (i % 3) * 10;
        }
        // Stored under the photo's path before the screen opens, so the screen can read it for
        // that photo.
        app.getSharedPreferences("star_key_positions", 0).edit().putString(kept.getPath(), KeyPositionCodec.encode(points)).commit();
        StarModuleMakeupActivity activity = open();
        waitFor(() -> activity.getCachedBitmap("star1") != null);
        // Point 58's y of 20 shows that the stored points were used. The pixel at (20,20) changing
        // shows the look was drawn where the stored points are, on the ground.
        assertEquals(points[58 * 2 + 1], activity.cachedPositions[58 * 2 + 1]);
        assertNotEquals(activity.getBitmap(kept.getPath()).getPixel(20, 20), activity.getCachedBitmap("star1").getPixel(20, 20));
        // decode must return null for an empty input and for a field that is not a number.
        assertNull(KeyPositionCodec.decode(""));
        assertNull(KeyPositionCodec.decode("1,x"));
    }

    @Test
    public void aPhotoThatCannotBeDecodedOpensTheScreenWithoutLeavingItBlocked() throws Exception {
        File dir = new File(StarModulePhotoHandleActivity.PHOTO_DIR);
        dir.mkdirs();
        // A file with a .jpg name that holds only text, so decoding it fails.
        Files.write(new File(dir, "broken.jpg").toPath(), "not a photo".getBytes());
        StarModuleMakeupActivity activity = open();
        ShadowLooper.idleMainLooper();
        // Even though the decode failed, the progress dialog must be closed once the main looper
        // is idle.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aBitmapCachedAgainUnderItsKeyReplacesTheOldOne() throws Exception {
        StarModuleMakeupActivity activity = open();
        // For both caches, putting a second bitmap under the same key must recycle the one it
        // replaces and leave the new one usable.
        for (LruCache<String, Bitmap> cache : Arrays.asList(activity.originalCache, activity.bitmapCache)) {
            Bitmap old = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            Bitmap replacement = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            cache.put("k", old);
            cache.put("k", replacement);
            assertSame(replacement, cache.get("k"));
            assertFalse(replacement.isRecycled());
            assertTrue(old.isRecycled());
        }
    }

    @Test
    public void switchingLooksAppliesEachOnceAndComparesOnPress() throws Exception {
        StarModuleMakeupActivity activity = openWithPhoto();
        Bitmap star1 = activity.getCachedBitmap("star1");
        // The right arrow moves to star2, whose result is made asynchronously and must differ in
        // pixels from star1's.
        activity.findViewById(R.id.starmakeup_module_arrows_right).performClick();
        assertEquals("star2", activity.currentSource.getPackageName());
        waitFor(() -> activity.getCachedBitmap("star2") != null);
        assertSame(activity.getCachedBitmap("star2"), shown(activity));
        assertFalse(activity.getCachedBitmap("star2").sameAs(star1));
        // Once the screen is past the first look, the left arrow is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.starmakeup_module_arrows_left).getVisibility());

        // The tab at index getWebCount() is star1's. Selecting it again must reuse the cached
        // bitmap object instead of applying the look again.
        tabs(activity).getChildAt(activity.indicator.getWebCount()).performClick();
        assertEquals("star1", activity.currentSource.getPackageName());
        assertSame("cached per look", star1, activity.getCachedBitmap("star1"));
        assertSame(star1, shown(activity));

        View compare = activity.findViewById(R.id.starmakeup_module_compare);
        // While the compare view is pressed the original photo is shown (sameAs compares pixels);
        // on release the look's cached bitmap comes back.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shown(activity).sameAs(activity.getBitmap(activity.sourceKey)));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(star1, shown(activity));
    }

    @Test
    public void aLookMissingFromTheStarConfigIsReportedIncomplete() throws Exception {
        // The first open writes the star config file; the edit below is made after it exists.
        open();
        String config = PathUtil.getStarConfigPath(app);
        // String.replace changes every "cName":"0" in the config file on disk into "x". The second
        // open then loads a photo against the edited config.
        FileUtils.writeStringToFile(config, FileUtils.readStringFromFile(config).replace("\"cName\":\"0\"", "\"cName\":\"x\""));
        new File(StarModulePhotoHandleActivity.PHOTO_DIR).mkdirs();
        assertTrue(photo("shot.jpg").renameTo(new File(StarModulePhotoHandleActivity.PHOTO_DIR, "a.jpg")));
        StarModuleMakeupActivity activity = open();
        // String.valueOf turns a missing toast into the text "null", so the poll does not throw
        // before any toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("此妆容不完整"));
        assertNull(activity.getCachedBitmap("star1"));
    }

    @Test
    public void aWebLookDownloadsOnItsTabAndMoreLooksOpensTheSourceCenter() throws Exception {
        StarModuleMakeupActivity activity = open();
        waitFor(() -> tab(activity, "star3") != null);
        StarItemView star3 = tab(activity, "star3");
        // The first tap starts the download and shows the tab's progress bar. A second tap while
        // downloading only shows the toast checked here.
        star3.performClick();
        assertEquals(ItemState.downloading, star3.starItemData.getItemState());
        assertEquals(View.VISIBLE, star3.progressBar.getVisibility());
        star3.performClick();
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        // When the download ends, star3 becomes the third pager page and its resources are
        // unpacked next to the bundled ones.
        waitFor(() -> activity.pagerAdapter.getCount() == 3);
        assertEquals("star3", activity.pagerAdapter.getSourceItem(2).getPackageName());
        assertTrue(new File(PathUtil.getStarMakeupPath(app), "res/star/3.png").exists());
        // The tab strip is rebuilt after the download, so the check waits for all five tabs with
        // star4 present before using the last one.
        waitFor(() -> tabs(activity).getChildCount() == 5 && tab(activity, "star4") != null);

        ((StarItemView) tabs(activity).getChildAt(4)).performClick();
        // The last tab opens the source center with key "star".
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceCenterDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("star", more.getStringExtra("key"));
        app.getSharedPreferences("source_center_detail_sp", 0).edit().putBoolean("star1", true).commit();
        // With star1 set to true in source_center_detail_sp and an OK result handed back, star1
        // must no longer be the first pager page.
        shadowOf(activity).receiveResult(more, Activity.RESULT_OK, null);
        assertEquals("star2", activity.pagerAdapter.getSourceItem(0).getPackageName());
    }

    @Test
    public void aWebLookWhoseZipIsWholeInstallsWithoutARequest() throws Exception {
        StarModuleMakeupActivity activity = open();
        waitFor(() -> tab(activity, "star3") != null);
        StarItemView star3 = tab(activity, "star3");
        // Writes the full zip from its URL to the zip path ahead of the tap. The URL is then
        // pointed at an address where any request fails, so reaching finished proves the existing
        // zip was installed without downloading.
        try (InputStream in = new URL(star3.starItemData.getSourceUrl()).openStream()) {
            Files.write(new File(PathUtil.getZipPath(app, star3.starItemData)).toPath(), in.readAllBytes());
        }
        star3.starItemData.setSourceUrl("http://127.0.0.1:1/"); // any request fails
        star3.performClick();
        assertEquals(ItemState.finished, star3.starItemData.getItemState());
        waitFor(() -> activity.pagerAdapter.getCount() == 3);
        assertEquals("star3", activity.pagerAdapter.getSourceItem(2).getPackageName());
    }

    @Test
    public void saveOpensTheShareScreenWhichComparesSharesAndGoesHome() throws Exception {
        StarModuleMakeupActivity empty = open();
        // Saving with no photo only shows a toast.
        empty.findViewById(R.id.makeup_confirm_btn).performClick();
        assertEquals(app.getString(R.string.star_makeup_save_nophoto_title), ShadowToast.getTextOfLatestToast());

        StarModuleMakeupActivity activity = openWithPhoto();
        activity.findViewById(R.id.makeup_confirm_btn).performClick();
        // The result is written off the main thread, so the check waits until the share activity
        // has been recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareComparedActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(5, share.getIntExtra("WHERE_FROM", 0));
        // RESULT_PATH must name a non-empty file, and hasChanged must be set.
        assertTrue(new File(share.getStringExtra("RESULT_PATH")).length() > 0);
        assertTrue(activity.hasChanged);

        // The intent the screen sends does not carry the original; the test adds ORIGINAL_URI so
        // the share screen has a photo to compare with.
        share.putExtra("ORIGINAL_URI", Uri.fromFile(new File(activity.sourceKey)).toString());
        ShareComparedActivity screen = Robolectric.buildActivity(ShareComparedActivity.class, share).setup().get();
        ImageView image = (ImageView) screen.findViewById(R.id.share_compared_image);
        Bitmap result = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Pressing the image swaps in another bitmap, and releasing it restores the same result
        // object.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotEquals(result, ((BitmapDrawable) image.getDrawable()).getBitmap());
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(result, ((BitmapDrawable) image.getDrawable()).getBitmap());
        screen.findViewById(R.id.share_compared_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose EXTRA_STREAM equals RESULT_URI.
        assertEquals(Uri.parse(share.getStringExtra("RESULT_URI")),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        screen.findViewById(R.id.share_compared_home).performClick();
        // Home starts the launcher and finishes the share screen.
        assertEquals(PluginMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAsksFirstWhileUnsavedThenClearsThePhotosAndGoesHome() throws Exception {
        StarModuleMakeupActivity activity = openWithPhoto();
        // Back while unsaved opens a dialog instead of finishing; cancel keeps both the screen and
        // the single photo.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(IdRes.makeup_dialog_cancel_btn).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, new File(StarModulePhotoHandleActivity.PHOTO_DIR).list().length);

        // The cancel button leads to the same question; confirming finishes the screen, deletes
        // every imported photo and starts the launcher.
        activity.findViewById(R.id.makeup_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.makeup_dialog_confirm_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, new File(StarModulePhotoHandleActivity.PHOTO_DIR).list().length);
        assertEquals(PluginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StarModuleMakeupActivity saved = openWithPhoto();
        saved.hasChanged = true;
        // With hasChanged set, one back key-up finishes the screen at once, with no dialog.
        saved.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(saved.isFinishing());
    }
}
