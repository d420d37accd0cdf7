/*
 * Fixed integer ids of animation resources, kept as public static constants so callers can pass
 * them to Android APIs that take a resource id. Each value has to equal the id built for that
 * animation, or the lookup finds a different resource or none.
 */
package com.brarara.makeupshow;

public final class AnimResources {
	public AnimResources() {}
	
	public static final int share_dialog_enter = 2131034155;
	public static final int share_dialog_exit = 2131034156;
	public static final int popshow_anim = 2131034154;
	public static final int pophidden_anim = 2131034153;
	
	public static final int gyl_anim_finish_slide_in_down = 2131034118;
    public static final int gyl_anim_finish_slide_out_down = 2131034119;
    public static final int gyl_anim_loading = 2131034120;
    public static final int gyl_anim_loading_beautysnap = 2131034121;
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant:
     * callers read it at run time and cannot use it as a switch case label.
     */
    public static final int gyl_anim_net_loading;
    public static final int gyl_anim_slide_in_right = 2131034123;
    public static final int gyl_anim_slide_out_left = 2131034124;
    public static final int gyl_anim_start_slide_in_down = 2131034125;
    public static final int gyl_anim_start_slide_out_down = 2131034126;
    
    public static final int gymc_dialog_enter = 2131034128;
    public static final int gymc_dialog_exit = 2131034129;
    
    public static final int gymc_popshow_anim = 2131034131;
    public static final int gymc_pophidden_anim = 2131034130;
	
    public static final int gymc_slide_in_right = 2131034132;
    public static final int gymc_slide_left_out = 2131034133;
    public static final int gymc_slide_right_out = 2131034134;
	
    public static final int gyl_effect_loading = 2131034127;
    
	/**
	 * The gyalbum_ animations hold the four lowest ids here, 2131034112 to 2131034115.
	 */
	public static final int gyalbum_anim_enter = 2131034112;
	public static final int gyalbum_anim_exit = 2131034113;
	public static final int gyalbum_back_enter = 2131034114;
	public static final int gyalbum_back_exit = 2131034115;
	
	static {
		gyl_anim_net_loading = 2131034122;
	}
}
