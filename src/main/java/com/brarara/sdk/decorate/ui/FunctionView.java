/*
 * Draws the photo as a plain ImageView, then draws one circle drawable centred on each stored key
 * point while the flag is on. setPoint and setNeedDrawableCircle each change state and call
 * invalidate, so either can be called first.
 */
package com.brarara.sdk.decorate.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarara.sdk.decorate.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo, drawn unscaled (view pixels are photo pixels), with the face key points marked while
 * circles are switched on.
 */
public class FunctionView extends ImageView {
	private List<Point> pointList;
	private boolean needDrawableCircle;

	public FunctionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Point> getPointList() {
		return pointList;
	}

	/** featurePoints: x then y of each point. */
	public void setPoint(int[] featurePoints) {
		pointList = new ArrayList<Point>();
		// The loop steps by two and stops when i + 1 reaches the length, so a trailing odd value
		// is dropped. For example, 5 ints give two points.
		for (int i = 0; i + 1 < featurePoints.length; i += 2) {
			pointList.add(new Point(featurePoints[i], featurePoints[i + 1]));
		}
		invalidate();
	}

	public boolean isNeedDrawableCircle() {
		return needDrawableCircle;
	}

	public void setNeedDrawableCircle(boolean need) {
		needDrawableCircle = need;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (needDrawableCircle && pointList != null) {
			// The drawable is fetched on every draw. Its half width r centres each circle, so a 20
			// px image covers p.x - 10 to p.x + 10.
			Drawable circle = getResources().getDrawable(DrawableIds.de_eye_point_image);
			int r = circle.getIntrinsicWidth() / 2;
			for (Point p : pointList) {
				circle.setBounds(p.x - r, p.y - r, p.x + r, p.y + r);
				circle.draw(canvas);
			}
		}
	}
}
