// Stand-in for the Umeng push (agoo) request helper.
package org.android.agoo.mtop;

import android.content.Context;

import org.android.agoo.net.async.MtopResponse;

public class MtopHelper {
	public static void applyCredentials(MtopRequest request, String appKey, String appSecret) {
		request.appKey = appKey;
		request.appSecret = appSecret;
	}

	public static MtopResponse createResponse(Context context, MtopRequest request) {
		return new MtopResponse();
	}
}
