/*
 * Handles the check made before opening a dynamic's comment thread. It closes the progress dialog,
 * then on success reads the data as an integer. A value of 1 opens the comment detail for the
 * DynamicVo given at construction, and any other value shows the deletion tip.
 */
package com.brarara.mycenter.app.account;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.message.ReplyCommentFragment;
import com.brarara.mycenter.vo.DynamicVo;

class OpenDynamicCommentCallback implements ResultCallback {

    final GuestActivity activity;
    final DynamicVo vo;

    OpenDynamicCommentCallback(GuestActivity activity, DynamicVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void back(BaseResult result) {
        activity.showProgressDoingDialog(false);
        // A null result stops here, and a failed one skips the block below, so in both cases only
        // the dialog is closed.
        if (result == null) return;
        try {
            if (result.isSuccess()) {
                // Non-numeric data throws and is caught below without showing anything.
                int value = Integer.valueOf(result.getData().toString());
                if (value == 1) {
                    String id;
                    // Type 0 opens the thread by the dynamic's own id, and any other type uses
                    // commentsID. For example, type 2 with commentsID "c9" opens "c9".
                    if (vo.type == 0) {
                        id = vo.id;
                    } else {
                        id = vo.commentsID;
                    }
                    // The post id, the chosen id, the source and the course url are all passed
                    // from the same DynamicVo.
                    ReplyCommentFragment.openCommentDetail(activity.context, vo.postID,
                            id, vo.source, vo.courseurl);
                } else {
                    activity.showTip(StringRes.gymc_message_center_delete_tip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
