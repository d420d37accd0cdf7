/*
 * Copies the decorate screens' layout ids from the yuncamera R class into constants of the same
 * names. Renaming or deleting a layout makes its line here fail to compile.
 */
package com.brarara.sdk.decorate;

import com.brarara.yuncamera.R;

/**
 * Layouts of the decorate screens.
 */
public final class ResourceLayouts {
	public static final int de_decorate_activity = R.layout.de_decorate_activity;
	public static final int de_decoration_list_item = R.layout.de_decoration_list_item;
	public static final int de_more_item = R.layout.de_more_item;
	public static final int de_test_activity = R.layout.de_test_activity;
	public static final int de_type_layout = R.layout.de_type_layout;
}
