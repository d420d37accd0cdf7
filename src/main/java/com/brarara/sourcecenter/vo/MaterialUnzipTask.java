/*
 * Runs the unzip-and-update of a material's downloaded zip on a background thread and hands the
 * outcome to the material. The config it updates is chosen from the material's package title
 * through PathUtil.getConfigPathByKeyWord.
 */
package com.brarara.sourcecenter.vo;

import android.os.AsyncTask;

import com.brarara.Logger;
import com.brarara.sourcecenter.SourceCenterDetail;

import java.util.HashMap;
import java.util.List;

/** Installs a material's downloaded zip off the UI thread; null params mean it failed. */
class MaterialUnzipTask extends AsyncTask<String, Void, HashMap<String, List>> {
    final MaterialBase material;

    MaterialUnzipTask(MaterialBase material) {
        this.material = material;
    }

    @Override
    protected HashMap<String, List> doInBackground(String... zipPath) {
        // Only the first path passed to execute is used.
        try {
            return SourceCenterDetail.unzipAndUpdate(material.context, zipPath[0], PathUtil.getConfigPathByKeyWord(
                    material.context, material.getSourceItemData().getPackageTitle()));
        } catch (Exception e) {
            Logger.error("MaterialUnzipTask", "unzip failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, List> params) {
        // AsyncTask calls this on the UI thread, so onUnzipped runs there whether the unzip
        // succeeded or not.
        material.onUnzipped(params);
    }
}
