package com.brarara.mycenter.app.message;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.entry.PersonalMessageEntry;

/**
 * Data of 1 (the post still exists) opens the post; any other number shows the deleted tip. A
 * failed result only closes the dialog.
 */
class OpenInformationCallback implements ResultCallback {

	final ReplyCommentFragment fragment;

	final PersonalMessageEntry entry;

	OpenInformationCallback(ReplyCommentFragment fragment, PersonalMessageEntry entry) {
		this.fragment = fragment;
		this.entry = entry;
	}

	@Override
	public void back(BaseResult result) {
		fragment.activity.showProgressDoingDialog(false);
		if (result == null) return;
		try {
			if (result.isSuccess()) {
				if (Integer.valueOf(result.getData().toString()) == 1) {
					ReplyCommentFragment.openInformationDetail(fragment.activity, entry.postId,
							entry.type, entry.url);
				} else {
					fragment.showTip(StringRes.gymc_message_center_delete_tip);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
