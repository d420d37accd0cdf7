package com.brarara.albumsdk;

/**
 * Drawables used by the camera screen, mirroring the R.drawable entries of the same name.
 */
public final class DrawableIds {
	public static final int gycamera_btn_syscamera = R.drawable.gycamera_btn_syscamera;
}
