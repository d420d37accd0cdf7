/*
 * Shows the terms string resource in the single-text page layout that the contact page also fills.
 */
package com.brarara.makeup.beautymakeup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brarara.yuncamera.R;

/** The user agreement, opened from the login screen. */
public class MakeupTermActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gymc_text_page);
		((TextView) findViewById(R.id.gymc_page_text)).setText(R.string.gymc_terms_text);
	}
}
