/*
 * Volley error listener for comment posts. It prints the error and, when a callback was given,
 * reports BaseResult.generalErrorBaseResult(), so the caller hears back on failure.
 */
package com.brarara.makeupshow.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;

final class CommentErrorListener implements Response.ErrorListener {
        final ResultCallback listener;
        
        CommentErrorListener(ResultCallback listener) {
			this.listener = listener;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			error.printStackTrace();
			if (listener!=null)
				listener.back(BaseResult.generalErrorBaseResult());
		}
	}
