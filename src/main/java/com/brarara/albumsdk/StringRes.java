/*
 * Holds four fixed integer literals, not R lookups, named for selection-count and delete-selection
 * strings.
 */
package com.brarara.albumsdk;

/**
 * 选中项数量相关文字
 *
 */
public final class StringRes {
	public static final int gyalbum_number_of_groups_selected = 2131296258;
	public static final int gyalbum_number_of_albums_selected = 2131296257;
	public static final int gyalbum_number_of_items_selected = 2131296259;
	public static final int gyalbum_delete_selection = 2131296256;

}
