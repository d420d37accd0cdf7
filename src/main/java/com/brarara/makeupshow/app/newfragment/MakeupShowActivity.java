/*
 * Hosts one course web page in a BridgeWebView and connects it to native code. onCreate loads the
 * URL from the launching intent, adding comment, user and device query parameters. It registers
 * bridge handlers only when the URL is on the course host, and finishes otherwise. Handlers and
 * callbacks in this package read and write the package-private fields here: userKey, loginExtra,
 * the try-button data, commentPhotoVisible and the fullscreen views. Login uses request code 3001
 * and the makeup camera uses 3002; both results report back to the page through callHandler.
 */
package com.brarara.makeupshow.app.newfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.camerasdk.CameraActivity;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.ui.WaitingDialog;
import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.HeaderUtil;
import com.brarara.makeupshow.LayoutResources;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.makeupshow.makeup.download.DownloadTask;
import com.brarara.makeupshow.makeup.stats.StatsHelper;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeupShowActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = MakeupShowActivity.class.getSimpleName();
	BridgeWebView webView;
	private ChildPageChromeClient chromeClient;
	FrameLayout fullscreenContainer;
	View customView;
	/**
	 * customView is non-null exactly while fullscreen video is shown; hasCustomView,
	 * exitFullscreen and onKeyUp test it.
	 */
	View exitFullscreenButton, tryButton;
	WebChromeClient.CustomViewCallback customViewCallback;
	WaitingDialog loadingDialog;
	/**
	 * userKey is refreshed by isLoggedIn and by login results. loginExtra keeps the last payload
	 * of the longin bridge call and is echoed back in notifyLoginCallback.
	 */
	String userKey, commentId, loginExtra;
	String currentUrl;
	private UserBusiness accountHelper;
	/**
	 * Filled by updateTryButton from the page's JSON; read by startMakeup and notifyTryFinished.
	 */
	String courseId, fileName, downloadUrl;
	/**
	 * Static, so shared by every instance. A result for request 3002 reports a finished try only
	 * while pendingTryState is 1, sending pendingTryKey with the course id.
	 */
	public static int pendingTryState = 0;
	public static String pendingTryKey = "";

	/**
	 * Makes showTryIcon ask the page only once per activity instance.
	 */
	private boolean tryIconShown = false;
	/**
	 * Set only when the intent carries a comment id.
	 */
	boolean commentMode = false;

	/**
	 * Message 33 shows the waiting dialog and 34 dismisses it.
	 */
	Handler handler = new MakeupShowHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The window is hardware accelerated, which the web view's hardware layer set in initViews
		// needs to take effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(LayoutResources.makeup_show_child_page);
		initViews();
	}
	
	@Override
	protected void onResume(){
		// Called only for its side effect: it refreshes userKey from the stored user before the
		// page resumes.
		isLoggedIn();
		super.onResume();
	}

	@SuppressLint("JavascriptInterface") 
	private void initViews() {
		exitFullscreenButton = findViewById(com.brarara.makeupshow.IdResources.makeup_show_exit_fullscreen);
		exitFullscreenButton.setOnClickListener(this);

		tryButton = findViewById(com.brarara.makeupshow.IdResources.makeup_show_try_btn);
		tryButton.setOnClickListener(this);

		fullscreenContainer =  (FrameLayout)findViewById(com.brarara.makeupshow.IdResources.makeup_show_fullscreen_view);
		webView = (BridgeWebView)findViewById(com.brarara.makeupshow.IdResources.gybc_makeup_show_home_webview);
		
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		// Exposes WebViewBridge to page JavaScript as the global WebView; its reload() loads
		// currentUrl again.
		webView.addJavascriptInterface(new WebViewBridge(this), "WebView");
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Images load automatically from API 19 on; below that, automatic loading is turned off.
		if(Build.VERSION.SDK_INT >= 19){
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		
		loadInitialUrl();
	}
	
	private void loadInitialUrl(){
		webView.setIsShowBackBtn(true);
		webView.setDefaultHandler(new DefaultHandler());
		chromeClient = new ChildPageChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		// url stays empty without an intent and becomes null when the extra is missing; both fail
		// the host check and finish the activity.
		String url = "";
		Intent intent = getIntent();
		if(intent!=null){
			url = getIntent().getStringExtra("key_comment_url");
			if(url!=null && !url.isEmpty()){
				commentId = intent.getStringExtra("key_comment_id");
				// A comment id marks the page as opened for a comment. The URL gets accesssource=1
				// and commentMode is set, but the id itself isn't added.
				if(commentId!=null && !commentId.isEmpty()){
					url = url + "&accesssource=1";
					commentMode = true;
				}
				String userkey = intent.getStringExtra("user_key");
				if(userkey!=null && !userkey.isEmpty()){
					url = url + "&userkey=" + userkey;
				}
			}
		}
		
		// Only the course server's pages, over https, get the bridge.
		if(url!=null && url.matches("https?://app\\.courses\\.example/.*")){
			// http is upgraded to https and the device parameters are appended before
			// HeaderUtil.rewriteUrl. The result is kept in currentUrl so WebViewBridge.reload can
			// load it again.
			currentUrl = HeaderUtil.rewriteUrl(url.replaceFirst("^http:", "https:") + buildQueryParams());
			// Shows the waiting dialog before loading starts.
			handler.sendEmptyMessage(33);
			webView.loadUrl(currentUrl);
			// Handler names must match what the page calls, spelled exactly as here, longin
			// included.
			webView.registerHandler("longin", new LoginHandler(this));
			webView.registerHandler("showicon", new ShowIconHandler(this));
			webView.registerHandler("shareurl", new ShareHandler(this));
			webView.registerHandler("gotopersoncenter", new PersonCenterHandler(this));
			webView.registerHandler("onbackpress", new BackPressHandler(this));
			webView.registerHandler("anotheractivity", new AnotherActivityHandler(this));
			webView.registerHandler("showcommentphoto", new CommentPhotoHandler(this));
			webView.registerHandler("nonetworkreturn", new NoNetworkReturnHandler(this));
		} else {
			finish();
		}
	}
	
	/**
	 * Returns device and app parameters as one string starting with &, for example
	 * &model=…&width=1080&vn=…&vc=…&myapp=…, so it is appended only after existing values.
	 */
	private String buildQueryParams(){
		CommonParams comm = new CommonParams(this);
		
		return "&model="+comm.getModel() +"&width="+ comm.getDisplayMetrics().widthPixels+"&vn=" + comm.getVersionName() +"&vc=" + comm.getVersionCode() +"&myapp=" + comm.getMyApp();
	}
	
	/**
	 * Parses courseId, filename and an optional url from page JSON. A missing courseId or filename
	 * throws JSONException, which is printed; the button then stays as it was, although courseId
	 * may already be replaced. optString gives an empty url when the key is absent, which hides
	 * the button.
	 */
	final void updateTryButton(String value){
		try {
			JSONObject json = new JSONObject(value);
			courseId = json.getString("courseId");
			fileName = json.getString("filename");
			downloadUrl = json.optString("url");
			if(downloadUrl!=null && !downloadUrl.isEmpty()){
				tryButton.setVisibility(View.VISIBLE);
			} else {
				tryButton.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// Taps that isFastClick reports as too quick are dropped.
		if(!DensityUtil.isFastClick()){
			if(view == tryButton){
				StatsHelper.onEvent(this, "makeup_study_try");
				startMakeup();
			} else if(view == exitFullscreenButton){
				exitFullscreen();
			}
		}
	}

    private void exitFullscreen() {
        // chromeClient is set in loadInitialUrl, so this check also covers calls before the page
        // was set up.
        if (customView != null && chromeClient != null) {
            chromeClient.onHideCustomView();
        }
    }
	
	final void notifyCommentFromMsgCenter(String id){
		// The payload is the id followed by the device parameters, for example 42&model=…, because
		// buildQueryParams starts with &.
		webView.callHandler("commentfrommsgcenter", id + buildQueryParams(), new CommentFromMsgCenterCallback(this));
	}
	
	/**
	 * Set by CommentPhotoHandler; the back key clears it and calls closePhoto.
	 */
	boolean commentPhotoVisible = false;
	public void closePhoto(){
		webView.callHandler("closephoto", "", new ClosePhotoCallback(this));
	}
	
	public void pauseVideo(){
		webView.callHandler("pauseVideo", "", new PauseVideoCallback(this));
	}
	
	public void notifyTryFinished(){
		// The payload is courseId,key, for example 12,abc; a null courseId is sent as the text
		// null.
		webView.callHandler("trymakeupfinish", this.courseId + "," + MakeupShowActivity.pendingTryKey, new TryFinishedCallback(this));
	}
	
	public void notifyLoginCallback(String userkey){
		// The payload is userkey,loginExtra; until the page has called longin, loginExtra is null
		// and is sent as the text null.
		webView.callHandler("logincallback", userkey +"," + loginExtra, new LoginCallback(this));
	}
	
	public void showTryIcon(){
		if (!tryIconShown) {
			tryIconShown = true;
			webView.callHandler("isshowtryicon", "", new TryIconCallback(this));
		}
	}

	private void startMakeup(){
		// Tells the page a try is starting before the camera opens; the reply is ignored.
		webView.callHandler("makeuptimes", this.courseId, new MakeupTimesCallback(this));
		Intent intent = new Intent(this, CameraActivity.class);
		// These extras tell the camera screen which activity to open next, and with which style,
		// user and course.
		intent.putExtra("goto_path", "com.brarara.makeupshow.makeup.MakeUpActivity");
		intent.putExtra("goto_packname", getPackageName());
		intent.putExtra("is_finish", true);
		intent.putExtra("makeup_module", 1);
		intent.putExtra("style_key", this.fileName);
		intent.putExtra("user_key", this.userKey);
		intent.putExtra("course_id", this.courseId);
		
		// Downloads go into a hidden .download folder under MakeUpActivity's storage directory,
		// which is created if missing.
		String styleFilePath = MakeUpActivity.getStorageDir(this) + File.separator + ".download";
		if (!new File(styleFilePath).exists())
			new File(styleFilePath).mkdirs();

		if (downloadUrl!=null && !downloadUrl.isEmpty()) {
			int index = downloadUrl.lastIndexOf("/");
			if (index>0) {
				String name = downloadUrl.substring(index);
				String pic = styleFilePath + name;
				// The download task runs while the camera screen starts right away, without
				// waiting for it.
				new DownloadTask(pic, this).execute(downloadUrl);
			}
		}
		// Request code 3002 lets onActivityResult report the try back to the page.
		startActivityForResult(intent, 3002);
	}
	
	/**
	 * Returns whether a current user exists and caches that user's key in userKey. The
	 * UserBusiness helper is created on the first call.
	 */
	final boolean isLoggedIn(){
		if(accountHelper == null){
			accountHelper = new UserBusiness(this);
		}
		UserEntry user = accountHelper.getCurrentUser();
		if(user==null){
			return false;
		} else {
			userKey = user.userkey;
			return true;
		}
	}
	
	final void openLogin(){
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		// ANIM_FADE is set for this one launch, and ANIM_LEFT_RIGHT is restored right after.
		setCurrentTransitionAnim(ANIM_FADE);
		this.startActivityForResult(intent, 3001);
		setCurrentTransitionAnim(ANIM_LEFT_RIGHT);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3001 is the login screen. Any error reading the data extra, such as a null intent, is
		// swallowed and the previously known userKey is used. The page is told only when a
		// non-empty key results.
		if (requestCode == 3001 && resultCode==RESULT_OK) {
			UserEntry entry = null;
			try {
				entry = data.getParcelableExtra("data");
			} catch (Throwable e) {
			}
			if (entry!=null) {
				userKey = entry.userkey;
			}
			if(userKey!=null && userKey.length()>0){
				notifyLoginCallback(userKey);
			}
		} else if(requestCode == 3002 && MakeupShowActivity.pendingTryState==1){
			MakeupShowActivity.pendingTryState = 0;
			notifyTryFinished();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
		// Landscape set for fullscreen video is undone when the activity leaves the foreground.
		if(getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}
		// Asks the page to pause its video and leaves fullscreen, so neither carries over while
		// paused.
		pauseVideo();
		exitFullscreen(); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	    if (webView != null) {  
	        // Child views are removed and the web view is paused before destroy; the field is then
	        // nulled.
	        webView.removeAllViews();  
	        webView.onPause();  
	        webView.destroy();  
	        webView = null;  
	    }  
	}
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled in this order: leave fullscreen, close the photo overlay, then go back
		// in web history when there is history and isNetworkOkNotTip passes; otherwise the
		// activity finishes. The first three consume the event.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasCustomView()) {
            	exitFullscreen();
            	
            	return true;
            } else if (commentPhotoVisible) {
                commentPhotoVisible = false;
                closePhoto();
                return true;
            }
            
            if (webView.canGoBack() && isNetworkOkNotTip()) {
                webView.goBack();
                return true;
            } else {
            	// After finish, the event still goes on to super.onKeyUp.
            	finish();
            }
        }
		return super.onKeyUp(keyCode, event);
    }
	
	private boolean hasCustomView() {
        return customView != null;
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
