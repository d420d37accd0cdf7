/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the given view;
 * hideKeyboard is the same call under another name.
 */
package com.brarara.library.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void hideKeyboard(View view) {
		hideSoftInput(view);
	}
}
