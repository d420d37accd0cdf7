package com.brarara.sdk.decorate.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.brarara.sdk.decorate.DrawableIds;

/**
 * One placed decoration in the AbsoluteLayout over the photo: its image turned and scaled about its
 * centre. The view is a square around that centre big enough for any turn, so it moves itself by
 * its layout params. In edit state a frame with a delete handle (top left corner) and a turn/scale
 * handle (bottom right) is drawn. A finger on the image drags it, on the turn handle turns and
 * scales it about the centre; edit death ignores touches.
 */
@SuppressWarnings("deprecation")
public class DecorationView extends View {
	private Bitmap bitmap;
	private final PointF center = new PointF();
	private float rotation, scale;
	private boolean editState, editDeath;
	private DecorationListener listener;
	private final Drawable control, delete;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** 1 drag, 2 turn and scale. */
	private int mode;
	private float downX, downY, startX, startY, startRotation, startScale;

	public DecorationView(Context context) {
		super(context);
		control = getResources().getDrawable(DrawableIds.de_icon_control);
		delete = getResources().getDrawable(DrawableIds.de_icon_del);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}

	/** center in the parent's pixels, rotation in degrees. */
	public void initDecoration(Bitmap bitmap, Point center, float rotation, float scale) {
		this.bitmap = bitmap;
		this.center.set(center.x, center.y);
		this.rotation = rotation;
		this.scale = scale;
	}

	public void setEditState(boolean editState) {
		this.editState = editState;
		invalidate();
	}

	public void setEditDeath(boolean editDeath) {
		this.editDeath = editDeath;
	}

	public void setOnDecorateListener(DecorationListener listener) {
		this.listener = listener;
	}

	public void release() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		place();
	}

	private void place() {
		int side = (int) Math.ceil(Math.hypot(bitmap.getWidth(), bitmap.getHeight()) * scale) + control.getIntrinsicWidth();
		setLayoutParams(new AbsoluteLayout.LayoutParams(side, side, Math.round(center.x - side / 2f), Math.round(center.y - side / 2f)));
	}

	/** A corner of the turned image in view pixels; sx, sy -1 or 1. */
	PointF corner(int sx, int sy) {
		double a = Math.toRadians(rotation);
		float x = sx * bitmap.getWidth() * scale / 2;
		float y = sy * bitmap.getHeight() * scale / 2;
		return new PointF(getWidth() / 2f + (float) (x * Math.cos(a) - y * Math.sin(a)),
				getHeight() / 2f + (float) (x * Math.sin(a) + y * Math.cos(a)));
	}

	private boolean near(PointF p, float x, float y) {
		return Math.hypot(p.x - x, p.y - y) <= control.getIntrinsicWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		canvas.save();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		canvas.rotate(rotation);
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
		canvas.restore();
		if (editState) {
			PointF[] c = { corner(-1, -1), corner(1, -1), corner(1, 1), corner(-1, 1) };
			for (int i = 0; i < 4; i++) {
				canvas.drawLine(c[i].x, c[i].y, c[(i + 1) % 4].x, c[(i + 1) % 4].y, paint);
			}
			drawHandle(canvas, delete, c[0]);
			drawHandle(canvas, control, c[2]);
		}
	}

	private void drawHandle(Canvas canvas, Drawable handle, PointF at) {
		int r = handle.getIntrinsicWidth() / 2;
		handle.setBounds(Math.round(at.x) - r, Math.round(at.y) - r, Math.round(at.x) + r, Math.round(at.y) + r);
		handle.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (editDeath || bitmap == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (editState && near(corner(-1, -1), x, y)) {
				listener.onDelete(this);
				return true;
			}
			double a = Math.toRadians(-rotation);
			float px = x - getWidth() / 2f;
			float py = y - getHeight() / 2f;
			boolean inside = Math.abs(px * Math.cos(a) - py * Math.sin(a)) <= bitmap.getWidth() * scale / 2
					&& Math.abs(px * Math.sin(a) + py * Math.cos(a)) <= bitmap.getHeight() * scale / 2;
			mode = editState && near(corner(1, 1), x, y) ? 2 : inside ? 1 : 0;
			if (mode == 0) {
				return false;
			}
			downX = event.getRawX();
			downY = event.getRawY();
			startX = mode == 1 ? center.x : px;
			startY = mode == 1 ? center.y : py;
			startRotation = rotation;
			startScale = scale;
			setEditState(true);
			listener.onFocus(this);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - downX;
			float dy = event.getRawY() - downY;
			if (mode == 1) {
				center.set(startX + dx, startY + dy);
			} else if (mode == 2) {
				rotation = startRotation + (float) Math.toDegrees(Math.atan2(startY + dy, startX + dx) - Math.atan2(startY, startX));
				scale = startScale * (float) (Math.hypot(startX + dx, startY + dy) / Math.hypot(startX, startY));
			}
			place();
			invalidate();
			return true;
		default:
			mode = 0;
			return true;
		}
	}
}
