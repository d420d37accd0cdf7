package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//购买
class CommodityBuyClickListener implements View.OnClickListener {
	final CommodityCollectionAdapter adapter;
	 
	CommodityBuyClickListener(CommodityCollectionAdapter paramAdapter)
	 {
	   this.adapter = paramAdapter;
	 }

	@Override
	public void onClick(View arg0) {
		// The index comes from the tag set in getView. The url is passed on without the empty
		// check that openGoodsDetail makes.
		int index = Integer.valueOf(arg0.getTag().toString());
		AppGoodsCollectionVo scenicVo = adapter.activity.collections.get(index);
		if (scenicVo != null) {
			adapter.activity.openUrl(scenicVo.url);
		}
	}
}
