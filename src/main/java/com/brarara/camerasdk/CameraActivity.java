/*
 * Runs a full-screen photo capture screen that opens one Android camera, feeds its preview through
 * a GPU beauty filter and face detection, and saves JPEG shots through a PhotoSaver and FileNamer.
 * The surface callbacks and onResume start the preview, and onPause, surfaceDestroyed and
 * switchCamera tear it down in a fixed order: preview thread, then preview, then camera. Most
 * camera changes are written into the shared cameraParameters object and reach the device only
 * when applyFocusMode or takePicture calls setParameters. The cameraState field gates nearly every
 * user action, and only IDLE allows a shot, a camera switch or a flash change. Results go back to
 * the caller either by relaunching an activity named in the start intent or through setResult, and
 * the activity's own intent carries the extras along.
 */
package com.brarara.camerasdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.LayoutRes;
import com.brarara.albumsdk.StringResourceIds;
import com.brarara.albumsdk.app.Gallery;
import com.brarara.albumsdk.common.DeviceConfig;
import com.brarara.albumsdk.common.MediaHelper;
import com.brarara.albumsdk.config.AlbumConfig;
import com.brarara.albumsdk.ui.LoadingDialog;
import com.brarara.albumsdk.util.LogUtil;
import com.brarara.camerasdk.face.FaceDetector;
import com.brarara.camerasdk.face.ZoomController;
import com.brarara.camerasdk.face.filter.FaceFilter;
import com.brarara.camerasdk.face.filter.FaceFilterListener;
import com.brarara.camerasdk.face.filter.FaceFilterState;
import com.brarara.gpuimage.GPUImageNativeLibrary;
import com.brarara.gpuimage.GpuImageRenderer;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.function.collect.CollectUserInforService;
import com.brarara.library.util.SaveListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Activity that is its own preview-frame sink, surface callback, click handler and listener for
 * face-filter, camera-UI and flash events.
 */
public class CameraActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback,
		View.OnClickListener, FaceFilterListener, CameraEventListener, FlashModeListener {

	// Logging
	static String logTag = CameraActivity.class.getSimpleName();
	/**
	 * Static, so a single face filter is shared by every instance of this activity;
	 * onFaceFilterOpen re-attaches it to the current one.
	 */
	static FaceFilter faceFilter = new FaceFilter();
	/**
	 * Set false when the face filter opens or closes and true by onFaceFilterReinit.
	 */
	public static boolean faceFilterActive = false;

	// initialization
	public SharedPreferences prefs;
	public String packageName;
	public TimerHelper timerHelper;
	public DisplayMetrics displayMetrics;
	public CameraController cameraUi;
	AlphaAnimation fadeAnimation;

	public FaceDetector faceDetector;
	public long captureStartTime;
	public ZoomController zoomController;

	private View shutterButton;
	Uri outputUri;
	Location lastLocation;

	private Location lastPhotoLocation;
	PhotoSaver photoSaver;
	private FileNamer fileNamer;
	GpuImageRenderer gpuFilter;

	private SurfaceHolder surfaceHolder = null;

	/*
	 * Things related to display
	 */
	private int displayRotation;
	private int orientation;
	private int captureRotation;

	// Exposure related
	int exposureCount = 0;
	int exposureOffset = 0;

	/*
	 * Things related to Camera management
	 */
	Camera camera;
	Camera.Parameters cameraParameters;
	PreviewThread previewThread;
	/**
	 * Default facing comes from DeviceConfig; onCreate lets a "cameraid" intent extra override it
	 * and switchCamera toggles it.
	 */
	int cameraId = DeviceConfig.frontCameraByDefault.get().booleanValue() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;

	private boolean locked = false;

	private String[] randomAlbumNames = { "gyalbum_random1", "gyalbum_random2", "gyalbum_random3", "gyalbum_random4", "gyalbum_random5",
			"gyalbum_random6" };

	public boolean isResumingFromSettings = false;
	/**
	 * Cleared whenever the photo is handed to the makeup, decorate or compare activity.
	 */
	private boolean restoreOnResume = true;

	// Used when dealing with JPEG
	private final ShutterCallback shutterCallback = new ShutterCallback(this);
	private final RawCallback rawCallback = new RawCallback(this);
	private final JpegCallback jpegCallback = new JpegCallback(this);
	final AutoFocusCallback autoFocusCallback = new AutoFocusCallback(this);

	/**
	 * Lifecycle of the preview: PREVIEW_STOPPED until startPreview succeeds, IDLE while ready,
	 * FOCUSING during back-camera autofocus, SNAPSHOT_IN_PROGRESS during capture and
	 * SWITCHING_CAMERA while changing facing.
	 */
	CameraState cameraState = CameraState.PREVIEW_STOPPED;
	private boolean fullScreen = false;

	private boolean isPaused;
	private OrientationListener orientationListener;

	Handler uiHandler = new UiHandler(this);
	Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);
	/**
	 * When false, onPause brings the beauty panel back; cleanupLastPhoto resets it.
	 */
	boolean isSaving = false;

	private String defaultFlashMode = Camera.Parameters.FLASH_MODE_AUTO;

	/**
	 * Device rotation in degrees, starting as ORIENTATION_UNKNOWN; takePicture and onPictureTaken
	 * read it to work out JPEG rotation and EXIF orientation.
	 */
	int deviceOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	int lastOrientationHint = 0;

	/**
	 * Message codes 333 to 339 are shared between uiHandler and frameHandler, so each value has to
	 * stay distinct.
	 */
	final int messageCaptureCheck = 333;
	final int messageFaceFrame = 334;
	private final int messageFaceOpen = 335;
	private final int messageFaceClose = 336;
	private final int messageFaceReinit = 337;
	private final int messageFaceStop = 338;
	private final int messageCaptureError = 339;
	/**
	 * True from scheduleCaptureCheck until cancelCaptureCheck; together with faceFilterPending it
	 * decides whether preview frames reach face detection.
	 */
	public boolean captureCheckPending = false;
	/**
	 * Set by onFaceFilterOpen once a camera is live and cleared by onFaceFilterClose.
	 */
	public boolean faceFilterPending = false;
	FaceFilterState faceFilterState = FaceFilterState.INIT;
	private final Handler frameHandler = new FrameHandler(this);

	private int roll = 0;
	int azimuth = -1;
	int pitch = 0;

	ImageView thumbnailView = null;
	View thumbnailContainer = null;
	View tipsView; // 新手引导
	Context context;

	SaveListener saveListener = new PhotoSaveListener(this);

	/**
	 * Holds a reference to the most recent preview buffer handed to onPreviewFrame.
	 */
	byte[] lastPreviewData = null;

	/**
	 * Pushes the current camera id and the shared cameraParameters to the UI controller; the
	 * arguments passed in are not read.
	 */
	public void applyPreviewSettings(int i, Camera.Parameters parameters) {
		cameraUi.setCameraParams(cameraId, cameraParameters);
	}

	/**
	 * Re-enables the controls and arms the delayed face capture check; stopCaptureUi undoes the
	 * check.
	 */
	public void resumeCaptureUi() {
		cameraUi.enableControls();
		scheduleCaptureCheck();
	}

	public void hideCaptureUi() {
		cameraUi.disableControls();
	}

	/**
	 * Cancels the pending capture check along with the UI change, so the face filter closes
	 * whenever the preview stops.
	 */
	public void stopCaptureUi() {
		cameraUi.onShow();
		cancelCaptureCheck();
	}

	public void showCaptureUi() {
		cameraUi.onHide();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// The context field is filled here because later callbacks use it for content resolvers
		// and helper calls.
		super.onCreate(icicle);
		context = this;
		packageName = getPackageName();

		setContentView(LayoutRes.gycamera_layout);
		Intent startIntent = getIntent();
		Log.e(logTag, "onCreate");
		// A "cameraid" extra overrides the DeviceConfig default before any camera is opened.
		if (getIntent() != null) {
			cameraId = startIntent.getIntExtra("cameraid", cameraId);
		}
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		photoSaver = new PhotoSaver(this);
		fileNamer = new FileNamer();

		// Initialize camera Ui/controls
		cameraUi = new CameraController(this);
		cameraUi.setListener(this);
		gpuFilter = new GpuImageRenderer(this);
		setupViews();

		// Preferences in this store hold the delay, touch-shot, shutter-sound and photo-quality
		// keys read elsewhere in this activity.
		prefs = getSharedPreferences("com.brarara.gycamera", Context.MODE_APPEND);

		// 新手引导
		if (isFirstUse(getBaseContext())) {
			new BitmapFactory.Options();

			// The first-use tip is shown right away, and HideTipsRunnable is posted 3000 ms later
			// to take it down.
			tipsView = findViewById(IdRes.gycamera_tips);
			tipsView.setVisibility(View.VISIBLE);
			fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
			tipsView.postDelayed(new HideTipsRunnable(this), 3000);

			// Writing false here makes isFirstUse return false on every later launch, so the tip
			// appears once.
			SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("gyalbum_usedrecord", MODE_PRIVATE).edit();
			editor.putBoolean("gyalbum_usedcamera", false);
			editor.commit();
		}
		faceDetector = new FaceDetector(this);
		MediaHelper.init(this);
		CollectUserInforService.start(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Merges the new extras into the intent already held, because the rest of the activity
		// always reads getIntent() rather than the intent passed in.
		super.onNewIntent(intent);
		Intent currentIntent = getIntent();
		currentIntent.putExtras(intent);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception while restoring saved view state is printed and ignored, so a restore
		// failure does not stop the camera from opening.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void setupViews() {
		gpuFilter.setGLSurfaceView(cameraUi.getGLSurfaceView());
		// A caller using the MediaStore.EXTRA_OUTPUT convention chooses where the photo is
		// written; otherwise saveCapturedPicture inserts a new image later.
		Bundle myExtras = getIntent().getExtras();
		if (myExtras != null) {
			outputUri = (Uri) myExtras.getParcelable(MediaStore.EXTRA_OUTPUT);
		}
		shutterButton = findViewById(IdRes.gycamera_id_btn_shutter);
		((SurfaceView) findViewById(IdRes.gycamera_id_surfaceView)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// Initialize the saver and namer when they are missing
		if (null == photoSaver) {
			// onPause stops and nulls the saver and namer, so they are built again on each resume.
			photoSaver = new PhotoSaver(this);
		}
		if (null == fileNamer) {
			fileNamer = new FileNamer();
		}
		if (null != gpuFilter) {
		}

		isPaused = false;

		// A preview thread is started only when none exists and the preview is stopped, so a quick
		// pause and resume cannot start two.
		if (previewThread == null && cameraState == CameraState.PREVIEW_STOPPED) {
			previewThread = new PreviewThread(this);
			previewThread.start();
		}

		// Start the listeners

		if (orientationListener == null) {
			// onPause disables and nulls the listener, so a new one is made here each time.
			orientationListener = new OrientationListener(this, this);
		}
		orientationListener.enable();

		shutterButton.setEnabled(true);
		cameraUi.onResume(this);
		faceDetector.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Tear-down order: the preview thread is joined first, then the preview stops, then the
		// camera is released.
		stopPreviewThread();
		stopPreview(false);
		if (!isSaving) {
			cameraUi.showBeautyPanel();
		}
		releaseCamera();

		if (isResumingFromSettings) {
			isResumingFromSettings = false;
			MainThreadHelper.getInstance(getMainLooper()).clear();
		}
		stopTimer();
		cameraUi.onPause(this);
		faceDetector.pause();
		// 新手引导释放
		if (tipsView != null) {
			if (fadeAnimation != null) {
				fadeAnimation.cancel();
			}
			tipsView.setVisibility(View.GONE);
			tipsView.removeCallbacks(null);
		}
		isPaused = true;
		// Close the listeners
		if (orientationListener != null) {
			orientationListener.disable();
			orientationListener = null;
		}
		uiHandler.removeCallbacksAndMessages(null);
		// Stopping and nulling the saver makes onPictureTaken drop any JPEG that arrives after the
		// pause.
		if (photoSaver != null && !photoSaver.stopped) {
			photoSaver.stop();
		}
		photoSaver = null;

		if (fileNamer != null && !fileNamer.finished) {
			fileNamer.finish();
		}
		fileNamer = null;
		LoadingDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With the top bar open, back closes it and restarts the preview instead of leaving the
		// activity.
		if (cameraUi.isTopBarShown()) {
			cameraUi.showBeautyPanel();
			startPreview();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any click first collapses the layout back to its default state unless the top bar is
		// showing.
		if (!cameraUi.isTopBarShown()) {
			cameraUi.resetLayout();
		}
		if (id == IdRes.gycamera_id_btn_shutter) {
			// A "3s", "6s" or "9s" delay setting sends message 7 to uiHandler instead of shooting
			// at once; any other value, including a missing key read as "", shoots now.
			if (camera != null && prefs != null
					&& (prefs.getString("key_delay_state", "").equals("3s") || prefs.getString("key_delay_state", "").equals("6s") || prefs.getString("key_delay_state", "").equals("9s"))) {
				uiHandler.sendEmptyMessage(7);
			} else {
				// The back camera sets FOCUSING and autofocuses through autoFocusCallback first;
				// the front camera shoots straight away, guarded by the fast double-click check.
				if (isBackCamera() && cameraState == CameraState.IDLE && null != camera) {
					setCameraState(CameraState.FOCUSING);
					camera.autoFocus(autoFocusCallback);
				} else if (!CameraUtils.isFastDoubleClick() && cameraState == CameraState.IDLE && camera != null) {
					takePicture();
				}
			}
		} else if (id == IdRes.gycamera_id_btn_cancel) {
			// When the launcher wants control back and no goto_path was given, the caller is
			// reopened; if that activity cannot be found, the screen finishes with
			// RESULT_CANCELED.
			if (CameraUtils.shouldReturnToCaller(context) && !hasGotoPath()) {
				try {
					CameraUtils.returnToCaller(context);
				} catch (ActivityNotFoundException e) {
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		} else if (!CameraUtils.isFastDoubleClick() && id == IdRes.gycamera_id_btn_switchcamera && cameraState == CameraState.IDLE) {
			switchCamera();
		} else if (id == IdRes.gycamera_id_btn_gallery && cameraState == CameraState.IDLE) {
			// With a goto_path the gallery is reopened with the routing extras; otherwise it
			// previews the URI the UI controller reports for the last photo.
			if (hasGotoPath())
				returnToGallery();
			else
				openGalleryPreview(cameraUi.getGalleryUri());
		} else if (v.getId() == IdRes.gycamera_touchscren) {
			takePhotoByTouch();
		} else if(v.getId()==IdRes.gycamera_id_btn_cancel_delay) {
			uiHandler.sendEmptyMessage(8);
		} else {
			// Clicks on any id not matched above also count as a touch-to-shoot request.
			takePhotoByTouch();
		}
	}

	private void takePhotoByTouch() {
		// Touch shooting stays off unless "key_touchscreenPhoto_state" is true, and then it
		// follows the same delay and focus rules as the shutter, without the double-click check.
		if (prefs != null && prefs.getBoolean("key_touchscreenPhoto_state", false)) {
			if (camera != null && prefs != null
					&& (prefs.getString("key_delay_state", "").equals("3s") || prefs.getString("key_delay_state", "").equals("6s") || prefs.getString("key_delay_state", "").equals("9s"))) {
				uiHandler.sendEmptyMessage(7);
			} else {
				if (isBackCamera() && cameraState == CameraState.IDLE && null != camera) {
					setCameraState(CameraState.FOCUSING);
					camera.autoFocus(autoFocusCallback);
				} else if (cameraState == CameraState.IDLE && camera != null) {
					takePicture();
				}
			}
		}
	}

	private void openGalleryPreview(Uri uri) {
		if (uri != null) {
			// Reuses and changes this activity's own intent, so all its extras are carried to
			// Gallery; a null URI does nothing.
			final Intent intent = getIntent();
			intent.setClass(CameraActivity.this, Gallery.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.setAction(Intent.ACTION_VIEW);
			intent.putExtra("key_come_from_preview", true);
			intent.setDataAndType(uri, "image/jpeg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			String oldPackName = getIntent().getStringExtra("key_current_packname");
			if (oldPackName != null) {
				intent.putExtra("key_current_packname", oldPackName);
			}
			startActivity(intent);
			// The screen finishes only when the caller set "is_finish"; the default is to stay
			// behind the gallery.
			if (getIntent().getBooleanExtra("is_finish", false)) {
				finish();
			}
		}
	}

	public boolean hasGotoPath() {
		return getIntent().getStringExtra("goto_path") != null;
	}

	private void returnToGallery() {
		// Read before the intent is changed, so a missing "is_finish" keeps this activity open
		// even though the forwarded intent gets true.
		boolean isFinish = getIntent().getBooleanExtra("is_finish", false);
		final Intent intent = getIntent();
		intent.setClass(CameraActivity.this, Gallery.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if (hasGotoPath()) {
			// The intent is the same object as getIntent(), so these puts only add defaults: a
			// missing "is_finish" becomes true, while goto_path and goto_packname are written back
			// unchanged.
			intent.putExtra("is_finish", getIntent().getBooleanExtra("is_finish", true));
			intent.putExtra("goto_path", getIntent().getStringExtra("goto_path"));
			intent.putExtra("goto_packname", getIntent().getStringExtra("goto_packname"));
		}
		if (getIntent().getIntExtra("makeup_module", -1) != -1) {
			intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
		}
		String oldPackName = getIntent().getStringExtra("key_current_packname");
		if (oldPackName != null) {
			intent.putExtra("key_current_packname", oldPackName);
		}
		startActivity(intent);
		if (isFinish) {
			finish();
		}
	}

	public void switchCamera() {
		// Facing toggles between BACK and FRONT only; any other id becomes BACK.
		if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
			cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
		} else {
			cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
		}
		// Pending UI messages are dropped and the state is set to SWITCHING_CAMERA so stopPreview
		// does the full stop, which leaves PREVIEW_STOPPED so startPreview does not return early.
		cameraUi.resetUi();
		uiHandler.removeCallbacksAndMessages(null);
		cameraState = CameraState.SWITCHING_CAMERA;
		stopPreview(true);
		releaseCamera();
		try {
			// If both open attempts fail, or openCamera returns null and getParameters throws, the
			// RuntimeException lands below and message 6 is sent to uiHandler.
			camera = openCamera(this, cameraId);
			CameraUtils.configureCamera(camera, true);
			cameraParameters = camera.getParameters();
			cameraUi.setCameraParams(cameraId, cameraParameters);
			startPreview();
		} catch (RuntimeException e) {
			e.printStackTrace();
			uiHandler.sendEmptyMessage(6);
		}
	}

	void updateScreenLayout() {
		// Aspect ratio comes from the picture size, for example 4000x3000 gives 1.333.
		Camera.Size s = cameraParameters.getPictureSize();
		cameraUi.getPreviewLayout().setScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
		cameraUi.getPreviewLayout().setFullScreen(fullScreen);
		cameraUi.getPreviewLayout().setAspectRatio((double) s.width / s.height);
	}

	private void setPreviewDisplay(SurfaceHolder holder) {
		try {
			// On failure the camera is released before the error is rethrown, so callers never
			// keep a camera whose display could not be attached.
			camera.setPreviewDisplay(holder);
		} catch (Throwable ex) {
			releaseCamera();
			throw new RuntimeException("setPreviewDisplay failed", ex);
		}
	}

	public void startPreview() {
		try {
			// Returns early while IDLE, so repeated surfaceChanged or back presses do not restart
			// a live preview.
			if (cameraState == CameraState.IDLE)
				return;
			updateDisplayOrientation();
			setPreviewDisplay(surfaceHolder);
			// Picture size must be chosen first because choosePreviewSize reads it to match the
			// preview aspect ratio.
			chooseBestPictureSize(this, cameraParameters, cameraId);
			choosePreviewSize(this, cameraParameters, cameraId);
			applyExposureCompensation();
			// applyFocusMode also calls setParameters, which is the step that commits the sizes
			// and exposure chosen above.
			this.applyFocusMode();
			runOnUiThread(new StartPreviewRunnable(this));
			camera.setDisplayOrientation(orientation);
			// Only the front camera's frames are marked for rotation handling in the GPU renderer.
			boolean hasRotate = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
			
			// The second argument is the beauty level expressed in steps, the value divided by the
			// step size.
			GPUImageNativeLibrary.skinBeautySetParameter(cameraUi.beautyValue, cameraUi.beautyValue / cameraUi.beautyStep);
			gpuFilter.setUpCamera(camera, orientation, false, hasRotate);
			// IDLE is reached only after every step above succeeds; a failure keeps the earlier
			// state and shows a toast.
			cameraState = CameraState.IDLE;
			uiHandler.sendEmptyMessage(2);
		} catch (RuntimeException e) {
			e.printStackTrace();
			Log.e(logTag, "startPreview failed=" + e.getMessage());
			CameraUtils.showToast(this, StringResourceIds.gycamera_cannot_connect_camera);
		}
	}

	final void applyFlashMode() {
		if (cameraParameters != null && cameraUi != null) {
			String mode = cameraUi.getFlashMode();
			// Flash is set only on the back camera and only when the UI reports a mode; the change
			// is not committed here.
			if (mode != null && isBackCamera()) {
				cameraParameters.setFlashMode(mode);
			}
		}
	}

	private void applyExposureCompensation() {
		try {
			// Both counters start at 0, so compensation is set to 1 only after exposureCount
			// exceeds exposureOffset; the value waits in cameraParameters until the next
			// setParameters.
			if (exposureCount - exposureOffset > 0) {
				if (cameraParameters != null) {
					cameraParameters.setExposureCompensation(1);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	void stopPreview(boolean clearImage) {
		// Camera and renderer are touched only when a camera is open and the preview is running;
		// the state and disabled controls are set in every case.
		if (camera != null && cameraState != CameraState.PREVIEW_STOPPED) {
			stopCaptureUi();
			// A running autofocus is cancelled so it does not continue after the preview has
			// stopped.
			if (cameraState == CameraState.FOCUSING)
				camera.cancelAutoFocus();
			if (gpuFilter != null) {
				if (clearImage)
					gpuFilter.clearImage();
				gpuFilter.stopRendering();
			}
		}
		setCameraState(CameraState.PREVIEW_STOPPED);
		cameraUi.disableControls();
	}

	void setCameraState(CameraState state) {
		this.cameraState = state;
	}

	/**
	 * 释放摄像头资源
	 */
	void releaseCamera() {
		try {
			// Camera and renderer are released together; if release throws, the exception is
			// swallowed and the fields keep their old values.
			if (camera != null) {
				camera.release();
				if (null != gpuFilter) {
					gpuFilter.release();
				}
				camera = null;
				cameraState = CameraState.PREVIEW_STOPPED;
			}
		} catch (RuntimeException ex) {

		}
	}

	final void updateDisplayOrientation() {
		if (camera != null) {
			try {
				// The display rotation is cached so surfaceChanged can tell when the screen has
				// rotated; the orientation is reused by startPreview and the GPU renderer.
				displayRotation = CameraUtils.getDisplayRotation(this);
				orientation = CameraUtils.getDisplayOrientation(displayRotation, cameraId);
				camera.setDisplayOrientation(orientation);
			} catch (NullPointerException e) {
			} catch (Exception e) {
			}
		}
	}

	final boolean isBackCamera() {
		return cameraId == Camera.CameraInfo.CAMERA_FACING_BACK;
	}

	final boolean isFrontCamera() {
		return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	public int getCameraId() {
		return cameraId;
	}

	public void clickShutter() {
		if (shutterButton != null) {
			shutterButton.performClick();
		}
	}

	void takePicture() {
		try {
			LoadingDialog.show(this, "");
		} catch (Exception e) {
		}

		// The start time also names the file, because prepareUri receives it below.
		captureStartTime = System.currentTimeMillis();
		setCameraState(CameraState.SNAPSHOT_IN_PROGRESS);
		shutterButton.setEnabled(false);
		// A negative rotation from getJpegRotation is made positive, so -90 becomes 90.
		captureRotation = CameraUtils.getJpegRotation(this.cameraId, deviceOrientation);
		if (captureRotation<0) {
			captureRotation = -captureRotation;
		}
		// On devices flagged by DeviceConfig, the UI's flash mode is applied again just before the
		// shot.
		if (DeviceConfig.flashOnCapture.get().booleanValue()) {
			try {
				cameraParameters.setFlashMode(cameraUi.getFlashMode());
			} catch (Exception e) {

			}
		}

		// set rotation
		cameraParameters.setRotation(captureRotation);

		// critical: must apply parameters to camera
		try {
			// A failed setParameters is retried once after a 1000 ms sleep on the calling thread,
			// and a second failure is ignored.
			camera.setParameters(cameraParameters);
		} catch (RuntimeException e) {
			e.printStackTrace();
			try {
				Thread.sleep(1000);
				camera.setParameters(cameraParameters);
			} catch (RuntimeException ex) {
			} catch (InterruptedException ex2) {
				ex2.printStackTrace();
			}
		}

		// Take a picture
		uiHandler.sendEmptyMessage(4);

		// The target URI is prepared before the shot using the picture size and rotation, so
		// onPictureTaken can read it from fileNamer.
		Camera.Size s = cameraParameters.getPictureSize();
		fileNamer.prepareUri(context.getContentResolver(), captureStartTime, s.width, s.height, captureRotation);
		try {
			// The shutter-sound setting, on by default, decides whether the shutter and raw
			// callbacks are passed along with the JPEG callback.
			if (prefs.getBoolean("key_shutterSound_state", true)) {
				camera.takePicture(shutterCallback, rawCallback, pictureCallback);
			} else {
				camera.takePicture(null, null, pictureCallback);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Snapshot of the last capture, which openCompareFromSave and openMakeUpFromSave submit to the
	 * saver again.
	 */
	private int lastOrientation;
	private int lastWidth;
	private int lastHeight;
	byte[] lastJpegData;
	private String lastFileName;
	Uri lastUri;

	void onPictureTaken(byte[] jpegData, Camera camera, Location loc) {
		// A JPEG that arrives after onPause, or after the saver has stopped, only closes the
		// loading dialog.
		if (isPaused || (photoSaver != null && photoSaver.stopped)) {
			LoadingDialog.dismiss();
			return;
		}
		// Data under 1024 bytes is treated as a failed capture and is not saved.
		if (jpegData != null && jpegData.length >= 1024) {
			Camera.Size s = cameraParameters.getPictureSize();
			Log.e(logTag, "onPictureTaken mOrientation=" + deviceOrientation);
			int orientation = ExifOrientation.getOrientation(jpegData, deviceOrientation, cameraId);
			
			int width, height;
			// Width and height swap when the total rotation is a quarter turn: capture rotation 90
			// with EXIF 0 gives 90, so a 4000x3000 picture is stored as 3000x4000.
			if ((captureRotation + orientation) % 180 == 0) {
				width = s.width;
				height = s.height;
			} else {
				width = s.height;
				height = s.width;
			}
			Log.e(logTag, "orientation=" + orientation);
			lastOrientation = orientation;
			lastWidth = width;
			lastHeight = height;
			lastLocation = loc;

			Uri uri = fileNamer.getUri();
			String title = fileNamer.getTitle();
			lastFileName = fileNamer.getTitle();
			lastUri = uri;
			lastJpegData = jpegData;
			lastPhotoLocation = loc;
			// The save runs through photoSaver; the review screen is posted 10 ms later so the
			// dialog can close first.
			photoSaver.addImage(jpegData, uri, title, loc, width, height, orientation, cameraId);
			LoadingDialog.dismiss();
			if (uiHandler != null) {
				uiHandler.postDelayed(new ShowReviewRunnable(this), 10);
			}
		} else {
			LoadingDialog.dismiss();
		}
	}
	
	public void openCompareFromSave() {
		// Submits the last capture again with a callback that opens the compare screen; without an
		// earlier onPictureTaken the snapshot fields are still null.
		LoadingDialog.show(this, "");
		if (photoSaver != null) {
			photoSaver.setCallback(new OpenCompareCallback(this));
			photoSaver.addImage(lastJpegData, lastUri, lastFileName, lastPhotoLocation, lastWidth, lastHeight, lastOrientation, cameraId);
		}
	}

	public void openMakeUpFromSave(int makeUp) {
		LoadingDialog.show(this, "");
		if (photoSaver != null) {
			// Same as openCompareFromSave, but the callback opens the makeup screen with the given
			// module number.
			photoSaver.setCallback(new OpenMakeUpCallback(this, makeUp));
			photoSaver.addImage(lastJpegData, lastUri, lastFileName, lastPhotoLocation, lastWidth, lastHeight, lastOrientation, cameraId);
		}
	}

	void openMakeUpActivity(int makeUp, Uri uri) {
		if (null != uri) {
			try {
				// A null URI does nothing; any launch failure is caught and shown through
				// showSaveError.
				restoreOnResume = false;
				Intent intent = new Intent();
				intent.setClassName(packageName, "com.brarara.makeupshow.makeup.MakeUpActivity");
				intent.putExtra("makeup_module", makeUp);
				intent.setData(uri);
				startActivity(intent);
			} catch (Exception ex) {
				ex.printStackTrace();
				showSaveError();
			}
		}
	}

	void openDecorateActivity(Uri uri) {
		if (null != uri) {
			try {
				restoreOnResume = false;
				Intent intent = new Intent();
				intent.setClassName(packageName, "com.brarara.sdk.decorate.DecorateActivity");
				intent.setData(uri);
				startActivity(intent);
			} catch (Exception ex) {
				ex.printStackTrace();
				showSaveError();
			}
		}
	}

	void openCompareActivity(Uri uri, String path) {
		if (null != uri) {
			try {
				restoreOnResume = false;
				Intent intent = new Intent();
				intent.setClassName(packageName, "com.brarara.makeup.gallery3d.makeup.ShareComparedActivity");
				// Before and after both point to the same saved image; WHERE_FROM 6 and
				// flag_from_key 1 tell the receiving screen where the photo came from.
				String beforeUri = uri.toString();
				String afterUri = uri.toString();
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("ORIGINAL_URI", beforeUri);
				intent.putExtra("RESULT_URI", afterUri);
				intent.putExtra("RESULT_PATH", path);
				intent.setData(uri);
				intent.putExtra("WHERE_FROM", 6);
				intent.putExtra("flag_from_key", 1);
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				showSaveError();
			} catch (Exception ex) {
				ex.printStackTrace();
				showSaveError();
			}
		}
	}

	final void showSaveError() {
		// Posted to the UI thread so save callbacks running on other threads can report errors.
		runOnUiThread(new ShowErrorRunnable(this));
	}

	void saveCapturedPicture(byte[] data, Camera camera, Location location) {
		// A missing or sub-1024-byte JPEG restarts the preview instead of saving.
		if (data == null || data.length < 1024) {
			startPreview();
			return;
		}
		// saveToMediaStore becomes true only after a front-camera bitmap has been written; the
		// error handlers use it to decide between recording and deleting the image.
		boolean saveToMediaStore = false;
		OutputStream outStream = null;
		boolean written = false;
		boolean needRecycle = false;
		Bitmap bitmap = null;
		try {
			// Output dimensions use the same quarter-turn swap as onPictureTaken, but the size
			// comes from the camera passed in.
			int orientation = ExifOrientation.getOrientation(data, deviceOrientation, cameraId);
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = parameters.getPictureSize();
			int width, height;

			if ((captureRotation + orientation) % 180 == 0) {
				width = size.width;
				height = size.height;
			} else {
				width = size.height;
				height = size.width;
			}
			// Front-camera JPEGs are decoded into a bitmap that is already rotated, and the bitmap
			// is marked for recycling after the save.
			if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				bitmap = CameraUtils.decodeRotatedBitmap(data, orientation, 0);
				needRecycle = true;
			}

			byte[] composited_data = data;
			if (null != gpuFilter) {
				// A usable front bitmap goes through the GPU filter as a bitmap and the raw bytes
				// are kept; every other case filters the JPEG bytes directly.
				if (isFrontCamera() && bitmap != null && !bitmap.isRecycled()) {
					bitmap = gpuFilter.filterBitmap(composited_data, bitmap);
					composited_data = data;
				} else {
					composited_data = gpuFilter.filterJpeg(data);
				}
			}

			// Stored on the activity's own intent, so the result intent and any relaunched
			// activity both carry the beauty level.
			getIntent().putExtra("SmoothValue", cameraUi.beautyValue);

			long currDateTaken = System.currentTimeMillis();
			String fileName = CameraUtils.createJpegName(currDateTaken);
			// Without a caller-supplied EXTRA_OUTPUT, a new MediaStore entry is inserted with the
			// computed name, time and size.
			if (outputUri == null) {
				outputUri = CameraUtils.insertImage(getContentResolver(), fileName, currDateTaken, width, height);
			}

			if (bitmap != null) {
				MediaHelper.saveImage(context.getContentResolver(), outputUri, fileName, null, orientation, composited_data, width, height,
						needRecycle, bitmap);
			} else {
				// The back-camera path writes the filtered JPEG bytes straight to the content URI.
				outStream = getContentResolver().openOutputStream(outputUri);
				outStream.write(composited_data);
				outStream.close();
			}
			written = true;

			if (needRecycle) {
				saveToMediaStore = true;
				// The bitmap was rotated when decoded, so the EXIF orientation is reset to 0 to
				// stop viewers from rotating it again.
				CameraUtils.updateExifOrientation(outputUri.getPath(), 0);
			}
		} catch (OutOfMemoryError e) {
			// Every catch below repeats the same ending: close the stream, dismiss the dialog,
			// deliver outputUri to a goto_packname/goto_path activity or as RESULT_OK, then record
			// or delete the image and clear outputUri.
			CameraUtils.closeSilently(outStream);
			try {
				LoadingDialog.dismiss();
			} catch (Exception ex) {

			}
			// When goto_packname is present, the photo opens in that package's goto_path activity,
			// and this screen finishes unless "is_finish" is false.
			if (getIntent().getStringExtra("goto_packname") != null) {
				final Intent intent = getIntent();
				intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
				if (getIntent().getIntExtra("makeup_module", -1) != -1) {
					intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
				}
				intent.setData(outputUri);
				startActivity(intent);
				if (getIntent().getBooleanExtra("is_finish", true) == true) {
					finish();

				}
			} else {
				setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
				finish();
			}
			// This branch alone checks the written flag; the other catches use saveToMediaStore.
			if (written) {
				CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
			} else {
				MediaHelper.deleteImage(getContentResolver(), outputUri);
			}
			outputUri = null;
			return;
		} catch (IOException e) {
			CameraUtils.closeSilently(outStream);
			try {
				LoadingDialog.dismiss();
			} catch (Exception ex) {

			}
			if (getIntent().getStringExtra("goto_packname") != null) {
				final Intent intent = getIntent();
				intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
				if (getIntent().getIntExtra("makeup_module", -1) != -1) {
					intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
				}
				intent.setData(outputUri);
				startActivity(intent);
				if (getIntent().getBooleanExtra("is_finish", true) == true) {
					finish();

				}
			} else {
				setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
				finish();
			}
			if (saveToMediaStore) {
				CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
			} else {
				MediaHelper.deleteImage(getContentResolver(), outputUri);
			}
			outputUri = null;
			return;
		} catch (NullPointerException e) {
			CameraUtils.closeSilently(outStream);
			try {
				LoadingDialog.dismiss();
			} catch (Exception ex) {

			}
			if (getIntent().getStringExtra("goto_packname") != null) {
				final Intent intent = getIntent();
				intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
				if (getIntent().getIntExtra("makeup_module", -1) != -1) {
					intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
				}
				intent.setData(outputUri);
				startActivity(intent);
				if (getIntent().getBooleanExtra("is_finish", true) == true) {
					finish();

				}
			} else {
				setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
				finish();
			}
			if (saveToMediaStore) {
				CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
			} else {
				MediaHelper.deleteImage(getContentResolver(), outputUri);
			}
			outputUri = null;
			return;
		} catch (Exception e) {
			CameraUtils.closeSilently(outStream);
			try {
				LoadingDialog.dismiss();
			} catch (Exception ex) {

			}
			if (getIntent().getStringExtra("goto_packname") != null) {
				final Intent intent = getIntent();
				intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
				if (getIntent().getIntExtra("makeup_module", -1) != -1) {
					intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
				}
				intent.setData(outputUri);
				startActivity(intent);
				if (getIntent().getBooleanExtra("is_finish", true) == true) {
					finish();

				}
			} else {
				setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
				finish();
			}
			if (saveToMediaStore) {
				CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
			} else {
				MediaHelper.deleteImage(getContentResolver(), outputUri);
			}
			outputUri = null;
			return;
		} catch (Throwable e) {
			// Same cleanup and result delivery as the catches above, but the Throwable is rethrown
			// afterwards.
			CameraUtils.closeSilently(outStream);
			try {
				LoadingDialog.dismiss();
			} catch (Exception ex) {

			}
			if (getIntent().getStringExtra("goto_packname") != null) {
				final Intent intent = getIntent();
				intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
				if (getIntent().getIntExtra("makeup_module", -1) != -1) {
					intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
				}
				intent.setData(outputUri);
				startActivity(intent);
				if (getIntent().getBooleanExtra("is_finish", true) == true) {
					finish();
				}
			} else {
				setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
				finish();
			}
			if (saveToMediaStore) {
				CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
			} else {
				MediaHelper.deleteImage(getContentResolver(), outputUri);
			}
			outputUri = null;
			throw e;
		}
		// Success path: the result goes out as in the catches, and the capture is always recorded.
		CameraUtils.closeSilently(outStream);
		try {
			LoadingDialog.dismiss();
		} catch (Exception ex) {

		}
		if (getIntent().getStringExtra("goto_packname") != null) {
			final Intent intent = getIntent();
			intent.setClassName(getIntent().getStringExtra("goto_packname"), getIntent().getStringExtra("goto_path"));
			if (getIntent().getIntExtra("makeup_module", -1) != -1) {
				intent.putExtra("makeup_module", getIntent().getIntExtra("makeup_module", 1));
			}
			intent.setData(outputUri);
			startActivity(intent);
			if (getIntent().getBooleanExtra("is_finish", true) == true) {
				finish();
			}
		} else {
			setResult(Activity.RESULT_OK, getIntent().setData(outputUri));
			finish();
		}
		CameraUtils.recordCapture(context, outputUri, "user", pitch, azimuth);
		outputUri = null;
	}

	void stopPreviewThread() {
		try {
			// cancel asks the thread to stop and join waits for it to end; the field is cleared
			// even when the wait is interrupted, so onResume can start a new thread.
			if (previewThread != null) {
				previewThread.cancel();
				previewThread.join();
			}
		} catch (InterruptedException ie) {

		} finally {
			previewThread = null;
		}
	}

	void applyFocusMode() {
		try {
			// Continuous-picture focus is requested only when AlbumConfig enables it, the device
			// supports it and the back camera is active.
			if (AlbumConfig.continuousFocus) {
				if (cameraParameters.getSupportedFocusModes() != null && cameraParameters.getSupportedFocusModes().contains("continuous-picture")
						&& isBackCamera()) {
					cameraParameters.setFocusMode("continuous-picture");
				}
			}
			// Commits every pending change in cameraParameters, so flash, size and exposure
			// changes elsewhere rely on this call; failures are ignored.
			camera.setParameters(cameraParameters);
		} catch (RuntimeException ex) {

		}
	}

	/**
	 * 设置输出照片大小
	 */
	void chooseBestPictureSize(Activity activity, Camera.Parameters param, int cameraid) {
		// Candidates are split into sizes matching the current fullScreen aspect and sizes
		// matching the other one.
		List<Point> fullScreenAspectRatios = CameraUtils.filterByAspectRatio(CameraUtils.toPointList(param.getSupportedPictureSizes()), activity, fullScreen);
		List<Point> notFullScreenAspectRatios = CameraUtils.filterByAspectRatio(CameraUtils.toPointList(param.getSupportedPictureSizes()), activity, !fullScreen);

		int bestSizeIndex = -1;
		int bestSizeIndexNotFullScreen = -1;
		Point selectedSize = null;
		Point selectedSizeNotFullScreen = null;

		Point screenSize = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
		if (fullScreenAspectRatios != null && fullScreenAspectRatios.size() > 0) {
			// With preferHdFrontPicture set, the front camera takes 1280x720 whenever that size
			// matches the current aspect.
			if (fullScreenAspectRatios.contains(new Point(1280, 720)) && DeviceConfig.preferHdFrontPicture
					&& cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				bestSizeIndex = 0;
				selectedSize = new Point(1280, 720);
			} else {
				Collections.sort(fullScreenAspectRatios, new SizeComparator());
				for (int i = 0; i < fullScreenAspectRatios.size(); i++) {
					Point p = fullScreenAspectRatios.get(i);
					// The first size in SizeComparator order whose area is strictly larger than
					// the screen wins; on a 1080x1920 screen, 1920x1080 has the same 2,073,600
					// pixels and is skipped.
					if (p.x * p.y > screenSize.x * screenSize.y) {
						bestSizeIndex = i;
						selectedSize = p;
						break;
					}
				}
			}
		}
		if (bestSizeIndex == -1 && notFullScreenAspectRatios != null && notFullScreenAspectRatios.size() > 0) {
			Collections.sort(notFullScreenAspectRatios, new SizeComparator());
			for (int i = 0; i < notFullScreenAspectRatios.size(); i++) {
				Point p = notFullScreenAspectRatios.get(i);
				if (p.x * p.y > screenSize.x * screenSize.y) {
					bestSizeIndexNotFullScreen = i;
					selectedSizeNotFullScreen = p;
					// Falling back to the other aspect flips fullScreen so the layout set in
					// updateScreenLayout follows the chosen picture.
					fullScreen = !fullScreen;
					break;
				}
			}
		}
		if (bestSizeIndex != -1) {
		} else {
			if (bestSizeIndexNotFullScreen != -1) {
				bestSizeIndex = bestSizeIndexNotFullScreen;
				selectedSize = selectedSizeNotFullScreen;
			}
		}
		// If no size in either list beats the screen area, the last entry of all supported sizes
		// after sorting is used.
		if (bestSizeIndex == -1 || selectedSize == null) {
			List<Point> list = CameraUtils.toPointList(param.getSupportedPictureSizes());
			Collections.sort(list, new SizeComparator());
			selectedSize = list.get(list.size() - 1);
		}
		param.setPictureSize(selectedSize.x, selectedSize.y);
	}

	void choosePreviewSize(Activity activity, Camera.Parameters param, int cameraid) {
		List<Camera.Size> sizeList = param.getSupportedPreviewSizes();
		// The preview aspect ratio comes from the picture size, so startPreview must set the
		// picture size first.
		Camera.Size s = param.getPictureSize();
		Camera.Size optimalSize = CameraUtils.getOptimalPreviewSize(activity, sizeList, (double) s.width / s.height);
		// The preview size is written only when it differs from the optimal one.
		if (!CameraUtils.convertSize(cameraParameters.getPreviewSize()).equals(optimalSize)) {
			cameraParameters.setPreviewSize(optimalSize.width, optimalSize.height);
		}
	}

	public void applyPictureSize(Camera.Parameters param, int quality) {

		// Index 0 stays the base when no size covers the screen; foundIndex records whether one
		// did.
		int selectedIndex = 0;
		int foundIndex = -1;
		List<Point> fullScreenAspectRatios = CameraUtils.filterByAspectRatio(CameraUtils.toPointList(param.getSupportedPictureSizes()), this, fullScreen);
		List<Point> notFullScreenAspectRatios = CameraUtils.filterByAspectRatio(CameraUtils.toPointList(param.getSupportedPictureSizes()), this, !fullScreen);
		// An empty list for the current aspect falls back to the other aspect; if both are empty,
		// get throws and onPreferenceChanged catches it.
		if (fullScreenAspectRatios.size() == 0) {
			fullScreenAspectRatios = notFullScreenAspectRatios;
		}
		Collections.sort(fullScreenAspectRatios, new SizeComparator());
		Point screenSize = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
		for (int i = 0; i < fullScreenAspectRatios.size(); i++) {
			Point p = fullScreenAspectRatios.get(i);
			// Unlike chooseBestPictureSize, an area equal to the screen's counts as covering it.
			if (p.x * p.y >= screenSize.x * screenSize.y) {
				selectedIndex = i;
				foundIndex = i;
				break;
			}
		}
		Point selectedSize = fullScreenAspectRatios.get(selectedIndex);
		if (quality == 1) {
			// Quality 1 takes the midpoint between the covering size and the last entry; with 7
			// sizes and a covering index of 2 that is 2 + (6 - 2) / 2 = 4.
			int mediumIndex = selectedIndex
					+ (fullScreenAspectRatios.size() - 1 - selectedIndex) / 2;
			if (mediumIndex < 0 || mediumIndex >= fullScreenAspectRatios.size()) {
				mediumIndex = fullScreenAspectRatios.size() / 2;
			}
			selectedSize = fullScreenAspectRatios.get(mediumIndex);
		} else if (quality == 2) {
			// Quality 2 always takes the last entry in sorted order.
			selectedSize = fullScreenAspectRatios
					.get(fullScreenAspectRatios.size() - 1);
		}
		// No size covers the screen: fall back to the largest one
		if (foundIndex == -1 && quality != 2) {
			// With no covering size found, quality 0 and 1 both use the last entry as well.
			selectedSize = fullScreenAspectRatios
					.get(fullScreenAspectRatios.size() - 1);
		}
		cameraParameters.setPictureSize(selectedSize.x, selectedSize.y);
	}

	public void applyJpegQuality(Camera.Parameters param, int quality) {
		// Quality 1 maps to "fine", 2 to "superfine" and any other value to "normal"; the chosen
		// level is stored under the "jpeg-quality" parameter.
		String selectedValue = "normal";
		if (quality == 1) {
			selectedValue = "fine";
		} else if (quality == 2) {
			selectedValue = "superfine";
		}
		cameraParameters.set("jpeg-quality", JpegQuality.getValue(selectedValue));
	}

	public static Camera openCamera(Activity activity, int cameraId) {
		Camera camera = null;
		// A failed open is retried once after 200 ms; a second RuntimeException propagates to the
		// caller, and an interrupted sleep returns null.
		try {
			camera = Camera.open(cameraId);
		} catch (RuntimeException e) {
			try {
				Thread.sleep(200);
				camera = Camera.open(cameraId);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				camera = null;
			}
		} catch (NoSuchMethodError e) {
			// NoSuchMethodError is wrapped so callers only need to catch RuntimeException.
			throw new RuntimeException("openCamera failed", e);
		}
		return camera;
	}

	@Override
	public void onFlashModeChanged(String flashMode) {
		// Flash changes are ignored unless the camera is IDLE; applyFocusMode commits the new
		// mode.
		if (isIdle()) {
			cameraParameters.setFlashMode(flashMode);
			applyFocusMode();
		}
	}

	public boolean isIdle() {
		return cameraState == CameraState.IDLE;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The holder is only stored; the preview starts from surfaceChanged once the size is
		// known.
		surfaceHolder = holder;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// A surface-less holder is ignored, leaving the stored holder as it was.
		if (holder.getSurface() == null) {
			Log.d(logTag, "holder.getSurface() == null");
			return;
		}
		surfaceHolder = holder;
		// Nothing starts while there is no camera, the activity is paused or it is finishing.
		if (camera == null || isPaused || isFinishing()) {
			return;
		} else {
			if (cameraState == CameraState.PREVIEW_STOPPED) {
				startPreview();
			} else {
				// While the preview is running, only a rotation change or a newly created surface
				// needs action.
				if (CameraUtils.getDisplayRotation(this) != displayRotation) {
					updateDisplayOrientation();
				}
				if (holder.isCreating()) {
					try {
						setPreviewDisplay(holder);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
			Log.i(logTag, "surfaceChanged");
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera cannot outlive its surface, so the preview is stopped and the camera released
		// here.
		stopPreview(false);
		surfaceHolder = null;
		releaseCamera();
		Log.i(logTag, "surfaceDestroyed");
	}

	// 判断是否是第一次使用
	public boolean isFirstUse(Context c) {

		SharedPreferences lastPreferences = c.getSharedPreferences("gyalbum_usedrecord", Context.MODE_PRIVATE);

		// The flag defaults to true, so any install that has not yet run onCreate's first-use
		// branch counts as a first use.
		if (lastPreferences.getBoolean("gyalbum_usedcamera", true)) {
			return true;
		} else
			return false;

	}

	public void showTimerCountdown() {
		// The timer helper is created on demand and released again in stopTimer.
		if (timerHelper == null) {
			timerHelper = new TimerHelper(this, getBaseContext(), getBaseContext().getPackageName());
		}
		timerHelper.start(CameraUtils.getResourceId(this, "gycamera_timer"));

	}

	void stopTimer() {
		// An IllegalStateException from stopping or releasing the timer is ignored, and the field
		// is then left set.
		try {
			if (timerHelper != null) {
				timerHelper.stop();
				timerHelper.release();
				timerHelper = null;
			}
		} catch (IllegalStateException e) {
		}

	}

	public Camera getCamera() {
		return this.camera;
	}

	public PreviewFrameLayout getPreviewFrameLayout() {
		return cameraUi != null ? cameraUi.getPreviewLayout() : null;
	}

	void onFaceFilterOpen(FaceFilterState status) {
		LogUtil.log(logTag, "faceFilerOpen");
		faceFilterActive = false;
		cameraUi.onPreviewStart();
		// The face filter is configured only while a preview is running with an open camera;
		// otherwise just the UI hook runs.
		if (cameraState == CameraState.PREVIEW_STOPPED)
			return;
		if (null == camera)
			return;
		faceFilterPending = true;
		faceFilter.attach(this);
		faceFilter.setCameraId(cameraId);
		faceFilter.setFilterEnabled(true);
		faceFilter.setDrawEnabled(true);
		// The filter goes through INIT before ADD_VIEW, so every open starts from a fresh state.
		faceFilter.setState(FaceFilterState.INIT);
		faceFilter.setState(FaceFilterState.ADD_VIEW);
	}

	void onFaceFilterUpdate(FaceFilterState status, byte[] data) {
		// Each detected frame re-enables filtering and drawing before the UPDATE state, in case a
		// close turned them off.
		faceFilter.setFrame(data);
		faceFilter.setFilterEnabled(true);
		faceFilter.setDrawEnabled(true);
		faceFilter.setState(FaceFilterState.UPDATE);
	}

	private void onFaceFilterClose(FaceFilterState status) {
		LogUtil.log(logTag, "fcaeFilerClose");
		// Clears both flags so sendFrameToFaceDetect stops forwarding frames until the filter
		// opens again.
		faceFilterActive = false;
		faceFilterPending = false;
		cameraUi.onPreviewStop();
		faceFilter.setState(FaceFilterState.DISTORY);
	}

	private void onFaceFilterReinit(FaceFilterState status) {
		LogUtil.log(logTag, "fcaeFilerReInit");
		getPreviewFrameLayout().requestLayout();
		faceFilterActive = true;
		// Any earlier reinit message is removed first, so only one is pending and it fires 1200 ms
		// after the latest call.
		uiHandler.removeMessages(messageFaceReinit);
		uiHandler.sendEmptyMessageDelayed(messageFaceReinit, 1200);
	}

	public void sendFrameToFaceDetect(byte[] frame) {
		// Frames are forwarded only while detection is enabled, a capture check is pending and the
		// face filter is open.
		if (faceDetector.isEnabled() && captureCheckPending && faceFilterPending) {
			Message msg = frameHandler.obtainMessage(messageFaceFrame);
			msg.arg1 = messageFaceFrame;
			msg.obj = frame;
			frameHandler.sendMessage(msg);
		}
	}

	public void scheduleCaptureCheck() {
		if (faceDetector == null || !faceDetector.isEnabled() || cameraState == CameraState.PREVIEW_STOPPED) {
			return;
		}
		// Armed once per cycle: the frame queue is cleared and the check fires 1300 ms later.
		if (!captureCheckPending) {
			captureCheckPending = true;
			frameHandler.removeCallbacksAndMessages(null);
			frameHandler.sendEmptyMessageDelayed(messageCaptureCheck, 1300);
		}
	}

	public void cancelCaptureCheck() {
		// Cancels only when the check and filter are both active, and then closes the face filter.
		if (faceDetector != null && faceDetector.isEnabled() && captureCheckPending && faceFilterPending) {
			captureCheckPending = false;
			onFaceFilterClose(FaceFilterState.DISTORY);
		}
	}

	@Override
	public void onOrientationChanged(int pitch, int roll, int azimuth) {
		// Sensor updates are throttled to one per 250 ms and ignored while the camera switches or
		// the screen returns from settings.
		if (isWithinInterval(250L)) {
			return;
		}
		if (cameraUi != null && cameraUi.isSwitching()) {
			return;
		}
		if (isResumingFromSettings) {
			return;
		}

		this.pitch = pitch;
		this.roll = roll;
		this.azimuth = azimuth;
	}

	private static long lastEventTime;

	/**
	 * Returns true when the last accepted event was less than interval ms ago; otherwise the
	 * current time is accepted. With 250 ms, events at 1000, 1100 and 1300 ms give false, true,
	 * false, and the rejected one does not move the base time. A gap of 0 or a clock that moves
	 * backwards counts as outside.
	 */
	public static boolean isWithinInterval(long interval) {
		long currTime = System.currentTimeMillis();
		boolean within = false;
		if (0 < (currTime - lastEventTime) && (currTime - lastEventTime) < interval)
			within = true;
		else
			lastEventTime = currTime;
		return within;
	}

	@Override
	public void onScaleChanged(int scale) {
		// A scale above 40 in detector mode 3 restores the detector.
		if (scale > 40 && faceDetector.getMode() == 3) {
			faceDetector.restore();
		}
	}

	@Override
	public void onZoomScrolled(int pos) {
		// Zoom scrolling works only in detector mode 5; the zoom controller is created on first
		// use.
		if (faceDetector.getMode() == 5) {
			if (zoomController == null) {
				zoomController = new ZoomController(this);
			}
			zoomController.setZoom(pos);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The camera UI gets first claim on every touch, and only unhandled events go to the
		// normal view dispatch.
		if (cameraUi != null) {
			if (cameraUi.handleTouch(ev)) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Each frame is stored, offered to the face-filter queue and then passed to the detector.
		lastPreviewData = data;

		sendFrameToFaceDetect(data);
		this.faceDetector.onPreviewFrame(data, camera);
	}

	@Override
	public void onPreferenceChanged(String key) {
		try {
			// Only the photo-quality key is handled: picture size and JPEG level follow the new
			// quality, and applyFocusMode commits them; any exception is printed and ignored.
			if (key.equalsIgnoreCase("key_photoquality_state")) {
				int quality = cameraUi.settingsPanel.getPhotoQuality();
				applyPictureSize(cameraParameters, quality);
				applyJpegQuality(cameraParameters, quality);
				applyFocusMode();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void onFaceDetectChanged(boolean open, int faces, int msg) {
	}
	
	/**
	 * 删除拍照
	 */
	public void cleanupLastPhoto() {
		// The saved image is deleted only when a capture has set lastUri; isSaving is reset in
		// every case.
		if (lastUri != null) {
			MediaHelper.deleteImage(getContentResolver(), lastUri);
		}
		isSaving = false;
	}

	/** Beauty level and step of the skin filter (0 when disabled). */
	public void setBeautyLevel(boolean enable, int level, int step) {
		GPUImageNativeLibrary.skinBeautySetParameter(enable ? level : 0, enable ? step : 0);
	}
}
