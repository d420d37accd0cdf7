/*
 * Asks the server for the articles of one selection: the common device and app values plus
 * selectionId are wrapped by HashTableBusiness.body and queued with a response and an error
 * listener built on this loader and the callback.
 */
package com.brarara.beautycollege.network;

import android.content.Context;

import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.business.BaseBusiness;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import org.json.JSONObject;

/**
 * Loads the articles of one selection (data: an array of BeautyCollegeArticleListVo); nothing is
 * stored.
 */
public class SelectionArticleLoader extends BaseBusiness {
	static final String URL = "http://app.service.example/BeautyCollegeSelectionArticle";

	public SelectionArticleLoader(Context context) {
		super(context);
	}

	public void load(ResultCallback callback, int selectionId) {
		try {
			JSONObject postIt = new JSONObject(new CommonParams(mActivity).getParams());
			postIt.put("selectionId", selectionId);
			HeaderUtil.addToRequestQueue(mActivity, new SelectionTypeRequest(this, URL, HashTableBusiness.body(postIt),
					new SelectionTypeResponseListener(this, callback), new SelectionTypeErrorListener(this, callback)));
		} catch (Exception e) {
			// A failure while building or queuing the request reaches the callback at once as the
			// general error; with a null callback only the trace is printed.
			e.printStackTrace();
			if (callback != null) {
				callback.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
