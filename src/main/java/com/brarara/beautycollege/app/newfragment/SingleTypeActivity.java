package com.brarara.beautycollege.app.newfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarara.beautycollege.LayoutIds;
import com.brarara.beautycollege.ViewIds;
import com.brarara.beautycollege.app.BaseActivity;

/**
 * The second-level screen of the beauty-college tab: the search, the waterfall or the pull list,
 * as the extra KEY_TYPE says.
 */
public class SingleTypeActivity extends BaseActivity {
	public static final String KEY_TYPE = "single_type";
	public static final int TYPE_SEARCH = 0;
	public static final int TYPE_WATERFALL = 1;
	public static final int TYPE_PULL_LIST = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int type = getIntent().getIntExtra(KEY_TYPE, TYPE_SEARCH);
		setContentView(type == TYPE_SEARCH ? LayoutIds.gybc_home_community_single_type_search : LayoutIds.gybc_home_community_single_type);
		// A recreated screen gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			Fragment fragment = type == TYPE_SEARCH ? new SearchFragment()
					: type == TYPE_WATERFALL ? new MultiColumnFragment() : new PullListFragment();
			getSupportFragmentManager().beginTransaction().add(ViewIds.gybc_single_type_content, fragment).commit();
		}
	}
}
