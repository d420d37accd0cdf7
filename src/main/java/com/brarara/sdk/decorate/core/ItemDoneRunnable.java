/*
 * Posted after unzipping finishes to hide the download icon and show the new badge on its
 * DecorateItemView.
 */
package com.brarara.sdk.decorate.core;

import android.view.View;

class ItemDoneRunnable implements Runnable {
	
	DecorateItemView owner;
	
	ItemDoneRunnable(DecorateItemView view) {
		owner=view;
	}
	
	@Override
	public void run() {
		owner.downloadIcon.setVisibility(View.GONE);
		owner.newBadge.setVisibility(View.VISIBLE);
	}
}
