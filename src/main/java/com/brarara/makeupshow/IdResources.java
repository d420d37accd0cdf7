/*
 * Re-exports view ids as public constants, each under the same name as its R.id field and holding
 * that field's value. Code in this package can then refer to layout ids through IdResources. If a
 * layout id is renamed or removed, the matching line here no longer compiles. That surfaces at
 * build time rather than as a lookup failure at run time.
 */
package com.brarara.makeupshow;

import com.brarara.yuncamera.R;

/**
 * View ids of the course pages and the try-on screen.
 */
public final class IdResources {
	/**
	 * Each value is exactly the R.id field of the same name. To add an id, add a field of the same
	 * name here.
	 */
	public static final int gybc_makeup_show_home_webview = R.id.gybc_makeup_show_home_webview;
	public static final int makeup_confirm_btn = R.id.makeup_confirm_btn;
	public static final int makeup_module_bottom = R.id.makeup_module_bottom;
	public static final int makeup_module_bottom_scroll = R.id.makeup_module_bottom_scroll;
	public static final int makeup_module_cancel_btn = R.id.makeup_module_cancel_btn;
	public static final int makeup_module_compare = R.id.makeup_module_compare;
	public static final int makeup_module_layout_stub = R.id.makeup_module_layout_stub;
	public static final int makeup_module_menu_tab = R.id.makeup_module_menu_tab;
	public static final int makeup_module_position = R.id.makeup_module_position;
	public static final int makeup_module_share_btn = R.id.makeup_module_share_btn;
	public static final int makeup_module_topbar = R.id.makeup_module_topbar;
	public static final int makeup_show_comment_listview = R.id.makeup_show_comment_listview;
	public static final int makeup_show_exit_fullscreen = R.id.makeup_show_exit_fullscreen;
	public static final int makeup_show_fullscreen_view = R.id.makeup_show_fullscreen_view;
	public static final int makeup_show_quick_comment_btn = R.id.makeup_show_quick_comment_btn;
	public static final int makeup_show_try_btn = R.id.makeup_show_try_btn;
	public static final int makeup_top_title = R.id.makeup_top_title;
	public static final int makeupshow_comment_edittext = R.id.makeupshow_comment_edittext;
	public static final int makeupshow_default_checkBox = R.id.makeupshow_default_checkBox;
	public static final int makeupshow_module_layout = R.id.makeupshow_module_layout;
	public static final int makeupshow_send_btn = R.id.makeupshow_send_btn;
	/**
	 * The share constants are four separate ids, one per button, with no grouping structure.
	 */
	public static final int makeupshow_share_cancel = R.id.makeupshow_share_cancel;
	public static final int makeupshow_share_criclefriend_btn = R.id.makeupshow_share_criclefriend_btn;
	public static final int makeupshow_share_qq_btn = R.id.makeupshow_share_qq_btn;
	public static final int makeupshow_share_wx_btn = R.id.makeupshow_share_wx_btn;
}
