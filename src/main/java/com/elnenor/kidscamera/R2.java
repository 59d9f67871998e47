package com.elnenor.kidscamera;
import android.support.annotation.StyleableRes;

/*
 * Nested styleable index constants that map custom view attribute names to their
 * positions in the attribute arrays.
 */
public final class R2 {
	/**
	 * Each constant is the position of one attribute inside the matching attribute array, used as
	 * the index argument of TypedArray getters after obtainStyledAttributes. The part before the
	 * attribute name names that array, so the same number under two prefixes is no clash. Within
	 * one prefix every value must be distinct and equal to the attribute's real slot, or a getter
	 * silently reads another attribute's value or falls back to its default.
	 */
	public static final class styleable {
		/**
		 * The annotation only marks the int as a styleable index for lint; it does not check the
		 * value against the array it is used with.
		 */
		@StyleableRes
		public static final int TagFlowLayout_max_select = 0;
		@StyleableRes
		public static final int TagFlowLayout_tag_gravity = 1;
		
		@StyleableRes
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
		
		/**
		 * The android_ attributes take the lowest slots here, as in most groups below. Inserting
		 * an attribute into the array shifts every later index in this group.
		 */
		@StyleableRes
		public static final int RecyclerView_android_orientation = 0;
		@StyleableRes
		public static final int RecyclerView_android_descendantFocusability = 1;
		@StyleableRes
		public static final int RecyclerView_layoutManager = 2;
		@StyleableRes
		public static final int RecyclerView_spanCount = 3;
		@StyleableRes
		public static final int RecyclerView_reverseLayout = 4;
		@StyleableRes
		public static final int RecyclerView_stackFromEnd = 5;
		
		@StyleableRes
		public static final int StoreHouseHeader_shhText = 0;
		@StyleableRes
		public static final int StoreHouseHeader_shhLineWidth = 1;
		@StyleableRes
		public static final int StoreHouseHeader_shhDropHeight = 2;
		
		@StyleableRes
		public static final int ShadowLayout_sl_cornerRadius = 0;
		@StyleableRes
		public static final int ShadowLayout_sl_shadowRadius = 1;
		@StyleableRes
		public static final int ShadowLayout_sl_shadowColor = 2;
		@StyleableRes
		public static final int ShadowLayout_sl_dx = 3;
		@StyleableRes
		public static final int ShadowLayout_sl_dy = 4;
		
		@StyleableRes
		public static final int RecycleListView_paddingBottomNoButtons = 0;
		@StyleableRes
		public static final int RecycleListView_paddingTopNoTitle = 1;
		
		@StyleableRes
		public static final int SearchView_android_focusable = 0;
		@StyleableRes
		public static final int SearchView_android_maxWidth = 1;
		@StyleableRes
		public static final int SearchView_android_inputType = 2;
		@StyleableRes
		public static final int SearchView_android_imeOptions = 3;
		@StyleableRes
		public static final int SearchView_layout = 4;
		@StyleableRes
		public static final int SearchView_iconifiedByDefault = 5;
		@StyleableRes
		public static final int SearchView_queryHint = 6;
		@StyleableRes
		public static final int SearchView_defaultQueryHint = 7;
		@StyleableRes
		public static final int SearchView_closeIcon = 8;
		@StyleableRes
		public static final int SearchView_goIcon = 9;
		@StyleableRes
		public static final int SearchView_searchIcon = 10;
		@StyleableRes
		public static final int SearchView_searchHintIcon = 11;
		@StyleableRes
		public static final int SearchView_voiceIcon = 12;
		@StyleableRes
		public static final int SearchView_commitIcon = 13;
		@StyleableRes
		public static final int SearchView_suggestionRowLayout = 14;
		@StyleableRes
		public static final int SearchView_queryBackground = 15;
		@StyleableRes
		public static final int SearchView_submitBackground = 16;
		
		@StyleableRes
		public static final int PopupWindowBackgroundState_state_above_anchor = 0;
		
		/**
		 * Index 1 with no index 0 in this group. The value is the attribute's slot in its array,
		 * not a running count of the constants listed.
		 */
		@StyleableRes
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 1;
		
		@StyleableRes
		public static final int ScrimInsetsFrameLayout_insetForeground = 0;
		
		@StyleableRes
		public static final int TabItem_android_icon = 0;
		@StyleableRes
		public static final int TabItem_android_layout = 1;
		@StyleableRes
		public static final int TabItem_android_text = 2;
		
		@StyleableRes
		public static final int PressedButton_normalImg = 0;
		@StyleableRes
		public static final int PressedButton_pressedImg = 1;
		@StyleableRes
		public static final int PressedButton_pressedAlpha = 2;
		
		@StyleableRes
		public static final int MaterialHeader_mhPrimaryColor = 0;
		@StyleableRes
		public static final int MaterialHeader_mhShadowColor = 1;
		@StyleableRes
		public static final int MaterialHeader_mhShadowRadius = 2;
		@StyleableRes
		public static final int MaterialHeader_mhShowBezierWave = 3;
		
		/**
		 * Indices here jump from 1 to 6, 7 and 9. Only these slots are named, and each must still
		 * equal the attribute's position. For example, counterMaxLength = 7 reads the eighth entry
		 * of the array.
		 */
		@StyleableRes
		public static final int TextInputLayout_android_textColorHint = 0;
		@StyleableRes
		public static final int TextInputLayout_android_hint = 1;
		@StyleableRes
		public static final int TextInputLayout_counterEnabled = 6;
		@StyleableRes
		public static final int TextInputLayout_counterMaxLength = 7;
		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextAppearance = 9;
		
		@StyleableRes
		public static final int NavigationView_android_background = 0;
		@StyleableRes
		public static final int NavigationView_android_fitsSystemWindows = 1;
		@StyleableRes
		public static final int NavigationView_android_maxWidth = 2;
		@StyleableRes
		public static final int NavigationView_elevation = 3;
		@StyleableRes
		public static final int NavigationView_menu = 4;
		@StyleableRes
		public static final int NavigationView_itemIconTint = 5;
		@StyleableRes
		public static final int NavigationView_itemTextColor = 6;
		@StyleableRes
		public static final int NavigationView_itemBackground = 7;
		@StyleableRes
		public static final int NavigationView_itemTextAppearance = 8;
		@StyleableRes
		public static final int NavigationView_headerLayout = 9;
		
		@StyleableRes
		public static final int MsgView_mv_backgroundColor = 0;
		@StyleableRes
		public static final int MsgView_mv_cornerRadius = 1;
		@StyleableRes
		public static final int MsgView_mv_strokeWidth = 2;
		@StyleableRes
		public static final int MsgView_mv_strokeColor = 3;
		@StyleableRes
		public static final int MsgView_mv_isRadiusHalfHeight = 4;
		@StyleableRes
		public static final int MsgView_mv_isWidthHeightEqual = 5;
		
		@StyleableRes
		public static final int TabLayout_tabIndicatorColor = 0;
		@StyleableRes
		public static final int TabLayout_tabIndicatorHeight = 1;
		@StyleableRes
		public static final int TabLayout_tabContentStart = 2;
		@StyleableRes
		public static final int TabLayout_tabBackground = 3;
		@StyleableRes
		public static final int TabLayout_tabMode = 4;
		@StyleableRes
		public static final int TabLayout_tabGravity = 5;
		@StyleableRes
		public static final int TabLayout_tabMinWidth = 6;
		@StyleableRes
		public static final int TabLayout_tabMaxWidth = 7;
		@StyleableRes
		public static final int TabLayout_tabTextAppearance = 8;
		@StyleableRes
		public static final int TabLayout_tabTextColor = 9;
		@StyleableRes
		public static final int TabLayout_tabSelectedTextColor = 10;
		@StyleableRes
		public static final int TabLayout_tabPaddingStart = 11;
		@StyleableRes
		public static final int TabLayout_tabPaddingTop = 12;
		@StyleableRes
		public static final int TabLayout_tabPaddingEnd = 13;
		@StyleableRes
		public static final int TabLayout_tabPaddingBottom = 14;
		@StyleableRes
		public static final int TabLayout_tabPadding = 15;
		
		@StyleableRes
		public static final int TextAppearance_android_textSize = 0;
		@StyleableRes
		public static final int TextAppearance_android_typeface = 1;
		@StyleableRes
		public static final int TextAppearance_android_textStyle = 2;
		@StyleableRes
		public static final int TextAppearance_android_textColor = 3;
		@StyleableRes
		public static final int TextAppearance_android_textColorHint = 4;
		@StyleableRes
		public static final int TextAppearance_android_shadowColor = 5;
		@StyleableRes
		public static final int TextAppearance_android_shadowDx = 6;
		@StyleableRes
		public static final int TextAppearance_android_shadowDy = 7;
		@StyleableRes
		public static final int TextAppearance_android_shadowRadius = 8;
		@StyleableRes
		public static final int TextAppearance_textAllCaps = 9;
		
		@StyleableRes
		public static final int SwitchCompat_android_textOn = 0;
		@StyleableRes
		public static final int SwitchCompat_android_textOff = 1;
		@StyleableRes
		public static final int SwitchCompat_android_thumb = 2;
		@StyleableRes
		public static final int SwitchCompat_thumbTint = 3;
		@StyleableRes
		public static final int SwitchCompat_thumbTintMode = 4;
		@StyleableRes
		public static final int SwitchCompat_track = 5;
		@StyleableRes
		public static final int SwitchCompat_trackTint = 6;
		@StyleableRes
		public static final int SwitchCompat_trackTintMode = 7;
		@StyleableRes
		public static final int SwitchCompat_thumbTextPadding = 8;
		@StyleableRes
		public static final int SwitchCompat_switchTextAppearance = 9;
		@StyleableRes
		public static final int SwitchCompat_switchMinWidth = 10;
		@StyleableRes
		public static final int SwitchCompat_switchPadding = 11;
		@StyleableRes
		public static final int SwitchCompat_splitTrack = 12;
		@StyleableRes
		public static final int SwitchCompat_showText = 13;
		
		@StyleableRes
		public static final int RadioImageView_choseSrc = 0;
		@StyleableRes
		public static final int RadioImageView_NormalSrc = 1;
		
		@StyleableRes
		public static final int MountanScenceView_msvPrimaryColor = 0;
		@StyleableRes
		public static final int MountanScenceView_msvViewportHeight = 1;
		
		/**
		 * First run of the SegmentTabLayout array, slots 0 to 12. The run further down continues
		 * at 13, so no slot may appear in both.
		 */
		@StyleableRes
		public static final int SegmentTabLayout_tl_divider_color = 0;
		@StyleableRes
		public static final int SegmentTabLayout_tl_divider_padding = 1;
		@StyleableRes
		public static final int SegmentTabLayout_tl_divider_width = 2;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_anim_duration = 3;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_anim_enable = 4;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_bounce_enable = 5;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_color = 6;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_corner_radius = 7;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_height = 8;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_margin_bottom = 9;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_margin_left = 10;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_margin_right = 11;
		@StyleableRes
		public static final int SegmentTabLayout_tl_indicator_margin_top = 12;
		/**
		 * Same array as the riv_ constants further down, which continue at 1. Renumbering one run
		 * means checking the other.
		 */
		@StyleableRes
		public static final int RoundedImageView_android_scaleType = 0;
		
		@StyleableRes
		public static final int RoundProgressBar_roundColor = 0;
		@StyleableRes
		public static final int RoundProgressBar_roundProgressColor = 1;
		@StyleableRes
		public static final int RoundProgressBar_roundWidth = 2;
		@StyleableRes
		public static final int RoundProgressBar_textColor = 3;
		@StyleableRes
		public static final int RoundProgressBar_textSize = 4;
		@StyleableRes
		public static final int RoundProgressBar_max = 5;
		@StyleableRes
		public static final int RoundProgressBar_textIsDisplayable = 6;
		@StyleableRes
		public static final int RoundProgressBar_style = 7;
		
		@StyleableRes
		public static final int StickerView_showIcons = 0;
		@StyleableRes
		public static final int StickerView_showBorder = 1;
		@StyleableRes
		public static final int StickerView_bringToFrontCurrentSticker = 2;
		@StyleableRes
		public static final int StickerView_borderColor = 3;
		@StyleableRes
		public static final int StickerView_borderAlpha = 4;
		
		@StyleableRes
		public static final int MenuItem_android_icon = 0;
		@StyleableRes
		public static final int MenuItem_android_enabled = 1;
		@StyleableRes
		public static final int MenuItem_android_id = 2;
		@StyleableRes
		public static final int MenuItem_android_checked = 3;
		@StyleableRes
		public static final int MenuItem_android_visible = 4;
		@StyleableRes
		public static final int MenuItem_android_menuCategory = 5;
		@StyleableRes
		public static final int MenuItem_android_orderInCategory = 6;
		@StyleableRes
		public static final int MenuItem_android_title = 7;
		@StyleableRes
		public static final int MenuItem_android_titleCondensed = 8;
		@StyleableRes
		public static final int MenuItem_android_alphabeticShortcut = 9;
		@StyleableRes
		public static final int MenuItem_android_numericShortcut = 10;
		@StyleableRes
		public static final int MenuItem_android_checkable = 11;
		@StyleableRes
		public static final int MenuItem_android_onClick = 12;
		@StyleableRes
		public static final int MenuItem_showAsAction = 13;
		@StyleableRes
		public static final int MenuItem_actionLayout = 14;
		@StyleableRes
		public static final int MenuItem_actionViewClass = 15;
		@StyleableRes
		public static final int MenuItem_actionProviderClass = 16;
		
		@StyleableRes
		public static final int PopupWindow_android_popupBackground = 0;
		@StyleableRes
		public static final int PopupWindow_android_popupAnimationStyle = 1;
		@StyleableRes
		public static final int PopupWindow_overlapAnchor = 2;
		
		/**
		 * Continues the RoundedImageView array after android_scaleType at 0. The riv_ values run
		 * from 1 to 12 without reusing that slot.
		 */
		@StyleableRes
		public static final int RoundedImageView_riv_corner_radius = 1;
		@StyleableRes
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		@StyleableRes
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		@StyleableRes
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		@StyleableRes
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		@StyleableRes
		public static final int RoundedImageView_riv_border_width = 6;
		@StyleableRes
		public static final int RoundedImageView_riv_border_color = 7;
		@StyleableRes
		public static final int RoundedImageView_riv_mutate_background = 8;
		@StyleableRes
		public static final int RoundedImageView_riv_oval = 9;
		@StyleableRes
		public static final int RoundedImageView_riv_tile_mode = 10;
		@StyleableRes
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		@StyleableRes
		public static final int RoundedImageView_riv_tile_mode_y = 12;
		
		@StyleableRes
		public static final int TaurusHeader_thPrimaryColor = 0;
		
		@StyleableRes
		public static final int PhoenixHeader_phPrimaryColor = 0;
		@StyleableRes
		public static final int PhoenixHeader_phAccentColor = 1;
		
		/**
		 * SmartRefreshLayout_Layout is a separate array from SmartRefreshLayout below, so both can
		 * start at 0.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0;
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 1;
		
		/**
		 * Twenty-eight consecutive slots, 0 to 27. A new attribute placed anywhere but the end
		 * moves every index after it.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_srlAccentColor = 0;
		@StyleableRes
		public static final int SmartRefreshLayout_srlPrimaryColor = 1;
		@StyleableRes
		public static final int SmartRefreshLayout_srlReboundDuration = 2;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderHeight = 3;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterHeight = 4;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDragRate = 5;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 7;
		@StyleableRes
		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFooterTriggerRate = 9;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableRefresh = 10;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableLoadmore = 11;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 13;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 14;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableAutoLoadmore = 15;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 16;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 17;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 18;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 19;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 20;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableLoadmoreWhenContentNotFull = 21;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 22;
		@StyleableRes
		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 23;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 24;
		@StyleableRes
		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 25;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 26;
		@StyleableRes
		public static final int SmartRefreshLayout_srlFixedFooterViewId = 27;
		
		/**
		 * Declared out of numeric order. Only the values matter: the five Spinner constants use
		 * each slot from 0 to 4 once.
		 */
		@StyleableRes
		public static final int Spinner_android_prompt = 2;
		@StyleableRes
		public static final int Spinner_popupTheme = 4;
		@StyleableRes
		public static final int Spinner_android_popupBackground = 1;
		@StyleableRes
		public static final int Spinner_android_dropDownWidth = 3;
		@StyleableRes
		public static final int Spinner_android_entries = 0;
		
		/**
		 * The three SlidingTabLayout blocks below share one array. Between them they use every
		 * slot from 0 to 24 exactly once, with declaration order grouping by topic rather than by
		 * index. Moving or adding one means checking all three blocks for a repeated value.
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_color = 3;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_height = 6;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_width = 12;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_gravity = 5;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_style = 11;
		@StyleableRes
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
		
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_padding = 14;
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_space_equal = 15;
		@StyleableRes
		public static final int SlidingTabLayout_tl_tab_width = 16;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textsize = 21;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textSelectColor = 19;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textUnselectColor = 20;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textBold = 18;
		@StyleableRes
		public static final int SlidingTabLayout_tl_textAllCaps = 17;
		
		/**
		 * Divider attributes hold slots 0 to 2 of the SlidingTabLayout array even though they are
		 * declared after slots up to 21.
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_color = 0;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_width = 2;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_padding = 1;
		
		/**
		 * Highest SlidingTabLayout slots, 22 to 24. Underline gravity at 23 sits between color and
		 * height.
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_color = 22;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_height = 24;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_gravity = 23;
		
		/**
		 * Second run of the SegmentTabLayout array, slots 13 to 23, after the 0 to 12 run above.
		 * The bar_ attributes take the top three slots although declared first here.
		 */
		@StyleableRes
		public static final int SegmentTabLayout_tl_bar_color = 21;
		@StyleableRes
		public static final int SegmentTabLayout_tl_bar_stroke_color = 22;
		@StyleableRes
		public static final int SegmentTabLayout_tl_bar_stroke_width = 23;
		@StyleableRes
		public static final int SegmentTabLayout_tl_tab_padding = 13;
		@StyleableRes
		public static final int SegmentTabLayout_tl_tab_space_equal = 14;
		@StyleableRes
		public static final int SegmentTabLayout_tl_tab_width = 15;
		@StyleableRes
		public static final int SegmentTabLayout_tl_textsize = 20;
		@StyleableRes
		public static final int SegmentTabLayout_tl_textSelectColor = 18;
		@StyleableRes
		public static final int SegmentTabLayout_tl_textUnselectColor = 19;
		@StyleableRes
		public static final int SegmentTabLayout_tl_textBold = 17;
		@StyleableRes
		public static final int SegmentTabLayout_tl_textAllCaps = 16;
		
		@StyleableRes
		public static final int SnackbarLayout_android_maxWidth = 0;
		@StyleableRes
		public static final int SnackbarLayout_elevation = 1;
		@StyleableRes
		public static final int SnackbarLayout_maxActionInlineWidth = 2;
		
		
		@StyleableRes
		public static final int MKLoader_mk_color = 0;
		@StyleableRes
		public static final int MKLoader_mk_type = 1;
		
		/**
		 * Declared out of numeric order. The six MenuGroup constants use each slot from 0 to 5
		 * once, with enabled at 0.
		 */
		@StyleableRes
		public static final int MenuGroup_android_id = 1;
		@StyleableRes
		public static final int MenuGroup_android_menuCategory = 3;
		@StyleableRes
		public static final int MenuGroup_android_orderInCategory = 4;
		@StyleableRes
		public static final int MenuGroup_android_checkableBehavior = 5;
		@StyleableRes
		public static final int MenuGroup_android_visible = 2;
		@StyleableRes
		public static final int MenuGroup_android_enabled = 0;
		
		/**
		 * Nine consecutive slots. The seven android_ attributes come before the two unprefixed
		 * ones at 7 and 8.
		 */
		@StyleableRes
		public static final int MenuView_android_windowAnimationStyle = 0;
		@StyleableRes
		public static final int MenuView_android_itemTextAppearance = 1;
		@StyleableRes
		public static final int MenuView_android_horizontalDivider = 2;
		@StyleableRes
		public static final int MenuView_android_verticalDivider = 3;
		@StyleableRes
		public static final int MenuView_android_headerBackground = 4;
		@StyleableRes
		public static final int MenuView_android_itemBackground = 5;
		@StyleableRes
		public static final int MenuView_android_itemIconDisabledAlpha = 6;
		@StyleableRes
		public static final int MenuView_preserveIconSpacing = 7;
		@StyleableRes
		public static final int MenuView_subMenuArrow = 8;
	}
}
