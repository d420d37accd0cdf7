/*
 * Defines named int constants, each a literal whose high half is 0x7f0a, grouped under section
 * comments by screen area. Nothing here computes, checks or stores anything at run time. Every
 * field is static final and set from a constant expression, so Java copies the value into each
 * class that reads it. A changed number therefore reaches callers only once they are recompiled.
 * No two constants share a value, and the low halves rise in ASCII order of the field names rather
 * than in the order the fields are declared.
 */
package com.brarara.beautycollege;

/**
 * The class holds only constants, so reading a field needs no instance, setup or call order.
 */
public final class DimenIds {
	/**
	 * This value and activity_vertical_margin (0x0c) are not adjacent, although their names sort
	 * side by side; no constant in this class uses the low values between them.
	 */
	public static final int activity_horizontal_margin = 0x7f0a0002;
	public static final int activity_vertical_margin = 0x7f0a000c;
	
	//common主界面
	public static final int common_top_leftright_padding = 0x7f0a001a;
	/**
	 * The two common_ values are consecutive, 0x1a and 0x1b, in the same order as their names,
	 * because leftright sorts before title.
	 */
	public static final int common_top_title_size = 0x7f0a001b;

	//ViewPagerIndicator
	public static final int default_circle_indicator_radius = 0x7f0a0023;
	/**
	 * The thirteen default_ indicator values fill 0x23 through 0x2f with no gaps, so the value
	 * rises by one from each name to the next in sorted order.
	 */
	public static final int default_circle_indicator_stroke_width = 0x7f0a0024;
	public static final int default_line_indicator_gap_width = 0x7f0a0025;
	public static final int default_line_indicator_line_width = 0x7f0a0026;
	public static final int default_line_indicator_stroke_width = 0x7f0a0027;
	public static final int default_title_indicator_clip_padding = 0x7f0a0028;
	public static final int default_title_indicator_footer_indicator_height = 0x7f0a0029;
	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a002a;
	public static final int default_title_indicator_footer_line_height = 0x7f0a002b;
	public static final int default_title_indicator_footer_padding = 0x7f0a002c;
	public static final int default_title_indicator_text_size = 0x7f0a002d;
	public static final int default_title_indicator_title_padding = 0x7f0a002e;
	public static final int default_title_indicator_top_padding = 0x7f0a002f;
	
	//IndicatorBox
	public static final int indicator_corner_radius = 0x7f0a00a8;
	/**
	 * The indicator_ values (0xa8 to 0xaa) are the highest in the class even though they are
	 * declared near the top, since 'i' sorts after every 'g' and 'h' name.
	 */
	public static final int indicator_internal_padding = 0x7f0a00a9;
	public static final int indicator_right_padding = 0x7f0a00aa;
	
	//GY对话框
	public static final int header_footer_left_right_padding = 0x7f0a00a2;
	/**
	 * These two sort after the whole gymc_ run, which ends at 0xa1, because 'h' follows 'g',
	 * giving 0xa2 and 0xa3.
	 */
	public static final int header_footer_top_bottom_padding = 0x7f0a00a3;
    /**
     * The gy_ constants take 0x4a to 0x4e and come before every gyalbum_ value, because the
     * underscore (0x5f in ASCII) sorts before lowercase 'a'; among themselves,
     * gy_dialog_button_width is 0x4a and gy_title_size is 0x4e.
     */
    public static final int gy_margin = 0x7f0a004c;
    public static final int gy_title_size = 0x7f0a004e;
    public static final int gy_text_size = 0x7f0a004d;
    public static final int gy_dialog_button_width = 0x7f0a004a;
    public static final int gy_dialog_margin = 0x7f0a004b;
    
    //美容大学
    public static final int gybc_header_top_bar_height = 0x7f0a0063;
    /**
     * Most gybc_ names have a gymc_ twin further down with a different value:
     * gybc_home_item_marginTop is 0x68 while gymc_home_item_marginTop is 0x8f. Changing only the
     * prefix in calling code therefore selects a different identifier.
     */
    public static final int gybc_comment_item_reply_font_size = 0x7f0a0062;
    public static final int gybc_accout_dialog_input_font_size = 0x7f0a005f;
    public static final int gybc_accout_dialog_title_font_size = 0x7f0a0060;
    public static final int gybc_home_content_item_marginTop = 0x7f0a0064;
    public static final int gybc_home_item_between_praise_text_space = 0x7f0a0065;
    public static final int gybc_home_item_marginBottom = 0x7f0a0066;
    public static final int gybc_home_item_marginLeft = 0x7f0a0067;
    public static final int gybc_home_item_marginTop = 0x7f0a0068;
    public static final int gybc_home_item_praise_font_size = 0x7f0a0069;
    public static final int gybc_home_item_title_font_size = 0x7f0a006a;
    public static final int gybc_home_title_font_size = 0x7f0a006b;
    public static final int gybc_home_topbar_title_font_size = 0x7f0a006c;
    public static final int gybc_ic_padding_space = 0x7f0a006d;
    public static final int gybc_login_hit_font_size = 0x7f0a006e;
    public static final int gybc_meesage_center_delete_button_height_width_size = 0x7f0a006f;
    public static final int gybc_meesage_center_delete_font_size = 0x7f0a0070;
    public static final int gybc_meesage_item_marginTop = 0x7f0a0071;
    public static final int gybc_pernsonal_fans_dialog_head_height_width_size = 0x7f0a0072;
    public static final int gybc_shape_corner_round = 0x7f0a0073;
    public static final int gybc_switch_text_max_width = 0x7f0a0074;
    public static final int gybc_thumb_text_size = 0x7f0a0075;
    /**
     * Though declared last in its group, this one sits between gybc_accout_dialog_title_font_size
     * (0x60) and gybc_comment_item_reply_font_size (0x62), matching where its name sorts.
     */
    public static final int gybc_colleage_tab_textsize =0x7f0a0061;
    
    
    //美拍
    public static final int gycamera_title_size = 0x7f0a007d;
    public static final int gycamera_text_size = 0x7f0a007c;
    public static final int gycamera_setting_text_size  = 0x7f0a007a;
    public static final int gycamera_setting_text_top_size  = 0x7f0a007b; 
    /**
     * Declared last, this is the lowest gycamera_ value in this group. By name the run goes
     * face_age 0x79, setting_text 0x7a, setting_text_top 0x7b, text 0x7c, title 0x7d.
     */
    public static final int gycamera_face_age_text_size=0x7f0a0079;
    
  //相册部分
    public static final int gyalbum_album_slot_gap = 0x7f0a004f;
    /**
     * The gyalbum_ entries cover 0x4f to 0x5e without gaps. gyalbum_albumset_count_font_size is
     * declared further down yet holds 0x51, between album_title_text_size (0x50) and
     * albumset_count_offset (0x52).
     */
    public static final int gyalbum_album_title_text_size = 0x7f0a0050;
    
    public static final int gyalbum_albumset_count_offset = 0x7f0a0052;
    public static final int gyalbum_albumset_icon_size = 0x7f0a0053;
    public static final int gyalbum_albumset_label_background_height = 0x7f0a0054;
    public static final int gyalbum_albumset_left_margin = 0x7f0a0055;
    public static final int gyalbum_albumset_padding_bottom = 0x7f0a0056;
    public static final int gyalbum_albumset_padding_top = 0x7f0a0057;
    public static final int gyalbum_albumset_slot_gap = 0x7f0a0058;
    public static final int gyalbum_albumset_title_font_size = 0x7f0a0059;
    public static final int gyalbum_albumset_title_offset = 0x7f0a005a;
    public static final int gyalbum_albumset_title_right_margin = 0x7f0a005b;
    
    public static final int gyalbum_cache_pin_margin  = 0x7f0a005c;
    public static final int gyalbum_cache_pin_size  = 0x7f0a005d;
    public static final int gyalbum_camerabox_top_margin  = 0x7f0a005e;
    public static final int gyalbum_albumset_count_font_size  = 0x7f0a0051;
    
    //自适应相册
    public static final int gycamera_Offsetone = 0X7f0a0078;
    /**
     * These three use an uppercase 0X prefix, which Java reads the same as 0x. Case-sensitive
     * ASCII order explains their values: OffsetTwo (0x76) precedes Offsetfour (0x77) and Offsetone
     * (0x78), because uppercase 'T' sorts before lowercase letters. All three come before
     * gycamera_face_age (0x79), because 'O' sorts before 'f'.
     */
    public static final int gycamera_OffsetTwo = 0X7f0a0076;
    public static final int gycamera_Offsetfour = 0X7f0a0077;
    
  //美容美塑商城
    
  //计算加载界面图片宽度
    public static final int gymc_image_default_width  =  0x7f0a0095;
    
  //第一级程序界面
    public static final int gymc_first_font_size  =  0x7f0a0085;
  //第二级程序界面
    public static final int gymc_second_font_size  =  0x7f0a009d;
  //第三级程序界面
    public static final int gymc_three_font_size  =  0x7f0a00a0;
  //第四级程序界面
    public static final int gymc_four_font_size  =  0x7f0a0086;
    
  //底部按钮字体大小
    public static final int gymc_click_login_font_size  =  0x7f0a0082;
    
    //底部padding左右间距
    public static final int gymc_padding_left_space  =  0x7f0a009a;
    
    //底部padding上下间距
    public static final int gymc_padding_top_space  =  0x7f0a009b;
    
    //登陆账户密码输入框的上下间距
    public static final int gymc_account_edit_margin_top_bottom_space  =  0x7f0a007f;
    //登陆账户密码输入框的左右间距
    public static final int gymc_account_edit_margin_left_space  =  0x7f0a007e;
    //头部bar的高度
    public static final int gymc_header_top_bar_height  =  0x7f0a0089;
    
    //社区头部图片及文字之间左右间距
    public static final int gymc_header_bar_height  =  0x7f0a0087;
    //图标宽高尺寸
    public static final int gymc_headerimg_height_width_size  =  0x7f0a008a;
    //头部距离上方的距离
    public static final int gymc_header_margintop  =  0x7f0a0088;
    
  //美容大学界面
    //美容大学TextView文字大小
    public static final int gymc_colleage_tab_textsize =0x7f0a0083;
    //内容间的空间
    public static final int gymc_home_content_item_marginTop  = 0x7f0a008b;
    //首页美容大学头部大小
    public static final int gymc_home_topbar_title_font_size  = 0x7f0a0093;
    
    
    /**
     * The gymc_ constants fill 0x7e to 0xa1 with no gaps, thirty-six entries in name order. The
     * three item margins here therefore run 0x8d (marginBottom), 0x8e (marginLeft) and 0x8f
     * (marginTop), the reverse of their declaration order.
     */
    public static final int gymc_home_item_marginTop  = 0x7f0a008f;
    public static final int gymc_home_item_marginLeft  = 0x7f0a008e;
    public static final int gymc_home_item_marginBottom  = 0x7f0a008d;
    //标题
    public static final int gymc_home_title_font_size  = 0x7f0a0092;
    
    /**
     * This value (0x96) directly follows gymc_image_default_width (0x95) in name order, though the
     * two are declared far apart.
     */
    public static final int gymc_login_hit_font_size  = 0x7f0a0096;
    //社区标题及缩略图尺寸
    public static final int gymc_thumb_text_size  = 0x7f0a00a1;

    public static final int gymc_home_item_title_font_size  = 0x7f0a0091;
    public static final int gymc_home_item_praise_font_size  = 0x7f0a0090;
    public static final int gymc_home_item_between_praise_text_space  = 0x7f0a008c;
    public static final int gymc_ic_padding_space  = 0x7f0a0094;
    
    
  //程序对话框模块
  //对话框相关设置
    public static final int gymc_accout_dialog_input_font_size  = 0x7f0a0080;
    /**
     * gymc_accout_ sorts after gymc_account_ because 'n' precedes 'u'. The two account_edit
     * margins therefore take 0x7e and 0x7f, and these dialog sizes 0x80 and 0x81.
     */
    public static final int gymc_accout_dialog_title_font_size  = 0x7f0a0081;
    public static final int gymc_shape_corner_round  = 0x7f0a009e;
   //留言中心item
    public static final int gymc_comment_item_reply_font_size  = 0x7f0a0084;
    /**
     * The message-center values 0x97 to 0x99 follow name order, meesage_center_ before
     * meesage_item_, not the declaration order shown here.
     */
    public static final int gymc_meesage_item_marginTop  = 0x7f0a0099;
    public static final int gymc_meesage_center_delete_button_height_width_size  = 0x7f0a0097;
    public static final int gymc_meesage_center_delete_font_size  = 0x7f0a0098;
  //个人中心
    public static final int gymc_pernsonal_fans_dialog_head_height_width_size  = 0x7f0a009c;
    
    /**
     * This value (0x9f) lies between gymc_shape_corner_round (0x9e) and gymc_three_font_size
     * (0xa0), both declared elsewhere in the file.
     */
    public static final int gymc_switch_text_max_width  = 0x7f0a009f;
}
