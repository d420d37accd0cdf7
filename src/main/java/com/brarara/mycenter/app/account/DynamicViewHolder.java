/*
 * Holds the image, time, content and title views of one dynamic row, so getView looks them up once
 * per inflated row and not on every bind.
 */
package com.brarara.mycenter.app.account;

import android.widget.ImageView;
import android.widget.TextView;

class DynamicViewHolder {
    ImageView image;
    TextView  time;
    TextView  content;
    TextView  title;

    final DynamicListAdapter adapter;

    DynamicViewHolder(DynamicListAdapter dynamicListAdapter) {
        this.adapter = dynamicListAdapter;
    }
}
