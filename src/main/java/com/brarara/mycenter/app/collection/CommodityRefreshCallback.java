/*
 * Handles the pull-to-refresh query result. A successful result becomes the activity's goods list,
 * decoded through the Gson type token, while a failed or null result keeps the old list.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.vo.AppGoodsCollectionVo;

import java.util.ArrayList;

class CommodityRefreshCallback implements ResultCallback {
	final CommodityCollectionAdapter adapter;

	CommodityRefreshCallback(CommodityCollectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void back(BaseResult result) {
		if (result != null && result.isSuccess()) {
			adapter.activity.collections = (ArrayList<AppGoodsCollectionVo>) result
					.getData(new CommodityRefreshTypeToken(this).getType());
		}
		adapter.finishLoad(0);
	}
}
