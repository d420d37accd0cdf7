package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This captures ArrayList<AppGoodsCollectionVo> as a generic Type for Gson, the same way
 * CommodityRefreshTypeToken does.
 */
class CommodityLoadMoreTypeToken extends
		TypeToken<ArrayList<AppGoodsCollectionVo>> {
	final CommodityLoadMoreCallback callback;
	
	CommodityLoadMoreTypeToken(CommodityLoadMoreCallback callback)
	{
	 this.callback = callback;
	}
}
