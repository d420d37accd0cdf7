// Stand-in for an outside launcher SDK (com.android.camerayg): starting it does nothing.
package com.android.camerayg;

import android.content.Context;

public class LqSdkLauncher {
	public static void start(Context context) {
	}
}
