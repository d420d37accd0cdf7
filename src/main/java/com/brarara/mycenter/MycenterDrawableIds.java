/*
 * Holds a flat table of named int values, all public static final and fixed once the class is
 * initialized, with no methods, so callers only read fields. Most fields are compile-time
 * constants that javac copies into each class that reads them, so a caller compiled against an
 * older copy keeps the old number until it is recompiled. Fourteen fields are blank finals set in
 * the static block at the end, and other classes read those from this class at run time. Values
 * mostly rise with the alphabetical order of names, one apart within a run, with jumps between
 * prefix groups.
 */
package com.brarara.mycenter;

/**
 * Declared final so no subclass can add or shadow entries; every member is static, so the class is
 * used only through its name.
 */
public final class MycenterDrawableIds {
	
	/**
	 * Entries of one family run consecutively: common_top_back is 2130837512, its _press variant
	 * 2130837513, and the selector takes 2130837514 in the static block, so the run stays unbroken
	 * even though one value is assigned later.
	 */
	public static final int common_top_back = 2130837512;
	public static final int common_top_back_press = 2130837513;
	/**
	 * Blank final, so other classes cannot inline this value and it cannot serve as a case label
	 * in another class's switch, since it is not a constant expression; a change to its value in
	 * the static block reaches callers without recompiling them.
	 */
	public static final int common_top_back_seletor;
	/**
	 * The value jumps from 2130837514 to 2130837636 here, a gap of 122, so an entry of one group
	 * cannot be derived from an entry of another by adding a fixed offset.
	 */
	public static final int gy_ad_del = 2130837636;
	public static final int gy_ad_del_back = 2130837637;
	public static final int gy_ad_del_back_p = 2130837638;
	public static final int gy_ad_del_p = 2130837639;
	/**
	 * Name order, not pairing, fixes each number: gy_ad_del 2130837636, gy_ad_del_back 2130837637,
	 * gy_ad_del_back_p 2130837638, gy_ad_del_p 2130837639, then this selector at 2130837640.
	 */
	public static final int gy_ad_del_selector = 2130837640;
	public static final int gy_ad_dialog_bg = 2130837641;
	public static final int gy_back = 2130837642;
	public static final int gy_back_p = 2130837643;
	public static final int gy_back_selector = 2130837644;
	public static final int gy_banner_index = 2130837645;
	public static final int gy_banner_index_p = 2130837646;
	public static final int gy_checkbox = 2130837647;
	public static final int gy_checkbox_c = 2130837648;
	public static final int gy_checkbox_selector = 2130837649;
	public static final int gy_dialog_bg = 2130837650;
	public static final int gy_dialog_bg_title = 2130837651;
	public static final int gy_dialog_btn_cancel = 2130837652;
	public static final int gy_dialog_btn_cancel_p = 2130837653;
	public static final int gy_dialog_btn_confirm = 2130837654;
	public static final int gy_dialog_btn_confirm_p = 2130837655;
	/**
	 * Sorts after the btn_confirm_p entry because "cancel" follows "btn" alphabetically, giving
	 * 2130837656; the spelling "seletor" is part of the field name, so callers must use it exactly
	 * as written and renaming it breaks every reference.
	 */
	public static final int gy_dialog_cancel_seletor = 2130837656;
	public static final int gy_dialog_confirm_seletor = 2130837657;
	public static final int gy_eye_point_image = 2130837658;
	public static final int gy_manual_enlarge_background = 2130837659;
	public static final int gy_manually_locate_tips = 2130837660;
	public static final int gy_topbar_bg = 2130837661;
	/**
	 * The gyalbum group starts at 2130837662, one past gy_topbar_bg at 2130837661, because "_"
	 * sorts before "a" in character order, which places every gy_ name ahead of every gyalbum
	 * name.
	 */
	public static final int gyalbum_anim_loading = 2130837662;
	public static final int gyalbum_back_selector = 2130837663;
	public static final int gyalbum_bg_add_album = 2130837664;
	public static final int gyalbum_bg_effect_tip = 2130837665;
	public static final int gyalbum_bg_left_menu = 2130837666;
	public static final int gyalbum_bottom_bg_normal = 2130837667;
	public static final int gyalbum_btn_gallery_bottom_camerabg = 2130837668;
	public static final int gyalbum_btn_gallery_grids = 2130837669;
	public static final int gyalbum_btn_gallery_home = 2130837670;
	public static final int gyalbum_btn_gallery_list = 2130837671;
	public static final int gyalbum_btn_make_offline_disabled_on_holo_dark = 2130837672;
	public static final int gyalbum_btn_make_offline_normal_off_holo_dark = 2130837673;
	public static final int gyalbum_btn_make_offline_normal_on_holo_dark = 2130837674;
	public static final int gyalbum_camera_crop_holo = 2130837675;
	public static final int gyalbum_frame_overlay_gallery_camera = 2130837676;
	public static final int gyalbum_frame_overlay_gallery_folder = 2130837677;
	public static final int gyalbum_frame_overlay_gallery_picasa = 2130837678;
	public static final int gyalbum_frame_overlay_gallery_ptp = 2130837679;
	public static final int gyalbum_gallery_bottom_camera_btn = 2130837680;
	public static final int gyalbum_gallery_bottom_camera_btn_pressed = 2130837681;
	public static final int gyalbum_gallery_list_btn = 2130837682;
	public static final int gyalbum_gallery_topbar_sort = 2130837683;
	public static final int gyalbum_grid_pressed = 2130837684;
	public static final int gyalbum_ic_cameraalbum_overlay = 2130837685;
	public static final int gyalbum_ic_menu_revert_holo_dark = 2130837686;
	public static final int gyalbum_icon_grids = 2130837687;
	public static final int gyalbum_icon_grids_p = 2130837688;
	public static final int gyalbum_icon_home = 2130837689;
	public static final int gyalbum_icon_home_p = 2130837690;
	public static final int gyalbum_icon_list = 2130837691;
	public static final int gyalbum_icon_list_p = 2130837692;
	public static final int gyalbum_list_divider_holo_dark = 2130837693;
	/**
	 * The eight frames _01 to _08 run from 2130837694 to 2130837701 in steps of one, so
	 * gyalbum_loading_01 plus an index 0 to 7 gives each frame, e.g. 2130837694 + 3 = 2130837697
	 * for _04; this arithmetic holds only inside this contiguous run.
	 */
	public static final int gyalbum_loading_01 = 2130837694;
	public static final int gyalbum_loading_02 = 2130837695;
	public static final int gyalbum_loading_03 = 2130837696;
	public static final int gyalbum_loading_04 = 2130837697;
	public static final int gyalbum_loading_05 = 2130837698;
	public static final int gyalbum_loading_06 = 2130837699;
	public static final int gyalbum_loading_07 = 2130837700;
	public static final int gyalbum_loading_08 = 2130837701;
	public static final int gyalbum_overscroll_edge = 2130837702;
	public static final int gyalbum_overscroll_glow = 2130837703;
	public static final int gyalbum_panel_undo_holo = 2130837704;
	public static final int gyalbum_photo_page_top_cam = 2130837705;
	public static final int gyalbum_photo_page_top_cam_p = 2130837706;
	public static final int gyalbum_photo_page_top_cam_selector = 2130837707;
	public static final int gyalbum_placeholder_camera = 2130837708;
	public static final int gyalbum_placeholder_empty = 2130837709;
	public static final int gyalbum_placeholder_locked = 2130837710;
	public static final int gyalbum_scrubber_knob = 2130837711;
	public static final int gyalbum_toast_bg = 2130837712;
	public static final int gyalbum_top_bg_normal = 2130837713;
	/**
	 * The gybc group starts at 2130837745, 32 past gyalbum_top_bg_normal at 2130837713, another
	 * gap between prefix groups.
	 */
	public static final int gybc_beautycolleage_nodata = 2130837745;
	public static final int gybc_beautycolleage_nodata_retry_normal = 2130837746;
	public static final int gybc_beautycolleage_nodata_retry_press = 2130837747;
	public static final int gybc_beautycolleage_nodata_selector = 2130837748;
	/**
	 * The gybusiness group starts at 2130837859, 111 past gybc_beautycolleage_nodata_selector at
	 * 2130837748.
	 */
	public static final int gybusiness_button_cancel_bg_focused = 2130837859;
	public static final int gybusiness_button_cancel_bg_normal = 2130837860;
	public static final int gybusiness_button_cancel_bg_selector = 2130837861;
	public static final int gybusiness_button_cancel_bg_tap = 2130837862;
	public static final int gybusiness_button_ok_bg_focused = 2130837863;
	public static final int gybusiness_button_ok_bg_normal = 2130837864;
	public static final int gybusiness_button_ok_bg_selector = 2130837865;
	public static final int gybusiness_button_ok_bg_tap = 2130837866;
	public static final int gybusiness_ic_app = 2130837867;
	public static final int gybusiness_ic_close = 2130837868;
	public static final int gybusiness_popup_dialog_bg = 2130837869;
	public static final int gybusiness_push_ic = 2130837870;
	/**
	 * The gycamera group follows gybusiness_push_ic directly: 2130837870 then 2130837871.
	 */
	public static final int gycamera_bg_seekbar = 2130837871;
	public static final int gycamera_bg_seekbar_p = 2130837872;
	public static final int gycamera_btn_cancel = 2130837873;
	public static final int gycamera_btn_mode_nomal = 2130837874;
	public static final int gycamera_btn_mode_self = 2130837875;
	public static final int gycamera_btn_mode_smile = 2130837876;
	public static final int gycamera_btn_mode_type_nomal = 2130837877;
	public static final int gycamera_btn_mode_v = 2130837878;
	public static final int gycamera_btn_mode_voice = 2130837879;
	public static final int gycamera_btn_open_camera_fail = 2130837880;
	public static final int gycamera_btn_setting_selector = 2130837881;
	public static final int gycamera_btn_syscamera = 2130837882;
	public static final int gycamera_camera_deco = 2130837883;
	public static final int gycamera_camera_deco_p = 2130837884;
	public static final int gycamera_camera_deco_seletor = 2130837885;
	public static final int gycamera_camera_gobeauty = 2130837886;
	public static final int gycamera_camera_gobeauty_p = 2130837887;
	public static final int gycamera_camera_gobeauty_seletor = 2130837888;
	public static final int gycamera_camera_gomakeup = 2130837889;
	public static final int gycamera_camera_gomakeup_p = 2130837890;
	public static final int gycamera_camera_gomakeup_seletor = 2130837891;
	/**
	 * The _dot_default and _high entries sit between gomakeup_seletor and gycamera_cancel, at
	 * 2130837892 and 2130837893, as "camera_ic" sorts after "camera_gomakeup".
	 */
	public static final int gycamera_camera_ic_mode_dot_default = 2130837892;
	public static final int gycamera_camera_ic_mode_high = 2130837893;
	public static final int gycamera_cancel = 2130837894;
	public static final int gycamera_cancel_p = 2130837895;
	public static final int gycamera_custom_dialog_bg = 2130837896;
	public static final int gycamera_custom_dialog_bg_title = 2130837897;
	public static final int gycamera_custom_dialog_btn_cancel = 2130837898;
	public static final int gycamera_custom_dialog_btn_cancel_p = 2130837899;
	public static final int gycamera_custom_dialog_btn_confirm = 2130837900;
	public static final int gycamera_custom_dialog_btn_confirm_p = 2130837901;
	public static final int gycamera_custom_dialog_cancel_seletor = 2130837902;
	public static final int gycamera_custom_dialog_confirm_seletor = 2130837903;
	public static final int gycamera_delay_cancel = 2130837904;
	public static final int gycamera_detect_smile = 2130837905;
	public static final int gycamera_detect_v = 2130837906;
	public static final int gycamera_detect_voice = 2130837907;
	public static final int gycamera_drawable_cross_tip_bg = 2130837908;
	public static final int gycamera_drawable_flash_auto = 2130837909;
	public static final int gycamera_drawable_flash_auto_p = 2130837910;
	public static final int gycamera_drawable_flash_auto_selector = 2130837911;
	public static final int gycamera_drawable_flash_off = 2130837912;
	public static final int gycamera_drawable_flash_off_p = 2130837913;
	public static final int gycamera_drawable_flash_off_selector = 2130837914;
	public static final int gycamera_drawable_flash_on = 2130837915;
	public static final int gycamera_drawable_flash_on_p = 2130837916;
	public static final int gycamera_drawable_flash_on_selector = 2130837917;
	public static final int gycamera_drawable_gallery = 2130837918;
	public static final int gycamera_drawable_gallery_focus = 2130837919;
	public static final int gycamera_drawable_gallery_normal = 2130837920;
	public static final int gycamera_drawable_setting_ic_close = 2130837921;
	public static final int gycamera_drawable_setting_ic_default = 2130837922;
	public static final int gycamera_drawable_setting_ic_default_p = 2130837923;
	/**
	 * The 3s, 6s and 9s entries are consecutive at 2130837924, 2130837925 and 2130837926, one
	 * apart although the times they are named after are three apart.
	 */
	public static final int gycamera_drawable_setting_ic_time_3s = 2130837924;
	public static final int gycamera_drawable_setting_ic_time_6s = 2130837925;
	public static final int gycamera_drawable_setting_ic_time_9s = 2130837926;
	public static final int gycamera_drawable_shutter = 2130837927;
	public static final int gycamera_drawable_shutter_focus = 2130837928;
	public static final int gycamera_drawable_shutter_normal = 2130837929;
	public static final int gycamera_drawable_switchcamera_focus = 2130837930;
	public static final int gycamera_drawable_switchcamera_normal = 2130837931;
	public static final int gycamera_drawable_switchcamera_pre = 2130837932;
	public static final int gycamera_face_lb_default = 2130837933;
	public static final int gycamera_face_lt_default = 2130837934;
	public static final int gycamera_face_rb_default = 2130837935;
	public static final int gycamera_face_rt_default = 2130837936;
	public static final int gycamera_ic_setting_delay = 2130837937;
	public static final int gycamera_ic_setting_delay_p = 2130837938;
	public static final int gycamera_ic_setting_delay_selector = 2130837939;
	public static final int gycamera_ic_setting_sound = 2130837940;
	public static final int gycamera_ic_setting_sound_p = 2130837941;
	public static final int gycamera_ic_setting_sound_selector = 2130837942;
	public static final int gycamera_ic_setting_touchscreen = 2130837943;
	public static final int gycamera_ic_setting_touchscreen_p = 2130837944;
	public static final int gycamera_ic_setting_touchscreen_selector = 2130837945;
	public static final int gycamera_ic_syscamera = 2130837946;
	public static final int gycamera_ic_syscamera_p = 2130837947;
	public static final int gycamera_icon_camera = 2130837948;
	public static final int gycamera_icon_camera_p = 2130837949;
	public static final int gycamera_icon_mode_dot_select = 2130837950;
	public static final int gycamera_icon_nomal = 2130837951;
	public static final int gycamera_icon_nomal_p = 2130837952;
	public static final int gycamera_icon_self = 2130837953;
	public static final int gycamera_icon_self_p = 2130837954;
	public static final int gycamera_icon_smile = 2130837955;
	public static final int gycamera_icon_smile_p = 2130837956;
	public static final int gycamera_icon_v = 2130837957;
	public static final int gycamera_icon_v_p = 2130837958;
	public static final int gycamera_icon_voice = 2130837959;
	public static final int gycamera_icon_voice_p = 2130837960;
	public static final int gycamera_open_camera_fail_dialog_bg = 2130837961;
	public static final int gycamera_open_camera_fail_dialog_btn = 2130837962;
	public static final int gycamera_open_camera_fail_dialog_btn_pressed = 2130837963;
	public static final int gycamera_seekbar_define_color_style = 2130837964;
	public static final int gycamera_seekbar_thumb_def = 2130837965;
	/**
	 * Here gycamera_time_n equals 2130837965 + n for n from 1 to 9, e.g. gycamera_time_5 =
	 * 2130837970; the run ends at 2130837974.
	 */
	public static final int gycamera_time_1 = 2130837966;
	public static final int gycamera_time_2 = 2130837967;
	public static final int gycamera_time_3 = 2130837968;
	public static final int gycamera_time_4 = 2130837969;
	public static final int gycamera_time_5 = 2130837970;
	public static final int gycamera_time_6 = 2130837971;
	public static final int gycamera_time_7 = 2130837972;
	public static final int gycamera_time_8 = 2130837973;
	public static final int gycamera_time_9 = 2130837974;
	/**
	 * The gyl group starts at 2130837975, one past gycamera_time_9 at 2130837974.
	 */
	public static final int gyl_bg_effect_tip = 2130837975;
	/**
	 * Blank final whose static-block value 2130837976 fills the slot between gyl_bg_effect_tip at
	 * 2130837975 and gyl_loading_01 at 2130837977.
	 */
	public static final int gyl_ic_imageloader_image_default;
	/**
	 * gyl_loading_01 to _08 are 2130837977 to 2130837984, so here frame n equals 2130837976 + n;
	 * the beautysnap frames continue from 2130837985.
	 */
	public static final int gyl_loading_01 = 2130837977;
	public static final int gyl_loading_02 = 2130837978;
	public static final int gyl_loading_03 = 2130837979;
	public static final int gyl_loading_04 = 2130837980;
	public static final int gyl_loading_05 = 2130837981;
	public static final int gyl_loading_06 = 2130837982;
	public static final int gyl_loading_07 = 2130837983;
	public static final int gyl_loading_08 = 2130837984;
	public static final int gyl_loading_beautysnap_01 = 2130837985;
	public static final int gyl_loading_beautysnap_02 = 2130837986;
	public static final int gyl_loading_beautysnap_03 = 2130837987;
	/**
	 * gyl_progress_bar_states is 2130837988 and the next group starts at 2130837990, a step of
	 * two, so even neighbouring groups are not always one apart.
	 */
	public static final int gyl_progress_bar_states = 2130837988;
	/**
	 * The gymc group runs from 2130837990 to 2130838091 and is the only group here with blank
	 * finals interleaved among its constants.
	 */
	public static final int gymc_activity_criclefriend = 2130837990;
	public static final int gymc_activity_criclefriend_press = 2130837991;
	public static final int gymc_activity_share_qq = 2130837992;
	public static final int gymc_activity_share_qq_press = 2130837993;
	public static final int gymc_activity_went = 2130837994;
	public static final int gymc_activity_went_press = 2130837995;
	public static final int gymc_base_tabpager_indicator_selected = 2130837996;
	public static final int gymc_bg_guest_gender_selector = 2130837997;
	public static final int gymc_bg_login_popup = 2130837998;
	public static final int gymc_bg_message_tab = 2130837999;
	public static final int gymc_bg_message_tab_p = 2130838000;
	public static final int gymc_bg_message_tab_selector = 2130838001;
	public static final int gymc_bg_personal_center_info = 2130838002;
	public static final int gymc_bg_switch_off = 2130838003;
	public static final int gymc_bg_switch_on = 2130838004;
	public static final int gymc_btn_guest_back = 2130838005;
	public static final int gymc_btn_guest_back_p = 2130838006;
	/**
	 * Blank final assigned 2130838007, which sits between gymc_btn_guest_back_p at 2130838006 and
	 * gymc_btn_guest_give at 2130838008.
	 */
	public static final int gymc_btn_guest_back_selector;
	public static final int gymc_btn_guest_give = 2130838008;
	public static final int gymc_btn_guest_give_p = 2130838009;
	public static final int gymc_btn_guest_give_selector = 2130838010;
	public static final int gymc_btn_login_close_selector = 2130838011;
	public static final int gymc_btn_logout_selector = 2130838012;
	public static final int gymc_colleage_selector_tabtext = 2130838013;
	public static final int gymc_colleage_tab_indicator = 2130838014;
	public static final int gymc_comment_dialog_bottom_btn = 2130838015;
	public static final int gymc_comment_dialog_bottom_btn_p = 2130838016;
	public static final int gymc_comment_dialog_bottom_selector = 2130838017;
	public static final int gymc_comment_dialog_cancel_btn = 2130838018;
	public static final int gymc_comment_dialog_cancel_btn_p = 2130838019;
	public static final int gymc_comment_dialog_cancel_selector = 2130838020;
	public static final int gymc_comment_dialog_top_btn = 2130838021;
	public static final int gymc_comment_dialog_top_btn_p = 2130838022;
	public static final int gymc_comment_dialog_top_selector = 2130838023;
	/**
	 * Three consecutive blank finals take 2130838024, 2130838025 and 2130838026 in the static
	 * block, closing the run between gymc_comment_dialog_top_selector at 2130838023 and
	 * gymc_home_bg_topbar at 2130838027.
	 */
	public static final int gymc_cropimage_camera_crop;
	public static final int gymc_flowers;
	public static final int gymc_heade_default_selector;
	public static final int gymc_home_bg_topbar = 2130838027;
	public static final int gymc_home_content_item_selector = 2130838028;
	public static final int gymc_home_item_bg = 2130838029;
	public static final int gymc_ic_collection_comment_number = 2130838030;
	public static final int gymc_ic_collection_delete = 2130838031;
	public static final int gymc_ic_home_normal_item_image_default = 2130838032;
	public static final int gymc_ic_login_close = 2130838033;
	public static final int gymc_ic_login_close_p = 2130838034;
	public static final int gymc_ic_no_message = 2130838035;
	public static final int gymc_ic_right_arrow = 2130838036;
	public static final int gymc_ic_right_arrow_p = 2130838037;
	public static final int gymc_ic_right_arrow_selector = 2130838038;
	public static final int gymc_icon_switch = 2130838039;
	public static final int gymc_login_qq = 2130838040;
	public static final int gymc_login_qq_pressed = 2130838041;
	public static final int gymc_login_qq_selector = 2130838042;
	public static final int gymc_login_sina_weibo = 2130838043;
	public static final int gymc_login_sina_weibo_pressed = 2130838044;
	public static final int gymc_login_sina_weibo_selector = 2130838045;
	public static final int gymc_login_weixin = 2130838046;
	public static final int gymc_login_weixin_pressed = 2130838047;
	public static final int gymc_login_weixin_selector = 2130838048;
	public static final int gymc_logout_btn = 2130838049;
	public static final int gymc_logout_btn_p = 2130838050;
	public static final int gymc_message_center_bg_listview_delete = 2130838051;
	public static final int gymc_message_center_btn_delete = 2130838052;
	public static final int gymc_message_center_btn_delete_p = 2130838053;
	public static final int gymc_message_center_btn_delete_selector = 2130838054;
	public static final int gymc_message_center_ic_reply_comment = 2130838055;
	public static final int gymc_personal_center_arrow = 2130838056;
	public static final int gymc_personal_center_collection_selector = 2130838057;
	/**
	 * Three more blank finals, 2130838058 to 2130838060, fill the run between
	 * gymc_personal_center_collection_selector at 2130838057 and gymc_personal_center_ic_album at
	 * 2130838061; "defualt" is spelled that way in the field name.
	 */
	public static final int gymc_personal_center_header;
	public static final int gymc_personal_center_header_defualt;
	public static final int gymc_personal_center_header_nologin;
	public static final int gymc_personal_center_ic_album = 2130838061;
	public static final int gymc_personal_center_ic_collection = 2130838062;
	public static final int gymc_personal_center_ic_collection_pressed = 2130838063;
	public static final int gymc_personal_center_ic_gender_m = 2130838064;
	public static final int gymc_personal_center_ic_gender_selector = 2130838065;
	public static final int gymc_personal_center_ic_gender_w = 2130838066;
	public static final int gymc_personal_center_ic_message = 2130838067;
	public static final int gymc_personal_center_ic_message_pressed = 2130838068;
	public static final int gymc_personal_center_ic_settings = 2130838069;
	public static final int gymc_personal_center_ic_wishes = 2130838070;
	public static final int gymc_personal_center_item_selector = 2130838071;
	public static final int gymc_personal_center_login_selector = 2130838072;
	public static final int gymc_personal_center_message_selector = 2130838073;
	public static final int gymc_personal_center_modify = 2130838074;
	public static final int gymc_personal_center_modify_pressed = 2130838075;
	public static final int gymc_personal_center_modify_selector = 2130838076;
	public static final int gymc_personal_fans_ic_item_divider = 2130838077;
	public static final int gymc_right_arrow = 2130838078;
	public static final int gymc_selector_tabtext = 2130838079;
	/**
	 * The man and woman backgrounds are blank finals set to 2130838080 and 2130838081, between
	 * gymc_selector_tabtext at 2130838079 and gymc_share_criclefriend_seletor at 2130838082.
	 */
	public static final int gymc_sex_man_bg;
	public static final int gymc_sex_woman_bg;
	public static final int gymc_share_criclefriend_seletor = 2130838082;
	public static final int gymc_share_qq_seletor = 2130838083;
	public static final int gymc_share_wx_seletor = 2130838084;
	/**
	 * Blank final set to 2130838085, between gymc_share_wx_seletor at 2130838084 and
	 * gymc_slidelistview_delete_holder_bg at 2130838086.
	 */
	public static final int gymc_slidelistview_default_ptr_rotate;
	public static final int gymc_slidelistview_delete_holder_bg = 2130838086;
	public static final int gymc_tab_indicator = 2130838087;
	public static final int gymc_toast_bg_tip = 2130838088;
	public static final int gymc_top_tabpager_indicator_selected = 2130838089;
	/**
	 * The two wheel entries are blank finals set to 2130838090 and 2130838091, the highest gymc
	 * values.
	 */
	public static final int gymc_wheel_bg;
	public static final int gymc_wheel_val;
	/**
	 * netdownload_n equals 2130838605 + n for n from 1 to 5, starting 515 above gymc_wheel_val at
	 * 2130838091.
	 */
	public static final int netdownload_1 = 2130838606;
	public static final int netdownload_2 = 2130838607;
	public static final int netdownload_3 = 2130838608;
	public static final int netdownload_4 = 2130838609;
	public static final int netdownload_5 = 2130838610;
	/**
	 * The share group starts at 2130838824 and keeps the base, _p, _selector triple for each icon,
	 * e.g. share_ic_qq at 2130838830, 2130838831 and 2130838832.
	 */
	public static final int share_bg_cancel = 2130838824;
	public static final int share_bg_cancel_p = 2130838825;
	public static final int share_btn_cancel_selector = 2130838826;
	public static final int share_ic_criclefriend = 2130838827;
	public static final int share_ic_criclefriend_p = 2130838828;
	public static final int share_ic_criclefriend_selector = 2130838829;
	public static final int share_ic_qq = 2130838830;
	public static final int share_ic_qq_p = 2130838831;
	public static final int share_ic_qq_selector = 2130838832;
	public static final int share_ic_weibo = 2130838833;
	public static final int share_ic_weibo_p = 2130838834;
	public static final int share_ic_weibo_selector = 2130838835;
	public static final int share_ic_wx = 2130838836;
	public static final int share_ic_wx_p = 2130838837;
	public static final int share_ic_wx_selector = 2130838838;
	public static final int share_topbar_bg = 2130838839;
	/**
	 * Within the source group the "_more_selector" entry sorts between a base and its _p variant
	 * because "more" precedes "p", e.g. source_beard 2130838842, source_beard_more_selector
	 * 2130838843, source_beard_p 2130838844.
	 */
	public static final int source_beard = 2130838842;
	public static final int source_beard_more_selector = 2130838843;
	public static final int source_beard_p = 2130838844;
	public static final int source_center_bar_down = 2130838845;
	public static final int source_center_bar_up = 2130838846;
	public static final int source_center_bg_color_seletor = 2130838847;
	public static final int source_center_detail_delete = 2130838848;
	public static final int source_center_detail_download = 2130838849;
	public static final int source_center_detail_finish = 2130838850;
	public static final int source_center_detail_null = 2130838851;
	public static final int source_center_detail_title = 2130838852;
	public static final int source_center_download_bar = 2130838853;
	public static final int source_center_makeup_anim_loading = 2130838854;
	public static final int source_center_makeup_bar_down = 2130838855;
	public static final int source_center_makeup_bar_up = 2130838856;
	/**
	 * These two break the ascending order: 2130838981 and 2130838982 sit between
	 * source_center_makeup_bar_up at 2130838856 and source_center_makeup_loading at 2130838857, so
	 * sorted names do not imply sorted values across the whole table, and a search that assumes
	 * ascending values will miss them.
	 */
	public static final int source_center_makeup_dtext_background = 2130838981;
	public static final int source_center_makeup_dtext_background_p = 2130838982;
	/**
	 * The sequence resumes here at 2130838857, one past source_center_makeup_bar_up, and the three
	 * loading frames follow at 2130838858 to 2130838860.
	 */
	public static final int source_center_makeup_loading = 2130838857;
	public static final int source_center_makeup_loading_01 = 2130838858;
	public static final int source_center_makeup_loading_02 = 2130838859;
	public static final int source_center_makeup_loading_03 = 2130838860;
	public static final int source_center_new = 2130838861;
	public static final int source_center_new_function = 2130838862;
	public static final int source_center_star_bg = 2130838863;
	public static final int source_center_title_bg = 2130838864;
	public static final int source_center_topbar_back = 2130838865;
	public static final int source_center_topbar_back_p = 2130838866;
	public static final int source_center_topbar_back_selector = 2130838867;
	public static final int source_decorate_name = 2130838868;
	public static final int source_decorateitem_bg = 2130838869;
	public static final int source_download_bg = 2130838870;
	public static final int source_download_tag = 2130838871;
	/**
	 * Same triple layout as the other source_ accessories: source_earring 2130838872, its
	 * more_selector 2130838873, its _p 2130838874.
	 */
	public static final int source_earring = 2130838872;
	public static final int source_earring_more_selector = 2130838873;
	public static final int source_earring_p = 2130838874;
	public static final int source_glass = 2130838875;
	public static final int source_glass_more_selector = 2130838876;
	public static final int source_glass_p = 2130838877;
	public static final int source_hair = 2130838878;
	public static final int source_hair_more_selector = 2130838879;
	public static final int source_hair_p = 2130838880;
	public static final int source_hat = 2130838881;
	public static final int source_hat_more_selector = 2130838882;
	public static final int source_hat_p = 2130838883;
	public static final int source_headdress = 2130838884;
	public static final int source_headdress_more_selector = 2130838885;
	public static final int source_headdress_p = 2130838886;
	public static final int source_item_new = 2130838887;
	public static final int source_loading = 2130838888;
	public static final int source_makeup_more = 2130838889;
	public static final int source_makeup_more_p = 2130838890;
	public static final int source_makeup_more_selector = 2130838891;
	public static final int source_makeup_name = 2130838892;
	public static final int source_makeup_text_selector = 2130838893;
	public static final int source_makeupitem_bg = 2130838894;
	/**
	 * source_necklace, its more_selector and its _p take 2130838895 to 2130838897, directly after
	 * source_makeupitem_bg at 2130838894.
	 */
	public static final int source_necklace = 2130838895;
	public static final int source_necklace_more_selector = 2130838896;
	public static final int source_necklace_p = 2130838897;
	public static final int source_recodownload_bar = 2130838898;
	public static final int source_star_more = 2130838899;
	public static final int source_star_more_p = 2130838900;
	public static final int source_star_more_selector = 2130838901;
	public static final int source_undownload_bg = 2130838902;
	/**
	 * The last and highest of the ascending run, 2130838903; only the two dtext entries above it
	 * hold larger values.
	 */
	public static final int source_undownload_tag = 2130838903;

	// assigned here, so these are not compile-time constants
	static {
		// Runs once during class initialization, before any other class can read these fields;
		// Java requires each blank static final to be assigned exactly once, so deleting or
		// repeating one of these lines stops compilation.
		common_top_back_seletor = 2130837514;
		// Each value slots into its group's run, e.g. 2130837976 lies between gyl_bg_effect_tip at
		// 2130837975 and gyl_loading_01 at 2130837977.
		gyl_ic_imageloader_image_default = 2130837976;
		gymc_btn_guest_back_selector = 2130838007;
		gymc_cropimage_camera_crop = 2130838024;
		gymc_flowers = 2130838025;
		gymc_heade_default_selector = 2130838026;
		// The three header values 2130838058 to 2130838060 follow one another, continuing from
		// gymc_personal_center_collection_selector at 2130838057.
		gymc_personal_center_header = 2130838058;
		gymc_personal_center_header_defualt = 2130838059;
		gymc_personal_center_header_nologin = 2130838060;
		gymc_sex_man_bg = 2130838080;
		gymc_sex_woman_bg = 2130838081;
		// 2130838085 lies between gymc_share_wx_seletor at 2130838084 and
		// gymc_slidelistview_delete_holder_bg at 2130838086.
		gymc_slidelistview_default_ptr_rotate = 2130838085;
		// The last two assignments, 2130838090 and 2130838091, come after
		// gymc_top_tabpager_indicator_selected at 2130838089 and are the highest gymc values.
		gymc_wheel_bg = 2130838090;
		gymc_wheel_val = 2130838091;
	}
}
