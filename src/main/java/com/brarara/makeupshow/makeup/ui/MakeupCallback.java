/*
 * Declares four callbacks: integer position and size changes, a reset, and a displayed flag.
 */
package com.brarara.makeupshow.makeup.ui;

public interface MakeupCallback {
	public void onPositionChanged(int x, int y);
	public void onSizeChanged(int width, int height);
	public void reset();
	public void setDisplayed(boolean displayed);
}
