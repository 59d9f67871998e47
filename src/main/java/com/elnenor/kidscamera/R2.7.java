package com.elnenor.kidscamera;

import android.support.annotation.DrawableRes;

// This file is an excerpt of the class R2. It holds one section of that class,
// the nested drawable resource id constants, and nothing else.
public final class R2 {

    /**
     * Every constant here is a static final int set from a literal, so it is a compile-time
     * constant. javac copies the value into each class that reads it, and the value may appear in
     * annotation arguments and switch case labels. A caller sees a changed value only after that
     * caller is recompiled.
     */
    public static final class drawable {
        /**
         * Names run in ascending character order, with '_' sorting before letters, and each id is
         * exactly one above the id before it. The range runs from 0x7f020134 to 0x7f02024e, which
         * is 0x24e - 0x134 + 1 = 283 constants. Because '_' sorts low, chat_with_ta_btn_hover
         * comes before chatlist_lose_connet_bg, and circle_upload_icon_hover comes before
         * circlechat_search_btn.
         */
        @DrawableRes
        public static final int camera_ic_tools_w = 0x7f020134;

        @DrawableRes
        public static final int camera_ic_touch_off = 0x7f020135;

        @DrawableRes
        public static final int camera_ic_touch_on = 0x7f020136;

        @DrawableRes
        public static final int camera_ic_upload_g = 0x7f020137;

        @DrawableRes
        public static final int camera_ic_upload_w = 0x7f020138;

        @DrawableRes
        public static final int camera_ic_volume = 0x7f020139;

        @DrawableRes
        public static final int camera_icon = 0x7f02013a;

        @DrawableRes
        public static final int camera_icon_hover = 0x7f02013b;

        @DrawableRes
        public static final int camera_pop_shape = 0x7f02013c;

        @DrawableRes
        public static final int camera_save_ic_home = 0x7f02013d;

        @DrawableRes
        public static final int camera_save_ic_share = 0x7f02013e;

        @DrawableRes
        public static final int camera_save_ic_shoot = 0x7f02013f;

        @DrawableRes
        public static final int camera_save_ic_succeed = 0x7f020140;

        @DrawableRes
        public static final int camera_touch_button_selector = 0x7f020141;

        @DrawableRes
        public static final int camera_videofinish_g = 0x7f020142;

        @DrawableRes
        public static final int camera_videofinish_w = 0x7f020143;

        @DrawableRes
        public static final int camera_voicebar_thumb = 0x7f020144;

        @DrawableRes
        public static final int camera_watermark = 0x7f020145;

        @DrawableRes
        public static final int camera_watermark_11 = 0x7f020146;

        @DrawableRes
        public static final int care_btn_bgk = 0x7f020147;

        @DrawableRes
        public static final int care_friend_list_icon1 = 0x7f020148;

        @DrawableRes
        public static final int care_friend_list_icon2 = 0x7f020149;

        @DrawableRes
        public static final int care_list_divider = 0x7f02014a;

        /**
         * cat_101 through cat_116 hold consecutive ids, so within this class cat_1NN = 0x7f02014b
         * + (NN - 1). For example, cat_116 = 0x7f02014b + 15 = 0x7f02015a. Arithmetic like this
         * holds only while no other name sorts between them.
         */
        @DrawableRes
        public static final int cat_101 = 0x7f02014b;

        @DrawableRes
        public static final int cat_102 = 0x7f02014c;

        @DrawableRes
        public static final int cat_103 = 0x7f02014d;

        @DrawableRes
        public static final int cat_104 = 0x7f02014e;

        @DrawableRes
        public static final int cat_105 = 0x7f02014f;

        @DrawableRes
        public static final int cat_106 = 0x7f020150;

        @DrawableRes
        public static final int cat_107 = 0x7f020151;

        @DrawableRes
        public static final int cat_108 = 0x7f020152;

        @DrawableRes
        public static final int cat_109 = 0x7f020153;

        @DrawableRes
        public static final int cat_110 = 0x7f020154;

        @DrawableRes
        public static final int cat_111 = 0x7f020155;

        @DrawableRes
        public static final int cat_112 = 0x7f020156;

        @DrawableRes
        public static final int cat_113 = 0x7f020157;

        @DrawableRes
        public static final int cat_114 = 0x7f020158;

        @DrawableRes
        public static final int cat_115 = 0x7f020159;

        @DrawableRes
        public static final int cat_116 = 0x7f02015a;

        /**
         * The five cclevel_card_lv ids (0x7f02015b to 0x7f02015f) are directly followed by the
         * five cclevel_lv ids (0x7f020160 to 0x7f020164). So each cclevel_lvN is its
         * cclevel_card_lvN plus 5; for example, cclevel_lv3 = 0x7f02015d + 5 = 0x7f020162.
         */
        @DrawableRes
        public static final int cclevel_card_lv1 = 0x7f02015b;

        @DrawableRes
        public static final int cclevel_card_lv2 = 0x7f02015c;

        @DrawableRes
        public static final int cclevel_card_lv3 = 0x7f02015d;

        @DrawableRes
        public static final int cclevel_card_lv4 = 0x7f02015e;

        @DrawableRes
        public static final int cclevel_card_lv5 = 0x7f02015f;

        @DrawableRes
        public static final int cclevel_lv1 = 0x7f020160;

        @DrawableRes
        public static final int cclevel_lv2 = 0x7f020161;

        @DrawableRes
        public static final int cclevel_lv3 = 0x7f020162;

        @DrawableRes
        public static final int cclevel_lv4 = 0x7f020163;

        /**
         * cclevel_lv5 (0x7f020164) ends the cclevel block, and the next name, change_baby_message,
         * takes the following id, 0x7f020165.
         */
        @DrawableRes
        public static final int cclevel_lv5 = 0x7f020164;

        @DrawableRes
        public static final int change_baby_message = 0x7f020165;

        @DrawableRes
        public static final int chat_comment_icon = 0x7f020166;

        @DrawableRes
        public static final int chat_comment_icon_hover = 0x7f020167;

        @DrawableRes
        public static final int chat_group_icon = 0x7f020168;

        @DrawableRes
        public static final int chat_group_icon_hover = 0x7f020169;

        @DrawableRes
        public static final int chat_l_balloom = 0x7f02016a;

        @DrawableRes
        public static final int chat_l_balloom_other = 0x7f02016b;

        @DrawableRes
        public static final int chat_like_icon = 0x7f02016c;

        @DrawableRes
        public static final int chat_like_icon_hover = 0x7f02016d;

        @DrawableRes
        public static final int chat_list_circle_notice_icon = 0x7f02016e;

        @DrawableRes
        public static final int chat_list_circle_notice_icon_newyear = 0x7f02016f;

        @DrawableRes
        public static final int chat_list_circle_notice_icon_pre = 0x7f020170;

        @DrawableRes
        public static final int chat_list_item_bg_hover = 0x7f020171;

        @DrawableRes
        public static final int chat_list_item_bg_normal = 0x7f020172;

        @DrawableRes
        public static final int chat_list_page_unreaded_bg = 0x7f020173;

        @DrawableRes
        public static final int chat_nearby_icon = 0x7f020174;

        @DrawableRes
        public static final int chat_nearby_icon_hover = 0x7f020175;

        @DrawableRes
        public static final int chat_page_emoji_choose_btn = 0x7f020176;

        @DrawableRes
        public static final int chat_page_emoji_selected_btn_hover = 0x7f020177;

        @DrawableRes
        public static final int chat_page_emoji_selected_btn_normal = 0x7f020178;

        @DrawableRes
        public static final int chat_page_gif_choose_btn = 0x7f020179;

        @DrawableRes
        public static final int chat_page_more_btn_hover = 0x7f02017a;

        @DrawableRes
        public static final int chat_page_more_btn_out = 0x7f02017b;

        @DrawableRes
        public static final int chat_page_more_cancel_brn_hover = 0x7f02017c;

        @DrawableRes
        public static final int chat_page_more_cancel_brn_normal = 0x7f02017d;

        @DrawableRes
        public static final int chat_page_new_message_icon = 0x7f02017e;

        @DrawableRes
        public static final int chat_page_new_message_icon_newyear = 0x7f02017f;

        @DrawableRes
        public static final int chat_page_new_message_icon_pre = 0x7f020180;

        @DrawableRes
        public static final int chat_page_record_normal = 0x7f020181;

        @DrawableRes
        public static final int chat_page_record_selected_normal = 0x7f020182;

        @DrawableRes
        public static final int chat_page_say_hello_icon_pre = 0x7f020183;

        @DrawableRes
        public static final int chat_page_system_msg_bg = 0x7f020184;

        @DrawableRes
        public static final int chat_r_balloom = 0x7f020185;

        @DrawableRes
        public static final int chat_r_balloom_other = 0x7f020186;

        /**
         * Only frame 3 of chat_sound_ptt_action exists here for each side, at 0x7f020187 (l) and
         * 0x7f020188 (r). They are adjacent because "l" sorts before "r" with nothing between
         * them.
         */
        @DrawableRes
        public static final int chat_sound_ptt_action_l_3 = 0x7f020187;

        @DrawableRes
        public static final int chat_sound_ptt_action_r_3 = 0x7f020188;

        @DrawableRes
        public static final int chat_top_msg_bg = 0x7f020189;

        @DrawableRes
        public static final int chat_with_ta_btn = 0x7f02018a;

        @DrawableRes
        public static final int chat_with_ta_btn_hover = 0x7f02018b;

        @DrawableRes
        public static final int chatlist_lose_connet_bg = 0x7f02018c;

        @DrawableRes
        public static final int chatlist_lose_connet_icon = 0x7f02018d;

        @DrawableRes
        public static final int chatlist_lose_connet_right = 0x7f02018e;

        @DrawableRes
        public static final int chatpage_emoji_sendbtn_normal = 0x7f02018f;

        @DrawableRes
        public static final int chatpage_emoji_sendbtn_sendable = 0x7f020190;

        /**
         * A _hover name is not always one above its partner. The _jane variant sorts between them,
         * so chatpage_more_camera_hover is 0x7f020191 while chatpage_more_camera_normal is
         * 0x7f020193. The same applies to the chatpage_more_image pair, 0x7f020195 and 0x7f020197.
         */
        @DrawableRes
        public static final int chatpage_more_camera_hover = 0x7f020191;

        @DrawableRes
        public static final int chatpage_more_camera_hover_jane = 0x7f020192;

        @DrawableRes
        public static final int chatpage_more_camera_normal = 0x7f020193;

        @DrawableRes
        public static final int chatpage_more_camera_normal_jane = 0x7f020194;

        @DrawableRes
        public static final int chatpage_more_image_hover = 0x7f020195;

        @DrawableRes
        public static final int chatpage_more_image_hover_jane = 0x7f020196;

        @DrawableRes
        public static final int chatpage_more_image_nromal = 0x7f020197;

        @DrawableRes
        public static final int chatpage_more_image_nromal_jane = 0x7f020198;

        @DrawableRes
        public static final int chatpage_more_truewords_hover = 0x7f020199;

        @DrawableRes
        public static final int chatpage_more_truewords_normal = 0x7f02019a;

        @DrawableRes
        public static final int chatpage_recording_timeout_bg = 0x7f02019b;

        @DrawableRes
        public static final int chatpage_recording_timeout_icon = 0x7f02019c;

        @DrawableRes
        public static final int chatpage_report_sel = 0x7f02019d;

        @DrawableRes
        public static final int chatpage_reportdialog_line = 0x7f02019e;

        @DrawableRes
        public static final int chatpage_send_btn_hover = 0x7f02019f;

        @DrawableRes
        public static final int chatpage_send_btn_normal = 0x7f0201a0;

        @DrawableRes
        public static final int chatpage_sending_progress = 0x7f0201a1;

        /**
         * The seven left frames hold 0x7f0201a2 to 0x7f0201a8, and the seven right frames directly
         * follow at 0x7f0201a9 to 0x7f0201af. Frame n of a side is frame01 + (n - 1), and each
         * right frame is its left frame plus 7. For example, right frame04 = 0x7f0201a5 + 7 =
         * 0x7f0201ac.
         */
        @DrawableRes
        public static final int chatpage_sound_anim_left_frame01 = 0x7f0201a2;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame02 = 0x7f0201a3;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame03 = 0x7f0201a4;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame04 = 0x7f0201a5;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame05 = 0x7f0201a6;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame06 = 0x7f0201a7;

        @DrawableRes
        public static final int chatpage_sound_anim_left_frame07 = 0x7f0201a8;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame01 = 0x7f0201a9;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame02 = 0x7f0201aa;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame03 = 0x7f0201ab;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame04 = 0x7f0201ac;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame05 = 0x7f0201ad;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame06 = 0x7f0201ae;

        @DrawableRes
        public static final int chatpage_sound_anim_right_frame07 = 0x7f0201af;

        /**
         * chatrom_ sorts before chatroom_ because 'm' comes before 'o' at the sixth character. As
         * a result, the four chatrom_back ids (0x7f0201b0 to 0x7f0201b3) sit just below the
         * chatroom block, which starts at 0x7f0201b4.
         */
        @DrawableRes
        public static final int chatrom_back_defaul = 0x7f0201b0;

        @DrawableRes
        public static final int chatrom_back_hover = 0x7f0201b1;

        @DrawableRes
        public static final int chatrom_back_press = 0x7f0201b2;

        @DrawableRes
        public static final int chatrom_back_press_new = 0x7f0201b3;

        @DrawableRes
        public static final int chatroom_changeroom_icon_hover = 0x7f0201b4;

        @DrawableRes
        public static final int chatroom_changeroom_icon_press = 0x7f0201b5;

        @DrawableRes
        public static final int chatroom_chating_unalpha_background = 0x7f0201b6;

        @DrawableRes
        public static final int chatroom_closepage_back_hover = 0x7f0201b7;

        @DrawableRes
        public static final int chatroom_closepage_back_press = 0x7f0201b8;

        @DrawableRes
        public static final int chatroom_closepage_exit_hover = 0x7f0201b9;

        @DrawableRes
        public static final int chatroom_closepage_exit_press = 0x7f0201ba;

        @DrawableRes
        public static final int chatroom_closepage_pack_hover = 0x7f0201bb;

        @DrawableRes
        public static final int chatroom_closepage_pack_press = 0x7f0201bc;

        @DrawableRes
        public static final int chatroom_defult_bg = 0x7f0201bd;

        @DrawableRes
        public static final int chatroom_line = 0x7f0201be;

        @DrawableRes
        public static final int chatroom_line_new = 0x7f0201bf;

        @DrawableRes
        public static final int chatroom_loading_alph_backgrond = 0x7f0201c0;

        @DrawableRes
        public static final int chatroom_loading_icon = 0x7f0201c1;

        @DrawableRes
        public static final int chatroom_loading_line_new = 0x7f0201c2;

        @DrawableRes
        public static final int chatroom_return_backgronud = 0x7f0201c3;

        @DrawableRes
        public static final int chatroom_return_icon = 0x7f0201c4;

        @DrawableRes
        public static final int chatroom_slide_icon = 0x7f0201c5;

        @DrawableRes
        public static final int chatroom_speaker_close = 0x7f0201c6;

        @DrawableRes
        public static final int chatroom_speaker_open = 0x7f0201c7;

        /**
         * check takes 0x7f0201c8 and sorts before check_circle_member_accept (0x7f0201c9), because
         * a name that is a prefix of another sorts first.
         */
        @DrawableRes
        public static final int check = 0x7f0201c8;

        @DrawableRes
        public static final int check_circle_member_accept = 0x7f0201c9;

        @DrawableRes
        public static final int check_circle_member_accept_hover = 0x7f0201ca;

        @DrawableRes
        public static final int check_circle_member_reject = 0x7f0201cb;

        @DrawableRes
        public static final int check_circle_member_reject_hover = 0x7f0201cc;

        /**
         * check_num_bgk (0x7f0201cd) sorts before checkbox_checked (0x7f0201ce) because '_' comes
         * before 'b'.
         */
        @DrawableRes
        public static final int check_num_bgk = 0x7f0201cd;

        @DrawableRes
        public static final int checkbox_checked = 0x7f0201ce;

        @DrawableRes
        public static final int checkbox_normal = 0x7f0201cf;

        @DrawableRes
        public static final int checkbox_pay_weixinzhi = 0x7f0201d0;

        @DrawableRes
        public static final int checkbox_unchecked = 0x7f0201d1;

        @DrawableRes
        public static final int choose_tag_check_icon = 0x7f0201d2;

        /**
         * circle_all_quan_btn, its _click, _click_newyear and _newyear forms take 0x7f0201d3 to
         * 0x7f0201d6 in that order. The plain _newyear form lands last because "click" sorts
         * before "newyear".
         */
        @DrawableRes
        public static final int circle_all_quan_btn = 0x7f0201d3;

        @DrawableRes
        public static final int circle_all_quan_btn_click = 0x7f0201d4;

        @DrawableRes
        public static final int circle_all_quan_btn_click_newyear = 0x7f0201d5;

        @DrawableRes
        public static final int circle_all_quan_btn_newyear = 0x7f0201d6;

        @DrawableRes
        public static final int circle_chat_creater = 0x7f0201d7;

        @DrawableRes
        public static final int circle_chat_guidefor_member = 0x7f0201d8;

        @DrawableRes
        public static final int circle_chat_manager_add = 0x7f0201d9;

        @DrawableRes
        public static final int circle_chat_manager_add_hover = 0x7f0201da;

        @DrawableRes
        public static final int circle_chat_manager_btn = 0x7f0201db;

        @DrawableRes
        public static final int circle_chat_manager_btn_hover = 0x7f0201dc;

        @DrawableRes
        public static final int circle_chat_manager_del_layout = 0x7f0201dd;

        @DrawableRes
        public static final int circle_chat_manager_del_layout_hover = 0x7f0201de;

        @DrawableRes
        public static final int circle_chat_manager_right_icon = 0x7f0201df;

        @DrawableRes
        public static final int circle_chat_manger_remove = 0x7f0201e0;

        @DrawableRes
        public static final int circle_chat_manger_remove_hover = 0x7f0201e1;

        @DrawableRes
        public static final int circle_chat_member_default_icon = 0x7f0201e2;

        @DrawableRes
        public static final int circle_cover_bg = 0x7f0201e3;

        @DrawableRes
        public static final int circle_create_cover_pre = 0x7f0201e4;

        @DrawableRes
        public static final int circle_create_input_tis = 0x7f0201e5;

        @DrawableRes
        public static final int circle_create_next_cannot_click = 0x7f0201e6;

        @DrawableRes
        public static final int circle_create_next_normal = 0x7f0201e7;

        @DrawableRes
        public static final int circle_create_next_press = 0x7f0201e8;

        @DrawableRes
        public static final int circle_create_title_useable = 0x7f0201e9;

        @DrawableRes
        public static final int circle_create_title_worm = 0x7f0201ea;

        @DrawableRes
        public static final int circle_default_icon = 0x7f0201eb;

        @DrawableRes
        public static final int circle_delete_member_normal_70 = 0x7f0201ec;

        @DrawableRes
        public static final int circle_delete_member_normal_hover_70 = 0x7f0201ed;

        @DrawableRes
        public static final int circle_describe_edit = 0x7f0201ee;

        @DrawableRes
        public static final int circle_ding_icon = 0x7f0201ef;

        @DrawableRes
        public static final int circle_host = 0x7f0201f0;

        @DrawableRes
        public static final int circle_ic_reorder_grey = 0x7f0201f1;

        @DrawableRes
        public static final int circle_icon = 0x7f0201f2;

        @DrawableRes
        public static final int circle_info_jion_img = 0x7f0201f3;

        @DrawableRes
        public static final int circle_info_jion_img_hover = 0x7f0201f4;

        @DrawableRes
        public static final int circle_infomation_check_dot = 0x7f0201f5;

        @DrawableRes
        public static final int circle_infomation_uncheck_dot = 0x7f0201f6;

        @DrawableRes
        public static final int circle_manager = 0x7f0201f7;

        @DrawableRes
        public static final int circle_manager_guide = 0x7f0201f8;

        @DrawableRes
        public static final int circle_manager_icon = 0x7f0201f9;

        @DrawableRes
        public static final int circle_manager_icon_hover = 0x7f0201fa;

        @DrawableRes
        public static final int circle_manager_modifyicon = 0x7f0201fb;

        @DrawableRes
        public static final int circle_manager_modifyicon_hover = 0x7f0201fc;

        @DrawableRes
        public static final int circle_manager_tipicon = 0x7f0201fd;

        @DrawableRes
        public static final int circle_member_default_icon = 0x7f0201fe;

        @DrawableRes
        public static final int circle_member_icon = 0x7f0201ff;

        @DrawableRes
        public static final int circle_member_master_tag_icon = 0x7f020200;

        @DrawableRes
        public static final int circle_member_num_icon = 0x7f020201;

        @DrawableRes
        public static final int circle_more_hotthread_icon = 0x7f020202;

        @DrawableRes
        public static final int circle_more_hotthread_newyear = 0x7f020203;

        @DrawableRes
        public static final int circle_more_hotthread_newyear_click = 0x7f020204;

        @DrawableRes
        public static final int circle_move_thread_icon = 0x7f020205;

        @DrawableRes
        public static final int circle_msg_checked = 0x7f020206;

        @DrawableRes
        public static final int circle_msg_del_icon = 0x7f020207;

        @DrawableRes
        public static final int circle_msg_del_icon_hover = 0x7f020208;

        @DrawableRes
        public static final int circle_msg_pass_btn = 0x7f020209;

        @DrawableRes
        public static final int circle_msg_pass_btn_hover = 0x7f02020a;

        @DrawableRes
        public static final int circle_msg_un_check = 0x7f02020b;

        @DrawableRes
        public static final int circle_note_scan_icon = 0x7f02020c;

        @DrawableRes
        public static final int circle_notification_bg = 0x7f02020d;

        @DrawableRes
        public static final int circle_page_create_icon = 0x7f02020e;

        @DrawableRes
        public static final int circle_page_create_icon_hover = 0x7f02020f;

        @DrawableRes
        public static final int circle_re_release_thread_icon_hover = 0x7f020210;

        @DrawableRes
        public static final int circle_re_release_thread_icon_icon = 0x7f020211;

        @DrawableRes
        public static final int circle_release_thread_guide = 0x7f020212;

        @DrawableRes
        public static final int circle_release_thread_icon = 0x7f020213;

        @DrawableRes
        public static final int circle_release_thread_icon_hover = 0x7f020214;

        @DrawableRes
        public static final int circle_replay_go_default = 0x7f020215;

        @DrawableRes
        public static final int circle_replay_go_hover = 0x7f020216;

        @DrawableRes
        public static final int circle_search_little_icon = 0x7f020217;

        @DrawableRes
        public static final int circle_speaking_add_image = 0x7f020218;

        @DrawableRes
        public static final int circle_speaking_add_image_hover = 0x7f020219;

        @DrawableRes
        public static final int circle_thread_count_icon = 0x7f02021a;

        @DrawableRes
        public static final int circle_thread_top = 0x7f02021b;

        @DrawableRes
        public static final int circle_thread_top_icon = 0x7f02021c;

        @DrawableRes
        public static final int circle_threader = 0x7f02021d;

        @DrawableRes
        public static final int circle_topic_comment = 0x7f02021e;

        @DrawableRes
        public static final int circle_un_read_thread_bg = 0x7f02021f;

        @DrawableRes
        public static final int circle_upload_icon = 0x7f020220;

        @DrawableRes
        public static final int circle_upload_icon_hover = 0x7f020221;

        @DrawableRes
        public static final int circlechat_search_btn = 0x7f020222;

        @DrawableRes
        public static final int clear_text_click_icon = 0x7f020223;

        @DrawableRes
        public static final int clear_text_icon = 0x7f020224;

        @DrawableRes
        public static final int close_icon = 0x7f020225;

        @DrawableRes
        public static final int close_icon_hover = 0x7f020226;

        @DrawableRes
        public static final int code_ic_loginregist = 0x7f020227;

        @DrawableRes
        public static final int collect_icon = 0x7f020228;

        @DrawableRes
        public static final int collect_icon_clik = 0x7f020229;

        @DrawableRes
        public static final int collected_icon = 0x7f02022a;

        @DrawableRes
        public static final int color_seekbar_thum = 0x7f02022b;

        @DrawableRes
        public static final int comment_addtime_cion = 0x7f02022c;

        @DrawableRes
        public static final int comment_icon = 0x7f02022d;

        @DrawableRes
        public static final int comment_icon_more = 0x7f02022e;

        @DrawableRes
        public static final int comment_like_icon_normal = 0x7f02022f;

        @DrawableRes
        public static final int comment_like_icon_right = 0x7f020230;

        @DrawableRes
        public static final int comment_page_bm_choose_btn = 0x7f020231;

        @DrawableRes
        public static final int comment_page_cat_choose_btn = 0x7f020232;

        @DrawableRes
        public static final int comment_page_fd_choose_btn = 0x7f020233;

        @DrawableRes
        public static final int comment_page_nd_choose_btn = 0x7f020234;

        @DrawableRes
        public static final int comment_page_pz_choose_btn = 0x7f020235;

        @DrawableRes
        public static final int comment_page_qr_choose_btn = 0x7f020236;

        @DrawableRes
        public static final int comment_page_qt_choose_btn = 0x7f020237;

        @DrawableRes
        public static final int comment_page_rb_choose_btn = 0x7f020238;

        @DrawableRes
        public static final int comment_page_ren1_choose_btn = 0x7f020239;

        @DrawableRes
        public static final int comment_page_ren2_choose_btn = 0x7f02023a;

        @DrawableRes
        public static final int comment_page_tm_choose_btn = 0x7f02023b;

        @DrawableRes
        public static final int comment_page_xm_choose_btn = 0x7f02023c;

        @DrawableRes
        public static final int create_circle_chat_guide = 0x7f02023d;

        @DrawableRes
        public static final int create_circle_icon = 0x7f02023e;

        @DrawableRes
        public static final int create_circle_icon_hover = 0x7f02023f;

        @DrawableRes
        public static final int create_post_page_add_photo_icon = 0x7f020240;

        @DrawableRes
        public static final int create_post_page_added_photo_icon = 0x7f020241;

        @DrawableRes
        public static final int cun_btn_l = 0x7f020242;

        @DrawableRes
        public static final int cun_btn_r = 0x7f020243;

        @DrawableRes
        public static final int cupid_addcare = 0x7f020244;

        @DrawableRes
        public static final int cupid_addcare_clik = 0x7f020245;

        @DrawableRes
        public static final int cupid_cared_icon = 0x7f020246;

        @DrawableRes
        public static final int cupid_check_btn_check = 0x7f020247;

        @DrawableRes
        public static final int cupid_check_btn_uncheck = 0x7f020248;

        @DrawableRes
        public static final int cupid_deadlines = 0x7f020249;

        @DrawableRes
        public static final int cupid_dot = 0x7f02024a;

        @DrawableRes
        public static final int cupid_icon = 0x7f02024b;

        @DrawableRes
        public static final int cupid_icon_hover = 0x7f02024c;

        /**
         * cupid_match_page_blue_btn_click is 0x7f02024d and _unclick is 0x7f02024e, the highest id
         * in this class. "click" sorts before "unclick", so the pair keeps that order.
         */
        @DrawableRes
        public static final int cupid_match_page_blue_btn_click = 0x7f02024d;

        /**
         * This is the last entry. A drawable whose name sorts after
         * cupid_match_page_blue_btn_unclick would carry an id above 0x7f02024e.
         */
        @DrawableRes
        public static final int cupid_match_page_blue_btn_unclick = 0x7f02024e;

    }
}
