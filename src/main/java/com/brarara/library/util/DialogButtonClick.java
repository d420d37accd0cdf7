package com.brarara.library.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.brarara.library.IdRes;

/**
 * Closes the dialog and reports 0 for the confirm button, 1 for any other view. On confirm with
 * the "don't ask again" box ticked, prefKey is stored so createConfirmDialog skips the question.
 */
class DialogButtonClick implements View.OnClickListener {
	final Dialog dialog;
	final DialogResultListener resultListener;
	final OnDialogButtonListener buttonListener;
	final CheckBox checkBox;
	final String prefKey;

	DialogButtonClick(Dialog dialog, DialogResultListener resultListener,
			OnDialogButtonListener buttonListener, CheckBox checkBox, String prefKey) {
		this.dialog = dialog;
		this.resultListener = resultListener;
		this.buttonListener = buttonListener;
		this.checkBox = checkBox;
		this.prefKey = prefKey;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		int which = v.getId() == IdRes.makeup_dialog_confirm_btn ? 0 : 1;
		if (which == 0 && checkBox != null && checkBox.isChecked()) {
			dialog.getContext().getSharedPreferences(DialogUtil.PREFS, Context.MODE_PRIVATE).edit()
					.putBoolean(prefKey, true).commit();
		}
		if (resultListener != null) {
			resultListener.onResult(which);
		}
		if (buttonListener != null) {
			buttonListener.onButtonClick(which);
		}
	}
}
