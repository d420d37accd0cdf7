/*
 * Adapts one post's stored comments to a pull-to-refresh list. refresh and loadMore ask
 * CommentBusiness to pull newer or older comments. onLoadSuccess then rereads the stored rows, the
 * total count and the pending reply target, and posts a view update to the UI thread. getView
 * fills rows through a CommentViewHolder kept in each row view's tag.
 */
package com.brarara.beautycollege.app.newcomment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.R;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.business.CommentBusiness;
import com.brarara.beautycollege.entry.CommentEntry;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored comments of the post, newest first, (currentPage + 1) pages of 10; the callbacks turn
 * the page on while the stored comments fill the pages shown.
 */
class CommentListController extends BaseAdapter {
	final CommentCenterNewActivity activity;
	final PullToRefreshListView listView;
	final CommentBusiness business;
	final String postId;
	int currentPage;
	int totalCount;
	List<CommentEntry> rows = new ArrayList<CommentEntry>();

	CommentListController(CommentCenterNewActivity activity, PullToRefreshListView listView, String postId) {
		this.activity = activity;
		this.listView = listView;
		this.business = activity.business;
		this.postId = postId;
	}

	void refresh() {
		business.pullNewerComments(new CommentReloadCallback(this), postId);
	}

	void loadMore() {
		business.pullOlderComments(new CommentLoadCallback(this), postId);
	}

	void onLoadSuccess() {
		// Asks for (currentPage + 1) * 10 rows; with currentPage 2 that is up to 30 comments.
		rows = business.queryCommentsByPost((currentPage + 1) * 10, postId);
		totalCount = business.countComments(postId);
		// Runs on every successful load. replyTo ignores a null comment or one without a
		// commentId, so this does nothing until the named comment is stored. Once a target is
		// chosen, commentId is null.
		activity.replyTo(business.queryComment(activity.commentId));
		// The view update goes through runOnUiThread so the list is touched only on the UI thread.
		activity.runOnUiThread(new CommentDataUpdateTask(this));
	}

	void onLoadFailed() {
		// A failed load keeps the old rows but still posts the same update task.
		activity.runOnUiThread(new CommentDataUpdateTask(this));
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever rows are reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Only a fresh row is inflated and its three text views looked up; a recycled row reuses
		// the holder from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(LayoutIds.gybc_comment_center_item, parent, false);
			holder = new CommentViewHolder(this);
			holder.nicknameView = (TextView) convertView.findViewById(ViewIds.gybc_comment_item_nickname);
			holder.contentView = (TextView) convertView.findViewById(ViewIds.gybc_comment_item_content);
			holder.timeView = (TextView) convertView.findViewById(ViewIds.gybc_comment_item_time);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		CommentEntry comment = rows.get(position);
		holder.nicknameView.setText(comment.nickname);
		// With a reply nickname, the text goes through the gybc_reply_content format with that
		// nickname and the content; a null or empty nickname shows the content alone.
		holder.contentView.setText(TextUtils.isEmpty(comment.replyNickname) ? comment.content
				: activity.getString(R.string.gybc_reply_content, comment.replyNickname, comment.content));
		holder.timeView.setText(comment.addTime);
		return convertView;
	}
}
