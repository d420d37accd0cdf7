package com.brarara.makeup.pluginFramework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.brarara.beautycollege.app.newfragment.ArticleListFragment;
import com.brarara.library.StringRes;
import com.brarara.library.app.BaseActivity;
import com.brarara.library.util.Toaster;
import com.brarara.makeup.pluginFramework.fragment.BannerView;
import com.brarara.yuncamera.R;

/**
 * The launcher: one fragment container and a bottom bar of four tabs (home, course room, beauty
 * college, personal center). A second back press within two seconds exits the app.
 */
public class PluginMainActivity extends BaseActivity {
	static final String[] TAGS = {"home_fragment", "tryroom_fragment", "news_fragment", "personcenter_fragment"};
	private static final int[] TAB_IDS = {R.id.gy_main_tab_home, R.id.gy_main_tab_tryroom, R.id.gy_main_tab_news, R.id.gy_main_tab_my};

	FragmentManager fragmentManager;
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
	}

	private Fragment createFragment(int index) {
		switch (index) {
		case 0:
			return new BannerView();
		case 2:
			return new ArticleListFragment();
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
