// Stand-in for the GDT ad SDK's splash callback.
package com.qq.e.splash;

public interface SplashAdListener {
	void onAdPresent();

	void onAdDismissed();

	void onAdFailed(int errorCode);
}
