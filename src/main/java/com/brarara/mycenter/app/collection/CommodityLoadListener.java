/*
 * Called by the list when more rows are wanted; it asks the adapter stored in the list's tag to
 * loadMore.
 */
package com.brarara.mycenter.app.collection;

import com.brarara.mycenter.ui.SlideListView.OnLoadListener;

class CommodityLoadListener implements OnLoadListener {

    final CommodityCollectionActivity activity;

    CommodityLoadListener(CommodityCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        ((CommodityCollectionAdapter) activity.listView.getTag()).loadMore();
    }

}
