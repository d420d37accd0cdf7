// Stand-in for the Umeng push (agoo) request callback.
package org.android.agoo.mtop;

public interface MtopCallback {
	void onFailure(Throwable error, String apiName, String message);
}
