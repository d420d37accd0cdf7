/*
 * Closes the previously opened collection row when another row's slide state changes. A change on
 * any view other than activity.slideItem shrinks the remembered row, and a row reaching state 2 is
 * remembered.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.ui.SlideListView.SlideListener;

class MyCollectionSlideListener implements SlideListener {
	final MyCollectionAdapter adapter;
	
	MyCollectionSlideListener(MyCollectionAdapter adapter)
	{
	  this.adapter = adapter;
	}

	@Override
	public void onSlideStateChanged(View v, int state) {
		// 关闭先前在开的Item
		if (this.adapter.activity.slideItem != null
				&& this.adapter.activity.slideItem != v) {
			this.adapter.activity.slideItem.shrink();
		}
		// 选中设置（2 表示侧滑已展开）
		if (state == 2) {
			this.adapter.activity.slideItem = (SlideItemView) v;
		}
	}
}
