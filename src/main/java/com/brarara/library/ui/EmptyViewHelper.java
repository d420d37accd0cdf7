package com.brarara.library.ui;

import android.app.Activity;
import android.view.View;

/**
 * The no-data tip of LoadingDialog under the names the message center uses.
 */
public class EmptyViewHelper extends LoadingDialog {
	public EmptyViewHelper(Activity activity) {
		super(activity);
	}

	public void show(boolean netOk, int strRes) {
		showTip(netOk, strRes);
	}

	public void setListener(View.OnClickListener listener) {
		setOnRetryListener(listener);
	}
}
