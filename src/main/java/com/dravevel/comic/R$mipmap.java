/*
 * Exposes 316 int constants that name the app's mipmap images as Android resource identifiers,
 * used in resource lookups in place of file names. Every value shares the top two bytes 0x7f0c:
 * package byte 0x7f and the type byte 0x0c common to this class. Values differ only in their low
 * 16-bit entry index, which climbs by exactly one per field from 0x0000 to 0x013b. Fields run in
 * ascending character order of their names, so an id gives a name's position in that order and
 * carries no other meaning.
 */
package com.dravevel.comic;

/**
 * The class is final and holds only static final int fields set by constant expressions, so Java
 * treats each as a compile-time constant and copies its value into every class that reads it. A
 * reading class keeps the old number until it is recompiled, and a literal copied elsewhere never
 * follows a change here. There is no instance state, so all access goes through the class name.
 */
public final class R$mipmap {
    /**
     * The 59 anim_refresh frames fill indices 0x0000 to 0x003a in character order of their names,
     * not numeric order. Stepping through frames by adding to an id therefore fails:
     * anim_refresh_0 plus 2 is 0x7f0c0002, which is anim_refresh_10, not frame 2. A frame sequence
     * has to name each field in frame order.
     */
    public static final int anim_refresh_0 = 0x7f0c0000;
    public static final int anim_refresh_1 = 0x7f0c0001;
    /**
     * anim_refresh_1 sorts directly before anim_refresh_10 because a name that is a prefix of
     * another comes first. All ten two-digit names _10 to _19 then follow before _2 appears.
     */
    public static final int anim_refresh_10 = 0x7f0c0002;
    public static final int anim_refresh_11 = 0x7f0c0003;
    public static final int anim_refresh_12 = 0x7f0c0004;
    public static final int anim_refresh_13 = 0x7f0c0005;
    public static final int anim_refresh_14 = 0x7f0c0006;
    public static final int anim_refresh_15 = 0x7f0c0007;
    public static final int anim_refresh_16 = 0x7f0c0008;
    public static final int anim_refresh_17 = 0x7f0c0009;
    public static final int anim_refresh_18 = 0x7f0c000a;
    public static final int anim_refresh_19 = 0x7f0c000b;
    /**
     * anim_refresh_2 gets index 0x000c, which is 12: _0 and _1 come first, then the ten names _10
     * to _19. The same block of eleven repeats for each leading digit, so frames 3, 4 and 5 sit at
     * 23, 34 and 45 (0x0017, 0x0022, 0x002d).
     */
    public static final int anim_refresh_2 = 0x7f0c000c;
    public static final int anim_refresh_20 = 0x7f0c000d;
    public static final int anim_refresh_21 = 0x7f0c000e;
    public static final int anim_refresh_22 = 0x7f0c000f;
    public static final int anim_refresh_23 = 0x7f0c0010;
    public static final int anim_refresh_24 = 0x7f0c0011;
    public static final int anim_refresh_25 = 0x7f0c0012;
    public static final int anim_refresh_26 = 0x7f0c0013;
    public static final int anim_refresh_27 = 0x7f0c0014;
    public static final int anim_refresh_28 = 0x7f0c0015;
    public static final int anim_refresh_29 = 0x7f0c0016;
    public static final int anim_refresh_3 = 0x7f0c0017;
    public static final int anim_refresh_30 = 0x7f0c0018;
    public static final int anim_refresh_31 = 0x7f0c0019;
    public static final int anim_refresh_32 = 0x7f0c001a;
    public static final int anim_refresh_33 = 0x7f0c001b;
    public static final int anim_refresh_34 = 0x7f0c001c;
    public static final int anim_refresh_35 = 0x7f0c001d;
    public static final int anim_refresh_36 = 0x7f0c001e;
    public static final int anim_refresh_37 = 0x7f0c001f;
    public static final int anim_refresh_38 = 0x7f0c0020;
    public static final int anim_refresh_39 = 0x7f0c0021;
    public static final int anim_refresh_4 = 0x7f0c0022;
    public static final int anim_refresh_40 = 0x7f0c0023;
    public static final int anim_refresh_41 = 0x7f0c0024;
    public static final int anim_refresh_42 = 0x7f0c0025;
    public static final int anim_refresh_43 = 0x7f0c0026;
    public static final int anim_refresh_44 = 0x7f0c0027;
    public static final int anim_refresh_45 = 0x7f0c0028;
    public static final int anim_refresh_46 = 0x7f0c0029;
    public static final int anim_refresh_47 = 0x7f0c002a;
    public static final int anim_refresh_48 = 0x7f0c002b;
    public static final int anim_refresh_49 = 0x7f0c002c;
    /**
     * anim_refresh_5 at index 45 is followed by only nine names, _50 to _58, because no frame
     * above 58 exists. As a result _6 lands at 55, not 56, and _6 to _9 take 55, 56, 57 and 58 in
     * a row.
     */
    public static final int anim_refresh_5 = 0x7f0c002d;
    public static final int anim_refresh_50 = 0x7f0c002e;
    public static final int anim_refresh_51 = 0x7f0c002f;
    public static final int anim_refresh_52 = 0x7f0c0030;
    public static final int anim_refresh_53 = 0x7f0c0031;
    public static final int anim_refresh_54 = 0x7f0c0032;
    public static final int anim_refresh_55 = 0x7f0c0033;
    public static final int anim_refresh_56 = 0x7f0c0034;
    public static final int anim_refresh_57 = 0x7f0c0035;
    public static final int anim_refresh_58 = 0x7f0c0036;
    public static final int anim_refresh_6 = 0x7f0c0037;
    public static final int anim_refresh_7 = 0x7f0c0038;
    public static final int anim_refresh_8 = 0x7f0c0039;
    /**
     * anim_refresh_9 at index 58 (0x003a) closes the frame block, while the highest frame number,
     * anim_refresh_58, sits at index 54 (0x0036). Only anim_refresh_0 and anim_refresh_1 have an
     * index equal to their frame number.
     */
    public static final int anim_refresh_9 = 0x7f0c003a;
    /**
     * back_off_black and back_off_white open the non-frame entries at indices 59 and 60. They are
     * separate fields from icon_back_off_black and icon_back_off_white at 0x0052 and 0x0053, so
     * the two pairs give four distinct ids.
     */
    public static final int back_off_black = 0x7f0c003b;
    public static final int back_off_white = 0x7f0c003c;
    public static final int bg_launcher = 0x7f0c003d;
    public static final int brightness = 0x7f0c003e;
    /**
     * full_screen_enter and full_screen_exit differ by one only because no other name sorts
     * between them. Code that picks one by state should name both fields rather than add one to an
     * id.
     */
    public static final int full_screen_enter = 0x7f0c003f;
    public static final int full_screen_exit = 0x7f0c0040;
    /**
     * Every ic_ entry, indices 0x0041 to 0x0049, comes before every icon_ entry because the
     * underscore in "ic_" sorts below the letter 'o' in "icon". So ic_launcher (0x0043) and
     * icon_launcher (0x00ae) are unrelated ids.
     */
    public static final int ic_bg_ad_mode = 0x7f0c0041;
    public static final int ic_down_dog = 0x7f0c0042;
    public static final int ic_launcher = 0x7f0c0043;
    public static final int ic_launcher_round = 0x7f0c0044;
    public static final int ic_splash_ad_logo = 0x7f0c0045;
    public static final int ic_uninstall_01 = 0x7f0c0046;
    public static final int ic_uninstall_02 = 0x7f0c0047;
    public static final int ic_uninstall_03 = 0x7f0c0048;
    public static final int ic_uninstall_04 = 0x7f0c0049;
    /**
     * icon_ad_bt_skip at 0x004a, index 74, starts the icon_ block. The block runs to icon_wx at
     * 0x012d, index 301, which makes 301 - 74 + 1 = 228 entries.
     */
    public static final int icon_ad_bt_skip = 0x7f0c004a;
    public static final int icon_ad_cooperation = 0x7f0c004b;
    public static final int icon_ad_dialog_pay = 0x7f0c004c;
    public static final int icon_adults = 0x7f0c004d;
    public static final int icon_all_free = 0x7f0c004e;
    public static final int icon_all_free_v2 = 0x7f0c004f;
    public static final int icon_arrow_black_down = 0x7f0c0050;
    public static final int icon_arrow_black_up = 0x7f0c0051;
    public static final int icon_back_off_black = 0x7f0c0052;
    public static final int icon_back_off_white = 0x7f0c0053;
    public static final int icon_bg_big_bubble = 0x7f0c0054;
    public static final int icon_bg_dog = 0x7f0c0055;
    public static final int icon_bg_watch_ad = 0x7f0c0056;
    public static final int icon_blind_box = 0x7f0c0057;
    /**
     * icon_blind_box2 sorts between icon_blind_box and icon_blind_box_pay_error because the digit
     * '2' comes before '_' in character order. This gives the three names 0x0057, 0x0058 and
     * 0x0059.
     */
    public static final int icon_blind_box2 = 0x7f0c0058;
    public static final int icon_blind_box_pay_error = 0x7f0c0059;
    public static final int icon_blind_boy = 0x7f0c005a;
    public static final int icon_blind_girl = 0x7f0c005b;
    public static final int icon_blind_text = 0x7f0c005c;
    public static final int icon_boy_avatar = 0x7f0c005d;
    public static final int icon_brightness = 0x7f0c005e;
    public static final int icon_brightness_auto_close = 0x7f0c005f;
    public static final int icon_brightness_auto_open = 0x7f0c0060;
    public static final int icon_brightness_dark = 0x7f0c0061;
    public static final int icon_brightness_night_close = 0x7f0c0062;
    public static final int icon_brightness_night_open = 0x7f0c0063;
    public static final int icon_can_not_recharge = 0x7f0c0064;
    public static final int icon_cancel_nickname = 0x7f0c0065;
    public static final int icon_catalog = 0x7f0c0066;
    public static final int icon_category_check = 0x7f0c0067;
    public static final int icon_channel_docking = 0x7f0c0068;
    /**
     * icon_charts_1 to _6 (0x0069 to 0x006e) and icon_coin_1 to _6 (0x0074 to 0x0079) are runs of
     * single-digit suffixes. Within each run, id minus the first id equals suffix minus one; for
     * example icon_coin_4 is 0x0074 + 3 = 0x0077. This holds only while no two-digit suffix joins
     * the run.
     */
    public static final int icon_charts_1 = 0x7f0c0069;
    public static final int icon_charts_2 = 0x7f0c006a;
    public static final int icon_charts_3 = 0x7f0c006b;
    public static final int icon_charts_4 = 0x7f0c006c;
    public static final int icon_charts_5 = 0x7f0c006d;
    public static final int icon_charts_6 = 0x7f0c006e;
    public static final int icon_checked = 0x7f0c006f;
    public static final int icon_clear = 0x7f0c0070;
    public static final int icon_close = 0x7f0c0071;
    public static final int icon_close_float = 0x7f0c0072;
    public static final int icon_close_vip_dialog = 0x7f0c0073;
    public static final int icon_coin_1 = 0x7f0c0074;
    public static final int icon_coin_2 = 0x7f0c0075;
    public static final int icon_coin_3 = 0x7f0c0076;
    public static final int icon_coin_4 = 0x7f0c0077;
    public static final int icon_coin_5 = 0x7f0c0078;
    public static final int icon_coin_6 = 0x7f0c0079;
    public static final int icon_collect = 0x7f0c007a;
    public static final int icon_collect_chenked = 0x7f0c007b;
    public static final int icon_comic_back = 0x7f0c007c;
    /**
     * Sorting splits the comment state pairs: collected is 0x007d but uncollected is 0x0081, and
     * liked is 0x007e but unliked is 0x0082. No fixed offset turns one state's id into the
     * other's, so each must be named.
     */
    public static final int icon_comic_comment_collected = 0x7f0c007d;
    public static final int icon_comic_comment_liked = 0x7f0c007e;
    public static final int icon_comic_comment_reply_rect = 0x7f0c007f;
    public static final int icon_comic_comment_span = 0x7f0c0080;
    public static final int icon_comic_comment_uncollected = 0x7f0c0081;
    public static final int icon_comic_comment_unliked = 0x7f0c0082;
    public static final int icon_comic_detail_tips = 0x7f0c0083;
    public static final int icon_comic_details_catalog_more = 0x7f0c0084;
    public static final int icon_comic_finished = 0x7f0c0085;
    public static final int icon_comic_hot = 0x7f0c0086;
    public static final int icon_comic_like = 0x7f0c0087;
    public static final int icon_comic_loading = 0x7f0c0088;
    public static final int icon_comic_next = 0x7f0c0089;
    public static final int icon_comic_status_not_end = 0x7f0c008a;
    public static final int icon_comic_update = 0x7f0c008b;
    public static final int icon_comment_reply_send = 0x7f0c008c;
    public static final int icon_comment_send = 0x7f0c008d;
    public static final int icon_details_black = 0x7f0c008e;
    public static final int icon_dialog_buy_close = 0x7f0c008f;
    public static final int icon_dialog_close = 0x7f0c0090;
    public static final int icon_dialog_dismiss = 0x7f0c0091;
    public static final int icon_dialog_goad_double_bt = 0x7f0c0092;
    public static final int icon_dialog_gold_close = 0x7f0c0093;
    public static final int icon_dialog_gold_double_bg = 0x7f0c0094;
    public static final int icon_dialog_gold_tips = 0x7f0c0095;
    public static final int icon_dialog_login_bt = 0x7f0c0096;
    public static final int icon_dialog_new_user_title = 0x7f0c0097;
    public static final int icon_dialog_vip = 0x7f0c0098;
    public static final int icon_dialog_vip_bg = 0x7f0c0099;
    public static final int icon_dog = 0x7f0c009a;
    public static final int icon_dog_2 = 0x7f0c009b;
    public static final int icon_dog_paw = 0x7f0c009c;
    public static final int icon_download = 0x7f0c009d;
    public static final int icon_edit_clear = 0x7f0c009e;
    public static final int icon_gold = 0x7f0c009f;
    public static final int icon_great_deals = 0x7f0c00a0;
    public static final int icon_gril_avatar = 0x7f0c00a1;
    public static final int icon_holder_more = 0x7f0c00a2;
    /**
     * The three ranking icons are consecutive, so rank r from 1 to 3 maps to 0x7f0c00a2 + r. Rank
     * 4 would give 0x7f0c00a6, which is icon_home_title_bg, so any such arithmetic needs its range
     * checked.
     */
    public static final int icon_home_list_ranking_1 = 0x7f0c00a3;
    public static final int icon_home_list_ranking_2 = 0x7f0c00a4;
    public static final int icon_home_list_ranking_3 = 0x7f0c00a5;
    public static final int icon_home_title_bg = 0x7f0c00a6;
    public static final int icon_home_vip = 0x7f0c00a7;
    public static final int icon_home_vip_white = 0x7f0c00a8;
    public static final int icon_include_home_book = 0x7f0c00a9;
    public static final int icon_include_home_free = 0x7f0c00aa;
    public static final int icon_include_home_gold = 0x7f0c00ab;
    public static final int icon_include_home_sort = 0x7f0c00ac;
    public static final int icon_ip_clause = 0x7f0c00ad;
    public static final int icon_launcher = 0x7f0c00ae;
    public static final int icon_link_service = 0x7f0c00af;
    public static final int icon_link_service_write = 0x7f0c00b0;
    public static final int icon_list_top = 0x7f0c00b1;
    /**
     * icon_lock_close (0x00b2) comes before icon_lock_open (0x00b3), as icon_brightness_auto_close
     * (0x005f) comes before _open (0x0060). In both pairs close is first because 'c' precedes 'o'.
     */
    public static final int icon_lock_close = 0x7f0c00b2;
    public static final int icon_lock_open = 0x7f0c00b3;
    public static final int icon_more = 0x7f0c00b4;
    public static final int icon_more_2 = 0x7f0c00b5;
    public static final int icon_my_feedback = 0x7f0c00b6;
    public static final int icon_my_message = 0x7f0c00b7;
    public static final int icon_my_service = 0x7f0c00b8;
    public static final int icon_my_set_up = 0x7f0c00b9;
    public static final int icon_my_share = 0x7f0c00ba;
    public static final int icon_my_teamwork = 0x7f0c00bb;
    public static final int icon_my_teenager = 0x7f0c00bc;
    public static final int icon_my_wallet = 0x7f0c00bd;
    public static final int icon_my_welfare = 0x7f0c00be;
    public static final int icon_nameplate_svip = 0x7f0c00bf;
    public static final int icon_nameplate_vip = 0x7f0c00c0;
    /**
     * The nav entries pair a _0 id with a following _unchecked id for comic, my and shelf. Welfare
     * has only icon_nav_welfare_0 at 0x00c7, and the youliao pair uses _normal instead of _0. So
     * adding one to icon_nav_welfare_0 gives 0x00c8, which is icon_nav_youliao_normal, not an
     * unchecked welfare id.
     */
    public static final int icon_nav_comic_0 = 0x7f0c00c1;
    public static final int icon_nav_comic_unchecked = 0x7f0c00c2;
    public static final int icon_nav_my_0 = 0x7f0c00c3;
    public static final int icon_nav_my_unchecked = 0x7f0c00c4;
    public static final int icon_nav_shelf_0 = 0x7f0c00c5;
    public static final int icon_nav_shelf_unchecked = 0x7f0c00c6;
    public static final int icon_nav_welfare_0 = 0x7f0c00c7;
    public static final int icon_nav_youliao_normal = 0x7f0c00c8;
    public static final int icon_nav_youliao_unchecked = 0x7f0c00c9;
    public static final int icon_new = 0x7f0c00ca;
    public static final int icon_next = 0x7f0c00cb;
    public static final int icon_now_login = 0x7f0c00cc;
    public static final int icon_open_now = 0x7f0c00cd;
    public static final int icon_open_success_bg = 0x7f0c00ce;
    public static final int icon_open_vip_bg = 0x7f0c00cf;
    public static final int icon_open_vip_crown = 0x7f0c00d0;
    public static final int icon_open_vip_crown_v2 = 0x7f0c00d1;
    public static final int icon_open_vip_uccess = 0x7f0c00d2;
    public static final int icon_open_week = 0x7f0c00d3;
    public static final int icon_open_week_bg = 0x7f0c00d4;
    public static final int icon_pay_checked = 0x7f0c00d5;
    public static final int icon_person = 0x7f0c00d6;
    public static final int icon_person_not = 0x7f0c00d7;
    public static final int icon_phone = 0x7f0c00d8;
    public static final int icon_placeholder_head = 0x7f0c00d9;
    public static final int icon_placeholder_map = 0x7f0c00da;
    public static final int icon_progress = 0x7f0c00db;
    public static final int icon_qq = 0x7f0c00dc;
    public static final int icon_read = 0x7f0c00dd;
    public static final int icon_read_continue = 0x7f0c00de;
    public static final int icon_remove_ad = 0x7f0c00df;
    public static final int icon_reward = 0x7f0c00e0;
    public static final int icon_search_black = 0x7f0c00e1;
    public static final int icon_search_clear = 0x7f0c00e2;
    public static final int icon_search_gray = 0x7f0c00e3;
    public static final int icon_search_white = 0x7f0c00e4;
    public static final int icon_service_bg = 0x7f0c00e5;
    public static final int icon_service_bg_wx = 0x7f0c00e6;
    public static final int icon_service_qq = 0x7f0c00e7;
    public static final int icon_service_wx = 0x7f0c00e8;
    public static final int icon_share_black = 0x7f0c00e9;
    public static final int icon_share_fzlj = 0x7f0c00ea;
    public static final int icon_share_more = 0x7f0c00eb;
    public static final int icon_share_qq = 0x7f0c00ec;
    public static final int icon_share_qqkj = 0x7f0c00ed;
    public static final int icon_share_white = 0x7f0c00ee;
    public static final int icon_share_wx = 0x7f0c00ef;
    public static final int icon_share_wxpyq = 0x7f0c00f0;
    public static final int icon_shelf_check_all = 0x7f0c00f1;
    public static final int icon_shelf_delete = 0x7f0c00f2;
    public static final int icon_shelf_delete_normal = 0x7f0c00f3;
    public static final int icon_shelf_unselect_all = 0x7f0c00f4;
    public static final int icon_shortcuts_book_shelf = 0x7f0c00f5;
    public static final int icon_shortcuts_gifts = 0x7f0c00f6;
    /**
     * icon_sign_in (0x00f7), icon_sign_in_day (0x00f8) and icon_signin (0x00f9) fall in that order
     * because '_' sorts before 'i'. Names that look nearly the same can sit apart or together
     * purely by character order.
     */
    public static final int icon_sign_in = 0x7f0c00f7;
    public static final int icon_sign_in_day = 0x7f0c00f8;
    public static final int icon_signin = 0x7f0c00f9;
    public static final int icon_sort_asc = 0x7f0c00fa;
    public static final int icon_sort_desc = 0x7f0c00fb;
    public static final int icon_special_event_bg = 0x7f0c00fc;
    public static final int icon_success = 0x7f0c00fd;
    public static final int icon_svip_title = 0x7f0c00fe;
    public static final int icon_task_title = 0x7f0c00ff;
    public static final int icon_task_title_end = 0x7f0c0100;
    public static final int icon_task_title_start = 0x7f0c0101;
    public static final int icon_task_title_v3 = 0x7f0c0102;
    public static final int icon_teenager = 0x7f0c0103;
    public static final int icon_textswitch = 0x7f0c0104;
    public static final int icon_toast_info = 0x7f0c0105;
    public static final int icon_toast_loadaing = 0x7f0c0106;
    public static final int icon_toast_tip = 0x7f0c0107;
    public static final int icon_toast_warn = 0x7f0c0108;
    public static final int icon_toast_welfare = 0x7f0c0109;
    public static final int icon_tours = 0x7f0c010a;
    public static final int icon_turn_down = 0x7f0c010b;
    public static final int icon_unchecked = 0x7f0c010c;
    public static final int icon_unchecked_history = 0x7f0c010d;
    public static final int icon_underage = 0x7f0c010e;
    public static final int icon_update_corner = 0x7f0c010f;
    public static final int icon_video_free = 0x7f0c0110;
    public static final int icon_video_free_v2 = 0x7f0c0111;
    public static final int icon_villain = 0x7f0c0112;
    public static final int icon_vip = 0x7f0c0113;
    /**
     * icon_vip_avatar_1 to _5 fill 0x0114 to 0x0118, and icon_vip_rights_1 to _4 fill 0x011f to
     * 0x0122. Within each run, suffix n maps to the run's first id plus n minus one.
     */
    public static final int icon_vip_avatar_1 = 0x7f0c0114;
    public static final int icon_vip_avatar_2 = 0x7f0c0115;
    public static final int icon_vip_avatar_3 = 0x7f0c0116;
    public static final int icon_vip_avatar_4 = 0x7f0c0117;
    public static final int icon_vip_avatar_5 = 0x7f0c0118;
    public static final int icon_vip_comic = 0x7f0c0119;
    public static final int icon_vip_comic_v2 = 0x7f0c011a;
    public static final int icon_vip_open_success_title = 0x7f0c011b;
    public static final int icon_vip_power_bg = 0x7f0c011c;
    public static final int icon_vip_remove_ad = 0x7f0c011d;
    public static final int icon_vip_remove_ad_v2 = 0x7f0c011e;
    public static final int icon_vip_rights_1 = 0x7f0c011f;
    public static final int icon_vip_rights_2 = 0x7f0c0120;
    public static final int icon_vip_rights_3 = 0x7f0c0121;
    public static final int icon_vip_rights_4 = 0x7f0c0122;
    public static final int icon_vip_title = 0x7f0c0123;
    public static final int icon_vip_vodeo = 0x7f0c0124;
    public static final int icon_wallet_dialog_bg = 0x7f0c0125;
    public static final int icon_wallet_success = 0x7f0c0126;
    public static final int icon_wallet_success_title = 0x7f0c0127;
    public static final int icon_wallet_tips = 0x7f0c0128;
    public static final int icon_wallet_top_bg = 0x7f0c0129;
    public static final int icon_watching = 0x7f0c012a;
    public static final int icon_welfare_title_bg = 0x7f0c012b;
    public static final int icon_welfare_title_bg_v3 = 0x7f0c012c;
    public static final int icon_wx = 0x7f0c012d;
    /**
     * instant_reduction (0x012e) and lock (0x012f) come after the whole icon_ block, and the pic_
     * entries follow from 0x0130 to 0x013a.
     */
    public static final int instant_reduction = 0x7f0c012e;
    public static final int lock = 0x7f0c012f;
    public static final int pic_comic_content_del = 0x7f0c0130;
    public static final int pic_comic_content_null = 0x7f0c0131;
    public static final int pic_comic_dialog_version = 0x7f0c0132;
    public static final int pic_my_top_bg = 0x7f0c0133;
    public static final int pic_my_vip_bg = 0x7f0c0134;
    /**
     * pic_placeholder_16_9 sorts before pic_placeholder_3_4 because '1' precedes '3' in character
     * order, even though the numbers in the names compare the other way.
     */
    public static final int pic_placeholder_16_9 = 0x7f0c0135;
    public static final int pic_placeholder_3_4 = 0x7f0c0136;
    public static final int pic_read_mask = 0x7f0c0137;
    public static final int pic_shelf_not_login = 0x7f0c0138;
    public static final int pic_shelf_null = 0x7f0c0139;
    public static final int pic_vip_bg = 0x7f0c013a;
    /**
     * volume at 0x013b, index 315, is the highest entry, so the class spans indices 0 to 315. The
     * plurals ids below move to the next type byte and start at 0x7f0d0000.
     */
    public static final int volume = 0x7f0c013b;
}
