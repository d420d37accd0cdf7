/*
 * Re-exports drawable resource ids from the generated R.drawable class as public static int
 * constants, so code can reference them through DrawableRes. Each field is assigned directly from
 * its R.drawable field, so the two hold the same id. The class is final and holds only static
 * fields, so it acts purely as a namespace, though its implicit public constructor still allows
 * empty instances.
 */
package com.brarara.library;

/**
 * R.drawable 图片
 * 
 */
public final class DrawableRes {
    /**美化菊花不确定进度条*/
    public static final int gyl_progress_bar_states=R.drawable.gyl_progress_bar_states;
    /** 返回源 */
    public static final int common_top_back_seletor = R.drawable.common_top_back_seletor;
    /**
     * These two sit beside common_top_back_seletor. Each line fails to compile if its drawable is
     * removed or renamed, because the R.drawable field goes away with the file.
     */
    public static final int common_top_back_press = R.drawable.common_top_back_press;
    public static final int common_top_back = R.drawable.common_top_back;

    /**美化加载的默认图*/
    public static final int gyl_ic_imageloader_image_default=R.drawable.gyl_ic_imageloader_image_default;
    /**图片网络加载动画帧1*/
    public static final int netdownload_1 = R.drawable.netdownload_1;
    /**图片网络加载动画帧2*/
    public static final int netdownload_2 = R.drawable.netdownload_2;
    /**图片网络加载动画帧3*/
    public static final int netdownload_3 = R.drawable.netdownload_3;
    /**图片网络加载动画帧4*/
    public static final int netdownload_4 = R.drawable.netdownload_4;
    /**图片网络加载动画帧5*/
    public static final int netdownload_5 = R.drawable.netdownload_5;
    /**加载动画帧1*/
    public static final int gyl_loading_01 = R.drawable.gyl_loading_01;
    /**加载动画帧2*/
    public static final int gyl_loading_02 = R.drawable.gyl_loading_02;
    /**加载动画帧3*/
    public static final int gyl_loading_03 = R.drawable.gyl_loading_03;
    /**加载动画帧4*/
    public static final int gyl_loading_04 = R.drawable.gyl_loading_04;
    /**加载动画帧5*/
    public static final int gyl_loading_05 = R.drawable.gyl_loading_05;
    /**加载动画帧6*/
    public static final int gyl_loading_06 = R.drawable.gyl_loading_06;
    /**加载动画帧7*/
    public static final int gyl_loading_07 = R.drawable.gyl_loading_07;
    /**加载动画帧8*/
    public static final int gyl_loading_08 = R.drawable.gyl_loading_08;
    /**推换一个加载页动画帧1*/
    public static final int source_center_makeup_loading_01 = R.drawable.source_center_makeup_loading_01;
    /**推换一个加载页动画帧2*/
    public static final int source_center_makeup_loading_02 = R.drawable.source_center_makeup_loading_02;
    /**推换一个加载页动画帧3*/
    public static final int source_center_makeup_loading_03 = R.drawable.source_center_makeup_loading_03;
    /**美化作品加载动画帧1*/
    public static final int gyl_loading_beautysnap_01 = R.drawable.gyl_loading_beautysnap_01;
    /**美化作品加载动画帧2*/
    public static final int gyl_loading_beautysnap_02 = R.drawable.gyl_loading_beautysnap_02;
    /**美化作品加载动画帧3*/
    public static final int gyl_loading_beautysnap_03 = R.drawable.gyl_loading_beautysnap_03;
    /**美化推荐tip图*/
    public static final int gyl_bg_effect_tip=R.drawable.gyl_bg_effect_tip;

    /**
     * From here to the end the fields carry no doc comments, but each is still just an R.drawable
     * id. The name after R.drawable must match the resource name for the line to compile, while
     * the field name on the left only matters to callers.
     */
    public static final int gy_dialog_bg = R.drawable.gy_dialog_bg;
    public static final int gy_dialog_bg_title = R.drawable.gy_dialog_bg_title;
    public static final int gy_dialog_btn_confirm = R.drawable.gy_dialog_btn_confirm;
    public static final int gy_dialog_btn_confirm_p = R.drawable.gy_dialog_btn_confirm_p;
    public static final int gy_dialog_btn_cancel = R.drawable.gy_dialog_btn_cancel;
    public static final int gy_dialog_btn_cancel_p = R.drawable.gy_dialog_btn_cancel_p;
    /**
     * Entries named as selectors are stored the same way as plain images. Any state-dependent
     * behavior lives in the drawable resource, not in this class.
     */
    public static final int gy_dialog_confirm_seletor = R.drawable.gy_dialog_confirm_seletor;
    public static final int gy_dialog_cancel_seletor = R.drawable.gy_dialog_cancel_seletor;
    public static final int gy_banner_index = R.drawable.gy_banner_index;
    public static final int gy_banner_index_p = R.drawable.gy_banner_index_p;
    public static final int gy_back = R.drawable.gy_back;
    public static final int gy_back_selector = R.drawable.gy_back_selector;
    public static final int gy_back_p = R.drawable.gy_back_p;
    /**
     * Renaming a field here breaks every caller that reads it through DrawableRes but leaves the
     * resource untouched. Renaming the resource breaks this line instead.
     */
    public static final int gy_checkbox = R.drawable.gy_checkbox;
    public static final int gy_checkbox_selector = R.drawable.gy_checkbox_selector;
    public static final int gy_checkbox_c = R.drawable.gy_checkbox_c;
    public static final int gy_manually_locate_tips = R.drawable.gy_manually_locate_tips;
    public static final int gy_eye_point_image = R.drawable.gy_eye_point_image;
    public static final int gy_manual_enlarge_background = R.drawable.gy_manual_enlarge_background;
    public static final int gy_topbar_bg = R.drawable.gy_topbar_bg;
    /**
     * The gy_ad_del group holds several separate ids, one per resource, so callers can switch
     * between them in code without touching R directly.
     */
    public static final int gy_ad_del_selector = R.drawable.gy_ad_del_selector;
    public static final int gy_ad_del = R.drawable.gy_ad_del;
    public static final int gy_ad_del_back = R.drawable.gy_ad_del_back;
    public static final int gy_ad_del_p = R.drawable.gy_ad_del_p;
    public static final int gy_ad_del_back_p = R.drawable.gy_ad_del_back_p;
    public static final int gy_ad_dialog_bg = R.drawable.gy_ad_dialog_bg;
    /**
     * The gybc entries follow the same pattern. Adding a new drawable means adding one line here
     * with its R.drawable reference; otherwise callers can only reach it through R.
     */
    public static final int gybc_beautycolleage_nodata = R.drawable.gybc_beautycolleage_nodata;
    public static final int gybc_beautycolleage_nodata_retry_normal = R.drawable.gybc_beautycolleage_nodata_retry_normal;
    public static final int gybc_beautycolleage_nodata_retry_press = R.drawable.gybc_beautycolleage_nodata_retry_press;
    public static final int gybc_beautycolleage_nodata_selector = R.drawable.gybc_beautycolleage_nodata_selector;
    /**
     * Like every field above, these values are fixed once DrawableRes is initialized, which also
     * needs R.drawable to be loaded. If an R field is itself a compile-time constant, javac
     * inlines the value into callers instead.
     */
    public static final int gybusiness_popup_dialog_bg = R.drawable.gybusiness_popup_dialog_bg;
    public static final int gybusiness_button_ok_bg_normal = R.drawable.gybusiness_button_ok_bg_normal;
    public static final int gybusiness_button_ok_bg_selector = R.drawable.gybusiness_button_ok_bg_selector;
    public static final int gybusiness_button_ok_bg_focused = R.drawable.gybusiness_button_ok_bg_focused;
    public static final int gybusiness_button_ok_bg_tap = R.drawable.gybusiness_button_ok_bg_tap;
    public static final int gybusiness_button_cancel_bg_normal = R.drawable.gybusiness_button_cancel_bg_normal;
    public static final int gybusiness_button_cancel_bg_selector = R.drawable.gybusiness_button_cancel_bg_selector;
    public static final int gybusiness_button_cancel_bg_focused = R.drawable.gybusiness_button_cancel_bg_focused;
    public static final int gybusiness_button_cancel_bg_tap = R.drawable.gybusiness_button_cancel_bg_tap;
    /**
     * New entries can go anywhere in the class, since each field reads R independently and field
     * order has no effect on the values.
     */
    public static final int gybusiness_ic_app = R.drawable.gybusiness_ic_app;
    public static final int gybusiness_ic_close = R.drawable.gybusiness_ic_close;
    public static final int gybusiness_push_ic = R.drawable.gybusiness_push_ic;
}
