package com.brarara.library.util;

/**
 * Second name of DialogResultListener (0 = confirm).
 */
public interface OnResultListener extends DialogResultListener {
}
