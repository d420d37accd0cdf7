package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This captures ArrayList<AppGoodsCollectionVo> as a generic Type for Gson, the same way
 * CommodityLoadTypeToken does.
 */
class CommodityRefreshTypeToken extends
		TypeToken<ArrayList<AppGoodsCollectionVo>> {
	final CommodityRefreshCallback callback;
	
	CommodityRefreshTypeToken(CommodityRefreshCallback paramCallback)
	{
	 this.callback = paramCallback;
	}
}
