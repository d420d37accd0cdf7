/*
 * Shows the user's reply comments as the first page of the message center. It loads entries on
 * attach, fetches the latest on each resume or reload, and reports counts to the activity's empty
 * view. The entries list is shared with ReplyCommentAdapter and the row listeners, which all index
 * into it by position. Opening a reply first marks it read, then queries its post and hands the
 * result to a callback, which can launch another module's screen through the static open methods.
 */
package com.brarara.mycenter.app.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarara.mycenter.R;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.BaseCenterFragment;
import com.brarara.mycenter.entry.PersonalMessageEntry;
import com.brarara.mycenter.network.PersonalMessageBusiness;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.brarara.mycenter.util.MyCenterToaster;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ReplyCommentFragment extends BaseCenterFragment {

	ReplyCommentAdapter adapter;
	PersonalMessageBusiness messageManager;
	MyMessageCenterActivity activity;
	/**
	 * Replaced by onAttach and, through their callbacks, by the load and delete requests; the
	 * adapter reads it directly, so any change needs notifyDataSetChanged.
	 */
	List<PersonalMessageEntry> entries;
	SlideItemView slideView;
	ListViewCompat listView;
	private boolean initialized;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("ReplyCommentFragment", "onCreate...");

		super.onCreate(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Log.d("ReplyCommentFragment", "setUserVisibleHint...");
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("ReplyCommentFragment", "onActivityResult...");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		Log.d("ReplyCommentFragment", "onPause...");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.d("ReplyCommentFragment", "onResume...");
		super.onResume();
		// Redraws first with the entries already held, then starts a fetch whose callback delivers
		// new data.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		reloadReplyComments();
	}

	private void loadReplyComments() {

		// Does nothing until onAttach has set the activity and manager and a user is known, so
		// before login no request is sent.
		if (activity != null && activity.user != null && messageManager != null) {
			// A non-zero count hides the empty view while the fetch is running.
			activity.updateEmptyView(0, 1);

			messageManager.fetchLatestMessages(new ReplyLoadCallback(this),
					activity.user.userkey);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d("ReplyCommentFragment", "onCreateView...");

		return inflater.inflate(
				R.layout.gymc_message_center_reply_comment_fragment, container,
				false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			Log.d("ReplyCommentFragment", "onAttach...");
			// If the cast fails, the exception is caught and adapter and messageManager stay null,
			// so loads and list binding have nothing to work with.
			this.activity = (MyMessageCenterActivity) activity;
			adapter = new ReplyCommentAdapter(this, activity);
			messageManager = new PersonalMessageBusiness(activity);
			// Entries are only pre-filled when the activity already holds a user, for example one
			// passed in the launch intent.
			if (this.activity != null && this.activity.user != null) {
				entries = messageManager
						.listMessagesForUser(this.activity.user.userkey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("ReplyCommentFragment", "onActivityCreated...");

		// The list is looked up in the activity's layout, not in this fragment's own view.
		listView = (ListViewCompat) getActivity().findViewById(
				R.id.gymc_message_center_reply_comment_listView);
		listView.setCanSlide(false);
		listView.setCanShowNoDataView(false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReplyItemClickListener(this));
		listView.setOnRefreshListener(new ReplyRefreshListener(this));
		listView.setOnLoadListener(new ReplyLoadMoreListener(this));

		// With no user yet, option 0 is posted to the UI thread through RefreshRunnable.
		if (activity != null && !activity.isLoggedIn()) {
			refreshOnMainThread(0);
		}

	}

	/**
	 * Called by MessagePagerAdapter each time this page becomes primary, replacing the activity
	 * reference set in onAttach.
	 */
	public void bindActivity(BaseActivity activity) {
		this.activity = (MyMessageCenterActivity) activity;
		Log.d("ReplyCommentFragment", "init...");
		if (!initialized) {
			initialized = true;
		}
	}

	/**
	 * Reports the adapter's count for page 0; updateEmptyView ignores it unless page 0 is on
	 * screen.
	 */
	public void refreshCount() {
		if (adapter != null) {
			activity.updateEmptyView(0, adapter.getCount());
		}
	}

	public void refreshOnMainThread(final int option) {
		activity.runOnUiThread(new RefreshRunnable(this, option));
	}

	public void reloadReplyComments() {
		loadReplyComments();
	}

	public void reloadOnShow() {
		loadReplyComments();
	}

	/**
	 * The entry is marked with opernateStatus 3 before the update request is sent, and
	 * DeleteReplyCallback receives that same entry for the result.
	 */
	void deleteReply(final PersonalMessageEntry entry) {
		try {
			activity.showProgressDoingDialog(true);
			MobclickAgent.onEvent(activity, "notice_reply_del");
			entry.opernateStatus = 3;
			messageManager.updateMessage(new DeleteReplyCallback(this,
					entry), entry);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void markAsRead(int position) {
		try {
			PersonalMessageEntry entry = entries.get(position);
			// Only entries with readStatus 0 are sent. Setting 3 locally first means a second tap
			// on the same row does not send another request.
			if (entry.readStatus == 0) {
				entry.readStatus = 3;
				messageManager.markMessageRead(new MarkReadCallback(
						this), entry);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Unlike openReplyDetail, the post query result goes to OpenCommentCallback; the progress
	 * dialog shown here is left for the callback to handle.
	 */
	final void openReplyTarget(int position) {
		try {
			PersonalMessageEntry entry = entries.get(position);
			markAsRead(position);
			activity.showProgressDoingDialog(true);
			PersonalMessageBusiness.queryPost(activity, entry.postId,
					entry.type, new OpenCommentCallback(this, entry));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final void openReplyDetail(int position) {
		try {
			PersonalMessageEntry entry = entries.get(position);
			markAsRead(position);
			activity.showProgressDoingDialog(true);

			PersonalMessageBusiness.queryPost(activity, entry.postId,
					entry.type, new OpenInformationCallback(this, entry));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final void showTip(int messageId) {
		MyCenterToaster.getInstance().show(messageId, activity);
	}

	/**
	 * 打开原评论界面 beautycollage需要commentID url类需要url
	 **/
	public static void openCommentDetail(Context context, String postID,
			String commentID, int type, String url) {
		// Type 0 needs both a post id and a comment id and opens the comment screen. Any other
		// type needs a url and opens the url screen. A post id that is not an integer makes
		// Integer.valueOf throw, which is caught and printed, so nothing opens.
		try {
			if (context != null && !TextUtils.isEmpty(postID)) {
				// beautycollage
				if (type == 0 && !TextUtils.isEmpty(commentID)) {
					Intent intent = new Intent();
					intent.setClassName(
							context,
							"com.brarara.beautycollege.app.newcomment.CommentCenterNewActivity");
					intent.putExtra("key_information_id",
							Integer.valueOf(postID));
					intent.putExtra("key_comment_id", commentID);
					context.startActivity(intent);
					// url
				} else if (!TextUtils.isEmpty(url)) {
					Intent intent = new Intent();
					intent.setClassName(
							context,
							"com.brarara.makeupshow.app.newfragment.MakeupShowActivity");
					intent.putExtra("key_comment_url", url);
					intent.putExtra("key_comment_id", postID);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same pattern as openCommentDetail, but type 0 needs only the id; for example,
	 * type 0 with commentID "12" opens the detail screen with information id 12.
	 */
	public static void openInformationDetail(Context context, String commentID,
			int type, String url) {
		try {
			if (context != null && !TextUtils.isEmpty(commentID)) {
				// beautycollage
				if (type == 0) {
					Intent intent = new Intent();
					intent.setClassName(
							context,
							"com.brarara.beautycollege.app.newinformation.InformationDetailNewActivity");
					intent.putExtra("key_information_id",
							Integer.valueOf(commentID));
					context.startActivity(intent);
					// url
				} else if (!TextUtils.isEmpty(url)) {
					Intent intent = new Intent();
					intent.setClassName(
							context,
							"com.brarara.makeupshow.app.newfragment.MakeupShowActivity");
					intent.putExtra("key_comment_url", url);
					intent.putExtra("key_comment_id", commentID);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
