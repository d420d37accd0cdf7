/*
 * Fetches a Thumbnail through the activity's content resolver on a background thread. On success
 * it puts the thumbnail's bitmap and Uri on the controller's gallery button; otherwise it puts the
 * default gallery drawable and a null tag there. The controller starts the task on resume and
 * cancels it on pause, and both the background and result steps check for cancellation.
 */
package com.brarara.camerasdk;

import android.content.ContentResolver;
import android.os.AsyncTask;

import com.brarara.albumsdk.util.LogUtil;

/**
 * 类描述:相机界面缩略图加载处理
 */
class ThumbnailLoadTask extends AsyncTask<Void, Void, Thumbnail> {
	final CameraController controller;
	public ThumbnailLoadTask(CameraController controller) {
		this.controller = controller;
		LogUtil.debug(CameraController.TAG, "LoadThumbnailTask");
	}
	@Override
	protected Thumbnail doInBackground(Void... params) {
		LogUtil.debug(CameraController.TAG, "LoadThumbnailTask doInBackground");
		// A task cancelled before it started skips the fetch.
		if(isCancelled()) {
			return null;
		}
		ContentResolver resolver = controller.activity.getContentResolver();
		Thumbnail thumbnail = null;

		LogUtil.debug(CameraController.TAG, "LoadThumbnailTask doInBackground t="+thumbnail);
		if( thumbnail == null ){
			Thumbnail[] thumbnails = new Thumbnail[1];
			int result = 0;
			try {
				// Result codes: 0 means no thumbnail, 1 means thumbnails[0] is filled, 2 cancels the task.
				// A throwable leaves the result at 0, and any other code yields null.
				result = Thumbnail.fetch(resolver, thumbnails);
			} catch(Throwable e){
			}
			LogUtil.debug(CameraController.TAG, "LoadThumbnailTask doInBackground code "+result);
			switch(result){
				case 0:{
					thumbnail = null;
					break;
				}
				case 1: {
					thumbnail = thumbnails[0];
					break;
				}
				case 2: {
					// Marking the task cancelled means onPostExecute is not called for this run.
					cancel(true);
					thumbnail = null;
					break;
				}
			}
		}

		return thumbnail;
	}

	@Override
	protected void onPostExecute(Thumbnail result) {
		LogUtil.debug(CameraController.TAG, "LoadThumbnailTask onPostExecute"+result);
		// A cancelled result must not touch the button after the screen has paused.
		if(isCancelled()) {
			return;
		}
		if(result != null && result.getBitmap() != null){
			controller.galleryButton.setImageBitmap(result.getBitmap());
			controller.galleryButton.setTag(result.getUri());
		} else {
			// The default drawable is looked up by name; the null tag makes getGalleryUri return
			// null.
			controller.galleryButton.setImageDrawable(controller.activity.getResources().getDrawable(CameraUtils.getResourceId(controller.activity, "gycamera_drawable_gallery")));
			controller.galleryButton.setTag(null);
		}
	}
}
