/*
 * A ResourceDownloadTask that writes to the item's zip path and reports to the star screen's
 * handler, attaching itself as the message obj so the handler can reach the task and its item.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import com.brarara.sourcecenter.ResourceDownloadTask;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.vo.PathUtil;

/**
 * Downloads and installs one web look, telling the star screen's handler: 31 progress (arg1),
 * 32 installed, 33 stopped.
 */
class StarLoadTask extends ResourceDownloadTask {
	final StarModuleMakeupActivity activity;

	StarLoadTask(StarModuleMakeupActivity activity, SourceItemData item) {
		super(PathUtil.getZipPath(activity, item), activity, item);
		this.activity = activity;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		activity.handler.obtainMessage(31, values[0], 0, this).sendToTarget();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The superclass finishes its own post-execute work before 32 or 33 is posted.
		super.onPostExecute(result);
		activity.handler.obtainMessage(result ? 32 : 33, this).sendToTarget();
	}
}
