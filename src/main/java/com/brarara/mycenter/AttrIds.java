/*
 * Holds named int constants. Every field but gymc_gallery_style is a compile-time constant that
 * javac copies into the classes reading it, so those classes must be recompiled after a value
 * change. gymc_gallery_style is set in the static block, so it is read at run time and can't be a
 * switch case label.
 */
package com.brarara.mycenter;

public final class AttrIds {

	public final static int gymc_gallery_style;

	public final static int gymc_entries = 2130771978;

	public final static int toDegrees = 2130771985;

	public final static int gymc_gravity = 2130771980;

	public final static int max_width = 2130772145;

	public final static int maxHeight = 2130772146;

	public final static int maxWidth = 2130772147;

	public final static int fromDegrees = 2130771971;

	public final static int leftHolderWidth = 2130772038;

    public final static int childSize =  2130771970;

	public final static int gymc_borderRadius = 2130771977;

	public final static int  gymc_animationDuration= 2130772157;
	
	public final static int gymc_border_color = 2130772155;
	public final static int gymc_border_overlay = 2130772156;
	public final static int gymc_border_width = 2130772154;
	public final static int gymc_spacing = 2130772158;
	public final static int gymc_type = 2130771981;
	public final static int gymc_unselectedAlpha = 2130772159;
	
	static {
		gymc_gallery_style = 2130771979;
	}

}
