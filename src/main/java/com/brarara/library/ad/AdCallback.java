/*
 * Callback run when an ad request finishes, whatever the outcome.
 */
package com.brarara.library.ad;

public interface AdCallback {
	void onFinished();
}
