package com.brarara.mycenter.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.brarara.library.app.BaseActivity;
import com.brarara.mycenter.network.UserBusiness;

/**
 * Base of the my-center fragments. The host passes its key presses to onKeyDown first; true means
 * the fragment used the key.
 */
public class BaseCenterFragment extends Fragment {
	public UserBusiness userManager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		userManager = new UserBusiness(activity);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/** Shows or hides the host screen's progress dialog. */
	public void showProgress(boolean showing) {
		((BaseActivity) getActivity()).showProgressDoingDialog(showing);
	}
}
