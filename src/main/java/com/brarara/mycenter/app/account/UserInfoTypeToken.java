/*
 * Gson type token for UserVo; UserInfoCallback passes its type to getData to parse the server's
 * user record.
 */
package com.brarara.mycenter.app.account;

import com.brarara.mycenter.vo.UserVo;
import com.google.gson.reflect.TypeToken;

class UserInfoTypeToken extends TypeToken<UserVo> {

    final UserInfoCallback callback;

    UserInfoTypeToken(UserInfoCallback callback) {
        this.callback = callback;
    }
}
