package com.brarara.sdk.decorate.ui;

import android.view.View;

/**
 * What a DecorationView reports: a finger went down on it, or its delete handle was tapped.
 */
public interface DecorationListener {
	void onFocus(View view);

	void onDelete(DecorationView view);
}
