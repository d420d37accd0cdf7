/*
 * Forwards a tap on a category row to the source center activity. Only the row position is passed;
 * the view and id are ignored.
 */
package com.brarara.sourcecenter;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
    final SourceCenterActivity activity;

    CategoryClickListener(SourceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openCategory(position);
    }
}
