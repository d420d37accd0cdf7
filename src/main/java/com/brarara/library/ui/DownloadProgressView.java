package com.brarara.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress area of an article row (declared in its layout).
 */
public class DownloadProgressView extends View {
	public DownloadProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
