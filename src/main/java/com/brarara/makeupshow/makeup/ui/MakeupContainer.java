/*
 * Wraps one MakeupImageView in a frame, showing the given bitmap centred at its own pixel size,
 * and gives the view the screen and bitmap dimensions.
 */
package com.brarara.makeupshow.makeup.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;

public class MakeupContainer extends FrameLayout {

	private MakeupImageView touchView;
	private int screenWidth;
	private int screenHeight;
	private int bitmapWidth;
	private int bitmapHeight;

	/**
	 * The context is cast to Activity to read the display size, so any other context throws
	 * ClassCastException; a null bitmap fails with NullPointerException when its width is read.
	 */
	public MakeupContainer(Context context, Bitmap bitmap) {
		super(context);

		this.screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay()
				.getWidth();
		this.screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay()
				.getHeight();

		this.touchView = new MakeupImageView(context, screenWidth, screenHeight);
		this.touchView.setImageBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		touchView.setBitmapSize(bitmapWidth, bitmapHeight);
		// The view is sized to the bitmap and sits centred in the frame.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				bitmapWidth, bitmapHeight, Gravity.CENTER);
		this.touchView.setLayoutParams(layoutParams);

		addView(this.touchView);
	}

	public MakeupImageView getTouchView() {
		return this.touchView;
	}

}
