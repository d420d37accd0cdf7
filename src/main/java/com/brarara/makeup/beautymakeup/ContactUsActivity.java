/*
 * Fills the shared text page with three lines from resources: the app name, the version string
 * with its "code" placeholder replaced by the version name from LoadResourceTask, and the contact
 * text.
 */
package com.brarara.makeup.beautymakeup;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.brarara.Logger;
import com.brarara.sourcecenter.LoadResourceTask;
import com.brarara.yuncamera.R;

/** About: the app's name, its version as settings shows it, and how to reach us. */
public class ContactUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gymc_text_page);
		// Stays empty if the version lookup fails; the error is logged and the page still opens.
		String version = "";
		try {
			version = LoadResourceTask.getVersionName(this);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error("ContactUsActivity", "version", e);
		}
		((TextView) findViewById(R.id.gymc_page_text)).setText(getString(R.string.app_makeup_name) + "\n"
				+ getString(R.string.gymc_settings_version).replace("code", version) + "\n"
				+ getString(R.string.gymc_contact_text));
	}
}
