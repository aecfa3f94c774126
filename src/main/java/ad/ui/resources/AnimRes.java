/*
 * Two adjacent int constants, 2130772004 and 2130772005, for compile-time use.
 */
package ad.ui.resources;

public final class AnimRes {
    public static final int tt_dislike_animation_dismiss = 2130772004;
    public static final int tt_dislike_animation_show = 2130772005;

}
