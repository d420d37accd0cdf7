/*
 * Classifies the active network; ResourceDownloadTask picks its read block size from it.
 */
package com.brarara.sourcecenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class httpUtils {

    /** The network in use: -1 none, 1 WIFI, 2 CMWAP, 3 CMNET (other mobile). */
    public static int getAPNType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // A mobile network whose extra info is not cmwap, null included, counts as 3.
        return "cmwap".equalsIgnoreCase(info.getExtraInfo()) ? 2 : 3;
    }
}
