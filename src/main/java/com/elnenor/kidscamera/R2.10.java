package com.elnenor.kidscamera;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Constant resource IDs for drawables and dimens. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant. That lets it appear where only constants
 * are allowed, such as annotation arguments and switch case labels. It also means the compiler
 * copies the number into every class that reads it. Any class that uses a changed value must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
	
	/**
	 * Drawable IDs. Each is 0x7f, then type byte 0x02, then a 16-bit entry index. The entries run
	 * without gaps from 0x0837 to 0x08a1, in the same order as the sorted names. Adding or
	 * removing a drawable whose name sorts into this range moves every later entry by one. So
	 * these values only stay correct if they are regenerated along with the app's resource table.
	 */
	public static final class drawable{
        @DrawableRes
		public static final int tm_112=0x7f020837;
        @DrawableRes
		public static final int tm_113=0x7f020838;
        @DrawableRes
		public static final int tm_114=0x7f020839;
        @DrawableRes
		public static final int tm_115=0x7f02083a;
        @DrawableRes
		public static final int tm_116=0x7f02083b;
        @DrawableRes
		public static final int to_circle_tips_icon=0x7f02083c;
        @DrawableRes
		public static final int toast_bg=0x7f02083d;
        @DrawableRes
		public static final int tongxingzheng_icon=0x7f02083e;
        @DrawableRes
		public static final int tool_btn_x=0x7f02083f;
        @DrawableRes
		public static final int top_icon=0x7f020840;
        @DrawableRes
		public static final int top_icon_clik=0x7f020841;
        @DrawableRes
		public static final int topic_bgk=0x7f020842;
        @DrawableRes
		public static final int topic_count_tips=0x7f020843;
        @DrawableRes
		public static final int topic_default_bgk=0x7f020844;
        @DrawableRes
		public static final int topic_icon=0x7f020845;
        @DrawableRes
		public static final int topic_right_icon=0x7f020846;
        @DrawableRes
		public static final int topic_search_bar=0x7f020847;
        @DrawableRes
		public static final int topic_search_icon=0x7f020848;
        @DrawableRes
		public static final int uncheck=0x7f020849;
        @DrawableRes
		public static final int update_dialog_bg=0x7f02084a;
        @DrawableRes
		public static final int update_logo=0x7f02084b;
        @DrawableRes
		public static final int update_logo_shader=0x7f02084c;
        @DrawableRes
		public static final int update_tips=0x7f02084d;
        @DrawableRes
		public static final int upload_avatar_img=0x7f02084e;
        @DrawableRes
		public static final int upload_bar_icon=0x7f02084f;
        @DrawableRes
		public static final int upload_success_stroke=0x7f020850;
        @DrawableRes
		public static final int user_female_icon=0x7f020851;
        @DrawableRes
		public static final int user_male_icon=0x7f020852;
        @DrawableRes
		public static final int user_page_gird_mode_btn_normal=0x7f020853;
        @DrawableRes
		public static final int user_page_gird_mode_btn_selected=0x7f020854;
        @DrawableRes
		public static final int user_page_list_mode_btn_normal=0x7f020855;
        @DrawableRes
		public static final int user_page_list_mode_btn_selected=0x7f020856;
        @DrawableRes
		public static final int verification_code_icon=0x7f020857;
        @DrawableRes
		public static final int verification_code_line=0x7f020858;
        @DrawableRes
		public static final int vertical_icon=0x7f020859;
        @DrawableRes
		public static final int vertical_icon_bg=0x7f02085a;
        @DrawableRes
		public static final int vertical_line=0x7f02085b;
        @DrawableRes
		public static final int video_guide_icon=0x7f02085c;
        @DrawableRes
		public static final int video_loading_icon=0x7f02085d;
        @DrawableRes
		public static final int video_play_icon_normal=0x7f02085e;
        @DrawableRes
		public static final int video_play_icon_press=0x7f02085f;
        @DrawableRes
		public static final int video_popovers_nor=0x7f020860;
        @DrawableRes
		public static final int video_watermark=0x7f020861;
        @DrawableRes
		public static final int view_icon_quan=0x7f020862;
        @DrawableRes
		public static final int vline=0x7f020863;
        @DrawableRes
		public static final int voice_bgk_bottom=0x7f020864;
        @DrawableRes
		public static final int voice_bgk_top=0x7f020865;
        @DrawableRes
		public static final int voice_bgk_top_default=0x7f020866;
        @DrawableRes
		public static final int voice_delete=0x7f020867;
        @DrawableRes
		public static final int voice_delete_bgk=0x7f020868;
        @DrawableRes
		public static final int voice_delete_bgk_enter=0x7f020869;
        @DrawableRes
		public static final int voice_delete_enter=0x7f02086a;
        @DrawableRes
		public static final int voice_off_icon=0x7f02086b;
        @DrawableRes
		public static final int voice_on_icon=0x7f02086c;
        @DrawableRes
		public static final int web_nonet_icon=0x7f02086d;
        @DrawableRes
		public static final int webview_morebtn_normal=0x7f02086e;
        @DrawableRes
		public static final int webview_morebtn_press=0x7f02086f;
        @DrawableRes
		public static final int weibo=0x7f020870;
        @DrawableRes
		public static final int weibo_icon=0x7f020871;
        @DrawableRes
		public static final int weibo_icon_clik=0x7f020872;
        @DrawableRes
		public static final int weixin=0x7f020873;
        @DrawableRes
		public static final int weixin_icon=0x7f020874;
        @DrawableRes
		public static final int weixin_icon_clik=0x7f020875;
        @DrawableRes
		public static final int weixin_login=0x7f020876;
        @DrawableRes
		public static final int weixin_login_hover=0x7f020877;
        @DrawableRes
		public static final int xingzuo_icon=0x7f020878;
        @DrawableRes
		public static final int xm_101=0x7f020879;
        @DrawableRes
		public static final int xm_102=0x7f02087a;
        @DrawableRes
		public static final int xm_103=0x7f02087b;
        @DrawableRes
		public static final int xm_104=0x7f02087c;
        @DrawableRes
		public static final int xm_105=0x7f02087d;
        @DrawableRes
		public static final int xm_106=0x7f02087e;
        @DrawableRes
		public static final int xm_107=0x7f02087f;
        @DrawableRes
		public static final int xm_108=0x7f020880;
        @DrawableRes
		public static final int xm_109=0x7f020881;
        @DrawableRes
		public static final int xm_110=0x7f020882;
        /**
         * These xm_ values carry on the same run as xm_101 through xm_110; xm_111 is 0x7f020883,
         * one past xm_110.
         */
        @DrawableRes
		public static final int xm_111 = 0x7f020883;
        @DrawableRes
		public static final int xm_112 = 0x7f020884;
        @DrawableRes
		public static final int xm_113 = 0x7f020885;
        @DrawableRes
		public static final int xm_114 = 0x7f020886;
        @DrawableRes
		public static final int xm_115 = 0x7f020887;
        @DrawableRes
		public static final int xm_116 = 0x7f020888;
        /**
         * The zan_anim frames get IDs in string order, not frame-number order. zan_anim_1 is
         * 0x7f020889 and zan_anim_10 is 0x7f02088a, while zan_anim_2 comes only at 0x7f020894.
         * Adding an offset to zan_anim_1 therefore walks the frames as 1, 10, 11, ... 19, 2, 20,
         * 21, 22, 3, ... 9. Play the frames in order by naming each constant explicitly.
         */
        @DrawableRes
		public static final int zan_anim_1 = 0x7f020889;
        @DrawableRes
		public static final int zan_anim_10 = 0x7f02088a;
        @DrawableRes
		public static final int zan_anim_11 = 0x7f02088b;
        @DrawableRes
		public static final int zan_anim_12 = 0x7f02088c;
        @DrawableRes
		public static final int zan_anim_13 = 0x7f02088d;
        @DrawableRes
		public static final int zan_anim_14 = 0x7f02088e;
        @DrawableRes
		public static final int zan_anim_15 = 0x7f02088f;
        @DrawableRes
		public static final int zan_anim_16 = 0x7f020890;
        @DrawableRes
		public static final int zan_anim_17 = 0x7f020891;
        @DrawableRes
		public static final int zan_anim_18 = 0x7f020892;
        @DrawableRes
		public static final int zan_anim_19 = 0x7f020893;
        /**
         * zan_anim_2 is 0x7f020894, eleven entries after zan_anim_1, because ten names from
         * zan_anim_10 to zan_anim_19 sort in between.
         */
        @DrawableRes
		public static final int zan_anim_2 = 0x7f020894;
        @DrawableRes
		public static final int zan_anim_20 = 0x7f020895;
        @DrawableRes
		public static final int zan_anim_21 = 0x7f020896;
        @DrawableRes
		public static final int zan_anim_22 = 0x7f020897;
        @DrawableRes
		public static final int zan_anim_3 = 0x7f020898;
        @DrawableRes
		public static final int zan_anim_4 = 0x7f020899;
        @DrawableRes
		public static final int zan_anim_5 = 0x7f02089a;
        @DrawableRes
		public static final int zan_anim_6 = 0x7f02089b;
        @DrawableRes
		public static final int zan_anim_7 = 0x7f02089c;
        @DrawableRes
		public static final int zan_anim_8 = 0x7f02089d;
        @DrawableRes
		public static final int zan_anim_9 = 0x7f02089e;
        @DrawableRes
		public static final int zan_mini_icon = 0x7f02089f;
        @DrawableRes
		public static final int zone_icon = 0x7f0208a0;
        /**
         * This is the highest drawable entry in this class, at index 0x08a1. A new drawable whose
         * name sorts after zone_icon_clik would take 0x08a2.
         */
        @DrawableRes
		public static final int zone_icon_clik = 0x7f0208a1;
	}
	
	/**
	 * Dimen IDs. Each is 0x7f, then type byte 0x0d, then an entry index. Unlike the drawables,
	 * field order here does not match index order. Some indices are far lower than their
	 * neighbours' values, and the x fields sit in their own low block starting at 0x0000. Never
	 * derive one dimen ID from another by arithmetic. Each constant has to be read as written.
	 */
	public static final class dimen{
        @DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f0d16dd;
        @DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 0x7f0d16de;
        /**
         * This entry is 0x7f0d16d2, lower than the 0x16dd and 0x16de of the fields listed just
         * before it. Its index follows its position in the resource table, not its alphabetical
         * position in this file.
         */
        @DimenRes
		public static final int abc_action_bar_default_height_material = 0x7f0d16d2;
        @DimenRes
		public static final int abc_action_bar_default_padding_end_material = 0x7f0d16df;
        @DimenRes
		public static final int abc_action_bar_default_padding_start_material = 0x7f0d16e0;
        @DimenRes
		public static final int abc_action_bar_elevation_material = 0x7f0d16ef;
        @DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0d16f0;
        @DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f0d16f1;
        @DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f0d16f2;
        @DimenRes
		public static final int abc_action_bar_progress_bar_size = 0x7f0d16d3;
        @DimenRes
		public static final int abc_action_bar_stacked_max_height = 0x7f0d16f3;
        @DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f0d16f4;
        @DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0d16f5;
        @DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0d16f6;
        @DimenRes
		public static final int abc_action_button_min_height_material = 0x7f0d16f7;
        @DimenRes
		public static final int abc_action_button_min_width_material = 0x7f0d16f8;
        @DimenRes
		public static final int abc_action_button_min_width_overflow_material = 0x7f0d16f9;
        /**
         * At 0x7f0d16d1, this is the lowest index in the 0x16xx block, although it appears well
         * down the list.
         */
        @DimenRes
		public static final int abc_alert_dialog_button_bar_height = 0x7f0d16d1;
        @DimenRes
		public static final int abc_button_inset_horizontal_material = 0x7f0d16fa;
        @DimenRes
		public static final int abc_button_inset_vertical_material = 0x7f0d16fb;
        @DimenRes
		public static final int abc_button_padding_horizontal_material = 0x7f0d16fc;
        @DimenRes
		public static final int abc_button_padding_vertical_material = 0x7f0d16fd;
        @DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 0x7f0d16fe;
        @DimenRes
		public static final int abc_config_prefDialogWidth = 0x7f0d16d6;
        @DimenRes
		public static final int abc_control_corner_material = 0x7f0d16ff;
        @DimenRes
		public static final int abc_control_inset_material = 0x7f0d1700;
        @DimenRes
		public static final int abc_control_padding_material = 0x7f0d1701;
        @DimenRes
		public static final int abc_dialog_fixed_height_major = 0x7f0d16d7;
        @DimenRes
		public static final int abc_dialog_fixed_height_minor = 0x7f0d16d8;
        @DimenRes
		public static final int abc_dialog_fixed_width_major = 0x7f0d16d9;
        @DimenRes
		public static final int abc_dialog_fixed_width_minor = 0x7f0d16da;
        @DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0d1702;
        @DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 0x7f0d1703;
        @DimenRes
		public static final int abc_dialog_min_width_major = 0x7f0d16db;
        @DimenRes
		public static final int abc_dialog_min_width_minor = 0x7f0d16dc;
        @DimenRes
		public static final int abc_dialog_padding_material = 0x7f0d1704;
        @DimenRes
		public static final int abc_dialog_padding_top_material = 0x7f0d1705;
        @DimenRes
		public static final int abc_dialog_title_divider_material = 0x7f0d1706;
        @DimenRes
		public static final int abc_disabled_alpha_material_dark = 0x7f0d1707;
        @DimenRes
		public static final int abc_disabled_alpha_material_light = 0x7f0d1708;
        @DimenRes
		public static final int abc_dropdownitem_icon_width = 0x7f0d1709;
        @DimenRes
		public static final int abc_dropdownitem_text_padding_left = 0x7f0d170a;
        @DimenRes
		public static final int abc_dropdownitem_text_padding_right = 0x7f0d170b;
        @DimenRes
		public static final int abc_edit_text_inset_bottom_material = 0x7f0d170c;
        @DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 0x7f0d170d;
        @DimenRes
		public static final int abc_edit_text_inset_top_material = 0x7f0d170e;
        @DimenRes
		public static final int abc_floating_window_z = 0x7f0d170f;
        @DimenRes
		public static final int abc_list_item_padding_horizontal_material = 0x7f0d1710;
        @DimenRes
		public static final int abc_panel_menu_list_width = 0x7f0d1711;
        @DimenRes
		public static final int abc_progress_bar_height_material = 0x7f0d1712;
        @DimenRes
		public static final int abc_search_view_preferred_height = 0x7f0d1713;
        @DimenRes
		public static final int abc_search_view_preferred_width = 0x7f0d1714;
        @DimenRes
		public static final int abc_seekbar_track_background_height_material = 0x7f0d1715;
        @DimenRes
		public static final int abc_seekbar_track_progress_height_material = 0x7f0d1716;
        @DimenRes
		public static final int abc_select_dialog_padding_start_material = 0x7f0d1717;
        @DimenRes
		public static final int abc_switch_padding = 0x7f0d16ea;
        @DimenRes
		public static final int abc_text_size_body_1_material = 0x7f0d1718;
        @DimenRes
		public static final int abc_text_size_body_2_material = 0x7f0d1719;
        @DimenRes
		public static final int abc_text_size_button_material = 0x7f0d171a;
        @DimenRes
		public static final int abc_text_size_caption_material = 0x7f0d171b;
        @DimenRes
		public static final int abc_text_size_display_1_material = 0x7f0d171c;
        @DimenRes
		public static final int abc_text_size_display_2_material = 0x7f0d171d;
        @DimenRes
		public static final int abc_text_size_display_3_material = 0x7f0d171e;
        @DimenRes
		public static final int abc_text_size_display_4_material = 0x7f0d171f;
        @DimenRes
		public static final int abc_text_size_headline_material = 0x7f0d1720;
        @DimenRes
		public static final int abc_text_size_large_material = 0x7f0d1721;
        @DimenRes
		public static final int abc_text_size_medium_material = 0x7f0d1722;
        @DimenRes
		public static final int abc_text_size_menu_header_material = 0x7f0d1723;
        @DimenRes
		public static final int abc_text_size_menu_material = 0x7f0d1724;
        @DimenRes
		public static final int abc_text_size_small_material = 0x7f0d1725;
        @DimenRes
		public static final int abc_text_size_subhead_material = 0x7f0d1726;
        @DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f0d16d4;
        @DimenRes
		public static final int abc_text_size_title_material = 0x7f0d1727;
        @DimenRes
		public static final int abc_text_size_title_material_toolbar = 0x7f0d16d5;
        /**
         * 0x7f0d16ee is out of step with the cardview entries that follow at 0x1728 and up. This
         * is another sign that index order differs from name order in this class.
         */
        @DimenRes
		public static final int activity_horizontal_margin = 0x7f0d16ee;
        @DimenRes
		public static final int cardview_compat_inset_shadow = 0x7f0d1728;
        @DimenRes
		public static final int cardview_default_elevation = 0x7f0d1729;
        @DimenRes
		public static final int cardview_default_radius = 0x7f0d172a;
        @DimenRes
		public static final int def_height = 0x7f0d172b;
        @DimenRes
		public static final int design_appbar_elevation = 0x7f0d172c;
        @DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 0x7f0d172d;
        @DimenRes
		public static final int design_bottom_navigation_active_text_size = 0x7f0d172e;
        @DimenRes
		public static final int design_bottom_navigation_elevation = 0x7f0d172f;
        @DimenRes
		public static final int design_bottom_navigation_height = 0x7f0d1730;
        @DimenRes
		public static final int design_bottom_navigation_item_max_width = 0x7f0d1731;
        @DimenRes
		public static final int design_bottom_navigation_item_min_width = 0x7f0d1732;
        @DimenRes
		public static final int design_bottom_navigation_margin = 0x7f0d1733;
        @DimenRes
		public static final int design_bottom_navigation_shadow_height = 0x7f0d1734;
        @DimenRes
		public static final int design_bottom_navigation_text_size = 0x7f0d1735;
        @DimenRes
		public static final int design_bottom_sheet_modal_elevation = 0x7f0d1736;
        @DimenRes
		public static final int design_bottom_sheet_peek_height_min = 0x7f0d1737;
        @DimenRes
		public static final int design_fab_border_width = 0x7f0d1738;
        @DimenRes
		public static final int design_fab_elevation = 0x7f0d1739;
        @DimenRes
		public static final int design_fab_image_size = 0x7f0d173a;
        @DimenRes
		public static final int design_fab_size_mini = 0x7f0d173b;
        @DimenRes
		public static final int design_fab_size_normal = 0x7f0d173c;
        @DimenRes
		public static final int design_fab_translation_z_pressed = 0x7f0d173d;
        @DimenRes
		public static final int design_navigation_elevation = 0x7f0d173e;
        @DimenRes
		public static final int design_navigation_icon_padding = 0x7f0d173f;
        @DimenRes
		public static final int design_navigation_icon_size = 0x7f0d1740;
        @DimenRes
		public static final int design_navigation_max_width = 0x7f0d16e1;
        @DimenRes
		public static final int design_navigation_padding_bottom = 0x7f0d1741;
        @DimenRes
		public static final int design_navigation_separator_vertical_padding = 0x7f0d1742;
        @DimenRes
		public static final int design_snackbar_action_inline_max_width = 0x7f0d16e2;
        @DimenRes
		public static final int design_snackbar_background_corner_radius = 0x7f0d16e3;
        @DimenRes
		public static final int design_snackbar_elevation = 0x7f0d1743;
        @DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f0d16e4;
        @DimenRes
		public static final int design_snackbar_max_width = 0x7f0d16e5;
        @DimenRes
		public static final int design_snackbar_min_width = 0x7f0d16e6;
        @DimenRes
		public static final int design_snackbar_padding_horizontal = 0x7f0d1744;
        @DimenRes
		public static final int design_snackbar_padding_vertical = 0x7f0d1745;
        @DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 0x7f0d16e7;
        @DimenRes
		public static final int design_snackbar_text_size = 0x7f0d1746;
        @DimenRes
		public static final int design_tab_max_width = 0x7f0d1747;
        @DimenRes
		public static final int design_tab_scrollable_min_width = 0x7f0d16e8;
        @DimenRes
		public static final int design_tab_text_size = 0x7f0d1748;
        @DimenRes
		public static final int design_tab_text_size_2line = 0x7f0d1749;
        @DimenRes
		public static final int disabled_alpha_material_dark = 0x7f0d174a;
        @DimenRes
		public static final int disabled_alpha_material_light = 0x7f0d174b;
        @DimenRes
		public static final int dp_10 = 0x7f0d174c;
        @DimenRes
		public static final int dp_4 = 0x7f0d174d;
        @DimenRes
		public static final int dp_40 = 0x7f0d174e;
        @DimenRes
		public static final int dp_72 = 0x7f0d174f;
        @DimenRes
		public static final int highlight_alpha_material_colored = 0x7f0d1750;
        @DimenRes
		public static final int highlight_alpha_material_dark = 0x7f0d1751;
        @DimenRes
		public static final int highlight_alpha_material_light = 0x7f0d1752;
        @DimenRes
		public static final int hint_alpha_material_dark = 0x7f0d1753;
        @DimenRes
		public static final int hint_alpha_material_light = 0x7f0d1754;
        @DimenRes
		public static final int hint_pressed_alpha_material_dark = 0x7f0d1755;
        @DimenRes
		public static final int hint_pressed_alpha_material_light = 0x7f0d1756;
        @DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0d1757;
        @DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0d1758;
        @DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0d1759;
        @DimenRes
		public static final int notification_action_icon_size = 0x7f0d175a;
        @DimenRes
		public static final int notification_action_text_size = 0x7f0d175b;
        @DimenRes
		public static final int notification_big_circle_margin = 0x7f0d175c;
        @DimenRes
		public static final int notification_content_margin_start = 0x7f0d16eb;
        @DimenRes
		public static final int notification_large_icon_height = 0x7f0d175d;
        @DimenRes
		public static final int notification_large_icon_width = 0x7f0d175e;
        @DimenRes
		public static final int notification_main_column_padding_top = 0x7f0d16ec;
        @DimenRes
		public static final int notification_media_narrow_margin = 0x7f0d16ed;
        @DimenRes
		public static final int notification_right_icon_size = 0x7f0d175f;
        @DimenRes
		public static final int notification_right_side_padding_top = 0x7f0d16e9;
        @DimenRes
		public static final int notification_small_icon_background_padding = 0x7f0d1760;
        @DimenRes
		public static final int notification_small_icon_size_as_large = 0x7f0d1761;
        @DimenRes
		public static final int notification_subtext_size = 0x7f0d1762;
        @DimenRes
		public static final int notification_top_pad = 0x7f0d1763;
        @DimenRes
		public static final int notification_top_pad_large_text = 0x7f0d1764;
        @DimenRes
		public static final int pickerview_textsize = 0x7f0d1765;
        @DimenRes
		public static final int pickerview_topbar_btn_textsize = 0x7f0d1766;
        @DimenRes
		public static final int pickerview_topbar_height = 0x7f0d1767;
        @DimenRes
		public static final int pickerview_topbar_padding = 0x7f0d1768;
        @DimenRes
		public static final int pickerview_topbar_title_textsize = 0x7f0d1769;
        @DimenRes
		public static final int player_default_spacing = 0x7f0d176a;
        @DimenRes
		public static final int sp_12 = 0x7f0d176b;
        @DimenRes
		public static final int sp_14 = 0x7f0d176c;
        @DimenRes
		public static final int sp_16 = 0x7f0d176d;
        @DimenRes
		public static final int textandiconmargin = 0x7f0d176e;
        /**
         * The x block starts at entry 0x0000 and assigns indices in string order of the names. As
         * a result, the number in a name is not its offset. x1 is 0x0000, x10 is 0x0001 and x100
         * is 0x0002. Looking an x dimen up by adding its number to x1 gives the wrong resource.
         */
        @DimenRes
		public static final int x1=0x7f0d0000;
        @DimenRes
		public static final int x10=0x7f0d0001;
        @DimenRes
		public static final int x100=0x7f0d0002;
        @DimenRes
		public static final int x101=0x7f0d0003;
        @DimenRes
		public static final int x102=0x7f0d0004;
        @DimenRes
		public static final int x103=0x7f0d0005;
        @DimenRes
		public static final int x104=0x7f0d0006;
        @DimenRes
		public static final int x105=0x7f0d0007;
        @DimenRes
		public static final int x106=0x7f0d0008;
        @DimenRes
		public static final int x107=0x7f0d0009;
        @DimenRes
		public static final int x108=0x7f0d000a;
        @DimenRes
		public static final int x109=0x7f0d000b;
        /**
         * x11 is 0x7f0d000c, index 12. That is because the eleven names x100 through x109 and x110
         * sort between x10 and x11.
         */
        @DimenRes
		public static final int x11=0x7f0d000c;
        @DimenRes
		public static final int x110=0x7f0d000d;
        @DimenRes
		public static final int x111=0x7f0d000e;
        @DimenRes
		public static final int x112=0x7f0d000f;
        @DimenRes
		public static final int x113=0x7f0d0010;
        @DimenRes
		public static final int x114=0x7f0d0011;
        @DimenRes
		public static final int x115=0x7f0d0012;
        @DimenRes
		public static final int x116=0x7f0d0013;
        @DimenRes
		public static final int x117=0x7f0d0014;
        @DimenRes
		public static final int x118=0x7f0d0015;
        @DimenRes
		public static final int x119=0x7f0d0016;
        /**
         * x12 is 0x7f0d0017, eleven past x11, again because x110 through x119 sort in between.
         */
        @DimenRes
		public static final int x12=0x7f0d0017;
        @DimenRes
		public static final int x120=0x7f0d0018;
        @DimenRes
		public static final int x121=0x7f0d0019;
        @DimenRes
		public static final int x122=0x7f0d001a;
        @DimenRes
		public static final int x123=0x7f0d001b;
        @DimenRes
		public static final int x124=0x7f0d001c;
        @DimenRes
		public static final int x125=0x7f0d001d;
        @DimenRes
		public static final int x126=0x7f0d001e;
        @DimenRes
		public static final int x127=0x7f0d001f;
        @DimenRes
		public static final int x128=0x7f0d0020;
        @DimenRes
		public static final int x129=0x7f0d0021;
        /**
         * x13 is 0x7f0d0022, eleven past x12, with x120 through x129 sorting in between.
         */
        @DimenRes
		public static final int x13=0x7f0d0022;
        /**
         * x130 is 0x7f0d0023 and is the last x field in this class. Any x name that sorts after
         * x130 would take 0x0024 and above. It would collide with nothing here only as long as the
         * other dimen entries stay in the 0x16xx range.
         */
        @DimenRes
		public static final int x130=0x7f0d0023;
	}
	
}
