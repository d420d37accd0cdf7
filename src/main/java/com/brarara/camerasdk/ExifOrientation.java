package com.brarara.camerasdk;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Rotation (degrees) a JPEG needs to stand upright, from its EXIF orientation (0 without one);
 * for an unreadable JPEG, the rotation the camera was asked to give it.
 */
final class ExifOrientation {
	static int getOrientation(byte[] jpeg, int deviceOrientation, int cameraId) {
		try {
			switch (new ExifInterface(new ByteArrayInputStream(jpeg)).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return CameraUtils.getJpegRotation(cameraId, deviceOrientation);
		}
	}
}
