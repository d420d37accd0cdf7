package com.brarara.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.IdRes;
import com.brarara.library.LayoutRes;
import com.brarara.library.StringRes;

/**
 * Message dialogs on the gy_dialog_layout layout: a text, an optional "don't ask again" box and
 * two buttons, confirm (result 0) and the other one (result 1).
 */
public class DialogUtil {
	static final String PREFS = "gy_dialog";

	/** Shows a full-screen guide picture the first time only; a tap closes it. */
	public static void showGuide(Activity activity, int drawableRes) {
		SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String key = "guide_" + drawableRes;
		if (sp.getBoolean(key, false)) {
			return;
		}
		sp.edit().putBoolean(key, true).commit();
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		ImageView image = new ImageView(activity);
		image.setImageResource(drawableRes);
		image.setOnClickListener(new DialogButtonClick(dialog, null, null, null, null));
		dialog.setContentView(image);
		dialog.show();
	}

	public static void showConfirmDialog(Activity activity, String msg, DialogResultListener listener) {
		showChoiceDialog(activity, msg, activity.getString(StringRes.gy_dialog_cancel),
				activity.getString(StringRes.gy_dialog_confirm), true, listener);
	}

	/** btn1 reports 1, btn2 (the confirm button) reports 0. */
	public static void showChoiceDialog(Activity activity, String msg, String btn1, String btn2,
			boolean cancelable, DialogResultListener listener) {
		Dialog dialog = create(activity, msg, btn2, btn1, cancelable);
		listen(dialog, new DialogButtonClick(dialog, listener, null, null, null));
		dialog.show();
	}

	/** The two ints are the View visibilities of the other button and the confirm button. */
	public static void showTipDialog(Activity activity, String msg, String confirm, String cancel,
			int cancelVisibility, int confirmVisibility, boolean cancelable,
			OnDialogButtonListener listener) {
		Dialog dialog = create(activity, msg, confirm, cancel, cancelable);
		dialog.findViewById(IdRes.makeup_dialog_cancel_btn).setVisibility(cancelVisibility);
		dialog.findViewById(IdRes.makeup_dialog_confirm_btn).setVisibility(confirmVisibility);
		listen(dialog, new DialogButtonClick(dialog, null, listener, null, null));
		dialog.show();
	}

	/**
	 * Returns null, asking nothing, once the user confirmed with "don't ask again" ticked for
	 * prefKey; the caller shows the dialog.
	 */
	public static Dialog createConfirmDialog(Activity activity, String msg, String prefKey,
			boolean showCheckBox, OnDialogButtonListener listener) {
		if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(prefKey, false)) {
			return null;
		}
		Dialog dialog = create(activity, msg, activity.getString(StringRes.gy_dialog_positive),
				activity.getString(StringRes.gy_dialog_negative), true);
		CheckBox box = (CheckBox) dialog.findViewById(IdRes.checkBox);
		box.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
		listen(dialog, new DialogButtonClick(dialog, null, listener, box, prefKey));
		return dialog;
	}

	private static Dialog create(Activity activity, String msg, String confirm, String cancel,
			boolean cancelable) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(LayoutRes.gy_dialog_layout);
		dialog.setCancelable(cancelable);
		((TextView) dialog.findViewById(IdRes.gy_dialog_content)).setText(msg);
		((TextView) dialog.findViewById(IdRes.makeup_dialog_confirm_btn)).setText(confirm);
		((TextView) dialog.findViewById(IdRes.makeup_dialog_cancel_btn)).setText(cancel);
		return dialog;
	}

	private static void listen(Dialog dialog, DialogButtonClick click) {
		dialog.findViewById(IdRes.makeup_dialog_confirm_btn).setOnClickListener(click);
		dialog.findViewById(IdRes.makeup_dialog_cancel_btn).setOnClickListener(click);
	}
}
