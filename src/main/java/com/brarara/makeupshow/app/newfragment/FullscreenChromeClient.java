/*
 * Chrome client that drives a fragment's loading signal and fullscreen video. When a page reaches
 * 100 percent, it posts message 34 to the fragment's handler and sends a pending comment once. The
 * show and hide callbacks swap the web view with the fullscreen container, rotate the screen, and
 * hide or restore the try button, exit button and tab bar. A non-null customView marks fullscreen.
 */
package com.brarara.makeupshow.app.newfragment;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FullscreenChromeClient extends WebChromeClient {
	final HomePageFragment fragment;
	
	FullscreenChromeClient(HomePageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if(newProgress==100){
			// loading completed
			fragment.handler.sendEmptyMessage(34);
			// commentMode is cleared before sending, so later progress events at 100 don't send
			// the comment again.
			if(fragment.commentMode){
				fragment.commentMode = false;
				fragment.sendCommentMessage(fragment.commentId);
			}
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		fragment.webView.setVisibility(View.GONE);  
	    // a fullscreen view is already shown: dismiss the new one at once
	    if (fragment.customView != null) {  
	        callback.onCustomViewHidden();  
	        return;  
	    }  
	    fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    fragment.tryButton.setVisibility(View.GONE);
	    fragment.fullscreenContainer.addView(view);  
	    // Storing the view and callback lets onHideCustomView, which tests customView, undo these
	    // steps later.
	    fragment.customView = view;  
	    fragment.customViewCallback = callback;  
	    fragment.fullscreenContainer.setVisibility(View.VISIBLE); 
	    fragment.exitFullscreenButton.setVisibility(View.VISIBLE);
	    fragment.setTabBarVisible(false);
	}

	@Override
	public void onHideCustomView() {
		if (fragment.customView != null) {  
	        // 不显示视频并将其删除  
	        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        // The try button returns only when the fragment has a non-empty url.
	        fragment.tryButton.setVisibility(TextUtils.isEmpty(fragment.url) ? View.GONE : View.VISIBLE);
	        fragment.customView.setVisibility(View.GONE);  
	        fragment.fullscreenContainer.removeView(fragment.customView);  
	        fragment.customView = null;  
	        fragment.fullscreenContainer.setVisibility(View.GONE);  
	        // This tells the WebView the custom view is gone, after the container has dropped it.
	        fragment.customViewCallback.onCustomViewHidden(); 
	        // 显示webView  
	        fragment.webView.setVisibility(View.VISIBLE);  
	        fragment.exitFullscreenButton.setVisibility(View.GONE);
	        fragment.setTabBarVisible(true);
	    }  
	}
}
