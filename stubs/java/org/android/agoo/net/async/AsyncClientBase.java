// Stand-in for the Umeng push (agoo) async client base: there is no push server, so every call fails.
package org.android.agoo.net.async;

import android.content.Context;

import org.android.agoo.mtop.MtopCallback;

public abstract class AsyncClientBase {
	protected void sendAsync(Context context, String apiName, MtopResponse response, MtopCallback callback) {
		callback.onFailure(new IllegalStateException("no push server"), apiName, null);
	}
}
