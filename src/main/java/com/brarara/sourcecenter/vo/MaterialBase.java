/*
 * Wraps one SourceItemData for screens outside the source center: starDowmload runs a
 * ResourceDownloadTask with a MaterialDownloadListener as its callback, and starUnzip runs a
 * MaterialUnzipTask. The download path ends in onUnzipped, which sets the item's final state and
 * hands the listener the new params. The item's state is changed here at each step, so screens can
 * read it through getSourceItemData.
 */
package com.brarara.sourcecenter.vo;

import android.content.Context;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sourcecenter.ResourceDownloadTask;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;

import java.util.HashMap;
import java.util.List;

/**
 * A server material shown in a screen: downloads its zip (resuming a partial one) and installs it,
 * or installs an already downloaded zip, keeping the item's state and telling the listener.
 */
public class MaterialBase {
    final Context context;
    private final SourceItemData sourceItemData;
    OnMaterialListener listener;
    /**
     * The running download, kept so its result map can be read once it succeeds.
     */
    ResourceDownloadTask task;

    public MaterialBase(Context context, SourceItemData sourceItemData) {
        this.context = context;
        this.sourceItemData = sourceItemData;
    }

    public SourceItemData getSourceItemData() {
        return sourceItemData;
    }

    public void setOnMaterialListener(OnMaterialListener listener) {
        this.listener = listener;
    }

    /** Downloads and installs; onDownloadDone and onUnzipDone follow, or onDownloadStop. */
    public void starDowmload() {
        // A listener must be set before either start call, as each calls it at once.
        sourceItemData.setItemState(ItemState.downloading);
        listener.onDownloadBegin();
        task = new ResourceDownloadTask(PathUtil.getZipPath(context, sourceItemData), context, sourceItemData,
                new MaterialDownloadListener(this));
        task.execute(sourceItemData.getSourceUrl());
    }

    /** Installs the downloaded zip; onUnzipDone follows, or onUnzipStop. */
    public void starUnzip() {
        sourceItemData.setItemState(ItemState.unziping);
        listener.onUnzipBegin();
        new MaterialUnzipTask(this).execute(PathUtil.getZipPath(context, sourceItemData));
    }

    void onDownloaded(boolean ok) {
        if (ok) {
            sourceItemData.setItemState(ItemState.finished);
            listener.onDownloadDone(PathUtil.getZipPath(context, sourceItemData));
            // The task has already installed the zip, so its result map goes straight to
            // onUnzipped.
            onUnzipped(task.getResultMap());
        } else {
            // A failed or cancelled download takes the state its files give; this class passes -1
            // as the code.
            sourceItemData.setItemState(PathUtil.getItemState(context, sourceItemData));
            listener.onDownloadStop(-1);
        }
    }

    void onUnzipped(HashMap<String, List> params) {
        if (params == null) {
            // A null map, from either path, marks the item noFinished.
            sourceItemData.setItemState(ItemState.noFinished);
            listener.onUnzipStop();
        } else {
            sourceItemData.setItemState(ItemState.finished);
            listener.onUnzipDone(params.get("combine"), params.get("single"));
        }
    }

    public interface OnMaterialListener {
        void onDownloadBegin();

        void onDownloading(int progress);

        void onDownloadStop(int errorCode);

        void onDownloadDone(String zipPath);

        void onUnzipBegin();

        void onUnzipStop();

        void onUnzipDone(List<CombineParam> combineParams, List<SingleParam> singleParams);
    }
}
