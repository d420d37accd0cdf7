/*
 * Shows the saved result with back, home and share buttons; when an original URI is also passed, a
 * press on the image shows the original instead, through CompareTouchListener reading the
 * imageView, result and original fields directly.
 */
package com.brarara.makeup.gallery3d.makeup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brarara.library.util.ImageUtil;
import com.brarara.makeup.pluginFramework.PluginMainActivity;
import com.brarara.sdk.share.ShareManager;
import com.brarara.yuncamera.R;

/**
 * The saved result (extras RESULT_URI, RESULT_PATH; WHERE_FROM names the screen it came from),
 * compared with ORIGINAL_URI while pressed when one is given; share, back and home.
 */
public class ShareComparedActivity extends Activity implements View.OnClickListener {
	ImageView imageView;
	Bitmap result;
	Bitmap original;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_compared_layout);
		imageView = (ImageView) findViewById(R.id.share_compared_image);
		result = ImageUtil.decodeBitmap(Uri.parse(getIntent().getStringExtra("RESULT_URI")), this);
		imageView.setImageBitmap(result);
		String originalUri = getIntent().getStringExtra("ORIGINAL_URI");
		// The original is decoded and the compare listener attached only for a non-empty
		// ORIGINAL_URI, so without one a press does nothing.
		if (!TextUtils.isEmpty(originalUri)) {
			original = ImageUtil.decodeBitmap(Uri.parse(originalUri), this);
			imageView.setOnTouchListener(new CompareTouchListener(this));
		}
		findViewById(R.id.share_compared_back).setOnClickListener(this);
		findViewById(R.id.share_compared_home).setOnClickListener(this);
		findViewById(R.id.share_compared_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share_compared_share) {
			ShareManager.getInstance(this).share(0, Uri.parse(getIntent().getStringExtra("RESULT_URI")),
					getString(R.string.share_compared_text), null);
			// Sharing returns here so the screen stays open; home and back both fall through to
			// finish.
			return;
		}
		if (v.getId() == R.id.share_compared_home) {
			// With CLEAR_TOP, if the main activity is already in the task the screens above it are
			// closed instead of a new copy being stacked on top.
			startActivity(new Intent(this, PluginMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		finish();
	}
}
