/*
 * Handles the guest profile load. It closes the progress dialog and closes the activity on a null
 * or failed result. Otherwise it converts the UserVo into guestEntry, shows it, then starts
 * refreshGuest.
 */
package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.vo.UserVo;

class GuestUserInfoCallback implements ResultCallback {

    final GuestActivity activity;

    GuestUserInfoCallback(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(BaseResult result) {
        activity.showProgressDoingDialog(false);
        if (result == null || !result.isSuccess()) {
            // Without a profile the screen is left rather than shown empty.
            activity.finish();
            return;
        }
        UserVo userVo = (UserVo) result.getData(new GuestUserInfoTypeToken(this).getType());
        // Data that parses to null skips the profile display, but the refresh below still runs.
        if (userVo != null) {
            activity.guestEntry = userVo.convert();
            activity.showUserInfo(activity.guestEntry);
        }
        activity.refreshGuest();
    }
}
