// Stand-in for the Umeng push (agoo) client interface.
package org.android.agoo.mtop;

import android.content.Context;

public interface MtopClientApi {
	void setAppKey(String appKey);

	void setAppSecret(String appSecret);

	void setApiName(String apiName);

	void request(Context context, MtopRequest request, MtopCallback callback);
}
