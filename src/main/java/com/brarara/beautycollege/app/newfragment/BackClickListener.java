/*
 * Closes the selection screen when the back button is tapped by finishing its activity.
 */
package com.brarara.beautycollege.app.newfragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BeautyCollegeSelectionActivity activity;
	
	BackClickListener(BeautyCollegeSelectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
