/*
 * One object serves as both the success and the error listener of the feedback request. Only a
 * reply that BaseResult reads as successful counts as sent.
 */
package com.brarara.feedback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.yuncamera.R;

import org.json.JSONObject;

/** Toasts the feedback's outcome; a success closes the screen. */
class FeedbackListener implements Response.Listener<JSONObject>, Response.ErrorListener {

	final FeedbackNewActivity activity;

	FeedbackListener(FeedbackNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// A reply that arrives can still be a failure, so success is read from the parsed body.
		boolean sent = BaseResult.fromJson(response.toString()).isSuccess();
		Toast.makeText(activity, sent ? R.string.gymc_feedback_sent : R.string.gymc_feedback_failure,
				Toast.LENGTH_SHORT).show();
		if (sent) {
			activity.finish();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A network or HTTP error never finishes the activity, so the screen stays open for
		// another try.
		Toast.makeText(activity, R.string.gymc_feedback_failure, Toast.LENGTH_SHORT).show();
	}
}
