package com.brarara.library.ad;

import android.content.Context;

import com.android.volley.Response;
import com.brarara.library.util.BaseResult;

import org.json.JSONObject;

/** Clears the counted ad shows once the server has taken them. */
class StatisticResponseListener implements Response.Listener<JSONObject> {
	final Context context;

	StatisticResponseListener(Context context) {
		this.context = context;
	}

	@Override
	public void onResponse(JSONObject json) {
		if (json != null && BaseResult.fromJson(json.toString()).isSuccess()) {
			AdBusiness.clearAdStatistics(context);
		}
	}
}
