/*
 * On creation it fills the shared single-text page layout with the FAQ string; the activity does
 * nothing else.
 */
package com.brarara.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brarara.yuncamera.R;

/** The help page: questions and answers. */
public class FaqActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gymc_text_page);
		((TextView) findViewById(R.id.gymc_page_text)).setText(R.string.gymc_faq_text);
	}
}
