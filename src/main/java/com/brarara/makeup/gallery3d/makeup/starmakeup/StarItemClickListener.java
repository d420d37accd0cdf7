/*
 * Click handler for the star indicator items: the item at position -1 opens the source center
 * screen, and any other item starts downloading its source the first time it is tapped while not
 * downloaded or unfinished.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.Intent;
import android.widget.ProgressBar;

import com.brarara.ToastUtil;
import com.brarara.sourcecenter.SourceCenterDetailActivity;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;

class StarItemClickListener implements IndicatorClickListener {

	final StarModuleMakeupActivity activity;

	StarItemClickListener(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(StarItemView view) {
		int position = view.position;
		// Position -1 marks the "more" item; it opens the source center with extra "key" = "star"
		// and request code 32, so the activity's result handler can tell this launch apart.
		if (position == -1) {
			Intent intent = new Intent(activity, SourceCenterDetailActivity.class);
			intent.putExtra("key", "star");
			activity.startActivityForResult(intent, 32);

		} else {
			SourceItemData itemData = view
					.getStarItemData();
			// The view is marked clicked before the download starts, so a second tap on the same
			// view goes to the toast branch. Items in any other state, such as downloading, also
			// get only the toast.
			if (((itemData.getItemState() == ItemState.noDownload)
					|| (itemData.getItemState() == ItemState.noFinished))
					&& !view.clicked) {
				view.setIsclick(true);
				activity.dataManager.startDownload(itemData);
				view.progressBar
						.setVisibility(ProgressBar.VISIBLE);
			} else {
				ToastUtil.show(activity.getApplicationContext(), "正在下载");
			}
		}
	}
}
