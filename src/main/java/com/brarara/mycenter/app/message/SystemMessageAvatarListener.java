/*
 * Click handler attached to each system-message avatar; its onClick does nothing, so a tap has no
 * effect.
 */
package com.brarara.mycenter.app.message;

import android.view.View;

class SystemMessageAvatarListener implements View.OnClickListener {

	final SystemMessageAdapter adapter;

	SystemMessageAvatarListener(SystemMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

	}
}
