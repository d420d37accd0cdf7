/*
 * Wraps each parsed item that is not installed in a MaterialBase bound to the same context, ready
 * for its own download or install.
 */
package com.brarara.sourcecenter.util;

import android.content.Context;

import com.brarara.library.util.BaseResult;
import com.brarara.library.util.ResultCallback;
import com.brarara.sourcecenter.SourceItemData;
import com.brarara.sourcecenter.SourceItemData.ItemState;
import com.brarara.sourcecenter.vo.MaterialBase;

import java.util.ArrayList;
import java.util.List;

/** Gives the listener the recommended materials that are not installed (none on an error). */
class RecommendCallback implements ResultCallback {
    final Context context;
    final SourceCenterUtil.OnRequestRecommandListener listener;

    RecommendCallback(Context context, SourceCenterUtil.OnRequestRecommandListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void back(BaseResult result) {
        List<MaterialBase> materials = new ArrayList<MaterialBase>();
        for (SourceItemData item : SourceCenterUtil.parseItems(context, result)) {
            // Partly downloaded, downloading and unzipping items all pass; only finished ones
            // drop.
            if (item.getItemState() != ItemState.finished) {
                materials.add(new MaterialBase(context, item));
            }
        }
        // The listener is called once per reply, even when the list is empty.
        listener.onRequestRecommand(materials);
    }
}
