/*
 * Fragment for the system message list. onAttach casts the host to MyMessageCenterActivity and
 * creates the adapter, messageDao and first messages; onActivityCreated binds the list and its
 * listeners. onResume, refresh and loadMore all lead to requestData, whose ReloadCallback reloads
 * messages and posts UpdateListRunnable to end the loading state and update counts. deleteMessage
 * marks an entry deleted, saves it and pulls again.
 */
package com.brarara.mycenter.app.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.BaseCenterFragment;
import com.brarara.mycenter.entry.SystemMessageEntry;
import com.brarara.mycenter.network.SystemMessageBusiness;
import com.brarara.mycenter.ui.SlideListView.ListViewCompat;
import com.brarara.mycenter.ui.SlideListView.SlideItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SystemMessageFragment extends BaseCenterFragment {

	private final int pageSize = 100;

	private boolean initialized;
	
	SystemMessageAdapter adapter;

	SystemMessageBusiness messageDao;

	/**
	 * Null until queryAll runs, which needs a user at attach time or a successful pull.
	 */
	List<SystemMessageEntry> messages;

	SlideItemView slideView;
	
	ListViewCompat listView;

	/**
	 * Set by onAttach or attachActivity; updateList and updateCount dereference it, so one of
	 * those must run first.
	 */
	MyMessageCenterActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("SystemMessageFragment", "onCreate...");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Log.d("SystemMessageFragment", "setUserVisibleHint...");
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("SystemMessageFragment", "onActivityResult...");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		Log.d("SystemMessageFragment", "onPause...");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.d("SystemMessageFragment", "onResume...");
		super.onResume();
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		refresh();
	}

	private void requestData() {
		// With no activity, user or messageDao, nothing is requested and no ReloadCallback will
		// call updateList for this attempt.
		if(activity != null && activity.user != null && messageDao != null) {
			activity.updateEmptyView(1, 1);
			messageDao.pullSystemMessages(new ReloadCallback(this), activity.user.userkey);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d("SystemMessageFragment", "onCreateView...");
		return inflater.inflate(
				LayoutIds.gymc_message_center_system_message_fragment, container,
				false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			Log.d("SystemMessageFragment", "onAttach...");
			// Another host type makes this cast throw; the catch swallows it, and adapter,
			// messageDao and messages stay null.
			this.activity = (MyMessageCenterActivity) activity;
			this.adapter = new SystemMessageAdapter(this,activity);
			this.messageDao = new SystemMessageBusiness(this.activity);
			if(this.activity != null && this.activity.user != null)
			this.messages = this.messageDao.queryAll();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("SystemMessageFragment", "onActivityCreated...");
		listView = (ListViewCompat) getActivity().findViewById(
				IdRes.gymc_message_center_system_message_listView);
		listView.setCanSlide(false);
		listView.setCanShowNoDataView(false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLoadListener(new LoadMoreListener(this));
		// A logged-out user gets no pull, so updateList(0) is called here to finish the list state
		// and counts.
		if(activity != null && !activity.isLoggedIn()) {
			updateList(0);
		}
	}

	void updateList(int option) {
		// runOnUiThread runs at once when already on the UI thread; option 0 completes a refresh,
		// 1 a load-more, and other values neither.
		activity.runOnUiThread(new UpdateListRunnable(this,option));
	}

	public void refresh() {
		requestData();
	}
	
	/**
	 * Same full pull as refresh, with no page position; ReloadCallback still finishes with option
	 * 0.
	 */
	public void loadMore() {
		requestData();
	}
	
	public void attachActivity(BaseActivity activity) {
		this.activity = (MyMessageCenterActivity) activity;
		Log.d("SystemMessageFragment", "init...");
		if (!initialized) {// 初始化
			initialized = true;
		}
	}
	
	public void updateCount(){
		if(adapter != null){
			activity.updateEmptyView(1, adapter.getCount());
		}
	}

	void deleteMessage(SystemMessageEntry entry){
		try {
			MobclickAgent.onEvent(activity, "notice_system_del");
			entry.opernateStatus = 3;  //3 表示删除状态
			// The entry is saved with its new status rather than removed from storage, then
			// dropped from the in-memory list by equals.
			messageDao.insertOrReplace(entry);
			messages.remove(entry);
			adapter.notifyDataSetInvalidated();
			updateCount();
			refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
