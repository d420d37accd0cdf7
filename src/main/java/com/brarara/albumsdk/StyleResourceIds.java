/*
 * Holds a second table of named int constants with the same compile-time inlining as its
 * neighbour. Rebuilding readers is what makes an edited value take effect.
 */
package com.brarara.albumsdk;

public final class StyleResourceIds {
	/**
	 * The first entry, at 0x7f0b001a, stands apart. The gy and gyalbum names then run without a
	 * gap from 0x7f0b0029 to 0x7f0b003c.
	 */
	public static final int TextAppearance_DialogWindowTitle = 0x7f0b001a;
	public static final int gy_checkbox_style = 0x7f0b0029;
	public static final int gyalbum_AlbumTitle = 0x7f0b002a;
	public static final int gyalbum_AnimationActivity = 0x7f0b002b;
	public static final int gyalbum_AppBaseTheme = 0x7f0b002c;
	public static final int gyalbum_CustomDialog = 0x7f0b002d;
	public static final int gyalbum_CustomProgressDialog = 0x7f0b002e;
	public static final int gyalbum_MenuIndicator = 0x7f0b002f;
	public static final int gyalbum_NoAnimationTheme = 0x7f0b0030;
	public static final int gyalbum_PanoCustomDialogText = 0x7f0b0031;
	public static final int gyalbum_PanoCustomDialogText_xlarge = 0x7f0b0032;
	public static final int gyalbum_PopupTitleSeparator = 0x7f0b0033;
	public static final int gyalbum_TextAppearance_Medium = 0x7f0b0034;
	public static final int gyalbum_Theme_CameraBase = 0x7f0b0035;
	public static final int gyalbum_ThemeActivity = 0x7f0b0036;
	public static final int gyalbum_Transparent = 0x7f0b0037;
	public static final int gyalbum_ViewfinderLabelLayout_xlarge = 0x7f0b0038;
	public static final int gyalbum_albumDialogTheme = 0x7f0b0039;
	public static final int gyalbum_dialog = 0x7f0b003a;
	public static final int gyalbum_loading_dialog = 0x7f0b003b;
	public static final int gyalbum_noAnimation = 0x7f0b003c;
	/**
	 * Listed out of numeric order: 0x7f0b0045 comes before the two gybusiness entries at
	 * 0x7f0b0043 and 0x7f0b0044, and gyl_loading_dialog follows at 0x7f0b0046.
	 */
	public static final int gycamera_PaymentDialog = 0x7f0b0045;
	public static final int gybusiness_installNotificationContent = 0x7f0b0043;
	public static final int gybusiness_installNotificationTitle = 0x7f0b0044;
	public static final int gyl_loading_dialog = 0x7f0b0046;
	
	/**
	 * Stands alone at 0x7f0b0053, well past the other values in this class.
	 */
	public static final int share_dialog_anim = 0x7f0b0053;
}
