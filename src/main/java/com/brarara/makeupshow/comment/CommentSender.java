package com.brarara.makeupshow.comment;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.businessPolicy.b.CommonParams;
import com.brarara.library.util.BaseResult;
import com.brarara.library.util.HeaderUtil;
import com.brarara.library.util.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a comment to the backend services endpoint. The comment fields are merged into the base
 * parameter JSON, which is nested as a string under contentStream with dataType AppCommentAction;
 * the request is then queued through HeaderUtil.addRequest. Results arrive later through the
 * response or error listener. A failure while building the request calls back the general error at
 * once.
 */
public class CommentSender {
	public static void postComment(ResultCallback result,
			Context context, String userkey, String courseId, String imageUrl,
			String content) {
		try {
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			CommonParams commonParams = new CommonParams(context);
			// A comment field with the same key as a base parameter overwrites it.
			JSONObject jsonObject = new JSONObject((commonParams.getBaseParamsJson()));
			jsonObject.put("userkey", userkey);
			jsonObject.put("courseId", courseId);
			jsonObject.put("imgUrl", imageUrl);
			jsonObject.put("content", content);
			params.put("dataType", "AppCommentAction");
			params.put("contentStream", jsonObject.toString().replaceAll("\\\\/", "/"));
			JsonObjectRequest request = new CommentRequest(String
			        .format("%s%s", "https://backend.example/", "services"), new JSONObject(params),
			        new CommentResponseListener(result),
					new CommentErrorListener(result));
			HeaderUtil.addRequest(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			if (result != null) {
				result.back(BaseResult.generalErrorBaseResult());
			}
		}
	}
}
