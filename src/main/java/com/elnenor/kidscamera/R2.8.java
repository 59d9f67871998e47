package com.elnenor.kidscamera;
import android.support.annotation.DrawableRes;

/**
 * Drawable resource id constants.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so Java treats it as a compile-time
   * constant. That lets it appear in switch case labels and annotation attributes. It also means
   * the value is copied into each class that reads it at compile time, so after a value changes,
   * every user must be recompiled, not just this file.
   */
  public static final class drawable {

    @DrawableRes public static final int login_weibo = 0x7f0204b7;

    @DrawableRes public static final int login_weibo_hover = 0x7f0204b8;

    @DrawableRes public static final int loginregist_delete = 0x7f0204b9;

    @DrawableRes public static final int logo_system = 0x7f0204ba;

    /**
     * Each lt_NNN field is directly followed by its lt_NNN_s field, so the _s value is the base
     * value plus one. For example, lt_001 is 0x7f0204bb and lt_001_s is 0x7f0204bc. This holds for
     * all twenty pairs, from lt_001 through lt_020_s (0x7f0204e2). It is a fact of this listing,
     * not a promise a caller should build on.
     */
    @DrawableRes public static final int lt_001 = 0x7f0204bb;

    @DrawableRes public static final int lt_001_s = 0x7f0204bc;

    @DrawableRes public static final int lt_002 = 0x7f0204bd;

    @DrawableRes public static final int lt_002_s = 0x7f0204be;

    @DrawableRes public static final int lt_003 = 0x7f0204bf;

    @DrawableRes public static final int lt_003_s = 0x7f0204c0;

    @DrawableRes public static final int lt_004 = 0x7f0204c1;

    @DrawableRes public static final int lt_004_s = 0x7f0204c2;

    @DrawableRes public static final int lt_005 = 0x7f0204c3;

    @DrawableRes public static final int lt_005_s = 0x7f0204c4;

    @DrawableRes public static final int lt_006 = 0x7f0204c5;

    @DrawableRes public static final int lt_006_s = 0x7f0204c6;

    @DrawableRes public static final int lt_007 = 0x7f0204c7;

    @DrawableRes public static final int lt_007_s = 0x7f0204c8;

    @DrawableRes public static final int lt_008 = 0x7f0204c9;

    @DrawableRes public static final int lt_008_s = 0x7f0204ca;

    @DrawableRes public static final int lt_009 = 0x7f0204cb;

    @DrawableRes public static final int lt_009_s = 0x7f0204cc;

    @DrawableRes public static final int lt_010 = 0x7f0204cd;

    @DrawableRes public static final int lt_010_s = 0x7f0204ce;

    @DrawableRes public static final int lt_011 = 0x7f0204cf;

    @DrawableRes public static final int lt_011_s = 0x7f0204d0;

    @DrawableRes public static final int lt_012 = 0x7f0204d1;

    @DrawableRes public static final int lt_012_s = 0x7f0204d2;

    @DrawableRes public static final int lt_013 = 0x7f0204d3;

    @DrawableRes public static final int lt_013_s = 0x7f0204d4;

    @DrawableRes public static final int lt_014 = 0x7f0204d5;

    @DrawableRes public static final int lt_014_s = 0x7f0204d6;

    @DrawableRes public static final int lt_015 = 0x7f0204d7;

    @DrawableRes public static final int lt_015_s = 0x7f0204d8;

    @DrawableRes public static final int lt_016 = 0x7f0204d9;

    @DrawableRes public static final int lt_016_s = 0x7f0204da;

    @DrawableRes public static final int lt_017 = 0x7f0204db;

    @DrawableRes public static final int lt_017_s = 0x7f0204dc;

    @DrawableRes public static final int lt_018 = 0x7f0204dd;

    @DrawableRes public static final int lt_018_s = 0x7f0204de;

    @DrawableRes public static final int lt_019 = 0x7f0204df;

    @DrawableRes public static final int lt_019_s = 0x7f0204e0;

    @DrawableRes public static final int lt_020 = 0x7f0204e1;

    @DrawableRes public static final int lt_020_s = 0x7f0204e2;

    /**
     * The main_ block starts here, at 0x7f0204e3, right after lt_020_s at 0x7f0204e2. Names are
     * compared character by character, so every "lt_" name comes before every "main_" name.
     */
    @DrawableRes public static final int main_back_icon = 0x7f0204e3;

    @DrawableRes public static final int main_back_icon_c = 0x7f0204e4;

    @DrawableRes public static final int main_back_icon_w = 0x7f0204e5;

    @DrawableRes public static final int main_big_moment_icon_normal = 0x7f0204e6;

    @DrawableRes public static final int main_big_moment_icon_select = 0x7f0204e7;

    @DrawableRes public static final int main_big_moment_icon_top = 0x7f0204e8;

    @DrawableRes public static final int main_big_moment_text_bg = 0x7f0204e9;

    @DrawableRes public static final int main_bottom_gradient_mask = 0x7f0204ea;

    @DrawableRes public static final int main_bro_map_btn_locate = 0x7f0204eb;

    @DrawableRes public static final int main_bro_map_ic_vista = 0x7f0204ec;

    @DrawableRes public static final int main_choose_shade = 0x7f0204ed;

    @DrawableRes public static final int main_comments_emoji_icon = 0x7f0204ee;

    @DrawableRes public static final int main_cursor_shape = 0x7f0204ef;

    @DrawableRes public static final int main_edit_commend_bg = 0x7f0204f0;

    @DrawableRes public static final int main_edit_commend_send_bg = 0x7f0204f1;

    @DrawableRes public static final int main_edit_emoji_selector = 0x7f0204f2;

    @DrawableRes public static final int main_emoji_checked = 0x7f0204f3;

    @DrawableRes public static final int main_emoji_un_checked = 0x7f0204f4;

    @DrawableRes public static final int main_gradient_mask_top = 0x7f0204f5;

    @DrawableRes public static final int main_head_icon_default = 0x7f0204f6;

    @DrawableRes public static final int main_home_ic_down_nor = 0x7f0204f7;

    @DrawableRes public static final int main_home_icon_location = 0x7f0204f8;

    @DrawableRes public static final int main_home_icon_mine_normal = 0x7f0204f9;

    @DrawableRes public static final int main_home_icon_mine_select = 0x7f0204fa;

    @DrawableRes public static final int main_home_icon_no_data = 0x7f0204fb;

    @DrawableRes public static final int main_home_icon_no_net = 0x7f0204fc;

    @DrawableRes public static final int main_home_icon_time_select = 0x7f0204fd;

    @DrawableRes public static final int main_home_icon_video_pig = 0x7f0204fe;

    @DrawableRes public static final int main_home_time_icon_un_select = 0x7f0204ff;

    /**
     * The low four hex digits carry from 0x04ff to 0x0500 here. main_home_time_icon_un_select is
     * 0x7f0204ff and main_home_yellow_bg is 0x7f020500. The values stay contiguous across this
     * boundary.
     */
    @DrawableRes public static final int main_home_yellow_bg = 0x7f020500;

    @DrawableRes public static final int main_icon_label_cancel = 0x7f020501;

    @DrawableRes public static final int main_kids_avatar_defalt = 0x7f020502;

    @DrawableRes public static final int main_label_list_bg = 0x7f020503;

    @DrawableRes public static final int main_label_list_item_bg = 0x7f020504;

    @DrawableRes public static final int main_label_visible_text_bg = 0x7f020505;

    @DrawableRes public static final int main_location_icon = 0x7f020506;

    @DrawableRes public static final int main_map_jiejing_bg = 0x7f020507;

    @DrawableRes public static final int main_menu_btn_fold = 0x7f020508;

    @DrawableRes public static final int main_menu_icon_gif = 0x7f020509;

    @DrawableRes public static final int main_menu_icon_pic = 0x7f02050a;

    @DrawableRes public static final int main_menu_icon_puzzle = 0x7f02050b;

    @DrawableRes public static final int main_menu_icon_shoot = 0x7f02050c;

    @DrawableRes public static final int main_menu_tab_pig = 0x7f02050d;

    @DrawableRes public static final int main_message_next_icon = 0x7f02050e;

    @DrawableRes public static final int main_more_icon = 0x7f02050f;

    @DrawableRes public static final int main_next_icon = 0x7f020510;

    @DrawableRes public static final int main_person_icon = 0x7f020511;

    @DrawableRes public static final int main_pic_default_vista = 0x7f020512;

    @DrawableRes public static final int main_preview_selected_icon = 0x7f020513;

    @DrawableRes public static final int main_preview_unselected_icon = 0x7f020514;

    @DrawableRes public static final int main_radiobutton_moment_selector = 0x7f020515;

    @DrawableRes public static final int main_radiobutton_time_selector = 0x7f020516;

    @DrawableRes public static final int main_share_pyq_icon = 0x7f020517;

    @DrawableRes public static final int main_share_qq_icon = 0x7f020518;

    @DrawableRes public static final int main_share_weibo_icon = 0x7f020519;

    @DrawableRes public static final int main_share_weixin_icon = 0x7f02051a;

    @DrawableRes public static final int main_sub_gif_icon = 0x7f02051b;

    @DrawableRes public static final int main_sub_video_icon = 0x7f02051c;

    @DrawableRes public static final int main_switch_baby_bg = 0x7f02051d;

    @DrawableRes public static final int main_tab_line_selector = 0x7f02051e;

    @DrawableRes public static final int main_things_icon = 0x7f02051f;

    @DrawableRes public static final int main_time_color_selector = 0x7f020520;

    @DrawableRes public static final int main_time_comment_icon_dis = 0x7f020521;

    @DrawableRes public static final int main_time_comments_icon = 0x7f020522;

    @DrawableRes public static final int main_time_flow_bg = 0x7f020523;

    @DrawableRes public static final int main_time_flow_icon_normal = 0x7f020524;

    @DrawableRes public static final int main_time_flow_icon_select = 0x7f020525;

    @DrawableRes public static final int main_time_flow_icon_top = 0x7f020526;

    @DrawableRes public static final int main_time_flow_msg_bg = 0x7f020527;

    @DrawableRes public static final int main_time_icon_again = 0x7f020528;

    @DrawableRes public static final int main_time_icon_sign = 0x7f020529;

    @DrawableRes public static final int main_time_icon_signed = 0x7f02052a;

    @DrawableRes public static final int main_time_like_icon = 0x7f02052b;

    @DrawableRes public static final int main_time_like_icon_dis = 0x7f02052c;

    @DrawableRes public static final int main_time_location_text_bg = 0x7f02052d;

    @DrawableRes public static final int main_time_share_icon = 0x7f02052e;

    @DrawableRes public static final int main_time_share_icon_dis = 0x7f02052f;

    @DrawableRes public static final int main_time_upload_again_icon = 0x7f020530;

    @DrawableRes public static final int main_time_upload_delete_icon = 0x7f020531;

    @DrawableRes public static final int main_upload_seekbar_bg = 0x7f020532;

    @DrawableRes public static final int main_video_btn_voice_off = 0x7f020533;

    @DrawableRes public static final int main_video_btn_voice_on = 0x7f020534;

    @DrawableRes public static final int main_video_exitfull_icon = 0x7f020535;

    @DrawableRes public static final int main_video_full_icon = 0x7f020536;

    @DrawableRes public static final int main_video_full_loading_icon = 0x7f020537;

    @DrawableRes public static final int main_video_full_screen_button_selector = 0x7f020538;

    @DrawableRes public static final int main_video_pause_icon = 0x7f020539;

    @DrawableRes public static final int main_video_play_button_selector = 0x7f02053a;

    @DrawableRes public static final int main_video_play_icon = 0x7f02053b;

    @DrawableRes public static final int main_video_progress_bg = 0x7f02053c;

    @DrawableRes public static final int main_video_progress_drawable = 0x7f02053d;

    @DrawableRes public static final int main_video_thumb_shape = 0x7f02053e;

    /**
     * The main_welcome_logo_rN suffixes sort as text, not as numbers. That is why r3 (0x7f020545)
     * comes after r20 (0x7f020544) and before r31 (0x7f020546). Any code that loops over these by
     * suffix must map each number to its field name rather than step through the values.
     */
    @DrawableRes public static final int main_welcome_logo = 0x7f02053f;

    @DrawableRes public static final int main_welcome_logo_r10 = 0x7f020540;

    @DrawableRes public static final int main_welcome_logo_r12 = 0x7f020541;

    @DrawableRes public static final int main_welcome_logo_r18 = 0x7f020542;

    @DrawableRes public static final int main_welcome_logo_r19 = 0x7f020543;

    @DrawableRes public static final int main_welcome_logo_r20 = 0x7f020544;

    @DrawableRes public static final int main_welcome_logo_r3 = 0x7f020545;

    @DrawableRes public static final int main_welcome_logo_r31 = 0x7f020546;

    @DrawableRes public static final int main_welcome_logo_r33 = 0x7f020547;

    @DrawableRes public static final int main_welcome_logo_r34 = 0x7f020548;

    @DrawableRes public static final int main_welcome_logo_r35 = 0x7f020549;

    @DrawableRes public static final int main_welcome_logo_r39 = 0x7f02054a;

    @DrawableRes public static final int main_welcome_logo_r40 = 0x7f02054b;

    @DrawableRes public static final int manage_tag_icon = 0x7f02054c;

    @DrawableRes public static final int manage_tag_icon_click = 0x7f02054d;

    /**
     * Names such as manager_member_comfirm, main_kids_avatar_defalt and mypage_vertival_line must
     * match the resource names exactly as written. Changing the spelling here alone gives a field
     * that no longer lines up with its drawable.
     */
    @DrawableRes public static final int manager_member_comfirm = 0x7f02054e;

    @DrawableRes public static final int manager_member_comfirm_hover = 0x7f02054f;

    @DrawableRes public static final int map_sign_loading = 0x7f020550;

    @DrawableRes public static final int market_select_line = 0x7f020551;

    @DrawableRes public static final int market_upload_icon = 0x7f020552;

    @DrawableRes public static final int market_upload_icon_hover = 0x7f020553;

    @DrawableRes public static final int master_round_icon = 0x7f020554;

    @DrawableRes public static final int master_square_icon = 0x7f020555;

    @DrawableRes public static final int match_check_btn = 0x7f020556;

    @DrawableRes public static final int match_icon = 0x7f020557;

    @DrawableRes public static final int match_like_topbar_bgk = 0x7f020558;

    @DrawableRes public static final int match_list_icon = 0x7f020559;

    @DrawableRes public static final int match_list_icon_hover = 0x7f02055a;

    @DrawableRes public static final int match_list_news_icon = 0x7f02055b;

    @DrawableRes public static final int match_loading = 0x7f02055c;

    @DrawableRes public static final int match_uncheck_btn = 0x7f02055d;

    @DrawableRes public static final int material_actstick_tab_point = 0x7f02055e;

    @DrawableRes public static final int material_pop_music_shadow = 0x7f02055f;

    @DrawableRes public static final int material_select_btn_sound = 0x7f020560;

    @DrawableRes public static final int material_shape_buy_unlock = 0x7f020561;

    @DrawableRes public static final int material_shape_cameraline_point = 0x7f020562;

    @DrawableRes public static final int material_shape_cameraline_point_yellow = 0x7f020563;

    @DrawableRes public static final int material_shape_cb_filter_manage = 0x7f020564;

    @DrawableRes public static final int material_shape_delete_manage = 0x7f020565;

    @DrawableRes public static final int material_shape_delete_select_msg = 0x7f020566;

    @DrawableRes public static final int meet_banner_dot_check = 0x7f020567;

    @DrawableRes public static final int meet_banner_dot_uncheck = 0x7f020568;

    @DrawableRes public static final int meet_btn_shadow = 0x7f020569;

    @DrawableRes public static final int meet_close_icon = 0x7f02056a;

    @DrawableRes public static final int meet_close_icon_hover = 0x7f02056b;

    @DrawableRes public static final int meet_down_blue_icon = 0x7f02056c;

    @DrawableRes public static final int meet_down_blue_icon_hover = 0x7f02056d;

    @DrawableRes public static final int meet_down_white_icon = 0x7f02056e;

    @DrawableRes public static final int meet_down_white_icon_hover = 0x7f02056f;

    @DrawableRes public static final int meet_title_icon = 0x7f020570;

    @DrawableRes public static final int meetpage_more_right = 0x7f020571;

    @DrawableRes public static final int member_icon = 0x7f020572;

    @DrawableRes public static final int member_in_invite = 0x7f020573;

    @DrawableRes public static final int member_manage_more = 0x7f020574;

    @DrawableRes public static final int member_manage_more_hover = 0x7f020575;

    @DrawableRes public static final int member_no_invite = 0x7f020576;

    @DrawableRes public static final int merge_information_birthday_icon = 0x7f020577;

    @DrawableRes public static final int merge_information_camera_icon = 0x7f020578;

    @DrawableRes public static final int merge_information_loc_icon = 0x7f020579;

    @DrawableRes public static final int merge_information_man_def_icon = 0x7f02057a;

    @DrawableRes public static final int merge_information_man_sel_icon = 0x7f02057b;

    @DrawableRes public static final int merge_information_name_icon = 0x7f02057c;

    @DrawableRes public static final int merge_information_right_icon = 0x7f02057d;

    @DrawableRes public static final int merge_information_tips_icon = 0x7f02057e;

    @DrawableRes public static final int merge_information_women_def_icon = 0x7f02057f;

    @DrawableRes public static final int merge_information_women_sel_icon = 0x7f020580;

    @DrawableRes public static final int merge_ok_bg_normal = 0x7f020581;

    @DrawableRes public static final int merge_user_or_icon = 0x7f020582;

    @DrawableRes public static final int merge_user_selected_bg = 0x7f020583;

    @DrawableRes public static final int merge_user_wait_select_icon = 0x7f020584;

    /**
     * message_ic_bog_pre sorts before message_ic_boy_nor because "bog" is less than "boy". It
     * therefore takes 0x7f020585, one below message_ic_boy_nor at 0x7f020586.
     */
    @DrawableRes public static final int message_ic_bog_pre = 0x7f020585;

    @DrawableRes public static final int message_ic_boy_nor = 0x7f020586;

    @DrawableRes public static final int message_ic_boy_pre = 0x7f020587;

    @DrawableRes public static final int message_ic_girl_nor = 0x7f020588;

    @DrawableRes public static final int message_ic_girl_pre = 0x7f020589;

    @DrawableRes public static final int message_k = 0x7f02058a;

    @DrawableRes public static final int micphone = 0x7f02058b;

    @DrawableRes public static final int mine_bg_adorn = 0x7f02058c;

    @DrawableRes public static final int mine_btn_information = 0x7f02058d;

    @DrawableRes public static final int mine_ic_before = 0x7f02058e;

    @DrawableRes public static final int mine_ic_family_add = 0x7f02058f;

    @DrawableRes public static final int mine_ic_family_delete = 0x7f020590;

    @DrawableRes public static final int mine_ic_family_nor = 0x7f020591;

    @DrawableRes public static final int mine_ic_message = 0x7f020592;

    @DrawableRes public static final int mine_ic_next = 0x7f020593;

    @DrawableRes public static final int mine_ic_settings = 0x7f020594;

    @DrawableRes public static final int mine_ic_store = 0x7f020595;

    @DrawableRes public static final int mine_ic_strategy = 0x7f020596;

    @DrawableRes public static final int mine_popovers_nor = 0x7f020597;

    @DrawableRes public static final int more_app_normal = 0x7f020598;

    @DrawableRes public static final int music_ic_download = 0x7f020599;

    @DrawableRes public static final int music_ic_solo = 0x7f02059a;

    @DrawableRes public static final int music_item_bg_disc = 0x7f02059b;

    @DrawableRes public static final int music_item_bg_shape = 0x7f02059c;

    @DrawableRes public static final int music_item_selected_bg_shape = 0x7f02059d;

    @DrawableRes public static final int music_popovers_nor = 0x7f02059e;

    @DrawableRes public static final int music_select_divider = 0x7f02059f;

    @DrawableRes public static final int music_sign_loading = 0x7f0205a0;

    @DrawableRes public static final int music_sign_pause = 0x7f0205a1;

    @DrawableRes public static final int music_sign_play = 0x7f0205a2;

    @DrawableRes public static final int music_usebtn_bg = 0x7f0205a3;

    @DrawableRes public static final int musicedit_pop_cover = 0x7f0205a4;

    @DrawableRes public static final int my_ccb_already_credit_bg = 0x7f0205a5;

    @DrawableRes public static final int my_ccb_credit_icon_normal = 0x7f0205a6;

    @DrawableRes public static final int my_ccb_credit_icon_press = 0x7f0205a7;

    @DrawableRes public static final int my_ccb_level_crebit_btn_bg_normal = 0x7f0205a8;

    @DrawableRes public static final int my_ccb_level_crebit_btn_bg_press = 0x7f0205a9;

    @DrawableRes public static final int my_ccbi_icon = 0x7f0205aa;

    @DrawableRes public static final int my_circle_member = 0x7f0205ab;

    @DrawableRes public static final int my_circle_post = 0x7f0205ac;

    @DrawableRes public static final int mypage_about_icon = 0x7f0205ad;

    @DrawableRes public static final int mypage_about_logo = 0x7f0205ae;

    @DrawableRes public static final int mypage_cc_level_icon = 0x7f0205af;

    @DrawableRes public static final int mypage_circle_icon = 0x7f0205b0;

    @DrawableRes public static final int mypage_collection_icon = 0x7f0205b1;

    @DrawableRes public static final int mypage_edit_btn_normal = 0x7f0205b2;

    @DrawableRes public static final int mypage_edit_btn_press = 0x7f0205b3;

    @DrawableRes public static final int mypage_edit_guide = 0x7f0205b4;

    @DrawableRes public static final int mypage_edit_select_icon = 0x7f0205b5;

    @DrawableRes public static final int mypage_edit_upload_avatar_normal = 0x7f0205b6;

    @DrawableRes public static final int mypage_edit_upload_camera_bg = 0x7f0205b7;

    @DrawableRes public static final int mypage_edit_upload_image_normal = 0x7f0205b8;

    @DrawableRes public static final int mypage_edit_upload_image_press = 0x7f0205b9;

    @DrawableRes public static final int mypage_encourage_icon = 0x7f0205ba;

    @DrawableRes public static final int mypage_right_icon = 0x7f0205bb;

    @DrawableRes public static final int mypage_setting_icon = 0x7f0205bc;

    @DrawableRes public static final int mypage_speech_icon = 0x7f0205bd;

    @DrawableRes public static final int mypage_vertival_line = 0x7f0205be;

    @DrawableRes public static final int mytag_default = 0x7f0205bf;

    @DrawableRes public static final int nav_ic_back_g = 0x7f0205c0;

    @DrawableRes public static final int nav_ic_manage = 0x7f0205c1;

    @DrawableRes public static final int nav_ic_tools_filter = 0x7f0205c2;

    @DrawableRes public static final int nav_ic_tools_fold = 0x7f0205c3;

    @DrawableRes public static final int nav_ic_tools_unfold = 0x7f0205c4;

    @DrawableRes public static final int nav_icon_share = 0x7f0205c5;

    @DrawableRes public static final int navigation_empty_icon = 0x7f0205c6;

    /**
     * nd_101 through nd_116 are sixteen consecutive values, from 0x7f0205c7 to 0x7f0205d6 (0x5d6 -
     * 0x5c7 + 1 = 16). Unlike the lt_ group, they have no _s partners, so nd_101 + 1 is nd_102.
     */
    @DrawableRes public static final int nd_101 = 0x7f0205c7;

    @DrawableRes public static final int nd_102 = 0x7f0205c8;

    @DrawableRes public static final int nd_103 = 0x7f0205c9;

    @DrawableRes public static final int nd_104 = 0x7f0205ca;

    @DrawableRes public static final int nd_105 = 0x7f0205cb;

    @DrawableRes public static final int nd_106 = 0x7f0205cc;

    @DrawableRes public static final int nd_107 = 0x7f0205cd;

    @DrawableRes public static final int nd_108 = 0x7f0205ce;

    @DrawableRes public static final int nd_109 = 0x7f0205cf;

    @DrawableRes public static final int nd_110 = 0x7f0205d0;

    @DrawableRes public static final int nd_111 = 0x7f0205d1;

    @DrawableRes public static final int nd_112 = 0x7f0205d2;

    @DrawableRes public static final int nd_113 = 0x7f0205d3;

    @DrawableRes public static final int nd_114 = 0x7f0205d4;

    @DrawableRes public static final int nd_115 = 0x7f0205d5;

    @DrawableRes public static final int nd_116 = 0x7f0205d6;

    @DrawableRes public static final int near_icon = 0x7f0205d7;

    @DrawableRes public static final int near_icon_hover = 0x7f0205d8;

    @DrawableRes public static final int near_tag_bgk = 0x7f0205d9;

    @DrawableRes public static final int near_top_more = 0x7f0205da;

    @DrawableRes public static final int near_top_more_click = 0x7f0205db;

    @DrawableRes public static final int next_bgk_disable = 0x7f0205dc;

    @DrawableRes public static final int next_bgk_enable = 0x7f0205dd;

    @DrawableRes public static final int next_canclick_loginregist = 0x7f0205de;

    @DrawableRes public static final int next_noclick_loginregist = 0x7f0205df;

    @DrawableRes public static final int nickname_icon = 0x7f0205e0;

    /**
     * The notification_ entries come last, and this is where the sort order ends: notification_bg
     * sorts before notification_bg_low, which sorts before notification_bg_low_normal, because a
     * shorter prefix comes before any longer name that starts with it.
     */
    @DrawableRes public static final int notification_action_background = 0x7f0205e1;

    @DrawableRes public static final int notification_bg = 0x7f0205e2;

    @DrawableRes public static final int notification_bg_low = 0x7f0205e3;

    /**
     * This is the highest value in the class, 0x7f0205e4. A new drawable whose name sorts after
     * notification_bg_low_normal would take the next value up. One that sorts earlier would push
     * every later value up by one.
     */
    @DrawableRes public static final int notification_bg_low_normal = 0x7f0205e4;
  }
}
