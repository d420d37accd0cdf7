/*
 * Handles the JSON reply to a collection request. The reply is logged, parsed into a BaseResult
 * and, on success, each CollectionVo in its data is turned into a CollectionEntry. Each entry is
 * then applied to the local table through the CollectionBusiness the listener was built with, as a
 * delete or an upsert. The callback gets the server result after those writes, or the general
 * error result when the reply is null or anything throws.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.Logger;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.CollectionEntry;
import com.brarara.mycenter.vo.CollectionVo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class CollectionListener implements Response.Listener<JSONObject> {
	final ResultCallback cb;
	final CollectionBusiness business;

	CollectionListener(CollectionBusiness business, ResultCallback cb) {
		this.business = business;
		this.cb = cb;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		try {
			if (response != null) {
				Logger.log("CollectionBusiness", response.toString());
				BaseResult result = BaseResult.fromJson(response.toString());
				if (result.isSuccess()) {
					// The TypeToken subclass carries the full generic type, so getData can build
					// an ArrayList<CollectionVo> rather than a raw list.
					Type type = new CollectionTypeToken(this).getType();
					ArrayList<CollectionVo> collectionVos = (ArrayList<CollectionVo>) result.getData(type);
					ArrayList<CollectionEntry> collectionEntries = new ArrayList<CollectionEntry>();
					for (CollectionVo t : collectionVos) {
						CollectionEntry collectionEntry = t.convert();
						collectionEntries.add(collectionEntry);
					}
					
					if (collectionEntries != null && collectionEntries.size() > 0) {
						for (CollectionEntry collectionEntry : collectionEntries) {
							if (collectionEntry != null) {
								// 状态 3 表示删除
								if (collectionEntry.opernateStatus == 3) {
									// The row is matched on both collectionId and userId. Single
									// quotes are doubled, so an id of a'b becomes 'a''b'.
									String where = "collectionId = " + "'"
										+ String.valueOf(collectionEntry.collectionId).replace("'", "''") + "' AND userId = " +
										"'" + String.valueOf(collectionEntry.userId).replace("'", "''") + "' ";
									business.deleteWhere(where);
								} else {
									business.insertOrReplace(collectionEntry);
								}
							}
						}
					}
					
					// The callback runs only after every write, so a caller reading the table
					// inside back() sees the updated rows.
					if (cb != null) {
						cb.back(result);
					}
				} else {
					if (cb != null) {
						cb.back(result);
					}
				}
			} else {
				if (cb != null) {
					cb.back(BaseResult.generalErrorBaseResult());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null) {
				cb.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
