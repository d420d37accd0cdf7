package com.brarara.mycenter.util;

import android.os.Build;

import java.util.UUID;

/** An id of this device, taken from its build fingerprint and serial (no permission needed). */
public class DeviceIdUtils {
	public static String getDeviceId() {
		return UUID.nameUUIDFromBytes((Build.FINGERPRINT + Build.SERIAL).getBytes()).toString()
				.replace("-", "");
	}
}
