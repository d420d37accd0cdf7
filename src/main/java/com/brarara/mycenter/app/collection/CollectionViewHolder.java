/*
 * Caches the views of one collection row, including the delete icon and the slide delete button,
 * together with a link back to the adapter that created it.
 */
package com.brarara.mycenter.app.collection;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionViewHolder {
    ImageView deleteImage;
    TextView  titleText;
    TextView  commentCountText;
    TextView  timeText;
    TextView  slideDeleteButton;

    final MyCollectionAdapter adapter;

    CollectionViewHolder(MyCollectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
