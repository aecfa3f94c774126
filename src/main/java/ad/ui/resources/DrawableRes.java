/*
 * Holds 119 compile-time int constants and nothing else: no methods and no instance state. Values
 * rise by exactly one per field down the list, from 2131231157 to 2131231275, so each value equals
 * the first one plus the field's zero-based position. Any class that reads a field gets the number
 * copied into its own bytecode, so a changed value here reaches that class only once it is
 * recompiled.
 */
package ad.ui.resources;

/**
 * Being final, the class cannot be extended; with no constructor declared, Java supplies an
 * implicit public no-argument one, though an instance would carry no data because every field is
 * static.
 */
public final class DrawableRes {
    /**
     * Lowest value in the run: tt_ad_logo, the seventh field, is 2131231157 + 6 = 2131231163, and
     * the 119th and last field is 2131231157 + 118 = 2131231275.
     */
    public static final int tt_ad_backup_bg_top_right = 2131231157;
    public static final int tt_ad_backup_bk = 2131231158;
    public static final int tt_ad_backup_bk2 = 2131231159;
    public static final int tt_ad_cover_btn_begin_bg = 2131231160;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231161;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231162;
    public static final int tt_ad_logo = 2131231163;
    public static final int tt_ad_logo_background = 2131231164;
    public static final int tt_ad_logo_reward_full = 2131231165;
    public static final int tt_ad_logo_small = 2131231166;
    public static final int tt_ad_skip_btn_bg = 2131231167;
    /**
     * As constant int expressions these can serve as case labels in a switch, where two fields
     * sharing a value would clash as duplicate labels, so any new field needs a number not already
     * used.
     */
    public static final int tt_back_video = 2131231168;
    public static final int tt_backup_btn_1 = 2131231169;
    public static final int tt_backup_btn_2 = 2131231170;
    public static final int tt_browser_download_selector = 2131231171;
    public static final int tt_browser_progress_style = 2131231172;
    public static final int tt_circle_solid_mian = 2131231173;
    public static final int tt_close_move_detail = 2131231174;
    public static final int tt_close_move_details_normal = 2131231175;
    public static final int tt_close_move_details_pressed = 2131231176;
    public static final int tt_comment_tv = 2131231177;
    public static final int tt_custom_dialog_bg = 2131231178;
    public static final int tt_detail_video_btn_bg = 2131231179;
    public static final int tt_dislike_bottom_seletor = 2131231180;
    public static final int tt_dislike_cancle_bg_selector = 2131231181;
    public static final int tt_dislike_dialog_bg = 2131231182;
    /**
     * tt_dislike_icon and tt_dislike_icon2 are separate literals with adjacent values 2131231183
     * and 2131231184; neither is computed from the other.
     */
    public static final int tt_dislike_icon = 2131231183;
    public static final int tt_dislike_icon2 = 2131231184;
    public static final int tt_dislike_middle_seletor = 2131231185;
    public static final int tt_dislike_top_bg = 2131231186;
    public static final int tt_dislike_top_seletor = 2131231187;
    public static final int tt_download_corner_bg = 2131231188;
    public static final int tt_draw_back_bg = 2131231189;
    public static final int tt_enlarge_video = 2131231190;
    public static final int tt_forward_video = 2131231191;
    public static final int tt_install_bk = 2131231192;
    public static final int tt_install_btn_bk = 2131231193;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231194;
    public static final int tt_leftbackicon_selector = 2131231195;
    public static final int tt_leftbackicon_selector_for_dark = 2131231196;
    public static final int tt_lefterbackicon_titlebar = 2131231197;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231198;
    public static final int tt_lefterbackicon_titlebar_press = 2131231199;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231200;
    /**
     * tt_mute and tt_unmute are not neighbours: 2131231201 and 2131231266 differ by 65, the 64
     * fields between them plus one, so code must not assume that a similarly named field is one
     * value away.
     */
    public static final int tt_mute = 2131231201;
    public static final int tt_mute_btn_bg = 2131231202;
    public static final int tt_new_pause_video = 2131231203;
    public static final int tt_new_pause_video_press = 2131231204;
    public static final int tt_new_play_video = 2131231205;
    public static final int tt_normalscreen_loading = 2131231206;
    public static final int tt_pangle_ad_banner_logo_bg = 2131231207;
    public static final int tt_pangle_ad_close_btn_bg = 2131231208;
    public static final int tt_pangle_ad_close_drawable = 2131231209;
    public static final int tt_pangle_ad_logo_bg = 2131231210;
    public static final int tt_pangle_ad_mute_btn_bg = 2131231211;
    public static final int tt_pangle_ad_ratingbar_style = 2131231212;
    public static final int tt_pangle_banner_btn_bg = 2131231213;
    public static final int tt_pangle_btn_bg = 2131231214;
    public static final int tt_pangle_close_icon = 2131231215;
    public static final int tt_pangle_logo = 2131231216;
    public static final int tt_pangle_logo_red = 2131231217;
    public static final int tt_pangle_star_empty_bg = 2131231218;
    public static final int tt_pangle_star_full_bg = 2131231219;
    /**
     * Values follow list order rather than any grouping by suffix; a field inserted mid-list with
     * the next free number, 2131231276, would end the one-per-line rise that the position
     * arithmetic on the first field relies on.
     */
    public static final int tt_play_movebar_textpage = 2131231220;
    public static final int tt_playable_btn_bk = 2131231221;
    public static final int tt_playable_progress_style = 2131231222;
    public static final int tt_privacy_back_icon = 2131231223;
    public static final int tt_privacy_bg = 2131231224;
    public static final int tt_privacy_btn_bg = 2131231225;
    public static final int tt_privacy_webview_bg = 2131231226;
    public static final int tt_refreshing_video_textpage = 2131231227;
    public static final int tt_refreshing_video_textpage_normal = 2131231228;
    public static final int tt_refreshing_video_textpage_pressed = 2131231229;
    public static final int tt_reward_countdown_bg = 2131231230;
    public static final int tt_reward_dislike_icon = 2131231231;
    public static final int tt_reward_full_new_bar_bg = 2131231232;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231233;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231234;
    public static final int tt_reward_video_download_btn_bg = 2131231235;
    /**
     * tt_seek_progress through tt_seek_thumb_press take the seven consecutive values 2131231236 to
     * 2131231242, in the same order as their names sort.
     */
    public static final int tt_seek_progress = 2131231236;
    public static final int tt_seek_thumb = 2131231237;
    public static final int tt_seek_thumb_fullscreen = 2131231238;
    public static final int tt_seek_thumb_fullscreen_press = 2131231239;
    public static final int tt_seek_thumb_fullscreen_selector = 2131231240;
    public static final int tt_seek_thumb_normal = 2131231241;
    public static final int tt_seek_thumb_press = 2131231242;
    public static final int tt_shadow_btn_back = 2131231243;
    public static final int tt_shadow_btn_back_withoutnight = 2131231244;
    public static final int tt_shadow_fullscreen_top = 2131231245;
    public static final int tt_shadow_lefterback_titlebar = 2131231246;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231247;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231248;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231249;
    public static final int tt_shrink_fullscreen = 2131231250;
    public static final int tt_shrink_video = 2131231251;
    public static final int tt_skip_text_bg = 2131231252;
    /**
     * tt_splash_mute and tt_splash_unmute sit next to each other at 2131231253 and 2131231254,
     * unlike tt_mute and tt_unmute.
     */
    public static final int tt_splash_mute = 2131231253;
    public static final int tt_splash_unmute = 2131231254;
    public static final int tt_star_empty_bg = 2131231255;
    public static final int tt_star_full_bg = 2131231256;
    public static final int tt_stop_movebar_textpage = 2131231257;
    public static final int tt_suggestion_logo = 2131231258;
    /**
     * The seven tt_titlebar_close fields hold 2131231259 to 2131231265, again one per line in name
     * order.
     */
    public static final int tt_titlebar_close = 2131231259;
    public static final int tt_titlebar_close_drawable = 2131231260;
    public static final int tt_titlebar_close_for_dark = 2131231261;
    public static final int tt_titlebar_close_press = 2131231262;
    public static final int tt_titlebar_close_press_for_dark = 2131231263;
    public static final int tt_titlebar_close_seletor = 2131231264;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231265;
    public static final int tt_unmute = 2131231266;
    public static final int tt_video_black_desc_gradient = 2131231267;
    public static final int tt_video_close = 2131231268;
    public static final int tt_video_close_drawable = 2131231269;
    public static final int tt_video_loading_progress_bar = 2131231270;
    public static final int tt_video_progress = 2131231271;
    public static final int tt_video_progress_drawable = 2131231272;
    public static final int tt_video_traffic_continue_play_bg = 2131231273;
    public static final int tt_white_lefterbackicon_titlebar = 2131231274;
    /**
     * Last and highest value; 2131231275 is 16252372 below Integer.MAX_VALUE of 2147483647, so
     * adding a small offset to any value here stays inside int range without overflow.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231275;

}
