/*
 * Screen that applies star makeup looks to one imported photo. onCreate registers a receiver,
 * creates two bitmap caches and binds the views. initContent loads the source items, keeps the
 * first photo left in the photo folder after sorting, caches that photo's decoded original, and
 * ties the pager to the tab strip. loadMakeupParams looks up the stored face key points by photo
 * path; when none are stored, the bitmap is processed, and onKeyPositionsReady saves the detected
 * points and tries again. Combine tasks render a look, and onLookApplied caches the result under
 * its package name and redraws the current page. Confirm saves an image, and cancel or back either
 * leaves or asks first.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.ToastUtil;
import com.brarara.albumsdk.util.MediaStoreHelper;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.detect.KeyPointDetector;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.ui.LoadingDialog;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.BitmapSaveTask;
import com.brarara.library.util.BitmapUtil;
import com.brarara.library.util.DialogUtil;
import com.brarara.library.util.FileUtil;
import com.brarara.library.util.Toaster;
import com.brarara.makeup.gallery3d.makeup.ShareComparedActivity;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.makeup.pluginFramework.ui.SpeedScroller;
import com.brarara.sourcecenter.LoadResourceTask;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.yuncamera.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;

public class StarModuleMakeupActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {

	/**
	 * Last save task started by the confirm button.
	 */
	private BitmapSaveTask saveTask;

	// 名星工坊列表参数
	private ViewPager viewPager;
	StarModuleIndicator indicator;
	StarPagerAdapter pagerAdapter;
	private ImageView cameraButton;
	private ImageView smallCameraButton;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private TextView confirmButton;
	private ImageView cancelButton;
	// 图片文件更改与否
	boolean hasChanged;
	LoadingDialog progressDialog;
	/**
	 * When set, startCombine renders on this bitmap instead of the decoded original.
	 */
	Bitmap photoBitmap;
	List<SourceItemData> sourceItems;
	private ImageView compareButton;
	// 名星工坊数据管理类
	StarDataManager dataManager;
	/**
	 * First loaded source item. Its package name keys rendered results in bitmapCache.
	 */
	SourceItemData currentSource;

	/**
	 * Set by attachScroller and handed to the indicator; it stays null if the ViewPager field
	 * lookup fails.
	 */
	public SpeedScroller speedScroller = null;

	MakeupReceiver receiver;
	/**
	 * Absolute path of the kept photo, or the empty string when none was found. It keys
	 * originalCache and the stored key points.
	 */
	public String sourceKey;
	private Intent serviceIntent;

	/**
	 * Holds decoded originals keyed by photo path.
	 */
	public LruCache<String, Bitmap> originalCache;
	/**
	 * Holds rendered looks keyed by source package name.
	 */
	public LruCache<String, Bitmap> bitmapCache;
	private View.OnTouchListener touchListener = new StarMakeupTouchListener(this);

	public final Handler handler = new StarMakeupHandler(this);
	/**
	 * Key points decoded from shared preferences for the current photo. Null sends
	 * loadMakeupParams down the processing path.
	 */
	public int[] keyPositions;
	public int[] cachedPositions;

	@Override
	public void showProgressDoingDialog(boolean show) {
		// Posted to the UI thread so background tasks and threads may call it.
		runOnUiThread(new ProgressDialogRunnable(this, show));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starmakeup_module_layout);
		progressDialog = new LoadingDialog(this);
		// The receiver and caches must exist before initViews, whose initContent reads
		// originalCache through getBitmap and cacheOriginal.
		registerMakeupReceiver();
		initCaches();
		initViews();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.starmakeup_module_viewpager);
		indicator = (StarModuleIndicator) findViewById(R.id.starmakeup_module_indicator);
		cameraButton = (ImageView) findViewById(R.id.starmakeup_module_camera);
		smallCameraButton = (ImageView) findViewById(R.id.starmakeup_module_smallcamera);
		compareButton = (ImageView) findViewById(R.id.starmakeup_module_compare);
		leftArrow = (ImageView) findViewById(R.id.starmakeup_module_arrows_left);
		rightArrow = (ImageView) findViewById(R.id.starmakeup_module_arrows_right);
		cancelButton = (ImageView) findViewById(R.id.makeup_cancel_btn);
		confirmButton = (TextView) findViewById(R.id.makeup_confirm_btn);

		// The scroller is injected before initContent passes it to the indicator.
		attachScroller(viewPager, 2000);
		setClickListeners(cameraButton, smallCameraButton, compareButton,
				leftArrow, rightArrow, cancelButton, confirmButton);
		setTouchListeners(new View[] { compareButton });
		initContent();
		DialogUtil.showGuide(this, R.drawable.makeup_star_guide);
	}

	/**
	 * Replaces the ViewPager private field mScroller by reflection, then sets the duration. If any
	 * step throws, the trace is printed and the pager may keep its own scroller.
	 */
	private void attachScroller(ViewPager viewPager, int speed) {
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			speedScroller = new SpeedScroller(viewPager.getContext(),
					new AccelerateInterpolator());
			scrollerField.set(viewPager, speedScroller);
			speedScroller.setDuration(speed);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setClickListeners(View... views) {
		int i = views.length;
		for (int j = 0; j < i; j++) {
			views[j].setOnClickListener(this);
		}
	}

	private void setTouchListeners(View... views) {
		for (View view : views) {
			view.setOnTouchListener(this.touchListener);
		}
	}

	/**
	 * Reloads the source items but keeps the current sourceKey, because photos are not imported
	 * again here.
	 */
	void refreshPages(int currentItem) {
		// 加载
		try {
			sourceItems = loadSourceItems();
		} catch (Exception e) {
			e.printStackTrace();
			sourceItems = null;
		}
		if ((sourceItems != null) && (!sourceItems.isEmpty())) {
			currentSource = sourceItems.get(0);
		}
		if (sourceKey != null && !sourceKey.isEmpty() && sourceItems != null
				&& !sourceItems.isEmpty()) {
			// The editing controls show only when there is a photo and at least one source;
			// otherwise only the camera button shows.
			cameraButton.setVisibility(View.GONE);
			compareButton.setVisibility(View.VISIBLE);
			smallCameraButton.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.VISIBLE);
		} else {
			cameraButton.setVisibility(View.VISIBLE);
			compareButton.setVisibility(View.GONE);
			smallCameraButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
		}
		// The indicator is already bound to this pager, so bindViewPager would return early.
		// refreshTabs is therefore called directly to rebuild the tabs from the new adapter.
		pagerAdapter = new StarPagerAdapter(this, sourceItems, sourceKey);
		viewPager.setAdapter(pagerAdapter);
		indicator.refreshTabs();
		// Appends one extra tab with no data after the page tabs.
		indicator.addItem(null);

		// With no front tabs counted, tab index equals page position when the page is selected
		// next.
		indicator.setWebCount(0);
		indicator.setCurrentItem(currentItem);

		leftArrow.setVisibility(View.GONE);
		if (sourceKey != null && !sourceKey.isEmpty() && sourceItems != null
				&& !sourceItems.isEmpty()) {
			loadMakeupParams(sourceKey);
		}
		try {
			// Failures from the data manager update are printed and do not stop the screen.
			notifyDataChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initContent() {

		// Must be created before loadSourceItems, which returns null without it.
		dataManager = new StarDataManager(this);
		try {
			sourceItems = loadSourceItems();
		} catch (Exception e) {
			e.printStackTrace();
			sourceItems = null;
		}
		// Runs after items load. It returns the kept photo's path, or the empty string when the
		// folder is missing or empty.
		sourceKey = importPhotos();
		if ((sourceItems != null) && (!sourceItems.isEmpty())) {
			currentSource = sourceItems.get(0);
		}
		if (sourceKey != null && !sourceKey.isEmpty() && sourceItems != null
				&& !sourceItems.isEmpty()) {
			cameraButton.setVisibility(View.GONE);
			compareButton.setVisibility(View.VISIBLE);
			smallCameraButton.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.VISIBLE);
		} else {
			cameraButton.setVisibility(View.VISIBLE);
			compareButton.setVisibility(View.GONE);
			smallCameraButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
		}
		leftArrow.setVisibility(View.GONE);
		Bitmap bitmap = getBitmap(sourceKey);

		// Stores the decoded original so later getBitmap calls for this path hit the cache.
		cacheOriginal(sourceKey, bitmap);
		pagerAdapter = new StarPagerAdapter(this, sourceItems, sourceKey);
		viewPager.setAdapter(pagerAdapter);

		// Given before setViewPager, because binding calls setCurrentItem, which sets the
		// scroller's duration.
		indicator.setSpeedScroller(speedScroller);
		indicator.setViewPager(viewPager);
		// Appends an extra tab for the first source after the page tabs.
		indicator.addItem(currentSource);
		// These listeners are set after binding, so the initial selection made during binding does
		// not reach StarPageChangeListener.
		indicator.setOnIndicatorClickListener(new StarItemClickListener(this));
		indicator
				.setOnStarExtraPageChangeListener(new StarPageChangeListener(
						this));

		if (sourceKey != null && !sourceKey.isEmpty() && sourceItems != null
				&& !sourceItems.isEmpty()) {
			loadMakeupParams(sourceKey);
		}
		try {
			notifyDataChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * currentItem指示条索引
	 * */
	void updateArrows(int currentItem) {
		if (currentItem <= 0) {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		} else if (currentItem >= sourceItems.size() - 1) {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sorts the folder's files with PhotoFileSorter and keeps the first. Each other file is
	 * removed from the media store and from disk, then a media scan is broadcast for it. A failure
	 * on one file is printed and the loop moves on to the next, because j++ sits in finally.
	 */
	private String importPhotos() {
		String keptPath = "";
		File[] files = new File(StarModulePhotoHandleActivity.PHOTO_DIR).listFiles();
		if (files != null && files.length != 0) {
			PhotoFileSorter.sort(files);
			keptPath = files[0].getAbsolutePath();
			if (files.length > 1) {
				int j = 1;
				while (true) {
					int i = files.length;
					if (j >= i) {
						break;
					}
					try {
						MediaStoreHelper.delete(this.getContentResolver(),
								Uri.fromFile(files[j]));
						FileUtil.deleteFile(files[j].getAbsolutePath());
						scanMediaFile(this, files[j].getAbsolutePath());
					} catch (Exception exception) {
						exception.printStackTrace();
					} finally {
						j++;
					}
				}
			}
		}
		return keptPath;
	}

	/**
	 * Same removal steps as importPhotos, but starting at index 0, so every file in the folder is
	 * removed.
	 */
	final void deleteAllPhotos() {
		File[] files = new File(StarModulePhotoHandleActivity.PHOTO_DIR)
				.listFiles();
		if (files != null && files.length != 0) {
			PhotoFileSorter.sort(files);
			if (files.length >= 1) {
				int j = 0;
				while (true) {
					int i = files.length;
					if (j >= i) {
						break;
					}
					try {
						MediaStoreHelper.delete(this.getContentResolver(),
								Uri.fromFile(files[j]));
						FileUtil.deleteFile(files[j].getAbsolutePath());
						scanMediaFile(this, files[j].getAbsolutePath());
					} catch (Exception exception) {
						exception.printStackTrace();
					} finally {
						j++;
					}
				} // while
			} // if files.length>=1
		} // if

	}

	/**
	 * Asks the media scanner to rescan the path so the gallery drops the deleted file.
	 */
	public void scanMediaFile(Context context, String path) {
		Intent intent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(Uri.fromFile(new File(path)));
		context.sendBroadcast(intent);
	}

	public void initCaches() {
		// Each cache gets its own budget of this size, so both together may hold twice this
		// amount.
		int cacheSize = 30 * 1024 * 1024;// 30M bytes
		bitmapCache = new ThumbnailLruCache(this, cacheSize);
		originalCache = new ThumbnailBitmapCache(this, cacheSize);
		if (originalCache == null || bitmapCache == null) {
			Toaster.getInstance().show(
					"\u5185\u5b58\u4e0d\u8db3,\u8bf7\u7a0d\u540e\u5c1d\u8bd5.",
					2000, this);
			finish();
		}
	}

	/**
	 * 加载名星工坊数据
	 * */
	private List<SourceItemData> loadSourceItems()
			throws PackageManager.NameNotFoundException, IOException, JSONException {
		// Returns null when dataManager is not yet created. The star assets are unpacked first
		// whenever LoadResourceTask reports that they need it.
		List<SourceItemData> items = null;
		if (dataManager != null) {
			if (LoadResourceTask.isStarNeedToInit(this)) {
				LoadResourceTask task = new LoadResourceTask(this);
				task.loadStarAssetsResource();
			}
			items = dataManager.loadItems();
		}
		return items;
	}

	private void notifyDataChanged() {
		if (dataManager != null) {
			dataManager.update();
		}
	}

	/**
	 * 获取最原始的位图数据
	 * */
	final Bitmap getBitmap(String path) {
		// originalCache holds originals. A recycled entry counts as a miss and is decoded again from
		// the path; the result is not stored here.
		Bitmap bitmap = originalCache.get(path);
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapUtil.decodeBitmap(this, path);
		}
		return bitmap;
	}

	/***
	 * 缓存最原始的位图数据
	 * */
	private void cacheOriginal(String key, Bitmap bitmap) {
		// The first bitmap stored for a key wins; a later one for the same path is not stored.
		if (originalCache == null || key == "" || bitmap == null
				|| originalCache.get(key) != null)
			return;
		originalCache.put(key, bitmap);
	}

	/**
	 * 获取处理后的位图
	 * */
	public Bitmap getCachedBitmap(String key) {
		// Returns null when no rendered look is cached for the package.
		return bitmapCache.get(key);
	}

	/**
	 * 缓存处理后的位图
	 * */
	private void cacheBitmap(String key, Bitmap bitmap) {
		// Like cacheOriginal, an existing result for a package is kept, and a newer render for the
		// same package is not stored.
		if (bitmapCache == null)
			return;
		if (key == "")
			return;
		if (bitmapCache.get(key) != null)
			return;
		bitmapCache.put(key, bitmap);
	}

	/**
	 * Re-instantiates the current page with the updated-package marker set. With remove true the
	 * marker is set to "null"; otherwise it is the current source's package name during the call
	 * and is reset to "null" afterwards.
	 */
	void refreshPager(boolean remove) {
		if (remove) {
			pagerAdapter.setUpdatedPackage("null");
			pagerAdapter.instantiateItem(null, viewPager.getCurrentItem());
		} else {
			pagerAdapter.setUpdatedPackage(currentSource.getPackageName());
			pagerAdapter.instantiateItem(null, viewPager.getCurrentItem());
			pagerAdapter.setUpdatedPackage("null");
		}
	}

	/**
	 * 拍照
	 * */
	private void startCamera() {
		// Reuses this activity's intent and retargets it at the camera screen. The extras name the
		// activity and package the camera should go to next, with is_finish set to false.
		Intent intent = getIntent();
		intent.setClassName(getPackageName(),
				"com.brarara.camerasdk.CameraActivity");
		intent
				.putExtra("goto_path",
						"com.brarara.makeup.gallery3d.makeup.starmakeup.StarModulePhotoHandleActivity");
		intent.putExtra("goto_packname", getPackageName());
		intent.putExtra("is_finish", false);
		startActivity(intent);
	}

	/**
	 * Hides the progress dialog and stops when no usable original exists. Otherwise it passes the
	 * original and an ARGB_8888 copy to BitmapProcessTask.
	 */
	private void processBitmap(String path) {
		Bitmap bitmap = getBitmap(path);
		if (bitmap == null || bitmap.isRecycled()) {
			showProgressDoingDialog(false);
			return;
		}
		Bitmap argbCopy = bitmap.copy(
				Bitmap.Config.ARGB_8888, false);
		Bitmap[] bitmapArr = new Bitmap[2];
		bitmapArr[0] = bitmap;
		bitmapArr[1] = argbCopy;
		new BitmapProcessTask(this).execute(bitmapArr);
	}

	/**
	 * 加载缓存里的妆容参数key点位置，如果没有，则需要重新计算并缓存点位置。
	 * */
	final void loadMakeupParams(final String key) {
		// An empty key returns before the progress dialog is shown. Otherwise there are three
		// paths: with no stored points the bitmap is processed; with stored points but no
		// cachedPositions, PositionsSaveRunnable runs on a new thread; with both, a message goes
		// to the handler.
		if (TextUtils.isEmpty(key))
			return;
		showProgressDoingDialog(true);
		keyPositions = KeyPositionCodec.decode(getSharedPreferences(
				"star_key_positions", 0).getString(key, ""));
		if (keyPositions == null) {
			processBitmap(key);
		} else if (cachedPositions == null) {
			new Thread(new PositionsSaveRunnable(this)).start();
		} else {
			handler.sendEmptyMessage(36);
		}
	}

	/**
	 * 开始绘妆
	 * */
	void startCombine(CombineParam params, String key, String presetId,
			int[] keyPositions) {
		// A null param set stops here: the progress dialog is hidden, a toast is shown and no task
		// starts.
		if (params == null) {
			showProgressDoingDialog(false);
			Toaster.getInstance().show(
					"\u6b64\u5986\u5bb9\u4e0d\u5b8c\u6574\uff0c\u8bf7\u70b9\u51fb\u66f4\u591a\u5986\u5bb9\uff0c\u5220\u9664\u5b83\u6216\u4e0b\u8f7d\u6700\u65b0\u5986\u5bb9\uff0c\u8c22\u8c22\uff01",
					this);
		} else {
			String jsonParams = BaseResult.toJson(params);
			Log.e("jsonParams:", jsonParams);
			CombineTask task = new CombineTask(this, keyPositions, jsonParams,
					this);
			Bitmap[] bitmaps;
			// Renders on photoBitmap when it is set, and on the decoded original for the key
			// otherwise; the second array slot is always null.
			if (photoBitmap == null) {
				bitmaps = new Bitmap[] { getBitmap(key), null };
				task.execute(bitmaps);
			} else {
				bitmaps = new Bitmap[] { photoBitmap, null };
				task.execute(bitmaps);
			}
		}
	}

	/**
	 * Like startCombine, but the result goes to a CombineCallback instead of this activity, and it
	 * always renders on the decoded original.
	 */
	void startCombineWithCallback(CombineParam params, String key,
			int[] positions) {
		if (params == null) {
			showProgressDoingDialog(false);
			Toaster.getInstance().show(
					"\u6b64\u5986\u5bb9\u4e0d\u5b8c\u6574\uff0c\u8bf7\u70b9\u51fb\u66f4\u591a\u5986\u5bb9\uff0c\u5220\u9664\u5b83\u6216\u4e0b\u8f7d\u6700\u65b0\u5986\u5bb9\uff0c\u8c22\u8c22\uff01",
					this);
		} else {
			String jsonParams = BaseResult.toJson(params);
			Log.e("jsonParams:", jsonParams);
			new CombineTask(this, positions, jsonParams, new CombineCallback(
					this)).execute(getBitmap(key), null);
		}
	}

	@Override
	public void onKeyPositionsReady(int[] keyPositions) {
		// Fills a fresh 160-entry array from KeyPointDetector and stores it encoded under
		// sourceKey. commit writes synchronously, so the following loadMakeupParams call finds the
		// stored points.
		int[] positions = new int[160];
		KeyPointDetector.init(this);
		KeyPointDetector.getKeyPoints(positions);
		getSharedPreferences("star_key_positions", 0).edit()
				.putString(sourceKey, KeyPositionCodec.encode(positions)).commit();
		loadMakeupParams(sourceKey);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.starmakeup_module_camera:
		case R.id.starmakeup_module_smallcamera:
			startCamera();
			break;
		case R.id.starmakeup_module_arrows_left:
			// Both arrows go through the indicator, so the pager and the tab highlight move
			// together.
			indicator.setCurrentItem(viewPager.getCurrentItem() - 1);
			break;
		case R.id.starmakeup_module_arrows_right:
			indicator.setCurrentItem(viewPager.getCurrentItem() + 1);
			break;
		case R.id.makeup_cancel_btn:
			// Leaves at once when the image has changed or there is no photo; otherwise the user
			// must confirm the exit.
			if ((hasChanged) || (TextUtils.isEmpty(sourceKey))) {
				exitToPluginMain();
			} else {
				showExitDialog("");
			}
			break;
		case R.id.makeup_confirm_btn:
			File file = BitmapSaveTask.getSaveFile(this, null);
			Bitmap bitmap = null;
			// When the current source has a package name, only its rendered look is used. If
			// nothing is cached for it, the bitmap stays null and the no-photo toast shows instead
			// of saving the original.
			if ((bitmapCache != null) && (currentSource != null)
					&& (!TextUtils.isEmpty(currentSource.getPackageName()))) {
				bitmap = getCachedBitmap(this.currentSource.getPackageName());
			} else if (originalCache != null) {
				bitmap = getBitmap(this.sourceKey);
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				showProgressDoingDialog(true);
				this.saveTask = new BitmapSaveTask(this, null, file,
						new SaveCallback(this));
				this.saveTask.execute(bitmap);
			} else {
				Toaster.getInstance().show(R.string.star_makeup_save_nophoto_title, 1000,
						this);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog's answer is handled by StarMakeupLoadListener.
	 */
	public void showExitDialog(String ignored) {
		DialogUtil.showConfirmDialog(this, getString(R.string.makeup_star_exit_tip),
				new StarMakeupLoadListener(this));
	}

	@Override
	public void onLookApplied(Bitmap result) {
		showProgressDoingDialog(false);
		// Caches the result under the source's package name and redraws the current page with that
		// package marked, then resets the marker to "null".
		if ((result != null) && (currentSource != null)
				&& (currentSource.getPackageName() != null)) {
			Log.e("this is tag", "afdafld");
			cacheBitmap(currentSource.getPackageName(), result);
			pagerAdapter.setUpdatedPackage(currentSource.getPackageName());
			pagerAdapter.instantiateItem(null, viewPager.getCurrentItem());
			pagerAdapter.notifyDataSetChanged();
			pagerAdapter.setUpdatedPackage("null");
		} else {
			ToastUtil.show(this, "上妆失败", 2000);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled on key up with the same rule as the cancel button, and the event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((hasChanged) || (TextUtils.isEmpty(sourceKey))) {
				exitToPluginMain();
			} else {
				showExitDialog("");
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	final void exitToPluginMain() {
		// Clears the photo folder before returning to the plugin main screen and closing this one.
		deleteAllPhotos();
		startActivity(new Intent(this, PluginMainActivity.class));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request code with RESULT_OK reloads the pages, starting at page 0.
		if ((32 == requestCode)
				&& (Activity.RESULT_OK == resultCode)) {
			refreshPages(0);
		}
	}

	void openShareActivity(Uri uri, String path) {
		// Any exception, including a null uri, is swallowed and no screen opens.
		try {
			Intent intent = new Intent(this, ShareComparedActivity.class);
			intent.putExtra("RESULT_URI", uri.toString());
			intent.putExtra("RESULT_PATH", path);
			intent.putExtra("WHERE_FROM", 5);
			startActivity(intent);
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registered.
		if (receiver != null)
			unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void sendCommunicationMessage(String sourcePath, String sourceUrl,
			String packageName, String packageTitle) {
		serviceIntent = new Intent("com.example.communication.MSG_ACTION");
		// Setting the package limits the service intent to this app.
		serviceIntent.setPackage(getPackageName());
		serviceIntent.putExtra("sourcepath", sourcePath);
		serviceIntent.putExtra("sourceurl", sourceUrl);
		serviceIntent.putExtra("packagename", packageName);
		serviceIntent.putExtra("packagetitle", packageTitle);
		startService(serviceIntent);
	}

	public void registerMakeupReceiver() {
		// Must be balanced by the unregister call in onDestroy.
		receiver = new MakeupReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.communication.RECEIVER");
		registerReceiver(receiver, filter);
	}

}
