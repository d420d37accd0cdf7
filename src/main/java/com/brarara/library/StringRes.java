/*
 * Re-exports string resource ids from the generated R.string class as int constants. Each field
 * holds a resource id equal to its R.string field, not the text itself. Callers must resolve it,
 * for example through getString, to get the localized string for the current configuration.
 */
package com.brarara.library;

/**
 * 
 * R.string 字串
 */
public final class StringRes {

	/** 是否生成流量统计提示 */
	public static final int billing_generate_traffic_billing_tips = R.string.billing_generate_traffic_billing_tips;
	/** 不再提示 */
	public static final int billing_donot_prompt = R.string.billing_donot_prompt;
	/**
	 * Every id here stays the same across locales, because the resource folders decide which
	 * translation getString returns. Adding a language therefore needs no change in this class.
	 */
	public static final int billing_confirm = R.string.billing_confirm;
	/** 系统提示 */
	public static final int billing_system_tips = R.string.billing_system_tips;
	/** 直接退出的按钮名称 */
	public static final int billing_button_exit = R.string.billing_button_exit;

	/**
	 * Field names on the left are independent of the resource names. Only the name after R.string
	 * must match a declared string for the line to compile.
	 */
	public static final int gyl_app_name = R.string.gyl_app_name;

	public static final int gy_manual_picture = R.string.gy_manual_picture;
	public static final int gy_manual_gallery = R.string.gy_manual_gallery;
	public static final int gy_manual_locate = R.string.gy_manual_locate;
	public static final int gy_manually_locate = R.string.gy_manually_locate;
	public static final int gy_manual_locate_dialog_message = R.string.gy_manual_locate_dialog_message;
	public static final int gy_manual_locate_dialog_message_gallery = R.string.gy_manual_locate_dialog_message_gallery;
	public static final int gy_manual_failed = R.string.gy_manual_failed;
	public static final int gy_manually_locate_confirm = R.string.gy_manually_locate_confirm;
	public static final int gy_manual_location_failed = R.string.gy_manual_location_failed;
	public static final int gy_back = R.string.gy_back;
	public static final int gy_manually_locate_tips1 = R.string.gy_manually_locate_tips1;
	public static final int gy_manually_locate_tips2 = R.string.gy_manually_locate_tips2;
	public static final int gybc_beautycolleage_nodata_tip = R.string.gybc_beautycolleage_nodata_tip;
	public static final int gybc_beautycolleage_nodat_retry = R.string.gybc_beautycolleage_nodat_retry;
	/**
	 * If a string uses format arguments, callers pass them when resolving the id. This class holds
	 * only the id and knows nothing of the string's content.
	 */
	public static final int gybusiness_download_error = R.string.gybusiness_download_error;
	public static final int gybusiness_download_finish = R.string.gybusiness_download_finish;
	/**
	 * gybusines_download_action_cancel and gybusiness_download_action_cancel below are two
	 * separate R.string fields with two distinct ids, so a caller that picks one gets only that
	 * resource.
	 */
	public static final int gybusines_download_action_cancel = R.string.gybusines_download_action_cancel;
	public static final int gybusiness_download_action_pause = R.string.gybusiness_download_action_pause;
	public static final int gybusiness_download_action_continue = R.string.gybusiness_download_action_continue;
	public static final int gybusiness_download_action_cancel = R.string.gybusiness_download_action_cancel;
	public static final int gybusiness_download_downloading = R.string.gybusiness_download_downloading;
	public static final int gybusiness_download_network_error = R.string.gybusiness_download_network_error;
	public static final int gy_dialog_positive = R.string.gy_dialog_positive;
	public static final int gy_dialog_negative = R.string.gy_dialog_negative;
	public static final int gy_dialog_confirm = R.string.gy_dialog_confirm;
	public static final int gy_checkbox_tip = R.string.gy_checkbox_tip;
	public static final int gy_dialog_cancel = R.string.gy_dialog_cancel;
	public static final int gy_exit_tip = R.string.gy_exit_tip;
	/**
	 * Like all fields here, these are set when StringRes is first initialized. If the R.string
	 * fields are compile-time constants, javac inlines their values into callers instead.
	 */
	public static final int GYBUSINESSNewVersion = R.string.GYBUSINESSNewVersion;
	public static final int GYBUSINESSUpdateContent = R.string.GYBUSINESSUpdateContent;
	public static final int GYBUSINESSUpdateTitle = R.string.GYBUSINESSUpdateTitle;
	public static final int GYBUSINESSTargetSize = R.string.GYBUSINESSTargetSize;
	public static final int GYBUSINESSUpdateSize = R.string.GYBUSINESSUpdateSize;
	public static final int GYBUSINESSIgnore = R.string.GYBUSINESSIgnore;
	public static final int GYBUSINESSNotNow = R.string.GYBUSINESSNotNow;
	public static final int GYBUSINESSUpdateNow = R.string.GYBUSINESSUpdateNow;
	public static final int GYBUSINESSDialog_InstallAPK = R.string.GYBUSINESSDialog_InstallAPK;
	public static final int GYBUSINESSAppUpdate = R.string.GYBUSINESSAppUpdate;
	public static final int GYBUSINESSToast_IsUpdating = R.string.GYBUSINESSToast_IsUpdating;
	public static final int GYBUSINESSGprsCondition = R.string.GYBUSINESSGprsCondition;
	
	
}
