/*
 * Handles the result of a Umeng update check: status 0 shows the agent's update dialog, statuses
 * 1, 2 and 3 each show a short toast, and any other status shows nothing. Whatever happens,
 * including an exception, the finally block turns off the progress dialog and clears the
 * activity's updating flag so a new check can start.
 */
package com.brarara.mycenter.app.settings;

import android.util.Log;
import android.widget.Toast;

import com.brarara.mycenter.StringRes;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {

	final SettingsCenterActivity activity;

	UpdateListener(SettingsCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		try {
			switch (updateStatus) {
			case 0: // has update
				UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
				break;
			case 1: // has no update
				Toast.makeText(activity, StringRes.UMAbout_New_Version,
						Toast.LENGTH_SHORT).show();
				break;
			case 2: // none wifi
				Toast.makeText(activity, StringRes.UMAbout_Wifi,
						Toast.LENGTH_SHORT).show();
				break;
			case 3: // time out
				Toast.makeText(activity,
						StringRes.UMAbout_Network_Timeout,
						Toast.LENGTH_SHORT).show();
				break;

			}
		} catch (Throwable t) {
			Log.e("SettingsCenterActivity", "gotoCheckUpdate", t);
		} finally {
			activity.showProgressDoingDialog(false);
			activity.updating = false;
		}
	}
}
