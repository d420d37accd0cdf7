package com.brarara.beautycollege.network;

import com.brarara.beautycollege.newvo.HashTableVo;
import com.brarara.library.util.BaseResult;

/**
 * Stores a successful hash-table reply (the table for a request, the article details for both
 * kinds), then reports the result to the listener's callback on this worker thread.
 */
class HashTableSaveTask implements Runnable {
	final HashTableResponseListener listener;
	final BaseResult result;

	HashTableSaveTask(HashTableResponseListener listener, BaseResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		BaseResult reported = result;
		try {
			HashTableVo data = result.getData(HashTableVo.class);
			if (listener.requestCode == 0) {
				listener.business.saveTable(data.columnId, data.hashtable);
			}
			new ListBusiness(listener.business.mActivity).insertOrReplace(data.list);
		} catch (Exception e) {
			e.printStackTrace();
			reported = BaseResult.generalErrorBaseResult();
		}
		if (listener.callback != null) {
			listener.callback.back(reported);
		}
	}
}
