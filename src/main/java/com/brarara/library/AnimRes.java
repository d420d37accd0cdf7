/*
 * Re-exports animation resource ids from the generated R.anim class as public static constants, so
 * callers can name them through AnimRes. Each field holds exactly the int of its R.anim
 * counterpart.
 */
package com.brarara.library;

/**
 *         动画帧Res
 */
public final class AnimRes {
    /**通用动画帧*/
    public static final int gyl_anim_loading=R.anim.gyl_anim_loading;
    /**美化作品动画帧*/
    public static final int gyl_anim_loading_beautysnap=R.anim.gyl_anim_loading_beautysnap;
    /**网络动画帧*/
    public static final int gyl_anim_net_loading=R.anim.gyl_anim_net_loading;
    /**加载推换动画帧*/
    public static final int gyl_effect_loading=R.anim.gyl_effect_loading;

    /**
     * Each of these lines compiles only while the matching animation resource exists, because
     * R.anim gains or loses the field along with the resource file.
     */
    public static final int gyl_anim_finish_slide_in_down = R.anim.gyl_anim_finish_slide_in_down;
    public static final int gyl_anim_finish_slide_out_down = R.anim.gyl_anim_finish_slide_out_down;

    public static final int gyl_anim_start_slide_in_down = R.anim.gyl_anim_start_slide_in_down;
    public static final int gyl_anim_start_slide_out_down = R.anim.gyl_anim_start_slide_out_down;

    public static final int gyl_anim_slide_in_right = R.anim.gyl_anim_slide_in_right;
    public static final int gyl_anim_slide_out_left = R.anim.gyl_anim_slide_out_left;
}
