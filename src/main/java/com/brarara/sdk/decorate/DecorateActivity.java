/*
 * Lets the user put decorations on a photo. onCreate takes the image URI from the intent and
 * scales the decoded bitmap to the screen area the toolbars leave free. It then starts a ScanTask
 * for face feature points, with a looping scan animation. onFeaturePointsDetected loads
 * config.txt, stores the points and shows the tools, or offers manual location when no points came
 * back. Each tool button carries a DecorationPanel in its tag, and onClick switches the active one
 * through selectedButton. Saving grabs decorationParent's drawing cache, crops it to decorateView
 * and writes it with BitmapSaveTask. Ad entries collect in adInfoMap for the toolbar and a popup.
 */
package com.brarara.sdk.decorate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brarara.Logger;
import com.brarara.library.ad.AdBusiness;
import com.brarara.library.ad.AdCallback;
import com.brarara.library.ad.AdPolicyService;
import com.brarara.library.ad.view.AdIconView;
import com.brarara.library.ad.vo.AdInfoEntry;
import com.brarara.library.ad.vo.AdInfoVo;
import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.image.ImageLoader;
import com.brarara.library.ui.LoadingDialog;
import com.brarara.library.util.AnimationFactory;
import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.DialogUtil;
import com.brarara.library.util.ImageUtil;
import com.brarara.library.util.BitmapSaveTask;
import com.brarara.makeup.MakeupController;
import com.brarara.makeup.ScanCallback;
import com.brarara.sdk.decorate.task.ScanTask;
import com.brarara.sdk.decorate.core.DecorateConfig;
import com.brarara.sdk.decorate.core.DecorateManager;
import com.brarara.sdk.decorate.handlers.BeardHandler;
import com.brarara.sdk.decorate.handlers.DecorationPanel;
import com.brarara.sdk.decorate.handlers.EarringHandler;
import com.brarara.sdk.decorate.handlers.GlassesHandler;
import com.brarara.sdk.decorate.handlers.HairpinHandler;
import com.brarara.sdk.decorate.handlers.HairstyleHandler;
import com.brarara.sdk.decorate.handlers.PlainDecorationHandler;
import com.brarara.sdk.decorate.handlers.NecklacePanel;
import com.brarara.sdk.decorate.util.FileUtil;
import com.brarara.sdk.decorate.ui.DecorationView;
import com.brarara.sdk.decorate.ui.FunctionView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the ScanCallback: onCancel closes the screen and onPointsAdjusted reruns the scan
 * with the user's points.
 */
public class DecorateActivity extends BaseActivity implements View.OnClickListener, ScanCallback {
	private ImageLoader bitmapLoader;
	public AbsoluteLayout decorationParent;
	public FunctionView decorateView;
	private View bottomLayout, topLayout, backButton, saveButton, compareButton;
	/**
	 * True from startScanAnimation until stopScanAnimation; while it is set, onKeyDown swallows
	 * the back key.
	 */
	private boolean scanning;

	private View headdressButton, hatButton, beardButton, glassButton, earringButton, necklaceButton, hairButton;
	LoadingDialog loadingDialog;

	/**
	 * Last points from a scan. The adjust-point button draws them, and only logs when they are
	 * null or empty.
	 */
	private int[] featurePoints;
	/**
	 * srcBitmap is the scaled image on screen; scanByManual rescans it and onDestroy recycles it.
	 * copyBitmap is an immutable ARGB_8888 copy taken in setSourceBitmap.
	 */
	public Bitmap srcBitmap, copyBitmap;
	MakeupController pointAdjuster;
	private View scanView;
	/**
	 * The tool button in use. Its tag is the DecorationPanel that gets clear, select, reload and
	 * refreshAd. Null until a tool is chosen.
	 */
	private View selectedButton;
	private DecorateConfig configData;
	private AdIconView adIconView;
	/**
	 * Source image, taken from the intent data or else EXTRA_STREAM. It goes to BitmapSaveTask and
	 * is sent on as ORIGINAL_URI.
	 */
	private Uri imageUri;
	/**
	 * 是否来自第三方调用
	 */
	boolean fromThirdParty = false;
	/**
	 * 图片默认人脸特征点数组
	 */
	private int[] defaultFeaturePoints;
	public Handler handler = new Handler(new DecorateHandlerCallback(this));

	public int[] getFeaturePoints() {
		return featurePoints;
	}

	public void setFeaturePoints(int[] points) {
		this.featurePoints = points;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		loadingDialog = new LoadingDialog(this);
		setContentView(ResourceLayouts.de_decorate_activity);
		initViews();
		Intent intent = getIntent();
		String action = intent.getAction();
		// Set either by the is_from_third_party extra or by an ACTION_EDIT launch, compared
		// ignoring case.
		fromThirdParty = intent.getBooleanExtra("is_from_third_party", false);
		if (Intent.ACTION_EDIT.equalsIgnoreCase(action)) {
			fromThirdParty = true;
		}
		if (getIntent().getData() != null) {
			imageUri = getIntent().getData();
		} else {
			imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
		}
		// Must come after initViews, because calcPointScale measures topLayout and bottomLayout,
		// which are only looked up there.
		Bitmap temp = decodeScaledBitmap(imageUri, calcPointScale());
		if (temp != null) {
			setSourceBitmap(temp);
			// The ad policy listener is registered only when decoding worked; otherwise message 0
			// goes to DecorateHandlerCallback.
			registerAdPolicy();
		} else {
			handler.sendEmptyMessage(0);
		}
	}

	private void initViews() {
		
		// Uses the application's shared ImageLoader when there is one, else creates a private
		// loader once.
		if (bitmapLoader == null) {
			if (getApplication() != null && getApplication() instanceof ApplicationProvider) {
				ApplicationProvider app = (ApplicationProvider) getApplication();
				if (app.getImageLoader() != null) {
					bitmapLoader = app.getImageLoader();
				}
			}
			if (bitmapLoader == null) {
				bitmapLoader = new ImageLoader(this);
			}
		}
		
		
		decorationParent = (AbsoluteLayout) findViewById(ResourceIds.de_decoration_parent);
		decorateView = (FunctionView) findViewById(ResourceIds.de_decorate_view);

		compareButton = findViewById(ResourceIds.de_compare_btn);
		backButton = findViewById(ResourceIds.de_btn_back);
		saveButton = findViewById(ResourceIds.de_btn_save);

		headdressButton = findViewById(ResourceIds.de_headdress_btn);
		// Each tool button's tag holds its panel handler, built with a key string. onClick reads
		// it back as a DecorationPanel, and selectToolFromIntent matches the same key words.
		headdressButton.setTag(new HairpinHandler(this, "hairdecoration"));

		hatButton = findViewById(ResourceIds.de_hat_btn);
		hatButton.setTag(new PlainDecorationHandler(this, "hat"));

		beardButton = findViewById(ResourceIds.de_beard_btn);
		beardButton.setTag(new BeardHandler(this, "beard"));

		glassButton = findViewById(ResourceIds.de_glass_btn);
		glassButton.setTag(new GlassesHandler(this, "glass"));

		earringButton = findViewById(ResourceIds.de_earrings_btn);
		earringButton.setTag(new EarringHandler(this, "earring"));

		necklaceButton = findViewById(ResourceIds.de_necklace_btn);
		necklaceButton.setTag(new NecklacePanel(this, "necklace"));

		hairButton = findViewById(ResourceIds.de_hair_btn);
		hairButton.setTag(new HairstyleHandler(this, "hairstyle"));

		findViewById(ResourceIds.de_adjust_point).setOnClickListener(this);

		DensityUtil.bindClickListener(this, new View[] { backButton, saveButton, headdressButton, hatButton, beardButton, glassButton, earringButton, necklaceButton, hairButton });

		topLayout = findViewById(ResourceIds.de_top_layout);
		bottomLayout = findViewById(ResourceIds.de_bottom_layout);
		scanView = findViewById(ResourceIds.de_scan_view);

		// Touches on the decoration area go to ClearEditStateListener. compareButton reacts to
		// touch through TouchVisibilityListener, not to clicks.
		decorationParent.setOnTouchListener(new ClearEditStateListener(this));

		compareButton.setOnTouchListener(new TouchVisibilityListener(this));
	}

	public void showProgress() {
		// hasMessages keeps at most one message 3 pending, so repeated calls post nothing until it
		// is handled.
		if (handler != null && !handler.hasMessages(3))
			handler.sendEmptyMessage(3);
	}

	public void dismissProgress() {
		// Posts message 4 only while the loading dialog is showing and none is queued.
		if (loadingDialog.isShowing() && handler != null && !handler.hasMessages(4))
			handler.sendEmptyMessage(4);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.de_btn_save) {
			// Edit state is switched off on each managed DecorationView before the capture.
			for (View managedView : DecorateManager.getInstance().getViews()) {
				if (managedView instanceof DecorationView) {
					((DecorationView) managedView).setEditState(false);
				}
			}
			DensityUtil.prepareDrawingCache(decorationParent);
			DensityUtil.prepareDrawingCache(decorateView);
			Bitmap aBit = null;
			try {
				if (null != decorateView) {
					decorationParent.setDrawingCacheEnabled(true);
					decorationParent.buildDrawingCache();
					// Captures the whole decorationParent. If building the cache throws, the
					// method returns and nothing is saved.
					aBit = decorationParent.getDrawingCache();
				}
			} catch (Throwable e) {

				return;
			}

			if (null != decorateView) {
				// Crops the snapshot to decorateView's bounds within the parent. For example, a
				// view at left 0, top 120, sized 720 by 960, yields a 720 by 960 image starting at
				// row 120. The cache is freed after the crop.
				Bitmap crop = Bitmap.createBitmap(aBit, decorateView.getLeft(), decorateView.getTop(), decorateView.getWidth(), decorateView.getHeight());
				decorationParent.destroyDrawingCache();
				saveBitmap(crop);
			}

		} else if (id == ResourceIds.de_adjust_point) {
			// Toggles drawing of the point circles, and gives decorateView the points on first use
			// while its list is still null.
			if (null == featurePoints || featurePoints.length == 0) {
				Log.e("DecorateActivity", "null == featurePoint || featurePoint.length == 0");
			} else {
				if (decorateView.getPointList() == null)
					decorateView.setPoint(featurePoints);
				decorateView.setNeedDrawableCircle(!decorateView.isNeedDrawableCircle());
			}

		} else if (id == ResourceIds.de_btn_back) {
			// While the scan view shows, back leaves at once; otherwise a confirm dialog asks
			// first, and FinishCallback handles the answer.
			if (scanView.isShown()) {
				finish();
			} else {
				showExitDialog();
			}
        } else {
            // Any other clicked view is a tool button. Clicking the selected tool again does
            // nothing. Otherwise the old panel is cleared and its button re-enabled, and the new
            // button is selected and disabled so it can't be clicked again while active.
            if (selectedButton == null || (selectedButton != null && selectedButton != view)) {
                if (selectedButton != null) {
                    ((DecorationPanel) selectedButton.getTag()).clear();
                    selectedButton.setSelected(false);
                    selectedButton.setEnabled(true);
                }
                selectedButton = view;
                ((DecorationPanel) selectedButton.getTag()).select();
                selectedButton.setSelected(true);
                selectedButton.setEnabled(false);
                DensityUtil.setSelectedView(this, view, true);
            }
        }
	}

	private void showExitDialog() {
		DialogUtil.showConfirmDialog(this, getString(StringIds.de_exit_tip), new FinishCallback(this));
	}

	private void saveBitmap(Bitmap crop) {
		// BitmapSaveTask writes the crop using the source URI, and SaveCallback gets the outcome.
		new BitmapSaveTask(this, imageUri, null, new SaveCallback(this)).execute(crop);
	}

	@Override
	public void onCancel() {
		finish();
	}

	@Override
	public void onPointsAdjusted(int[] points) {
		scanByManual(points);
	}

	void setResultAndFinish(Uri data) {
		try {
			final Intent modifiedData = new Intent();
			modifiedData.setData(data);
			setResult(Activity.RESULT_OK, modifiedData);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void gotoShareCompared(final Uri data, String path) {
		try {
			Intent intent = new Intent();
			// The target package comes from the key_current_packname extra, or defaults to this
			// app. One specific package gets a different share screen and also receives the result
			// as intent data.
			String aPackName = getIntent().getStringExtra("key_current_packname");
			if (null == aPackName)
				aPackName = getPackageName();
			if (aPackName.equalsIgnoreCase("com.brarara.beautysnap")) {
				intent.setClassName(aPackName, "com.brarara.makeup.gallery3d.makeup.BoyaaShareActivity");
				intent.setData(data);
			} else {
				intent.setClassName(aPackName, "com.brarara.makeup.gallery3d.makeup.ShareComparedActivity");
			}

			// ORIGINAL_URI stays empty when no source URI was given. WHERE_FROM is always 3 from
			// this screen.
			String original = "";
			if (null != imageUri) {
				original = imageUri.toString();
			}
			String result = data.toString();
			intent.putExtra("ORIGINAL_URI", original);
			intent.putExtra("RESULT_URI", result);
			intent.putExtra("RESULT_PATH", path);
			intent.putExtra("WHERE_FROM", 3);
			startActivity(intent);
		} catch (Throwable e) {
			Log.e("DecorateActivity", "gotoShareComparedActivity", e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Scales to the screen size times one factor from calcPointScale. A portrait image taller than
	 * 1.34 times its width, e.g. 1000 by 1600 (ratio 1.6), uses factor y. A 1000 by 1200 portrait
	 * (1.2), a square or a landscape image uses factor x. Returns null when decoding fails.
	 */
	private Bitmap decodeScaledBitmap(Uri selectedImageUri, PointF pointScale) {
		Bitmap bitmap = ImageUtil.decodeBitmap(selectedImageUri, this);
		Bitmap scaled = null;
		if (bitmap == null)
			return null;

		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		if (srcWidth < srcHeight) {
			if (srcHeight * 1.0 / srcWidth > 1.34) {
				scaled = DensityUtil.scaleBitmap(bitmap, (int) (ImageUtil.getScreenSize(this).x * pointScale.y), (int) (ImageUtil.getScreenSize(this).y * pointScale.y), 0);
			} else {
				scaled = DensityUtil.scaleBitmap(bitmap, (int) (ImageUtil.getScreenSize(this).x * pointScale.x), (int) (ImageUtil.getScreenSize(this).y * pointScale.x), 0);
			}
		} else {
			scaled = DensityUtil.scaleBitmap(bitmap, (int) (ImageUtil.getScreenSize(this).x * pointScale.x), (int) (ImageUtil.getScreenSize(this).y * pointScale.x), 0);
		}
		return scaled;
	}

	/**
	 * Works out what share of the screen the image may use; the list item is inflated unattached
	 * only to be measured. Example: 1080 by 1920 pixels, bars totalling 100, a 120 top bar, a 200
	 * bottom bar and a 150 item give x = 980/1080 ≈ 0.907 and y = (1920-120-350-100)/1920 ≈ 0.703.
	 */
	public PointF calcPointScale() {
		PointF scale = new PointF();
		RelativeLayout typeItemLayout = (RelativeLayout) findViewById(ResourceIds.de_type_item_layout);
		View listItem = LayoutInflater.from(this).inflate(ResourceLayouts.de_decoration_list_item, typeItemLayout, false);

		DensityUtil.measureViews(new View[] { topLayout, bottomLayout, listItem });

		int topHeight = topLayout.getMeasuredHeight();
		int bottomHeight = bottomLayout.getMeasuredHeight() + listItem.getMeasuredHeight();

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		int avb = DensityUtil.getStatusBarHeight(this) + DensityUtil.getNavigationBarHeight(this);
		// 寻找可用高度的百分比
		scale.x = (float) (widthPixels - avb) / widthPixels;
		scale.y = (float) (heightPixels - topHeight - bottomHeight - avb) / heightPixels;
		return scale;
	}

	/**
	 * Shows and keeps the bitmap plus an immutable copy, then starts the scan and its animation.
	 * The bitmap must not be null, since copy is called on it.
	 */
	public void setSourceBitmap(Bitmap temp) {
		decorateView.setImageBitmap(temp);
		srcBitmap = temp;
		copyBitmap = temp.copy(Bitmap.Config.ARGB_8888, false);

		new ScanTask(this).execute(temp);

		startScanAnimation();
	}

	/**
	 * Hides the save, compare and back buttons and the bottom bar. The scan line then loops every
	 * 2000 ms, from one own height above its place down by the parent's height.
	 */
	private void startScanAnimation() {
		DensityUtil.setVisibility(View.INVISIBLE, new View[] { saveButton, bottomLayout, compareButton, backButton });
		Animation anim = AnimationFactory.createTranslate(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f, 2000);
		anim.setRepeatCount(Animation.INFINITE);
		scanView.setAnimation(anim);
		scanView.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.INVISIBLE);
		scanning = true;
	}

	private void stopScanAnimation() {
		// Fades the scan line out over 500 ms, hides it and clears scanning so back works again.
		Animation anim = AnimationFactory.createAlpha(1.0f, 0.0f, 500, false, false, null);
		scanView.setAnimation(anim);
		scanView.setVisibility(View.GONE);
		scanning = false;
	}

	public void scanByManual(int[] points) {
		// Restarts the animation, then reruns detection on srcBitmap with the given points; any
		// error is only logged.
		try {
			startScanAnimation();
			new ScanTask(this, points).execute(srcBitmap);
		} catch (Throwable e) {
			Log.e("DecorateActivity", "doScanByManual", e);
		}
	}

	public void onFeaturePointsDetected(int[] points) {
		// Non-null points mean a scan succeeded. Config loads only on first success; if that
		// fails, a toast shows and the tools stay hidden.
		stopScanAnimation();
		if (null != points) {
			if (null == configData) {
				boolean result = loadConfig();
				if (!result) {
					Toast.makeText(this, getString(StringIds.de_config_load_failed), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			setFeaturePoints(points);
			if (null != pointAdjuster && pointAdjuster.isShowing()) {
				pointAdjuster.dismiss();
			}
			showPopupAd();
			DensityUtil.setVisibility(View.VISIBLE, new View[] { saveButton, bottomLayout, compareButton, backButton });
			selectToolFromIntent();
		} else {

			// With null points, a failure during manual adjustment only shows a toast. A destroyed
			// activity does nothing. Otherwise a choice dialog offers manual location.
			if (null != pointAdjuster && pointAdjuster.isShowing()) {
				Toast.makeText(this, getString(StringIds.de_manual_failed), Toast.LENGTH_SHORT).show();
				return;
			}

			if (isDestroyed)
				return;

			String msg;
			String btn2Msg;
			// A missing SmoothValue extra (default -1) picks the gallery wording; any other value
			// picks the picture wording.
			int smoothValue = getIntent().getIntExtra("SmoothValue", -1);
			if (smoothValue == -1) {
				msg = getString(StringIds.gy_manual_locate_dialog_message_gallery);
				btn2Msg = getString(StringIds.gy_manual_gallery);
			} else {
				msg = getString(StringIds.gy_manual_locate_dialog_message);
				btn2Msg = getString(StringIds.gy_manual_picture);
			}

			DialogUtil.showChoiceDialog(this, msg, getString(StringIds.gy_manual_locate), btn2Msg, false, new MakeupChoiceCallback(this));
		}
	}

	private void selectToolFromIntent() {
		// Picks the tool named by the do_adjust_key extra by substring, in this order, so
		// hairstyle_2 picks the hair button. The old panel is cleared first, and a key that
		// matches nothing leaves selectedButton as it was.
		String doAdjustKey = getIntent().getStringExtra("do_adjust_key");
		if (null != doAdjustKey) {
			if (null != selectedButton) {
				((DecorationPanel) selectedButton.getTag()).clear();// clear
			}
			if (doAdjustKey.contains("hat")) {
				selectedButton = hatButton;
			} else if (doAdjustKey.contains("hairstyle")) {
				selectedButton = hairButton;
			} else if (doAdjustKey.contains("hairdecoration")) {
				selectedButton = headdressButton;
			} else if (doAdjustKey.contains("glass")) {
				selectedButton = glassButton;
			} else if (doAdjustKey.contains("necklace")) {
				selectedButton = necklaceButton;
			} else if (doAdjustKey.contains("beard")) {
				selectedButton = beardButton;
			} else if (doAdjustKey.contains("earring")) {
				selectedButton = earringButton;
			}
			if (null == selectedButton)
				return;

			DecorationPanel handler = (DecorationPanel) selectedButton.getTag();
			selectedButton.setSelected(true);
			handler.selectByKey(doAdjustKey);
		}
	}

	public boolean loadConfig() {
		boolean result = true;
		try {
			// Reads config.txt from the decorate directory. Empty or missing text returns false
			// and leaves configData unchanged; read or parse errors are logged and also return
			// false.
			String configFilePath = DecorateManager.getInstance().getDecoratePath(this) + File.separator + "config.txt";
			String configString = FileUtil.readText(configFilePath);

			if (configString == null || configString.length() < 1) {
				return false;
			}
			setConfigData(DecorateConfig.fromJson(configString));
		} catch (Exception e) {
			Log.e("DecorateActivity", "getConfigData Error：", e);
			result = false;
		} finally {
			DensityUtil.closeQuietly(null);
		}
		return result;
	}

	public void setConfigData(DecorateConfig configData) {
		this.configData = configData;
	}

	public DecorateConfig getConfigData() {
		return configData;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request 10001 with RESULT_OK and a tool selected. It reloads the config,
		// then the panel reloads by the returned key, or fully when no key came back.
		if (10001 != requestCode || Activity.RESULT_OK != resultCode || null == selectedButton) {
			return;
		}
		String result;
		try {
			result = data.getStringExtra("do_adjust_key");
		} catch (Throwable e) {
			Log.e("DecorateActivity", "onActivityResult", e);
			result = null;
		}
		loadConfig();
		if (null == result) {
			((DecorationPanel) selectedButton.getTag()).reload();
		} else {
			((DecorationPanel) selectedButton.getTag()).reloadByKey(result);
		}
	}

	@Override
	public void onBackPressed() {
		// Sends the hardware back key through the same logic as the on-screen back button.
		onClick(backButton);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (scanning) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onPause() {
		super.onPause();
		if (null != loadingDialog && loadingDialog.isShowing())
			loadingDialog.dismiss();
		MobclickAgent.onPause(this);
	};

	@Override
	protected void onDestroy() {
		recycleBitmap(srcBitmap);
		unregisterAdPolicy();
		super.onDestroy();
	}

	/**
	 * 回收图片
	 */
	void recycleBitmap(Bitmap bitmap) {
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Ad entries keyed by lowercase position, plus the first popup ad under adpopup; initAds fills
	 * it.
	 */
	private Map<String, AdInfoEntry> adInfoMap = new HashMap<String, AdInfoEntry>();
	private AdCallback adPolicyListener = new RefreshCallback(this);

	/**
	 * 初始化广告位视
	 */
	final void initAds() {
		try {
			adIconView = (AdIconView) findViewById(ResourceIds.de_adiconview);
			ArrayList<AdInfoEntry> adlist = AdBusiness.getInstance(this).getAdsByPageAndType(AdBusiness.TAB_MODEL, AdInfoVo.TYPE_ICON);
			if (null != adlist && adlist.size() > 0) {
				for (AdInfoEntry vo : adlist) {
					adInfoMap.put(vo.getPosition().toLowerCase(), vo);
				}
			}

			displayAd(AdBusiness.TAB_MODEL);
			ArrayList list = AdBusiness.getInstance(this).getPopupAds(AdBusiness.TAB_MODEL);
			// The raw Map cast lets the first element of the untyped popup list be stored under
			// adpopup.
			if (list != null && list.size() > 0) {
				((Map) adInfoMap).put("adpopup", list.get(0));
			}

			if (null != selectedButton) {
				DecorationPanel handler = (DecorationPanel) selectedButton.getTag();
				handler.refreshAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在布局中加载广告
	 */
	public void addAdToLayout(LinearLayout toolbar, String folderName) {
		// Does nothing without ad entries, a folder name or a toolbar. Otherwise it removes views
		// tagged ad before adding the new one.
		try {
			if (null == adInfoMap || adInfoMap.size() <= 0)
				return;

			if (TextUtils.isEmpty(folderName) || toolbar == null)
				return;

			// 移除广告
			for (int i = 0; i < toolbar.getChildCount(); i++) {
				View view = toolbar.getChildAt(i);
				if (view.getTag() != null && "ad".equalsIgnoreCase(view.getTag().toString())) {
					toolbar.removeViewAt(i);
				}
			}

			// 添加广告
			String key = folderName + "-1";
			AdInfoEntry adInfo = adInfoMap.get(key.toLowerCase());
			if (null != adInfo) {
				AdIconView mAdIconView = new AdIconView(this);
				mAdIconView.setDataSource(adInfo);
				RelativeLayout adLayout = new RelativeLayout(this);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 71), DensityUtil.dip2px(this, 82));
				params.setMargins(DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4));
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

				if ("hairstyle-1".equalsIgnoreCase(key)) {
					mAdIconView.setBackgroundResource(DrawableIds.de_child_bg);
				} else {
					mAdIconView.setBackgroundResource(DrawableIds.de_child_bg);
				}

				adLayout.addView(mAdIconView, params);
				adLayout.setTag("ad");
				toolbar.addView(adLayout, 0);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * 显示广告位视
	 */
	public void displayAd(String position) {
		try {
			Logger.debug("DecorateActivity", "displayAd position=" + position);
			// Shows the entry for the lowercased position, or hides the icon when there is none.
			if (null != adIconView && !TextUtils.isEmpty(position) && null != adInfoMap && adInfoMap.size() > 0 && null != adInfoMap.get(position.toLowerCase())) {
				adIconView.setDataSource(adInfoMap.get(position.toLowerCase()));
				adIconView.setAdInfoVo(adInfoMap.get(position.toLowerCase()));
			} else {
				adIconView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 显示弹出广告
	 */
	public void showPopupAd() {
		if (null != adInfoMap && adInfoMap.size() > 0) {
			// Uses the adpopup entry, which is null when no popup ad was stored.
			AdIconView.initPopup(this, adInfoMap.get("adpopup"));
		}
	}

	/**
	 * 注册广告监听器
	 */
	private void registerAdPolicy() {
		// The listener is added before the request so that the policy response can reach it.
		AdPolicyService.addListener(adPolicyListener);
		AdPolicyService.requestPolicy(this);
	}

	/**
	 * 注销广告监听器
	 */
	private void unregisterAdPolicy() {
		AdPolicyService.removeListener(adPolicyListener);
	}

	/**
	 * 获取默认的人脸特征点数据
	 */
	public int[] getDefaultFeaturePoints() {
		// Created on the first call; later calls return the same array.
		if (null == defaultFeaturePoints) {
			defaultFeaturePoints = new int[] { 0, 0, 0, 0, 0, 0, 0 };
		}
		return defaultFeaturePoints;
	}
}
