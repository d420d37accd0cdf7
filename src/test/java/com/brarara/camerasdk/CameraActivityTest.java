/*
 * Drives `CameraActivity` through preview, shutter, focus, picture saving, the review buttons and
 * the settings, using Robolectric's shadow camera and an in-memory media store. `setUp` registers
 * a back camera as id 0 and a front camera as id 1. It runs `AsyncTask` work inline and installs
 * `Media` under the "media" authority, so the activity's MediaStore calls land in `Media.rows` and
 * real files. `open` waits for the activity's preview thread and drains the main looper before any
 * assertion. Because the shadow camera hands over an empty picture, the tests feed striped JPEGs
 * from `jpeg` straight to `pictureCallback`.
 */
package com.brarara.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.app.Gallery;
import com.brarara.camerasdk.ui.FlashSwitcher;
import com.brarara.camerasdk.ui.SeekBarView;
import com.brarara.makeup.pluginFramework.PluginInfo;
import com.brarara.makeup.pluginFramework.PluginMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
	/**
	 * Runs before each test, so every test starts with the two cameras, inline background tasks
	 * and an empty media store.
	 */
	@Before
	public void setUp() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		// Background tasks run on the calling thread, so photo saving has finished by the time the
		// next assertion runs.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// `rows` is static and outlives a test, so clearing it makes the first insert of each test
		// get id 1.
		Media.rows.clear();
		// "media" is the MediaStore authority, so the app's MediaStore queries, inserts and
		// deletes all reach `Media`.
		Robolectric.setupContentProvider(Media.class, "media");
	}

	@Test
	public void pluginEntryOpensThePreviewWithTipAndNewestPhotoOnTheGalleryButton() throws Exception {
		// Registers a newest photo of 64 by 48. Its bytes are then written to that URI through the
		// resolver, so the gallery button and the gallery screen have a real image to show.
		Uri newest = CameraUtils.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), "IMG_1", 1, 64, 48);
		write(newest, jpeg(64, 48));
		PluginMainActivity main = Robolectric.buildActivity(PluginMainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		GridView plugins = (GridView) main.findViewById(com.brarara.yuncamera.R.id.gy_plugin_grid);
		int i = 0;
		// Finds the plugin whose activity is `CameraActivity`. There is no bound, so if none
		// matches, the loop runs past the adapter's end and throws.
		while (!CameraActivity.class.getName().equals(((PluginInfo) plugins.getAdapter().getItem(i)).getActivity())) {
			i++;
		}
		shadowOf(plugins).performItemClick(i);
		CameraActivity a = open(shadowOf(main).getNextStartedActivity());

		assertTrue(shadowOf(a.camera).isPreviewing());
		// Without a `cameraid` extra, the front camera is opened.
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		assertEquals(CameraState.IDLE, a.cameraState);
		assertTrue(a.findViewById(IdRes.gycamera_id_btn_shutter).isEnabled());
		assertEquals(View.VISIBLE, a.findViewById(IdRes.gycamera_tips).getVisibility());
		// the smallest 4:3 picture size larger than the 320x470 screen
		assertEquals(640, a.cameraParameters.getPictureSize().width);
		// The gallery button carries the URI of the photo inserted above, as the newest in the
		// store.
		assertEquals(newest, a.cameraUi.getGalleryUri());

		a.findViewById(IdRes.gycamera_id_btn_gallery).performClick();
		Intent preview = shadowOf(a).getNextStartedActivity();
		assertEquals(Gallery.class.getName(), preview.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, preview.getAction());
		// The gallery is built from the intent the button started, and it shows the photo at its
		// real 64-pixel width.
		Gallery gallery = Robolectric.buildActivity(Gallery.class, preview).setup().get();
		ImageView photo = (ImageView) gallery.findViewById(IdRes.gyalbum_gl_root_view);
		assertEquals(View.VISIBLE, photo.getVisibility());
		assertEquals(64, photo.getDrawable().getIntrinsicWidth());

		// Cancel closes the camera with `RESULT_CANCELED`.
		a.findViewById(IdRes.gycamera_id_btn_cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void backCameraShotFocusesThenWritesTheFilteredPhotoToTheCallersOutput() throws Exception {
		File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.jpg");
		// `cameraid` 0 picks the back camera. `EXTRA_OUTPUT` names the file that the taken photo
		// is written to.
		CameraActivity a = open(camera().putExtra("cameraid", 0).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out)));
		a.findViewById(IdRes.gycamera_id_btn_shutter).performClick();
		// On the back camera, the shutter first starts autofocus instead of shooting.
		assertEquals(CameraState.FOCUSING, a.cameraState);
		shadowOf(a.camera).invokeAutoFocusCallback(true, a.camera);
		// the shadow camera hands over an empty picture: the preview starts again
		assertEquals(CameraState.IDLE, a.cameraState);
		assertFalse(a.isFinishing());

		byte[] jpeg = jpeg(64, 48);
		// The callback is called directly with a real 64 by 48 JPEG, which is saved, filtered and
		// returned as `RESULT_OK` with the output URI.
		a.pictureCallback.onPictureTaken(jpeg, a.camera);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(Uri.fromFile(out), shadowOf(a).getResultIntent().getData());
		assertTrue(a.isFinishing());
		Bitmap saved = BitmapFactory.decodeFile(out.getPath());
		assertEquals(64, saved.getWidth());
		// the white edge of a stripe is smoothed towards its black neighbour
		int red = Color.red(saved.getPixel(3, 24));
		assertTrue(red > 150 && red < 240);
	}

	@Test
	public void frontCameraShotForAGotoScreenStartsItWithThePhotoAndTheCallersExtras() throws Exception {
		// `goto_path` and `goto_packname` name the screen to start with the photo. `is_finish`
		// false keeps the camera open, and `style_key` is passed through unchanged.
		String target = "com.brarara.makeup.gallery3d.makeup.starmakeup.StarModulePhotoHandleActivity";
		CameraActivity a = open(camera().putExtra("goto_path", target).putExtra("goto_packname", "com.brarara.makeup")
				.putExtra("is_finish", false).putExtra("style_key", "s1"));
		a.pictureCallback.onPictureTaken(jpeg(64, 48), a.camera);

		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(target, started.getComponent().getClassName());
		assertEquals("s1", started.getStringExtra("style_key"));
		// The started screen also gets `SmoothValue` 50, an extra the caller did not supply.
		assertEquals(50, started.getIntExtra("SmoothValue", -1));
		assertFalse(a.isFinishing());
		// Without `EXTRA_OUTPUT`, the photo goes to the media store as row 1, and its content URI
		// is the started intent's data.
		assertEquals(1, Media.rows.size());
		assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), started.getData());
		assertEquals(48, BitmapFactory.decodeFile(Media.rows.get(0).getAsString("_data")).getHeight());
		assertEquals(null, a.outputUri);
	}

	@Test
	public void reviewModeButtonsOpenTheirScreensWithTheSavedPhoto() throws Exception {
		CameraActivity a = open(camera().putExtra("cameraid", 0));
		a.findViewById(IdRes.gycamera_id_btn_shutter).performClick();
		// A failed focus still takes the picture.
		shadowOf(a.camera).invokeAutoFocusCallback(false, a.camera);
		assertEquals(CameraState.SNAPSHOT_IN_PROGRESS, a.cameraState);
		a.pictureCallback.onPictureTaken(jpeg(64, 48), a.camera);
		// Lets the review bars appear after the photo is saved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertTrue(a.cameraUi.isTopBarShown());
		Uri photo = a.lastUri;

		// Save opens the share-compare screen with the photo's URI and file path, and `WHERE_FROM`
		// 6.
		a.findViewById(IdRes.gycamera_switch_topbar_save).performClick();
		ShadowLooper.idleMainLooper();
		Intent compare = shadowOf(a).getNextStartedActivity();
		assertEquals("com.brarara.makeup.gallery3d.makeup.ShareComparedActivity", compare.getComponent().getClassName());
		assertEquals(photo.toString(), compare.getStringExtra("RESULT_URI"));
		assertEquals(Media.rows.get(0).getAsString("_data"), compare.getStringExtra("RESULT_PATH"));
		assertEquals(6, compare.getIntExtra("WHERE_FROM", 0));
		// Makeup opens with `makeup_module` 2. Decorate gets the photo URI as its data.
		a.findViewById(IdRes.gycamera_switch_bottombar_gomakeup).performClick();
		ShadowLooper.idleMainLooper();
		Intent makeup = shadowOf(a).getNextStartedActivity();
		assertEquals("com.brarara.makeupshow.makeup.MakeUpActivity", makeup.getComponent().getClassName());
		assertEquals(2, makeup.getIntExtra("makeup_module", 0));
		a.findViewById(IdRes.gycamera_switch_bottombar_godeco).performClick();
		ShadowLooper.idleMainLooper();
		Intent decorate = shadowOf(a).getNextStartedActivity();
		assertEquals("com.brarara.sdk.decorate.DecorateActivity", decorate.getComponent().getClassName());
		assertEquals(photo, decorate.getData());

		// Back leaves review mode and returns to the preview. It also deletes the saved photo,
		// which `Media.delete` marks by leaving a null row.
		a.findViewById(IdRes.gycamera_switch_topbar_back).performClick();
		assertFalse(a.cameraUi.isTopBarShown());
		assertEquals(CameraState.IDLE, a.cameraState);
		assertEquals(null, Media.rows.get(0));
	}

	@Test
	public void switchingCameraReopensThePreviewWhereFlashAndBeautyLevelApply() throws Exception {
		CameraActivity a = open(camera());
		Camera front = a.camera;
		FlashSwitcher flash = (FlashSwitcher) a.findViewById(IdRes.gycamera_id_btn_switchflash);
		// The flash switcher is hidden on the front camera.
		assertEquals(View.GONE, flash.getVisibility());
		Thread.sleep(500); // clicks within 500 ms of the last are ignored
		a.findViewById(IdRes.gycamera_id_btn_switchcamera).performClick();
		// Switching releases the front camera before opening and previewing the back one.
		assertTrue(shadowOf(front).isReleased());
		assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, a.getCameraId());
		assertTrue(shadowOf(a.camera).isPreviewing());

		((ShadowCamera.ShadowParameters) Shadow.extract(a.cameraParameters)).setSupportedFlashModes("auto", "on", "off");
		ShadowLooper.idleMainLooper();
		a.cameraUi.setCameraParams(0, a.cameraParameters);
		assertEquals("auto", flash.getTag());
		flash.performClick();
		assertEquals("on", a.camera.getParameters().getFlashMode());

		((SeekBarView) a.findViewById(IdRes.gycamera_beauty_seekbar)).setProgress(80);
		assertEquals(80, a.cameraUi.beautyValue);
	}

	@Test
	public void delayedShotCountsDownCanBeCancelledAndThenShoots() throws Exception {
		CameraActivity a = open(camera());
		a.findViewById(IdRes.gycamera_id_btn_setting).performClick();
		// One tap on the delay setting selects the 3-second countdown.
		a.findViewById(IdRes.gycamera_setting_Delay).performClick();
		assertEquals("3秒", ((TextView) a.findViewById(IdRes.gycamera_setting_Delay_text)).getText().toString());
		View cancel = a.findViewById(IdRes.gycamera_id_btn_cancel_delay);
		ImageView digit = (ImageView) a.findViewById(IdRes.gycamera_timer_img);

		a.findViewById(IdRes.gycamera_id_btn_shutter).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, cancel.getVisibility());
		// Each countdown step shows a different drawable colour, so a colour change after one
		// second shows the digit moved on.
		assertEquals(0xffffff00, ((ColorDrawable) digit.getDrawable()).getColor());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0xffff8000, ((ColorDrawable) digit.getDrawable()).getColor());
		// Cancelling stops the countdown: five seconds later no shot has started and the timer
		// views are hidden.
		cancel.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, cancel.getVisibility());
		assertEquals(View.GONE, a.findViewById(IdRes.gycamera_timer_layout).getVisibility());
		assertEquals(CameraState.IDLE, a.cameraState);

		// With the delay still on, the front camera is still idle after 2 seconds and shooting
		// after 4, with the cancel button hidden again.
		a.findViewById(IdRes.gycamera_id_btn_shutter).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(CameraState.IDLE, a.cameraState);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(CameraState.SNAPSHOT_IN_PROGRESS, a.cameraState);
		assertEquals(View.GONE, cancel.getVisibility());
	}

	@Test
	public void settingsSwitchTouchShutterAndPhotoQuality() throws Exception {
		CameraActivity a = open(camera().putExtra("cameraid", 0));
		View touch = a.findViewById(IdRes.gycamera_touchscren);
		// Tapping the preview does nothing while the touch shutter is off.
		touch.performClick();
		assertEquals(CameraState.IDLE, a.cameraState);
		a.findViewById(IdRes.gycamera_id_btn_setting).performClick();
		// Two taps on the quality setting give 800-pixel-wide pictures at JPEG quality 95.
		a.findViewById(IdRes.gycamera_setting_quality).performClick();
		a.findViewById(IdRes.gycamera_setting_quality).performClick();
		assertEquals(800, a.cameraParameters.getPictureSize().width);
		assertEquals("95", a.cameraParameters.get("jpeg-quality"));
		// Once the touch shutter is on, a tap on the preview starts focusing on the back camera.
		a.findViewById(IdRes.gycamera_setting_Touchscreen).performClick();
		touch.performClick();
		assertEquals(CameraState.FOCUSING, a.cameraState);
	}

	@Test
	@Config(shadows = BrokenCamera.class)
	public void aCameraThatCannotOpenShowsTheFailureDialogAndTheScreenCloses() throws Exception {
		// `BrokenCamera` makes opening fail. The activity then shows the failure dialog, and its
		// OK button closes the screen.
		CameraActivity a = open(camera());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("相机打开失败", ((TextView) dialog.findViewById(IdRes.gycamera_box_dialog_title)).getText().toString());
		dialog.findViewById(IdRes.gycamera_box_dialog_ok).performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * An intent with no extras, which opens the front camera.
	 */
	static Intent camera() {
		return new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
	}

	/**
	 * Joining the preview thread ensures the camera is open and previewing. Idling the main looper
	 * then runs the UI work that thread posted, so assertions can read `camera`, `cameraState` and
	 * the views.
	 */
	static CameraActivity open(Intent intent) throws InterruptedException {
		CameraActivity a = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
		a.previewThread.join();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/** A JPEG of 4-pixel black and white stripes. */
	static byte[] jpeg(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				// `x / 4 % 2` alternates every four columns: x 0 to 3 are white, 4 to 7 black, 8
				// to 11 white, and so on.
				b.setPixel(x, y, x / 4 % 2 == 0 ? Color.WHITE : Color.BLACK);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps the stripe edges as sharp as JPEG allows, so a blended edge in the
		// saved photo comes from the app's filter.
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	static void write(Uri uri, byte[] data) throws Exception {
		// For a row inserted through `Media`, this stream is the file at its `_data` path.
		OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri);
		out.write(data);
		out.close();
	}

	@Implements(Camera.class)
	public static class BrokenCamera extends ShadowCamera {
		@Implementation
		protected static Camera open(int cameraId) {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	/** The MediaStore of the tests: rows in memory (id = index + 1), streams of files at their _data paths. */
	public static class Media extends ContentProvider {
		/**
		 * Deleted rows stay as null entries, so the other rows keep their ids.
		 */
		static final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The values are copied, so later changes by the caller do not alter the stored row.
			rows.add(new ContentValues(values));
			// The new row's id is the list size after adding, so the first insert gets id 1.
			Uri row = ContentUris.withAppendedId(uri, rows.size());
			File f = new File(values.getAsString("_data"));
			// Parent folders are created so that the file stream can be opened.
			f.getParentFile().mkdirs();
			ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
			// Opening the row URI through the resolver then reads or writes the file named by
			// `_data`.
			resolver.registerOutputStreamSupplier(row, () -> (OutputStream) open(f, true));
			resolver.registerInputStreamSupplier(row, () -> (InputStream) open(f, false));
			return row;
		}

		/**
		 * Wraps `FileNotFoundException` in an unchecked exception, so it can be called from the
		 * stream-supplier lambdas.
		 */
		static Closeable open(File f, boolean out) {
			try {
				return out ? new FileOutputStream(f) : new FileInputStream(f);
			} catch (FileNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			for (int i = rows.size(); i > 0; i--) {
				if (rows.get(i - 1) != null && (id(uri) == 0 || id(uri) == i)) {
					Object[] row = new Object[projection.length];
					for (int k = 0; k < row.length; k++) {
						row[k] = "_id".equals(projection[k]) ? i : rows.get(i - 1).get(projection[k]);
					}
					c.addRow(row);
				}
			}
			return c;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// Expects a URI ending in the id of an existing row, and merges the values into that
			// row.
			rows.get(id(uri) - 1).putAll(values);
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Deleting only nulls the entry, so the ids of the rows after it do not shift.
			rows.set(id(uri) - 1, null);
			return 1;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		/**
		 * A last path segment of all digits is the id, so ".../media/3" gives 3. Anything else,
		 * such as ".../media", gives 0, which `query` treats as all rows.
		 */
		static int id(Uri uri) {
			String last = uri.getLastPathSegment();
			return last.matches("\\d+") ? Integer.parseInt(last) : 0;
		}
	}
}
