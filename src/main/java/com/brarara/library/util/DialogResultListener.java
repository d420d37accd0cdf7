package com.brarara.library.util;

/**
 * Result of a DialogUtil dialog: 0 = the confirm button, 1 = the other button.
 */
public interface DialogResultListener {
	void onResult(int type);
}
