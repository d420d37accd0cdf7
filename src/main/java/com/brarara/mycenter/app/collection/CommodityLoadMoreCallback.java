/*
 * Handles the result of the load-more query and always calls finishLoad(1) afterwards, whatever
 * the outcome, so the list's bottom loading indicator is stopped.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.vo.AppGoodsCollectionVo;

import java.util.ArrayList;

//数据加载回调
class CommodityLoadMoreCallback implements ResultCallback {
	final CommodityCollectionAdapter adapter;
	
	CommodityLoadMoreCallback(CommodityCollectionAdapter adapter)
	{
	  this.adapter = adapter;
	}
	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			// On success the whole list is swapped for the decoded ArrayList of
			// AppGoodsCollectionVo; a null or failed result keeps the previous list shown.
			adapter.activity.collections = (ArrayList<AppGoodsCollectionVo>) result
					.getData(new CommodityLoadMoreTypeToken(this).getType());
		}
		adapter.finishLoad(1);
	}
}
