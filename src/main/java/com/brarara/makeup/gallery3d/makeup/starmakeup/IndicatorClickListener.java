package com.brarara.makeup.gallery3d.makeup.starmakeup;

/**
 * A tap on an indicator tab that is not a pager page: the "more" tab (position -1) or a web look.
 */
interface IndicatorClickListener {
	void onItemClick(StarItemView view);
}
