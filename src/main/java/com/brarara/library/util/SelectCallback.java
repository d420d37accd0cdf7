/*
 * Receives the chosen option as an int index.
 */
package com.brarara.library.util;

public interface SelectCallback {
	void onSelected(int which);
}
