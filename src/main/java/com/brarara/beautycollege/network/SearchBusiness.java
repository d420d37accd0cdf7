/*
 * Sends a keyword search: the common device and app values plus the keyword are wrapped by
 * HashTableBusiness.body and queued, and SearchResponseListener later replaces results when the
 * reply succeeds.
 */
package com.brarara.beautycollege.network;

import android.content.Context;

import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The article search: the articles whose title holds the keyword, kept in results until the next
 * search succeeds.
 */
public class SearchBusiness extends BaseBusiness {
	static final String URL = "http://app.service.example/BeautyCollegeSearch";

	/**
	 * Starts empty, so reading it before any search gives an empty list rather than null.
	 */
	public List<InformationNewEntry> results = new ArrayList<InformationNewEntry>();

	public SearchBusiness(Context context) {
		super(context);
	}

	public void search(ResultCallback callback, String keyword) {
		try {
			JSONObject postIt = new JSONObject(new CommonParams(mActivity).getParams());
			postIt.put("keyword", keyword);
			HeaderUtil.addToRequestQueue(mActivity, new SearchRequest(this, URL, HashTableBusiness.body(postIt),
					new SearchResponseListener(this, callback), new SearchErrorListener(this, callback)));
		} catch (Exception e) {
			// Failures while building or queuing the request reach the callback at once, before
			// search returns.
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
