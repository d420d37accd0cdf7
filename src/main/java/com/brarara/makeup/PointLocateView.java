/*
 * Draws the photo fitted and centred with a dot per marker, and lets a touch drag the nearest one.
 * points holds x, y pairs in photo pixels; touches map back to them through scale, left and top.
 */
package com.brarara.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The photo fitted into the view with the three locate markers; a finger that goes down near a
 * marker drags it (kept inside the photo).
 */
class PointLocateView extends View {
	final Bitmap bitmap;
	final int[] points;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Even index into points of the marker being dragged, or -1 when the gesture grabbed none.
	 */
	int dragged = -1;

	PointLocateView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		this.points = MakeupController.detectSeeds(bitmap);
		paint.setColor(Color.rgb(255, 64, 129));
	}

	int[] getPoints() {
		return points.clone();
	}

	/** View pixels per photo pixel. */
	float scale() {
		// Fit factor: a 3000x4000 photo in a 1080x1920 view gives min(0.36, 0.48) = 0.36, drawn
		// 1080x1440 with top (1920 - 1440) / 2 = 240.
		return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
	}

	float left() {
		return (getWidth() - bitmap.getWidth() * scale()) / 2;
	}

	float top() {
		return (getHeight() - bitmap.getHeight() * scale()) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float s = scale();
		canvas.save();
		canvas.translate(left(), top());
		canvas.scale(s, s);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.restore();
		for (int i = 0; i < 6; i += 2) {
			canvas.drawCircle(left() + points[i] * s, top() + points[i + 1] * s, 12 * getResources().getDisplayMetrics().density, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float s = scale();
		float x = (event.getX() - left()) / s;
		float y = (event.getY() - top()) / s;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			dragged = -1;
			// The grab radius is 32 dp turned into photo pixels; the closest marker inside it
			// wins.
			float best = 32 * getResources().getDisplayMetrics().density / s;
			for (int i = 0; i < 6; i += 2) {
				float d = (float) Math.hypot(points[i] - x, points[i + 1] - y);
				if (d < best) {
					best = d;
					dragged = i;
				}
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
			points[dragged] = Math.round(Math.max(0, Math.min(bitmap.getWidth() - 1, x)));
			points[dragged + 1] = Math.round(Math.max(0, Math.min(bitmap.getHeight() - 1, y)));
			invalidate();
		}
		// Returning false on ACTION_DOWN when no marker is near means this view gets none of that
		// gesture's later events.
		return dragged >= 0;
	}
}
