package com.brarara.library.util;

/**
 * Button of a DialogUtil dialog: 0 = the confirm button, 1 = the other button.
 */
public interface OnDialogButtonListener {
	void onButtonClick(int which);
}
