/*
 * Called on pull to refresh. It fetches the adapter from the list's tag and calls refresh, the
 * same entry point used after login and after a delete.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.ui.SlideListView.OnRefreshListener;

class CommodityRefreshListener implements OnRefreshListener {

    final CommodityCollectionActivity activity;

    CommodityRefreshListener(CommodityCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ((CommodityCollectionAdapter) activity.listView.getTag()).refresh();
    }

}
