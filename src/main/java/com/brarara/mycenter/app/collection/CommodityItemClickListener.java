/*
 * Forwards a row tap to the adapter held in the list's tag, passing the position exactly as the
 * ListView reports it; openGoodsDetail decides what that position refers to.
 */
package com.brarara.mycenter.app.collection;

import android.view.View;
import android.widget.AdapterView;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {

    final CommodityCollectionActivity activity;

    CommodityItemClickListener(CommodityCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommodityCollectionAdapter adapter = (CommodityCollectionAdapter) activity.listView.getTag();
        adapter.openGoodsDetail(position);
    }

}
