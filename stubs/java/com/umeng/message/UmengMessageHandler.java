// Stand-in for the Umeng push SDK's message handler; subclasses override the hook.
package com.umeng.message;

import android.content.Context;

public class UmengMessageHandler {
	public void dealWithCustomMessage(Context context, UMessage msg) {
	}
}
