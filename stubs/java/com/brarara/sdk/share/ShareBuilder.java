// Stands in for the share SDKs' link share (WeChat, QQ, Weibo): hands the link to the system's
// share chooser.
package com.brarara.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class ShareBuilder {
	private final Activity activity;
	private String title = "";
	private String description = "";

	private ShareBuilder(Activity activity) {
		this.activity = activity;
	}

	public static ShareBuilder with(Activity activity) {
		return new ShareBuilder(activity);
	}

	public ShareBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareBuilder setDescription(String description) {
		this.description = description;
		return this;
	}

	/** type 1 = a web link; the text carries the description and the link. */
	public void share(int type, Bitmap thumb, String imageUrl, String url) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
		activity.startActivity(Intent.createChooser(send, title));
	}
}
