package com.brarara.library.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarara.library.AnimRes;
import com.brarara.library.IdRes;
import com.brarara.library.LayoutRes;
import com.brarara.library.StyleRes;

/**
 * The loading indicator: a small dialog (layout gyl_loading_dialog) with a frame animation and
 * an optional message, made for the context it is shown in. Built on an Activity it also drives
 * that screen's no-data tip (the gybc_beauty_college_no_data views in the screen's layout).
 */
public class LoadingDialog {
	private static LoadingDialog instance;
	private final Context context;
	private Dialog dialog;
	private int anim = AnimRes.gyl_anim_loading;
	private String message;
	private boolean cancelable = true;
	private View.OnClickListener retryListener;

	public LoadingDialog(Context context) {
		this.context = context;
	}

	/** The app-wide dialog; it has no context of its own, so show it with show(Context). */
	public static synchronized LoadingDialog getInstance() {
		if (instance == null) {
			instance = new LoadingDialog(null);
		}
		return instance;
	}

	public static LoadingDialog newInstance(int animRes, String msg) {
		LoadingDialog loading = new LoadingDialog(null);
		loading.anim = animRes;
		loading.message = msg;
		return loading;
	}

	public void show() {
		show(context);
	}

	public void show(Context context) {
		dismiss();
		dialog = new Dialog(context, StyleRes.gyl_loading_dialog);
		dialog.setContentView(LayoutRes.gyl_loading_dialog);
		dialog.setCancelable(cancelable);
		ImageView image = (ImageView) dialog.findViewById(IdRes.gyl_loading);
		image.setImageResource(anim);
		if (image.getDrawable() instanceof AnimationDrawable) {
			((AnimationDrawable) image.getDrawable()).start();
		}
		TextView text = (TextView) dialog.findViewById(IdRes.gyl_loading_text);
		text.setText(message);
		text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		dialog.show();
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void hide() {
		dismiss();
	}

	public void setAnim(int animRes) {
		anim = animRes;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOnRetryListener(View.OnClickListener listener) {
		retryListener = listener;
	}

	/**
	 * Ends the loading and shows the screen's no-data tip with text strRes; the retry button shows
	 * only when the network is down (netOk false).
	 */
	public void showTip(boolean netOk, int strRes) {
		dismiss();
		Activity activity = (Activity) context;
		TextView tip = (TextView) activity.findViewById(IdRes.gybc_beautycolleage_nodata_tip);
		tip.setText(strRes);
		tip.setVisibility(View.VISIBLE);
		View retry = activity.findViewById(IdRes.gybc_beautycolleage_nodata_retry);
		retry.setVisibility(netOk ? View.GONE : View.VISIBLE);
		retry.setOnClickListener(retryListener);
	}
}
