/*
 * Settings screen whose rows lead to update checking, cache clearing, feedback, about, FAQ, app
 * rating and logout. Posted runnables fill in the version and cache size after layout, and the
 * cache size in bytes, kept as the size view's tag, decides whether clearing starts a
 * ClearCacheTask or shows a tip. Update checks run through Umeng's update agent, with
 * UpdateListener reporting the result and clearing the updating flag.
 */
package com.brarara.mycenter.app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarara.library.util.DensityUtil;
import com.brarara.library.util.DialogUtil;
import com.brarara.mycenter.IdRes;
import com.brarara.mycenter.LayoutIds;
import com.brarara.mycenter.StringRes;
import com.brarara.mycenter.app.BaseActivity;
import com.brarara.mycenter.app.settings.task.ClearCacheTask;
import com.brarara.mycenter.util.ViewUtil;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SettingsCenterActivity extends BaseActivity implements
		View.OnClickListener {

	private View backButton;

	private View updateItem;
	private View cacheItem;
	private View feedbackItem;
	private View aboutItem;
	private View unusedItem;
	private View logoffItem;
	private View likeItem;
	private View helpItem;

	/**
	 * Null when nobody is signed in; the feedback and logoff rows are then hidden, and
	 * openFeedback reads user.userkey without a check.
	 */
	private UserEntry user;
	private UserBusiness userManager;

	TextView codeView;
	TextView cacheSizeView;

	/**
	 * Blocks a second update check while one is pending; UpdateListener, or onPause that drops
	 * the listener, clears it.
	 */
	boolean updating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.gymc_settings_center);
		userManager = new UserBusiness(this);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(IdRes.gymc_title))
				.setText(StringRes.gymc_settings);
		findViewById(IdRes.gymc_finish_btn).setVisibility(View.GONE);
		backButton = findViewById(IdRes.gymc_back_btn);

		updateItem = findViewById(IdRes.gymc_setting_update);
		cacheItem = findViewById(IdRes.gymc_setting_cache);
		feedbackItem = findViewById(IdRes.gymc_setting_feedback);
		aboutItem = findViewById(IdRes.gymc_setting_about);
		logoffItem = findViewById(IdRes.gymc_setting_logoff);
		codeView = ((TextView) findViewById(IdRes.gymc_setting_code));
		cacheSizeView = (TextView) findViewById(IdRes.gymc_setting_cache_size);
		likeItem = findViewById(IdRes.gymc_settings_like);
		helpItem = findViewById(IdRes.gymc_setting_help);

		// One listener serves all rows; onClick tells them apart by view identity, and the back
		// button by id.
		ViewUtil.setOnClickListeners(this, new View[] {backButton, updateItem, cacheItem, feedbackItem,
				aboutItem, unusedItem, logoffItem,likeItem,helpItem});

		user = userManager.getCurrentUser();
		if(user == null) {
			feedbackItem.setVisibility(View.GONE);
			logoffItem.setVisibility(View.GONE);
		}
		// Both texts are set after the views are laid out; each runnable replaces a placeholder
		// word in the layout's text.
		codeView.post(new VersionTextRunnable(this));
		cacheSizeView.post(new CacheSizeRunnable(this));
		updating = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.gymc_back_btn)
			this.finish();
		else if (v == updateItem) {
			// Needs no pending check and DensityUtil.isClickAllowed(5000L) to pass; setting the
			// flag first makes repeat taps wait for UpdateListener.
			if (!updating && DensityUtil.isClickAllowed(5000L)) {
				updating = true;
				checkUpdateIfAllowed();
			}
		} else if (v == cacheItem) {
			confirmClearCache();
		} else if (v == feedbackItem) {
			openFeedback();
		} else if (v == aboutItem) {
			openAbout();
		} else if (v == likeItem) {
			rateApp();
		} else if (v == logoffItem) {
			userManager.logout();
			logoffItem.setVisibility(View.GONE);
			setResult(Activity.RESULT_OK);
			this.finish();
		} else if (v == helpItem) {
			openFaq();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Zeroing the tag means a later clearCache sees no bytes and shows the tip instead of starting
	 * a new task.
	 */
	public void resetCacheSize() {
		showProgressDoingDialog(false);
		cacheSizeView.setText("0.00M");
		cacheSizeView.setTag(0);
	}

	/**
	 * Last started clearing task; a new one starts only when it is absent or not RUNNING, so
	 * PENDING or FINISHED tasks do not block.
	 */
	private ClearCacheTask cacheTask;

	final void clearCache() {
		if (cacheTask == null
				|| cacheTask.getStatus() != AsyncTask.Status.RUNNING) {
			int sizeBytes = 0;
			try {
				// The tag holds bytes from CacheSizeRunnable or resetCacheSize; while it is still
				// null, the unboxing throws and sizeBytes stays 0.
				sizeBytes = (Integer) cacheSizeView.getTag();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			if (sizeBytes > 0) {
				MobclickAgent.onEvent(this, "personal_set_clear");
				showProgressDoingDialog(true);
				cacheTask = (ClearCacheTask) new ClearCacheTask(this)
						.execute();
			} else {
				DialogUtil.showTipDialog(this, getString(StringRes.gymc_multi_clean_tip),
						getString(StringRes.gymc_update_know),
						null, View.GONE, View.VISIBLE, true, null);
			}

		}
	}

	private void openAbout() {
		MobclickAgent.onEvent(this, "personal_set_about");
		Intent i = new Intent();
		// Starts an activity by class name; if no such activity is declared in the manifest,
		// startActivity throws ActivityNotFoundException.
		i.setClassName(this,
				"com.brarara.makeup.beautymakeup.ContactUsActivity");
		startActivity(i);
	}
	

	private void rateApp() {
		try{
			// Opens the store page for this package; the catch covers devices with no handler for
			// market: links.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());  
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,uri);  
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(marketIntent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
	private void checkUpdate() {
		MobclickAgent.onEvent(this, "personal_set_test");
		// Any network is allowed and the agent's own popup is off, so UpdateListener decides what
		// the user sees.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
		UmengUpdateAgent.update(this);
	}
	
	private void openFeedback() {
		MobclickAgent.onEvent(this, "personal_set_quiz");
		Intent i = new Intent();
		i.setClassName(this,
				"com.brarara.feedback.FeedbackNewActivity");
		i.putExtra("user_id", user.userkey);
		startActivity(i);
	}
	
	private void openFaq() {
		MobclickAgent.onEvent(this, "personal_set_help");
		Intent i = new Intent();
		i.setClassName(this,
				"com.brarara.feedback.FaqActivity");
		startActivity(i);
	}

	public void checkUpdateIfAllowed() {
		// Without a network no check runs, so no UpdateListener call will clear updating; it is
		// reset here instead.
		if (DensityUtil.isNetworkAvailable(this)) {
			checkUpdate();
		} else {
			DialogUtil.showTipDialog(this,
					getString(StringRes.gymc_update_tip),
					getString(StringRes.gymc_update_know),
					"", View.GONE, View.VISIBLE,true, null);
			updating = false;
		}
	}

	public void confirmClearCache() {
		// When createConfirmDialog returns null, the cache is cleared without asking.
		Dialog dialog = DialogUtil.createConfirmDialog(this, getString(StringRes.gymc_clean_tip),
				"clean_cache_tip", true, new CleanConfirmListener(this));
		if (dialog == null) {
			clearCache();
		} else {
			dialog.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengUpdateAgent.setUpdateListener(null);
		updating = false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		showProgressDoingDialog(false);
	}
}
