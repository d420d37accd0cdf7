package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.view.View;

/**
 * A tab of a pager page selects that page; any other tab (more, web looks) goes to the indicator's
 * click listener.
 */
class TabClickListener implements View.OnClickListener {
	final StarModuleIndicator indicator;

	TabClickListener(StarModuleIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v) {
		StarItemView tab = (StarItemView) v;
		if (tab.position >= 0 && tab.position < indicator.itemCount) {
			indicator.setCurrentItem(tab.position);
		} else if (indicator.indicatorClickListener != null) {
			indicator.indicatorClickListener.onItemClick(tab);
		}
	}
}
