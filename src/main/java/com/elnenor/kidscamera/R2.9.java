package com.elnenor.kidscamera;

import android.support.annotation.DrawableRes;

/**
 * Generated resource id constants; the nested drawable class holds drawable resource ids.
 */
public final class R2 {
  /**
   * Every field is a static final int set from a literal, so each one is a compile-time constant.
   * That is why these ids can appear in annotation arguments and in switch case labels, where a
   * field without a constant initialiser could not. Java copies such constants into each class
   * that reads them. A changed value therefore reaches only the callers that are recompiled, and
   * older class files keep the old number. The nested class keeps the lowercase name drawable, so
   * a reference reads R2.drawable.name, with the same shape as the matching R field.
   */
  public static final class drawable {
    @DrawableRes public static final int rb_105 = 0x7f02070e;

    @DrawableRes public static final int rb_106 = 0x7f02070f;

    @DrawableRes public static final int rb_107 = 0x7f020710;

    @DrawableRes public static final int rb_108 = 0x7f020711;

    @DrawableRes public static final int rb_109 = 0x7f020712;

    @DrawableRes public static final int rb_110 = 0x7f020713;

    @DrawableRes public static final int rb_111 = 0x7f020714;

    @DrawableRes public static final int rb_112 = 0x7f020715;

    @DrawableRes public static final int rb_113 = 0x7f020716;

    @DrawableRes public static final int rb_114 = 0x7f020717;

    @DrawableRes public static final int rb_115 = 0x7f020718;

    @DrawableRes public static final int rb_116 = 0x7f020719;

    @DrawableRes public static final int read_detail_icon = 0x7f02071a;

    @DrawableRes public static final int read_detail_icon_hover = 0x7f02071b;

    @DrawableRes public static final int rec_100 = 0x7f02071c;

    @DrawableRes public static final int record_time_shape = 0x7f02071d;

    @DrawableRes public static final int red_delete_btn_bgk_click = 0x7f02071e;

    @DrawableRes public static final int red_delete_btn_bgk_unclick = 0x7f02071f;

    @DrawableRes public static final int refresh_arrow_down = 0x7f020720;

    @DrawableRes public static final int refresh_arrow_up = 0x7f020721;

    @DrawableRes public static final int refreshing_gray = 0x7f020722;

    @DrawableRes public static final int refreshing_white = 0x7f020723;

    @DrawableRes public static final int reg_icon_babyphoto_nor = 0x7f020724;

    @DrawableRes public static final int reg_icon_identifying_code_nor = 0x7f020725;

    @DrawableRes public static final int register_avatar = 0x7f020726;

    @DrawableRes public static final int register_avatar_hover = 0x7f020727;

    @DrawableRes public static final int register_load_icon = 0x7f020728;

    @DrawableRes public static final int register_man_check_bgk = 0x7f020729;

    @DrawableRes public static final int register_man_icon = 0x7f02072a;

    @DrawableRes public static final int register_page_choose_tag_arrow_left = 0x7f02072b;

    @DrawableRes public static final int register_page_choose_tag_arrow_right = 0x7f02072c;

    @DrawableRes public static final int register_page_choose_tag_selected = 0x7f02072d;

    @DrawableRes public static final int register_sex_default_bgk = 0x7f02072e;

    @DrawableRes public static final int register_tag = 0x7f02072f;

    @DrawableRes public static final int register_tag_hover = 0x7f020730;

    @DrawableRes public static final int register_tag_iam_check = 0x7f020731;

    @DrawableRes public static final int register_tag_like_check = 0x7f020732;

    @DrawableRes public static final int register_tag_tag_bgk = 0x7f020733;

    @DrawableRes public static final int register_woman_check_bgk = 0x7f020734;

    @DrawableRes public static final int register_woman_icon = 0x7f020735;

    /**
     * ren_101 through ren_116 are sixteen consecutive ids, from 0x7f020736 to 0x7f020745, which is
     * 15 apart. Because of the gap shown at ssdk_oks_classic_platfrom_cell_back_nor, a lookup by
     * number should name each field directly rather than compute base plus index.
     */
    @DrawableRes public static final int ren_101 = 0x7f020736;

    @DrawableRes public static final int ren_102 = 0x7f020737;

    @DrawableRes public static final int ren_103 = 0x7f020738;

    @DrawableRes public static final int ren_104 = 0x7f020739;

    @DrawableRes public static final int ren_105 = 0x7f02073a;

    @DrawableRes public static final int ren_106 = 0x7f02073b;

    @DrawableRes public static final int ren_107 = 0x7f02073c;

    @DrawableRes public static final int ren_108 = 0x7f02073d;

    @DrawableRes public static final int ren_109 = 0x7f02073e;

    @DrawableRes public static final int ren_110 = 0x7f02073f;

    @DrawableRes public static final int ren_111 = 0x7f020740;

    @DrawableRes public static final int ren_112 = 0x7f020741;

    @DrawableRes public static final int ren_113 = 0x7f020742;

    @DrawableRes public static final int ren_114 = 0x7f020743;

    @DrawableRes public static final int ren_115 = 0x7f020744;

    @DrawableRes public static final int ren_116 = 0x7f020745;

    /**
     * ren_201 starts one past ren_116. This family also has sixteen entries, from 0x7f020746 to
     * 0x7f020755. The 2xx numbers follow straight after the 1xx numbers with no spare ids between
     * them, so adding a ren_117 would shift every id from here on.
     */
    @DrawableRes public static final int ren_201 = 0x7f020746;

    @DrawableRes public static final int ren_202 = 0x7f020747;

    @DrawableRes public static final int ren_203 = 0x7f020748;

    @DrawableRes public static final int ren_204 = 0x7f020749;

    @DrawableRes public static final int ren_205 = 0x7f02074a;

    @DrawableRes public static final int ren_206 = 0x7f02074b;

    @DrawableRes public static final int ren_207 = 0x7f02074c;

    @DrawableRes public static final int ren_208 = 0x7f02074d;

    @DrawableRes public static final int ren_209 = 0x7f02074e;

    @DrawableRes public static final int ren_210 = 0x7f02074f;

    @DrawableRes public static final int ren_211 = 0x7f020750;

    @DrawableRes public static final int ren_212 = 0x7f020751;

    @DrawableRes public static final int ren_213 = 0x7f020752;

    @DrawableRes public static final int ren_214 = 0x7f020753;

    @DrawableRes public static final int ren_215 = 0x7f020754;

    @DrawableRes public static final int ren_216 = 0x7f020755;

    @DrawableRes public static final int report_icon = 0x7f020756;

    @DrawableRes public static final int report_icon_clik = 0x7f020757;

    @DrawableRes public static final int resend_icon_failed_default = 0x7f020758;

    @DrawableRes public static final int revert_default_icon = 0x7f020759;

    @DrawableRes public static final int revert_default_icon_hover = 0x7f02075a;

    @DrawableRes public static final int ri_right_rush_icon = 0x7f02075b;

    @DrawableRes public static final int right_bottom = 0x7f02075c;

    @DrawableRes public static final int right_bottom_corner = 0x7f02075d;

    @DrawableRes public static final int right_rush_icon = 0x7f02075e;

    @DrawableRes public static final int right_rush_icon_clik = 0x7f02075f;

    @DrawableRes public static final int right_top = 0x7f020760;

    @DrawableRes public static final int right_top_corner = 0x7f020761;

    @DrawableRes public static final int round_bgk = 0x7f020762;

    @DrawableRes public static final int sample_footer_loading = 0x7f020763;

    @DrawableRes public static final int sample_footer_loading_progress = 0x7f020764;

    @DrawableRes public static final int save_popovers_nor = 0x7f020765;

    @DrawableRes public static final int sayhello_clik_icon = 0x7f020766;

    @DrawableRes public static final int sayhello_icon = 0x7f020767;

    @DrawableRes public static final int scan_icon = 0x7f020768;

    @DrawableRes public static final int search_bar = 0x7f020769;

    @DrawableRes public static final int seekbar_filter_edit_pop = 0x7f02076a;

    @DrawableRes public static final int seekbar_filteredit_thumb = 0x7f02076b;

    @DrawableRes public static final int seekbar_split = 0x7f02076c;

    @DrawableRes public static final int select_role = 0x7f02076d;

    @DrawableRes public static final int selector_emoji_points = 0x7f02076e;

    @DrawableRes public static final int selector_modify_pwd_cb = 0x7f02076f;

    @DrawableRes public static final int selector_pickerview_btn = 0x7f020770;

    @DrawableRes public static final int selector_point_dot_publish_detail = 0x7f020771;

    @DrawableRes public static final int selector_send_invite = 0x7f020772;

    @DrawableRes public static final int selector_switch_back = 0x7f020773;

    @DrawableRes public static final int selector_switch_thumb = 0x7f020774;

    @DrawableRes public static final int selector_switch_track = 0x7f020775;

    @DrawableRes public static final int send_invite_popovers_nor = 0x7f020776;

    @DrawableRes public static final int set_circle_index = 0x7f020777;

    @DrawableRes public static final int set_icon_sel = 0x7f020778;

    @DrawableRes public static final int set_index_btn_bg = 0x7f020779;

    @DrawableRes public static final int set_index_btn_bg_hover = 0x7f02077a;

    @DrawableRes public static final int set_index_btn_unselector_selector = 0x7f02077b;

    @DrawableRes public static final int set_index_btn_unselector_selector_hover = 0x7f02077c;

    @DrawableRes public static final int set_meetting_index = 0x7f02077d;

    @DrawableRes public static final int sex_man_loginregist = 0x7f02077e;

    @DrawableRes public static final int sex_woman_loginregist = 0x7f02077f;

    @DrawableRes public static final int shadow = 0x7f020780;

    @DrawableRes public static final int shadow_201848 = 0x7f020781;

    @DrawableRes public static final int shadow_202235 = 0x7f020782;

    @DrawableRes public static final int shadow_205448 = 0x7f020783;

    @DrawableRes public static final int shape = 0x7f020784;

    @DrawableRes public static final int shape_actsticker_download_rec = 0x7f020785;

    @DrawableRes public static final int shape_add_baby = 0x7f020786;

    @DrawableRes public static final int shape_addkids_ic = 0x7f020787;

    @DrawableRes public static final int shape_bg_finish_videocut = 0x7f020788;

    @DrawableRes public static final int shape_bg_text = 0x7f020789;

    @DrawableRes public static final int shape_boy_stock = 0x7f02078a;

    @DrawableRes public static final int shape_brightness_bar_progress = 0x7f02078b;

    @DrawableRes public static final int shape_dialog_container = 0x7f02078c;

    @DrawableRes public static final int shape_dialog_weixin = 0x7f02078d;

    @DrawableRes public static final int shape_download_round = 0x7f02078e;

    @DrawableRes public static final int shape_editsticker_point = 0x7f02078f;

    @DrawableRes public static final int shape_editsticker_point_no = 0x7f020790;

    @DrawableRes public static final int shape_finish_next = 0x7f020791;

    @DrawableRes public static final int shape_girl_stock = 0x7f020792;

    @DrawableRes public static final int shape_gray_thumb = 0x7f020793;

    @DrawableRes public static final int shape_gray_track = 0x7f020794;

    @DrawableRes public static final int shape_green_thumb = 0x7f020795;

    @DrawableRes public static final int shape_green_track = 0x7f020796;

    @DrawableRes public static final int shape_isdown_actsticker = 0x7f020797;

    @DrawableRes public static final int shape_kid_loading = 0x7f020798;

    @DrawableRes public static final int shape_kids_ic = 0x7f020799;

    @DrawableRes public static final int shape_login94_regist = 0x7f02079a;

    @DrawableRes public static final int shape_login_regist = 0x7f02079b;

    @DrawableRes public static final int shape_next = 0x7f02079c;

    @DrawableRes public static final int shape_next_alpha = 0x7f02079d;

    @DrawableRes public static final int shape_no_invite = 0x7f02079e;

    @DrawableRes public static final int shape_player_status_view_btn = 0x7f02079f;

    @DrawableRes public static final int shape_point_normal = 0x7f0207a0;

    @DrawableRes public static final int shape_point_selector = 0x7f0207a1;

    @DrawableRes public static final int shape_roundrec = 0x7f0207a2;

    @DrawableRes public static final int shape_searchbg = 0x7f0207a3;

    @DrawableRes public static final int shape_select_point = 0x7f0207a4;

    @DrawableRes public static final int shape_system_message = 0x7f0207a5;

    @DrawableRes public static final int shape_thumb_select = 0x7f0207a6;

    @DrawableRes public static final int shape_toast = 0x7f0207a7;

    @DrawableRes public static final int shape_toast_camera = 0x7f0207a8;

    @DrawableRes public static final int shape_unselect_point = 0x7f0207a9;

    @DrawableRes public static final int shape_update_container = 0x7f0207aa;

    @DrawableRes public static final int shape_upload = 0x7f0207ab;

    @DrawableRes public static final int shape_upload_progress = 0x7f0207ac;

    @DrawableRes public static final int shape_upload_seekbar = 0x7f0207ad;

    @DrawableRes public static final int share_dialog_bgk = 0x7f0207ae;

    @DrawableRes public static final int share_fail_icon = 0x7f0207af;

    @DrawableRes public static final int share_success_icon = 0x7f0207b0;

    @DrawableRes public static final int shield_icon = 0x7f0207b1;

    @DrawableRes public static final int show_password = 0x7f0207b2;

    @DrawableRes public static final int sign_share_error = 0x7f0207b3;

    @DrawableRes public static final int sign_succeed = 0x7f0207b4;

    @DrawableRes public static final int someone_buttom_line = 0x7f0207b5;

    @DrawableRes public static final int someone_chat_icon_normal = 0x7f0207b6;

    @DrawableRes public static final int someone_chat_icon_press = 0x7f0207b7;

    @DrawableRes public static final int someone_fans_normal = 0x7f0207b8;

    @DrawableRes public static final int someone_fans_press = 0x7f0207b9;

    @DrawableRes public static final int someone_follow_eachother_normal = 0x7f0207ba;

    @DrawableRes public static final int someone_follow_eachother_press = 0x7f0207bb;

    @DrawableRes public static final int someone_follow_normal = 0x7f0207bc;

    @DrawableRes public static final int someone_myfollow_normal = 0x7f0207bd;

    @DrawableRes public static final int someone_myfollow_press = 0x7f0207be;

    @DrawableRes public static final int someone_sayhello_icon_normal = 0x7f0207bf;

    @DrawableRes public static final int someone_sayhello_icon_press = 0x7f0207c0;

    @DrawableRes public static final int someone_top_line = 0x7f0207c1;

    @DrawableRes public static final int splash_advert_sign = 0x7f0207c2;

    /**
     * The ssdk_ entries fill one alphabetical block from here to ssdk_weibo_empty_failed. Every
     * entry in the block is consecutive except the two platfrom_cell_back ids.
     */
    @DrawableRes public static final int ssdk_auth_title_back = 0x7f0207c3;

    @DrawableRes public static final int ssdk_back_arr = 0x7f0207c4;

    @DrawableRes public static final int ssdk_country_back_arrow = 0x7f0207c5;

    @DrawableRes public static final int ssdk_country_cl_divider = 0x7f0207c6;

    @DrawableRes public static final int ssdk_country_clear_search = 0x7f0207c7;

    @DrawableRes public static final int ssdk_country_search_icon = 0x7f0207c8;

    @DrawableRes public static final int ssdk_country_sharesdk_icon = 0x7f0207c9;

    @DrawableRes public static final int ssdk_input_bg_focus = 0x7f0207ca;

    @DrawableRes public static final int ssdk_logo = 0x7f0207cb;

    @DrawableRes public static final int ssdk_oks_classic_alipay = 0x7f0207cc;

    @DrawableRes public static final int ssdk_oks_classic_alipaymoments = 0x7f0207cd;

    @DrawableRes public static final int ssdk_oks_classic_bluetooth = 0x7f0207ce;

    @DrawableRes public static final int ssdk_oks_classic_check_checked = 0x7f0207cf;

    @DrawableRes public static final int ssdk_oks_classic_check_default = 0x7f0207d0;

    @DrawableRes public static final int ssdk_oks_classic_dingding = 0x7f0207d1;

    @DrawableRes public static final int ssdk_oks_classic_douban = 0x7f0207d2;

    @DrawableRes public static final int ssdk_oks_classic_dropbox = 0x7f0207d3;

    @DrawableRes public static final int ssdk_oks_classic_email = 0x7f0207d4;

    @DrawableRes public static final int ssdk_oks_classic_evernote = 0x7f0207d5;

    @DrawableRes public static final int ssdk_oks_classic_facebook = 0x7f0207d6;

    @DrawableRes public static final int ssdk_oks_classic_facebookmessenger = 0x7f0207d7;

    @DrawableRes public static final int ssdk_oks_classic_flickr = 0x7f0207d8;

    @DrawableRes public static final int ssdk_oks_classic_foursquare = 0x7f0207d9;

    @DrawableRes public static final int ssdk_oks_classic_googleplus = 0x7f0207da;

    @DrawableRes public static final int ssdk_oks_classic_instagram = 0x7f0207db;

    @DrawableRes public static final int ssdk_oks_classic_instapaper = 0x7f0207dc;

    @DrawableRes public static final int ssdk_oks_classic_kaixin = 0x7f0207dd;

    @DrawableRes public static final int ssdk_oks_classic_kakaostory = 0x7f0207de;

    @DrawableRes public static final int ssdk_oks_classic_kakaotalk = 0x7f0207df;

    @DrawableRes public static final int ssdk_oks_classic_laiwang = 0x7f0207e0;

    @DrawableRes public static final int ssdk_oks_classic_laiwangmoments = 0x7f0207e1;

    @DrawableRes public static final int ssdk_oks_classic_line = 0x7f0207e2;

    @DrawableRes public static final int ssdk_oks_classic_linkedin = 0x7f0207e3;

    @DrawableRes public static final int ssdk_oks_classic_meipai = 0x7f0207e4;

    @DrawableRes public static final int ssdk_oks_classic_mingdao = 0x7f0207e5;

    @DrawableRes public static final int ssdk_oks_classic_pinterest = 0x7f0207e6;

    @DrawableRes public static final int ssdk_oks_classic_platform_cell_back = 0x7f0207e7;

    /**
     * This id and the next one fall outside the ascending run around them. The names are in
     * alphabetical order, but the ids do not follow that order. Code must not reach a drawable by
     * adding an offset to a neighbouring id, and must not treat the range as free of gaps.
     */
    @DrawableRes public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0208a4;

    @DrawableRes public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0208a5;

    /**
     * The ascending run picks up here, one past ssdk_oks_classic_platform_cell_back. That shows
     * the two ids above come from elsewhere in the range and were not slotted between their
     * neighbours.
     */
    @DrawableRes public static final int ssdk_oks_classic_pocket = 0x7f0207e8;

    @DrawableRes public static final int ssdk_oks_classic_progressbar = 0x7f0207e9;

    @DrawableRes public static final int ssdk_oks_classic_qq = 0x7f0207ea;

    @DrawableRes public static final int ssdk_oks_classic_qzone = 0x7f0207eb;

    @DrawableRes public static final int ssdk_oks_classic_renren = 0x7f0207ec;

    @DrawableRes public static final int ssdk_oks_classic_shortmessage = 0x7f0207ed;

    @DrawableRes public static final int ssdk_oks_classic_sinaweibo = 0x7f0207ee;

    @DrawableRes public static final int ssdk_oks_classic_telegram = 0x7f0207ef;

    @DrawableRes public static final int ssdk_oks_classic_tencentweibo = 0x7f0207f0;

    @DrawableRes public static final int ssdk_oks_classic_tumblr = 0x7f0207f1;

    @DrawableRes public static final int ssdk_oks_classic_twitter = 0x7f0207f2;

    @DrawableRes public static final int ssdk_oks_classic_vkontakte = 0x7f0207f3;

    @DrawableRes public static final int ssdk_oks_classic_wechat = 0x7f0207f4;

    @DrawableRes public static final int ssdk_oks_classic_wechatfavorite = 0x7f0207f5;

    @DrawableRes public static final int ssdk_oks_classic_wechatmoments = 0x7f0207f6;

    @DrawableRes public static final int ssdk_oks_classic_whatsapp = 0x7f0207f7;

    @DrawableRes public static final int ssdk_oks_classic_yixin = 0x7f0207f8;

    @DrawableRes public static final int ssdk_oks_classic_yixinmoments = 0x7f0207f9;

    @DrawableRes public static final int ssdk_oks_classic_youdao = 0x7f0207fa;

    @DrawableRes public static final int ssdk_oks_classic_youtube = 0x7f0207fb;

    @DrawableRes public static final int ssdk_oks_ptr_ptr = 0x7f0207fc;

    @DrawableRes public static final int ssdk_title_div = 0x7f0207fd;

    @DrawableRes public static final int ssdk_weibo_common_shadow_top = 0x7f0207fe;

    @DrawableRes public static final int ssdk_weibo_empty_failed = 0x7f0207ff;

    /**
     * The ids carry on in sequence here from ssdk_weibo_empty_failed. The only break in the whole
     * class is the pair at ssdk_oks_classic_platfrom_cell_back_nor.
     */
    @DrawableRes public static final int star = 0x7f020800;

    @DrawableRes public static final int start_chat = 0x7f020801;

    @DrawableRes public static final int start_chat_clik = 0x7f020802;

    @DrawableRes public static final int sticker_ic_close_white_18dp = 0x7f020803;

    @DrawableRes public static final int sticker_ic_flip_white_18dp = 0x7f020804;

    @DrawableRes public static final int sticker_ic_scale_white_18dp = 0x7f020805;

    @DrawableRes public static final int sticker_transparent_background = 0x7f020806;

    @DrawableRes public static final int store_icon = 0x7f020807;

    @DrawableRes public static final int store_icon_bg = 0x7f020808;

    @DrawableRes public static final int store_name = 0x7f020809;

    @DrawableRes public static final int sucai_con_buy = 0x7f02080a;

    @DrawableRes public static final int sucai_con_download = 0x7f02080b;

    @DrawableRes public static final int sucai_icon_choose2_nor = 0x7f02080c;

    @DrawableRes public static final int sucai_icon_choose2_sel = 0x7f02080d;

    @DrawableRes public static final int sucai_icon_choose_nor = 0x7f02080e;

    @DrawableRes public static final int sucai_icon_choose_sel = 0x7f02080f;

    @DrawableRes public static final int sucai_icon_delete = 0x7f020810;

    @DrawableRes public static final int sucai_icon_lock = 0x7f020811;

    @DrawableRes public static final int sucai_icon_shangla = 0x7f020812;

    @DrawableRes public static final int sucai_icon_weixin = 0x7f020813;

    @DrawableRes public static final int sucai_icon_xiala = 0x7f020814;

    @DrawableRes public static final int sucai_icon_zhi = 0x7f020815;

    @DrawableRes public static final int switch_off = 0x7f020816;

    @DrawableRes public static final int switch_off_bg = 0x7f020817;

    @DrawableRes public static final int switch_on = 0x7f020818;

    @DrawableRes public static final int switch_on_bg = 0x7f020819;

    @DrawableRes public static final int switch_thumb = 0x7f02081a;

    @DrawableRes public static final int tab_second_point = 0x7f02081b;

    @DrawableRes public static final int tag_info_jion_img = 0x7f02081c;

    @DrawableRes public static final int tagfriend_icon = 0x7f02081d;

    @DrawableRes public static final int tagfriend_icon_hover = 0x7f02081e;

    @DrawableRes public static final int teethwhite = 0x7f02081f;

    @DrawableRes public static final int tel_icon = 0x7f020820;

    @DrawableRes public static final int testcord = 0x7f020821;

    @DrawableRes public static final int thefaceshop_lipd = 0x7f020822;

    @DrawableRes public static final int thefaceshop_lipu = 0x7f020823;

    @DrawableRes public static final int thefaceshop_texture = 0x7f020824;

    @DrawableRes public static final int thread_select_add_icon = 0x7f020825;

    @DrawableRes public static final int three_login_line = 0x7f020826;

    @DrawableRes public static final int times_icon = 0x7f020827;

    @DrawableRes public static final int tips_icon = 0x7f020828;

    @DrawableRes public static final int tips_success_icon = 0x7f020829;

    @DrawableRes public static final int tis_defeat_icon = 0x7f02082a;

    @DrawableRes public static final int tis_red_point_icon = 0x7f02082b;

    /**
     * tm_101 through tm_111 are eleven entries, from 0x7f02082c to 0x7f020836, which is 10 apart.
     * Like the other numbered families, they should be mapped by name, not by arithmetic on ids.
     */
    @DrawableRes public static final int tm_101 = 0x7f02082c;

    @DrawableRes public static final int tm_102 = 0x7f02082d;

    @DrawableRes public static final int tm_103 = 0x7f02082e;

    @DrawableRes public static final int tm_104 = 0x7f02082f;

    @DrawableRes public static final int tm_105 = 0x7f020830;

    @DrawableRes public static final int tm_106 = 0x7f020831;

    @DrawableRes public static final int tm_107 = 0x7f020832;

    @DrawableRes public static final int tm_108 = 0x7f020833;

    @DrawableRes public static final int tm_109 = 0x7f020834;

    @DrawableRes public static final int tm_110 = 0x7f020835;

    @DrawableRes public static final int tm_111 = 0x7f020836;
  }
}
