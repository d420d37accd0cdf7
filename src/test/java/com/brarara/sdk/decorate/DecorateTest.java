/*
 * Robolectric tests, with the main looper paused, for DecorateActivity. They cover loading and
 * scanning a photo, placing face points by hand when no face is found, the tool panels and their
 * items, downloads, ads, placing, moving, scaling and deleting decorations, saving, and config
 * parsing. One BackendServer is started for the whole class and its URL is published in
 * "backend.url"; before each test LoadResourceTask installs the decoration resources into the
 * application. photo() writes a synthetic PNG whose coloured block is what scanning treats as a
 * face, and scanned() opens such a photo and waits until feature points exist. The panel helpers
 * strip, child and item find item views by their SingleParam tag, and tap sleeps past the panel's
 * 500 ms click guard.
 */
package com.brarara.sdk.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import backend.BackendServer;
import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.AdCallback;
import com.brarara.library.ad.AdPolicyService;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.ad.vo.AdInfoVo;
import com.brarara.library.ad.view.AdIconView;
import com.brarara.library.detect.KeyPointDetector;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.makeup.MakeupController;
import com.brarara.sdk.decorate.core.DecorateConfig;
import com.brarara.sdk.decorate.ui.DecorationView;
import com.brarara.sourcecenter.LoadResourceTask;
import com.brarara.sourcecenter.SourceCenterDetailActivity;
import com.brarara.sourcecenter.vo.PathUtil;
import com.brarara.yuncamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DecorateTest {
    /**
     * The block colour in which scanning finds a face; the tests using photo(Color.WHITE) expect
     * no face and get the manual-locate dialog instead.
     */
    static final int SKIN = Color.rgb(230, 190, 160);
    /**
     * Parallel arrays: index i pairs the item prefix CATEGORIES[i] with button TOOLS[i] and with
     * panel child i, and each category's first item is named prefix + "1"; only index 6 (hair) has
     * the kind switch.
     */
    static final String[] CATEGORIES = { "hairdecoration", "hat", "beard", "glass", "earring", "necklace", "hairstyle" };
    static final int[] TOOLS = { R.id.de_headdress_btn, R.id.de_hat_btn, R.id.de_beard_btn, R.id.de_glass_btn,
            R.id.de_earrings_btn, R.id.de_necklace_btn, R.id.de_hair_btn };
    Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class and never stopped, so every test shares this server.
        System.setProperty("backend.url", BackendServer.create().start(0));
    }

    @Before
    public void install() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reinstalls the resources before each test, before any activity reads them.
        new LoadResourceTask(app).loadResource();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 20 ms (about 6 s); in PAUSED mode, tasks posted to the main looper
        // run only when it is idled, so each round idles it.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A 300x400 white photo with a block of the face colour around its middle (white: no face). */
    Uri photo(int face) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // setPixels(block, offset 0, stride 100, x 100, y 120, width 100, height 140) fills x
        // 100–199 and y 120–259: centred across the 300-pixel width, and 10 px above centre in the
        // 400-pixel height.
        int[] block = new int[100 * 140];
        Arrays.fill(block, face);
        bitmap.setPixels(block, 0, 100, 100, 120, 100, 140);
        // The colour is part of the file name, so white and skin photos do not overwrite each
        // other.
        File file = new File(app.getCacheDir(), "photo" + face + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static DecorateActivity open(Intent intent) {
        return Robolectric.buildActivity(DecorateActivity.class, intent).setup().get();
    }

    DecorateActivity scanned(Intent intent) throws Exception {
        DecorateActivity activity = open(intent.setData(photo(SKIN)));
        waitFor(() -> activity.getFeaturePoints() != null);
        return activity;
    }

    static void touch(View view, int action, float x, float y) {
        // Coordinates are in the view's own space, with down and event times of 0 and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Panel clicks closer than 500 ms (wall clock) are ignored by the panel. */
    static void tap(View view) throws Exception {
        Thread.sleep(510);
        view.performClick();
    }

    static ViewGroup strip(Activity activity, int tool) {
        ViewGroup panels = (ViewGroup) activity.findViewById(R.id.de_type_item_layout);
        // Panel child number tool holds that tool's strip of item views.
        return (ViewGroup) panels.getChildAt(tool).findViewById(R.id.type_child_layout);
    }

    static View child(ViewGroup strip, Predicate<View> test) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (test.test(strip.getChildAt(i))) {
                return strip.getChildAt(i);
            }
        }
        return null;
    }

    static View item(ViewGroup strip, String pName) {
        // Items carry their SingleParam as tag, so the more button and ad cells fail the
        // instanceof check and are skipped.
        return child(strip, v -> v.getTag() instanceof SingleParam && ((SingleParam) v.getTag()).pName.equals(pName));
    }

    @Test
    public void aPhotoIsShownScannedAndItsToolsAndPointsShow() throws Exception {
        // Only create() is called, so the state before the scan finishes can be seen: scan view
        // shown and bottom bar invisible.
        DecorateActivity activity = Robolectric.buildActivity(DecorateActivity.class, new Intent().setData(photo(SKIN))).create().get();
        View bottom = activity.findViewById(R.id.de_bottom_layout);
        assertNotNull(activity.decorateView.getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.de_scan_view).getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        waitFor(() -> activity.getFeaturePoints() != null);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.de_scan_view).getVisibility());
        assertEquals(8, activity.getConfigData().singleParams.size());
        activity.findViewById(R.id.de_adjust_point).performClick();
        // The adjust button shows the feature point list with circles drawn.
        assertEquals(80, activity.decorateView.getPointList().size());
        assertTrue(activity.decorateView.isNeedDrawableCircle());
    }

    @Test
    public void thePickerOpensThePickedPhoto() throws Exception {
        TestActivity picker = Robolectric.buildActivity(TestActivity.class).setup().get();
        picker.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = photo(SKIN);
        // The picked Uri must be forwarded unchanged to a newly started DecorateActivity.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(DecorateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(photo, open.getData());
    }

    @Test
    public void aPhotoThatCannotBeReadToastsAndFinishes() {
        // A missing file cannot be decoded; after idling, the activity shows the failure toast and
        // finishes.
        DecorateActivity activity = open(new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "none.jpg"))));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.de_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Opens a photo without a face and chooses manual locate; gives the locate view. */
    View locate(DecorateActivity activity) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.gy_manual_locate_dialog_message_gallery),
                ((TextView) choice.findViewById(R.id.gy_dialog_content)).getText().toString());
        // Cancel on this dialog is the manual-locate choice, as the following pointAdjuster check
        // shows.
        choice.findViewById(R.id.makeup_dialog_cancel_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.pointAdjuster.isShowing());
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.gy_manual_adjust_viewArea)).getChildAt(0);
    }

    /** Drags the marker at seed index i (x) to the photo point (x, y). */
    static void drag(View view, Bitmap photo, int[] seeds, int i, int x, int y) {
        // Maps photo pixels into the view: s fits the photo inside the view keeping its aspect
        // ratio, and the leftover space is split on both sides. For example, a 600x600 view and a
        // 300x400 photo give s = min(2, 1.5) = 1.5, left 75 and top 0, so photo point (100, 200)
        // lands at (225, 300).
        float s = Math.min((float) view.getWidth() / photo.getWidth(), (float) view.getHeight() / photo.getHeight());
        float left = (view.getWidth() - photo.getWidth() * s) / 2;
        float top = (view.getHeight() - photo.getHeight() * s) / 2;
        // seeds holds x,y pairs, so i indexes an x and i + 1 its y; the drag assumes the marker
        // starts at that seed position.
        touch(view, MotionEvent.ACTION_DOWN, left + seeds[i] * s, top + seeds[i + 1] * s);
        touch(view, MotionEvent.ACTION_MOVE, left + x * s, top + y * s);
        touch(view, MotionEvent.ACTION_UP, left + x * s, top + y * s);
    }

    static int[] engineSeeds(Bitmap photo) {
        // The detector fills 160 ints from the photo, and MakeupController.seeds reduces them to
        // the seed pairs the tests use; the glasses test reads indices 0–3 as the two eyes.
        int[] points = new int[160];
        KeyPointDetector.detect(photo);
        KeyPointDetector.getKeyPoints(points);
        return MakeupController.seeds(points);
    }

    @Test
    public void withoutAFaceTheUserPlacesTheEyesAndMouth() throws Exception {
        DecorateActivity activity = open(new Intent().setData(photo(Color.WHITE)));
        View view = locate(activity);
        int[] seeds = engineSeeds(activity.srcBitmap);
        // Moves the marker of seed pair 4,5 20 photo pixels down; after confirming, the seeds at 0
        // and 1 must stay within 1 px and the y at index 5 must have moved by 20.
        drag(view, activity.srcBitmap, seeds, 4, seeds[4], seeds[5] + 20);
        ShadowDialog.getLatestDialog().findViewById(R.id.gy_manual_adjust_confirm_btn).performClick();
        waitFor(() -> activity.getFeaturePoints() != null);
        int[] found = MakeupController.seeds(activity.getFeaturePoints());
        assertEquals(seeds[0], found[0], 1);
        assertEquals(seeds[1], found[1], 1);
        assertEquals(seeds[5] + 20, found[5], 1);
        assertFalse(activity.pointAdjuster.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.de_bottom_layout).getVisibility());
    }

    @Test
    public void aLocateThatIsNoFaceIsRefusedAndBackLeaves() throws Exception {
        DecorateActivity activity = open(new Intent().setData(photo(Color.WHITE)));
        View view = locate(activity);
        int[] seeds = engineSeeds(activity.srcBitmap);
        // Drags the marker of pair 2,3 to x = 0 at its own height; confirming is then refused with
        // a toast, the adjuster stays open, and back finishes the activity.
        drag(view, activity.srcBitmap, seeds, 2, 0, seeds[3]);
        ShadowDialog.getLatestDialog().findViewById(R.id.gy_manual_adjust_confirm_btn).performClick();
        waitFor(() -> activity.getString(R.string.de_manual_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.pointAdjuster.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.gy_manual_adjust_back_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachToolListsItsItemsTheMoreButtonTheKindSwitchAndAds() throws Exception {
        AtomicBoolean policy = new AtomicBoolean();
        AdCallback done = () -> policy.set(true);
        // Registered before the activity opens so the policy load it triggers is seen; it is
        // removed once it has fired.
        AdPolicyService.addCallback(done);
        DecorateActivity activity = scanned(new Intent());
        for (int i = 0; i < TOOLS.length; i++) {
            View tool = activity.findViewById(TOOLS[i]);
            tool.performClick();
            assertTrue(tool.isSelected());
            ViewGroup strip = strip(activity, i);
            assertTrue(strip.isShown());
            assertNotNull(item(strip, CATEGORIES[i] + "1"));
            // The last child of every strip must be the more button, after the items.
            assertEquals(R.id.de_more_id, strip.getChildAt(strip.getChildCount() - 1).getId());
            View kind = ((View) strip.getParent().getParent()).findViewById(R.id.de_type_btn);
            assertEquals(i == 6 ? View.VISIBLE : View.GONE, kind.getVisibility());
        }
        ViewGroup hair = strip(activity, 6);
        View kind = ((View) hair.getParent().getParent()).findViewById(R.id.de_type_btn);
        // Switching kind on the hair strip swaps its items (hairstyle1 gone, hairstyle3 present)
        // and hides the new-kind dot.
        tap(kind);
        assertNull(item(hair, "hairstyle1"));
        assertNotNull(item(hair, "hairstyle3"));
        assertEquals(View.GONE, kind.findViewById(R.id.de_item_type_dot).getVisibility());
        waitFor(policy::get);
        AdPolicyService.removeCallback(done);
        // An icon ad for position "hat-1" on the model tab page; once stored,
        // RefreshCallback.onFinished rebuilds the strips, so the hat strip gains a cell tagged
        // "ad" that wraps an AdIconView.
        AdInfoEntry ad = new AdInfoEntry();
        ad.aid = "900";
        ad.pagename = AdBusiness.TAB_MODEL;
        ad.showtype = AdInfoVo.TYPE_ICON;
        ad.position = "hat-1";
        ad.imgurl = "http://app.ads.example/files/ads/banner1.png";
        AdBusiness.getInstance(app).insertOrReplace(ad);
        new RefreshCallback(activity).onFinished();
        activity.findViewById(R.id.de_hat_btn).performClick();
        ViewGroup hat = strip(activity, 1);
        assertTrue(((ViewGroup) child(hat, v -> "ad".equals(v.getTag()))).getChildAt(0) instanceof AdIconView);
    }

    @Test
    public void aFileWithoutAnExtensionIsLeftOutOfTheKindSwitch() throws Exception {
        // A hairstyle file without an extension must not stop the kind switch from listing
        // hairstyle3.
        assertTrue(new File(PathUtil.getDecoratePath(app), "res/hairstyle/notes").createNewFile());
        DecorateActivity activity = scanned(new Intent());
        activity.findViewById(R.id.de_hair_btn).performClick();
        ViewGroup hair = strip(activity, 6);
        tap(((View) hair.getParent().getParent()).findViewById(R.id.de_type_btn));
        assertNotNull(item(hair, "hairstyle3"));
    }

    @Test
    public void anAdjustKeyOfNoToolLeavesTheToolsUnselected() throws Exception {
        // "sticker1" matches no category, so the bottom bar shows but no tool is selected.
        DecorateActivity activity = scanned(new Intent().putExtra("do_adjust_key", "sticker1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.de_bottom_layout).getVisibility());
        for (int tool : TOOLS) {
            assertFalse(activity.findViewById(tool).isSelected());
        }
    }

    @Test
    public void recommendedItemsDownloadAndApplyAndMoreOpensTheSourceCenter() throws Exception {
        DecorateActivity activity = scanned(new Intent());
        activity.findViewById(R.id.de_hat_btn).performClick();
        ViewGroup hat = strip(activity, 1);
        // Rows whose download marker is shown are recommended items that are not yet installed.
        Predicate<View> offered = v -> v.findViewById(R.id.de_item_down) != null && v.findViewById(R.id.de_item_down).isShown();
        waitFor(() -> child(hat, offered) != null);
        View row = child(hat, offered);
        // The first click downloads the item, and the row's tag turns into a SingleParam once it
        // is installed; the next tap applies it, which adds a second child to decorationParent.
        row.performClick();
        waitFor(() -> row.getTag() instanceof SingleParam);
        tap(row);
        waitFor(() -> activity.decorationParent.getChildCount() == 2);
        View applied = activity.decorationParent.getChildAt(1);

        // More opens the source center for result 10001 with key "hat"; returning "hat1" must
        // replace the applied view with a new one and select hat1 in the strip.
        tap(hat.findViewById(R.id.de_more_id));
        ShadowActivity.IntentForResult more = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SourceCenterDetailActivity.class.getName(), more.intent.getComponent().getClassName());
        assertEquals("hat", more.intent.getStringExtra("key"));
        assertEquals(10001, more.requestCode);
        // Waits past the 500 ms guard so the handling of the result is not ignored.
        Thread.sleep(510);
        shadowOf(activity).receiveResult(more.intent, Activity.RESULT_OK, new Intent().putExtra("do_adjust_key", "hat1"));
        waitFor(() -> activity.decorationParent.getChildCount() == 2 && activity.decorationParent.getChildAt(1) != applied);
        assertTrue(item(hat, "hat1").isSelected());
    }

    @Test
    public void anItemIsPlacedFromTheFaceMovedTurnedHiddenToCompareAndDeleted() throws Exception {
        DecorateActivity activity = scanned(new Intent());
        activity.findViewById(R.id.de_glass_btn).performClick();
        tap(item(strip(activity, 3), "glass1"));
        waitFor(() -> activity.decorationParent.getChildCount() == 2);
        ShadowLooper.idleMainLooper();
        DecorationView glasses = (DecorationView) activity.decorationParent.getChildAt(1);
        AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) glasses.getLayoutParams();
        // The glasses are centred on the midpoint of the two eye seeds, to within 2 px.
        int[] eyes = MakeupController.seeds(activity.getFeaturePoints());
        assertEquals((eyes[0] + eyes[2]) / 2f, at.x + at.width / 2f, 2);
        assertEquals((eyes[1] + eyes[3]) / 2f, at.y + at.height / 2f, 2);

        // Dragging from the centre by (30, 10) must shift the layout position by exactly that
        // amount.
        float c = at.width / 2f;
        touch(glasses, MotionEvent.ACTION_DOWN, c, c);
        touch(glasses, MotionEvent.ACTION_MOVE, c + 30, c + 10);
        touch(glasses, MotionEvent.ACTION_UP, c + 30, c + 10);
        AbsoluteLayout.LayoutParams moved = (AbsoluteLayout.LayoutParams) glasses.getLayoutParams();
        assertEquals(at.x + 30, moved.x);
        assertEquals(at.y + 10, moved.y);

        View compare = activity.findViewById(R.id.de_compare_btn);
        // While compare is pressed decorations are invisible, and releasing shows them again.
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.INVISIBLE, glasses.getVisibility());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.VISIBLE, glasses.getVisibility());

        ShadowLooper.idleMainLooper();
        // handle is the delete icon's width; (width - handle)/2 is the radius from the centre to a
        // corner handle, and dividing by √2 gives its offset on each axis. For example, width 200
        // and handle 40 give radius 80 and about 56.6 px per axis.
        int handle = activity.getResources().getDrawable(DrawableIds.de_icon_del).getIntrinsicWidth();
        float half = (at.width - handle) / 2f / (float) Math.sqrt(2);
        // Pulling the lower-right corner point out to twice its offset enlarges the view beyond
        // 1.8 × width − handle.
        touch(glasses, MotionEvent.ACTION_DOWN, c + half, c + half);
        touch(glasses, MotionEvent.ACTION_MOVE, c + 2 * half, c + 2 * half);
        assertTrue(glasses.getLayoutParams().width > 1.8 * at.width - handle);
        touch(glasses, MotionEvent.ACTION_UP, 0, 0);
        ShadowLooper.idleMainLooper();
        c = glasses.getWidth() / 2f;
        half = (glasses.getWidth() - handle) / 2f / (float) Math.sqrt(2);
        // The upper-left corner point is the delete handle, and pressing it leaves only the first
        // child.
        touch(glasses, MotionEvent.ACTION_DOWN, c - half, c - half);
        assertEquals(1, activity.decorationParent.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void earringsComeInAMirroredPair() throws Exception {
        DecorateActivity activity = scanned(new Intent());
        activity.findViewById(R.id.de_earrings_btn).performClick();
        tap(item(strip(activity, 4), "earring1"));
        waitFor(() -> activity.decorationParent.getChildCount() == 3);
        AbsoluteLayout.LayoutParams a = (AbsoluteLayout.LayoutParams) activity.decorationParent.getChildAt(1).getLayoutParams();
        AbsoluteLayout.LayoutParams b = (AbsoluteLayout.LayoutParams) activity.decorationParent.getChildAt(2).getLayoutParams();
        int[] points = activity.getFeaturePoints();
        // With equal widths, the sum of the two centres is a.x + b.x + a.width, so the pair is
        // mirrored about the midpoint of the x values at indices 0 and 20, to within 2 px.
        assertEquals(points[0] + points[20], a.x + b.x + a.width, 2);
        assertEquals(a.y, b.y);
    }

    @Test
    public void savingForAnotherAppReturnsTheSavedPhoto() throws Exception {
        // When the flag marks a third-party caller, saving returns RESULT_OK with the saved file's
        // Uri instead of opening the share screen.
        DecorateActivity activity = scanned(new Intent().putExtra("is_from_third_party", true));
        activity.findViewById(R.id.de_btn_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new File(shadowOf(activity).getResultIntent().getData().getPath()).length() > 0);
    }

    @Test
    public void savingOpensTheShareScreenAndBackAsksFirst() throws Exception {
        DecorateActivity activity = scanned(new Intent());
        activity.findViewById(R.id.de_btn_save).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brarara.makeup.gallery3d.makeup.ShareComparedActivity", share.getComponent().getClassName());
        // The share screen gets source code 3 and the original photo's Uri as a string.
        assertEquals(3, share.getIntExtra("WHERE_FROM", 0));
        assertEquals(activity.getIntent().getData().toString(), share.getStringExtra("ORIGINAL_URI"));
        // Back after saving asks first, and the screen finishes only once the dialog is confirmed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.makeup_dialog_confirm_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theConfigGivesItsItemsAndABrokenOneIsRefused() {
        // Items come from the "config" array with pName, pKind and pArray.
        DecorateConfig config = DecorateConfig.fromJson("{\"config\":[{\"pName\":\"hat1\",\"pKind\":2,\"pArray\":[1,2,3,4,5]}]}");
        assertEquals(2, config.singleParams.get(0).pKind);
        assertEquals(5, config.singleParams.get(0).pArray[4]);
        // JSON without a "config" array gives null.
        assertNull(DecorateConfig.fromJson("{\"looks\":[]}"));
    }
}
