/*
 * Reacts to the state controller finishing; both callbacks show the comment layout again. On
 * confirm from a hidden state with no result bitmap yet, it shows loading and tries again 500 ms
 * later through the handler. Once the bitmap exists, it reselects the current tab and applies its
 * item. On cancel from a hidden state, the screen exits.
 */
package com.brarara.makeupshow.makeup.module;

import android.view.View;

import com.brarara.makeupshow.makeup.control.StateListener;
import com.brarara.makeupshow.makeup.control.item.MakeUpItem;

class MakeUpStateListener implements StateListener {
	final CommentMakeUpModule owner;

	MakeUpStateListener(CommentMakeUpModule module) {
		owner = module;
	}

	@Override
	public void onConfirm() {
		owner.moduleLayout.setVisibility(View.VISIBLE);
		if (owner.isHidden) {
			// Retry later while the result image is not ready yet
			if (owner.getResultBitmap() == null) {
				owner.activity.showLoading();
				owner.handler.sendEmptyMessageDelayed(0, 500L);
				return;
			}
			// The current tab view's tag must hold a MakeUpItem, or this cast throws.
			owner.currentItem = (MakeUpItem) owner.currentTabView.getTag();
			owner.currentTabView.setSelected(true);
			owner.currentItem.apply();
		}
		// Reached only when no retry is pending, so isHidden stays true across retries.
		owner.isHidden = false;
	}

	@Override
	public void onCancel() {
		owner.moduleLayout.setVisibility(View.VISIBLE);
		if (owner.isHidden) {
			owner.exit();
		}
	}
}
