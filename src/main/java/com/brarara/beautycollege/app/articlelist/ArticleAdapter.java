/*
 * Binds stored articles to list rows and opens an article's detail page. Subclasses fill entries
 * and columnId. getView inflates a row only when there is no view to reuse, keeps its four views
 * in a holder set as the row's tag, and rebinds text and picture each time. onItemClick maps a
 * list position back to an entry by skipping the header row. It then passes the article's id, the
 * column and the link to the detail activity, named by class string.
 */
package com.brarara.beautycollege.app.articlelist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.beautycollege.DrawableIds;
import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.newentry.InformationNewEntry;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an article list (one gybc_home_normal_push_item per stored article). The lists put
 * their pull header at position 0, so a list position is one more than its entry's index.
 */
public abstract class ArticleAdapter extends BaseAdapter {
	final Context context;
	int columnId;
	/**
	 * getCount and getView read this list directly, so changes to it show only after
	 * notifyDataSetChanged.
	 */
	List<InformationNewEntry> entries = new ArrayList<InformationNewEntry>();

	ArticleAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.gybc_home_normal_push_item, parent, false);
			holder = new ArticleItemViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.gybc_home_content_push_item_title_textview);
			holder.thumbnailView = (ImageView) convertView.findViewById(ViewIds.gybc_home_content_push_item_picture_imageview);
			holder.readCountView = (TextView) convertView.findViewById(ViewIds.gybc_home_content_push_item_readnumber_textview);
			holder.commentCountView = (TextView) convertView.findViewById(ViewIds.gybc_home_content_push_item_commentnumber_textview);
			convertView.setTag(holder);
		} else {
			holder = (ArticleItemViewHolder) convertView.getTag();
		}
		InformationNewEntry entry = entries.get(position);
		holder.titleView.setText(entry.title);
		// Concatenating with an empty string hands setText the counts as text.
		holder.readCountView.setText(entry.readCount + "");
		holder.commentCountView.setText(entry.commenter + "");
		// Without a picture URL no load starts; while Picasso fetches, the default item image
		// shows.
		if (!TextUtils.isEmpty(entry.pictureUrl)) {
			Picasso.with(context).load(entry.pictureUrl)
					.placeholder(DrawableIds.gybc_ic_home_normal_item_image_default).into(holder.thumbnailView);
		}
		return convertView;
	}

	/** Opens the detail of the article at this list position (header row excluded). */
	public void onItemClick(int position) {
		// Example: list position 3 opens entries.get(2), since the pull header takes position 0.
		InformationNewEntry entry = entries.get(position - 1);
		// The target is named by string, so moving or renaming that activity fails only when a row
		// is tapped.
		Intent intent = new Intent().setClassName(context,
				"com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity");
		intent.putExtra("key_information_id", entry.informationId);
		intent.putExtra("columnstype", columnId);
		intent.putExtra("key_information_url", entry.linkUrl);
		context.startActivity(intent);
	}
}
