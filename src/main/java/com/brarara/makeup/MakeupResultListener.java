package com.brarara.makeup;

/**
 * Result of a makeup run: the made-up photo's pixels, or a failure.
 */
public interface MakeupResultListener {
	void onFailed();

	void onResult(int[] proc_out);
}
