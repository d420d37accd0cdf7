/*
 * Base FragmentActivity that adds shared behaviour to each subclass's lifecycle. onCreate gets the
 * image loader from the application, which must implement ApplicationProvider, takes the
 * LoadingDialog instance and registers an ExitActivityReceiver for the app-exit actions; onDestroy
 * sets isDestroyed and unregisters that receiver. The exit helpers send a broadcast and then
 * finish this activity. Every start and finish override applies the window transition chosen by
 * currentTransitionAnim. showProgressDoingDialog toggles the loading dialog on the UI thread
 * through ProgressDialogRunnable.
 */
package com.brarara.library.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.brarara.library.AnimRes;
import com.brarara.library.StringRes;
import com.brarara.library.image.ImageLoader;
import com.brarara.library.ui.LoadingDialog;
import com.brarara.library.util.Toaster;
import com.brarara.library.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	/**
	 * Set in onDestroy and checked by ProgressDialogRunnable, so a queued show or dismiss is
	 * skipped once the activity is gone.
	 */
	public boolean isDestroyed = false;
	
	/**
	 * Values for setCurrentTransitionAnim; any other value falls to the default branch in both
	 * transition methods, so no transition is overridden.
	 */
	public static final int ANIM_NO = 0;
	public static final int ANIM_LEFT_RIGHT = 1;
	public static final int ANIM_BOTTOM = 2;
	public static final int ANIM_FADE = 3;

	/**
	 * Defaults to the horizontal slide for both opening and closing screens.
	 */
	private int currentTransitionAnim = ANIM_LEFT_RIGHT;
	

	/**
	 * The filter built in registerReceiver holds only the two app-exit actions; the album and
	 * camera actions are sent by this class but are not in that filter.
	 */
	public static final String ACTION_EXIT_APPS = "com.brarara.action.ExitApp";
	public static final String ACTION_EXIT_APPS_WITHOUT_HOME = "com.brarara.action.ExitAppWithoutHome";
	public static final String ACTION_EXIT_ALBUM = "com.brarara.action.ExitAlbum";
	public static final String ACTION_EXIT_CAMERA = "com.brarara.action.ExitCamera";
	
    public static final String KEY_VISITOR = "key_visitor";
    public static final String KEY_VISITOR_ID = "key_visitor_id";

    public static final String KEY_USER = "key_user";
    public static final String KEY_INFORMATION = "key_information";
    public static final String KEY_INFORMATION_ID = "key_information_id";
    public static final String KEY_INFORMATION_URL = "key_information_url";

    public static final String KEY_COMMENT = "key_comment";
    public static final String KEY_COMMENT_ID = "key_comment_id";
    public static final String KEY_DATA = "key_data";
	
	
	
    public static final String COLUMNSTYPE = "columnstype";
	
	private ImageLoader mImageLoader;
	/**
	 * Public so ProgressDialogRunnable can reach it; setLoading may replace it or set it to null,
	 * which is why the setters below check for null.
	 */
	public LoadingDialog mLoading;
	
	
	/**
	 * One receiver per activity instance, built with this activity; registered in onCreate and
	 * unregistered in onDestroy.
	 */
	public BroadcastReceiver exitActivityBroadcastReceiver = new ExitActivityReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the application class does not implement
		// ApplicationProvider.
		mImageLoader = ((ApplicationProvider)getApplication()).getImageLoader();
		mLoading = LoadingDialog.getInstance();
		registerReceiver();
	}

	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	
    }
	
	public void setLoading(LoadingDialog loading){
		this.mLoading= loading;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		// The flag is raised before super.onDestroy, so any dialog runnable that runs afterwards
		// already sees it.
		isDestroyed = true;
		super.onDestroy();
		// Errors here, such as the receiver never having been registered, are caught and printed
		// inside unregisterReceiver.
		unregisterReceiver();
	}
	
	public void showProgressDoingDialog(boolean showing){
		// runOnUiThread lets callers on a worker thread toggle the dialog; on the UI thread the
		// runnable runs at once.
		runOnUiThread(new ProgressDialogRunnable(BaseActivity.this,showing));
	}

	public void setLoadingAnim(int resid){
		if(mLoading == null) return;
		mLoading.setAnim(resid);
	}
	public void setLoadingCancelable(boolean flag){
		if(mLoading == null) return;
		mLoading.setCancelable(flag);
	}
	
	public void setLoadingMsg(String message){
		if(mLoading == null) return;
		mLoading.setMessage(message);
	}
	
	
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.mImageLoader = imageLoader;
	}

	/**
	 * Registration failures are caught and printed, so onCreate carries on even if the receiver
	 * could not be registered.
	 */
	private void registerReceiver() {
		try {
			if (exitActivityBroadcastReceiver != null) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(ACTION_EXIT_APPS);
				// getClass() gives the runtime subclass, so the named plugin activity is the one
				// class whose filter leaves out ACTION_EXIT_APPS_WITHOUT_HOME.
				String className = this.getClass().getName();
				if(!TextUtils.isEmpty(className) && !className.equals("com.brarara.makeup.pluginFramework.PluginMainActivity")){
					filter.addAction(ACTION_EXIT_APPS_WITHOUT_HOME);
				}
				registerReceiver(exitActivityBroadcastReceiver, filter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregisterReceiver() {
		try {
			if (exitActivityBroadcastReceiver != null) {
				unregisterReceiver(exitActivityBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void exitCamera(){
		try {
			Intent intent = new Intent();
			intent.setAction(BaseActivity.ACTION_EXIT_CAMERA);
			sendBroadcast(intent);
			finish();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void exitAlbum(){
		try {
		Intent intent = new Intent();
		intent.setAction(BaseActivity.ACTION_EXIT_ALBUM);
		sendBroadcast(intent);
		finish();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * The same Intent is sent twice with its action changed in between, so one broadcast goes out
	 * per action before this activity finishes.
	 */
	public void exitCameraAndAlbum(){
		try {
			Intent intent = new Intent();
			intent.setAction(ACTION_EXIT_ALBUM);
			sendBroadcast(intent);
			intent.setAction(ACTION_EXIT_CAMERA);
			sendBroadcast(intent);
			finish();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	public void exitAllActivityWithoutHome() {
		try {
			Intent intent = new Intent();
			intent.setAction(ACTION_EXIT_APPS_WITHOUT_HOME);
			sendBroadcast(intent);
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Shows a toast with the network error string and returns false when NetworkUtil reports no
	 * connection; isNetworkOkNotTip does the same check without the toast.
	 */
	public boolean isNetworkOk(){
		boolean flag = true;
		if (!NetworkUtil
				.isNetworkAvailable(BaseActivity.this)) {
			Toaster.getInstance()
					.show(getString(StringRes.gybusiness_download_network_error), BaseActivity.this);
			flag = false;
		}
		return flag;
	}
	public boolean isNetworkOkNotTip(){
		return NetworkUtil.isNetworkAvailable(BaseActivity.this);
	}
	
	public void exitApp() {
		try {
			Intent intent = new Intent();
			intent.setAction(BaseActivity.ACTION_EXIT_APPS);
			sendBroadcast(intent);
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * overridePendingTransition only takes effect right after finish or a start call, which is why
	 * every override here calls it just after super.
	 */
	@Override
	public void finish() {
		super.finish();
		overrideTransitionSlideOutRight();
	}
	
	/**
	 * Skips the override, leaving the system default transition.
	 */
	public void finishNotAnimation(){
		super.finish();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent,
			int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overrideTransitionSlideInRight();
	}
	
	/**
	 * Calls super.startActivity directly, so the overridden startActivity(Intent) does not apply a
	 * second transition; isFinished true picks the closing pair, and isNeedAnimation false keeps
	 * the system default.
	 */
	public void startActivity(Intent intent,boolean isNeedAnimation,boolean isFinished) {
		super.startActivity(intent);
		if(isNeedAnimation)
		{
			if(isFinished)
			{
				overrideTransitionSlideOutRight();
			}
			else
			{
				overrideTransitionSlideInRight();
			}
		}
	}
	
	@Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivities(Intent[] intents) {
		super.startActivities(intents);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivities(Intent[] intents, Bundle options) {
		super.startActivities(intents, options);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode) {
		super.startActivityFromChild(child, intent, requestCode);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode, Bundle options) {
		super.startActivityFromChild(child, intent, requestCode, options);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityFromFragment(android.app.Fragment fragment,
			Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
		overrideTransitionSlideInRight();
	}
	
	@Override
	public void startActivityFromFragment(android.app.Fragment fragment,
			Intent intent, int requestCode, Bundle options) {
		super.startActivityFromFragment(fragment, intent, requestCode, options);
		overrideTransitionSlideInRight();
	}

	/**
	 * Maps currentTransitionAnim to an enter/exit resource pair for an opening screen; ANIM_NO and
	 * unknown values leave the system transition, and exceptions are printed rather than thrown.
	 */
	public void overrideTransitionSlideInRight() {
		try {
			switch (currentTransitionAnim) {
			case ANIM_NO:
				break;
			case ANIM_LEFT_RIGHT:
				overridePendingTransition(AnimRes.gyl_anim_slide_in_right, AnimRes.gyl_anim_slide_out_left);
				break;
			case ANIM_BOTTOM:
				overridePendingTransition(AnimRes.gyl_anim_start_slide_in_down, AnimRes.gyl_anim_start_slide_out_down);
				break;
			case ANIM_FADE:
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing counterpart: ANIM_LEFT_RIGHT uses the platform slide_in_left and slide_out_right
	 * pair, ANIM_BOTTOM the library finish pair, and ANIM_FADE matches the opening case.
	 */
	public void overrideTransitionSlideOutRight() {
		try {
			switch (currentTransitionAnim) {
			case ANIM_NO:
				break;
			case ANIM_LEFT_RIGHT:
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				break;
			case ANIM_BOTTOM:
				overridePendingTransition(AnimRes.gyl_anim_finish_slide_in_down, AnimRes.gyl_anim_finish_slide_out_down);
				break;
			case ANIM_FADE:
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not validated; the new value applies from the next start or finish call, including the
	 * finish inside each exit helper.
	 */
	public void setCurrentTransitionAnim(int currentTransitionAnim) {
		this.currentTransitionAnim = currentTransitionAnim;
	}


}
