/*
 * Renders the system fragment's messages list as sliding rows with time, text, a delete button and
 * an avatar listener. Count, items and bound data are read live from fragment.messages, so the
 * fragment must notify the adapter after changing that list.
 */
package com.brarara.mycenter.app.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.mycenter.R;
import com.brarara.mycenter.entry.SystemMessageEntry;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.TimeFormatUtils;

class SystemMessageAdapter extends BaseAdapter {
	final SystemMessageFragment fragment;
	private final Context context;
	/**
	 * Reassigned on each getView call to the holder of the row being bound; it is only meaningful
	 * within that call.
	 */
	private SystemMessageViewHolder holder;

	public SystemMessageAdapter(SystemMessageFragment fragment, Context context) {

		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public int getCount() {
		return (fragment.messages == null) ? 0 : fragment.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.messages != null && position < fragment.messages.size() ? fragment.messages
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SystemMessageEntry item = null;
		com.brarara.mycenter.ui.SlideListView.SlideItemView slideView = (com.brarara.mycenter.ui.SlideListView.SlideItemView) convertView;
		// New rows wrap the inflated layout in a SlideItemView and keep the holder as its tag, so
		// recycled rows reuse the looked-up views.
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(
					R.layout.gymc_message_center_system_message_item, null);

			slideView = new SlideItemView(context);
			slideView.setContentView(v);
			slideView.setOnSlideListener(new SystemMessageSlideListener(this));

			holder = new SystemMessageViewHolder(this);
			holder.timeView = (TextView) v
					.findViewById(R.id.gymc_message_center_system_message_item_reply_time_textview);
			holder.titleView = (TextView) v
					.findViewById(R.id.gymc_message_center_system_message_item_title_textview);
			holder.bannerView = (ImageView) v
					.findViewById(R.id.gymc_message_center_system_message_item_banner_imageView);
			holder.deleteButton = (TextView) v
					.findViewById(R.id.gymc_message_center_system_message_item_delete_button);
			holder.avatarView = (ImageView) v
					.findViewById(R.id.gymc_message_center_system_message_item_head_imageView);

			slideView.setTag(holder);
		} else {
			holder = (SystemMessageViewHolder) slideView.getTag();
		}

		// Positions past the end of messages return the view unbound; reset closes any slide left
		// open by the entry it showed before.
		if (fragment.messages != null && fragment.messages.size() > position) {
			slideView.reset();
			item = fragment.messages.get(position);
			holder.timeView.setText(""
					+ TimeFormatUtils.formatTime(item.addTime, context));
			// Concatenating with an empty string turns a null content into the text "null" instead
			// of passing null to setText.
			holder.titleView.setText("" + item.content);
			// The listener captures the entry object rather than the position, so deleting still
			// targets the right message if the list shifts.
			holder.deleteButton
					.setOnClickListener(new SystemMessageDeleteListener(this,
							item));
			holder.avatarView
					.setOnClickListener(new SystemMessageAvatarListener(this));
		}

		return slideView;
	}

}
