/*
 * Runs on the thread of its Looper and dispatches activity messages by their what code: 31 to 33
 * pass download task progress, completion and stop to the data manager, 34 reloads the indicator
 * items, 36 starts the makeup combine, and 37 refreshes the pages from index 0. Messages that
 * arrive after the activity is finishing or destroyed are dropped.
 */
package com.brarara.makeup.gallery3d.makeup.starmakeup;

import android.os.Handler;
import android.os.Message;

import com.brarara.ToastUtil;

class StarMakeupHandler extends Handler {
	final StarModuleMakeupActivity activity;

	StarMakeupHandler(StarModuleMakeupActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// If either lifecycle check throws, the error is printed and the message is still handled.
		try {
			if (activity.isFinishing()) {
				return;
			}
			if (activity.isDestroyed()) {
				return;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		switch (msg.what) {
		case 31:
			if (activity.dataManager != null) {
				activity.dataManager
						.onTaskProgress((StarLoadTask) msg.obj, msg.arg1);

			}
			break;
			
		case 32:
			if (activity.dataManager != null) {
				activity.dataManager
						.onTaskFinished((StarLoadTask) msg.obj, true);
			}

			break;
		case 33:

			if (activity.dataManager != null) {
				activity.dataManager
						.onTaskStopped((StarLoadTask) msg.obj);
			}

			break;
		case 34:
			if (activity.dataManager != null) {
				// Re-applies the indicator's own current index after the item list is replaced.
				activity.indicator
						.addItems(activity.dataManager.getItems());
				activity.indicator
						.setCurrentItem(activity.indicator
								.getCurrentItem());

			}
			break;

		case 36:
			// With no photo bitmap loaded, the combine uses the item with key "0" through the
			// callback variant. Otherwise it uses the item of the currently selected source. Both
			// paths return, which skips the failure handling below.
			if (activity.cachedPositions != null) {
				if (activity.photoBitmap == null) {
					if (activity.dataManager != null) {
						activity.startCombineWithCallback(
								activity.dataManager.findItem("0"),
								activity.sourceKey,
								activity.cachedPositions);
					}
				} else {
					activity.startCombine(
							activity.dataManager.findItem(activity.currentSource.getPackageName()),
							activity.sourceKey,
							activity.currentSource.getPackageName(),
							activity.cachedPositions);
				}

				return;
			}
			// Reached only when no cached positions exist: the progress dialog is hidden and a
			// failure toast stays up for 2000 ms.
			activity.showProgressDoingDialog(false);
			ToastUtil.show(activity, "上妆失败", 2000);

			break;
		case 37:
			activity.refreshPages(0);
			break;
		default:
			break;
		}

	}
}
