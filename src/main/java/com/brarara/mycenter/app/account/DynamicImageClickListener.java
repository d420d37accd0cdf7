/*
 * Opens the image dialog for one dynamic row. The position is fixed when the listener is made, but
 * the entry is read from the activity's list only at click time, so a list that has shrunk since
 * then throws inside the try and the exception is only printed.
 */
package com.brarara.mycenter.app.account;

import android.view.View;

import com.brarara.mycenter.vo.DynamicVo;

class DynamicImageClickListener implements View.OnClickListener {

    final int            position;
    final DynamicListAdapter adapter;

    DynamicImageClickListener(DynamicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            DynamicVo vo = adapter.guestActivity.dynamicList.get(position);
            GuestActivity.showImageDialog(adapter.guestActivity, vo.contentImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
