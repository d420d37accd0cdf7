package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.vo.UserVo;

/**
 * Closes the progress indicator, then on success replaces the stored user with the server copy and
 * redraws, only while a user is still stored (a log-off since the request stays).
 */
class UserInfoCallback implements ResultCallback {

    final PersonalCenterFragment fragment;

    UserInfoCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void back(BaseResult result) {
        fragment.showProgress(false);

        if (result == null || !result.isSuccess()) return;

        UserVo userVo = (UserVo) result.getData(new UserInfoTypeToken(this).getType());
        if (userVo != null && fragment.userStore.getCurrentUser() != null) {
            fragment.user = userVo.convert();
            // Deleting before the insert leaves exactly one stored user for getCurrentUser to
            // return.
            fragment.userStore.deleteAll();
            fragment.userStore.insertOrReplace(fragment.user);
            fragment.showUser(fragment.user);
        }
    }
}
