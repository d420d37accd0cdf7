/*
 * Re-exports color resource ids from the generated R.color class as int constants. Every field
 * equals its R.color field, so it is an id to resolve through Resources, not a packed ARGB color
 * value.
 */
package com.brarara.library;

/**
 * 
 *         颜色Res
 */
public final class ColorRes {   
    /**公共顶部字色*/
    public static final int common_top_title_color=R.color.common_top_title_color;
    /**美化进度条前景色*/
    public static final int gyl_color_process_download=R.color.gyl_color_process_download;
    /**美化进度条背景色*/
    public static final int gyl_color_process_background=R.color.gyl_color_process_background;
    /**
     * Entries named as selectors are still plain R.color ids, and whatever the resource file
     * holds, the constant stays a resource id.
     */
    public static final int gy_manual_dialog_cancel_selector = R.color.gy_manual_dialog_cancel_selector;
    public static final int gy_manual_dialog_confirm_selector = R.color.gy_manual_dialog_confirm_selector;
    public static final int gy_light_pink = R.color.gy_light_pink;
    public static final int gy_gray = R.color.gy_gray;
    public static final int gy_pink = R.color.gy_pink;
    public static final int gy_manual_adjust_black = R.color.gy_manual_adjust_black;
    public static final int gybusiness_color_transparent = R.color.gybusiness_color_transparent;
    public static final int gy_confirm_selector = R.color.gy_confirm_selector;
    public static final int gy_back_selector = R.color.gy_back_selector;

}
