/*
 * Applies a system message reply to the local table. On success each SystemMessageVo in the data
 * is converted to a SystemMessageEntry. Entries with status 3 are deleted by objId, and the rest
 * are upserted through SystemMessageBusiness. The callback gets the server result after these
 * writes, or the general error result when the reply is null or anything throws.
 */
package com.brarara.mycenter.network;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.SystemMessageEntry;
import com.brarara.mycenter.vo.SystemMessageVo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class SystemMessageListener implements Response.Listener<JSONObject> {
	final ResultCallback cb;
	final SystemMessageBusiness business;

	SystemMessageListener(SystemMessageBusiness business, ResultCallback cb) {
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
				BaseResult result = BaseResult.fromJson(response.toString());
				if (result.isSuccess()) {
					Type type = new SystemMessageTypeToken(this).getType();
					ArrayList<SystemMessageVo> systemMessages = (ArrayList<SystemMessageVo>) result.getData(type);
					ArrayList<SystemMessageEntry> systemMessageEntries = new ArrayList<SystemMessageEntry>();
					// Null data on a success reply leaves the table untouched, and the callback is
					// still called.
					if (systemMessages != null) {
						for (SystemMessageVo t : systemMessages) {
							SystemMessageEntry systemMessageEntry = t.convert();
							systemMessageEntries.add(systemMessageEntry);
						}
					}
					if (systemMessageEntries != null && systemMessageEntries.size() > 0) {
						for (SystemMessageEntry systemMessageEntry : systemMessageEntries) {
							if (systemMessageEntry != null) {
								// 状态 3 表示删除
								if (systemMessageEntry.opernateStatus == 3) {
									// Quotes in objId are doubled, so ab'c becomes objId =
									// 'ab''c'.
									String where = "objId = " + "'"
											+ String.valueOf(systemMessageEntry.objId).replace("'", "''") + "'";
									// deleteByCondition catches its own failures, so one failed
									// delete does not stop the loop.
									business.deleteByCondition(where);
								} else {
									business.insertOrReplace(systemMessageEntry);
								}
							}
						}
					}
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
