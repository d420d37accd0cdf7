package com.brarara.albumsdk.common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Per-device camera choices.
 */
public final class DeviceConfig {
	/** The camera opens on the front lens unless the caller names one. */
	public static final AtomicReference<Boolean> frontCameraByDefault = new AtomicReference<Boolean>(true);
	/** Flash fires on capture. */
	public static final AtomicReference<Boolean> flashOnCapture = new AtomicReference<Boolean>(false);
	/** The front camera takes 1280x720 pictures when it offers that size. */
	public static boolean preferHdFrontPicture = true;
}
