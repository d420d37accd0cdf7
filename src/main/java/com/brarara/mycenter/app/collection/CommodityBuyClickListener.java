/*
 * Opens the web page of a collected goods item when its buy label is tapped, using the row
 * position that getView stored as the label's tag as an index into the activity's goods list.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//购买
class CommodityBuyClickListener implements View.OnClickListener {
	final CommodityCollectionAdapter adapter;
	 
	CommodityBuyClickListener(CommodityCollectionAdapter adapter)
	 {
	   this.adapter = adapter;
	 }

	@Override
	public void onClick(View v) {
		int index = Integer.valueOf(v.getTag().toString());
		AppGoodsCollectionVo goods = adapter.activity.collections.get(index);
		if (goods != null) {
			adapter.activity.openUrl(goods.url);
		}
	}
}
