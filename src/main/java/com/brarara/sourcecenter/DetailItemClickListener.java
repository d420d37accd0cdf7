/*
 * Turns taps and long presses on the material list into activity calls. Each call passes the row's
 * SourceItemData, read from the adapter through getItemAtPosition.
 */
package com.brarara.sourcecenter;

import android.view.View;
import android.widget.AdapterView;

class DetailItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    final SourceCenterDetailActivity activity;

    DetailItemClickListener(SourceCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick((SourceItemData) parent.getItemAtPosition(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the activity's answer, which tells the list whether the long press was consumed.
        return activity.onItemLongClick((SourceItemData) parent.getItemAtPosition(position));
    }
}
