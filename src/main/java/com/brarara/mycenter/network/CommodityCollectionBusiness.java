/*
 * Starts the network calls for commodity collections: querying a user's collected goods and
 * cancelling one collection. Each call puts the common request parameters plus its own field into
 * a contentStream JSON string and tags it with a dataType. It then queues a request whose response
 * and error listeners both report through the same callback. An empty user key, or a failure while
 * building the request, reports the general error at once on the calling thread; otherwise the
 * callback runs later from a listener.
 */
package com.brarara.mycenter.network;

import android.content.Context;
import android.text.TextUtils;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommodityCollectionBusiness extends BaseBusiness {

	public CommodityCollectionBusiness(Context context) {
		// The name selects the local database file that this business works with through
		// BaseBusiness.
		super(context, "gy_my_center.db");
	}

	/**
	 * 查询商品收藏
	 * 
	 * @param userKey
	 *            用户编号
	 * @param callback
	 *            返回回调函数
	 */
	public void queryGoodsCollections(String userKey, ResultCallback callback) {
		try {
			// A null or empty user key stops here, and no request is queued.
			if (TextUtils.isEmpty(userKey)) {
				if (callback != null)
					callback.back(BaseResult.generalErrorBaseResult());
				return;
			}
			Map<String, String> map = new LinkedHashMap<String, String>();
			CommonParams common = new CommonParams(mActivity);
			// The inner JSON starts from the common parameters and gains the user key. It is sent
			// as a string value, not as a nested object.
			JSONObject jsonObject = new JSONObject(common.getCommonParams());
			jsonObject.put("userkey", userKey);
			map.put("dataType", "AppGoodsCollectAction");
			// The backslash before "/" is stripped from the serialized JSON, so an escaped slash \/
			// becomes / again.
			map.put("contentStream", jsonObject.toString()
					.replaceAll("\\\\/", "/"));
			CommodityCollectionRequest commodityCollectionRequest = new CommodityCollectionRequest(
					this, "http://api.appserver.example/services",
					new JSONObject(map), new CommodityCollectionResponseListener(
							this, callback),
					new CommodityCollectionErrorListener(this, callback));
			// Queuing does not wait for the reply; the result arrives through
			// CommodityCollectionResponseListener or CommodityCollectionErrorListener.
			HeaderUtil.addToRequestQueue(mActivity, commodityCollectionRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}

	/**
	 * 删除商品收藏
	 * 
	 * @param userKey
	 *            用户编号
	 * @param id
	 *            收藏编号
	 * @param callback
	 *            返回回调函数
	 */
	public void cancelCommodityCollection(String userKey, String id,
			ResultCallback callback) {
		try {
			// The user key only gates this call. The request body carries just the common
			// parameters and the collection id.
			if (TextUtils.isEmpty(userKey)) {
				if (callback != null)
					callback.back(BaseResult.generalErrorBaseResult());
				return;
			}
			Map<String, String> map = new LinkedHashMap<String, String>();
			CommonParams common = new CommonParams(mActivity);
			JSONObject jsonObject = new JSONObject(common.getCommonParams());
			jsonObject.put("id", id);
			map.put("dataType", "CancelCollectionAction");
			map.put("contentStream", jsonObject.toString()
					.replaceAll("\\\\/", "/"));
			CommodityCancelRequest commodityCancelRequest = new CommodityCancelRequest(
					this, "http://api.appserver.example/services",
					new JSONObject(map), new CommodityCancelResponseListener(
							this, callback),
					new CommodityCancelErrorListener(this, callback));
			// Success and failure of the cancel come back through CommodityCancelResponseListener
			// and CommodityCancelErrorListener.
			HeaderUtil.addToRequestQueue(mActivity, commodityCancelRequest);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
