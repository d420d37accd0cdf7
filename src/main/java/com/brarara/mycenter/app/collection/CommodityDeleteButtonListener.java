/*
 * Deletes a collected goods item when the slide menu's delete button is tapped. The tag set in
 * getView gives the index into the activity's list, and a missing or non-numeric tag, a null list
 * or a bad index throws and is only logged.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//侧滑菜单删除点击事件
class CommodityDeleteButtonListener implements View.OnClickListener {
	final CommodityCollectionAdapter adapter;
	
	CommodityDeleteButtonListener(CommodityCollectionAdapter adapter)
	{
	  this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		try {
			int index = Integer.valueOf(v.getTag().toString());
			AppGoodsCollectionVo goods = adapter.activity.collections.get(index);
			adapter.activity.deleteCollection(goods);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
