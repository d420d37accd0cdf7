package com.brarara.makeupshow.makeup.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The photo of the try-on screen, kept within the screen. It knows whether a finger is on it and
 * whether it was cleared (nothing drawn, e.g. while the face is located by hand).
 */
public class MakeupImageView extends ImageView {
	private final int screenWidth;
	private final int screenHeight;
	private boolean touching;
	private boolean empty = true;

	public MakeupImageView(Context context, int screenWidth, int screenHeight) {
		super(context);
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		empty = bm == null;
	}

	/** Fits the view to the bitmap, at most the screen's size. */
	public void setBitmapSize(int width, int height) {
		setAdjustViewBounds(true);
		setMaxWidth(Math.min(width, screenWidth));
		setMaxHeight(Math.min(height, screenHeight));
	}

	public boolean isTouching() {
		return touching;
	}

	/** True while the view is cleared and the photo has to be drawn again. */
	public boolean getNeedDrawProduce() {
		return empty;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		super.onTouchEvent(event);
		return true;
	}
}
