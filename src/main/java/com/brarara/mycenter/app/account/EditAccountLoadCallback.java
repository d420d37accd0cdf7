/*
 * Handles the account load result. On success it reads the stored current user as originalUser and
 * keeps a clone as editingUser, then sends handler message 3. A null or failed result sends
 * message 4.
 */
package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.entry.UserEntry;

class EditAccountLoadCallback implements ResultCallback {

    final EditAccountActivity activity;

    EditAccountLoadCallback(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        if (result != null && result.isSuccess()) {
            // The user is read back from UserBusiness rather than from the result's data.
            activity.originalUser = activity.userBusiness.getCurrentUser();
            if (activity.originalUser != null) {
                // Edits go to the clone, so originalUser keeps the values as loaded. With no
                // stored user, editingUser is left as it was.
                activity.editingUser = (UserEntry) activity.originalUser.clone();
            }
            activity.handler.sendEmptyMessage(3);
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
