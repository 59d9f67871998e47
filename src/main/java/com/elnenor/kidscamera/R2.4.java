package com.elnenor.kidscamera;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;

/**
 * Resource ids are kept here as static final int fields, in one nested class per resource type.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Changing a number here has no effect on classes compiled earlier until they are rebuilt. Because
 * they are constants, these ids can be used in annotation attributes and as switch case labels,
 * where a non-final field would not compile.
 */
public final class R2 {
    public static final class id {
        @IdRes
        public static final int BLOCK = 2131755083;
        @IdRes
        public static final int BOTH = 2131755086;
        @IdRes
        public static final int BOTTOM = 2131755081;
        @IdRes
        public static final int BallBeat = 2131755089;
        @IdRes
        public static final int BallClipRotate = 2131755090;
        @IdRes
        public static final int BallClipRotateMultiple = 2131755091;
        @IdRes
        public static final int BallClipRotatePulse = 2131755092;
        @IdRes
        public static final int BallGridBeat = 2131755093;
        @IdRes
        public static final int BallGridPulse = 2131755094;
        @IdRes
        public static final int BallPulse = 2131755095;
        @IdRes
        public static final int BallPulseRise = 2131755096;
        @IdRes
        public static final int BallPulseSync = 2131755097;
        @IdRes
        public static final int BallRotate = 2131755098;
        @IdRes
        public static final int BallScale = 2131755099;
        @IdRes
        public static final int BallScaleMultiple = 2131755100;
        @IdRes
        public static final int BallScaleRipple = 2131755101;
        @IdRes
        public static final int BallScaleRippleMultiple = 2131755102;
        @IdRes
        public static final int BallSpinFadeLoader = 2131755103;
        @IdRes
        public static final int BallTrianglePath = 2131755104;
        @IdRes
        public static final int BallZigZag = 2131755105;
        @IdRes
        public static final int BallZigZagDeflect = 2131755106;
        /**
         * These four fields sit with the others only because of the sort by name. Their values are
         * the lowest in this class and do not follow on from the entries around them.
         */
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131755008;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131755009;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131755010;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131755011;
        @IdRes
        public static final int CubeTransition = 2131755107;
        @IdRes
        public static final int FILL = 2131755165;
        @IdRes
        public static final int FixedBehind = 2131755076;
        @IdRes
        public static final int FixedFront = 2131755077;
        @IdRes
        public static final int LEFT = 2131755151;
        @IdRes
        public static final int LineScale = 2131755108;
        @IdRes
        public static final int LineScaleParty = 2131755109;
        @IdRes
        public static final int LineScalePulseOut = 2131755110;
        @IdRes
        public static final int LineScalePulseOutRapid = 2131755111;
        @IdRes
        public static final int LineSpinFadeLoader = 2131755112;
        @IdRes
        public static final int MatchLayout = 2131755078;
        @IdRes
        public static final int NONE = 2131755087;
        @IdRes
        public static final int NORMAL = 2131755084;
        @IdRes
        public static final int Pacman = 2131755113;
        @IdRes
        public static final int RIGHT = 2131755152;
        @IdRes
        public static final int SELECT = 2131755088;
        @IdRes
        public static final int STROKE = 2131755166;
        @IdRes
        public static final int Scale = 2131755079;
        @IdRes
        public static final int SemiCircleSpin = 2131755114;
        @IdRes
        public static final int SquareSpin = 2131755115;
        @IdRes
        public static final int TOP = 2131755082;
        @IdRes
        public static final int TRIANGLE = 2131755085;
        @IdRes
        public static final int Translate = 2131755080;
        @IdRes
        public static final int TriangleSkewSpin = 2131755116;
        @IdRes
        public static final int account_manage_exit = 2131756234;
        @IdRes
        public static final int account_manage_modify_pwd = 2131756233;
        @IdRes
        public static final int account_manage_phone_num = 2131756232;
        @IdRes
        public static final int account_manage_toolbar = 2131756231;
        @IdRes
        public static final int act_sticker_manager_app_bar = 2131755973;
        @IdRes
        public static final int act_sticker_manager_back = 2131755974;
        @IdRes
        public static final int act_sticker_manager_recycler = 2131755977;
        @IdRes
        public static final int act_sticker_manager_select = 2131755975;
        @IdRes
        public static final int act_sticker_manager_title = 2131755976;
        @IdRes
        public static final int action0 = 2131756108;
        @IdRes
        public static final int action_bar = 2131755207;
        @IdRes
        public static final int action_bar_activity_content = 2131755012;
        @IdRes
        public static final int action_bar_container = 2131755206;
        @IdRes
        public static final int action_bar_root = 2131755202;
        @IdRes
        public static final int action_bar_spinner = 2131755013;
        @IdRes
        public static final int action_bar_subtitle = 2131755173;
        @IdRes
        public static final int action_bar_title = 2131755172;
        @IdRes
        public static final int action_container = 2131756105;
        @IdRes
        public static final int action_context_bar = 2131755208;
        @IdRes
        public static final int action_divider = 2131756112;
        @IdRes
        public static final int action_image = 2131756106;
        @IdRes
        public static final int action_menu_divider = 2131755014;
        @IdRes
        public static final int action_menu_presenter = 2131755015;
        @IdRes
        public static final int action_mode_bar = 2131755204;
        @IdRes
        public static final int action_mode_bar_stub = 2131755203;
        @IdRes
        public static final int action_mode_close_button = 2131755174;
        @IdRes
        public static final int action_text = 2131756107;
        @IdRes
        public static final int actionbarLayoutId = 2131755608;
        @IdRes
        public static final int actions = 2131756121;
        @IdRes
        public static final int activity_choose_location = 2131755749;
        @IdRes
        public static final int activity_chooser_view_content = 2131755175;
        @IdRes
        public static final int activity_ding_wei = 2131755753;
        @IdRes
        public static final int activity_jump = 2131755287;
        @IdRes
        public static final int activity_main_container = 2131755764;
        @IdRes
        public static final int add = 2131755131;
        @IdRes
        public static final int add_baby_add_baby = 2131755672;
        @IdRes
        public static final int add_baby_age = 2131755729;
        @IdRes
        public static final int add_baby_baby_name = 2131755668;
        @IdRes
        public static final int add_baby_back = 2131755673;
        @IdRes
        public static final int add_baby_birthday = 2131755669;
        @IdRes
        public static final int add_baby_edit = 2131755726;
        @IdRes
        public static final int add_baby_icon = 2131755725;
        @IdRes
        public static final int add_baby_name = 2131755727;
        @IdRes
        public static final int add_baby_relation = 2131755671;
        @IdRes
        public static final int add_baby_relation_ll = 2131755670;
        @IdRes
        public static final int add_baby_root_container = 2131755660;
        @IdRes
        public static final int add_baby_select_avatar = 2131755661;
        @IdRes
        public static final int add_baby_select_boy = 2131755662;
        @IdRes
        public static final int add_baby_select_boy_sign = 2131755663;
        @IdRes
        public static final int add_baby_select_girl = 2131755664;
        @IdRes
        public static final int add_baby_select_girl_sign = 2131755665;
        @IdRes
        public static final int add_baby_select_no_born = 2131755666;
        @IdRes
        public static final int add_baby_select_no_born_sign = 2131755667;
        @IdRes
        public static final int add_baby_sex = 2131755728;
        @IdRes
        public static final int adver_skip_layout = 2131756537;
        @IdRes
        public static final int advert_count_times = 2131756538;
        @IdRes
        public static final int advert_layout = 2131756532;
        @IdRes
        public static final int advert_picture = 2131756535;
        @IdRes
        public static final int advert_video = 2131756533;
        @IdRes
        public static final int alertTitle = 2131755195;
        @IdRes
        public static final int all = 2131755072;
        @IdRes
        public static final int all_comments_kids_state_layout = 2131755739;
        @IdRes
        public static final int always = 2131755160;
        @IdRes
        public static final int app_bar = 2131755735;
        @IdRes
        public static final int appbar_bar_asset_store_activity = 2131755988;
        @IdRes
        public static final int asset_store_manager_tabLayout = 2131755240;
        @IdRes
        public static final int asset_store_tabLayout = 2131755993;
        @IdRes
        public static final int asset_store_tabLayout_nor = 2131755990;
        @IdRes
        public static final int auto = 2131755138;
        @IdRes
        public static final int avatar_clip_container = 2131756155;
        @IdRes
        public static final int avatar_clip_layout = 2131756158;
        @IdRes
        public static final int avatar_select_back = 2131756151;
        @IdRes
        public static final int avatar_select_container = 2131756148;
        @IdRes
        public static final int avatar_select_pop_cancel = 2131755324;
        @IdRes
        public static final int avatar_select_pop_from_list = 2131755323;
        @IdRes
        public static final int avatar_select_pop_take = 2131755322;
        @IdRes
        public static final int avatar_select_select = 2131756152;
        @IdRes
        public static final int avatar_select_select_cancel = 2131756156;
        @IdRes
        public static final int avatar_select_select_container = 2131756153;
        @IdRes
        public static final int avatar_select_select_finish = 2131756157;
        @IdRes
        public static final int avatar_select_select_image = 2131756154;
        @IdRes
        public static final int avatar_select_show_container = 2131756149;
        @IdRes
        public static final int baby_msg_msg_container = 2131756227;
        @IdRes
        public static final int baby_msg_view_age = 2131756230;
        @IdRes
        public static final int baby_msg_view_name = 2131756228;
        @IdRes
        public static final int baby_msg_view_sex = 2131756229;
        @IdRes
        public static final int baby_view_age = 2131756226;
        @IdRes
        public static final int baby_view_icon = 2131756223;
        @IdRes
        public static final int baby_view_name = 2131756224;
        @IdRes
        public static final int baby_view_sex = 2131756225;
        @IdRes
        public static final int back = 2131755936;
        @IdRes
        public static final int basic = 2131755073;
        @IdRes
        public static final int battery_level = 2131756476;
        @IdRes
        public static final int battery_time_layout = 2131756474;
        @IdRes
        public static final int beauty_btn_iv = 2131756040;
        @IdRes
        public static final int beauty_btn_ll = 2131756039;
        @IdRes
        public static final int beauty_btn_tv = 2131756041;
        @IdRes
        public static final int beauty_sb = 2131756035;
        @IdRes
        public static final int beauty_tv = 2131756034;
        @IdRes
        public static final int beginning = 2131755158;
        @IdRes
        public static final int big_moment_refresh_layout = 2131755795;
        @IdRes
        public static final int big_moment_state_layout = 2131755796;
        @IdRes
        public static final int blockview = 2131756513;
        @IdRes
        public static final int bmapView = 2131755754;
        @IdRes
        public static final int bottom = 2131755139;
        @IdRes
        public static final int bottom_container = 2131755940;
        @IdRes
        public static final int bottom_menu_photo_edit = 2131755386;
        @IdRes
        public static final int bottom_progress = 2131755945;
        @IdRes
        public static final int bottom_seek_progress = 2131756470;
        @IdRes
        public static final int bt_Pay_alipayactivity = 2131755236;
        @IdRes
        public static final int bt_map_back = 2131755755;
        @IdRes
        public static final int bt_pay_weixinpaytest = 2131755318;
        @IdRes
        public static final int bt_serarch = 2131755750;
        @IdRes
        public static final int btnCancel = 2131755544;
        @IdRes
        public static final int btnSubmit = 2131755546;
        @IdRes
        public static final int btn_cancel = 2131756484;
        @IdRes
        public static final int btn_cancle = 2131755619;
        @IdRes
        public static final int btn_cancle_edit = 2131755622;
        @IdRes
        public static final int btn_confirm = 2131755617;
        @IdRes
        public static final int btn_delete = 2131755827;
        @IdRes
        public static final int btn_expand_space = 2131756483;
        @IdRes
        public static final int btn_save = 2131755618;
        @IdRes
        public static final int bubbles_imageView = 2131755325;
        @IdRes
        public static final int buffing_beauty_ll = 2131756031;
        @IdRes
        public static final int buffing_sb = 2131756033;
        @IdRes
        public static final int buffing_tv = 2131756032;
        @IdRes
        public static final int buttonPanel = 2131755182;
        @IdRes
        public static final int camera_mask = 2131755256;
        @IdRes
        public static final int camera_preview = 2131755255;
        @IdRes
        public static final int cancel_action = 2131756109;
        @IdRes
        public static final int capacity_album_pb = 2131755480;
        @IdRes
        public static final int capacity_album_space_text = 2131755481;
        @IdRes
        public static final int capacity_back_image = 2131755484;
        @IdRes
        public static final int capacity_recycler = 2131755483;
        @IdRes
        public static final int capacity_scroll = 2131755479;
        @IdRes
        public static final int capacity_state_layout = 2131755482;
        @IdRes
        public static final int cb_cb_filtermanageadapter = 2131756076;
        @IdRes
        public static final int cb_cb_getquestionitem = 2131755733;
        @IdRes
        public static final int cb_cb_loginactivity = 2131755694;
        @IdRes
        public static final int cb_cb_registactivity = 2131755706;
        @IdRes
        public static final int cb_cb_stickermanagefragment = 2131756101;
        @IdRes
        public static final int cb_favor = 2131755591;
        @IdRes
        public static final int cb_modify_new_old = 2131756259;
        @IdRes
        public static final int cb_modify_pwd_old = 2131756257;
        @IdRes
        public static final int cb_music_actstickerpop = 2131756058;
        @IdRes
        public static final int cb_weixin_payweixinzfb = 2131756146;
        @IdRes
        public static final int cb_zhi_payweixinzfb = 2131756143;
        @IdRes
        public static final int center = 2131755140;
        @IdRes
        public static final int center_horizontal = 2131755141;
        @IdRes
        public static final int center_vertical = 2131755142;
        @IdRes
        public static final int chains = 2131755074;
        @IdRes
        public static final int checkbox = 2131755198;
        @IdRes
        public static final int chronometer = 2131756117;
        @IdRes
        public static final int ck_baby_select = 2131755562;
        @IdRes
        public static final int clamp = 2131755167;
        @IdRes
        public static final int clarity = 2131756472;
        @IdRes
        public static final int clip_horizontal = 2131755153;
        @IdRes
        public static final int clip_vertical = 2131755154;
        @IdRes
        public static final int clv_comment = 2131755604;
        @IdRes
        public static final int collapseActionView = 2131755161;
        @IdRes
        public static final int collapsing_toolbar_assetstoreactivity = 2131755989;
        @IdRes
        public static final int complete_container = 2131755947;
        @IdRes
        public static final int content = 2131755615;
        @IdRes
        public static final int contentPanel = 2131755185;
        @IdRes
        public static final int contentText = 2131755961;
        @IdRes
        public static final int content_container = 2131755631;
        @IdRes
        public static final int copyTv = 2131755793;
        @IdRes
        public static final int curr_time = 2131755941;
        @IdRes
        public static final int current = 2131756469;
        @IdRes
        public static final int custom = 2131755192;
        @IdRes
        public static final int customPanel = 2131755191;
        @IdRes
        public static final int day = 2131756416;
        @IdRes
        public static final int debug_mode_debug = 2131755625;
        @IdRes
        public static final int debug_mode_normal = 2131755624;
        @IdRes
        public static final int debug_mode_password = 2131755623;
        @IdRes
        public static final int decor_content_parent = 2131755205;
        @IdRes
        public static final int default_activity_button = 2131755178;
        @IdRes
        public static final int deleteTv = 2131755794;
        @IdRes
        public static final int design_bottom_sheet = 2131755345;
        @IdRes
        public static final int design_menu_item_action_area = 2131755352;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131755351;
        @IdRes
        public static final int design_menu_item_text = 2131755350;
        @IdRes
        public static final int design_navigation_view = 2131755349;
        @IdRes
        public static final int details_share_QQ = 2131756556;
        @IdRes
        public static final int details_share_cancel = 2131756557;
        @IdRes
        public static final int details_share_pyq = 2131756554;
        @IdRes
        public static final int details_share_wechat = 2131756553;
        @IdRes
        public static final int details_share_weibo = 2131756555;
        @IdRes
        public static final int dialog_btn_container = 2131755616;
        @IdRes
        public static final int dialog_btn_container_edit = 2131755621;
        @IdRes
        public static final int dialog_sign_in_confirm = 2131755521;
        @IdRes
        public static final int dialog_sign_in_reward = 2131755520;
        @IdRes
        public static final int dialog_sign_in_root = 2131755519;
        @IdRes
        public static final int disableHome = 2131755120;
        @IdRes
        public static final int dismiss_Iv = 2131756028;
        @IdRes
        public static final int edit_emoji_commend = 2131755016;
        @IdRes
        public static final int edit_emoji_points = 2131755017;
        @IdRes
        public static final int edit_emoji_viewpager = 2131755018;
        @IdRes
        public static final int edit_query = 2131755209;
        @IdRes
        public static final int edit_sticker_tabLayout = 2131756070;
        @IdRes
        public static final int edit_sticker_viewPager = 2131756071;
        @IdRes
        public static final int empty_image = 2131755019;
        @IdRes
        public static final int empty_text = 2131755020;
        @IdRes
        public static final int end = 2131755143;
        @IdRes
        public static final int end_padder = 2131756127;
        @IdRes
        public static final int enterAlways = 2131755126;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131755127;
        @IdRes
        public static final int error_image = 2131755021;
        @IdRes
        public static final int error_text = 2131755022;
        @IdRes
        public static final int et_a1_secretloginactivity = 2131755309;
        @IdRes
        public static final int et_a2_secretloginactivity = 2131755312;
        @IdRes
        public static final int et_addtext_gifeditactivity = 2131755374;
        @IdRes
        public static final int et_captcha_registactivity = 2131755703;
        @IdRes
        public static final int et_comment = 2131755958;
        @IdRes
        public static final int et_content_publish = 2131756445;
        @IdRes
        public static final int et_id_loginactivity = 2131755691;
        @IdRes
        public static final int et_id_registactivity = 2131755701;
        @IdRes
        public static final int et_input = 2131755744;
        @IdRes
        public static final int et_label_location_search = 2131755403;
        @IdRes
        public static final int et_label_person_search = 2131755411;
        @IdRes
        public static final int et_label_search = 2131755395;
        @IdRes
        public static final int et_modify_pwd_new_pwd = 2131756258;
        @IdRes
        public static final int et_modify_pwd_old_pwd = 2131756256;
        @IdRes
        public static final int et_password_loginactivity = 2131755692;
        @IdRes
        public static final int et_password_registactivity = 2131755705;
        @IdRes
        public static final int et_search = 2131755751;
        @IdRes
        public static final int et_searchtittleview = 2131756522;
        @IdRes
        public static final int exitUntilCollapsed = 2131755128;
        @IdRes
        public static final int expand_activities_button = 2131755176;
        @IdRes
        public static final int expand_child_cBox = 2131756485;
        @IdRes
        public static final int expand_child_role = 2131756486;
        @IdRes
        public static final int expanded_menu = 2131755197;
        @IdRes
        public static final int fake_watermark = 2131755418;
        @IdRes
        public static final int family_capacity_root = 2131755478;
        @IdRes
        public static final int family_capacity_title = 2131755485;
        @IdRes
        public static final int family_data_add_baby_ = 2131755285;
        @IdRes
        public static final int family_data_baby_container = 2131755490;
        @IdRes
        public static final int family_data_back = 2131755284;
        @IdRes
        public static final int family_data_member_recycler = 2131755498;
        @IdRes
        public static final int family_data_operate_container = 2131755495;
        @IdRes
        public static final int family_data_refresh_layout = 2131755487;
        @IdRes
        public static final int family_data_root_container = 2131755486;
        @IdRes
        public static final int family_data_scroll = 2131755488;
        @IdRes
        public static final int family_data_title = 2131755500;
        @IdRes
        public static final int family_data_title_container = 2131755499;
        @IdRes
        public static final int family_invite_back = 2131755674;
        @IdRes
        public static final int family_invite_container = 2131755676;
        @IdRes
        public static final int family_invite_father = 2131755677;
        @IdRes
        public static final int family_invite_finish = 2131755683;
        @IdRes
        public static final int family_invite_grandFa = 2131755679;
    }
    public static final class integer {
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131623936;
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131623937;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131623938;
        @IntegerRes
        public static final int animation_default_duration = 2131623939;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131623940;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131623941;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131623942;
        @IntegerRes
        public static final int hide_password_duration = 2131623943;
        @IntegerRes
        public static final int show_password_duration = 2131623944;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131623945;
    }
    public static final class layout {
        @LayoutRes
        public static final int recycler_layout = 2130968933;
        @LayoutRes
        public static final int recyclerview_header = 2130968934;
        @LayoutRes
        public static final int searchview_infalte = 2130968935;
        @LayoutRes
        public static final int select_dialog_item_material = 2130968936;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 2130968937;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 2130968938;
        @LayoutRes
        public static final int select_pop_mybaby = 2130968939;
        @LayoutRes
        public static final int send_invite_layout_pop = 2130968940;
        @LayoutRes
        public static final int share_on_client = 2130968941;
        @LayoutRes
        public static final int spalsh_activity_guide = 2130968942;
        @LayoutRes
        public static final int splash_activity_splash_advert = 2130968943;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 2130968944;
        @LayoutRes
        public static final int switch_baby_item = 2130968945;
        @LayoutRes
        public static final int tab_first = 2130968946;
        @LayoutRes
        public static final int tab_second = 2130968947;
        @LayoutRes
        public static final int time_flow_empty = 2130968948;
        @LayoutRes
        public static final int title_item_layout = 2130968949;
        @LayoutRes
        public static final int toast_camera = 2130968950;
        @LayoutRes
        public static final int toast_layout = 2130968951;
        @LayoutRes
        public static final int unlock_share_pop = 2130968952;
        @LayoutRes
        public static final int update_info_item = 2130968953;
        @LayoutRes
        public static final int update_version_layout = 2130968954;
        @LayoutRes
        public static final int user_info_invalid = 2130968955;
        @LayoutRes
        public static final int view_burst_edit = 2130968956;
    }
}
