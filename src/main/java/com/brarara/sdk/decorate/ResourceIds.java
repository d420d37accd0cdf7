/*
 * Copies view ids from the yuncamera R class into constants of the decorate package, one per id
 * under the same name, so decorate code can name them without importing that R class. Each line
 * reads its R.id field by name, so renaming or removing an id in a layout makes this class fail to
 * compile until the matching constant is changed too.
 */
package com.brarara.sdk.decorate;

import com.brarara.yuncamera.R;

/**
 * View ids of the decorate screens.
 */
public final class ResourceIds {
	/**
	 * The de_ constants run in alphabetical order. Put a new one in its place so the list stays
	 * easy to check against the layouts.
	 */
	public static final int de_adiconview = R.id.de_adiconview;
	public static final int de_adjust_point = R.id.de_adjust_point;
	public static final int de_beard_btn = R.id.de_beard_btn;
	public static final int de_bottom_layout = R.id.de_bottom_layout;
	public static final int de_btn_back = R.id.de_btn_back;
	public static final int de_btn_save = R.id.de_btn_save;
	public static final int de_compare_btn = R.id.de_compare_btn;
	public static final int de_decorate_view = R.id.de_decorate_view;
	public static final int de_decoration_item = R.id.de_decoration_item;
	public static final int de_decoration_parent = R.id.de_decoration_parent;
	public static final int de_earrings_btn = R.id.de_earrings_btn;
	public static final int de_glass_btn = R.id.de_glass_btn;
	public static final int de_hair_btn = R.id.de_hair_btn;
	public static final int de_hat_btn = R.id.de_hat_btn;
	public static final int de_headdress_btn = R.id.de_headdress_btn;
	public static final int de_item_bg = R.id.de_item_bg;
	public static final int de_item_down = R.id.de_item_down;
	public static final int de_item_new = R.id.de_item_new;
	public static final int de_item_selected = R.id.de_item_selected;
	public static final int de_item_type_dot = R.id.de_item_type_dot;
	public static final int de_more_id = R.id.de_more_id;
	public static final int de_necklace_btn = R.id.de_necklace_btn;
	public static final int de_progress_bar = R.id.de_progress_bar;
	public static final int de_scan_view = R.id.de_scan_view;
	public static final int de_text_image = R.id.de_text_image;
	public static final int de_text_more = R.id.de_text_more;
	public static final int de_top_layout = R.id.de_top_layout;
	public static final int de_type_btn = R.id.de_type_btn;
	public static final int de_type_icon = R.id.de_type_icon;
	public static final int de_type_item_layout = R.id.de_type_item_layout;
	public static final int de_type_scrollview = R.id.de_type_scrollview;
	/**
	 * The last three ids have no de_ prefix. They follow the de_ block and are also in
	 * alphabetical order.
	 */
	public static final int gallery = R.id.gallery;
	public static final int type_child_layout = R.id.type_child_layout;
	public static final int type_separator = R.id.type_separator;
}
