/*
 * Four compile-time int constants with consecutive values 2131165741 to 2131165744, inlined into
 * any class that reads them.
 */
package ad.ui.resources;

public final class DimenRes {
    public static final int tt_video_container_maxheight = 2131165741;
    public static final int tt_video_container_minheight = 2131165742;
    public static final int tt_video_cover_padding_horizon = 2131165743;
    public static final int tt_video_cover_padding_vertical = 2131165744;

}
