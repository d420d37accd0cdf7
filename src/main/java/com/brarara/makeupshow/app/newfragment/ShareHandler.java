/*
 * Bridge handler that shares the page's content. It reads url, title, desc and image from the JSON
 * payload and passes them to ShareBuilder, unless isFastClick reports a too-quick repeat.
 */
package com.brarara.makeupshow.app.newfragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarara.library.util.DensityUtil;
import com.brarara.sdk.share.ShareBuilder;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class ShareHandler implements BridgeHandler {
	final MakeupShowActivity activity;
	
	ShareHandler(MakeupShowActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		if(!DensityUtil.isFastClick()){
			String url = "",title = "",desc = "",imgUrl = "";
			try {
				// If parsing stops at a missing key, the fields read before it keep their values
				// and the rest stay empty; the share still goes ahead.
				JSONObject json = new JSONObject(data);
				url = json.getString("url");
				title = json.getString("title");
				desc = json.getString("desc");
				imgUrl = json.getString("image");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ShareBuilder.with(activity)
            .setTitle(title)
            .setDescription(desc)
            .share(1,null,imgUrl,url);
		}
	}
}
