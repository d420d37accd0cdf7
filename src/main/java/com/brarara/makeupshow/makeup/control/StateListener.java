package com.brarara.makeupshow.makeup.control;

/**
 * The end of a position adjust (StateController): kept or cancelled.
 */
public interface StateListener {
	void onConfirm();

	void onCancel();
}
