package com.brarara.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the GPU beauty filter of the camera (GL preview renderer with the native skin
 * filter). No GL renderer is started: setUpCamera runs the camera preview as it is and
 * stopRendering stops it; pictures are filtered on the CPU by GPUImageNativeLibrary.skinBeauty
 * with the current beauty level, so the output is computed from the input pixels.
 */
public class GpuImageRenderer {
	private GLSurfaceView surfaceView;
	private Camera camera;

	public GpuImageRenderer(Context context) {
	}

	public void setGLSurfaceView(GLSurfaceView view) {
		surfaceView = view;
	}

	public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
		this.camera = camera;
		camera.startPreview();
	}

	/** Drops the camera's last frame: no more frames reach the preview callback. */
	public void clearImage() {
		if (camera != null) {
			camera.setPreviewCallback(null);
		}
	}

	public void stopRendering() {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	public void release() {
		camera = null;
	}

	/** src filtered into a new bitmap (src is recycled). */
	public Bitmap filterBitmap(byte[] jpeg, Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		GPUImageNativeLibrary.skinBeauty(pixels, w, h);
		Bitmap out = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		src.recycle();
		return out;
	}

	/** The JPEG filtered and encoded again (quality 95); an undecodable one comes back as it is. */
	public byte[] filterJpeg(byte[] jpeg) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		if (bitmap == null) {
			return jpeg;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		filterBitmap(jpeg, bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}
}
