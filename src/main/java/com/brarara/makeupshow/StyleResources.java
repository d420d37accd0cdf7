/*
 * Fixed integer ids for style resources, held as public static constants. Each value has to equal
 * the id built for that style. All but makeupshow_popwindow_anim_style are compile-time constants
 * copied into callers.
 */
package com.brarara.makeupshow;

public final class StyleResources {
	
	public StyleResources() {}
	
	public static final int TextAppearance_DialogWindowTitle = 2131427354;
	
	public static final int gy_checkbox_style = 2131427369;
	
	public static final int gymc_popwindow_anim_style = 2131427399;
	/**
	 * Blank final set by the static block, so it is read at run time and cannot be used as a
	 * switch case label.
	 */
	public static final int makeupshow_popwindow_anim_style;
	
	public static final int gybusiness_installNotificationTitle = 2131427396;
	public static final int gybusiness_installNotificationContent = 2131427395;
	
	public static final int gycamera_PaymentDialog = 2131427397;
	
    /**
     * The gyalbum_ styles take consecutive ids 2131427370 to 2131427388 in declaration order.
     */
    public static final int gyalbum_AlbumTitle = 2131427370;
    public static final int gyalbum_AnimationActivity = 2131427371;
    public static final int gyalbum_AppBaseTheme = 2131427372;
    public static final int gyalbum_CustomDialog = 2131427373;
    public static final int gyalbum_CustomProgressDialog = 2131427374;
    public static final int gyalbum_MenuIndicator = 2131427375;
    public static final int gyalbum_NoAnimationTheme = 2131427376;
    public static final int gyalbum_PanoCustomDialogText = 2131427377;
    public static final int gyalbum_PanoCustomDialogText_xlarge = 2131427378;
    public static final int gyalbum_PopupTitleSeparator = 2131427379;
    public static final int gyalbum_TextAppearance_Medium = 2131427380;
    public static final int gyalbum_Theme_CameraBase = 2131427381;
    public static final int gyalbum_ThemeActivity = 2131427382;
    public static final int gyalbum_Transparent = 2131427383;
    public static final int gyalbum_ViewfinderLabelLayout_xlarge = 2131427384;
    public static final int gyalbum_albumDialogTheme = 2131427385;
    public static final int gyalbum_dialog = 2131427386;
    public static final int gyalbum_loading_dialog = 2131427387;
    
    public static final int gyalbum_noAnimation = 2131427388;
    
    public static final int share_dialog_anim = 2131427411;

	public static final int gyl_loading_dialog = 2131427398;

	static {
		// Runs once when the class is initialized; its value 2131427405 lies between
		// gyl_loading_dialog (2131427398) and share_dialog_anim (2131427411).
		makeupshow_popwindow_anim_style = 2131427405;
	}
}
