package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.content.Intent;
import android.widget.ProgressBar;

import com.brarara.ToastUtil;
import com.brarara.sourcecenter.SourceCenterDetailActivity;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;

class StarItemClickListener implements IndicatorClickListener {

	final StarModuleMakeupActivity activity;

	StarItemClickListener(StarModuleMakeupActivity paramStarModelMakeupActivity) {
		activity = paramStarModelMakeupActivity;
	}

	/**
	 * Position -1 opens the source center with request code 32. Otherwise a download starts only
	 * for noDownload or noFinished items not yet clicked. Every other case just shows the 正在下载
	 * toast.
	 */
	public void onItemClick(StarItemView paramStarItemView) {
		int i = paramStarItemView.position;
		StarModuleIndicator starModuleIndicator = activity.indicator;
		if (i == -1) {
			Intent intent = new Intent(activity, SourceCenterDetailActivity.class);
			intent.putExtra("key", "star");
			activity.startActivityForResult(intent, 32);

		} else {
			SourceItemData SourceItemData = paramStarItemView
					.getStarItemData();
			if (((SourceItemData.getItemState() == ItemState.noDownload)
					|| (SourceItemData.getItemState() == ItemState.noFinished))
					&& !paramStarItemView.clicked) {
				paramStarItemView.setIsclick(true);
				activity.dataManager.startDownload(SourceItemData);
				paramStarItemView.progressBar
						.setVisibility(ProgressBar.VISIBLE);
			} else {
				ToastUtil.show(activity.getApplicationContext(), "正在下载");
			}
		}
	}
}
