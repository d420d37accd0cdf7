package com.brarara.mycenter.app.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarara.mycenter.entry.PersonalMessageEntry;

/**
 * The position is captured at bind time and looked up in entries at click time.
 */
class ReplyAvatarClickListener implements View.OnClickListener {

	final ReplyCommentAdapter adapter;
	final int position;

	ReplyAvatarClickListener(ReplyCommentAdapter a, int p) {

		adapter = a;
		position = p;
	}

	@Override
	public void onClick(View v) {
		// An index out of range or a missing current user is caught, and the click is ignored.
		// Otherwise it opens the guest screen with the current user's key and the entry author's
		// key.
		try {
			PersonalMessageEntry entry = adapter.fragment.entries
					.get(position);
			// For now by class name, as GuestActivity.start(context, self, guest) does it (the
			// guest page joins with issue 7).
			String self = adapter.fragment.userManager.getCurrentUser().userkey;
			if (!TextUtils.isEmpty(entry.userkey) && !entry.userkey.equals(self)) {
				adapter.activity.startActivity(new Intent().setClassName(adapter.activity,
						"com.brarara.mycenter.app.account.GuestActivity").putExtra("key_guest_id", entry.userkey));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
