/*
 * Does not create its own loading dialog; one must be set, and then showLoading shows it over the
 * host activity or dismisses it.
 */
package com.brarara.library.app;

import android.support.v4.app.Fragment;

import com.brarara.library.ui.LoadingDialog;

/**
 * Fragment with a loading indicator shown over its activity.
 */
public class BaseFragment extends Fragment {
	private LoadingDialog loadingDialog;

	public void setLoadingDialog(LoadingDialog loadingDialog) {
		this.loadingDialog = loadingDialog;
	}

	public void showLoading(boolean show) {
		// Before setLoadingDialog is called, or after it is set to null, both showing and hiding
		// do nothing.
		if (loadingDialog == null) {
			return;
		}
		if (show) {
			loadingDialog.show(getActivity());
		} else {
			loadingDialog.dismiss();
		}
	}
}
