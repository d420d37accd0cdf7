package com.brarara.makeup.pluginFramework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarara.beautycollege.app.newfragment.ArticleListFragment;
import com.brarara.library.StringRes;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.util.Toaster;
import com.brarara.makeup.pluginFramework.fragment.BannerView;
import com.brarara.makeupshow.app.newfragment.HomePageFragment;
import com.brarara.mycenter.app.BaseCenterFragment;
import com.brarara.mycenter.app.account.PersonalCenterFragment;
import com.brarara.sourcecenter.LoadResourceTask;
import com.brarara.yuncamera.R;

/**
 * The launcher: one fragment container and a bottom bar of four tabs (home, course room, beauty
 * college, personal center). A second back press within two seconds exits the app. At start an
 * overlay (background and loading) covers the screen until the splash ad has been shown or found
 * missing; the splash ad shows in its own container above it.
 */
public class PluginMainActivity extends BaseActivity {
	static final String[] TAGS = {"home_fragment", "tryroom_fragment", "news_fragment", "personcenter_fragment"};
	private static final int[] TAB_IDS = {R.id.gy_main_tab_home, R.id.gy_main_tab_tryroom, R.id.gy_main_tab_news, R.id.gy_main_tab_my};

	FragmentManager fragmentManager;
	View overlayView;
	private View loadingView;
	private ViewGroup splashContainer;
	AdController adController;
	private int currentTab = -1;
	private long lastBackTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gy_plugin_main);
		fragmentManager = getSupportFragmentManager();
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setOnClickListener(new TabClickListener(this, i));
		}
		switchFragment(0, TAGS[0], fragmentManager, null);
		fragmentManager.executePendingTransactions();
		overlayView = findViewById(R.id.gy_main_overlay);
		loadingView = findViewById(R.id.gy_main_loading);
		splashContainer = (ViewGroup) findViewById(R.id.gy_main_splash);
		setOverlayVisible(true);
		adController = new AdController(this);
		adController.loadAds();
		adController.scheduleSplash();
		new LoadResourceTask(this).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adController.onResume();
	}

	@Override
	protected void onDestroy() {
		adController.onDestroy();
		super.onDestroy();
	}

	ViewGroup getSplashContainer() {
		return splashContainer;
	}

	/** false hides the loading sign and fades the overlay out. */
	void setSplashLoading(boolean loading) {
		loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (!loading) {
			Animation fade = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			fade.setAnimationListener(new HideAnimationListener(this));
			overlayView.startAnimation(fade);
		}
	}

	void hideSplash() {
		splashContainer.removeAllViews();
		splashContainer.setVisibility(View.GONE);
		adController.splashShowing = false;
	}

	/** The ad SDK's splash is on screen: the back key waits until it is hidden. */
	void markSplashShown() {
		splashContainer.setVisibility(View.VISIBLE);
		adController.splashShowing = true;
	}

	/** While shown the overlay takes every touch. */
	void setOverlayVisible(boolean visible) {
		overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
		overlayView.setOnTouchListener(visible ? new TouchBlocker(this) : null);
	}

	private Fragment createFragment(int index) {
		switch (index) {
		case 0:
			return new BannerView();
		case 1:
			HomePageFragment course = new HomePageFragment();
			course.setListener(new TabBarListener(this));
			return course;
		case 2:
			return new ArticleListFragment();
		case 3:
			return new PersonalCenterFragment();
		default:
			return null;
		}
	}

	/** Shows the tab's fragment, created with args on first use, and hides the others. */
	void switchFragment(int index, String tag, FragmentManager manager, Bundle args) {
		Fragment fragment = manager.findFragmentByTag(tag);
		FragmentTransaction transaction = manager.beginTransaction();
		if (fragment == null) {
			fragment = createFragment(index);
			if (fragment == null) {
				return;
			}
			fragment.setArguments(args);
			transaction.add(R.id.gy_main_content, fragment, tag);
		}
		for (int i = 0; i < TAGS.length; i++) {
			Fragment other = getFragment(i);
			if (other != null && other != fragment) {
				transaction.hide(other);
			}
		}
		transaction.show(fragment).commitAllowingStateLoss();
		currentTab = index;
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public Fragment getFragment(int index) {
		return fragmentManager.findFragmentByTag(TAGS[index]);
	}

	/** The personal-center tab starts the album (8) and settings (6) from here: their results go to it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 6 || requestCode == 8) && getFragment(3) != null) {
			getFragment(3).onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && adController.isSplashShowing()) {
			return true;
		}
		Fragment current = getFragment(currentTab);
		if (current instanceof BaseCenterFragment && ((BaseCenterFragment) current).onKeyDown(keyCode, event)) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();
			if (now - lastBackTime > 2000) {
				lastBackTime = now;
				Toaster.getInstance().show(StringRes.gy_exit_tip, this);
			} else {
				exitApp();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
