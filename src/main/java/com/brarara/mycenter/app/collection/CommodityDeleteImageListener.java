package com.brarara.mycenter.app.collection;

import android.view.View;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;

//删除点击事件
class CommodityDeleteImageListener implements View.OnClickListener {
	  final CommodityCollectionAdapter adapter;
	 
	  CommodityDeleteImageListener(CommodityCollectionAdapter paramAdapter)
	  {
	    this.adapter = paramAdapter;
	  }

		@Override
		public void onClick(View arg0) {
			try {
				// The index is the position tagged in getView. A missing tag, a null list or an
				// out-of-range index throws, the exception is printed, and the click does nothing.
				int index = Integer.valueOf(arg0.getTag().toString());
				AppGoodsCollectionVo scenicVo = adapter.activity.collections.get(index);
				adapter.activity.deleteCollection(scenicVo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
