package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//侧滑菜单删除点击事件
class CommodityDeleteButtonListener implements View.OnClickListener {
	final CommodityCollectionAdapter adapter;
	
	CommodityDeleteButtonListener(CommodityCollectionAdapter paramAdapter)
	{
	  this.adapter = paramAdapter;
	}
	@Override
	public void onClick(View arg0) {
		try {
			// This does the same lookup as the delete icon, driven by the slide menu button's
			// position tag.
			int index = Integer.valueOf(arg0.getTag().toString());
			AppGoodsCollectionVo scenicVo = adapter.activity.collections.get(index);
			adapter.activity.deleteCollection(scenicVo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
