package com.brarara.camerasdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the camera preview: as wide as the screen with the picture's aspect ratio (the long
 * side upright), shrunk to fit the screen, or the whole screen in full-screen mode.
 */
public class PreviewFrameLayout extends FrameLayout {
	private double aspectRatio = 4.0 / 3;
	private boolean fullScreen;
	private int screenWidth, screenHeight;

	public PreviewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
		requestLayout();
	}

	public void setAspectRatio(double ratio) {
		aspectRatio = Math.max(ratio, 1 / ratio);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = screenWidth > 0 ? screenWidth : MeasureSpec.getSize(widthMeasureSpec);
		int height = screenHeight > 0 ? screenHeight : MeasureSpec.getSize(heightMeasureSpec);
		if (!fullScreen) {
			if (width * aspectRatio <= height) {
				height = (int) (width * aspectRatio);
			} else {
				width = (int) (height / aspectRatio);
			}
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
