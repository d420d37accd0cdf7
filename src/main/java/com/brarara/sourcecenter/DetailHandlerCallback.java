package com.brarara.sourcecenter;

import android.os.Handler;
import android.os.Message;

/** Download reports of the material list: 21 progress (arg1 percent), 22 done (arg1 0 ok, -1 failed). */
class DetailHandlerCallback implements Handler.Callback {
    final SourceCenterDetailActivity activity;

    DetailHandlerCallback(SourceCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 22) {
            activity.onDownloaded(((ResourceDownloadTask) msg.obj).getItemData(), msg.arg1 == 0);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
