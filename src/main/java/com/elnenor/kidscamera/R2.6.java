package com.elnenor.kidscamera;

import android.support.annotation.DrawableRes;

/**
 * Groups resource identifiers by resource type.
 */
public final class R2 {


  /**
   * Every constant here is a compile-time constant, so javac copies its number into each class
   * that reads it. A caller built against an old value keeps that old number until it is rebuilt.
   * The fields are listed in ascending name order, and that is not always ascending value order.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020021;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f020022;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f020023;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f020024;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f020025;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020026;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f020027;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020028;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f020029;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02002a;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02002b;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f02002c;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02002d;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02002e;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02002f;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f020030;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f020031;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f020032;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f020033;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f020034;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f020035;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f020036;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f020037;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f020038;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f020039;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f02003a;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f02003b;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f02003c;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f02003d;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f02003e;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02003f;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020040;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020041;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f020042;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f020043;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f020044;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020045;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f020046;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f020047;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f020048;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f020049;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02004a;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02004b;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02004c;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02004d;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f02004e;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f02004f;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f020050;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f020051;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020052;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f020053;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f020054;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f020055;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f020056;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020057;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f020058;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020059;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f02005a;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02005b;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02005c;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02005d;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f02005e;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f02005f;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020060;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020061;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020062;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f020063;

    @DrawableRes
    public static final int abc_vector_test = 0x7f020064;

    @DrawableRes
    public static final int aboutpage_icon = 0x7f020065;

    @DrawableRes
    public static final int activity_share_icon = 0x7f020066;

    @DrawableRes
    public static final int activity_share_icon_hover = 0x7f020067;

    @DrawableRes
    public static final int activty_camera = 0x7f020068;

    @DrawableRes
    public static final int activty_camera_hover = 0x7f020069;

    @DrawableRes
    public static final int actstick_ic_3d = 0x7f02006a;

    @DrawableRes
    public static final int actstick_ic_buy = 0x7f02006b;

    @DrawableRes
    public static final int actstick_ic_download = 0x7f02006c;

    @DrawableRes
    public static final int actstick_ic_fold_b = 0x7f02006d;

    @DrawableRes
    public static final int actstick_ic_fold_w = 0x7f02006e;

    @DrawableRes
    public static final int actstick_ic_limitime = 0x7f02006f;

    @DrawableRes
    public static final int actstick_ic_lock = 0x7f020070;

    @DrawableRes
    public static final int actstick_ic_manage_g = 0x7f020071;

    @DrawableRes
    public static final int actstick_ic_manage_w = 0x7f020072;

    @DrawableRes
    public static final int actstick_ic_new = 0x7f020073;

    @DrawableRes
    public static final int actstick_ic_sound = 0x7f020074;

    @DrawableRes
    public static final int actstick_ic_sound_off = 0x7f020075;

    @DrawableRes
    public static final int actstick_ic_sound_on = 0x7f020076;

    @DrawableRes
    public static final int actstick_ic_wait = 0x7f020077;

    @DrawableRes
    public static final int add_more_price_btn_normal = 0x7f020078;

    @DrawableRes
    public static final int add_tag_icon = 0x7f020079;

    @DrawableRes
    public static final int add_tag_pink_icon = 0x7f02007a;

    @DrawableRes
    public static final int addcare_clik_icon = 0x7f02007b;

    @DrawableRes
    public static final int addcare_icon = 0x7f02007c;

    @DrawableRes
    public static final int added_tag_icon = 0x7f02007d;

    @DrawableRes
    public static final int addkids_icon_loginregist = 0x7f02007e;

    @DrawableRes
    public static final int address_icon = 0x7f02007f;

    @DrawableRes
    public static final int addtext = 0x7f020080;

    @DrawableRes
    public static final int addtext_bottom = 0x7f020081;

    @DrawableRes
    public static final int addtext_bottom_click = 0x7f020082;

    @DrawableRes
    public static final int addtext_clik = 0x7f020083;

    @DrawableRes
    public static final int addtopic_choose_icon = 0x7f020084;

    @DrawableRes
    public static final int addtopic_tab_choose = 0x7f020085;

    @DrawableRes
    public static final int addtopic_tag = 0x7f020086;

    @DrawableRes
    public static final int addtopic_tag_delete_icon = 0x7f020087;

    @DrawableRes
    public static final int adnon_icon = 0x7f020088;

    @DrawableRes
    public static final int advert_pass = 0x7f020089;

    @DrawableRes
    public static final int album_btn_chose_l_nor = 0x7f02008a;

    @DrawableRes
    public static final int album_btn_chose_l_sel = 0x7f02008b;

    @DrawableRes
    public static final int album_btn_chose_s_nor = 0x7f02008c;

    @DrawableRes
    public static final int album_btn_chose_s_sel = 0x7f02008d;

    @DrawableRes
    public static final int album_ic_fold = 0x7f02008e;

    @DrawableRes
    public static final int album_ic_unfold = 0x7f02008f;

    @DrawableRes
    public static final int album_icon_back = 0x7f020090;

    @DrawableRes
    public static final int album_icon_close_album = 0x7f020091;

    @DrawableRes
    public static final int album_icon_open_album = 0x7f020092;

    @DrawableRes
    public static final int album_icon_play = 0x7f020093;

    @DrawableRes
    public static final int album_image_upcomplete = 0x7f020094;

    @DrawableRes
    public static final int album_image_upfail = 0x7f020095;

    @DrawableRes
    public static final int album_image_uploading = 0x7f020096;

    @DrawableRes
    public static final int album_mask = 0x7f020097;

    @DrawableRes
    public static final int album_nav_ic_back_g = 0x7f020098;

    @DrawableRes
    public static final int all_comment_icon = 0x7f020099;

    @DrawableRes
    public static final int all_comment_icon_hover = 0x7f02009a;

    @DrawableRes
    public static final int arrow_down = 0x7f02009b;

    @DrawableRes
    public static final int article_count_shadow = 0x7f02009c;

    @DrawableRes
    public static final int assert_filter_cover = 0x7f02009d;

    @DrawableRes
    public static final int avatar_default = 0x7f02009e;

    @DrawableRes
    public static final int avd_hide_password = 0x7f02009f;

    /**
     * avd_hide_password_1 to _3 break the value order. Their names sit next to avd_hide_password
     * (0x7f02009f) and avd_show_password (0x7f0200a0), but their values are 0x7f0208a6 to
     * 0x7f0208a8. Ids that are neighbours by name are not always neighbours by value, so look each
     * id up by name and never by adding an offset to a neighbour.
     */
    @DrawableRes
    public static final int avd_hide_password_1 = 0x7f0208a6;

    @DrawableRes
    public static final int avd_hide_password_2 = 0x7f0208a7;

    @DrawableRes
    public static final int avd_hide_password_3 = 0x7f0208a8;

    @DrawableRes
    public static final int avd_show_password = 0x7f0200a0;

    /**
     * avd_show_password_1 to _3 (0x7f0208a9 to 0x7f0208ab) follow straight on from
     * avd_hide_password_3 (0x7f0208a8). The six numbered ids form one run of their own, apart from
     * the two unnumbered avd names.
     */
    @DrawableRes
    public static final int avd_show_password_1 = 0x7f0208a9;

    @DrawableRes
    public static final int avd_show_password_2 = 0x7f0208aa;

    @DrawableRes
    public static final int avd_show_password_3 = 0x7f0208ab;

    @DrawableRes
    public static final int aviary_delete_knob = 0x7f0200a1;

    @DrawableRes
    public static final int aviary_resize_knob = 0x7f0200a2;

    @DrawableRes
    public static final int babycam_logo_kids = 0x7f0200a3;

    @DrawableRes
    public static final int babymes_pic_gregnet = 0x7f0200a4;

    @DrawableRes
    public static final int babymes_sign_sel = 0x7f0200a5;

    @DrawableRes
    public static final int back_icon = 0x7f0200a6;

    @DrawableRes
    public static final int back_icon_clik = 0x7f0200a7;

    @DrawableRes
    public static final int beauty = 0x7f0200a8;

    @DrawableRes
    public static final int beauty_big_icon = 0x7f0200a9;

    @DrawableRes
    public static final int beauty_big_icon_hover = 0x7f0200aa;

    @DrawableRes
    public static final int beauty_ic_babycam = 0x7f0200ab;

    @DrawableRes
    public static final int beauty_ic_beautycam = 0x7f0200ac;

    @DrawableRes
    public static final int beauty_ic_camhomme = 0x7f0200ad;

    @DrawableRes
    public static final int beauty_ic_circle = 0x7f0200ae;

    @DrawableRes
    public static final int beauty_ic_interphoto = 0x7f0200af;

    @DrawableRes
    public static final int beauty_ic_jane = 0x7f0200b0;

    @DrawableRes
    public static final int beauty_ic_jianke = 0x7f0200b1;

    @DrawableRes
    public static final int beauty_ic_poco = 0x7f0200b2;

    @DrawableRes
    public static final int beauty_ic_tuhe = 0x7f0200b3;

    /**
     * The 27 ids of this numbered run are consecutive in the values shown. _01 is 0x7f0200b4 and
     * _27 is 0x7f0200ce, which is 0x7f0200b4 + 26. Any use of base + (n - 1) to pick one of them
     * holds only while no value in the run moves, and a shift would not cause a compile error.
     */
    @DrawableRes
    public static final int beauty_up_load_normal_01 = 0x7f0200b4;

    @DrawableRes
    public static final int beauty_up_load_normal_02 = 0x7f0200b5;

    @DrawableRes
    public static final int beauty_up_load_normal_03 = 0x7f0200b6;

    @DrawableRes
    public static final int beauty_up_load_normal_04 = 0x7f0200b7;

    @DrawableRes
    public static final int beauty_up_load_normal_05 = 0x7f0200b8;

    @DrawableRes
    public static final int beauty_up_load_normal_06 = 0x7f0200b9;

    @DrawableRes
    public static final int beauty_up_load_normal_07 = 0x7f0200ba;

    @DrawableRes
    public static final int beauty_up_load_normal_08 = 0x7f0200bb;

    @DrawableRes
    public static final int beauty_up_load_normal_09 = 0x7f0200bc;

    @DrawableRes
    public static final int beauty_up_load_normal_10 = 0x7f0200bd;

    @DrawableRes
    public static final int beauty_up_load_normal_11 = 0x7f0200be;

    @DrawableRes
    public static final int beauty_up_load_normal_12 = 0x7f0200bf;

    @DrawableRes
    public static final int beauty_up_load_normal_13 = 0x7f0200c0;

    @DrawableRes
    public static final int beauty_up_load_normal_14 = 0x7f0200c1;

    @DrawableRes
    public static final int beauty_up_load_normal_15 = 0x7f0200c2;

    @DrawableRes
    public static final int beauty_up_load_normal_16 = 0x7f0200c3;

    @DrawableRes
    public static final int beauty_up_load_normal_17 = 0x7f0200c4;

    @DrawableRes
    public static final int beauty_up_load_normal_18 = 0x7f0200c5;

    @DrawableRes
    public static final int beauty_up_load_normal_19 = 0x7f0200c6;

    @DrawableRes
    public static final int beauty_up_load_normal_20 = 0x7f0200c7;

    @DrawableRes
    public static final int beauty_up_load_normal_21 = 0x7f0200c8;

    @DrawableRes
    public static final int beauty_up_load_normal_22 = 0x7f0200c9;

    @DrawableRes
    public static final int beauty_up_load_normal_23 = 0x7f0200ca;

    @DrawableRes
    public static final int beauty_up_load_normal_24 = 0x7f0200cb;

    @DrawableRes
    public static final int beauty_up_load_normal_25 = 0x7f0200cc;

    @DrawableRes
    public static final int beauty_up_load_normal_26 = 0x7f0200cd;

    @DrawableRes
    public static final int beauty_up_load_normal_27 = 0x7f0200ce;

    @DrawableRes
    public static final int beautycamera_icon = 0x7f0200cf;

    @DrawableRes
    public static final int beautycamera_icon_hover = 0x7f0200d0;

    @DrawableRes
    public static final int benefit_highlight = 0x7f0200d1;

    @DrawableRes
    public static final int benefit_texture = 0x7f0200d2;

    @DrawableRes
    public static final int bg_dialogbox_l = 0x7f0200d3;

    @DrawableRes
    public static final int bg_dialogbox_r = 0x7f0200d4;

    @DrawableRes
    public static final int bg_noclick_loginregist = 0x7f0200d5;

    @DrawableRes
    public static final int birthday_icon = 0x7f0200d6;

    /**
     * bm_101 to bm_117 are consecutive as well: 0x7f0200d7 + 16 = 0x7f0200e7. The next value,
     * 0x7f0200e8, belongs to bm_carousel_0, so counting on past bm_117 by value reaches a
     * differently named resource.
     */
    @DrawableRes
    public static final int bm_101 = 0x7f0200d7;

    @DrawableRes
    public static final int bm_102 = 0x7f0200d8;

    @DrawableRes
    public static final int bm_103 = 0x7f0200d9;

    @DrawableRes
    public static final int bm_104 = 0x7f0200da;

    @DrawableRes
    public static final int bm_105 = 0x7f0200db;

    @DrawableRes
    public static final int bm_106 = 0x7f0200dc;

    @DrawableRes
    public static final int bm_107 = 0x7f0200dd;

    @DrawableRes
    public static final int bm_108 = 0x7f0200de;

    @DrawableRes
    public static final int bm_109 = 0x7f0200df;

    @DrawableRes
    public static final int bm_110 = 0x7f0200e0;

    @DrawableRes
    public static final int bm_111 = 0x7f0200e1;

    @DrawableRes
    public static final int bm_112 = 0x7f0200e2;

    @DrawableRes
    public static final int bm_113 = 0x7f0200e3;

    @DrawableRes
    public static final int bm_114 = 0x7f0200e4;

    @DrawableRes
    public static final int bm_115 = 0x7f0200e5;

    @DrawableRes
    public static final int bm_116 = 0x7f0200e6;

    @DrawableRes
    public static final int bm_117 = 0x7f0200e7;

    /**
     * bm_carousel_0 sorts after bm_117 by name and also takes the next value. The trailing 0 in
     * its name is not part of the 101 to 117 numbering.
     */
    @DrawableRes
    public static final int bm_carousel_0 = 0x7f0200e8;

    @DrawableRes
    public static final int bm_selector_msg_cbox = 0x7f0200e9;

    @DrawableRes
    public static final int bro_map_point = 0x7f0200ea;

    @DrawableRes
    public static final int bro_map_sign = 0x7f0200eb;

    @DrawableRes
    public static final int bro_map_sign_s = 0x7f0200ec;

    /**
     * btn_chose_l_nor and the other btn_chose_* names repeat the suffixes of album_btn_chose_* but
     * have their own values (0x7f0200ed to 0x7f0200f0 against 0x7f02008a to 0x7f02008d). Code that
     * needs the album variants must name them with the album_ prefix.
     */
    @DrawableRes
    public static final int btn_chose_l_nor = 0x7f0200ed;

    @DrawableRes
    public static final int btn_chose_l_sel = 0x7f0200ee;

    @DrawableRes
    public static final int btn_chose_s_nor = 0x7f0200ef;

    @DrawableRes
    public static final int btn_chose_s_sel = 0x7f0200f0;

    @DrawableRes
    public static final int btn_remove_blacklist_normal = 0x7f0200f1;

    @DrawableRes
    public static final int btn_remove_blacklist_press = 0x7f0200f2;

    @DrawableRes
    public static final int cam_volume_bar_nor = 0x7f0200f3;

    @DrawableRes
    public static final int cam_volume_bar_sel = 0x7f0200f4;

    @DrawableRes
    public static final int camera_bottom_dot_shape = 0x7f0200f5;

    @DrawableRes
    public static final int camera_bottom_dot_shape2 = 0x7f0200f6;

    @DrawableRes
    public static final int camera_btn_capture_burst = 0x7f0200f7;

    @DrawableRes
    public static final int camera_btn_capture_gif = 0x7f0200f8;

    @DrawableRes
    public static final int camera_btn_capture_pause = 0x7f0200f9;

    @DrawableRes
    public static final int camera_btn_capture_video = 0x7f0200fa;

    @DrawableRes
    public static final int camera_btn_delete_b1 = 0x7f0200fb;

    @DrawableRes
    public static final int camera_btn_delete_b2 = 0x7f0200fc;

    @DrawableRes
    public static final int camera_btn_delete_g = 0x7f0200fd;

    @DrawableRes
    public static final int camera_btn_delete_w1 = 0x7f0200fe;

    @DrawableRes
    public static final int camera_btn_delete_w2 = 0x7f0200ff;

    @DrawableRes
    public static final int camera_capture_btn_shape = 0x7f020100;

    @DrawableRes
    public static final int camera_capture_btn_shape2 = 0x7f020101;

    @DrawableRes
    public static final int camera_face_rect = 0x7f020102;

    @DrawableRes
    public static final int camera_filterpop_firstshape = 0x7f020103;

    @DrawableRes
    public static final int camera_filterpop_secondshape = 0x7f020104;

    @DrawableRes
    public static final int camera_filterpop_shape = 0x7f020105;

    @DrawableRes
    public static final int camera_flashes_button_selector = 0x7f020106;

    @DrawableRes
    public static final int camera_focus_metering = 0x7f020107;

    /**
     * Many camera icons come in colour-suffixed pairs (_w/_y, _g/_w). In every pair shown, the two
     * values differ by exactly one because the names sort next to each other. Treat each one as a
     * separate id, not as the other plus or minus one.
     */
    @DrawableRes
    public static final int camera_ic_affirm_w = 0x7f020108;

    @DrawableRes
    public static final int camera_ic_affirm_y = 0x7f020109;

    @DrawableRes
    public static final int camera_ic_album_g = 0x7f02010a;

    @DrawableRes
    public static final int camera_ic_album_w = 0x7f02010b;

    @DrawableRes
    public static final int camera_ic_back_g = 0x7f02010c;

    @DrawableRes
    public static final int camera_ic_back_w = 0x7f02010d;

    @DrawableRes
    public static final int camera_ic_beautfy_g = 0x7f02010e;

    @DrawableRes
    public static final int camera_ic_beautfy_w = 0x7f02010f;

    @DrawableRes
    public static final int camera_ic_brightness = 0x7f020110;

    @DrawableRes
    public static final int camera_ic_brightness_add = 0x7f020111;

    @DrawableRes
    public static final int camera_ic_brightness_dec = 0x7f020112;

    @DrawableRes
    public static final int camera_ic_convert_g = 0x7f020113;

    @DrawableRes
    public static final int camera_ic_convert_w = 0x7f020114;

    @DrawableRes
    public static final int camera_ic_countdown_g = 0x7f020115;

    @DrawableRes
    public static final int camera_ic_countdown_w = 0x7f020116;

    @DrawableRes
    public static final int camera_ic_filter_g = 0x7f020117;

    @DrawableRes
    public static final int camera_ic_filter_w = 0x7f020118;

    @DrawableRes
    public static final int camera_ic_flashes_off = 0x7f020119;

    @DrawableRes
    public static final int camera_ic_flashes_on = 0x7f02011a;

    @DrawableRes
    public static final int camera_ic_line_off_g = 0x7f02011b;

    @DrawableRes
    public static final int camera_ic_line_off_w = 0x7f02011c;

    @DrawableRes
    public static final int camera_ic_line_on_g = 0x7f02011d;

    @DrawableRes
    public static final int camera_ic_line_on_w = 0x7f02011e;

    @DrawableRes
    public static final int camera_ic_loginregist = 0x7f02011f;

    @DrawableRes
    public static final int camera_ic_makeup_g = 0x7f020120;

    @DrawableRes
    public static final int camera_ic_makeup_w = 0x7f020121;

    @DrawableRes
    public static final int camera_ic_metering = 0x7f020122;

    @DrawableRes
    public static final int camera_ic_music_g = 0x7f020123;

    @DrawableRes
    public static final int camera_ic_music_none = 0x7f020124;

    @DrawableRes
    public static final int camera_ic_music_select = 0x7f020125;

    @DrawableRes
    public static final int camera_ic_music_w = 0x7f020126;

    @DrawableRes
    public static final int camera_ic_none_g = 0x7f020127;

    @DrawableRes
    public static final int camera_ic_none_w = 0x7f020128;

    /**
     * The screen ratio pairs are ordered 1_1, 3_4, 9_16, full, which is name order (0x7f020129 to
     * 0x7f020130). Any code that maps a ratio to an icon must pick by name and not by position in
     * this list.
     */
    @DrawableRes
    public static final int camera_ic_screen_1_1_w = 0x7f020129;

    @DrawableRes
    public static final int camera_ic_screen_1_1_y = 0x7f02012a;

    @DrawableRes
    public static final int camera_ic_screen_3_4_w = 0x7f02012b;

    @DrawableRes
    public static final int camera_ic_screen_3_4_y = 0x7f02012c;

    @DrawableRes
    public static final int camera_ic_screen_9_16_w = 0x7f02012d;

    @DrawableRes
    public static final int camera_ic_screen_9_16_y = 0x7f02012e;

    @DrawableRes
    public static final int camera_ic_screen_full_w = 0x7f02012f;

    @DrawableRes
    public static final int camera_ic_screen_full_y = 0x7f020130;

    @DrawableRes
    public static final int camera_ic_stick_g = 0x7f020131;

    @DrawableRes
    public static final int camera_ic_stick_w = 0x7f020132;

    @DrawableRes
    public static final int camera_ic_tools_g = 0x7f020133;
  }
}
