package com.brarara.mycenter.app;

import android.content.Context;
import android.os.Bundle;

import com.brarara.mycenter.network.UserBusiness;

/**
 * Base of the my-center screens: the library base screen plus this screen as a Context and the
 * store of the logged-in user.
 */
public class BaseActivity extends com.brarara.library.app.BaseActivity {
	public Context context;
	public UserBusiness userBusiness;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		userBusiness = new UserBusiness(this);
	}
}
