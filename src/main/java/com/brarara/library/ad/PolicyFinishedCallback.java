/*
 * Passes one finished ad request on to each callback registered in AdPolicyService.
 */
package com.brarara.library.ad;

class PolicyFinishedCallback implements AdCallback {
	@Override
	public void onFinished() {
		for (AdCallback callback : AdPolicyService.callbacks) {
			callback.onFinished();
		}
	}
}
