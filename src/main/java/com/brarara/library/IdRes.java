/*
 * Re-exports view id resources from the generated R.id class as int constants, letting code look
 * up views by IdRes names. Each field equals its R.id field, so findViewById with it finds the
 * same view as with R.id directly.
 */
package com.brarara.library;

/**
 * 
 * ID号
 */
public final class IdRes {
	/** 流量计费提示视图 */
	public static final int traffic_billing_view = R.id.traffic_billing_view;
	/** 多选框 */
	public static final int checkBox = R.id.checkBox;
	/** 图片显示 */
	public static final int gyl_loading_img = R.id.gyl_loading_img;
	/** 动画帧显示 */
	public static final int gyl_loading = R.id.gyl_loading;
	/** 图片网下加载的提示语 */
	public static final int gyl_loading_text = R.id.gyl_loading_text;
	/** Toast 通用文本内容 */
	public static final int gyl_toast_custom_message = R.id.gyl_toast_custom_message;
	/**
	 * An R.id field exists while any resource declares that id. A line here can therefore still
	 * compile after one layout drops the view, and findViewById on that layout then returns null.
	 */
	public static final int bottom_layout = R.id.bottom_layout;
	public static final int makeup_dialog_cancel_btn = R.id.makeup_dialog_cancel_btn;
	public static final int makeup_dialog_confirm_btn = R.id.makeup_dialog_confirm_btn;
	public static final int prompt = R.id.prompt;
	public static final int gy_manual_adjust_viewArea = R.id.gy_manual_adjust_viewArea;
	public static final int gy_manual_adjust_topbar = R.id.gy_manual_adjust_topbar;
	public static final int gy_manual_adjust_back_btn = R.id.gy_manual_adjust_back_btn;
	public static final int gy_manual_adjust_confirm_btn = R.id.gy_manual_adjust_confirm_btn;
	public static final int gy_manually_locate_bottom = R.id.gy_manually_locate_bottom;
	/**
	 * Ids are not tied to one layout: the same int is matched in whichever inflated hierarchy a
	 * lookup searches, so these gy_ad fields only mean something against the view tree they are
	 * looked up in.
	 */
	public static final int gy_ad_back = R.id.gy_ad_back;
	public static final int gy_ad_text = R.id.gy_ad_text;
	public static final int gy_ad_webview = R.id.gy_ad_webview;
	public static final int gy_dialog_content = R.id.gy_dialog_content;
	public static final int gybc_beautycolleage_nodata_tip = R.id.gybc_beautycolleage_nodata_tip;
	public static final int gybc_beautycolleage_nodata_retry = R.id.gybc_beautycolleage_nodata_retry;
	public static final int gybusiness_download_image = R.id.gybusiness_download_image;
	public static final int gybusiness_download_tv_name = R.id.gybusiness_download_tv_name;
	public static final int gybusiness_download_tv_progress = R.id.gybusiness_download_tv_progress;
	public static final int gybusiness_download_progressBar = R.id.gybusiness_download_progressBar;
	public static final int gybusiness_download_tv_content = R.id.gybusiness_download_tv_content;
	/**
	 * If a view id is renamed and no other resource declares the old name, the R.id field vanishes
	 * and the matching line here stops compiling. The change then shows up at build time rather
	 * than as a missing view at runtime.
	 */
	public static final int gybusiness_popup_title = R.id.gybusiness_popup_title;
	public static final int gybusiness_popup_content = R.id.gybusiness_popup_content;
	public static final int gybusiness_popup_cancel = R.id.gybusiness_popup_cancel;
	public static final int gybusiness_popup_ok = R.id.gybusiness_popup_ok;
	public static final int gybusiness_push_banner = R.id.gybusiness_push_banner;
	public static final int gybusiness_push_notify_layout = R.id.gybusiness_push_notify_layout;
	public static final int gybusiness_push_notify_icon = R.id.gybusiness_push_notify_icon;
	public static final int gybusiness_push_notify_present = R.id.gybusiness_push_notify_present;
	public static final int gybusiness_push_notify_title = R.id.gybusiness_push_notify_title;
	public static final int gybusiness_push_notify_close = R.id.gybusiness_push_notify_close;
	/**
	 * These last four follow the same copy-from-R pattern. Adding a view id means declaring it in
	 * a resource first, then adding a line here.
	 */
	public static final int gy_ad_popup_cancel = R.id.gy_ad_popup_cancel;
	public static final int gy_ad_popup_comfirm = R.id.gy_ad_popup_comfirm;
	public static final int gy_ad_dialog_content = R.id.gy_ad_dialog_content;
	public static final int gy_ad_dialog_button_layout = R.id.gy_ad_dialog_button_layout;
}
