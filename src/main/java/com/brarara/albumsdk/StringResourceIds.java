/*
 * Holds a fixed table of named int constants that other code refers to by name in place of writing
 * the hex literals itself. There is no logic, state or call order here: each constant is a
 * compile-time value, so the Java compiler copies it into every class that reads it. Editing a
 * value therefore changes nothing in callers that were already compiled until they are rebuilt.
 * Related names sit in blocks separated by blank lines, but the blocks are not kept in numeric
 * order.
 */
package com.brarara.albumsdk;

/**
 * Final with no declared constructor, so only the compiler-supplied public constructor exists, and
 * an instance carries no state. Callers read the fields statically. Every value in this class is
 * distinct, which matters because two names sharing one value could not be told apart once
 * compared as plain ints.
 */
public final class StringResourceIds {
	/**
	 * The GYBUSINESS names run without gaps from 0x7f0702f5 up to 0x7f070300, each one higher than
	 * the line before. A new entry can't take a number inside that run without colliding.
	 */
	public static final int GYBUSINESSAppUpdate = 0x7f0702f5;
	public static final int GYBUSINESSDialog_InstallAPK = 0x7f0702f6;
	public static final int GYBUSINESSGprsCondition = 0x7f0702f7;
	public static final int GYBUSINESSIgnore = 0x7f0702f8;
	public static final int GYBUSINESSNewVersion = 0x7f0702f9;
	public static final int GYBUSINESSNotNow = 0x7f0702fa;
	public static final int GYBUSINESSTargetSize = 0x7f0702fb;
	public static final int GYBUSINESSToast_IsUpdating = 0x7f0702fc;
	public static final int GYBUSINESSUpdateContent = 0x7f0702fd;
	public static final int GYBUSINESSUpdateNow = 0x7f0702fe;
	public static final int GYBUSINESSUpdateSize = 0x7f0702ff;
	public static final int GYBUSINESSUpdateTitle = 0x7f070300;
	/**
	 * These two lines skip a number: app_name is 0x7f070312, the next is 0x7f070314, and no
	 * constant in this class uses 0x7f070313.
	 */
	public static final int app_name = 0x7f070312;
	public static final int billing_button_exit = 0x7f070314;
	public static final int billing_confirm = 0x7f070315;
	public static final int billing_donot_prompt = 0x7f070316;
	public static final int billing_generate_traffic_billing_tips = 0x7f070317;
	public static final int billing_system_tips = 0x7f070318;
	/**
	 * The gy_ entries count up one by one from 0x7f07032b to 0x7f07033c on the line for
	 * gy_manually_locate_tips2. The same sequence resumes at 0x7f07033d further down with the
	 * gyalbum_photopage entries.
	 */
	public static final int gy_back = 0x7f07032b;
	public static final int gy_checkbox_tip = 0x7f07032c;
	public static final int gy_dialog_cancel = 0x7f07032d;
	public static final int gy_dialog_confirm = 0x7f07032e;
	public static final int gy_dialog_negative = 0x7f07032f;
	public static final int gy_dialog_positive = 0x7f070330;
	public static final int gy_exit_tip = 0x7f070331;
	public static final int gy_manual_failed = 0x7f070332;
	public static final int gy_manual_gallery = 0x7f070333;
	public static final int gy_manual_locate = 0x7f070334;
	public static final int gy_manual_locate_dialog_message = 0x7f070335;
	public static final int gy_manual_locate_dialog_message_gallery = 0x7f070336;
	public static final int gy_manual_location_failed = 0x7f070337;
	public static final int gy_manual_picture = 0x7f070338;
	public static final int gy_manually_locate = 0x7f070339;
	public static final int gy_manually_locate_confirm = 0x7f07033a;
	public static final int gy_manually_locate_tips1 = 0x7f07033b;
	public static final int gy_manually_locate_tips2 = 0x7f07033c;

	/**
	 * From here through the last gycamera line below, the values form one unbroken sequence from
	 * 0x7f070134 to 0x7f0701b2, even across the blank lines. The blank lines separate groups of
	 * names only. For example, gyalbum_cancel is 0x7f070141 and the next line after the gap is
	 * 0x7f070142. Inserting a name anywhere in this stretch needs a value from outside it.
	 */
	public static final int gyalbum_album_Previous = 0x7f070134;
	public static final int gyalbum_album_one_month = 0x7f070135;
	public static final int gyalbum_album_one_year = 0x7f070136;
	public static final int gyalbum_album_recently = 0x7f070137;
	public static final int gyalbum_album_six_months = 0x7f070138;
	public static final int gyalbum_album_three_day_ago = 0x7f070139;
	public static final int gyalbum_album_three_month = 0x7f07013a;
	public static final int gyalbum_album_title = 0x7f07013b;
	public static final int gyalbum_album_two_year = 0x7f07013c;
	public static final int gyalbum_album_unknown = 0x7f07013d;	
	public static final int gyalbum_all_album_title = 0x7f07013e;
	public static final int gyalbum_aperture = 0x7f07013f;
	public static final int gyalbum_auto = 0x7f070140;
	public static final int gyalbum_cancel = 0x7f070141;

	public static final int gyalbum_cannot_find_image = 0x7f070142;
	public static final int gyalbum_close = 0x7f070143;
	public static final int gyalbum_confirm = 0x7f070144;
	public static final int gyalbum_crop_save_text = 0x7f070145;
	public static final int gyalbum_crop_saved = 0x7f070146;
	public static final int gyalbum_delete_cancel = 0x7f070147;
	public static final int gyalbum_delete_dialog_tip = 0x7f070148;
	public static final int gyalbum_delete_failed = 0x7f070149;
	public static final int gyalbum_delete_success = 0x7f07014a;
	public static final int gyalbum_deleted = 0x7f07014b;
	public static final int gyalbum_description = 0x7f07014c;
	public static final int gyalbum_deselect_all = 0x7f07014d;
	public static final int gyalbum_details = 0x7f07014e;

	public static final int gyalbum_details_hms = 0x7f07014f;
	public static final int gyalbum_details_ms = 0x7f070150;
	public static final int gyalbum_details_title = 0x7f070151;
	public static final int gyalbum_duration = 0x7f070152;
	public static final int gyalbum_empty_album = 0x7f070153;
	public static final int gyalbum_exposure_time = 0x7f070154;
	public static final int gyalbum_file_size = 0x7f070155;
	public static final int gyalbum_flash = 0x7f070156;
	public static final int gyalbum_flash_off = 0x7f070157;
	public static final int gyalbum_flash_on = 0x7f070158;
	public static final int gyalbum_focal_length = 0x7f070159;
	public static final int gyalbum_folder_camera = 0x7f07015a;
	public static final int gyalbum_folder_download = 0x7f07015b;
	public static final int gyalbum_folder_edited_online_photos = 0x7f07015c;
	public static final int gyalbum_folder_imported = 0x7f07015d;
	public static final int gyalbum_folder_screenshot = 0x7f07015e;
	public static final int gyalbum_group_by = 0x7f07015f;
	public static final int gyalbum_height = 0x7f070160;
	public static final int gyalbum_iso = 0x7f070161;
	public static final int gyalbum_loading = 0x7f070162;
	public static final int gyalbum_loading_data_error_upan = 0x7f070163;
	public static final int gyalbum_loading_failure = 0x7f070164;
	public static final int gyalbum_location = 0x7f070165;
	public static final int gyalbum_maker = 0x7f070166;
	public static final int gyalbum_manual = 0x7f070167;
	public static final int gyalbum_mimetype = 0x7f070168;
	public static final int gyalbum_model = 0x7f070169;
	public static final int gyalbum_move_cancel = 0x7f07016a;
	public static final int gyalbum_move_failed = 0x7f07016b;
	public static final int gyalbum_move_success = 0x7f07016c;
	public static final int gyalbum_no_albums_alert = 0x7f07016d;
	public static final int gyalbum_no_external_storage = 0x7f07016e;
	public static final int gyalbum_no_external_storage_title = 0x7f07016f;
	public static final int gyalbum_no_location = 0x7f070170;
	public static final int gyalbum_no_such_item = 0x7f070171;
	public static final int gyalbum_no_thumbnail = 0x7f070172;
	public static final int gyalbum_ok = 0x7f070173;
	public static final int gyalbum_orientation = 0x7f070174;
	public static final int gyalbum_path = 0x7f070175;

	public static final int gyalbum_photopage_beauty = 0x7f070176;
	public static final int gyalbum_photopage_decorate = 0x7f070177;
	public static final int gyalbum_photopage_makeup = 0x7f070178;
	public static final int gyalbum_photopage_photographs = 0x7f070179;
	public static final int gyalbum_rotate_left = 0x7f07017a;
	public static final int gyalbum_rotate_right = 0x7f07017b;
	public static final int gyalbum_select_album = 0x7f07017c;
	public static final int gyalbum_select_all = 0x7f07017d;
	public static final int gyalbum_select_image = 0x7f07017e;
	public static final int gyalbum_select_item = 0x7f07017f;
	public static final int gyalbum_select_video = 0x7f070180;
	public static final int gyalbum_set_as = 0x7f070181;
	public static final int gyalbum_set_image = 0x7f070182;
	public static final int gyalbum_set_label_all_albums = 0x7f070183;
	public static final int gyalbum_set_label_local_albums = 0x7f070184;
	public static final int gyalbum_set_label_mtp_devices = 0x7f070185;
	public static final int gyalbum_share = 0x7f070186;
	public static final int gyalbum_share_as_photo = 0x7f070187;
	public static final int gyalbum_slideshow = 0x7f070188;
	public static final int gyalbum_time = 0x7f070189;
	public static final int gyalbum_title = 0x7f07018a;
	public static final int gyalbum_undo = 0x7f07018b;
	public static final int gyalbum_unit_mm = 0x7f07018c;
	public static final int gyalbum_untagged = 0x7f07018d;
	public static final int gyalbum_white_balance = 0x7f07018e;
	public static final int gyalbum_width = 0x7f07018f;
	/**
	 * The gycamera block continues the gyalbum numbering directly: gyalbum_width ends at
	 * 0x7f07018f and this entry takes 0x7f070190, running on to 0x7f0701b2.
	 */
	public static final int gycamera_age_face_age = 0x7f070190;
	public static final int gycamera_age_face_boy = 0x7f070191;
	public static final int gycamera_age_face_girl = 0x7f070192;
	public static final int gycamera_app_name = 0x7f070193;
	public static final int gycamera_back = 0x7f070194;
	public static final int gycamera_beauty = 0x7f070195;
	public static final int gycamera_beauty_after = 0x7f070196;
	public static final int gycamera_camera_faile_tip = 0x7f070197;
	public static final int gycamera_cancel = 0x7f070198;
	public static final int gycamera_cannot_connect_camera = 0x7f070199;
	public static final int gycamera_cross_tip = 0x7f07019a;
	public static final int gycamera_custom_dialog_btn_cancel = 0x7f07019b;
	public static final int gycamera_custom_dialog_btn_ok = 0x7f07019c;
	public static final int gycamera_custom_dialog_content = 0x7f07019d;
	public static final int gycamera_delay_time3 = 0x7f07019e;
	public static final int gycamera_delay_time6 = 0x7f07019f;
	public static final int gycamera_delay_time9 = 0x7f0701a0;
	public static final int gycamera_error_title = 0x7f0701a1;
	public static final int gycamera_mode_type_normal = 0x7f0701a2;
	public static final int gycamera_mode_type_pose = 0x7f0701a3;
	public static final int gycamera_mode_type_test = 0x7f0701a4;
	public static final int gycamera_modetips_Smile = 0x7f0701a5;
	public static final int gycamera_modetips_Vdetect = 0x7f0701a6;
	public static final int gycamera_modetips_Voice = 0x7f0701a7;
	public static final int gycamera_open_camera_fail_title = 0x7f0701a8;
	public static final int gycamera_setting_btn_brightness = 0x7f0701a9;
	public static final int gycamera_setting_btn_off = 0x7f0701aa;
	public static final int gycamera_setting_btn_on = 0x7f0701ab;
	public static final int gycamera_setting_photo_quality = 0x7f0701ac;
	public static final int gycamera_shuttersound = 0x7f0701ad;
	public static final int gycamera_still_cam_txt = 0x7f0701ae;
	public static final int gycamera_still_cam_txt_tip = 0x7f0701af;
	public static final int gycamera_tips = 0x7f0701b0;
	public static final int gycamera_touch_screen_photo = 0x7f0701b1;
	public static final int gycamera_touch_screen_photo_tip = 0x7f0701b2;
	/**
	 * From here on the values jump around: 0x7f07034b, then 0x7f070493, then 0x7f0703aa. Because
	 * each value is written out literally, reordering these lines does not change any value.
	 */
	public static final int gyl_app_name = 0x7f07034b;
	public static final int hello_world = 0x7f070493;
	public static final int action_settings = 0x7f0703aa;
	
	/**
	 * Stands alone at 0x7f07039b, below action_settings at 0x7f0703aa although it comes after it
	 * in the file.
	 */
	public static final int gyalbum_caching_label = 0x7f07039b;

	/**
	 * These three fill 0x7f07033d to 0x7f07033f, directly after gy_manually_locate_tips2. The two
	 * gybc entries below carry on with 0x7f070340 and 0x7f070341.
	 */
	public static final int gyalbum_photopage_beauty_edit = 0x7f07033d;
	public static final int gyalbum_photopage_delete = 0x7f07033e;
	public static final int gyalbum_photopage_share = 0x7f07033f;
	
	public static final int gybc_beautycolleage_nodat_retry = 0x7f070340;
	public static final int gybc_beautycolleage_nodata_tip = 0x7f070341;

	/**
	 * 0x7f070349 lies between the last gybusines_download value, 0x7f070348, and
	 * gycamera_topbar_save, 0x7f07034a. It is declared before both, so numeric order and file
	 * order differ here.
	 */
	public static final int gycamera_bright = 0x7f070349;

	/**
	 * Both this name and the one on the next line exist, with different values: 0x7f0704c9 here
	 * and 0x7f070342 next. A caller gets whichever value matches the exact spelling it uses.
	 * Renaming or removing either one breaks source that names it, while compiled callers keep the
	 * old inlined number.
	 */
	public static final int gybusiness_download_action_cancel = 0x7f0704c9;
	public static final int gybusines_download_action_cancel = 0x7f070342;
	/**
	 * The continue, pause, downloading, error, finish and network_error entries count up from
	 * 0x7f070343 to 0x7f070348. This follows the 0x7f070342 entry just above, not the 0x7f0704c9
	 * one.
	 */
	public static final int gybusiness_download_action_continue = 0x7f070343;
	public static final int gybusiness_download_action_pause = 0x7f070344;
	public static final int gybusiness_download_downloading = 0x7f070345;
	public static final int gybusiness_download_error = 0x7f070346;
	public static final int gybusiness_download_finish = 0x7f070347;
	public static final int gybusiness_download_network_error = 0x7f070348;
	
	/**
	 * The share_ values cover 0x7f0704ae to 0x7f0704b3 in the alphabetical order of their
	 * suffixes: cancel, qq, sina, to, wx, wxf. The lines are listed in a different order, so qq
	 * and sina appear last although their numbers are lower than to.
	 */
	public static final int share_cancel = 0x7f0704ae;
	public static final int share_to = 0x7f0704b1;
	public static final int share_wx = 0x7f0704b2;
	public static final int share_wxf = 0x7f0704b3;
	public static final int share_qq = 0x7f0704af;
	public static final int share_sina = 0x7f0704b0;
	public static final int gycamera_topbar_save = 0x7f07034a;
	
	/**
	 * 0x7f0704b4 comes right after share_wxf at 0x7f0704b3, which completes the share_ run.
	 */
	public static final int title_activity_share = 0x7f0704b4;
}
