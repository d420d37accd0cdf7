/*
 * Hosts a JavaScript-bridged WebView that shows the course browsing page or a comment page from
 * the fragment arguments. loadPage builds the URL, posts message 33 to HomeHandler to show
 * loading, and registers the "gotochildpage" handler. Pages can call reload() through
 * WebViewJsBridge. sendCommentMessage calls into the page, and the reply returns through
 * CommentMessageCallback to applyCourseInfo. That method toggles the tab bar through the
 * FullscreenListener and shows or hides the try button. A FullscreenChromeClient fills customView
 * and customViewCallback while a page element is fullscreen. The exit button and onStop both ask
 * it to leave fullscreen.
 */
package com.brarara.makeupshow.app.newfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.util.HeaderUtil;
import com.brarara.makeupshow.IdResources;
import com.brarara.makeupshow.LayoutResources;
import com.brarara.makeupshow.app.MakeupBaseFragment;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 * 
 */
public class HomePageFragment extends MakeupBaseFragment implements View.OnClickListener {
	private static final String TAG = HomePageFragment.class.getSimpleName();
	/**
	 * Null before onCreateView and after onDetach, which is why the lifecycle methods check it.
	 */
	BridgeWebView webView;
	String pageUrl;

	View tryButton;

	FrameLayout fullscreenContainer;
	View exitFullscreenButton;
	
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;
	private FullscreenListener listener;
	/**
	 * Created with the fragment so loadPage can post to it before the page finishes loading.
	 */
	Handler handler = new HomeHandler(this);
	String commentId;
	private Bundle savedArguments;
	private FullscreenChromeClient chromeClient;
	private String courseId;
	String url;
	private String fileName;
	/**
	 * Set only when the arguments carry a non-empty comment URL.
	 */
	boolean commentMode = false;
	/**
	 * Keeps the last key read, so if there is no current user a later openCommentPage reuses the
	 * previous value.
	 */
	private String userKey;

	public HomePageFragment() {
		super();
	}
	
	public void setListener(FullscreenListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (webView != null) {
			webView.removeAllViews();
			webView.onPause();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When hidden, the keyboard is pushed away and every pending message is removed, because
		// null matches all tokens; a queued 33 or 34 then cannot change the loading indicator
		// while the fragment is off screen.
		if (hidden) {
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			if (handler != null)
				handler.removeCallbacksAndMessages(null);
		} else {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflating with a null root drops the layout params of the root element.
		View view = inflater.inflate(LayoutResources.makeup_show_home_page, null);
		bindViews(view);
		return view;
	}

	@SuppressLint("JavascriptInterface") private void bindViews(View view) {
		exitFullscreenButton = view.findViewById(IdResources.makeup_show_exit_fullscreen);
		exitFullscreenButton.setOnClickListener(this);
		
		tryButton = view.findViewById(IdResources.makeup_show_try_btn);
		tryButton.setOnClickListener(this);

		fullscreenContainer = (FrameLayout) view.findViewById(IdResources.makeup_show_fullscreen_view);

		webView = (BridgeWebView) view.findViewById(IdResources.gybc_makeup_show_home_webview);
		// LOAD_NO_CACHE makes every load go to the network, so the page always reflects the server
		// state.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		WebViewJsBridge bridge = new WebViewJsBridge(this);
		webView.addJavascriptInterface(bridge, "WebView");
		Log.i(TAG, "SDK_INT=" + Build.VERSION.SDK_INT);
		// SDK_INT > 20 means API 21 and up gets hardware layers; older devices render in software.
		boolean isMinSdk = android.os.Build.VERSION.SDK_INT > 20;
		if (isMinSdk) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); 
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); 

		}
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Runs last so every setting and the JavaScript interface are in place before the first
		// URL loads.
		loadPage();

	}
	private void loadPage() {
		webView.setDefaultHandler(new DefaultHandler());
		chromeClient = new FullscreenChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		String gotoUrl = "https://app.courses.example/" + "courseBrowse?action=courseIndex&accesssource=1";
		Bundle bundle = getArguments();
		savedArguments = bundle;
		// Arguments are optional; without them the default course index URL is used.
		if (savedArguments != null) {
			String commentUrl = savedArguments.getString("key_comment_url");
			if (commentUrl != null && !commentUrl.isEmpty()) {
				gotoUrl = commentUrl;
				commentId = savedArguments.getString("key_comment_id");
				commentMode = true;
			}
		}
		// buildQueryParams starts with "&", so gotoUrl must already contain "?", as the default
		// URL does.
		pageUrl = HeaderUtil.rewriteUrl(gotoUrl+buildQueryParams());
		if (handler != null) {
			// Drops any queued 33 so a repeated load posts only one "start loading" message.
			handler.removeMessages(33);
			handler.sendEmptyMessage(33);
		}
		webView.loadUrl(pageUrl);
		webView.registerHandler("gotochildpage", new GotoChildPageHandler(this));
	}
	
	private String buildQueryParams() {
		CommonParams params = new CommonParams(getActivity());
		// Example result: "&model=X&width=1080&vn=1.2&vc=12&myapp=..." using the screen width in
		// pixels.
		return "&model=" + params.getModel() + "&width=" + params.getDisplayMetrics().widthPixels + "&vn="
				+ params.getVersionName() + "&vc=" + params.getVersionCode() + "&myapp=" + params.getMyApp();

	}
	
	void applyCourseInfo(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			// display 0 hides the tab bar; any other number shows it. A missing or non-numeric
			// value throws and skips everything below.
			int display = jsonObject.getInt("display");
			if (display == 0) {
				setTabBarVisible(false);
			} else {
				setTabBarVisible(true);
			}
			courseId = jsonObject.getString("courseId");
			// getString throws when a key is missing, so courseId may already be updated while
			// fileName, url and the button keep their old state.
			fileName = jsonObject.getString("filename");
			// optString returns an empty string for a missing key, which hides the try button.
			url = jsonObject.optString("url");
			if (url != null && !url.isEmpty()) {
				tryButton.setVisibility(View.VISIBLE);
			} else {
				tryButton.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override public void onClick(View v) {
		if (v == exitFullscreenButton) {
			// Only leaves fullscreen while a custom view is active and the chrome client exists.
			if (customView != null && chromeClient != null) {
				chromeClient.onHideCustomView();
			}
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override public void onStop() {
		super.onStop();
		// Leaves fullscreen when the fragment stops, so a custom view does not outlive the visible
		// screen.
		if (customView != null && chromeClient != null) {
			chromeClient.onHideCustomView();
		}
	}
	
	void sendCommentMessage(String id) {
		String params = buildQueryParams();
		// The comment id and device parameters go to the page as one string; the reply is applied
		// as course info.
		webView.callHandler("commentfrommsgcenter", id + params, new CommentMessageCallback(this));
	}
	
	final void openCommentPage(String url) {
		// The user store is created on first use.
		if (account == null) {
			account = new UserBusiness(getActivity());
		}
		UserEntry currentUser = account.getCurrentUser();
		if (currentUser != null) {
			userKey = currentUser.userkey;
		}
		Intent intent = new Intent();
		intent.putExtra("key_comment_url", url);
		intent.putExtra("user_key", userKey);
		intent.setClass(getActivity(), MakeupShowActivity.class);
		startActivity(intent);
	}
	
	public void setTabBarVisible(boolean show) {
		// With no listener set, the tab bar request is dropped.
		if (listener != null) {
			listener.onFullscreenChanged(show);
		}
	}

}
