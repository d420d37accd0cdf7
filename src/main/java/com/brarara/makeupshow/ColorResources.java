/*
 * Fixed integer ids for color resources, held as public static constants for code that passes them
 * to Android APIs taking a resource id. Each value has to equal the id built for that color.
 * Declaration order carries no meaning, since callers use only the values. Initialized fields are
 * compile-time constants copied into calling classes when those compile, so a changed value
 * reaches a caller only after that caller is recompiled. makeup_circle alone is assigned in the
 * static block and is read at run time.
 */
package com.brarara.makeupshow;

public final class ColorResources {
	/**
	 * Has no effect; every member is static, so an instance holds no state.
	 */
	public ColorResources(){}
	/**
	 * The ids in this class lie between 2131558400 (blue) and 2131558702
	 * (gymc_personal_center_w_attention_font_selector).
	 */
	public static final int gyl_color_process_background = 2131558527;
	public static final int gyl_color_process_download = 2131558528;
	/**
	 * makeup_pink (2131558611) and makeup_pink2 (2131558612) are separate ids, so they can resolve
	 * to different colors.
	 */
	public static final int makeup_pink = 2131558611;
	public static final int makeup_shop_title = 2131558623;
	public static final int makeup_shop_describe = 2131558619;
	public static final int makeup_shop_second_price = 2131558622;
	public static final int makeup_shop_divider = 2131558620;
	public static final int makeup_shop_noselect_bg = 2131558621;
	public static final int makeup_us_pink = 2131558633;
	public static final int makeup_holo_blue_light = 2131558609;
	public static final int makeup_gray = 2131558607;
	public static final int makeup_bottom_background = 2131558594;
	
	public static final int makeup_go_btn = 2131558606;
	public static final int makeup_tryroom_module_title = 2131558632;
	public static final int makeup_school_module_title = 2131558614;
	public static final int makeup_decorate_module_title = 2131558601;
	public static final int makeup_makeup_module_title = 2131558610;
	public static final int makeup_beauty_module_title = 2131558592;
	/**
	 * Blank final filled in by the static block. Because it is not a compile-time constant, it
	 * cannot serve as a switch case label, unlike the initialized ids.
	 */
	public static final int makeup_circle;
	
	/**
	 * The share_ entries take 2131558646 to 2131558648, separate from makeup_share_btns
	 * (2131558616) and source_center_makeup_share_btns (2131558665).
	 */
	public static final int share_btns = 2131558647;
	public static final int share_white = 2131558648;
	public static final int share_black = 2131558646;
	public static final int makeup_transparent = 2131558631;
	public static final int makeup_share_bottom_text = 2131558615;
	public static final int makeup_dimgray = 2131558604;
	public static final int makeup_darkgray = 2131558600;
	public static final int makeup_dialog_text_red = 2131558603;
	public static final int makeup_dialog_text = 2131558602;
	public static final int makeup_white = 2131558634;
	public static final int makeup_black = 2131558593;
	public static final int makeup_half_black = 2131558608;
	public static final int makeup_popup_title_color = 2131558613;
	public static final int makeup_share_tips = 2131558618;
	public static final int loading_line = 2131558589;
	public static final int makeup_bottom_background_two = 2131558595;
	
	/**
	 * Sorted by value, the gyalbum_ ids run consecutively from 2131558451 to 2131558475. These
	 * three and gyalbum_holo_blue_light are declared apart from the rest but sit inside that run.
	 */
	public static final int gyalbum_dialog_text = 2131558462;
	public static final int gyalbum_dialog_text_red = 2131558463;
	
	public static final int gyalbum_dimgray = 2131558464;
	
	public static final int plugin_makeup_slidingmenu_item_textcolor = 2131558641;
	public static final int gyalbum_holo_blue_light = 2131558466;
	/**
	 * gymc_white (2131558588) comes right after the other gymc_ ids, which start at 2131558531.
	 */
	public static final int gymc_white = 2131558588;
	
	public static final int makeup_topbar_bg = 2131558630;
	
	public static final int common_top_title_color = 2131558406;
	
	/**
	 * welcome_enter_title_color and its press variant take 2131558688 and 2131558689, next to the
	 * selector-named ids.
	 */
	public static final int welcome_enter_title_color = 2131558688;
	public static final int welcome_enter_title_press_color = 2131558689;
	
	public static final int makeup_source_gray = 2131558624;
	
	/**
	 * The selector-named gy_ entries (2131558690 and 2131558691) sit among the highest ids here,
	 * apart from the plain gy_ colors at 2131558447 to 2131558450.
	 */
	public static final int gy_pink = 2131558450;
	public static final int gy_light_pink = 2131558448;
	public static final int gy_back_selector = 2131558690;
	public static final int gy_confirm_selector = 2131558691;
	
	/**
	 * red, blue, skyblue and green are spread over the range (2131558645, 2131558400, 2131558649,
	 * 2131558446) rather than grouped.
	 */
	public static final int red = 2131558645;
	public static final int blue = 2131558400;
	public static final int skyblue = 2131558649;
	public static final int gy_gray = 2131558447;
	public static final int green = 2131558446;
	
	/**
	 * The color_ entries take the five ids 2131558401 to 2131558405 right after blue, and
	 * common_top_title_color follows at 2131558406.
	 */
	public static final int color_black = 2131558401;
	public static final int color_gray = 2131558402;
	public static final int color_half_white = 2131558403;
	public static final int color_red = 2131558404;
	public static final int color_white = 2131558405;
	public static final int gy_manual_adjust_black = 2131558449;
	public static final int gy_manual_dialog_cancel_selector = 2131558692;
	public static final int gy_manual_dialog_confirm_selector = 2131558693;
	public static final int gyalbum_album_background = 2131558451;
	public static final int gyalbum_album_placeholder = 2131558452;
	public static final int gyalbum_albumset_background = 2131558453;
	public static final int gyalbum_albumset_item_text = 2131558454;
	public static final int gyalbum_albumset_label_background = 2131558455;
	public static final int gyalbum_albumset_label_count = 2131558456;
	public static final int gyalbum_albumset_label_title = 2131558457;
	public static final int gyalbum_bitmap_screennail_placeholder = 2131558458;
	public static final int gyalbum_black = 2131558459;
	public static final int gyalbum_cache_placeholder = 2131558460;
	public static final int gyalbum_default_background = 2131558461;
	public static final int gyalbum_dimgray_title = 2131558465;
	public static final int gyalbum_photo_background = 2131558467;
	public static final int gyalbum_photo_placeholder = 2131558468;
	public static final int gyalbum_photopage_background = 2131558469;
	public static final int gyalbum_popup_title_color = 2131558470;
	public static final int gyalbum_slideshow_background = 2131558471;
	public static final int gyalbum_text_background = 2131558472;
	public static final int gyalbum_text_selected = 2131558473;
	public static final int gyalbum_transparent = 2131558474;
	public static final int gyalbum_white = 2131558475;
	/**
	 * gycamera_ ids mostly run from 2131558519 to 2131558526.
	 * gycamera_color_photopage_bottom_text, gycamera_mode_type_text_color and
	 * gycamera_setting_text_color instead take 2131558694 to 2131558696, in the high range that
	 * also holds the selector-named ids.
	 */
	public static final int gybusiness_color_transparent = 2131558518;
	public static final int gycamera_back = 2131558519;
	public static final int gycamera_back_p = 2131558520;
	public static final int gycamera_color_photopage_bottom_text = 2131558694;
	public static final int gycamera_divide_color = 2131558521;
	public static final int gycamera_mode_type_text_color = 2131558695;
	public static final int gycamera_mode_type_text_lowcolor = 2131558522;
	public static final int gycamera_photopage_bottom_text_lowcolor = 2131558523;
	public static final int gycamera_setting_bg = 2131558524;
	public static final int gycamera_setting_text_color = 2131558696;
	public static final int gycamera_setting_text_selected = 2131558525;
	public static final int gycamera_top_color = 2131558526;
	/**
	 * The plain gymc_ ids fill 2131558531 to 2131558587 in declaration order. The selector-named
	 * ones between them, from gymc_message_tab_font_selector on, take 2131558698 to 2131558702
	 * instead, so they do not break that run.
	 */
	public static final int gymc_account_dialog_input_text_color = 2131558531;
	public static final int gymc_account_dialog_selector_text_color = 2131558532;
	public static final int gymc_account_item_words_font_color = 2131558533;
	public static final int gymc_account_page_background_color = 2131558534;
	public static final int gymc_account_province_line_border = 2131558535;
	public static final int gymc_activity_title_item_text_background_color = 2131558536;
	public static final int gymc_black = 2131558537;
	public static final int gymc_colleage_tab_selected_textcolor = 2131558538;
	public static final int gymc_color_f0efef = 2131558539;
	public static final int gymc_comment_send_hint_text_color = 2131558540;
	public static final int gymc_divider_line_color = 2131558541;
	public static final int gymc_guest_content_top_color = 2131558542;
	public static final int gymc_guest_content_top_default_color = 2131558543;
	public static final int gymc_guest_top_color = 2131558544;
	public static final int gymc_home_activity_item_praise_font_color = 2131558545;
	public static final int gymc_home_activity_item_title_font_color = 2131558546;
	public static final int gymc_home_activity_tab_font_color_seleted = 2131558547;
	public static final int gymc_home_attention_item_divider_color = 2131558548;
	public static final int gymc_home_attention_item_signature_font_color = 2131558549;
	public static final int gymc_home_content_item_pressed_color = 2131558550;
	public static final int gymc_home_navigation_bar_font_color_normal = 2131558551;
	public static final int gymc_home_normal_push_item_titel_text_color = 2131558552;
	public static final int gymc_home_topbar_font_color_normal = 2131558553;
	public static final int gymc_home_topbar_font_color_seleted = 2131558554;
	public static final int gymc_information_detail_comment_count_text_color = 2131558555;
	public static final int gymc_information_griew_image_background = 2131558556;
	public static final int gymc_item_key_color = 2131558557;
	public static final int gymc_item_value_color = 2131558558;
	public static final int gymc_login_divider_color = 2131558559;
	public static final int gymc_login_text_content = 2131558560;
	public static final int gymc_login_text_forbid = 2131558561;
	public static final int gymc_login_text_hit = 2131558562;
	public static final int gymc_message_center_item_delete_color = 2131558563;
	public static final int gymc_message_center_item_divide_color = 2131558564;
	public static final int gymc_message_center_reply_font_color = 2131558565;
	public static final int gymc_message_center_reply_original_title_background_color = 2131558566;
	public static final int gymc_message_tab_font_selector = 2131558698;
	public static final int gymc_my_wish_list_discount_price_color = 2131558567;
	public static final int gymc_my_wish_list_discount_price_press_color = 2131558568;
	public static final int gymc_my_wish_list_discount_price_selector = 2131558699;
	public static final int gymc_my_wish_list_original_price_color = 2131558569;
	public static final int gymc_normal_color = 2131558570;
	public static final int gymc_personal_center_login_selector = 2131558700;
	public static final int gymc_personal_center_m_attention_font_selector = 2131558701;
	public static final int gymc_personal_center_man_attention_words_font_color = 2131558571;
	public static final int gymc_personal_center_nickname_font_color = 2131558572;
	public static final int gymc_personal_center_text_font_color = 2131558573;
	public static final int gymc_personal_center_w_attention_font_selector = 2131558702;
	public static final int gymc_press_color = 2131558574;
	public static final int gymc_publish_edit_font_color = 2131558575;
	public static final int gymc_publish_number_words_font_color = 2131558576;
	public static final int gymc_pull_to_refresh_text_color = 2131558577;
	public static final int gymc_slidelistview_dimgrey = 2131558578;
	public static final int gymc_slidelistview_floralwhite = 2131558579;
	public static final int gymc_slidelistview_gray = 2131558580;
	public static final int gymc_text_quit = 2131558581;
	public static final int gymc_theme_background_color = 2131558582;
	public static final int gymc_translucent_black = 2131558583;
	public static final int gymc_translucent_black_text = 2131558584;
	public static final int gymc_translucent_cyan = 2131558585;
	public static final int gymc_translucent_white = 2131558586;
	public static final int gymc_transparent = 2131558587;
	/**
	 * These makeup_ ids continue the range from 2131558590 to 2131558634 that the makeup_ entries
	 * above also draw from; for example, makeup_back is 2131558590 and makeup_white is 2131558634.
	 */
	public static final int makeup_back = 2131558590;
	public static final int makeup_back_p = 2131558591;
	public static final int makeup_con_us_color = 2131558597;
	public static final int makeup_confirm = 2131558598;
	public static final int makeup_confirm_p = 2131558599;
	public static final int makeup_pink2 = 2131558612;
	public static final int makeup_share_btns = 2131558616;
	public static final int makeup_share_btns_green = 2131558617;
	public static final int makeup_splash_text_color = 2131558625;
	public static final int makeup_starmodule_interval_color = 2131558626;
	public static final int makeup_starmodule_module_textcolor = 2131558627;
	public static final int makeup_starmodule_smallmodule_textcolor_normal = 2131558628;
	public static final int makeup_starmodule_smallmodule_textcolor_press = 2131558629;
	/**
	 * The menu_ and plugin_ entries take 2131558635 to 2131558644, between the makeup_ range and
	 * red (2131558645).
	 */
	public static final int menu_darkwhite = 2131558635;
	public static final int menu_gray = 2131558636;
	public static final int menu_gray2 = 2131558637;
	public static final int menu_pink = 2131558638;
	public static final int plugin_box_item = 2131558639;
	public static final int plugin_box_play_item = 2131558640;
	public static final int plugin_makeup_slidingmenu_item_textcolor_press = 2131558642;
	public static final int plugin_makeup_slidingmenu_item_textcolor_press2 = 2131558643;
	public static final int plugin_makeup_slidingup_topbar_textcolor = 2131558644;
	/**
	 * The source_center_ entries take consecutive ids 2131558650 to 2131558678 in declaration
	 * order, each distinct from its makeup_ counterpart. For example, makeup_pink is 2131558611
	 * while source_center_makeup_pink is 2131558662, so changing one color resource leaves the
	 * other as it is.
	 */
	public static final int source_center_half_black = 2131558650;
	public static final int source_center_makeup_black = 2131558651;
	public static final int source_center_makeup_bottom_background = 2131558652;
	public static final int source_center_makeup_bottom_background_two = 2131558653;
	public static final int source_center_makeup_con_us_color = 2131558654;
	public static final int source_center_makeup_darkgray = 2131558655;
	public static final int source_center_makeup_dialog_text = 2131558656;
	public static final int source_center_makeup_dialog_text_red = 2131558657;
	public static final int source_center_makeup_dimgray = 2131558658;
	public static final int source_center_makeup_gray = 2131558659;
	public static final int source_center_makeup_half_black = 2131558660;
	public static final int source_center_makeup_holo_blue_light = 2131558661;
	public static final int source_center_makeup_pink = 2131558662;
	public static final int source_center_makeup_popup_title_color = 2131558663;
	public static final int source_center_makeup_share_bottom_text = 2131558664;
	public static final int source_center_makeup_share_btns = 2131558665;
	public static final int source_center_makeup_share_btns_green = 2131558666;
	public static final int source_center_makeup_share_tips = 2131558667;
	public static final int source_center_makeup_shop_describe = 2131558668;
	public static final int source_center_makeup_shop_divider = 2131558669;
	public static final int source_center_makeup_shop_noselect_bg = 2131558670;
	public static final int source_center_makeup_shop_second_price = 2131558671;
	public static final int source_center_makeup_shop_title = 2131558672;
	public static final int source_center_makeup_source_gray = 2131558673;
	public static final int source_center_makeup_top_bottom_color = 2131558674;
	public static final int source_center_makeup_transparent = 2131558675;
	public static final int source_center_makeup_us_pink = 2131558676;
	public static final int source_center_makeup_white = 2131558677;
	public static final int source_center_text_background = 2131558678;
	
	static {
		// Runs once when the class is initialized, before any outside read of makeup_circle. The
		// value falls inside the makeup_ range, just after makeup_bottom_background_two
		// (2131558595).
		makeup_circle = 2131558596;
	}
}
