/*
 * Volley error listener that prints the error and, when a ResultCallback was supplied, reports
 * failure through BaseResult.generalErrorBaseResult(); with a null callback the error is only
 * printed.
 */
package com.brarara.library.asycnphoto;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

class ResultErrorListener implements Response.ErrorListener {
	final PhotoUploader owner;
	final ResultCallback callback;
	
	ResultErrorListener(PhotoUploader owner, ResultCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		if (callback != null)
			callback.back(BaseResult
					.generalErrorBaseResult());
	}
	
}
