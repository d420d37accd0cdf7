// Stands in for the share SDKs' image share (WeChat, QQ, Weibo): hands the image and its text to
// the system's share chooser.
package com.brarara.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareManager {
	private final Context context;

	private ShareManager(Context context) {
		this.context = context;
	}

	public static ShareManager getInstance(Context context) {
		return new ShareManager(context);
	}

	/** type 0 = a local image with text; a url, when given, follows the text. */
	public void share(int type, Uri image, String text, String url) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
		send.putExtra(Intent.EXTRA_STREAM, image);
		send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + "\n" + url);
		context.startActivity(Intent.createChooser(send, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
