package com.elnenor.kidscamera;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Each value here is a compile-time constant, so it can appear where Java demands a constant
 * expression, such as annotation arguments and switch case labels. Every value must equal the
 * resource id produced for the same build. A mismatch makes a lookup find nothing or the wrong
 * resource, and neither the compiler nor the annotations report it.
 */
public final class R2 {
    /**
     * The class is final with only static final fields, so it only groups the drawable ids under
     * one name and is never instantiated.
     */
    public static final class drawable {
        @DrawableRes
        public static final int __fil__15154344820180105202033_9722_3548478788 = 2130837504;
        @DrawableRes
        public static final int __fil__15154344820180105202104_4882_5672672829 = 2130837505;
        @DrawableRes
        public static final int __fil__78182017041322392184050572 = 2130837506;
        @DrawableRes
        public static final int _beauty_jifanxi_meibai = 2130837507;
        @DrawableRes
        public static final int _beauty_smooth_skin = 2130837508;
        @DrawableRes
        public static final int _beauty_white_skin = 2130837509;
        @DrawableRes
        public static final int _beauty_yuxi_meibai = 2130837510;
        @DrawableRes
        public static final int _filter_chanpin = 2130837511;
        @DrawableRes
        public static final int _filter_crazy01_mask1 = 2130837512;
        @DrawableRes
        public static final int _filter_crazy02_mask1 = 2130837513;
        @DrawableRes
        public static final int _filter_crazy05_mask1 = 2130837514;
        @DrawableRes
        public static final int _filter_crazy05_mask2 = 2130837515;
        @DrawableRes
        public static final int _filter_crazy07_mask1 = 2130837516;
        @DrawableRes
        public static final int _filter_crazy07_mask2 = 2130837517;
        @DrawableRes
        public static final int _filter_crazy10_mask1 = 2130837518;
        @DrawableRes
        public static final int _filter_darkcon_v2 = 2130837519;
        @DrawableRes
        public static final int _shape_facemask = 2130837520;
        @DrawableRes
        public static final int _shape_teethwhite = 2130837521;
        /**
         * The entries starting here continue the same run without a gap. The file is sorted by
         * name, and here that order happens to match the numbers.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837522;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837523;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837524;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837525;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837526;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837527;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837528;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837529;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837530;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837531;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837532;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837533;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837534;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837535;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837536;
    }
    /**
     * Unlike the drawable block, these id values do not rise with name order. The file is sorted
     * by name, so the numbers jump around, and a value cannot be inferred from its neighbours.
     */
    public static final class id {
        @IdRes
        public static final int tl_tl_actstickerpop = 2131756062;
        @IdRes
        public static final int tl_tl_cameraasset = 2131755555;
        @IdRes
        public static final int toast_camera_content = 2131756551;
        @IdRes
        public static final int toast_content = 2131756552;
        /**
         * toolbar is 2131755737 and toolbar_layout is 2131755736, one apart but in reverse name
         * order. Do not reorder or renumber these entries to make them look sequential.
         */
        @IdRes
        public static final int toolbar = 2131755737;
        @IdRes
        public static final int toolbar_layout = 2131755736;
        @IdRes
        public static final int toolbar_left_icon = 2131756409;
        @IdRes
        public static final int toolbar_left_icon_back = 2131755647;
        @IdRes
        public static final int toolbar_left_layout = 2131756408;
        @IdRes
        public static final int toolbar_left_text_back = 2131755648;
        @IdRes
        public static final int toolbar_right_icon_right = 2131755649;
        @IdRes
        public static final int toolbar_right_layout = 2131756411;
        @IdRes
        public static final int toolbar_right_text_right = 2131755650;
        @IdRes
        public static final int toolbar_title = 2131755651;
        @IdRes
        public static final int toolbarc_right_icon = 2131756412;
        /**
         * Short generic names such as top, wrap, visible and up share one flat namespace with
         * every other id. Each name may appear only once in this class, because a duplicate field
         * is a compile error.
         */
        @IdRes
        public static final int top = 2131755148;
        @IdRes
        public static final int topPanel = 2131755193;
        @IdRes
        public static final int top_container = 2131755935;
        @IdRes
        public static final int total = 2131756471;
        @IdRes
        public static final int total_time = 2131755943;
        @IdRes
        public static final int touch_outside = 2131755344;
        @IdRes
        public static final int touch_rg = 2131756045;
        @IdRes
        public static final int transition_current_scene = 2131755062;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131755063;
        @IdRes
        public static final int ttv_media_mode_camera = 2131755275;
        @IdRes
        public static final int ttv_time_camera = 2131755283;
        @IdRes
        public static final int tvRichpushTitle = 2131755612;
        @IdRes
        public static final int tvTitle = 2131755545;
        /**
         * Names ending in a screen or adapter suffix are still plain ints with no scoping. The
         * same id value can be looked up inside any layout, and the result depends on which view
         * tree is searched.
         */
        @IdRes
        public static final int tv_a1_secretloginactivity = 2131755308;
        @IdRes
        public static final int tv_a2_secretloginactivity = 2131755311;
        @IdRes
        public static final int tv_add_favor = 2131755593;
        @IdRes
        public static final int tv_addr = 2131755759;
        @IdRes
        public static final int tv_agreement_useragreementactivity = 2131755724;
        @IdRes
        public static final int tv_allselect_assetstoremanageactivity = 2131755238;
        @IdRes
        public static final int tv_baby_publish = 2131756452;
        @IdRes
        public static final int tv_back_burst_edit = 2131755358;
        @IdRes
        public static final int tv_back_burst_select = 2131755365;
        @IdRes
        public static final int tv_back_photo_edit = 2131755387;
        @IdRes
        public static final int tv_back_video_edit = 2131755420;
        @IdRes
        public static final int tv_big_searchtitleview = 2131756516;
        @IdRes
        public static final int tv_burst_select = 2131755366;
        @IdRes
        public static final int tv_burst_select_big_item = 2131755461;
        @IdRes
        public static final int tv_burst_select_item = 2131755459;
        @IdRes
        public static final int tv_burst_select_large = 2131755370;
        @IdRes
        public static final int tv_camera_bottom_tab = 2131755335;
        @IdRes
        public static final int tv_cancel_mybabyic = 2131756525;
        @IdRes
        public static final int tv_cancel_re_load = 2131755851;
        @IdRes
        public static final int tv_comment = 2131755954;
        @IdRes
        public static final int tv_comment_all = 2131755863;
        @IdRes
        public static final int tv_comment_cancel = 2131755833;
        @IdRes
        public static final int tv_comment_copy = 2131755831;
        @IdRes
        public static final int tv_comment_delete = 2131755832;
        @IdRes
        public static final int tv_comment_more = 2131755953;
        @IdRes
        public static final int tv_comment_size = 2131755864;
        @IdRes
        public static final int tv_comment_text = 2131755894;
        @IdRes
        public static final int tv_comment_text_upload = 2131755924;
        @IdRes
        public static final int tv_complete_baby_select = 2131756437;
        @IdRes
        public static final int tv_content_text = 2131755588;
        @IdRes
        public static final int tv_content_text_upload = 2131755916;
        @IdRes
        public static final int tv_current_position_preview = 2131755787;
        @IdRes
        public static final int tv_delete_filtermanagerfragment = 2131756018;
        @IdRes
        public static final int tv_delete_re_upload = 2131755850;
        @IdRes
        public static final int tv_delete_stickermanagefragment = 2131756023;
        @IdRes
        public static final int tv_desc_filterdetailactivity = 2131756090;
        @IdRes
        public static final int tv_desc_stickerdetailactivity = 2131755542;
        @IdRes
        public static final int tv_description_paydialog = 2131756138;
        @IdRes
        public static final int tv_description_unlockpop = 2131755320;
        @IdRes
        public static final int tv_dir_name = 2131756406;
        @IdRes
        public static final int tv_dirname_album = 2131755234;
        /**
         * tv_download_filterdetailactivity is 2131755986 and tv_download_stickerdetailactivity is
         * 2131756002. The two ids are distinct, so code handling both in one switch needs separate
         * cases.
         */
        @IdRes
        public static final int tv_download_filterdetailactivity = 2131755986;
        @IdRes
        public static final int tv_download_stickerdetailactivity = 2131756002;
        @IdRes
        public static final int tv_favor_count = 2131755603;
        @IdRes
        public static final int tv_favor_text = 2131755892;
        @IdRes
        public static final int tv_favor_text_upload = 2131755921;
        @IdRes
        public static final int tv_filter_burst_edit = 2131755359;
        @IdRes
        public static final int tv_filter_photo_edit = 2131755388;
        /**
         * Every int in this class must stay distinct from the others in the same nested class. Two
         * equal values would make switch labels collide and fail to compile.
         */
        @IdRes
        public static final int tv_finish_video_edit_cut = 2131755424;
        @IdRes
        public static final int tv_forget_loginactivity = 2131755698;
        @IdRes
        public static final int tv_fuhao_loginactivity = 2131755693;
        @IdRes
        public static final int tv_fuhao_registactivity = 2131755707;
        @IdRes
        public static final int tv_getcaptcha_registactivity = 2131755704;
        @IdRes
        public static final int tv_goods_confirm = 2131755456;
        @IdRes
        public static final int tv_groupcover_filterpopup = 2131756550;
        @IdRes
        public static final int tv_have_been_save = 2131755328;
        @IdRes
        public static final int tv_hint_camera = 2131755261;
        @IdRes
        public static final int tv_item = 2131755575;
        @IdRes
        public static final int tv_item_brand = 2131755469;
        @IdRes
        public static final int tv_item_invite_person = 2131755881;
        @IdRes
        public static final int tv_item_location = 2131755464;
        @IdRes
        public static final int tv_item_location_name = 2131755463;
        @IdRes
        public static final int tv_item_location_type = 2131755467;
        @IdRes
        public static final int tv_item_look_location = 2131755875;
        @IdRes
        public static final int tv_item_moment = 2131755867;
        @IdRes
        public static final int tv_item_person = 2131755468;
        @IdRes
        public static final int tv_item_publish_moment = 2131755574;
        @IdRes
        public static final int tv_item_search = 2131755470;
        @IdRes
        public static final int tv_item_search_result = 2131756494;
        @IdRes
        public static final int tv_jiejing = 2131755757;
        @IdRes
        public static final int tv_label_edit_cancel = 2131755474;
        @IdRes
        public static final int tv_label_edit_delete = 2131755473;
        @IdRes
        public static final int tv_label_first_name = 2131755394;
        @IdRes
        public static final int tv_label_list_brand = 2131755871;
        @IdRes
        public static final int tv_label_list_location = 2131755879;
        @IdRes
        public static final int tv_label_list_location_name = 2131755877;
        @IdRes
        public static final int tv_label_list_location_type = 2131755880;
        @IdRes
        public static final int tv_label_list_name = 2131755873;
        @IdRes
        public static final int tv_label_list_person = 2131755882;
        @IdRes
        public static final int tv_label_location_cancel = 2131755405;
        @IdRes
        public static final int tv_label_location_name = 2131755402;
        @IdRes
        public static final int tv_label_person_first_name = 2131755410;
        @IdRes
        public static final int tv_label_person_search_cancel = 2131755413;
        @IdRes
        public static final int tv_label_search_cancel = 2131755397;
        @IdRes
        public static final int tv_label_sort_goods_brand = 2131755451;
        @IdRes
        public static final int tv_label_sort_goods_name = 2131755454;
        @IdRes
        public static final int tv_label_sort_location_name = 2131755438;
        @IdRes
        public static final int tv_label_sort_location_type = 2131755441;
        @IdRes
        public static final int tv_label_sort_person = 2131755446;
        @IdRes
        public static final int tv_left_time = 2131755430;
        @IdRes
        public static final int tv_location = 2131755589;
        @IdRes
        public static final int tv_locationDescribe = 2131755758;
        @IdRes
        public static final int tv_location_address_item = 2131756433;
        @IdRes
        public static final int tv_location_cancel_pop = 2131755633;
        @IdRes
        public static final int tv_location_confirm = 2131755443;
        @IdRes
        public static final int tv_location_confirm_pop = 2131755632;
        @IdRes
        public static final int tv_location_detail_moment = 2131755868;
        @IdRes
        public static final int tv_location_name_item = 2131756432;
        @IdRes
        public static final int tv_location_publish = 2131756460;
        @IdRes
        public static final int tv_location_upload = 2131755917;
        @IdRes
        public static final int tv_login_loginactivity = 2131755696;
        @IdRes
        public static final int tv_login_secretloginactivity = 2131755313;
        @IdRes
        public static final int tv_manage_act = 2131756009;
        @IdRes
        public static final int tv_manage_assetstoreactivity = 2131755992;
        @IdRes
        public static final int tv_message = 2131755517;
        @IdRes
        public static final int tv_message_edit = 2131755620;
        @IdRes
        public static final int tv_moment_publish = 2131756456;
        @IdRes
        public static final int tv_moment_title = 2131756491;
        @IdRes
        public static final int tv_music_item = 2131755339;
        @IdRes
        public static final int tv_music_video_edit = 2131755422;
        @IdRes
        public static final int tv_name = 2131755586;
        @IdRes
        public static final int tv_name_actstickeradapter = 2131755558;
        @IdRes
        public static final int tv_name_all = 2131755861;
        @IdRes
        public static final int tv_name_baby_select = 2131755561;
        @IdRes
        public static final int tv_name_filteradapter = 2131756073;
        @IdRes
        public static final int tv_name_filtermanageadapter = 2131756075;
        @IdRes
        public static final int tv_name_stickeradapter = 2131756098;
        @IdRes
        public static final int tv_name_upload = 2131755908;
        @IdRes
        public static final int tv_next_album = 2131755227;
        @IdRes
        public static final int tv_next_preview = 2131755294;
        @IdRes
        public static final int tv_next_registactivity = 2131755709;
        @IdRes
        public static final int tv_none_actstickerpop = 2131756061;
        @IdRes
        public static final int tv_number_preview = 2131755295;
        @IdRes
        public static final int tv_percent = 2131755635;
        @IdRes
        public static final int tv_permission_publish = 2131756464;
        @IdRes
        public static final int tv_person_confirm = 2131755448;
        @IdRes
        public static final int tv_photo_preview_control_visible = 2131755818;
        @IdRes
        public static final int tv_photo_size = 2131756407;
        @IdRes
        public static final int tv_photo_type_name = 2131756410;
        @IdRes
        public static final int tv_pick_photo = 2131756398;
        @IdRes
        public static final int tv_position_publish = 2131755792;
        @IdRes
        public static final int tv_position_pupre = 2131755289;
        @IdRes
        public static final int tv_preview_cancel = 2131755848;
        @IdRes
        public static final int tv_preview_delete = 2131755847;
        @IdRes
        public static final int tv_preview_photo = 2131756397;
        @IdRes
        public static final int tv_preview_save = 2131755846;
        @IdRes
        public static final int tv_preview_share = 2131755845;
        @IdRes
        public static final int tv_price_paydialog = 2131756140;
        @IdRes
        public static final int tv_prompt = 2131756505;
        @IdRes
        public static final int tv_pub_publish = 2131756440;
        @IdRes
        public static final int tv_publish_location = 2131756461;
        @IdRes
        public static final int tv_publish_moments = 2131756457;
        @IdRes
        public static final int tv_publish_preview_control_visible = 2131755822;
        @IdRes
        public static final int tv_publish_watchers = 2131756465;
        @IdRes
        public static final int tv_q1_secretloginactivity = 2131755307;
        @IdRes
        public static final int tv_q2_secretloginactivity = 2131755310;
        @IdRes
        public static final int tv_question_getquestionitem = 2131755732;
        @IdRes
        public static final int tv_re_upload = 2131755849;
        @IdRes
        public static final int tv_regist_loginactivity = 2131755699;
        @IdRes
        public static final int tv_right_time = 2131755431;
        @IdRes
        public static final int tv_save_publish = 2131756447;
        @IdRes
        public static final int tv_search_address = 2131755899;
        @IdRes
        public static final int tv_search_name = 2131755898;
        @IdRes
        public static final int tv_searchcancel_searchtittleview = 2131756519;
        @IdRes
        public static final int tv_secretlogin_loginactivity = 2131755697;
        @IdRes
        public static final int tv_select_line_camera = 2131755253;
        @IdRes
        public static final int tv_select_mybabyic = 2131756524;
        @IdRes
        public static final int tv_send_comment = 2131755959;
        @IdRes
        public static final int tv_send_input = 2131755745;
        @IdRes
        public static final int tv_setheight_testpop = 2131756423;
        @IdRes
        public static final int tv_setheightfour_testpop = 2131756424;
        @IdRes
        public static final int tv_share_text = 2131755896;
        @IdRes
        public static final int tv_share_text_upload = 2131755927;
        @IdRes
        public static final int tv_share_unlockpop = 2131755319;
        @IdRes
        public static final int tv_small_searchtitleview = 2131756517;
        @IdRes
        public static final int tv_state_upload = 2131755910;
        @IdRes
        public static final int tv_sticker_burst_edit = 2131755362;
        @IdRes
        public static final int tv_sticker_photo_edit = 2131755391;
        @IdRes
        public static final int tv_strock_gifeditactivity = 2131755375;
        @IdRes
        public static final int tv_tab_tabother = 2131756010;
        @IdRes
        public static final int tv_tab_tabsecond = 2131756545;
        @IdRes
        public static final int tv_tab_title = 2131755643;
        @IdRes
        public static final int tv_tag_burst_edit = 2131755361;
        @IdRes
        public static final int tv_tag_photo_edit = 2131755390;
        @IdRes
        public static final int tv_take_mybabyic = 2131756523;
        @IdRes
        public static final int tv_time = 2131755587;
        @IdRes
        public static final int tv_time_all = 2131755862;
        @IdRes
        public static final int tv_time_flow_message = 2131755904;
        @IdRes
        public static final int tv_time_upload = 2131755909;
        @IdRes
        public static final int tv_time_video_item = 2131755577;
        @IdRes
        public static final int tv_title_filterdetailactivity = 2131756089;
        @IdRes
        public static final int tv_title_filterdetailadapter = 2131756082;
        @IdRes
        public static final int tv_title_filterimageviewlayout = 2131755530;
        @IdRes
        public static final int tv_title_mrvfilter = 2131756079;
        @IdRes
        public static final int tv_title_paydialog = 2131756137;
        @IdRes
        public static final int tv_title_stickerdetailactivity = 2131755541;
        @IdRes
        public static final int tv_title_tabfirst = 2131756544;
        @IdRes
        public static final int tv_tittle_stickermanagefragment = 2131756100;
        @IdRes
        public static final int tv_upload_progress = 2131755930;
        @IdRes
        public static final int tv_upload_state = 2131755884;
        @IdRes
        public static final int tv_useragreement_registactivity = 2131755710;
        @IdRes
        public static final int tv_who_secretloginactivity = 2131755305;
        /**
         * up, wait, wrap and wrap_content sit in a low range near 2131755062. They are mixed in
         * alphabetically with the tv_ and video_ ids in the high range near 2131756500.
         */
        @IdRes
        public static final int up = 2131755064;
        @IdRes
        public static final int update_item_info_des = 2131756558;
        @IdRes
        public static final int update_version_blue_container = 2131756559;
        @IdRes
        public static final int update_version_content_container = 2131756561;
        @IdRes
        public static final int update_version_current_version = 2131756562;
        @IdRes
        public static final int update_version_pass = 2131756565;
        @IdRes
        public static final int update_version_recycler = 2131756563;
        @IdRes
        public static final int update_version_update_now = 2131756564;
        @IdRes
        public static final int update_version_skip = 2131756560;
        /**
         * useLogo and withText keep their mixed-case spelling. Field names are case-sensitive, so
         * a lowercased reference will not compile.
         */
        @IdRes
        public static final int useLogo = 2131755125;
        @IdRes
        public static final int user_info_invalid = 2131756566;
        @IdRes
        public static final int v_white_video_item = 2131755578;
        @IdRes
        public static final int video_auto_view = 2131755243;
        @IdRes
        public static final int video_current_time = 2131756477;
        @IdRes
        public static final int video_holder = 2131756534;
        @IdRes
        public static final int video_main = 2131756467;
        @IdRes
        public static final int video_player_publish = 2131756444;
        @IdRes
        public static final int video_publish_detail = 2131756313;
        @IdRes
        public static final int video_save = 2131755331;
        @IdRes
        public static final int video_view_edit = 2131755417;
        @IdRes
        public static final int video_view_fl = 2131755416;
        @IdRes
        public static final int video_view_list = 2131755963;
        @IdRes
        public static final int view_bottom_camera_preview = 2131755258;
        @IdRes
        public static final int view_burst_anim_camera = 2131755260;
        @IdRes
        public static final int view_end_line = 2131756466;
        @IdRes
        public static final int view_line = 2131755600;
        @IdRes
        public static final int view_line_baby_select = 2131756454;
        @IdRes
        public static final int view_line_big_moment = 2131756458;
        @IdRes
        public static final int view_line_et = 2131756449;
        @IdRes
        public static final int view_line_location_publish = 2131756462;
        @IdRes
        public static final int view_offset_helper = 2131755065;
        @IdRes
        public static final int view_shade_item = 2131755472;
        @IdRes
        public static final int view_top_camera_preview = 2131755257;
        @IdRes
        public static final int viewpage = 2131755811;
        /**
         * visible is 2131756572, the largest id in this block. Its name is alphabetical like the
         * rest, so it does not appear last.
         */
        @IdRes
        public static final int visible = 2131756572;
        @IdRes
        public static final int vp_actsticker_actstickerpop = 2131756063;
        @IdRes
        public static final int vp_actsticker_cameraasset = 2131755556;
        @IdRes
        public static final int vp_burst_select_large = 2131755368;
        @IdRes
        public static final int vp_content_burst_edit = 2131755357;
        @IdRes
        public static final int vp_emoji = 2131755537;
        @IdRes
        public static final int vp_emoji_time = 2131755967;
        @IdRes
        public static final int vp_line_camera = 2131755252;
        @IdRes
        public static final int vp_line_cameralinefragment = 2131756012;
        @IdRes
        public static final int vp_one_poptest = 2131756425;
        @IdRes
        public static final int vp_preview = 2131755297;
        @IdRes
        public static final int vp_publish_preview = 2131755790;
        @IdRes
        public static final int vp_pupre = 2131755290;
        @IdRes
        public static final int vp_sticker_stickercontentviewsmall = 2131755639;
        @IdRes
        public static final int vp_store_assetstoreactivity = 2131755994;
        @IdRes
        public static final int vp_two_poptest = 2131756426;
        @IdRes
        public static final int vp_vp_assetstoremanageactivity = 2131755241;
        @IdRes
        public static final int vs_volume_camera = 2131755267;
        @IdRes
        public static final int vv_item_preview = 2131755580;
        @IdRes
        public static final int vv_video_cut = 2131755426;
        @IdRes
        public static final int vv_video_videocutactivity = 2131755314;
        /**
         * Because javac copies constant values into every class that reads them, a changed number
         * here reaches callers only after they are recompiled. A stale class keeps the old int.
         */
        @IdRes
        public static final int wait = 2131755066;
        @IdRes
        public static final int withText = 2131755164;
        @IdRes
        public static final int wrap = 2131755069;
        @IdRes
        public static final int wrap_content = 2131755137;
        @IdRes
        public static final int wvPopwin = 2131755607;
        /**
         * year closes the id block. New entries must be placed in name order, and their values
         * must be taken from the build's resource output rather than computed from nearby numbers.
         */
        @IdRes
        public static final int year = 2131756414;
    }
}
