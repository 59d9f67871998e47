package com.elnenor.kidscamera;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

/**
 * Holds resource ids as compile-time int constants, with one nested class per resource type so
 * references read R2.string.name or R2.layout.name. Every field is static final and initialised
 * with a literal, so javac copies the value into each class that reads it. Changing a number here
 * does not reach classes compiled against the old value until they are rebuilt. Because they are
 * constants, these fields can also be used as annotation arguments and switch case labels, which a
 * field assigned at run time could not.
 */
public final class R2 {

    /** String resource id */
    public static final class string {

        /**
         * Each value follows Android's 0xPPTTEEEE id layout: the top byte is the package, the next
         * byte the resource type, and the low 16 bits the entry index. For example, 2131361870 is
         * 0x7F0A004E: package 0x7F, type 0x0A, entry 78. Every string id in this class carries the
         * same 0x7F0A prefix, so it lies between 2131361792 and 2131427327. A value typed outside
         * that range would refer to a different resource type.
         */
        @StringRes
        public static final int ssdk_oks_cancel = 2131361870;

        @StringRes
        public static final int listview_header_hint_normal = 2131361973;
        @StringRes
        public static final int listview_header_hint_release = 2131361974;
        @StringRes
        public static final int listview_header_last_time = 2131361975;
        @StringRes
        public static final int listview_loading = 2131361976;
        @StringRes
        public static final int loading_done = 2131361977;
        @StringRes
        public static final int nomore_loading = 2131361978;
        @StringRes
        public static final int refresh_done = 2131361979;
        @StringRes
        public static final int refreshing = 2131361980;
        @StringRes
        public static final int kids_账号 = 2131362228;
        @StringRes
        public static final int kids_账号管理 = 2131362229;
        /**
         * Declaration order does not follow the id values: kids_退出登录 at 2131362241 comes before
         * kids_退出家庭 at 2131362240. Only the number binds a name to a resource, so entries can be
         * moved freely, but a value must never be retyped.
         */
        @StringRes
        public static final int kids_退出登录 = 2131362241;
        @StringRes
        public static final int kids_退出家庭 = 2131362240;
        @StringRes
        public static final int kids_高清模式 = 2131362254;
        @StringRes
        public static final int kids_连拍 = 2131362238;
        @StringRes
        public static final int kids_连拍模式 = 2131362239;
        @StringRes
        public static final int kids_隐藏标签 = 2131362248;
        @StringRes
        public static final int kids_镜头方向修正 = 2131362247;
        @StringRes
        public static final int kids_请输入名称 = 2131362218;
        @StringRes
        public static final int kids_请输入品牌 = 2131362219;
        @StringRes
        public static final int kids_这里可能有你想要添加的位置类型 = 2131362236;
        @StringRes
        public static final int kids_请输入正确的手机号码 = 2131362223;
        @StringRes
        public static final int kids_输入被邀请人的手机号码 = 2131362235;
        @StringRes
        public static final int kids_请输入邀请对象的手机号码 = 2131362224;
        @StringRes
        public static final int kids_请输入新密码 = 2131362221;
        @StringRes
        public static final int kids_请输入旧密码 = 2131362222;
        @StringRes
        public static final int kids_请输入手机号QQ或者邮箱 = 2131362220;
        @StringRes
        public static final int kids_请选择答案 = 2131362225;
        @StringRes
        public static final int kids_请选择问题 = 2131362226;
        @StringRes
        public static final int kids_输入你的手机号 = 2131362231;
        @StringRes
        public static final int kids_跳过 = 2131362230;
        @StringRes
        public static final int kids_输入密码有误 = 2131362232;
        @StringRes
        public static final int kids_输入手机号码后才能回答密保问题哦 = 2131362234;
        @StringRes
        public static final int kids_输入手机号 = 2131362233;
        @StringRes
        public static final int kids_选择反馈类型 = 2131362242;
        @StringRes
        public static final int kids_谁可以看 = 2131362227;
        @StringRes
        public static final int kids_这里的文字最多只有三行 = 2131362237;
        @StringRes
        public static final int kids_重新上传 = 2131362245;
        @StringRes
        public static final int kids_重置密码 = 2131362246;
        @StringRes
        public static final int kids_验证码错误 = 2131362251;
        @StringRes
        public static final int kids_验证问题1 = 2131362252;
        @StringRes
        public static final int kids_验证问题2 = 2131362253;
        @StringRes
        public static final int kids_验证口令_1 = 2131362249;
        @StringRes
        public static final int kids_验证口令_2 = 2131362250;
        @StringRes
        public static final int kids_通过家庭专属链接邀请 = 2131362243;
        @StringRes
        public static final int kids_邀请加入 = 2131362244;



        // 分享到哪哪哪
        @StringRes
        public static final int ssdk_share_to_mingdao = 2131361892;
        @StringRes
        public static final int ssdk_share_to_facebook = 2131361890;
        @StringRes
        public static final int ssdk_share_to_qq = 2131361893;
        @StringRes
        public static final int ssdk_share_to_googleplus = 2131361891;
        @StringRes
        public static final int ssdk_share_to_qzone = 2131361894;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 2131361895;
        @StringRes
        public static final int ssdk_share_to_youtube = 2131361896;

        @StringRes
        public static final int ssdk_alipay = 2131361828;
        @StringRes
        public static final int ssdk_alipay_client_inavailable = 2131361829;
        @StringRes
        public static final int ssdk_alipaymoments = 2131361830;
        @StringRes
        public static final int ssdk_bluetooth = 2131361831;
        @StringRes
        public static final int ssdk_dingding = 2131361832;
        @StringRes
        public static final int ssdk_dont_keep_activitys_client = 2131361833;
        @StringRes
        public static final int ssdk_douban = 2131361834;
        @StringRes
        public static final int ssdk_dropbox = 2131361835;
        @StringRes
        public static final int ssdk_email = 2131361836;
        @StringRes
        public static final int ssdk_evernote = 2131361837;
        @StringRes
        public static final int ssdk_facebook = 2131361838;
        @StringRes
        public static final int ssdk_facebookmessenger = 2131361839;
        @StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131361840;
        @StringRes
        public static final int ssdk_flickr = 2131361841;
        @StringRes
        public static final int ssdk_foursquare = 2131361842;
        @StringRes
        public static final int ssdk_gender_female = 2131361843;
        @StringRes
        public static final int ssdk_gender_male = 2131361844;
        @StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131361845;
        @StringRes
        public static final int ssdk_googleplus = 2131361846;
        @StringRes
        public static final int ssdk_instagram = 2131361847;
        @StringRes
        public static final int ssdk_instagram_client_inavailable = 2131361848;
        @StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131361849;
        @StringRes
        public static final int ssdk_instapaper = 2131361850;
        @StringRes
        public static final int ssdk_instapaper_email = 2131361851;
        @StringRes
        public static final int ssdk_instapaper_login = 2131361852;
        @StringRes
        public static final int ssdk_instapaper_logining = 2131361853;
        @StringRes
        public static final int ssdk_instapaper_pwd = 2131361854;
        @StringRes
        public static final int ssdk_kaixin = 2131361855;
        @StringRes
        public static final int ssdk_kakaostory = 2131361856;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131361857;
        @StringRes
        public static final int ssdk_kakaotalk = 2131361858;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131361859;
        @StringRes
        public static final int ssdk_laiwang = 2131361860;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131361861;
        @StringRes
        public static final int ssdk_laiwangmoments = 2131361862;
        @StringRes
        public static final int ssdk_line = 2131361863;
        @StringRes
        public static final int ssdk_line_client_inavailable = 2131361864;
        @StringRes
        public static final int ssdk_linkedin = 2131361865;
        @StringRes
        public static final int ssdk_meipai = 2131361866;
        @StringRes
        public static final int ssdk_mingdao = 2131361867;
        @StringRes
        public static final int ssdk_mingdao_share_content = 2131361868;
        @StringRes
        public static final int ssdk_neteasemicroblog = 2131361869;
        @StringRes
        public static final int ssdk_oks_confirm = 2131361871;
        @StringRes
        public static final int ssdk_oks_contacts = 2131361872;
        @StringRes
        public static final int ssdk_oks_multi_share = 2131361873;
        @StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131361874;
        @StringRes
        public static final int ssdk_oks_refreshing = 2131361875;
        @StringRes
        public static final int ssdk_oks_release_to_refresh = 2131361876;
        @StringRes
        public static final int ssdk_oks_share = 2131361877;
        @StringRes
        public static final int ssdk_oks_share_canceled = 2131361878;
        @StringRes
        public static final int ssdk_oks_share_completed = 2131361879;
        @StringRes
        public static final int ssdk_oks_share_failed = 2131361880;
        @StringRes
        public static final int ssdk_oks_sharing = 2131361881;
        @StringRes
        public static final int ssdk_pinterest = 2131361882;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131361883;
        @StringRes
        public static final int ssdk_plurk = 2131361884;
        @StringRes
        public static final int ssdk_pocket = 2131361885;
        @StringRes
        public static final int ssdk_qq = 2131361886;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 2131361887;
        @StringRes
        public static final int ssdk_qzone = 2131361888;
        @StringRes
        public static final int ssdk_renren = 2131361889;
        @StringRes
        public static final int ssdk_shortmessage = 2131361897;
        @StringRes
        public static final int ssdk_sina_web_close = 2131361898;
        @StringRes
        public static final int ssdk_sina_web_login_title = 2131361899;
        @StringRes
        public static final int ssdk_sina_web_net_error = 2131361900;
        @StringRes
        public static final int ssdk_sina_web_refresh = 2131361901;
        @StringRes
        public static final int ssdk_sina_web_title = 2131361902;
        @StringRes
        public static final int ssdk_sinaweibo = 2131361903;
        @StringRes
        public static final int ssdk_sms_btn_next = 2131361904;
        @StringRes
        public static final int ssdk_sms_btn_sende_voice = 2131361905;
        @StringRes
        public static final int ssdk_sms_btn_submit = 2131361906;
        @StringRes
        public static final int ssdk_sms_china = 2131361907;
        @StringRes
        public static final int ssdk_sms_choose_country = 2131361908;
        @StringRes
        public static final int ssdk_sms_code = 2131361909;
        @StringRes
        public static final int ssdk_sms_country_search = 2131361910;
        @StringRes
        public static final int ssdk_sms_dialog_btn_back = 2131361911;
        @StringRes
        public static final int ssdk_sms_dialog_btn_cancel = 2131361912;
        @StringRes
        public static final int ssdk_sms_dialog_btn_login = 2131361913;
        @StringRes
        public static final int ssdk_sms_dialog_btn_ok = 2131361914;
        @StringRes
        public static final int ssdk_sms_dialog_btn_sure = 2131361915;
        @StringRes
        public static final int ssdk_sms_dialog_btn_wait = 2131361916;
        @StringRes
        public static final int ssdk_sms_dialog_close_identify_page = 2131361917;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_des = 2131361918;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_title = 2131361919;
        @StringRes
        public static final int ssdk_sms_dialog_error_code = 2131361920;
        @StringRes
        public static final int ssdk_sms_dialog_error_des = 2131361921;
        /**
         * The ten ssdk_sms_dialog_error_desc_1xx ids run consecutively from 2131361922 to
         * 2131361931 in suffix order. That contiguity holds only for the literals written here and
         * nothing in the names enforces it.
         */
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_100 = 2131361922;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_101 = 2131361923;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_102 = 2131361924;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_103 = 2131361925;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_104 = 2131361926;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_105 = 2131361927;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_106 = 2131361928;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_107 = 2131361929;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_108 = 2131361930;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_109 = 2131361931;
        @StringRes
        public static final int ssdk_sms_dialog_error_title = 2131361932;
        @StringRes
        public static final int ssdk_sms_dialog_login_success = 2131361933;
        @StringRes
        public static final int ssdk_sms_dialog_net_error = 2131361934;
        @StringRes
        public static final int ssdk_sms_dialog_send_success = 2131361935;
        @StringRes
        public static final int ssdk_sms_dialog_smart_dec = 2131361936;
        @StringRes
        public static final int ssdk_sms_dialog_smart_title = 2131361937;
        @StringRes
        public static final int ssdk_sms_dialog_system_error = 2131361938;
        @StringRes
        public static final int ssdk_sms_dialog_voice_text = 2131361939;
        @StringRes
        public static final int ssdk_sms_input_code_hint = 2131361940;
        @StringRes
        public static final int ssdk_sms_input_phone_hint = 2131361941;
        @StringRes
        public static final int ssdk_sms_input_voice_code = 2131361942;
        @StringRes
        public static final int ssdk_sms_login = 2131361943;
        @StringRes
        public static final int ssdk_sms_phone = 2131361944;
        @StringRes
        public static final int ssdk_sms_send_again = 2131361945;
        @StringRes
        public static final int ssdk_sms_top_identify_text = 2131361946;
        @StringRes
        public static final int ssdk_sms_top_text = 2131361947;
        @StringRes
        public static final int ssdk_sms_zone = 2131361948;
        @StringRes
        public static final int ssdk_sohumicroblog = 2131361949;
        @StringRes
        public static final int ssdk_sohusuishenkan = 2131361950;
        @StringRes
        public static final int ssdk_symbol_ellipsis = 2131361951;
        @StringRes
        public static final int ssdk_telegram = 2131361952;
        @StringRes
        public static final int ssdk_telegram_client_inavailable = 2131361953;
        @StringRes
        public static final int ssdk_tencentweibo = 2131361954;
        @StringRes
        public static final int ssdk_tumblr = 2131361955;
        @StringRes
        public static final int ssdk_twitter = 2131361956;
        @StringRes
        public static final int ssdk_use_login_button = 2131361957;
        @StringRes
        public static final int ssdk_vkontakte = 2131361958;
        @StringRes
        public static final int ssdk_website = 2131361959;
        @StringRes
        public static final int ssdk_wechat = 2131361960;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 2131361961;
        @StringRes
        public static final int ssdk_wechatfavorite = 2131361962;
        @StringRes
        public static final int ssdk_wechatmoments = 2131361963;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131361964;
        @StringRes
        public static final int ssdk_weibo_upload_content = 2131361965;
        @StringRes
        public static final int ssdk_whatsapp = 2131361966;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131361967;
        @StringRes
        public static final int ssdk_yixin = 2131361968;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 2131361969;
        @StringRes
        public static final int ssdk_yixinmoments = 2131361970;
        @StringRes
        public static final int ssdk_youdao = 2131361971;
        @StringRes
        public static final int ssdk_youtube = 2131361972;
        @StringRes
        public static final int password_toggle_content_description = 2131362255;
        @StringRes
        public static final int path_password_eye = 2131362256;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2131362257;
        @StringRes
        public static final int path_password_eye_mask_visible = 2131362258;
        @StringRes
        public static final int path_password_strike_through = 2131362259;
        @StringRes
        public static final int pick_all_photo = 2131362260;
        @StringRes
        public static final int pick_menu_cancel = 2131362261;
        @StringRes
        public static final int pick_permissionRefuse = 2131362262;
        @StringRes
        public static final int pick_photo_size = 2131362263;
        @StringRes
        public static final int pick_photo_size_limit = 2131362264;
        @StringRes
        public static final int pick_pick_cancel = 2131362267;
        @StringRes
        public static final int pick_photos = 2131362265;
        @StringRes
        public static final int pick_pick = 2131362266;
        @StringRes
        public static final int pick_pick_size = 2131362268;
        @StringRes
        public static final int pick_preview = 2131362269;
        @StringRes
        public static final int pick_select = 2131362270;
        @StringRes
        public static final int player_continue_play = 2131362271;
        @StringRes
        public static final int player_error_message = 2131362272;
        @StringRes
        public static final int player_retry = 2131362273;
        @StringRes
        public static final int player_wifi_tip = 2131362274;
        @StringRes
        public static final int search_menu_title = 2131361811;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131361812;
        @StringRes
        public static final int shipped_ffmpeg_version = 2131362275;
        @StringRes
        public static final int ssdk_instapager_login_html = 2131362276;
        @StringRes
        public static final int pickerview_cancel = 2131361820;
        @StringRes
        public static final int pickerview_day = 2131361821;
        @StringRes
        public static final int pickerview_hours = 2131361822;
        @StringRes
        public static final int pickerview_minutes = 2131361823;
        @StringRes
        public static final int pickerview_month = 2131361824;
        @StringRes
        public static final int pickerview_seconds = 2131361825;
        @StringRes
        public static final int pickerview_submit = 2131361826;
        @StringRes
        public static final int pickerview_year = 2131361827;
        @StringRes
        public static final int load_end = 2131361817;
        @StringRes
        public static final int load_failed = 2131361818;
        @StringRes
        public static final int loading = 2131361819;
    }

    /** Layout resource id */
    public static final class layout {
        /**
         * Layout ids share the 0x7F04 prefix. For example, 2130968621 is 0x7F04002D, entry 45. The
         * ids in this class span entry 0 (abc_action_bar_title_item, 2130968576) to entry 69
         * (edit_activity_burst_select, 2130968645), all within 2130968576 to 2131034111.
         */
        @LayoutRes
        public static final int activity_weixinpaytest = 2130968621;
        @LayoutRes
        public static final int activity_videocut = 2130968620;
        @LayoutRes
        public static final int activity_temp_line = 2130968619;
        @LayoutRes
        public static final int activity_secretlogin = 2130968618;
        @LayoutRes
        public static final int activity_secret_phone = 2130968617;
        @LayoutRes
        public static final int activity_search = 2130968616;
        @LayoutRes
        public static final int activity_reset_password = 2130968615;
        @LayoutRes
        public static final int activity_preview = 2130968614;
        @LayoutRes
        public static final int activity_pic_video_merrage = 2130968613;
        @LayoutRes
        public static final int activity_photo_preview_2 = 2130968612;
        @LayoutRes
        public static final int activity_jump = 2130968611;
        @LayoutRes
        public static final int activity_family_data = 2130968610;
        @LayoutRes
        public static final int activity_camera_preview = 2130968609;
        @LayoutRes
        public static final int activity_camera_line = 2130968608;
        @LayoutRes
        public static final int activity_auto_video = 2130968607;
        @LayoutRes
        public static final int activity_assetstoremanage = 2130968606;
        @LayoutRes
        public static final int activity_advert = 2130968603;
        @LayoutRes
        public static final int abc_select_dialog_material = 2130968602;
        @LayoutRes
        public static final int abc_screen_toolbar = 2130968599;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 2130968598;
        @LayoutRes
        public static final int abc_screen_simple = 2130968597;
        @LayoutRes
        public static final int abc_screen_content_include = 2130968596;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 2130968595;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 2130968594;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 2130968593;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 2130968592;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 2130968591;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 2130968590;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 2130968589;
        @LayoutRes
        public static final int abc_dialog_title_material = 2130968588;
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        @LayoutRes
        public static final int abc_action_bar_up_container = 2130968577;
        @LayoutRes
        public static final int abc_action_bar_title_item = 2130968576;
        @LayoutRes
        public static final int circle_menu_item = 2130968628;
        @LayoutRes
        public static final int camera_activity_save_picture = 2130968625;
        @LayoutRes
        public static final int camera_music_pop_item = 2130968627;
        @LayoutRes
        public static final int camera_bottom_tab_item = 2130968626;
        @LayoutRes
        public static final int customer_notitfication_layout = 2130968629;
        @LayoutRes
        public static final int design_bottom_navigation_item = 2130968630;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 2130968631;
        @LayoutRes
        public static final int design_layout_snackbar = 2130968632;
        @LayoutRes
        public static final int design_layout_tab_icon = 2130968634;
        @LayoutRes
        public static final int design_layout_tab_text = 2130968635;
        @LayoutRes
        public static final int design_menu_item_action_area = 2130968636;
        @LayoutRes
        public static final int design_navigation_item_header = 2130968638;
        @LayoutRes
        public static final int design_navigation_item_subheader = 2130968640;
        @LayoutRes
        public static final int design_navigation_menu_item = 2130968642;
        @LayoutRes
        public static final int bubbles_layout = 2130968624;
        @LayoutRes
        public static final int avatar_select_pop = 2130968623;
        @LayoutRes
        public static final int design_layout_snackbar_include = 2130968633;
        @LayoutRes
        public static final int design_navigation_item = 2130968637;
        @LayoutRes
        public static final int edit_activity_burst_select = 2130968645;
        @LayoutRes
        public static final int edit_activity_burst = 2130968644;
        @LayoutRes
        public static final int design_text_input_password_icon = 2130968643;
        @LayoutRes
        public static final int design_navigation_menu = 2130968641;
        @LayoutRes
        public static final int design_navigation_item_separator = 2130968639;
        @LayoutRes
        public static final int actsticker_unlock_pop = 2130968622;
        @LayoutRes
        public static final int activity_alipay = 2130968605;
        @LayoutRes
        public static final int activity_album = 2130968604;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 2130968587;
        @LayoutRes
        public static final int abc_alert_dialog_material = 2130968586;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 2130968585;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        @LayoutRes
        public static final int abc_activity_chooser_view = 2130968583;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 2130968582;
        @LayoutRes
        public static final int abc_action_mode_bar = 2130968581;
        @LayoutRes
        public static final int abc_action_menu_layout = 2130968580;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 2130968579;
        @LayoutRes
        public static final int abc_search_view = 2130968601;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 2130968600;
    }


}
