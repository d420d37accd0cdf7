/*
 * Forwards a resource download's callbacks to its MaterialBase. Progress goes to the material's
 * listener, and both completion and cancellation end in the material's onDownloaded, with true or
 * false.
 */
package com.brarara.sourcecenter.vo;

import com.brarara.sourcecenter.ResourceDownloadTask.OnResourceDownloadListener;

/** Passes a material's download progress and outcome on to the material. */
class MaterialDownloadListener implements OnResourceDownloadListener {
    final MaterialBase material;

    MaterialDownloadListener(MaterialBase material) {
        this.material = material;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        material.listener.onDownloading(values[0]);
    }

    @Override
    public void onDownloadDone(String path) {
        // The downloaded path is dropped here. The material is only told that the download
        // succeeded.
        material.onDownloaded(true);
    }

    @Override
    public void onDownloadCancel() {
        material.onDownloaded(false);
    }
}
