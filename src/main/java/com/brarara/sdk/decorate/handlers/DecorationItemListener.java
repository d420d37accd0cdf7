/*
 * Handles events from decoration views for one panel. When a view takes focus, edit state is
 * turned off on every other DecorationView in the manager's shared view list. When a view is
 * deleted, it is removed through the panel, and the item selection is cleared once the panel has
 * no decorations left.
 */
package com.brarara.sdk.decorate.handlers;

import android.view.View;

import com.brarara.sdk.decorate.core.DecorateManager;
import com.brarara.sdk.decorate.ui.DecorationListener;
import com.brarara.sdk.decorate.ui.DecorationView;

import java.util.Iterator;

class DecorationItemListener implements DecorationListener {
	
	final DecorationPanel panel;
	
	DecorationItemListener(final DecorationPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onFocus(View view) {
		Iterator<View> iter = DecorateManager.getInstance().getViews()
				.iterator();
		while (iter.hasNext()) {
			View v = iter.next();
			if ((v != view) && ((v instanceof DecorationView))) {
				((DecorationView) v).setEditState(false);
			}
		}
	}

	@Override
	public void onDelete(DecorationView decoration) {
		panel.removeDecoration(decoration);
		if (panel.decorations.size() == 0) {
			panel.setItemSelected(false);
			panel.selectedItem = null;
		}
	}
}
