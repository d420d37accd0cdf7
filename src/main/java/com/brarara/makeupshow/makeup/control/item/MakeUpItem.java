package com.brarara.makeupshow.makeup.control.item;

/**
 * One entry of a makeup menu (held as its view's tag); apply puts it on the photo.
 */
public interface MakeUpItem {
	void apply();
}
