/*
 * Gson TypeToken subclass whose generic superclass carries ArrayList<AppGoodsCollectionVo>, so
 * getType() returns that full parameterized type; the callback field is only stored.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.vo.AppGoodsCollectionVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CommodityRefreshTypeToken extends
		TypeToken<ArrayList<AppGoodsCollectionVo>> {
	final CommodityRefreshCallback callback;
	
	CommodityRefreshTypeToken(CommodityRefreshCallback callback)
	{
	  this.callback = callback;
	}
}
