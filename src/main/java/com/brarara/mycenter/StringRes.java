/*
 * Gathers the my-center string resource ids as int constants in one class, so screens and
 * callbacks can name them through StringRes, as OpenDynamicCommentCallback does with the delete
 * tip. Each field copies the id of the R.string entry with the same name. It holds an id, not
 * text, so showing it still needs a method that takes a resource id.
 */
package com.brarara.mycenter;

/** The my-center strings (R.string). */
public final class StringRes {
	/**
	 * Fields run in ASCII order of name, capitals before lower case, so the UMAbout ones come
	 * first. A new field goes where its name sorts.
	 */
	public static final int UMAbout_Network_Timeout = R.string.UMAbout_Network_Timeout;
	public static final int UMAbout_New_Version = R.string.UMAbout_New_Version;
	public static final int UMAbout_Wifi = R.string.UMAbout_Wifi;
	public static final int gybc_beautycolleage_nodata_tip = R.string.gybc_beautycolleage_nodata_tip;
	/**
	 * Every field from here to the end has the gymc_ prefix. gybc_ above is the only other
	 * lower-case prefix.
	 */
	public static final int gymc_account_dialog_input_hint = R.string.gymc_account_dialog_input_hint;
	public static final int gymc_account_no_modify = R.string.gymc_account_no_modify;
	public static final int gymc_account_update_failure = R.string.gymc_account_update_failure;
	public static final int gymc_account_update_success = R.string.gymc_account_update_success;
	public static final int gymc_clean_tip = R.string.gymc_clean_tip;
	public static final int gymc_collection_center_finish = R.string.gymc_collection_center_finish;
	public static final int gymc_collection_center_manage = R.string.gymc_collection_center_manage;
	public static final int gymc_collection_center_no_collection_tip = R.string.gymc_collection_center_no_collection_tip;
	public static final int gymc_commodity_collection_center_no_collection_tip = R.string.gymc_commodity_collection_center_no_collection_tip;
	public static final int gymc_community_error_field_required = R.string.gymc_community_error_field_required;
	public static final int gymc_community_error_invalid_field = R.string.gymc_community_error_invalid_field;
	public static final int gymc_community_error_min_invalid_field = R.string.gymc_community_error_min_invalid_field;
	public static final int gymc_constants_gender_female = R.string.gymc_constants_gender_female;
	public static final int gymc_constants_gender_male = R.string.gymc_constants_gender_male;
	public static final int gymc_edit_info = R.string.gymc_edit_info;
	public static final int gymc_flowers = R.string.gymc_flowers;
	public static final int gymc_guest_flowers = R.string.gymc_guest_flowers;
	public static final int gymc_home_content_item_source = R.string.gymc_home_content_item_source;
	public static final int gymc_login_failure = R.string.gymc_login_failure;
	public static final int gymc_makeup_album = R.string.gymc_makeup_album;
	/**
	 * Shown by OpenDynamicCommentCallback when a successful result carries a number other than 1.
	 */
	public static final int gymc_message_center_delete_tip = R.string.gymc_message_center_delete_tip;
	public static final int gymc_multi_clean_tip = R.string.gymc_multi_clean_tip;
	public static final int gymc_nick = R.string.gymc_nick;
	public static final int gymc_no_flowers = R.string.gymc_no_flowers;
	public static final int gymc_oauth_weixin_auth_denied = R.string.gymc_oauth_weixin_auth_denied;
	public static final int gymc_oauth_weixin_failure = R.string.gymc_oauth_weixin_failure;
	public static final int gymc_oauth_weixin_not_installed = R.string.gymc_oauth_weixin_not_installed;
	public static final int gymc_oauth_weixin_ok = R.string.gymc_oauth_weixin_ok;
	public static final int gymc_oauth_weixin_user_cancel = R.string.gymc_oauth_weixin_user_cancel;
	public static final int gymc_settings = R.string.gymc_settings;
	public static final int gymc_signature = R.string.gymc_signature;
	public static final int gymc_update_know = R.string.gymc_update_know;
	public static final int gymc_update_tip = R.string.gymc_update_tip;
}
