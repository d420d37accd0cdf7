package com.brarara.library.ad;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the ad server for the current ads and tells every registered callback when the request is
 * over (stored, failed or offline).
 */
public class AdPolicyService {
	static final List<AdCallback> callbacks = new CopyOnWriteArrayList<AdCallback>();

	public static void addCallback(AdCallback callback) {
		if (!callbacks.contains(callback)) callbacks.add(callback);
	}

	public static void addListener(AdCallback callback) {
		addCallback(callback);
	}

	public static void removeCallback(AdCallback callback) {
		callbacks.remove(callback);
	}

	public static void removeListener(AdCallback callback) {
		removeCallback(callback);
	}

	public static void start(Context context) {
		AdBusiness.getInstance(context.getApplicationContext()).requestAds(new PolicyFinishedCallback());
	}

	public static void requestPolicy(Context context) {
		start(context);
	}
}
