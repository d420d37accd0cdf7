/*
 * Beauty-college drawable ids copied from R.drawable, so code can refer to them here.
 */
package com.brarara.beautycollege;

public final class DrawableIds {
	public static final int gybc_default_banner_selection = R.drawable.gybc_default_banner_selection;
	public static final int gybc_ic_home_normal_item_image_default = R.drawable.gybc_ic_home_normal_item_image_default;
}
