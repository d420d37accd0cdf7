// Stands in for the WeChat and QQ share SDKs: sends the image and text to that app, or says it is
// not installed.
package com.brarara.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class ShareHelper {
	private final Activity activity;
	private Uri image;
	private String text;

	public ShareHelper(Activity activity, Uri image, String text) {
		this.activity = activity;
		setContent(image, text);
	}

	public void setContent(Uri image, String text) {
		this.image = image;
		this.text = text;
	}

	public void shareToQQ(boolean toQzone) {
		send(toQzone ? "com.qzone" : "com.tencent.mobileqq");
	}

	public void shareToWeChat() {
		send("com.tencent.mm");
	}

	public void shareToMoments() {
		send("com.tencent.mm");
	}

	private void send(String target) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(target);
		send.putExtra(Intent.EXTRA_STREAM, image);
		send.putExtra(Intent.EXTRA_TEXT, text);
		try {
			activity.startActivity(send);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "未安装", Toast.LENGTH_SHORT).show();
		}
	}
}
