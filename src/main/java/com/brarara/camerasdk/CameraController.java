/*
 * Sets up the camera screen's controls from the hosting activity. It routes shutter, gallery,
 * cancel, switch-camera and touch-screen clicks to the activity, and handles the settings,
 * post-capture bar and beauty-shortcut clicks itself. It keeps the skin-beauty strength, loads it
 * from shared preferences at init, pushes it to the native filter and the activity, and saves it
 * on pause. A pre-draw listener keeps the bottom bar filling the space under the top bar and
 * preview. A background task, started on resume and cancelled on pause, fills the gallery button
 * with a thumbnail. The activity's layout must be set before construction, since the constructor
 * looks up views at once.
 */
package com.brarara.camerasdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.brarara.albumsdk.DrawableIds;
import com.brarara.albumsdk.IdRes;
import com.brarara.albumsdk.config.ConfigValues;
import com.brarara.camerasdk.ui.FlashSwitcher;
import com.brarara.camerasdk.ui.SeekBarView;
import com.brarara.gpuimage.GPUImageNativeLibrary;
import com.brarara.library.util.DensityUtil;

/**
 * 
 * 类描述:相机界面控制管理类
 */
public class CameraController implements View.OnClickListener {
	/**
	 * Log tag, also used by ThumbnailLoadTask.
	 */
	protected static final String TAG = CameraController.class.getSimpleName();
	/**美颜（美肤）最大值*/
	public static final int MAX_BEAUTY = ConfigValues.BEAUTY_MAX.get();
	/**默认美颜（美肤）强度值最大值的一半*/
	public static final int DEFAULT_BEAUTY = MAX_BEAUTY / 2;
	/**
	 * Created once in initViews; showBeautyBar calls isShowing on it without a null check, so it
	 * must exist before that runs.
	 */
	public SettingsPanel settingsPanel;
	/**
	 * Stored by setCameraParams and handed to flashSwitcher.update by applyCameraParams; until
	 * then they hold 0 and null.
	 */
	private int cameraId;
	private Camera.Parameters cameraParameters;

	private FlashModeListener listener;
	/**美颜（美肤）控制进度条*/
	private SeekBarView beautySeekBar;
	/**美颜（美肤）强度值*/
	public int beautyValue = DEFAULT_BEAUTY;
	/**美颜强度换算参数时的除数*/
	public int beautyStep = ConfigValues.BEAUTY_STEP.get();

	/**底部操作拍摄等布局*/
	public View bottomBar;
	/**顶部操作布局*/
	public View topBar;
	/**取消延迟拍摄按钮*/
	public View cancelDelayButton;
	/**顶部返回按钮*/
	private View switchTopBarBack;
	/**顶部保存按钮*/
	private View switchTopBarSave;
	/**底部去美颜按钮*/
	private View goBeautyButton;
	/**底部去美妆按钮*/
	private View goMakeupButton;
	/**底部去装饰按钮*/
	private View goDecoButton;
	/**美颜（美肤）标题*/
	private View beautyTitle;
	/**底部区域布局*/
	private View switchBottomBar;
	/**顶部区域布局*/
	private View switchTopBar;
	/**触屏拍摄区域*/
	private View touchScreen;
	/**翻转相机按钮*/
	private View switchCameraButton;
	/**快门按钮*/
	private View shutterButton;
	/**打开相册按钮*/
	ImageView galleryButton;
	/**返回按钮*/
	private View cancelButton;
	/**设置按钮*/
	private View settingButton;
	/**缩略图加载任务*/
	private AsyncTask<Void, Void, Thumbnail> thumbnailTask;

	/** 预览区域布局*/
	PreviewFrameLayout previewLayout;
	/**
	 * Supplies the views, prefs and display metrics, and handles the clicks this class does not.
	 */
	CameraActivity activity;
	private FlashSwitcher flashSwitcher;
	private GLSurfaceView glSurfaceView;
	private ViewTreeObserver treeObserver;
	private ViewTreeObserver.OnPreDrawListener preDrawListener;
	private SurfaceView surfaceView;

	/**
	 * initViews runs here, so every view field is looked up before any other method can be called.
	 */
	public CameraController(CameraActivity activity) {
		this.activity = activity;
		initViews();
	}

	public void setListener(FlashModeListener l) {
		listener = l;
		// flashSwitcher is assigned in initViews, which the constructor has already run.
		flashSwitcher.setListener(listener);
	}

	/**
	 * 初始化相机控制界面组件
	 */
	public void initViews() {
		bottomBar = activity.findViewById(IdRes.gycamera_bottombar);
		topBar = activity.findViewById(IdRes.gycamera_topbar);
		cancelDelayButton = activity.findViewById(IdRes.gycamera_id_btn_cancel_delay);
		cancelDelayButton.setOnClickListener(activity);

		previewLayout = (PreviewFrameLayout) activity.findViewById(IdRes.gycamera_id_frame);
		treeObserver = previewLayout.getViewTreeObserver();
		preDrawListener = new PreDrawListener(this);
		// This listener is never removed here, so the bottom bar's height is checked again before
		// every frame (and set when it differs).
		treeObserver.addOnPreDrawListener(preDrawListener);
        touchScreen=activity.findViewById(IdRes.gycamera_touchscren);
        touchScreen.setOnClickListener(activity);
		shutterButton = activity.findViewById(IdRes.gycamera_id_btn_shutter);
		shutterButton.setOnClickListener(activity);

		galleryButton     = (ImageView) activity.findViewById(IdRes.gycamera_id_btn_gallery);
		galleryButton.setOnClickListener(activity);
		// The gallery button is hidden only when the intent explicitly sets showgallery to false;
		// a missing extra defaults to true.
		if(activity.getIntent() != null && !activity.getIntent().getBooleanExtra("showgallery", true)) {
			galleryButton.setVisibility(View.GONE);
		}

		switchCameraButton = activity.findViewById(IdRes.gycamera_id_btn_switchcamera);
		settingButton = activity.findViewById(IdRes.gycamera_id_btn_setting);
		settingButton.setOnClickListener(this);

		cancelButton = activity.findViewById(IdRes.gycamera_id_btn_cancel);
		// Swaps the cancel button's background only when CameraUtils reports a system-camera
		// launch and the activity has no goto path.
		if(CameraUtils.isSystemCamera(activity) && !activity.hasGotoPath()) {
			cancelButton.setBackgroundResource(DrawableIds.gycamera_btn_syscamera);
		}
		cancelButton.setOnClickListener(activity);

		// On platforms without getNumberOfCameras, the NoSuchMethodError is swallowed and the
		// switch button stays visible.
		try{
			if (Camera.getNumberOfCameras() < 2) {
				switchCameraButton.setVisibility(View.GONE);
			}
		}catch(NoSuchMethodError e){
		}
		switchCameraButton.setOnClickListener(activity);
		switchBottomBar = activity.findViewById(IdRes.gycamera_switch_bottombar);
		switchTopBar = activity.findViewById(IdRes.gycamera_switch_topbar);
		switchTopBarBack = activity.findViewById(IdRes.gycamera_switch_topbar_back);
		switchTopBarSave = activity.findViewById(IdRes.gycamera_switch_topbar_save);
		goBeautyButton = activity.findViewById(IdRes.gycamera_switch_bottombar_gobeauty);
		goMakeupButton = activity.findViewById(IdRes.gycamera_switch_bottombar_gomakeup);
		goDecoButton = activity.findViewById(IdRes.gycamera_switch_bottombar_godeco);

		// These five buttons go to this class's onClick; the earlier ones go to the activity.
		switchTopBarBack.setOnClickListener(this);
		switchTopBarSave.setOnClickListener(this);
		goBeautyButton.setOnClickListener(this);
		goMakeupButton.setOnClickListener(this);
		goDecoButton.setOnClickListener(this);

		
		// Keeps an existing panel if initViews is called again.
		if (settingsPanel == null) {
			settingsPanel = new SettingsPanel(activity);
			settingsPanel.init(activity);
		}

		surfaceView = (SurfaceView) activity.findViewById(IdRes.gycamera_id_surfaceView);

		flashSwitcher = (FlashSwitcher) activity.findViewById(IdRes.gycamera_id_btn_switchflash);

		glSurfaceView = (GLSurfaceView) activity.findViewById(IdRes.gycamera_id_glsurfaceView);

		beautyTitle = activity.findViewById(IdRes.gycamera_beauty_title);
		beautyTitle.setVisibility(View.VISIBLE);

		beautySeekBar = (SeekBarView)activity.findViewById(IdRes.gycamera_beauty_seekbar);
		beautySeekBar.setVisibility(View.VISIBLE);
		beautySeekBar.setMax(MAX_BEAUTY);
		// Same prefs file and key that onPause writes, so the strength survives restarts.
		final SharedPreferences prefs = activity.getSharedPreferences("gyalbum_usedrecord", Context.MODE_PRIVATE);
		beautyValue = prefs.getInt("beauty_seekbar_value", DEFAULT_BEAUTY);
		// A stored value above the maximum, such as 120 with a maximum of 100, falls back to the
		// default.
		if(beautyValue > MAX_BEAUTY) beautyValue = DEFAULT_BEAUTY;
		beautySeekBar.setProgress(beautyValue);
		beautySeekBar.setOnSeekBarChangeListener(new BeautySeekBarListener(this));
		// Sends the starting strength to the native filter, for example 50 and 50/10 = 5.
		GPUImageNativeLibrary.skinBeautySetParameter(beautyValue, (beautyValue/beautyStep));
	}

	/**
	 * 底部布局自适应处理
	 * @param previewHeight 预览区域高度
	 */
	void adjustBottomBar( int previewHeight) {
		// Bottom height = screen height − top bar − preview, floored at 70dp. For example, 1920 −
		// 120 − 1440 gives 360. With a preview of 1700, the result of 100 is below 210 (70dp at
		// density 3), so 210 is used.
		try {
			int topBarHeight = topBar.getHeight();
			// Both heights are 0 before the first layout, so nothing is changed until both are
			// measured.
			if(previewHeight > 0 && topBarHeight > 0) {
				ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
				int minHeight = DensityUtil.dpToPx(activity, 70.0f);
				int height = activity.displayMetrics.heightPixels - topBarHeight - previewHeight;
				layoutParams.height = height > minHeight ? height : minHeight;
				// Runs on every pre-draw, so layout params are set only when the height changes,
				// which avoids a relayout each frame.
				if (bottomBar.getHeight() != layoutParams.height)
				bottomBar.setLayoutParams(layoutParams);
			}
		} catch(Exception e){
			e.printStackTrace();
		} catch(Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * 应用相机参数
	 */
	public void applyCameraParams() {
		flashSwitcher.update(cameraParameters, cameraId);
	}

	/**
	 * 获取闪光灯当前模式
	 */
	public String getFlashMode() {
		String flashMode = null;
		if(flashSwitcher != null){
			// The switcher keeps the current mode as its tag; no switcher or no tag yields null.
			Object tag = flashSwitcher.getTag();
			if(tag != null){
				flashMode = (String)tag;
			}
		}
		return flashMode;
	}

	/**
	 * 	加载相册缩略图
	 */
	public void onResume(Context context) {
		// Starts a fresh thumbnail load each time the screen resumes.
		loadThumbnail();
	}

	public void onPause(Context context) {
		final SharedPreferences prefs = activity.getSharedPreferences("gyalbum_usedrecord", Context.MODE_PRIVATE);
		// commit writes synchronously, so the value is stored before the pause returns.
		prefs.edit().putInt("beauty_seekbar_value", beautyValue).commit();
		if (thumbnailTask != null) {
			// Cancelling stops onPostExecute from touching the gallery button after pause.
			thumbnailTask.cancel(true);
			thumbnailTask = null;
		}
	}


	/**
	 * 设置相机参数
	 * @param cameraId
	 * @param parameters
	 */
	public void setCameraParams(int cameraId, Camera.Parameters parameters) {
		this.cameraId = cameraId;
		this.cameraParameters = parameters;
		// Pushes the new parameters to the flash switcher at once.
		applyCameraParams();
	}

	/**
	 * 启用按钮控制
	 */
	public void enableControls() {
		switchCameraButton.setEnabled(true);
		flashSwitcher.setEnabled(true);
		shutterButton.setEnabled(true);
		galleryButton.setEnabled(true);
		settingButton.setEnabled(true);
		// Re-enabling the controls also sends the current beauty strength to the activity.
		applyBeautyParams(true);
	}

	/**
	 * 禁用相机按钮控制
	 */
	public void disableControls() {
		switchCameraButton.setEnabled(false);
		flashSwitcher.setEnabled(false);
		shutterButton.setEnabled(false);
		galleryButton.setEnabled(false);
		settingButton.setEnabled(false);
	}

	public void onShow() {
	}

	public void onHide() {
	}

	/**
	 * 显示取消延迟拍摄按钮
	 */
	public void showCancelDelay() {
		cancelDelayButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏取消延迟拍摄按钮
	 */
	public void hideCancelDelay() {
		cancelDelayButton.setVisibility(View.GONE);
	}

	public GLSurfaceView getGLSurfaceView() {
		return glSurfaceView;
	}

	public PreviewFrameLayout getPreviewLayout() {
		return this.previewLayout;
	}

	public void onPreviewStart() {
	}

	public void onPreviewStop() {
	}

	public boolean isSwitching() {
		return false;
	}

	public void resetUi() {
		resetLayout();
	}

	public void loadThumbnail() {
		// Only the latest task is kept in thumbnailTask, so that is the one onPause cancels.
		thumbnailTask = new ThumbnailLoadTask(this).execute();
	}

	public boolean handleTouch(MotionEvent event) {
		return false;
	}

	public Uri getGalleryUri() {
		Uri uri = null;
		// ThumbnailLoadTask tags the button with the thumbnail's Uri on success and with null
		// otherwise.
		if(galleryButton != null) {
			Object tag = galleryButton.getTag();
			if(tag != null && tag instanceof Uri) {
				uri = (Uri)tag;
			}
		}
		return uri;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Toggles the settings panel: hiding it brings the beauty bar back, and showing it hides
		// the bar. The updateBeautyVisibility call that follows does nothing while the panel is
		// open, so the bar stays hidden.
		if (view.getId() == IdRes.gycamera_id_btn_setting) {
			if (settingsPanel.isShowing()) {
				hideSettingsPanel();
			} else {
				settingsPanel.show();
				hideBeautyBar();
			}
			updateBeautyVisibility();
			onSettingsHidden();
		} else if(id == IdRes.gycamera_switch_topbar_back) {
			// Going back from the post-capture bars shows the beauty controls and hides those
			// bars, restarts the preview, then cleans up the last photo.
			showBeautyPanel();
			activity.startPreview();
			activity.cleanupLastPhoto();
		} else if(id == IdRes.gycamera_switch_topbar_save) {
			activity.openCompareFromSave();
		} else if(id == IdRes.gycamera_switch_bottombar_gobeauty) {
			// The codes 1, 2 and −1 are passed to openMakeUpFromSave as they are.
			activity.openMakeUpFromSave(1);
		} else if(id == IdRes.gycamera_switch_bottombar_gomakeup) {
			activity.openMakeUpFromSave(2);
		} else if(id == IdRes.gycamera_switch_bottombar_godeco) {
			activity.openMakeUpFromSave(-1);
		}
	}

	/**
	 * 重置布局
	 */
	public void resetLayout() {
		// Closes the panel first, so the beauty bar can reappear.
		hideSettingsPanel();
		updateBeautyVisibility();
	}

	/**
	 * 更新界面美颜控制栏显示为可见 ;
	 */
	public void updateBeautyVisibility() {
		showBeautyBar();
	}

	/**
	 * 	隐藏美颜设置面板，恢复美颜控制栏
	 */
	public void hideSettingsPanel() {
		// Null-safe, unlike showBeautyBar's own use of settingsPanel.
		if (settingsPanel != null && settingsPanel.isShowing()){
			settingsPanel.hide();
		}
		showBeautyBar();
	}

	public void onSettingsShown() {
	}

	public void onSettingsHidden() {
	}

	/**
	 * 隐藏美颜(美肤)控制
	 * 
	 */
	public void hideBeautyBar() {
		// Each view is checked for null separately, so either can be hidden alone.
		if (beautySeekBar != null) {
			beautySeekBar.setVisibility(View.GONE);
		}
		if(beautyTitle != null ){
			beautyTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示美颜(美肤)控制
	 * 
	 */
	public void showBeautyBar() {
		// Does nothing while the settings panel is open. settingsPanel must already exist, which
		// initViews ensures.
		if (beautySeekBar == null || settingsPanel.isShowing())
			return;
		beautySeekBar.setVisibility(View.VISIBLE);
		if(beautyTitle != null){
			beautyTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 应用美颜(美肤)
	 */
	public void applyBeautyParams(boolean enable) {
		// Passes the strength and strength/step, for example 50 and 5, to the activity.
		activity.setBeautyLevel(true, beautyValue,(beautyValue/beautyStep));
	}

	/**
	 * 界面显示美颜控制栏，同时底部、顶部布局不可见
	 */
	public void showBeautyPanel() {
		// Unlike showBeautyBar, this does not check the settings panel, so it shows the bar even
		// while the panel is open. It also hides both post-capture bars.
		beautySeekBar.setVisibility(View.VISIBLE);
		beautyTitle.setVisibility(View.VISIBLE);
		switchBottomBar.setVisibility(View.GONE);
		switchTopBar.setVisibility(View.GONE);
	}

	/**
	 * 	顶部布局是否显示
	 */
	public boolean isTopBarShown() {
		// isShown is true only when the view and all its ancestors are visible.
		return switchTopBar.isShown();
	}

	/**
	 * 	设置设置按钮的选中状态
	 */
	public void setSettingSelected(boolean selected) {
		if(settingButton!=null){
			settingButton.setSelected(selected);
		}
	}
}
