/*
 * Draws each row from the activity's items list and hidden preferences, read directly, so
 * notifyDataSetChanged after a change to either redraws it.
 */
package com.brarara.sourcecenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.yuncamera.R;
import com.squareup.picasso.Picasso;

/** The material list's rows: thumbnail, name and state (a hidden installed material says so). */
class SourceItemAdapter extends BaseAdapter {
    /**
     * Indexed by ItemState ordinal, so the order must follow the enum: noDownload, noFinished,
     * downloading, unziping, finished.
     */
    private static final int[] STATES = {R.string.sourcecenter_state_download, R.string.sourcecenter_state_continue,
            R.string.sourcecenter_state_progress, R.string.sourcecenter_state_unzip, R.string.sourcecenter_state_finished};
    final SourceCenterDetailActivity activity;

    SourceItemAdapter(SourceCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public SourceItemData getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id holds only until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused; every view in the row is set below, so nothing from an old row carries
        // over.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sourcecenter_item, parent, false);
        }
        // The hidden label wins over any state; the progress is given to every state string, which
        // may ignore it.
        SourceItemData item = getItem(position);
        Picasso.with(activity).load(item.getPreviewThumbnail())
                .into((ImageView) convertView.findViewById(R.id.sourcecenter_item_thumb));
        ((TextView) convertView.findViewById(R.id.sourcecenter_item_name)).setText(item.getStarname());
        ((TextView) convertView.findViewById(R.id.sourcecenter_item_state)).setText(
                activity.hidden.getBoolean(item.getPackageTitle(), false) ? activity.getString(R.string.sourcecenter_state_hidden)
                        : activity.getString(STATES[item.getItemState().ordinal()], item.getProgress()));
        return convertView;
    }
}
