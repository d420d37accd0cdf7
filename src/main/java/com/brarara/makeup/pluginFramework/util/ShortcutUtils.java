/*
 * Builds the launcher's install-shortcut broadcast from the app's own launch intent, the given
 * name and icon resource, with duplicate set to false, and sends it. Whether a shortcut appears is
 * up to the launcher that receives it.
 */
package com.brarara.makeup.pluginFramework.util;

import android.content.Context;
import android.content.Intent;

/**
 * Asks the launcher for a home-screen shortcut that opens the app.
 */
public class ShortcutUtils {
	public static void createShortcut(Context context, int iconRes, String name) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra("duplicate", false);
		context.sendBroadcast(shortcut);
	}
}
