/*
 * Base for fragments that share app services: onCreate turns on the options menu, takes the image
 * loader and app settings from the application and sets the loading dialog, and onPause clears
 * transient UI. Subclasses use config and account.
 */
package com.brarara.makeupshow.app;

import android.os.Bundle;

import com.brarara.library.app.ApplicationProvider;
import com.brarara.library.app.BaseFragment;
import com.brarara.library.image.ImageLoader;
import com.brarara.library.ui.LoadingDialog;
import com.brarara.library.util.Toaster;
import com.brarara.library.vo.AppSettings;
import com.brarara.makeupshow.AnimResources;
import com.brarara.mycenter.network.UserBusiness;

public abstract class MakeupBaseFragment extends BaseFragment {
	
	private ImageLoader imageLoader;
	protected AppSettings config;
	protected UserBusiness account;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);
		// The application context must implement ApplicationProvider; otherwise the cast throws
		// ClassCastException.
		this.imageLoader = ((ApplicationProvider) getActivity().getApplicationContext()) .getImageLoader();
		this.config = ((ApplicationProvider) getActivity().getApplicationContext()) .getAppSettings();
		setLoadingDialog(LoadingDialog.newInstance(AnimResources.gyl_anim_net_loading,null));
		// account is created only when not already set.
		if(account == null){
			this.account = new UserBusiness(getActivity());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// A pending toast and the loading indicator are cleared before the fragment pauses.
		Toaster.getInstance().cancel();
		showLoading(false);
		super.onPause();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

}
