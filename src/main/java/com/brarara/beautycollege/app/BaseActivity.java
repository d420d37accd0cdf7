package com.brarara.beautycollege.app;

import android.content.Intent;

import com.brarara.mycenter.app.account.LoginActivity;
import com.brarara.mycenter.entry.UserEntry;
import com.brarara.mycenter.network.UserBusiness;

/**
 * The beauty-college screens' base: the library's BaseActivity.
 */
public class BaseActivity extends com.brarara.library.app.BaseActivity {

	/** The logged-in (my-center) user; null, with the login screen opened, when there is none. */
	protected UserEntry loggedInUser() {
		UserEntry user = new UserBusiness(this).getCurrentUser();
		if (user == null) {
			startActivity(new Intent(this, LoginActivity.class));
		}
		return user;
	}
}
