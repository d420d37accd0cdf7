/*
 * Hosts the message center: a two-page pager of reply comments and system messages, with a tab
 * button for each and a shared empty-state view. Tab clicks and swipes both go through switchTab,
 * and the page listener records currentPage so fragments can report counts through
 * updateEmptyView. Each resume re-reads the current user and, if there is none, starts login once.
 * A successful login result triggers a reload of the reply page.
 */
package com.brarara.mycenter.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarara.mycenter.R;
import com.brarara.mycenter.network.UserBusiness;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.ui.MyViewPager;
import com.brarara.mycenter.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

public class MyMessageCenterActivity extends BaseActivity implements View.OnClickListener {

	private View backButton;
	private View systemMessageButton;
	private View replyCommentButton;
	private MyViewPager viewPager;
	private UserBusiness userManager;
	public UserEntry user;
	/**
	 * Read by the reply fragment through isLoggedIn; updated on every checkLogin.
	 */
	private boolean loggedIn = false;
	/**
	 * Stays true after the first login launch, so a cancelled login is not relaunched on later
	 * resumes.
	 */
	private boolean loginAsked;
	public View emptyView;
	private com.brarara.library.ui.LoadingDialog emptyViewHelper;

	/**
	 * Package-private so MessagePageChangeListener can update currentPage and call refreshPage on
	 * this adapter.
	 */
	MessagePagerAdapter pagerAdapter;
	int currentPage;
	private ViewPager.OnPageChangeListener pageChangeListener = new MessagePageChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gymc_message_center);

		// Must come before initViews, because fragments attached during setup read the user field
		// when they load their entries.
		readUserFromIntent();
		initViews();
	}

	private void readUserFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			user = intent.getParcelableExtra("key_user");
		}
	}

	private void initViews() {

		emptyView = findViewById(R.id.gymc_collection_no_message_layout);

		backButton = findViewById(R.id.gymc_message_center_back_btn);
		replyCommentButton = findViewById(R.id.gymc_message_center_reply_comment_btn);
		systemMessageButton = findViewById(R.id.gymc_message_center_system_message_btn);
		ViewUtil.setOnClickListeners(this, new View[] { backButton, replyCommentButton,
				systemMessageButton });

		pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(),
				this);
		viewPager = (MyViewPager) findViewById(R.id.gymc_message_center_image_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// A limit of 2 covers both pages, so neither fragment is torn down by swiping and its
		// entries survive a tab switch.
		viewPager.setOffscreenPageLimit(2);

		// Starts on the reply tab, page 0, and sets the tab buttons' selected state before any
		// swipe happens.
		switchTab(R.id.gymc_message_center_reply_comment_btn);

		emptyViewHelper = new com.brarara.library.ui.LoadingDialog(this);

		emptyViewHelper.setOnRetryListener(new EmptyViewListener(this));
	}

	/**
	 * Fragments call this with their page index and item count. The call is ignored unless that
	 * page is the one on screen, so a background page cannot hide or show the empty view for the
	 * visible one.
	 */
	public void updateEmptyView(int page, int count) {
		if (emptyView == null || pagerAdapter == null) {
			return;
		}

		if (currentPage != page) {
			return;
		}

		// An empty list shows the no-message tip when the network is reachable, and the no-data
		// tip otherwise. For example, page 0 reporting 0 while offline shows the no-data tip.
		if (count == 0) {
			emptyView.setVisibility(View.VISIBLE);
			if (isNetworkOkNotTip()) {
				emptyViewHelper
						.showTip(true, R.string.gymc_message_center_no_message_tip);
			} else {
				emptyViewHelper
						.showTip(false, R.string.gybc_beautycolleage_nodata_tip);
			}
		} else {
			emptyView.setVisibility(View.GONE);
			emptyViewHelper.hide();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a user who logs in elsewhere is picked up when returning here.
		checkLogin();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.gymc_message_center_back_btn) {
			finish();
		} else if (id == R.id.gymc_message_center_reply_comment_btn) {
			switchTab(id);
		} else if (id == R.id.gymc_message_center_system_message_btn) {
			switchTab(id);
		}
	}

	/**
	 * Ids other than the two tab buttons are ignored. The pager index set here must match the
	 * fragment order in MessagePagerAdapter.
	 */
	void switchTab(int id) {
		if (id == R.id.gymc_message_center_reply_comment_btn) {
			MobclickAgent.onEvent(this, "notice_reply");
			replyCommentButton.setSelected(true);
			systemMessageButton.setSelected(false);
			viewPager.setCurrentItem(0);
		} else if (id == R.id.gymc_message_center_system_message_btn) {

			MobclickAgent.onEvent(this, "notice_system");
			replyCommentButton.setSelected(false);
			systemMessageButton.setSelected(true);
			viewPager.setCurrentItem(1);
		}
	}

	/**
	 * Runs on every resume, so the user is re-read after returning from login. With no current
	 * user, login is launched once only: not again after it was cancelled.
	 */
	private void checkLogin() {
		if (userManager == null) {
			userManager = new UserBusiness(this);
		}
		user = userManager.getCurrentUser();
		// 判断是否已经登陆
		if (user == null) {
			loggedIn = false;
			// 转到登录页
			startLogin();
		} else {
			loggedIn = true;
			bindUser(user);
		}
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	private void startLogin() {
		if (loginAsked) {
			return;
		}
		loginAsked = true;
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		// Request code 4 is the one onActivityResult matches to accept the logged-in user.
		startActivityForResult(intent, 4);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK
				&& requestCode == 4) {
			try {
				// If data is null or the extra is missing, the resulting exception is caught below
				// and the activity finishes.
				user = data.getParcelableExtra("data");
				bindUser(user);
				if (pagerAdapter != null) {
					pagerAdapter.refreshReplyPage();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				finish();
			}
		}
	}

	private void bindUser(UserEntry user) {

	}

}
