package com.brarara.sdk.decorate.core;

import android.view.View;

/**
 * Posted after unzip finishes: hides the download icon and shows the new badge on the row.
 */
class ItemDoneRunnable implements Runnable {
	
	DecorateItemView outter;
	
	ItemDoneRunnable(DecorateItemView view) {
		outter=view;
	}
	
	@Override
	public void run() {
		outter.downloadIcon.setVisibility(View.GONE);
		outter.newBadge.setVisibility(View.VISIBLE);
	}
}
