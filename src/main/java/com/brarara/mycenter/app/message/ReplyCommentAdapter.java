/*
 * Renders the reply fragment's entries list into sliding rows and wires each row's buttons. Avatar
 * clicks open the author's profile and content-image clicks go to their own listener. The action
 * button becomes delete for the user's own messages and reply for everyone else's. The adapter
 * holds no data of its own; count, items and rows are read live from fragment.entries, so the
 * fragment must call notifyDataSetChanged after changing that list.
 */
package com.brarara.mycenter.app.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.mycenter.R;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.entry.PersonalMessageEntry;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.TimeFormatUtils;
import com.squareup.picasso.Picasso;

class ReplyCommentAdapter extends BaseAdapter {

	final BaseActivity activity;
	final ReplyCommentFragment fragment;

	/**
	 * Overwritten on every getView call with the holder of the row being bound; it is only valid
	 * during that call.
	 */
	private MessageViewHolder holder;

	public ReplyCommentAdapter(ReplyCommentFragment fragment, Context context) {

		super();
		this.fragment = fragment;
		activity = (BaseActivity) context;
	}

	@Override
	public int getCount() {
		return fragment.entries == null ? 0 : fragment.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.entries != null && position < fragment.entries.size() ? fragment.entries
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0, which is consistent with hasStableIds returning false.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		SlideItemView slideView = (SlideItemView) view;
		// A new row is a SlideItemView wrapping the inflated item layout, with the holder stored
		// as its tag so recycled rows skip the findViewById lookups.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			View v = inflater.inflate(
					R.layout.gymc_message_center_reply_comment_item, null);

			slideView = new SlideItemView(activity);
			slideView.setContentView(v);
			slideView.setOnSlideListener(new ReplySlideListener(this));

			holder = new MessageViewHolder(this);
			holder.nicknameView = (TextView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_nickname_textView);
			holder.icon = (ImageView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_head_imageView);
			holder.contentImageView = (ImageView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_content_imageView);
			holder.actionButton = (TextView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_reply_comment_button);
			holder.timeView = (TextView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_reply_time_textView);
			holder.contentView = (TextView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_reply_content_textView);
			holder.titleView = (TextView) v
					.findViewById(R.id.gymc_message_center_reply_comment_item_reply_title_textview);

			slideView.setTag(holder);
		} else {
			holder = (MessageViewHolder) slideView.getTag();
		}

		// Rows past the end of entries are returned unbound, keeping whatever a recycled view last
		// showed.
		if (fragment.entries != null && position < fragment.entries.size()) {
			// Closes any slide left open when this view last displayed another entry.
			slideView.reset();
			// rebind per position so recycled rows don't keep a stale position
			holder.contentImageView
					.setOnClickListener(new ReplyContentImageClickListener(this,
							position));
			holder.icon.setOnClickListener(new ReplyAvatarClickListener(this,
					position));
			PersonalMessageEntry entry = fragment.entries.get(position);
			holder.nicknameView.setText(entry.nickname);
			holder.timeView.setText("" + TimeFormatUtils.formatTime(entry.lastUpdateTime, activity));

			if (TextUtils.isEmpty(entry.replyContent)) {
				holder.contentView.setText("");
				holder.contentView.setVisibility(View.GONE);
			} else {
				// The content is wrapped in a font tag to colour it and then parsed as HTML, so
				// any markup inside replyContent is also rendered.
				String s = "<font color=\"#333333\">" + entry.replyContent
						+ "</font>";
				holder.contentView.setText(Html.fromHtml(s));
				holder.contentView.setVisibility(View.VISIBLE);
			}

			if (TextUtils.isEmpty(entry.replyTitle)) {
				holder.titleView.setText("");
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setText(entry.replyTitle);
				holder.titleView.setVisibility(View.VISIBLE);
			}

			// The tag carries the row position for PositionClickListener, which is attached in the
			// reply branch below.
			holder.actionButton.setTag(Integer.valueOf(position));

			// The delete action appears only when both keys are non-empty and equal; for example,
			// userkey "a" with belongingToUserID "a" shows delete, and an empty belongingToUserID
			// shows reply.
			if (!TextUtils.isEmpty(entry.userkey)
					&& !TextUtils.isEmpty(entry.belongingToUserID)
					&& entry.userkey.equals(entry.belongingToUserID)) {
				holder.actionButton.setText(R.string.gymc_message_center_delete);
				holder.actionButton
						.setOnClickListener(new DeleteEntryClickListener(this,
								entry));
			} else {
				holder.actionButton
						.setText(R.string.gymc_message_center_reply_comment);
				holder.actionButton.setOnClickListener(new PositionClickListener(
						this));
			}

			// sex 1 sets the avatar's selected state, which the default avatar selector drawable
			// can react to.
			holder.icon.setSelected(entry.sex == 1 ? true : false);
			if (!TextUtils.isEmpty(entry.headUrl)) {
				Picasso.with(activity).load(entry.headUrl)
						.placeholder(R.drawable.gymc_heade_default_selector)
						.into(holder.icon);
			} else {
				// Cancels any pending load for a recycled ImageView, so a stale avatar cannot land
				// after the default image is set.
				Picasso.with(activity).cancelRequest(holder.icon);
				holder.icon.setImageResource(R.drawable.gymc_heade_default_selector);
			}

			if (!TextUtils.isEmpty(entry.contentImageUrl)) {
				Picasso.with(activity).load(entry.contentImageUrl)
						.into(holder.contentImageView);
				holder.contentImageView.setVisibility(View.VISIBLE);
			} else {
				holder.contentImageView.setVisibility(View.GONE);
			}

			holder.actionButton.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(TextUtils.isEmpty(entry.replyContent) ? View.GONE : View.VISIBLE);
		}

		return slideView;
	}
}
