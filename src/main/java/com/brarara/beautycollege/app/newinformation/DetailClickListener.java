/*
 * Routes the detail screen's back and bottom-bar clicks to the activity by view id. Any id not
 * matched, such as the comment icon or count, opens the comment screen.
 */
package com.brarara.beautycollege.app.newinformation;

import android.view.View;

import com.brarara.beautycollege.ViewIds;

class DetailClickListener implements View.OnClickListener {
	final InformationDetailNewActivity activity;

	DetailClickListener(InformationDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ViewIds.gybc_detail_back) {
			activity.finish();
		} else if (id == ViewIds.gybc_detail_send) {
			activity.sendComment();
		} else if (id == ViewIds.gybc_detail_collect) {
			activity.collect();
		} else if (id == ViewIds.gybc_detail_share) {
			activity.share();
		} else {
			activity.openComments();
		}
	}
}
