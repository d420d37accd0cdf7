/*
 * Re-exports layout resource ids from the generated R.layout class. Each field holds the id of its
 * R.layout field, which is the value an inflater takes, not an inflated view.
 */
package com.brarara.library;

/**
 * 
 * 布局layout号
 */
public final class LayoutRes {


    /** 流量计费提示对话框布局 */
    public static final int gyl_alert_dialog_traffic_billing_tips = R.layout.gyl_alert_dialog_traffic_billing_tips;
    /** 通用加载框 */
    public static final int gyl_loading_dialog = R.layout.gyl_loading_dialog;
    /** 自定义 Toast 布局 */
    public static final int gyl_toast_custom = R.layout.gyl_toast_custom;
    /** 美容小提示 */
    public static final int gyl_toast_beauty_guide = R.layout.gyl_toast_beauty_guide;

    /**
     * Each unannotated field copies one R.layout id. Deleting or renaming the layout file removes
     * the R entry and stops the class compiling.
     */
    public static final int gybc_beauty_college_no_data = R.layout.gybc_beauty_college_no_data;
    public static final int gybusiness_download_notification = R.layout.gybusiness_download_notification;
    public static final int gybusiness_popup_dialog = R.layout.gybusiness_popup_dialog;
    public static final int gybusiness_push_notification = R.layout.gybusiness_push_notification;
    public static final int gy_manual_adjust_layout = R.layout.gy_manual_adjust_layout;
    public static final int gy_dialog_layout = R.layout.gy_dialog_layout;
    public static final int gy_ad_webview_layout = R.layout.gy_ad_webview_layout;
    public static final int gy_ad_popup_layout = R.layout.gy_ad_popup_layout;

}
