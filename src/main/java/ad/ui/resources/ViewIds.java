/*
 * Lists 174 view ids as int constants, each set at its declaration and so a constant expression.
 * Classes compiled against this one carry copies of the values, so a changed value takes effect
 * only in classes that are recompiled. Every value has the upper half 0x7f0a, unlike the 0x7f0d
 * layout ids, so a view id never equals a layout id. Values rise down the list with no duplicates.
 */
package ad.ui.resources;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * The first three ids stand apart from the rest: 0x7f0a02ec, then 0x7f0a032a and 0x7f0a032b
     * next to each other, all well below the run that starts at tt_ad_close.
     */
    public static final int pangle_banner_root_view = 0x7f0a02ec;

    public static final int ratio_frame_layout = 0x7f0a032a;

    public static final int ratio_image_view = 0x7f0a032b;

    /**
     * From here to the end, 171 fields take the consecutive values 0x7f0a040c to 0x7f0a04b6.
     * 0x04b6 minus 0x040c is 170, so each value in that run is used exactly once, and an id
     * inserted in the middle would collide with a neighbour unless every later value moved up.
     */
    public static final int tt_ad_close = 0x7f0a040c;

    public static final int tt_ad_logo = 0x7f0a040d;

    public static final int tt_ad_website = 0x7f0a040e;

    public static final int tt_backup_draw_bg = 0x7f0a040f;

    public static final int tt_backup_logoLayout = 0x7f0a0410;

    public static final int tt_battery_time_layout = 0x7f0a0411;

    /**
     * tt_browser_download_btn and tt_browser_download_btn_stub differ only in the suffix and sit
     * one apart, at 0x7f0a0412 and 0x7f0a0413. Both are plain ints, so code that uses one where
     * the other was meant still compiles and simply gets a different id.
     */
    public static final int tt_browser_download_btn = 0x7f0a0412;

    public static final int tt_browser_download_btn_stub = 0x7f0a0413;

    public static final int tt_browser_progress = 0x7f0a0414;

    public static final int tt_browser_titlebar_dark_view_stub = 0x7f0a0415;

    public static final int tt_browser_titlebar_view_stub = 0x7f0a0416;

    public static final int tt_browser_webview = 0x7f0a0417;

    public static final int tt_browser_webview_loading = 0x7f0a0418;

    public static final int tt_bu_close = 0x7f0a0419;

    public static final int tt_bu_desc = 0x7f0a041a;

    public static final int tt_bu_dislike = 0x7f0a041b;

    public static final int tt_bu_download = 0x7f0a041c;

    public static final int tt_bu_icon = 0x7f0a041d;

    public static final int tt_bu_img = 0x7f0a041e;

    /**
     * The numbered image ids run 0x7f0a041f, 0x7f0a0420 and 0x7f0a0421, so here the id for image n
     * equals tt_bu_img_1 plus n minus 1 for n from 1 to 3. tt_group_image1 to tt_group_image3, at
     * 0x7f0a043a to 0x7f0a043c, are adjacent in the same way.
     */
    public static final int tt_bu_img_1 = 0x7f0a041f;

    public static final int tt_bu_img_2 = 0x7f0a0420;

    public static final int tt_bu_img_3 = 0x7f0a0421;

    public static final int tt_bu_img_container = 0x7f0a0422;

    public static final int tt_bu_img_content = 0x7f0a0423;

    public static final int tt_bu_name = 0x7f0a0424;

    public static final int tt_bu_score = 0x7f0a0425;

    public static final int tt_bu_score_bar = 0x7f0a0426;

    public static final int tt_bu_title = 0x7f0a0427;

    public static final int tt_bu_video_container = 0x7f0a0428;

    public static final int tt_bu_video_container_inner = 0x7f0a0429;

    public static final int tt_bu_video_icon = 0x7f0a042a;

    public static final int tt_bu_video_name1 = 0x7f0a042b;

    public static final int tt_bu_video_name2 = 0x7f0a042c;

    public static final int tt_bu_video_score = 0x7f0a042d;

    public static final int tt_bu_video_score_bar = 0x7f0a042e;

    public static final int tt_click_lower_non_content_layout = 0x7f0a042f;

    public static final int tt_click_upper_non_content_layout = 0x7f0a0430;

    public static final int tt_column_line = 0x7f0a0431;

    public static final int tt_comment_backup = 0x7f0a0432;

    public static final int tt_comment_vertical = 0x7f0a0433;

    public static final int tt_dislike_header_back = 0x7f0a0434;

    public static final int tt_dislike_header_tv = 0x7f0a0435;

    public static final int tt_dislike_line1 = 0x7f0a0436;

    public static final int tt_dislike_title_content = 0x7f0a0437;

    /**
     * The list field and its second variant are adjacent, at 0x7f0a0438 and 0x7f0a0439, because
     * names sharing a prefix fall next to each other in this ordering.
     */
    public static final int tt_filer_words_lv = 0x7f0a0438;

    public static final int tt_filer_words_lv_second = 0x7f0a0439;

    public static final int tt_group_image1 = 0x7f0a043a;

    public static final int tt_group_image2 = 0x7f0a043b;

    public static final int tt_group_image3 = 0x7f0a043c;

    public static final int tt_image = 0x7f0a043d;

    public static final int tt_image_layout = 0x7f0a043e;

    public static final int tt_info_layout = 0x7f0a043f;

    public static final int tt_insert_ad_img = 0x7f0a0440;

    public static final int tt_insert_ad_logo = 0x7f0a0441;

    public static final int tt_insert_ad_text = 0x7f0a0442;

    public static final int tt_insert_dislike_icon_img = 0x7f0a0443;

    public static final int tt_insert_express_ad_fl = 0x7f0a0444;

    public static final int tt_install_btn_no = 0x7f0a0445;

    public static final int tt_install_btn_yes = 0x7f0a0446;

    public static final int tt_install_content = 0x7f0a0447;

    public static final int tt_install_title = 0x7f0a0448;

    public static final int tt_item_arrow = 0x7f0a0449;

    public static final int tt_item_tv = 0x7f0a044a;

    public static final int tt_layout_image_group = 0x7f0a044b;

    public static final int tt_main_image = 0x7f0a044c;

    public static final int tt_message = 0x7f0a044d;

    public static final int tt_native_video_container = 0x7f0a044e;

    public static final int tt_native_video_frame = 0x7f0a044f;

    public static final int tt_native_video_img_cover = 0x7f0a0450;

    public static final int tt_native_video_img_cover_viewStub = 0x7f0a0451;

    public static final int tt_native_video_img_id = 0x7f0a0452;

    /**
     * The tt_native_video_ group spans eight consecutive values, 0x7f0a044e to 0x7f0a0455. The
     * values are distinct, so no two of these views can be confused by id.
     */
    public static final int tt_native_video_layout = 0x7f0a0453;

    public static final int tt_native_video_play = 0x7f0a0454;

    public static final int tt_native_video_titlebar = 0x7f0a0455;

    public static final int tt_negtive = 0x7f0a0456;

    public static final int tt_pangle_ad_btn = 0x7f0a0457;

    public static final int tt_pangle_ad_close_layout = 0x7f0a0458;

    public static final int tt_pangle_ad_content = 0x7f0a0459;

    public static final int tt_pangle_ad_content_layout = 0x7f0a045a;

    public static final int tt_pangle_ad_icon = 0x7f0a045b;

    public static final int tt_pangle_ad_icon_adapter = 0x7f0a045c;

    public static final int tt_pangle_ad_image_layout = 0x7f0a045d;

    public static final int tt_pangle_ad_logo = 0x7f0a045e;

    public static final int tt_pangle_ad_main_img = 0x7f0a045f;

    public static final int tt_pangle_ad_root = 0x7f0a0460;

    public static final int tt_pangle_ad_score = 0x7f0a0461;

    public static final int tt_pangle_ad_score_num = 0x7f0a0462;

    public static final int tt_pangle_ad_title = 0x7f0a0463;

    public static final int tt_playable_ad_close = 0x7f0a0464;

    public static final int tt_playable_ad_close_layout = 0x7f0a0465;

    public static final int tt_playable_pb_view = 0x7f0a0466;

    public static final int tt_playable_play = 0x7f0a0467;

    public static final int tt_playable_progress_tip = 0x7f0a0468;

    /**
     * tt_positive at 0x7f0a0469 and tt_negtive at 0x7f0a0456 sit nineteen apart (0x13). Position
     * in this list, not pairing by meaning, sets each value.
     */
    public static final int tt_positive = 0x7f0a0469;

    public static final int tt_privacy_accept_btn = 0x7f0a046a;

    public static final int tt_privacy_back = 0x7f0a046b;

    public static final int tt_privacy_back_layout = 0x7f0a046c;

    public static final int tt_privacy_introduce_msg = 0x7f0a046d;

    public static final int tt_privacy_reject_btn = 0x7f0a046e;

    public static final int tt_privacy_webview = 0x7f0a046f;

    public static final int tt_rb_score = 0x7f0a0470;

    public static final int tt_rb_score_backup = 0x7f0a0471;

    /**
     * Each of these reward ad fields is followed by its _backup twin one value higher: 0x7f0a0472
     * and 0x7f0a0473 for the app name, 0x7f0a0474 and 0x7f0a0475 for download, and 0x7f0a0477 and
     * 0x7f0a0478 for the icon.
     */
    public static final int tt_reward_ad_appname = 0x7f0a0472;

    public static final int tt_reward_ad_appname_backup = 0x7f0a0473;

    public static final int tt_reward_ad_download = 0x7f0a0474;

    public static final int tt_reward_ad_download_backup = 0x7f0a0475;

    public static final int tt_reward_ad_download_layout = 0x7f0a0476;

    public static final int tt_reward_ad_icon = 0x7f0a0477;

    public static final int tt_reward_ad_icon_backup = 0x7f0a0478;

    public static final int tt_reward_browser_webview = 0x7f0a0479;

    public static final int tt_reward_full_endcard_backup = 0x7f0a047a;

    public static final int tt_reward_playable_loading = 0x7f0a047b;

    public static final int tt_reward_root = 0x7f0a047c;

    public static final int tt_rl_download = 0x7f0a047d;

    public static final int tt_root_view = 0x7f0a047e;

    public static final int tt_score_val = 0x7f0a047f;

    public static final int tt_splash_ad_gif = 0x7f0a0480;

    public static final int tt_splash_express_container = 0x7f0a0481;

    public static final int tt_splash_skip_btn = 0x7f0a0482;

    public static final int tt_splash_video_ad_mute = 0x7f0a0483;

    public static final int tt_splash_video_container = 0x7f0a0484;

    public static final int tt_title = 0x7f0a0485;

    public static final int tt_titlebar_back = 0x7f0a0486;

    public static final int tt_titlebar_close = 0x7f0a0487;

    public static final int tt_titlebar_title = 0x7f0a0488;

    public static final int tt_top_countdown = 0x7f0a0489;

    public static final int tt_top_dislike = 0x7f0a048a;

    public static final int tt_top_layout_proxy = 0x7f0a048b;

    public static final int tt_top_mute = 0x7f0a048c;

    public static final int tt_top_skip = 0x7f0a048d;

    /**
     * The tt_video_ fields from here to the end take 0x7f0a048e to 0x7f0a04b6, which is 0x28 plus
     * one, so 41 values for 41 fields.
     */
    public static final int tt_video_ad_bottom_layout = 0x7f0a048e;

    public static final int tt_video_ad_button = 0x7f0a048f;

    public static final int tt_video_ad_button_draw = 0x7f0a0490;

    public static final int tt_video_ad_close = 0x7f0a0491;

    public static final int tt_video_ad_close_layout = 0x7f0a0492;

    public static final int tt_video_ad_cover = 0x7f0a0493;

    public static final int tt_video_ad_cover_center_layout = 0x7f0a0494;

    public static final int tt_video_ad_cover_center_layout_draw = 0x7f0a0495;

    public static final int tt_video_ad_covers = 0x7f0a0496;

    public static final int tt_video_ad_finish_cover_image = 0x7f0a0497;

    public static final int tt_video_ad_full_screen = 0x7f0a0498;

    public static final int tt_video_ad_logo_image = 0x7f0a0499;

    public static final int tt_video_ad_name = 0x7f0a049a;

    public static final int tt_video_ad_replay = 0x7f0a049b;

    public static final int tt_video_back = 0x7f0a049c;

    public static final int tt_video_btn_ad_image_tv = 0x7f0a049d;

    public static final int tt_video_close = 0x7f0a049e;

    public static final int tt_video_current_time = 0x7f0a049f;

    /**
     * This viewStub id, 0x7f0a04a0, is an ordinary int like every other field here. Nothing in its
     * type marks it as belonging to a stub, so callers must pick the right constant by name.
     */
    public static final int tt_video_draw_layout_viewStub = 0x7f0a04a0;

    public static final int tt_video_fullscreen_back = 0x7f0a04a1;

    public static final int tt_video_loading_cover_image = 0x7f0a04a2;

    public static final int tt_video_loading_progress = 0x7f0a04a3;

    public static final int tt_video_loading_retry = 0x7f0a04a4;

    public static final int tt_video_loading_retry_layout = 0x7f0a04a5;

    public static final int tt_video_play = 0x7f0a04a6;

    public static final int tt_video_progress = 0x7f0a04a7;

    public static final int tt_video_retry = 0x7f0a04a8;

    public static final int tt_video_retry_des = 0x7f0a04a9;

    public static final int tt_video_reward_bar = 0x7f0a04aa;

    public static final int tt_video_reward_container = 0x7f0a04ab;

    public static final int tt_video_seekbar = 0x7f0a04ac;

    public static final int tt_video_time_left_time = 0x7f0a04ad;

    public static final int tt_video_time_play = 0x7f0a04ae;

    public static final int tt_video_title = 0x7f0a04af;

    public static final int tt_video_top_layout = 0x7f0a04b0;

    public static final int tt_video_top_title = 0x7f0a04b1;

    public static final int tt_video_traffic_continue_play_btn = 0x7f0a04b2;

    public static final int tt_video_traffic_continue_play_tv = 0x7f0a04b3;

    /**
     * tt_video_traffic_tip_layout is a view id, 0x7f0a04b4, while the similarly named
     * tt_video_traffic_tips_layout among the layout ids is 0x7f0d0137. The two values are
     * unrelated, so the class a name is read from decides what it refers to.
     */
    public static final int tt_video_traffic_tip_layout = 0x7f0a04b4;

    public static final int tt_video_traffic_tip_layout_viewStub = 0x7f0a04b5;

    /**
     * The last and highest id in the class, 0x7f0a04b6, which closes the 171-value run that begins
     * at tt_ad_close.
     */
    public static final int tt_video_traffic_tip_tv = 0x7f0a04b6;
}
