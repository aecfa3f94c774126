/*
 * Holds the int ids of 63 layouts as public constants for other code to read. Twelve of them get
 * their value in the declaration. The other 51 are declared blank and get their value in the
 * static block at the end; the compiler requires each blank static final to be assigned exactly
 * once. Together the values run without a gap from 0x7f0d00f9 to 0x7f0d0137 and rise in the order
 * the fields are declared, so the two groups interleave rather than sit apart.
 */
package ad.ui.resources;

// Layout resource ids.
public final class LayoutIds {
    /**
     * These eight are constant expressions, so the compiler copies their values into any class
     * that reads them, and they can serve as switch case labels. A changed value reaches such
     * readers only when they are recompiled. They take 0x7f0d00f9 through 0x7f0d0100, and the
     * static block continues at 0x7f0d0101 with the next field.
     */
    public static final int tt_activity_full_video = 0x7f0d00f9;
    public static final int tt_activity_full_video_new_bar_3_style = 0x7f0d00fa;
    public static final int tt_activity_full_video_newstyle = 0x7f0d00fb;
    public static final int tt_activity_reward_and_full_video_bar = 0x7f0d00fc;
    public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0d00fd;
    public static final int tt_activity_reward_video_newstyle = 0x7f0d00fe;
    public static final int tt_activity_rewardvideo = 0x7f0d00ff;
    public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f0d0100;

    /**
     * From here on, fields without an initializer are not constant expressions. Each read goes
     * through the field at run time, which first runs this class's static initializer, and none of
     * them can be used as a switch case label.
     */
    public static final int tt_activity_ttlandingpage;
    public static final int tt_activity_ttlandingpage_playable;
    public static final int tt_activity_videolandingpage;
    public static final int tt_activity_website;

    public static final int tt_backup_ad;
    public static final int tt_backup_ad1;
    public static final int tt_backup_ad2;
    public static final int tt_backup_ad_round_top_right;
    public static final int tt_backup_banner_layout1;
    public static final int tt_backup_banner_layout2;
    public static final int tt_backup_banner_layout3;
    public static final int tt_backup_banner_layout4;
    public static final int tt_backup_banner_layout4_video;

    public static final int tt_backup_draw;
    public static final int tt_backup_feed_horizontal;
    public static final int tt_backup_feed_img_group;
    public static final int tt_backup_feed_img_small;
    public static final int tt_backup_feed_vertical;
    public static final int tt_backup_feed_video;
    public static final int tt_backup_full_reward;
    public static final int tt_backup_insert_layout1;
    public static final int tt_backup_insert_layout2;

    public static final int tt_backup_insert_layout2_3;
    public static final int tt_backup_insert_layout2_image_1_1;
    public static final int tt_backup_insert_layout3;
    public static final int tt_backup_insert_layout3_2_image_191_1;
    public static final int tt_backup_insert_layout3_2_image_1_1;

    public static final int tt_browser_download_layout;
    public static final int tt_browser_titlebar;
    public static final int tt_browser_titlebar_for_dark;
    public static final int tt_custom_dailog_layout;
    public static final int tt_dialog_listview_item;
    public static final int tt_dislike_dialog_layout;
    public static final int tt_insert_ad_layout;
    public static final int tt_install_dialog_layout;

    public static final int tt_native_video_ad_view;
    public static final int tt_native_video_img_cover_layout;
    public static final int tt_pangle_ad_banner_layout_600_150;
    public static final int tt_pangle_ad_banner_layout_600_300;
    public static final int tt_pangle_ad_instersitial_layout_2_3;
    public static final int tt_pangle_ad_instersitial_layout_3_2;
    public static final int tt_pangle_ad_instersitial_layout_3_2_1_1;
    public static final int tt_pangle_native_image_video_layout;
    /**
     * Declared with its value although its neighbours are assigned in the static block. 0x7f0d012c
     * fills the slot between tt_pangle_native_image_video_layout at 0x7f0d012b and
     * tt_privacy_dialog at 0x7f0d012d.
     */
    public static final int tt_playable_loading_layout = 0x7f0d012c;
    public static final int tt_privacy_dialog;
    public static final int tt_splash_view;
    /**
     * These three take 0x7f0d012f to 0x7f0d0131. That is the gap the static block leaves after
     * tt_splash_view at 0x7f0d012e and before tt_video_ad_cover_layout at 0x7f0d0132.
     */
    public static final int tt_top_full_1 = 0x7f0d012f;
    public static final int tt_top_reward_1 = 0x7f0d0130;
    public static final int tt_top_reward_dislike_2 = 0x7f0d0131;

    public static final int tt_video_ad_cover_layout;
    public static final int tt_video_detail_layout;
    public static final int tt_video_draw_btn_layout;
    public static final int tt_video_play_layout_for_live;
    public static final int tt_video_traffic_tip;
    public static final int tt_video_traffic_tips_layout;

    static {
        // Assigns each blank final once; leaving one out or assigning it twice is a compile error.
        // The values skip 0x7f0d012c and 0x7f0d012f through 0x7f0d0131, which belong to the four
        // fields initialised at their declarations, so a value added here that reused one of them
        // would give two layouts the same id.
        tt_activity_ttlandingpage = 0x7f0d0101;
        tt_activity_ttlandingpage_playable = 0x7f0d0102;
        tt_activity_videolandingpage = 0x7f0d0103;
        tt_activity_website = 0x7f0d0104;

        tt_backup_ad = 0x7f0d0105;
        tt_backup_ad1 = 0x7f0d0106;
        tt_backup_ad2 = 0x7f0d0107;
        tt_backup_ad_round_top_right = 0x7f0d0108;
        tt_backup_banner_layout1 = 0x7f0d0109;
        tt_backup_banner_layout2 = 0x7f0d010a;
        tt_backup_banner_layout3 = 0x7f0d010b;
        tt_backup_banner_layout4 = 0x7f0d010c;
        tt_backup_banner_layout4_video = 0x7f0d010d;

        tt_backup_draw = 0x7f0d010e;
        tt_backup_feed_horizontal = 0x7f0d010f;
        tt_backup_feed_img_group = 0x7f0d0110;
        tt_backup_feed_img_small = 0x7f0d0111;
        tt_backup_feed_vertical = 0x7f0d0112;
        tt_backup_feed_video = 0x7f0d0113;
        tt_backup_full_reward = 0x7f0d0114;
        tt_backup_insert_layout1 = 0x7f0d0115;
        tt_backup_insert_layout2 = 0x7f0d0116;

        tt_backup_insert_layout2_3 = 0x7f0d0117;
        tt_backup_insert_layout2_image_1_1 = 0x7f0d0118;
        tt_backup_insert_layout3 = 0x7f0d0119;
        tt_backup_insert_layout3_2_image_191_1 = 0x7f0d011a;
        tt_backup_insert_layout3_2_image_1_1 = 0x7f0d011b;

        tt_browser_download_layout = 0x7f0d011c;
        tt_browser_titlebar = 0x7f0d011d;
        tt_browser_titlebar_for_dark = 0x7f0d011e;
        tt_custom_dailog_layout = 0x7f0d011f;
        tt_dialog_listview_item = 0x7f0d0120;
        tt_dislike_dialog_layout = 0x7f0d0121;
        tt_insert_ad_layout = 0x7f0d0122;
        tt_install_dialog_layout = 0x7f0d0123;

        tt_native_video_ad_view = 0x7f0d0124;
        tt_native_video_img_cover_layout = 0x7f0d0125;
        tt_pangle_ad_banner_layout_600_150 = 0x7f0d0126;
        tt_pangle_ad_banner_layout_600_300 = 0x7f0d0127;
        tt_pangle_ad_instersitial_layout_2_3 = 0x7f0d0128;
        tt_pangle_ad_instersitial_layout_3_2 = 0x7f0d0129;
        tt_pangle_ad_instersitial_layout_3_2_1_1 = 0x7f0d012a;
        tt_pangle_native_image_video_layout = 0x7f0d012b;
        tt_privacy_dialog = 0x7f0d012d;
        tt_splash_view = 0x7f0d012e;

        tt_video_ad_cover_layout = 0x7f0d0132;
        tt_video_detail_layout = 0x7f0d0133;
        tt_video_draw_btn_layout = 0x7f0d0134;
        tt_video_play_layout_for_live = 0x7f0d0135;
        tt_video_traffic_tip = 0x7f0d0136;
        // The last assignment, 0x7f0d0137, is the highest layout id in this class. With 0x7f0d00f9
        // as the lowest, the range holds 0x137 minus 0xf9 plus one, that is 63 values, one per
        // field.
        tt_video_traffic_tips_layout = 0x7f0d0137;
    }
}
