package com.brarara.albumsdk.config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tunable camera values. The beauty level runs from 0 to BEAUTY_MAX; level / BEAUTY_STEP is the
 * filter strength step (0..5).
 */
public final class ConfigValues {
	public static final AtomicReference<Integer> BEAUTY_MAX = new AtomicReference<Integer>(100);
	public static final AtomicReference<Integer> BEAUTY_STEP = new AtomicReference<Integer>(20);
}
