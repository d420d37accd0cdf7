// Stand-in for the Umeng push SDK's notification click handler; subclasses override the hook.
package com.umeng.message;

import android.content.Context;

public class UmengNotificationClickHandler {
	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
