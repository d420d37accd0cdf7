/*
 * Deletes a collected goods item when its delete icon, visible in manage mode, is tapped. The
 * position tag indexes the activity's list, and any failure in parsing or lookup is caught and
 * logged.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//删除点击事件
class CommodityDeleteImageListener implements View.OnClickListener {
	  final CommodityCollectionAdapter adapter;
	 
	  CommodityDeleteImageListener(CommodityCollectionAdapter adapter)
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
