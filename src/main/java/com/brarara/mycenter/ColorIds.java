/*
 * Holds named int constants, grouped by name prefix such as gyalbum_, gycamera_, gymc_ and
 * source_center_. Most are compile-time constants that javac copies into every class reading them,
 * so a changed value only takes effect once those classes are recompiled. Five fields are instead
 * declared blank and assigned in the static block at the end; they are read at run time and can't
 * serve as switch case labels. Nothing here checks that values are unique, so a new constant needs
 * a value no field already holds.
 */
package com.brarara.mycenter;

public final class ColorIds {

	/**
	 * The 25 gyalbum_ fields, including gyalbum_dimgray_title and gyalbum_slideshow_background at
	 * the end of the class, cover each value from 2131558451 to 2131558475 once, in no numeric
	 * order.
	 */
	public final static int gyalbum_albumset_background = 2131558453;

	public final static int gyalbum_albumset_label_background = 2131558455;

	public final static int gyalbum_photo_background = 2131558467;

	public final static int gyalbum_photopage_background = 2131558469;

	public final static int gyalbum_dialog_text = 2131558462;

	public final static int gyalbum_dialog_text_red = 2131558463;
	
	public static final int gyalbum_black = 2131558459;
	
	public final static int gyalbum_cache_placeholder = 2131558460;

	public final static int gyalbum_bitmap_screennail_placeholder = 2131558458;
	
	/**
	 * Blank final whose value, 2131558475, the top of the gyalbum_ run, comes from the static
	 * block; removing that assignment is a compile error.
	 */
	public static final int gyalbum_white;
	
	public final static int gyalbum_dimgray = 2131558464;
	
	public final static int gyalbum_text_selected = 2131558473;

	public final static int gyalbum_text_background = 2131558472;

	public final static int gyalbum_default_background = 2131558461;
	public final static int gyalbum_photo_placeholder = 2131558468;
	public final static int gyalbum_album_placeholder = 2131558452;
	public final static int gyalbum_holo_blue_light = 2131558466;

	public final static int gyalbum_albumset_item_text = 2131558454;
	public final static int gyalbum_album_background = 2131558451;
	public final static int gyalbum_albumset_label_title = 2131558457;
	public final static int gyalbum_albumset_label_count = 2131558456;
	public final static int gyalbum_popup_title_color = 2131558470;

	public static final int gyalbum_transparent = 2131558474;

	/**
	 * The eight gycamera_ fields declared from here on take 2131558519 to 2131558526, this first
	 * one holding the highest; the three gycamera_ fields further down sit in a separate, higher
	 * range.
	 */
	public final static int gycamera_top_color = 2131558526;

	/**
	 * These two continue directly after the gycamera_ run, at 2131558527 and 2131558528.
	 */
	public final static int gyl_color_process_background = 2131558527;
	public final static int gyl_color_process_download = 2131558528;

	public final static int gycamera_back = 2131558519;
	public final static int gycamera_back_p = 2131558520;
	public final static int gycamera_divide_color = 2131558521;
	public final static int gycamera_setting_bg = 2131558524;
	public final static int gycamera_setting_text_selected = 2131558525;
	public final static int gycamera_mode_type_text_lowcolor = 2131558522;
	public final static int gycamera_photopage_bottom_text_lowcolor = 2131558523;

	/**
	 * The four gy_ values span 2131558447 to 2131558450, just below the gyalbum_ run, but are
	 * declared out of numeric order.
	 */
	public final static int gy_gray = 2131558447;
	public final static int gy_pink = 2131558450;
	public final static int gy_manual_adjust_black = 2131558449;
	public final static int gy_light_pink = 2131558448;

	/**
	 * Sits at 2131558518, directly before the gycamera_ run.
	 */
	public final static int gybusiness_color_transparent = 2131558518;

	public final static int gymc_black = 2131558537;
	public final static int gymc_translucent_black = 2131558583;
	/**
	 * Assigned 2131558587 in the static block, between gymc_translucent_white (2131558586) and
	 * gymc_white (2131558588).
	 */
	public final static int gymc_transparent;
	public final static int gymc_white = 2131558588;
	public final static int gymc_translucent_white = 2131558586;
	public final static int gymc_translucent_cyan = 2131558585;
	public final static int gymc_translucent_black_text = 2131558584;
	public final static int gymc_normal_color = 2131558570;
	public final static int gymc_press_color = 2131558574;
	public final static int gymc_divider_line_color = 2131558541;
	public final static int gymc_theme_background_color = 2131558582;
	public final static int gymc_text_quit = 2131558581;

	public final static int gymc_account_page_background_color = 2131558534;
	public final static int gymc_account_dialog_input_text_color = 2131558531;
	public final static int gymc_account_item_words_font_color = 2131558533;
	public final static int gymc_account_dialog_selector_text_color = 2131558532;
	/**
	 * Assigned 2131558535 in the static block, between gymc_account_page_background_color
	 * (2131558534) and the activity title field below it (2131558536).
	 */
	public final static int gymc_account_province_line_border;
	public final static int gymc_activity_title_item_text_background_color = 2131558536;
	public final static int gymc_comment_send_hint_text_color = 2131558540;
	public final static int gymc_personal_center_text_font_color = 2131558573;
	public final static int gymc_personal_center_nickname_font_color = 2131558572;
	public final static int gymc_personal_center_man_attention_words_font_color = 2131558571;
	/**
	 * This field and the next are blank finals set to 2131558542 and 2131558543 in the static
	 * block, just before gymc_guest_top_color (2131558544).
	 */
	public final static int gymc_guest_content_top_color;
	public final static int gymc_guest_content_top_default_color;
	public final static int gymc_guest_top_color = 2131558544;
	public final static int gymc_home_content_item_pressed_color = 2131558550;
	public final static int gymc_home_navigation_bar_font_color_normal = 2131558551;
	public final static int gymc_home_activity_item_praise_font_color = 2131558545;
	public final static int gymc_home_activity_item_title_font_color = 2131558546;
	public final static int gymc_home_activity_tab_font_color_seleted = 2131558547;
	public final static int gymc_home_topbar_font_color_seleted = 2131558554;
	public final static int gymc_home_topbar_font_color_normal = 2131558553;
	public final static int gymc_home_attention_item_signature_font_color = 2131558549;
	public final static int gymc_home_normal_push_item_titel_text_color = 2131558552;
	public final static int gymc_home_attention_item_divider_color = 2131558548;
	public final static int gymc_pull_to_refresh_text_color = 2131558577;
	public final static int gymc_slidelistview_dimgrey = 2131558578;
	public final static int gymc_slidelistview_gray = 2131558580;
	public final static int gymc_slidelistview_floralwhite = 2131558579;

	public final static int gymc_message_center_reply_font_color = 2131558565;
	public final static int gymc_message_center_reply_original_title_background_color = 2131558566;
	public final static int gymc_message_center_item_divide_color = 2131558564;
	public final static int gymc_message_center_item_delete_color = 2131558563;
	
	public final static int gymc_information_griew_image_background = 2131558556;
	public final static int gymc_information_detail_comment_count_text_color = 2131558555;
	
	public final static int gymc_color_f0efef = 2131558539;
	public final static int gymc_publish_edit_font_color = 2131558575;
	public final static int gymc_publish_number_words_font_color = 2131558576;
	
	public final static int gymc_item_key_color = 2131558557;
	public final static int gymc_item_value_color = 2131558558;
	public final static int gymc_login_text_hit = 2131558562;
	public final static int gymc_login_text_forbid = 2131558561;
	public final static int gymc_login_text_content = 2131558560;
	public final static int gymc_login_divider_color = 2131558559;
	
	public final static int gymc_my_wish_list_original_price_color = 2131558569;
	public final static int gymc_my_wish_list_discount_price_press_color = 2131558568;
	public final static int gymc_my_wish_list_discount_price_color = 2131558567;
	
	/**
	 * These five gymc_ fields take 2131558698 to 2131558702, and the gy_ and gycamera_ fields
	 * declared just below take 2131558690 to 2131558696; no field here holds 2131558697.
	 */
	public final static int gymc_message_tab_font_selector = 2131558698;
	public final static int gymc_personal_center_login_selector = 2131558700;
	public final static int gymc_personal_center_w_attention_font_selector = 2131558702;
	public final static int gymc_personal_center_m_attention_font_selector = 2131558701;
	public final static int gymc_my_wish_list_discount_price_selector = 2131558699;
	/**
	 * Though listed among the high values, this is 2131558538 and falls inside the main gymc_ run.
	 */
	public final static int gymc_colleage_tab_selected_textcolor = 2131558538;
	
	/**
	 * At 2131558406 this is the lowest value in the class.
	 */
	public final static int common_top_title_color = 2131558406;
	
	public final static int gy_back_selector = 2131558690;
	public final static int gy_confirm_selector = 2131558691;
	public final static int gy_manual_dialog_cancel_selector = 2131558692;
	public final static int gy_manual_dialog_confirm_selector = 2131558693;
	
	public final static int gycamera_mode_type_text_color = 2131558695;
	public final static int gycamera_color_photopage_bottom_text = 2131558694;
	public final static int gycamera_setting_text_color = 2131558696;
	
	/**
	 * The 29 source_center_ fields cover each value from 2131558650 to 2131558678 once, and their
	 * declaration order does not follow the values.
	 */
	public final static int source_center_makeup_darkgray = 2131558655; 
	public final static int source_center_makeup_pink = 2131558662; 
	public final static int source_center_makeup_white = 2131558677;
	public final static int source_center_makeup_black= 2131558651;
	
	public final static int source_center_makeup_gray= 2131558659;
	
	public final static int source_center_makeup_dimgray = 2131558658;
	public final static int source_center_makeup_holo_blue_light = 2131558661; 
	public final static int source_center_makeup_us_pink = 2131558676; 
	public final static int source_center_makeup_dialog_text = 2131558656;
	
	public final static int source_center_makeup_dialog_text_red = 2131558657; 
	
	public final static int source_center_text_background = 2131558678; 
	public final static int source_center_makeup_half_black = 2131558660; 
	public final static int source_center_makeup_transparent = 2131558675;
	public final static int source_center_makeup_source_gray = 2131558673; 
	public final static int source_center_makeup_con_us_color = 2131558654; 
	
	public final static int source_center_makeup_bottom_background = 2131558652; 
	
	public final static int source_center_makeup_bottom_background_two = 2131558653; 
	
	public final static int source_center_makeup_share_bottom_text = 2131558664; 
	
	public final static int source_center_half_black = 2131558650; 
	
	public final static int source_center_makeup_share_tips = 2131558667; 
	
	public final static int source_center_makeup_share_btns = 2131558665; 
	public final static int source_center_makeup_share_btns_green = 2131558666; 
	
	public final static int source_center_makeup_top_bottom_color = 2131558674; 
	
	/**
	 * The three share_ values, 2131558646 to 2131558648, sit just below the source_center_ run.
	 */
	public final static int share_white = 2131558648; 
	public final static int share_black = 2131558646; 
	public final static int share_btns = 2131558647; 
	
	public final static int source_center_makeup_shop_describe = 2131558668; 
	public final static int source_center_makeup_shop_second_price = 2131558671;
	
	public final static int source_center_makeup_shop_divider = 2131558669; 
	
	public final static int source_center_makeup_shop_title = 2131558672; 
	
	public final static int source_center_makeup_popup_title_color = 2131558663; 
	
	public final static int source_center_makeup_shop_noselect_bg = 2131558670; 
	
	public final static int gyalbum_dimgray_title = 2131558465;
	
	public final static int gyalbum_slideshow_background = 2131558471;

	static {
		gyalbum_white = 2131558475;
		gymc_account_province_line_border = 2131558535;
		gymc_guest_content_top_color = 2131558542;
		gymc_guest_content_top_default_color = 2131558543;
		gymc_transparent = 2131558587;
	}
	
}
