/*
 * Maps the view ids used by the main, share, dialog, ad, camera, album, download and push screens
 * to public constants. Each value is read from the generated R.id class when this class loads, and
 * each field name equals its R.id name. An id referenced here must exist in some layout or menu,
 * or the build fails. A field with the same name can also exist in LayoutRes, as gycamera_setting
 * does; those constants come from different R classes and must not be swapped. The blank lines
 * only group constants by screen prefix.
 */
package com.brarara.albumsdk;

/**
 * 控件ID
 * 
 * 
 */
public final class IdRes {

	/**
	 * Menu item id from the main menu resource.
	 */
	public static final int action_settings = R.id.action_settings;

	/**
	 * Ids on the share and comment screen: title, cancel and send buttons, text field, picture
	 * view, and the traffic-billing checkbox area.
	 */
	public static final int comment_manage_sinashare_layout = R.id.comment_manage_sinashare_layout;
	public static final int relativeLayout1 = R.id.relativeLayout1;
	public static final int camera_share_titletext_view = R.id.camera_share_titletext_view;
	public static final int comment_manage_share_cancel_btn_view = R.id.comment_manage_share_cancel_btn_view;
	public static final int comment_manage_share_sen_btn_view = R.id.comment_manage_share_sen_btn_view;
	public static final int relativeLayout2 = R.id.relativeLayout2;
	public static final int comment_manage_share_editText = R.id.comment_manage_share_editText;
	public static final int camera_share_piture_view = R.id.camera_share_piture_view;
	public static final int traffic_billing_view = R.id.traffic_billing_view;
	public static final int checkBox = R.id.checkBox;
	public static final int bottom_layout = R.id.bottom_layout;
	public static final int gy_dialog_content = R.id.gy_dialog_content;

	/**
	 * Ids in the ad popup and ad web view layouts: content area, button row, cancel and confirm
	 * buttons, back button, text and web view.
	 */
	public static final int gy_ad_dialog_content = R.id.gy_ad_dialog_content;
	public static final int gy_ad_dialog_button_layout = R.id.gy_ad_dialog_button_layout;
	public static final int gy_ad_popup_cancel = R.id.gy_ad_popup_cancel;
	public static final int gy_ad_popup_comfirm = R.id.gy_ad_popup_comfirm;
	public static final int gy_ad_back = R.id.gy_ad_back;
	public static final int gy_ad_text = R.id.gy_ad_text;
	public static final int gy_ad_webview = R.id.gy_ad_webview;

	/**
	 * Ids in the manual-adjust layout: view area, top bar, back and confirm buttons, and the
	 * bottom area.
	 */
	public static final int gy_manual_adjust_viewArea = R.id.gy_manual_adjust_viewArea;
	public static final int gy_manual_adjust_topbar = R.id.gy_manual_adjust_topbar;
	public static final int gy_manual_adjust_back_btn = R.id.gy_manual_adjust_back_btn;
	public static final int gy_manual_adjust_confirm_btn = R.id.gy_manual_adjust_confirm_btn;
	public static final int gy_manually_locate_bottom = R.id.gy_manually_locate_bottom;

	/**
	 * Makeup dialog buttons, plus a generic prompt view id.
	 */
	public static final int makeup_dialog_cancel_btn = R.id.makeup_dialog_cancel_btn;
	public static final int makeup_dialog_confirm_btn = R.id.makeup_dialog_confirm_btn;
	public static final int prompt = R.id.prompt;

	/**
	 * Share-target buttons and cancel on the share panel.
	 */
	public static final int share_wx_btn = R.id.share_wx_btn;
	public static final int share_criclefriend_btn = R.id.share_criclefriend_btn;
	public static final int share_qq_btn = R.id.share_qq_btn;
	public static final int share_sina_btn = R.id.share_sina_btn;
	public static final int share_cancel = R.id.share_cancel;
	/**
	 * Album screen ids: drawer, content body, top bars, camera buttons, photo-page bottom bar and
	 * its delete, beauty-edit and share buttons, and list views.
	 */
	public static final int gyalbum_drawer_layout = R.id.gyalbum_drawer_layout;
	public static final int gyalbum_contentBody = R.id.gyalbum_contentBody;
	public static final int gyalbum_topbar_content = R.id.gyalbum_topbar_content;
	public static final int gyalbum_gallery_root = R.id.gyalbum_gallery_root;
	public static final int gyalbum_topbar = R.id.gyalbum_topbar;
	public static final int gyalbum_titleText = R.id.gyalbum_titleText;
	public static final int gyalbum_btn_menu = R.id.gyalbum_btn_menu;
	public static final int gyalbum_album_camera_btn = R.id.gyalbum_album_camera_btn;
	public static final int gyalbum_bottombar_camera_btn = R.id.gyalbum_bottombar_camera_btn;
	public static final int gyalbum_topbar2 = R.id.gyalbum_topbar2;
	public static final int gyalbum_btnAlbum = R.id.gyalbum_btnAlbum;
	public static final int gyalbum_liangbaTxt = R.id.gyalbum_liangbaTxt;
	public static final int gyalbum_photopage_bottombar = R.id.gyalbum_photopage_bottombar;
	public static final int gyalbum_btnDelete = R.id.gyalbum_btnDelete;
	public static final int gyalbum_photopage_btn_beautyedit = R.id.gyalbum_photopage_btn_beautyedit;
	public static final int gyalbum_btnShare = R.id.gyalbum_btnShare;
	public static final int gyalbum_bottombar_camera = R.id.gyalbum_bottombar_camera;
	public static final int gyalbum_bottombar_camera_btn_bg = R.id.gyalbum_bottombar_camera_btn_bg;
	public static final int gyalbum_album_time_title = R.id.gyalbum_album_time_title;
	public static final int gyalbum_albumList = R.id.gyalbum_albumList;
	public static final int gyalbum_bottomLayout = R.id.gyalbum_bottomLayout;
	public static final int gyalbum_list = R.id.gyalbum_list;
	public static final int gyalbum_cancelBtn = R.id.gyalbum_cancelBtn;
	public static final int gyalbum_confirmBtn = R.id.gyalbum_confirmBtn;
	public static final int gyalbum_cancel = R.id.gyalbum_cancel;
	public static final int gyalbum_ABSLayout = R.id.gyalbum_ABSLayout;
	/**
	 * Album GL rendering root, its cover view, loading view and message text ids.
	 */
	public static final int gyalbum_gl_root_view = R.id.gyalbum_gl_root_view;
	public static final int gyalbum_gl_root_cover = R.id.gyalbum_gl_root_cover;
	public static final int gyalbum_load_view = R.id.gyalbum_load_view;
	public static final int gyalbum_msgTv = R.id.gyalbum_msgTv;
	public static final int gyalbum_message = R.id.gyalbum_message;
	/**
	 * Camera screen ids: top bar, custom dialog content and buttons, face preview frame,
	 * touch-screen area and the settings button.
	 */
	public static final int gycamera_topbar = R.id.gycamera_topbar;
	public static final int gycamera_custom_dialog_content = R.id.gycamera_custom_dialog_content;
	public static final int gycamera_custom_dialog_cancel_btn = R.id.gycamera_custom_dialog_cancel_btn;
	public static final int gycamera_custom_dialog_confirm_btn = R.id.gycamera_custom_dialog_confirm_btn;
	public static final int gycamera_face_frameLayoutPreview = R.id.gycamera_face_frameLayoutPreview;
	public static final int gycamera_touchscren = R.id.gycamera_touchscren;
	public static final int gycamera_id_btn_setting = R.id.gycamera_id_btn_setting;

	/**
	 * Camera switch bars, tips, timer, beauty seek bar, settings entry and mode-type button, plus
	 * the shutter bottom bar.
	 */
	public static final int gycamera_switch_topbar = R.id.gycamera_switch_topbar;
	public static final int gycamera_switch_topbar_back = R.id.gycamera_switch_topbar_back;
	public static final int gycamera_switch_topbar_save = R.id.gycamera_switch_topbar_save;
	public static final int gycamera_tips = R.id.gycamera_tips;
	public static final int gycamera_bottombar = R.id.gycamera_bottombar;
	public static final int gycamera_timer_layout = R.id.gycamera_timer_layout;
	public static final int gycamera_timer_img = R.id.gycamera_timer_img;
	public static final int gycamera_beauty_title = R.id.gycamera_beauty_title;
	public static final int gycamera_beauty_seekbar = R.id.gycamera_beauty_seekbar;
	public static final int gycamera_setting = R.id.gycamera_setting;
	public static final int gycamera_btn_mode_type = R.id.gycamera_btn_mode_type;
	public static final int gycamera_shutter_bottombar = R.id.gycamera_shutter_bottombar;

	/**
	 * Bottom bar that switches to the beauty, makeup or deco modes.
	 */
	public static final int gycamera_switch_bottombar = R.id.gycamera_switch_bottombar;
	public static final int gycamera_switch_bottombar_gobeauty = R.id.gycamera_switch_bottombar_gobeauty;
	public static final int gycamera_switch_bottombar_gomakeup = R.id.gycamera_switch_bottombar_gomakeup;
	public static final int gycamera_switch_bottombar_godeco = R.id.gycamera_switch_bottombar_godeco;

	/**
	 * Box-dialog OK button and the camera settings panel's sound toggle.
	 */
	public static final int gycamera_box_dialog_ok = R.id.gycamera_box_dialog_ok;
	public static final int gycamera_setting_layout = R.id.gycamera_setting_layout;
	public static final int gycamera_setting_sound = R.id.gycamera_setting_sound;
	public static final int gycamera_setting_sound_img = R.id.gycamera_setting_sound_img;
	public static final int gycamera_textView1 = R.id.gycamera_textView1;

	/**
	 * Remaining settings rows for delay, touch screen and quality, each with its text or image
	 * view.
	 */
	public static final int gycamera_setting_Delay_text = R.id.gycamera_setting_Delay_text;
	public static final int gycamera_setting_Touchscreen = R.id.gycamera_setting_Touchscreen;
	public static final int gycamera_setting_Touchscreen_img = R.id.gycamera_setting_Touchscreen_img;
	public static final int gycamera_setting_Delay = R.id.gycamera_setting_Delay;
	public static final int gycamera_setting_quality = R.id.gycamera_setting_quality;
	public static final int gycamera_setting_quality_text = R.id.gycamera_setting_quality_text;
	/**
	 * Generic ids whose R.id names carry no screen prefix, so another layout may define them too.
	 */
	public static final int button1 = R.id.button1;
	public static final int button2 = R.id.button2;
	public static final int imageView1 = R.id.imageView1;
	public static final int gyl_loading = R.id.gyl_loading;

	/**
	 * Id of the share table view.
	 */
	public static final int tableShare =  R.id.tableShare;
	
	/**
	 * Camera preview containers, surface and GL surface views, and the camera action buttons.
	 */
	public static final int gycamera_id_frame = R.id.gycamera_id_frame;
	public static final int gycamera_id_surfaceView = R.id.gycamera_id_surfaceView;
	public static final int gycamera_id_glsurfaceView = R.id.gycamera_id_glsurfaceView;
	public static final int gycamera_id_btn_cancel = R.id.gycamera_id_btn_cancel;
	public static final int gycamera_id_btn_gallery = R.id.gycamera_id_btn_gallery;
	public static final int gycamera_id_btn_shutter = R.id.gycamera_id_btn_shutter;
	public static final int gycamera_id_btn_switchcamera = R.id.gycamera_id_btn_switchcamera;
	public static final int gycamera_id_btn_switchflash = R.id.gycamera_id_btn_switchflash;
	public static final int gycamera_id_btn_cancel_delay = R.id.gycamera_id_btn_cancel_delay;
	/**
	 * Box-dialog text and title views, and the loading and toast views under the gyl_ prefix.
	 */
	public static final int gycamera_box_dialog_text = R.id.gycamera_box_dialog_text;
	public static final int gycamera_box_dialog_title = R.id.gycamera_box_dialog_title;
	public static final int box_dialog_text_layout = R.id.box_dialog_text_layout;
	public static final int gyl_loading_text = R.id.gyl_loading_text;
	public static final int gyl_loading_img = R.id.gyl_loading_img;
	public static final int gyl_toast_custom_message = R.id.gyl_toast_custom_message;

	/**
	 * Views on the beauty-college no-data page: the tip and the retry control.
	 */
	public static final int gybc_beautycolleage_nodata_tip = R.id.gybc_beautycolleage_nodata_tip;

	public static final int gybc_beautycolleage_nodata_retry = R.id.gybc_beautycolleage_nodata_retry;

	/**
	 * Download notification views: name, progress text, progress bar, image and content text.
	 */
	public static final int gybusiness_download_tv_name = R.id.gybusiness_download_tv_name;
	public static final int gybusiness_download_tv_progress = R.id.gybusiness_download_tv_progress;
	public static final int gybusiness_download_progressBar = R.id.gybusiness_download_progressBar;

	public static final int gybusiness_download_image = R.id.gybusiness_download_image;
	public static final int gybusiness_download_tv_content = R.id.gybusiness_download_tv_content;

	/**
	 * Business popup dialog title, content, cancel and OK ids.
	 */
	public static final int gybusiness_popup_title = R.id.gybusiness_popup_title;
	public static final int gybusiness_popup_content = R.id.gybusiness_popup_content;

	public static final int gybusiness_popup_cancel = R.id.gybusiness_popup_cancel;
	public static final int gybusiness_popup_ok = R.id.gybusiness_popup_ok;

	/**
	 * Push banner and the push notification's layout, icon, title, present and close views.
	 */
	public static final int gybusiness_push_banner = R.id.gybusiness_push_banner;

	public static final int gybusiness_push_notify_layout = R.id.gybusiness_push_notify_layout;
	public static final int gybusiness_push_notify_icon = R.id.gybusiness_push_notify_icon;

	public static final int gybusiness_push_notify_title = R.id.gybusiness_push_notify_title;
	public static final int gybusiness_push_notify_present = R.id.gybusiness_push_notify_present;

	public static final int gybusiness_push_notify_close = R.id.gybusiness_push_notify_close;
	
	
	
	
	/**
	 * Album action ids, presumably used as menu item ids, for select all, full caching, cancel,
	 * delete, details, slideshow, rotation and set-as.
	 */
	public static final int gyalbum_action_select_all = R.id.gyalbum_action_select_all;
	public static final int gyalbum_action_toggle_full_caching = R.id.gyalbum_action_toggle_full_caching;

	public static final int gyalbum_action_cancel = R.id.gyalbum_action_cancel;
	public static final int gyalbum_action_delete = R.id.gyalbum_action_delete;
	public static final int gyalbum_action_details = R.id.gyalbum_action_details;
	public static final int gyalbum_action_slideshow = R.id.gyalbum_action_slideshow;
	public static final int gyalbum_action_rotate_ccw = R.id.gyalbum_action_rotate_ccw;
	public static final int gyalbum_action_rotate_cw = R.id.gyalbum_action_rotate_cw;
	public static final int gyalbum_action_setas = R.id.gyalbum_action_setas;
}
