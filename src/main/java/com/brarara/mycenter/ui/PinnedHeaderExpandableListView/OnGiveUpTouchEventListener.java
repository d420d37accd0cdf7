package com.brarara.mycenter.ui.PinnedHeaderExpandableListView;

import android.view.MotionEvent;

/** The owner of a StickyLayout's content. */
public interface OnGiveUpTouchEventListener {
	/** True when the content is at its top, so a drag down may open the header again. */
	boolean giveUpTouchEvent(MotionEvent event);

	/** Told when the header opens (true) or is folded away (false). */
	void setSlideEnabled(boolean enabled);
}
