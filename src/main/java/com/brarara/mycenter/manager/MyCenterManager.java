package com.brarara.mycenter.manager;

import android.app.Activity;

import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.PersonalMessageBusiness;
import com.brarara.mycenter.network.SystemMessageBusiness;
import com.brarara.mycenter.network.UserBusiness;

/** Work of the my-center part that the launcher starts in the background. */
public class MyCenterManager {

	/**
	 * Pulls the logged-in user's replies and the system messages into the local store, so the
	 * message center opens with them. Any failure is only printed.
	 */
	public static void prefetch(Activity activity) {
		try {
			UserEntry user = new UserBusiness(activity).getCurrentUser();
			if (user != null) {
				new PersonalMessageBusiness(activity).fetchLatestMessages(null, user.userkey);
				new SystemMessageBusiness(activity).pullSystemMessages(null, user.userkey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
