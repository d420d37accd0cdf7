package com.brarara.makeupshow.makeup.control;

import android.view.View;
import android.view.ViewGroup;

import com.brarara.makeupshow.LayoutResources;
import com.brarara.makeupshow.makeup.MakeUpActivity;
import com.brarara.yuncamera.R;

/**
 * The "adjust makeup position" bar over the try-on screen: each arrow moves the makeup by a step
 * (the screen renders it again); confirm keeps the place, cancel moves it back. Both hide the bar
 * and tell the listener.
 */
public class StateController implements View.OnClickListener {
	final MakeUpActivity activity;
	StateListener listener;
	View bar;
	int movedX, movedY;

	public StateController(MakeUpActivity activity) {
		this.activity = activity;
	}

	public void setStateListener(StateListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (bar == null) {
			ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
			bar = activity.getLayoutInflater().inflate(LayoutResources.makeup_show_adjust_position_layout, root, false);
			root.addView(bar);
			for (int id : new int[] { R.id.makeup_adjust_left, R.id.makeup_adjust_right, R.id.makeup_adjust_up,
					R.id.makeup_adjust_down, R.id.makeup_adjust_confirm, R.id.makeup_adjust_cancel }) {
				bar.findViewById(id).setOnClickListener(this);
			}
		}
		movedX = 0;
		movedY = 0;
		bar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.makeup_adjust_confirm || id == R.id.makeup_adjust_cancel) {
			bar.setVisibility(View.GONE);
			if (id == R.id.makeup_adjust_confirm) {
				listener.onConfirm();
				return;
			}
			if (movedX != 0 || movedY != 0) {
				activity.moveMakeup(-movedX, -movedY);
			}
			listener.onCancel();
			return;
		}
		int step = Math.max(2, activity.getOriginalBitmap().getWidth() / 60);
		int dx = id == R.id.makeup_adjust_left ? -step : id == R.id.makeup_adjust_right ? step : 0;
		int dy = id == R.id.makeup_adjust_up ? -step : id == R.id.makeup_adjust_down ? step : 0;
		movedX += dx;
		movedY += dy;
		activity.moveMakeup(dx, dy);
	}
}
