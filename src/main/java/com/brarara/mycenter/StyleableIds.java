/*
 * Holds fixed int constants of two kinds: int arrays, and index constants named after an array
 * plus an element name, whose value is a position inside that array. A caller reads an array and
 * indexes it with the matching constant. For example, gyalbum_MaxLinearLayout_maxWidth is 1, so it
 * selects 2130772147, the second element of gyalbum_MaxLinearLayout.
 */
package com.brarara.mycenter;

public final class StyleableIds {
	public static final int ArcLayout_childSize = 0;
	public static final int ArcLayout_fromDegrees = 1;
	public static final int ArcLayout_toDegrees = 2;
	public static final int ArcMenu_childSize = 0;
	public static final int ArcMenu_fromDegrees = 1;
	public static final int ArcMenu_toDegrees = 2;
	public static final int RayLayout_leftHolderWidth = 0;
	public static final int gyalbum_CenteredLinearLayout_max_width = 0;
	public static final int gyalbum_MaxLinearLayout_maxHeight = 0;
	public static final int gyalbum_MaxLinearLayout_maxWidth = 1;
	public static final int gymc_RoundImageView_gymc_borderRadius = 0;
	public static final int gymc_RoundImageView_gymc_type = 1;
	/**
	 * ArcLayout and ArcMenu hold the same three values in the same order, so their index constants
	 * line up: toDegrees is 2 in both.
	 */
	public static final int[] ArcLayout = { 2130771970, 2130771971, 2130771985 };
	public static final int[] ArcMenu = { 2130771970, 2130771971, 2130771985 };
	public static final int[] RayLayout = { 2130772038 };
	public static final int[] gyalbum_CenteredLinearLayout = { 2130772145 };
	public static final int[] gyalbum_MaxLinearLayout = { 2130772146,
			2130772147 };
	public static final int[] gymc_RoundImageView = { 2130771977, 2130771981 };
	/**
	 * Empty, so no index constant points into it.
	 */
	public static final int[] gymc_TimeTextView = new int[0];
	public static final int gymc_abs_spinner_gymc_entries = 0;
	public static final int[] gymc_abs_spinner = { 2130771978 };
	/**
	 * Index values follow array positions, not declaration order: border_width is 0 and comes
	 * first, though it is declared after border_color (1) and border_overlay (2).
	 */
	public static final int gymc_circleImageView_gymc_border_color = 1;
	public static final int gymc_circleImageView_gymc_border_overlay = 2;
	public static final int gymc_circleImageView_gymc_border_width = 0;
	public static final int[] gymc_circleImageView = { 2130772154, 2130772155,
			2130772156 };
	public static final int gymc_gallery_gymc_animationDuration = 1;
	public static final int gymc_gallery_gymc_gravity = 0;
	public static final int gymc_gallery_gymc_spacing = 2;
	public static final int gymc_gallery_gymc_unselectedAlpha = 3;
	public static final int[] gymc_gallery = { 2130771980, 2130772157,
			2130772158, 2130772159 };
}
