/*
 * Declares Android resource constants as plain ints, grouped into nested classes by resource kind:
 * attribute positions, styles, strings, layouts, view ids, integers, drawables and dimensions.
 * Every field is public static final and set from a literal, so each one is a compile-time
 * constant expression. That lets it appear where Java demands constants, such as annotation
 * arguments and switch case labels, and its value is inlined into the code that reads it. Each
 * field also carries the support annotation for its kind, so lint can flag an id handed to a
 * parameter that expects a different kind. There are no methods, no mutable state and no required
 * call order.
 */
package com.elnenor.kidscamera;
import android.support.annotation.StyleableRes;
import android.support.annotation.StyleRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;

/*
 * Nested styleable index constants that map custom view attribute names to their
 * positions in the attribute arrays.
 */
public final class R2 {
	/**
	 * Values in this class are zero-based positions, not resource ids, so the same small numbers
	 * repeat across groups. A position means something only against the attribute array of the
	 * view named by the field's prefix. Reading ShadowLayout_sl_shadowRadius (1) from a
	 * RecyclerView array returns that array's entry at position 1 instead. Several groups are
	 * split across distant parts of the class or declared out of order. Before adding or
	 * renumbering a position, search the whole class for the prefix so that no two fields in one
	 * group share a number.
	 */
	public static final class styleable {
		/**
		 * The TagFlowLayout group takes positions 0 and 1 with no gap, so its array entries are
		 * read in exactly this order.
		 */
		@StyleableRes
		public static final int TagFlowLayout_max_select = 0;
		@StyleableRes
		public static final int TagFlowLayout_tag_gravity = 1;
		
		/**
		 * ScrollingViewBehavior_Layout is its own group with a single position, 0. It is unrelated
		 * to any other group that also uses 0.
		 */
		@StyleableRes
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
		
		/**
		 * The RecyclerView group runs from 0 to 5 without gaps. The two fields whose names carry
		 * android_ sit at 0 and 1, ahead of the group's own attributes at 2 to 5. The android_
		 * part of a name marks an attribute from the platform namespace that shares the same
		 * array.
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
		
		/**
		 * StoreHouseHeader positions are 0, 1 and 2 in declaration order. shhDropHeight is the
		 * last entry, at 2.
		 */
		@StyleableRes
		public static final int StoreHouseHeader_shhText = 0;
		@StyleableRes
		public static final int StoreHouseHeader_shhLineWidth = 1;
		@StyleableRes
		public static final int StoreHouseHeader_shhDropHeight = 2;
		
		/**
		 * The ShadowLayout group covers 0 to 4 in declaration order. The two offset attributes sit
		 * next to each other: sl_dx at 3 and sl_dy at 4.
		 */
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
		
		/**
		 * RecycleListView uses 0 for the bottom padding and 1 for the top padding. The two are in
		 * declaration order, not in top-to-bottom order.
		 */
		@StyleableRes
		public static final int RecycleListView_paddingBottomNoButtons = 0;
		@StyleableRes
		public static final int RecycleListView_paddingTopNoTitle = 1;
		
		/**
		 * The SearchView group spans 0 to 16, which is seventeen positions. The four platform
		 * attributes come first (focusable 0, maxWidth 1, inputType 2, imeOptions 3), and the
		 * group's own attributes start at layout (4).
		 */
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
		
		/**
		 * PopupWindowBackgroundState holds a single position, 0.
		 */
		@StyleableRes
		public static final int PopupWindowBackgroundState_state_above_anchor = 0;
		
		/**
		 * The only ListPopupWindow constant here is position 1, not 0. Pass the constant itself
		 * rather than assuming the group starts at its first field.
		 */
		@StyleableRes
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 1;
		
		/**
		 * ScrimInsetsFrameLayout has one position, 0.
		 */
		@StyleableRes
		public static final int ScrimInsetsFrameLayout_insetForeground = 0;
		
		/**
		 * All three TabItem positions (0 to 2) are platform attributes: icon, layout and text, in
		 * that order.
		 */
		@StyleableRes
		public static final int TabItem_android_icon = 0;
		@StyleableRes
		public static final int TabItem_android_layout = 1;
		@StyleableRes
		public static final int TabItem_android_text = 2;
		
		/**
		 * PressedButton takes 0 to 2. pressedAlpha comes last, after the two image attributes.
		 */
		@StyleableRes
		public static final int PressedButton_normalImg = 0;
		@StyleableRes
		public static final int PressedButton_pressedImg = 1;
		@StyleableRes
		public static final int PressedButton_pressedAlpha = 2;
		
		/**
		 * MaterialHeader spans 0 to 3 in declaration order, ending with mhShowBezierWave at 3.
		 */
		@StyleableRes
		public static final int MaterialHeader_mhPrimaryColor = 0;
		@StyleableRes
		public static final int MaterialHeader_mhShadowColor = 1;
		@StyleableRes
		public static final int MaterialHeader_mhShadowRadius = 2;
		@StyleableRes
		public static final int MaterialHeader_mhShowBezierWave = 3;
		
		/**
		 * Only positions 0, 1, 6, 7 and 9 of TextInputLayout are declared here. The others (2 to
		 * 5, 8 and 10 to 15) are declared further down, after TimeCircleView. Together the two
		 * places cover 0 to 15 exactly once each, so check both before touching any
		 * TextInputLayout number.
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
		
		/**
		 * The NavigationView group runs 0 to 9. The three platform attributes (background,
		 * fitsSystemWindows, maxWidth) take 0 to 2, and the rest follow from 3.
		 */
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
		
		/**
		 * MsgView spans 0 to 5. The two boolean-named fields, isRadiusHalfHeight and
		 * isWidthHeightEqual, take the last two positions, 4 and 5.
		 */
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
		
		/**
		 * TabLayout spans 0 to 15 in declaration order. The four per-side paddings take 11 to 14,
		 * and the shared tabPadding comes after them at 15.
		 */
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
		
		/**
		 * TextAppearance runs 0 to 9. Every entry except textAllCaps (9) carries android_, so the
		 * platform attributes fill 0 to 8.
		 */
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
		
		/**
		 * SwitchCompat covers 0 to 13. The platform attributes textOn, textOff and thumb take 0 to
		 * 2, and showText closes the group at 13.
		 */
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
		
		/**
		 * RadioImageView holds two positions: choseSrc at 0 and NormalSrc at 1. Use the field
		 * names as written, including the capital N.
		 */
		@StyleableRes
		public static final int RadioImageView_choseSrc = 0;
		@StyleableRes
		public static final int RadioImageView_NormalSrc = 1;
		
		/**
		 * MountanScenceView holds 0 and 1 in declaration order.
		 */
		@StyleableRes
		public static final int MountanScenceView_msvPrimaryColor = 0;
		@StyleableRes
		public static final int MountanScenceView_msvViewportHeight = 1;
		
		/**
		 * These SegmentTabLayout fields cover 0 to 12 (divider, then indicator). The bar, tab and
		 * text fields of the same group (13 to 23) are declared later, after SlidingTabLayout.
		 * Together the two places cover 0 to 23.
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
		 * This RoundedImageView field takes position 0. The same group's riv_ fields are declared
		 * later and continue from 1 to 12, so the group spans 0 to 12 across two places.
		 */
		@StyleableRes
		public static final int RoundedImageView_android_scaleType = 0;
		
		/**
		 * RoundProgressBar spans 0 to 7 in declaration order. max is at 5 and style is last, at 7.
		 */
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
		
		/**
		 * StickerView uses 0 to 4. The two show flags come first, and borderAlpha is last at 4.
		 */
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
		
		/**
		 * MenuItem spans 0 to 16. The thirteen platform attributes fill 0 to 12, and showAsAction,
		 * actionLayout, actionViewClass and actionProviderClass take 13 to 16.
		 */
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
		
		/**
		 * PopupWindow holds 0 to 2. The platform background and animation style come first, and
		 * overlapAnchor is at 2.
		 */
		@StyleableRes
		public static final int PopupWindow_android_popupBackground = 0;
		@StyleableRes
		public static final int PopupWindow_android_popupAnimationStyle = 1;
		@StyleableRes
		public static final int PopupWindow_overlapAnchor = 2;
		
		/**
		 * These riv_ fields continue the RoundedImageView group from position 1, since its
		 * scaleType entry already holds 0. The four per-corner radii are 2 to 5, right after the
		 * shared radius at 1. The three tile-mode fields end the group at 10 to 12.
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
		
		/**
		 * TaurusHeader has one position, 0.
		 */
		@StyleableRes
		public static final int TaurusHeader_thPrimaryColor = 0;
		
		/**
		 * PhoenixHeader holds phPrimaryColor at 0 and phAccentColor at 1.
		 */
		@StyleableRes
		public static final int PhoenixHeader_phPrimaryColor = 0;
		@StyleableRes
		public static final int PhoenixHeader_phAccentColor = 1;
		
		/**
		 * SmartRefreshLayout_Layout is a separate group from SmartRefreshLayout even though the
		 * names share a prefix. Both start at 0, so index each one only against its own array.
		 */
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0;
		@StyleableRes
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 1;
		
		/**
		 * SmartRefreshLayout runs 0 to 27 without gaps, in declaration order. For example,
		 * srlEnableRefresh is 10 and srlEnableLoadmore is 11. The two fixed view id attributes end
		 * the group at 26 and 27.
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
		 * The Spinner fields are declared out of order. Sorted by value they are entries 0,
		 * popupBackground 1, prompt 2, dropDownWidth 3 and popupTheme 4, which covers 0 to 4.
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
		 * The SlidingTabLayout group is spread over four consecutive blocks and is not in numeric
		 * order. The indicator fields hold 3 to 13, the tab and text fields 14 to 21, the divider
		 * fields 0 to 2 and the underline fields 22 to 24. Together they cover 0 to 24 once each,
		 * so a new position belongs after 24.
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
		
		/**
		 * This SlidingTabLayout block takes 14 to 21. Sorted by value: tab_padding 14,
		 * tab_space_equal 15, tab_width 16, textAllCaps 17, textBold 18, textSelectColor 19,
		 * textUnselectColor 20, textsize 21.
		 */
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
		 * These three SlidingTabLayout divider fields take the lowest positions, 0 to 2, even
		 * though they are declared after the indicator and text fields. divider_padding is 1 and
		 * divider_width is 2.
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_color = 0;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_width = 2;
		@StyleableRes
		public static final int SlidingTabLayout_tl_divider_padding = 1;
		
		/**
		 * The underline fields take the top of the SlidingTabLayout range. underline_gravity (23)
		 * sits between underline_color (22) and underline_height (24) by value, although it is
		 * declared last.
		 */
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_color = 22;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_height = 24;
		@StyleableRes
		public static final int SlidingTabLayout_tl_underline_gravity = 23;
		
		/**
		 * These fields complete SegmentTabLayout from 13 upward: tab fields 13 to 15, text fields
		 * 16 to 20 and bar fields 21 to 23. The text fields are declared in a different order from
		 * their values; textAllCaps is the lowest at 16 and textsize the highest at 20.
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
		
		/**
		 * SnackbarLayout holds 0 to 2. maxActionInlineWidth is last.
		 */
		@StyleableRes
		public static final int SnackbarLayout_android_maxWidth = 0;
		@StyleableRes
		public static final int SnackbarLayout_elevation = 1;
		@StyleableRes
		public static final int SnackbarLayout_maxActionInlineWidth = 2;
		
		
		/**
		 * MKLoader holds mk_color at 0 and mk_type at 1.
		 */
		@StyleableRes
		public static final int MKLoader_mk_color = 0;
		@StyleableRes
		public static final int MKLoader_mk_type = 1;
		
		/**
		 * The MenuGroup fields are declared out of numeric order. Sorted by value they are enabled
		 * 0, id 1, visible 2, menuCategory 3, orderInCategory 4 and checkableBehavior 5. All six
		 * are platform attributes.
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
		 * MenuView spans 0 to 8. Platform attributes fill 0 to 6, and preserveIconSpacing and
		 * subMenuArrow take 7 and 8.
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
        /**
         * TimeCircleView holds swipColor at 0 and totalTime at 1. Use the names as written.
         */
        @StyleableRes
        public static final int TimeCircleView_swipColor = 0;
        @StyleableRes
        public static final int TimeCircleView_totalTime = 1;
        /**
         * These fields complete TextInputLayout together with the five declared near its first
         * block. Sorted by value this block gives hintTextAppearance 2, hintEnabled 3,
         * errorEnabled 4, errorTextAppearance 5, counterTextAppearance 8, hintAnimationEnabled 10,
         * and the password toggle fields 11 to 15.
         */
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 8;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 4;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 5;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 10;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 3;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 2;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 13;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 12;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 11;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 14;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 15;
        /**
         * The Toolbar group covers 0 to 28 once each, but the fields are declared in name order
         * rather than value order. For example, title is 2, subtitle 3, logo 4, contentInsetStart
         * 5 and contentInsetEnd 6, while subtitleTextColor is the highest at 28. Find the highest
         * value before adding a position.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 0;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 1;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 21;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 23;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 22;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 6;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 10;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 7;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 8;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 5;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 9;
        @StyleableRes
        public static final int Toolbar_logo = 4;
        @StyleableRes
        public static final int Toolbar_logoDescription = 26;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 20;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 25;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 24;
        @StyleableRes
        public static final int Toolbar_popupTheme = 11;
        @StyleableRes
        public static final int Toolbar_subtitle = 3;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 13;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 28;
        @StyleableRes
        public static final int Toolbar_title = 2;
        @StyleableRes
        public static final int Toolbar_titleMargin = 14;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 18;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 16;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 15;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 17;
        @StyleableRes
        public static final int Toolbar_titleMargins = 19;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 12;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 27;
        /**
         * ViewStubCompat sorted by value is id 0, layout 1 and inflatedId 2. The declaration order
         * differs.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 0;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 1;
        /**
         * ViewBackgroundHelper is in order: the platform background at 0, then the tint and tint
         * mode at 1 and 2.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 0;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 1;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * The View group has two distinct theme entries: android_theme at 0 and theme at 4. They
         * are different positions and are not interchangeable. Sorted by value: android_theme 0,
         * focusable 1, paddingStart 2, paddingEnd 3, theme 4.
         */
        @StyleableRes
        public static final int View_android_focusable = 1;
        @StyleableRes
        public static final int View_android_theme = 0;
        @StyleableRes
        public static final int View_paddingEnd = 3;
        @StyleableRes
        public static final int View_paddingStart = 2;
        @StyleableRes
        public static final int View_theme = 4;
        /**
         * WaveSwipeHeader sorted by value is primary color 0, accent color 1, shadow color 2 and
         * shadow radius 3. The declaration order swaps the first two.
         */
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 1;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 0;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 2;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 3;
        /**
         * changeFamilyView has one position, 0. The name starts with a lower-case letter like the
         * other custom groups below, and is used as is.
         */
        @StyleableRes
        public static final int changeFamilyView_isLeftView = 0;
        /**
         * The invite_memberView group takes 0 to 3: circle width 0, circle height 1, image
         * resource 2 and member role 3. The memberView group further down uses the same numbers,
         * but it is separate and indexes its own array.
         */
        @StyleableRes
        public static final int invite_memberView_invite_member_circle_height = 1;
        @StyleableRes
        public static final int invite_memberView_invite_member_circle_width = 0;
        @StyleableRes
        public static final int invite_memberView_invite_member_image_resource = 2;
        @StyleableRes
        public static final int invite_memberView_invite_member_member_role = 3;
        /**
         * kidstoolbar spans 0 to 8. The four show flags take 0 to 3, titleText_tool 4, the left
         * and right texts 5 and 6, and the left and right icons 7 and 8.
         */
        @StyleableRes
        public static final int kidstoolbar_leftIcon_tool = 7;
        @StyleableRes
        public static final int kidstoolbar_leftText_tool = 5;
        @StyleableRes
        public static final int kidstoolbar_rightIcon_tool = 8;
        @StyleableRes
        public static final int kidstoolbar_rightText_tool = 6;
        @StyleableRes
        public static final int kidstoolbar_showLeftIcon_tool = 0;
        @StyleableRes
        public static final int kidstoolbar_showLeftText_tool = 1;
        @StyleableRes
        public static final int kidstoolbar_showRightIcon_tool = 2;
        @StyleableRes
        public static final int kidstoolbar_showRightText_tool = 3;
        @StyleableRes
        public static final int kidstoolbar_titleText_tool = 4;
        /**
         * memberView uses the same four positions as invite_memberView (width 0, height 1, image
         * 2, role 3) but belongs to its own array. Read it only against that array.
         */
        @StyleableRes
        public static final int memberView_circle_height = 1;
        @StyleableRes
        public static final int memberView_circle_width = 0;
        @StyleableRes
        public static final int memberView_image_resource = 2;
        @StyleableRes
        public static final int memberView_member_role = 3;
        /**
         * pickerview sorted by value is gravity 0, textSize 1, textColorOut 2, textColorCenter 3,
         * dividerColor 4 and lineSpacingMultiplier 5.
         */
        @StyleableRes
        public static final int pickerview_pickerview_dividerColor = 4;
        @StyleableRes
        public static final int pickerview_pickerview_gravity = 0;
        @StyleableRes
        public static final int pickerview_pickerview_lineSpacingMultiplier = 5;
        @StyleableRes
        public static final int pickerview_pickerview_textColorCenter = 3;
        @StyleableRes
        public static final int pickerview_pickerview_textColorOut = 2;
        @StyleableRes
        public static final int pickerview_pickerview_textSize = 1;
        /**
         * roundImageView is a separate group from RoundedImageView despite the similar name. Its
         * single position, roundRadius, is 0.
         */
        @StyleableRes
        public static final int roundImageView_roundRadius = 0;
        /**
         * settingLayout covers 0 to 6. Sorted by value: showRightText 0, showRightText_des 1,
         * showRightText2 2, showRightText_des2 3, showRightIcon 4, optionsText 5, rightTextColor
         * 6.
         */
        @StyleableRes
        public static final int settingLayout_optionsText = 5;
        @StyleableRes
        public static final int settingLayout_rightTextColor = 6;
        @StyleableRes
        public static final int settingLayout_showRightIcon = 4;
        @StyleableRes
        public static final int settingLayout_showRightText = 0;
        @StyleableRes
        public static final int settingLayout_showRightText2 = 2;
        @StyleableRes
        public static final int settingLayout_showRightText_des = 1;
        @StyleableRes
        public static final int settingLayout_showRightText_des2 = 3;
        /**
         * switchLayout holds the option text at 0 and the open flag at 1.
         */
        @StyleableRes
        public static final int switchLayout_optionsText_switch = 0;
        @StyleableRes
        public static final int switchLayout_switch_isOpen = 1;
	}
	/**
	 * Unlike the styleable fields, these values are style resource ids written in hex. Every one
	 * shown here shares the 0x7f0c high part. The low part does not follow declaration order;
	 * Base_TextAppearance_AppCompat_Button is 0x7f0c0028, yet it sits between entries ending 0041
	 * and 0043. Compare styles only through these named constants and never compute one from a
	 * neighbour.
	 */
	public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 0x7f0c00a2;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 0x7f0c00a3;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 0x7f0c00a4;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 0x7f0c00a5;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 0x7f0c00a6;
        @StyleRes
        public static final int AppTheme = 0x7f0c00a7;
        @StyleRes
        public static final int AppTheme_AppBarOverlay = 0x7f0c00a8;
        @StyleRes
        public static final int AppTheme_PopupOverlay = 0x7f0c00a9;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 0x7f0c00aa;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f0c00ab;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 0x7f0c00ac;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0c00ad;
        @StyleRes
        public static final int Base_CardView = 0x7f0c00ae;
        /**
         * This entry is declared before Base_DialogWindowTitle_AppCompat but holds the larger
         * value (low part 00b0 against 00af). Name order and value order do not agree in this
         * class.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0c00b0;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f0c00af;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 0x7f0c0040;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0c0041;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0c0042;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f0c0028;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0c0043;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0c0044;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0c0045;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0c0046;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0c0047;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0c0048;
        /**
         * The _Inverse variants of the text appearances hold low values (000c to 0011) well apart
         * from their non-inverse counterparts in the 0040 to 0052 range. Related names are not
         * numerically adjacent.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0c000c;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f0c0049;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0c000d;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0c004a;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0c004b;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0c004c;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0c000e;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0c004d;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0c00b1;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0c004e;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0c004f;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f0c0050;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0c000f;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0c0051;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0c0010;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f0c0052;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0c0011;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0c0096;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0c0053;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0054;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0c0055;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0c0056;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0c0057;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0c0058;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0c0059;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0c009e;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0c009f;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0c0097;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0c00b2;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0c005a;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0c005b;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0c005c;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0c005d;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0c005e;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0c00b3;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0c005f;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0c0060;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 0x7f0c00b8;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0c00b9;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0c00ba;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0c00bb;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f0c0018;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0c0019;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0c00bc;
        @StyleRes
        public static final int Base_Theme_AppCompat = 0x7f0c0061;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0c00b4;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 0x7f0c0012;
        /**
         * The two DialogWhenLarge themes hold some of the lowest values in this class (low parts
         * 0002 and 0003). Any range check over these ids would have to include them.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0c0002;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0c0013;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0c00b5;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0c0014;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 0x7f0c0062;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0c00b6;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0c0015;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0c0003;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0c0016;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0c00b7;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0c0017;
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x7f0c001c;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0c001a;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0c001b;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0c0024;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0c0025;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f0c0067;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 0x7f0c0063;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0c0064;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f0c0065;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0c0066;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 0x7f0c0094;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 0x7f0c0095;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 0x7f0c0098;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 0x7f0c0099;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f0c00c1;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 0x7f0c00bd;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0c00be;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f0c00bf;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0c00c0;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0c00c2;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0c00c3;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f0c00c4;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0c00c5;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0c00c6;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0c0068;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0c0069;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f0c006a;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0c006b;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0c006c;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f0c00c7;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0c00c8;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0c0026;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 0x7f0c006d;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0c0071;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0c00ca;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0c006e;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0c006f;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0c00c9;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0c009a;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f0c0070;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0c0072;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0c0073;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0c00cb;
        /**
         * This style's low part is 0000, yet the whole value is still nonzero. A test against 0
         * therefore still tells it apart from an int that was never assigned.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0c0000;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0c00cc;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0c0074;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 0x7f0c0027;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 0x7f0c0075;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0c00cd;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0c00ce;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0c00cf;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0c0076;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0c0077;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0c0078;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0c0079;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0c007a;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0c00d0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0c007b;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 0x7f0c007c;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0c007d;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0c007e;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0c007f;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0c0080;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0c00d1;
	}
	/**
	 * These string resource ids are written in decimal and are not sorted by value. The constant
	 * is an id, not the text; passing it where a CharSequence is wanted would need a resource
	 * lookup first. Some fields further down have identifiers written in Chinese characters, which
	 * Java accepts as letters. Source holding them must be read with an encoding that keeps those
	 * characters intact, or the names will not compile.
	 */
	public static final class string {
    /** String resource id */

        @StringRes
        public static final int ssdk_oks_cancel = 2131361870;

        /**
         * These eight list header and loading ids rise by one, from 2131361973 to 2131361980, in
         * declaration order. They are still separate constants, so refer to each by name.
         */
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
        /**
         * The fields with Chinese names are listed in neither name order nor value order. For
         * example, the logout entry is 2131362241 and the next one is 2131362240. Use the
         * identifiers exactly as written; no other field derives them.
         */
        @StringRes
        public static final int kids_账号 = 2131362228;
        @StringRes
        public static final int kids_账号管理 = 2131362229;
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
        /**
         * The two fields ending _1 and _2 hold adjacent ids (2131362249 and 2131362250). The
         * suffix is part of the name only and is not an offset to add to a base value.
         */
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
        /**
         * The ssdk_share_to_ fields are not in value order. The first of them, above this line, is
         * 2131361892, and this one is 2131361890. Select them by name.
         */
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

        /**
         * From here the ssdk_ ids mostly rise by one in name order, starting at 2131361828. The
         * run skips the values already used by the share_to_ fields above, so do not count along
         * the list to find an id.
         */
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
        /**
         * ssdk_oks_confirm is 2131361871, one above ssdk_oks_cancel (2131361870), which is
         * declared at the top of this class far from its neighbours by value.
         */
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
         * Ten fields here rise by one from 2131361922 to 2131361931, in step with the name
         * suffixes 100 to 109. The suffix is part of the name only; there is no formula that turns
         * a suffix into an id.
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
        /**
         * The password fields run from 2131362255 to 2131362259 and continue the sequence after
         * the Chinese-named entries. Their ids sit well above the nearby ssdk_ ones.
         */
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
        /**
         * pick_pick_cancel (2131362267) is declared before pick_photos (2131362265) and pick_pick
         * (2131362266). The pick_ ids are consecutive but not in declaration order.
         */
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
        /**
         * search_menu_title and the notification overflow entry hold some of the lowest ids here,
         * 2131361811 and 2131361812. Declaration order gives no hint of value.
         */
        @StringRes
        public static final int search_menu_title = 2131361811;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131361812;
        @StringRes
        public static final int shipped_ffmpeg_version = 2131362275;
        @StringRes
        public static final int ssdk_instapager_login_html = 2131362276;
        /**
         * The eight pickerview_ strings rise by one from 2131361820 to 2131361827, from cancel to
         * year.
         */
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
        /**
         * load_end, load_failed and loading hold 2131361817 to 2131361819, just below the
         * pickerview_ block.
         */
        @StringRes
        public static final int load_end = 2131361817;
        @StringRes
        public static final int load_failed = 2131361818;
        @StringRes
        public static final int loading = 2131361819;
	}
	/**
	 * The layout ids are decimal and largely declared in descending order at the top.
	 * activity_weixinpaytest is 2130968621 and each following line drops by one until
	 * activity_advert at 2130968603. Later entries jump around, so never infer an id from a
	 * neighbour.
	 */
	public static final class layout {
    /** Layout resource id */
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
        /**
         * From here the abc_ layouts continue downward, from 2130968602 to 2130968597 and then
         * 2130968596, before jumping. Their values interleave with abc_ layouts declared much
         * further down.
         */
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
        /**
         * These entries are not in value order. circle_menu_item is 2130968628 and
         * camera_activity_save_picture is 2130968625, while design_ entries from 2130968629
         * follow.
         */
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
        /**
         * From recycler_layout (2130968933) to view_burst_edit (2130968956) the ids rise by
         * exactly one per line, with no gaps and in declaration order.
         */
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
	/**
	 * View ids are decimal and case-sensitive. BOTTOM (2131755081) and bottom (2131755139) are two
	 * separate fields with different values, and so are TOP and top. Some names, such as
	 * activity_jump and user_info_invalid, also appear in the layout class with other values. The
	 * nested class in the reference decides which one is meant: R2.id.activity_jump and
	 * R2.layout.activity_jump are not interchangeable.
	 */
	public static final class id {
        /**
         * The upper-case ids BLOCK (2131755083), BOTH (2131755086) and BOTTOM (2131755081) are not
         * in value order. Each is a distinct constant.
         */
        @IdRes
        public static final int BLOCK = 2131755083;
        @IdRes
        public static final int BOTH = 2131755086;
        @IdRes
        public static final int BOTTOM = 2131755081;
        /**
         * The Ball-prefixed ids rise by one from BallBeat (2131755089) to BallZigZagDeflect
         * (2131755106) in name order, 18 values in all. Their names alone do not say what each id
         * is attached to.
         */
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
         * The four BaseQuickAdapter_ ids hold 2131755008 to 2131755011, the lowest values in this
         * class.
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
        /**
         * The id activity_jump (2131755287) shares its name with a layout field of a different
         * value (2130968611). Qualify it with the nested class every time.
         */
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
        /**
         * The add_baby_ ids are declared in name order, but their values run from 2131755660 up to
         * 2131755729 with other ids in between. They are not one contiguous block.
         */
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
        /**
         * The et_ ids run in name order, but their values jump widely; et_a1_secretloginactivity
         * is 2131755309 and et_captcha_registactivity is 2131755703. Refer to each by name.
         */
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
        /**
         * From here the tl_ and toolbar ids follow in name order. toolbar (2131755737) and
         * toolbar_layout (2131755736) hold adjacent values, but the order is reversed relative to
         * their names.
         */
        @IdRes
        public static final int tl_tl_actstickerpop = 2131756062;
        @IdRes
        public static final int tl_tl_cameraasset = 2131755555;
        @IdRes
        public static final int toast_camera_content = 2131756551;
        @IdRes
        public static final int toast_content = 2131756552;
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
        @IdRes
        public static final int tv_download_filterdetailactivity = 2131755986;
        /**
         * The two download ids hold values far apart (2131755986 and 2131756002) even though their
         * names differ only in the middle word.
         */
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
        @IdRes
        public static final int useLogo = 2131755125;
        /**
         * This id shares its name with a layout field. Here the value is 2131756566, and the
         * layout holds 2130968955.
         */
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
         * A static field named wait can exist alongside the wait methods every class inherits from
         * Object. Fields and methods have separate namespaces in Java, so R2.id.wait always
         * resolves to this int.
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
        @IdRes
        public static final int year = 2131756414;
	}
	/**
	 * These integer resource ids rise by one from 2131623936 to 2131623945 in declaration order.
	 * Each constant is an id, not the integer it names; the value itself has to be read from the
	 * resources.
	 */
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
	/**
	 * The drawable ids start in decimal and switch to hex at abc_cab_background_top_mtrl_alpha.
	 * The form of the literal does not change the value's type. Declaration order is mostly
	 * alphabetical, but the values are not contiguous across the whole class, so compare only by
	 * name.
	 */
	public static final class drawable {
        /**
         * The names starting with two underscores and long digit strings are legal Java
         * identifiers. Use them exactly as written, because their digits carry no meaning the code
         * relies on.
         */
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
         * The decimal abc_ drawables rise by one per line from 2130837522 to
         * abc_cab_background_top_material at 2130837536.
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
    /**
     * From here the values are in hex and rise by one per line, starting at 0x7f020021. The
     * declaration order continues alphabetically.
     */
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
     * The numbered avd_hide_password_ entries hold 0x7f0208a6 to 0x7f0208a8, far above
     * avd_hide_password (0x7f02009f) and the avd_show_password entries that follow. Numeric order
     * departs from name order here.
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
     * As with the hide entries, the numbered show entries sit at 0x7f0208a9 to 0x7f0208ab, away
     * from avd_show_password at 0x7f0200a0.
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
     * The zero-padded suffixes 01 to 27 make name order and value order agree.
     * beauty_up_load_normal_01 is 0x7f0200b4, and each step adds one up to _27 at 0x7f0200ce.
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
     * bm_101 to bm_117 rise by one, from 0x7f0200d7 to 0x7f0200e7. The three-digit suffixes keep
     * name order and value order aligned.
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
         * cat_101 to cat_116 rise by one, from 0x7f02014b to 0x7f02015a, sixteen entries.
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
         * The seven left frames rise by one from 0x7f0201a2 to 0x7f0201a8, and the right frames
         * continue from 0x7f0201a9. Because the suffixes are zero-padded, frame order and value
         * order agree for both sides.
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

        @DrawableRes
        public static final int cupid_match_page_blue_btn_click = 0x7f02024d;

        @DrawableRes
        public static final int cupid_match_page_blue_btn_unclick = 0x7f02024e;


    /**
     * From here each annotation shares a line with its field. The meaning is the same as the
     * two-line form above.
     */
    @DrawableRes public static final int login_weibo = 0x7f0204b7;

    @DrawableRes public static final int login_weibo_hover = 0x7f0204b8;

    @DrawableRes public static final int loginregist_delete = 0x7f0204b9;

    @DrawableRes public static final int logo_system = 0x7f0204ba;

    /**
     * The lt_ fields come in pairs, the plain name followed by its _s partner, with adjacent
     * values. For example, lt_001 is 0x7f0204bb and lt_001_s is 0x7f0204bc, and each pair adds
     * two.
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

    @DrawableRes public static final int notification_action_background = 0x7f0205e1;

    @DrawableRes public static final int notification_bg = 0x7f0205e2;

    @DrawableRes public static final int notification_bg_low = 0x7f0205e3;

    @DrawableRes public static final int notification_bg_low_normal = 0x7f0205e4;
    /**
     * rb_105 starts at 0x7f02070e, and the rb_ values then rise by one through rb_116.
     */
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
     * The ren_ entries have two runs, 101 to 116 and 201 to 216. Together they rise by one with no
     * gap between the runs, from 0x7f020736 to 0x7f020755.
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
     * These two entries hold 0x7f0208a4 and 0x7f0208a5, out of step with their neighbours in the
     * 0x7f0207e7 to 0x7f0207e8 range. Name position says nothing about value here.
     */
    @DrawableRes public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0208a4;

    @DrawableRes public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0208a5;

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
        /**
         * The annotation and field are split over two lines again from here. tm_112 continues the
         * tm_ run one above tm_111 (0x7f020836).
         */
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
        /**
         * The xm_ entries rise by one from 0x7f020879 (xm_101) to 0x7f020888 (xm_116).
         */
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
         * The zan_anim_ frames sort as strings, not as numbers. zan_anim_1 is 0x7f020889,
         * zan_anim_10 is 0x7f02088a, and zan_anim_2 only comes at 0x7f020894. Stepping up from
         * zan_anim_1 therefore visits 1, 10 to 19, 2, 20 to 22 and then 3 to 9. Code that needs
         * the frames in numeric order has to list them by name rather than by offset.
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
        @DrawableRes
		public static final int zone_icon_clik = 0x7f0208a1;
	}
	/**
	 * Dimension ids are written in hex and are ids, not sizes. Passing x1 straight to a method
	 * that expects pixels would pass the id number itself; the size has to be resolved from the
	 * resources first. The abc_ and design_ entries hold values in the 0x7f0d16xx and 0x7f0d17xx
	 * range, not sorted by name.
	 */
	public static final class dimen {
        @DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f0d16dd;
        @DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 0x7f0d16de;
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
        /**
         * The dp_ and sp_ fields sort as strings, so dp_10 (0x7f0d174c) comes before dp_4
         * (0x7f0d174d). The numbers in these names do not determine their ids.
         */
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
         * The x-prefixed ids rise by one in string order, not numeric order. x1 is 0x7f0d0000, x10
         * is 0x7f0d0001 and x100 is 0x7f0d0002, while x11 is only reached at 0x7f0d000c and x12 at
         * 0x7f0d0017. The number in a name cannot be turned into an offset.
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
        @DimenRes
		public static final int x13=0x7f0d0022;
        @DimenRes
		public static final int x130=0x7f0d0023;
        /**
         * From x480 onward the values use a different high part, 0x7f09 instead of the 0x7f0d of
         * the entries above. No single prefix covers this whole class, so any range check on these
         * ids has to use full values.
         */
        @DimenRes
        public static final int x480 = 0x7f0901a7;
        @DimenRes
        public static final int x481 = 0x7f0901a8;
        @DimenRes
        public static final int x482 = 0x7f0901a9;
        @DimenRes
        public static final int x483 = 0x7f0901aa;
        @DimenRes
        public static final int x484 = 0x7f0901ab;
        @DimenRes
        public static final int x485 = 0x7f0901ac;
        @DimenRes
        public static final int x486 = 0x7f0901ad;
        @DimenRes
        public static final int x487 = 0x7f0901ae;
        @DimenRes
        public static final int x488 = 0x7f0901af;
        @DimenRes
        public static final int x489 = 0x7f0901b0;
        /**
         * In string order x49 falls between x489 and x490. Its value, 0x7f0901b1, lies between
         * theirs (0x7f0901b0 and 0x7f0901b2).
         */
        @DimenRes
        public static final int x49 = 0x7f0901b1;
        @DimenRes
        public static final int x490 = 0x7f0901b2;
        @DimenRes
        public static final int x491 = 0x7f0901b3;
        @DimenRes
        public static final int x492 = 0x7f0901b4;
        @DimenRes
        public static final int x493 = 0x7f0901b5;
        @DimenRes
        public static final int x494 = 0x7f0901b6;
        @DimenRes
        public static final int x495 = 0x7f0901b7;
        @DimenRes
        public static final int x496 = 0x7f0901b8;
        @DimenRes
        public static final int x497 = 0x7f0901b9;
        @DimenRes
        public static final int x498 = 0x7f0901ba;
        @DimenRes
        public static final int x499 = 0x7f0901bb;
        /**
         * x5 (0x7f0901bc) sits between x499 and x50 for the same reason. A single-digit name comes
         * after every longer name with the same leading digits and before the next one.
         */
        @DimenRes
        public static final int x5 = 0x7f0901bc;
        @DimenRes
        public static final int x50 = 0x7f0901bd;
        @DimenRes
        public static final int x500 = 0x7f0901be;
        @DimenRes
        public static final int x501 = 0x7f0901bf;
        @DimenRes
        public static final int x502 = 0x7f0901c0;
        @DimenRes
        public static final int x503 = 0x7f0901c1;
        @DimenRes
        public static final int x504 = 0x7f0901c2;
        @DimenRes
        public static final int x505 = 0x7f0901c3;
        @DimenRes
        public static final int x506 = 0x7f0901c4;
        @DimenRes
        public static final int x507 = 0x7f0901c5;
        @DimenRes
        public static final int x508 = 0x7f0901c6;
        @DimenRes
        public static final int x509 = 0x7f0901c7;
        @DimenRes
        public static final int x51 = 0x7f0901c8;
        @DimenRes
        public static final int x510 = 0x7f0901c9;
        @DimenRes
        public static final int x511 = 0x7f0901ca;
        @DimenRes
        public static final int x512 = 0x7f0901cb;
        @DimenRes
        public static final int x513 = 0x7f0901cc;
        @DimenRes
        public static final int x514 = 0x7f0901cd;
        @DimenRes
        public static final int x515 = 0x7f0901ce;
        @DimenRes
        public static final int x516 = 0x7f0901cf;
        @DimenRes
        public static final int x517 = 0x7f0901d0;
        @DimenRes
        public static final int x518 = 0x7f0901d1;
        @DimenRes
        public static final int x519 = 0x7f0901d2;
        @DimenRes
        public static final int x52 = 0x7f0901d3;
        @DimenRes
        public static final int x520 = 0x7f0901d4;
        @DimenRes
        public static final int x521 = 0x7f0901d5;
        @DimenRes
        public static final int x522 = 0x7f0901d6;
        @DimenRes
        public static final int x523 = 0x7f0901d7;
        @DimenRes
        public static final int x524 = 0x7f0901d8;
        @DimenRes
        public static final int x525 = 0x7f0901d9;
        @DimenRes
        public static final int x526 = 0x7f0901da;
        @DimenRes
        public static final int x527 = 0x7f0901db;
        @DimenRes
        public static final int x528 = 0x7f0901dc;
        @DimenRes
        public static final int x529 = 0x7f0901dd;
        @DimenRes
        public static final int x53 = 0x7f0901de;
        @DimenRes
        public static final int x530 = 0x7f0901df;
        @DimenRes
        public static final int x531 = 0x7f0901e0;
        @DimenRes
        public static final int x532 = 0x7f0901e1;
        @DimenRes
        public static final int x533 = 0x7f0901e2;
        @DimenRes
        public static final int x534 = 0x7f0901e3;
        @DimenRes
        public static final int x535 = 0x7f0901e4;
        @DimenRes
        public static final int x536 = 0x7f0901e5;
        @DimenRes
        public static final int x537 = 0x7f0901e6;
        @DimenRes
        public static final int x538 = 0x7f0901e7;
        @DimenRes
        public static final int x539 = 0x7f0901e8;
        @DimenRes
        public static final int x54 = 0x7f0901e9;
        @DimenRes
        public static final int x540 = 0x7f0901ea;
        @DimenRes
        public static final int x541 = 0x7f0901eb;
        @DimenRes
        public static final int x542 = 0x7f0901ec;
        @DimenRes
        public static final int x543 = 0x7f0901ed;
        @DimenRes
        public static final int x544 = 0x7f0901ee;
        @DimenRes
        public static final int x545 = 0x7f0901ef;
        @DimenRes
        public static final int x546 = 0x7f0901f0;
        @DimenRes
        public static final int x547 = 0x7f0901f1;
        @DimenRes
        public static final int x548 = 0x7f0901f2;
        @DimenRes
        public static final int x549 = 0x7f0901f3;
        @DimenRes
        public static final int x55 = 0x7f0901f4;
        @DimenRes
        public static final int x550 = 0x7f0901f5;
        @DimenRes
        public static final int x551 = 0x7f0901f6;
        @DimenRes
        public static final int x552 = 0x7f0901f7;
        @DimenRes
        public static final int x553 = 0x7f0901f8;
        @DimenRes
        public static final int x554 = 0x7f0901f9;
        @DimenRes
        public static final int x555 = 0x7f0901fa;
        @DimenRes
        public static final int x556 = 0x7f0901fb;
        @DimenRes
        public static final int x557 = 0x7f0901fc;
        @DimenRes
        public static final int x558 = 0x7f0901fd;
        @DimenRes
        public static final int x559 = 0x7f0901fe;
        @DimenRes
        public static final int x56 = 0x7f0901ff;
        @DimenRes
        public static final int x560 = 0x7f090200;
        @DimenRes
        public static final int x561 = 0x7f090201;
        @DimenRes
        public static final int x562 = 0x7f090202;
        @DimenRes
        public static final int x563 = 0x7f090203;
        @DimenRes
        public static final int x564 = 0x7f090204;
        @DimenRes
        public static final int x565 = 0x7f090205;
        @DimenRes
        public static final int x566 = 0x7f090206;
        @DimenRes
        public static final int x567 = 0x7f090207;
        @DimenRes
        public static final int x568 = 0x7f090208;
        @DimenRes
        public static final int x569 = 0x7f090209;
        @DimenRes
        public static final int x57 = 0x7f09020a;
        @DimenRes
        public static final int x570 = 0x7f09020b;
        @DimenRes
        public static final int x571 = 0x7f09020c;
        @DimenRes
        public static final int x572 = 0x7f09020d;
        @DimenRes
        public static final int x573 = 0x7f09020e;
        @DimenRes
        public static final int x574 = 0x7f09020f;
        @DimenRes
        public static final int x575 = 0x7f090210;
        @DimenRes
        public static final int x576 = 0x7f090211;
        @DimenRes
        public static final int x577 = 0x7f090212;
        @DimenRes
        public static final int x578 = 0x7f090213;
        @DimenRes
        public static final int x579 = 0x7f090214;
        @DimenRes
        public static final int x58 = 0x7f090215;
        @DimenRes
        public static final int x580 = 0x7f090216;
        @DimenRes
        public static final int x581 = 0x7f090217;
        @DimenRes
        public static final int x582 = 0x7f090218;
        @DimenRes
        public static final int x583 = 0x7f090219;
        @DimenRes
        public static final int x584 = 0x7f09021a;
        @DimenRes
        public static final int x585 = 0x7f09021b;
        @DimenRes
        public static final int x586 = 0x7f09021c;
        @DimenRes
        public static final int x587 = 0x7f09021d;
        @DimenRes
        public static final int x588 = 0x7f09021e;
        @DimenRes
        public static final int x589 = 0x7f09021f;
        @DimenRes
        public static final int x59 = 0x7f090220;
        @DimenRes
        public static final int x590 = 0x7f090221;
        @DimenRes
        public static final int x591 = 0x7f090222;
        @DimenRes
        public static final int x592 = 0x7f090223;
        @DimenRes
        public static final int x593 = 0x7f090224;
        @DimenRes
        public static final int x594 = 0x7f090225;
        @DimenRes
        public static final int x595 = 0x7f090226;
        @DimenRes
        public static final int x596 = 0x7f090227;
        @DimenRes
        public static final int x597 = 0x7f090228;
        @DimenRes
        public static final int x598 = 0x7f090229;
        @DimenRes
        public static final int x599 = 0x7f09022a;
        @DimenRes
        public static final int x6 = 0x7f09022b;
        @DimenRes
        public static final int x60 = 0x7f09022c;
        @DimenRes
        public static final int x600 = 0x7f09022d;
        @DimenRes
        public static final int x601 = 0x7f09022e;
        @DimenRes
        public static final int x602 = 0x7f09022f;
        @DimenRes
        public static final int x603 = 0x7f090230;
        @DimenRes
        public static final int x604 = 0x7f090231;
        @DimenRes
        public static final int x605 = 0x7f090232;
        @DimenRes
        public static final int x606 = 0x7f090233;
        @DimenRes
        public static final int x607 = 0x7f090234;
        @DimenRes
        public static final int x608 = 0x7f090235;
        @DimenRes
        public static final int x609 = 0x7f090236;
        @DimenRes
        public static final int x61 = 0x7f090237;
        @DimenRes
        public static final int x610 = 0x7f090238;
        @DimenRes
        public static final int x611 = 0x7f090239;
        @DimenRes
        public static final int x612 = 0x7f09023a;
        @DimenRes
        public static final int x613 = 0x7f09023b;
        @DimenRes
        public static final int x614 = 0x7f09023c;
        @DimenRes
        public static final int x615 = 0x7f09023d;
        @DimenRes
        public static final int x616 = 0x7f09023e;
        @DimenRes
        public static final int x617 = 0x7f09023f;
        @DimenRes
        public static final int x618 = 0x7f090240;
        @DimenRes
        public static final int x619 = 0x7f090241;
        @DimenRes
        public static final int x62 = 0x7f090242;
        @DimenRes
        public static final int x620 = 0x7f090243;
        @DimenRes
        public static final int x621 = 0x7f090244;
        @DimenRes
        public static final int x622 = 0x7f090245;
        @DimenRes
        public static final int x623 = 0x7f090246;
        @DimenRes
        public static final int x624 = 0x7f090247;
        @DimenRes
        public static final int x625 = 0x7f090248;
        @DimenRes
        public static final int x626 = 0x7f090249;
        @DimenRes
        public static final int x627 = 0x7f09024a;
        @DimenRes
        public static final int x628 = 0x7f09024b;
        @DimenRes
        public static final int x629 = 0x7f09024c;
        @DimenRes
        public static final int x63 = 0x7f09024d;
        @DimenRes
        public static final int x630 = 0x7f09024e;
        @DimenRes
        public static final int x631 = 0x7f09024f;
        @DimenRes
        public static final int x632 = 0x7f090250;
        @DimenRes
        public static final int x633 = 0x7f090251;
        @DimenRes
        public static final int x634 = 0x7f090252;
        @DimenRes
        public static final int x635 = 0x7f090253;
        @DimenRes
        public static final int x636 = 0x7f090254;
        @DimenRes
        public static final int x637 = 0x7f090255;
        @DimenRes
        public static final int x638 = 0x7f090256;
        @DimenRes
        public static final int x639 = 0x7f090257;
        @DimenRes
        public static final int x64 = 0x7f090258;
        @DimenRes
        public static final int x640 = 0x7f090259;
        @DimenRes
        public static final int x641 = 0x7f09025a;
        @DimenRes
        public static final int x642 = 0x7f09025b;
        @DimenRes
        public static final int x643 = 0x7f09025c;
        @DimenRes
        public static final int x644 = 0x7f09025d;
        @DimenRes
        public static final int x645 = 0x7f09025e;
        @DimenRes
        public static final int x646 = 0x7f09025f;
        @DimenRes
        public static final int x647 = 0x7f090260;
        @DimenRes
        public static final int x648 = 0x7f090261;
        @DimenRes
        public static final int x649 = 0x7f090262;
        @DimenRes
        public static final int x65 = 0x7f090263;
        @DimenRes
        public static final int x650 = 0x7f090264;
        @DimenRes
        public static final int x651 = 0x7f090265;
        @DimenRes
        public static final int x652 = 0x7f090266;
        @DimenRes
        public static final int x653 = 0x7f090267;
        @DimenRes
        public static final int x654 = 0x7f090268;
        @DimenRes
        public static final int x655 = 0x7f090269;
        @DimenRes
        public static final int x656 = 0x7f09026a;
        @DimenRes
        public static final int x657 = 0x7f09026b;
        @DimenRes
        public static final int x658 = 0x7f09026c;
        @DimenRes
        public static final int x659 = 0x7f09026d;
        @DimenRes
        public static final int x66 = 0x7f09026e;
        @DimenRes
        public static final int x660 = 0x7f09026f;
        @DimenRes
        public static final int x661 = 0x7f090270;
        @DimenRes
        public static final int x662 = 0x7f090271;
        @DimenRes
        public static final int x663 = 0x7f090272;
        @DimenRes
        public static final int x664 = 0x7f090273;
        @DimenRes
        public static final int x665 = 0x7f090274;
        @DimenRes
        public static final int x666 = 0x7f090275;
        @DimenRes
        public static final int x667 = 0x7f090276;
        @DimenRes
        public static final int x668 = 0x7f090277;
        @DimenRes
        public static final int x669 = 0x7f090278;
        @DimenRes
        public static final int x67 = 0x7f090279;
        @DimenRes
        public static final int x670 = 0x7f09027a;
        @DimenRes
        public static final int x671 = 0x7f09027b;
        @DimenRes
        public static final int x672 = 0x7f09027c;
        @DimenRes
        public static final int x673 = 0x7f09027d;
        @DimenRes
        public static final int x674 = 0x7f09027e;
        @DimenRes
        public static final int x675 = 0x7f09027f;
        @DimenRes
        public static final int x676 = 0x7f090280;
        @DimenRes
        public static final int x677 = 0x7f090281;
        @DimenRes
        public static final int x678 = 0x7f090282;
        @DimenRes
        public static final int x679 = 0x7f090283;
        @DimenRes
        public static final int x68 = 0x7f090284;
        @DimenRes
        public static final int x680 = 0x7f090285;
        @DimenRes
        public static final int x681 = 0x7f090286;
        @DimenRes
        public static final int x682 = 0x7f090287;
        @DimenRes
        public static final int x683 = 0x7f090288;
        @DimenRes
        public static final int x684 = 0x7f090289;
        @DimenRes
        public static final int x685 = 0x7f09028a;
        @DimenRes
        public static final int x686 = 0x7f09028b;
        @DimenRes
        public static final int x687 = 0x7f09028c;
        @DimenRes
        public static final int x688 = 0x7f09028d;
        @DimenRes
        public static final int x689 = 0x7f09028e;
        @DimenRes
        public static final int x69 = 0x7f09028f;
        @DimenRes
        public static final int x690 = 0x7f090290;
        @DimenRes
        public static final int x691 = 0x7f090291;
        @DimenRes
        public static final int x692 = 0x7f090292;
        @DimenRes
        public static final int x693 = 0x7f090293;
        @DimenRes
        public static final int x694 = 0x7f090294;
        @DimenRes
        public static final int x695 = 0x7f090295;
        @DimenRes
        public static final int x696 = 0x7f090296;
        @DimenRes
        public static final int x697 = 0x7f090297;
        @DimenRes
        public static final int x698 = 0x7f090298;
        @DimenRes
        public static final int x699 = 0x7f090299;
        /**
         * x7 sits between x699 and x70, at 0x7f09029a, which follows the same string ordering as
         * x49 and x5 above.
         */
        @DimenRes
        public static final int x7 = 0x7f09029a;
        @DimenRes
        public static final int x70 = 0x7f09029b;
        @DimenRes
        public static final int x700 = 0x7f09029c;
        @DimenRes
        public static final int x701 = 0x7f09029d;
        @DimenRes
        public static final int x702 = 0x7f09029e;
        @DimenRes
        public static final int x703 = 0x7f09029f;
        @DimenRes
        public static final int x704 = 0x7f0902a0;
        @DimenRes
        public static final int x705 = 0x7f0902a1;
        @DimenRes
        public static final int x706 = 0x7f0902a2;
        @DimenRes
        public static final int x707 = 0x7f0902a3;
        @DimenRes
        public static final int x708 = 0x7f0902a4;
        @DimenRes
        public static final int x709 = 0x7f0902a5;
        @DimenRes
        public static final int x71 = 0x7f0902a6;
        @DimenRes
        public static final int x710 = 0x7f0902a7;
        @DimenRes
        public static final int x711 = 0x7f0902a8;
        @DimenRes
        public static final int x712 = 0x7f0902a9;
        @DimenRes
        public static final int x713 = 0x7f0902aa;
        @DimenRes
        public static final int x714 = 0x7f0902ab;
        @DimenRes
        public static final int x715 = 0x7f0902ac;
        @DimenRes
        public static final int x716 = 0x7f0902ad;
        @DimenRes
        public static final int x717 = 0x7f0902ae;
        @DimenRes
        public static final int x718 = 0x7f0902af;
        @DimenRes
        public static final int x719 = 0x7f0902b0;
        @DimenRes
        public static final int x72 = 0x7f0902b1;
        @DimenRes
        public static final int x720 = 0x7f0902b2;
        @DimenRes
        public static final int x73 = 0x7f0902b3;
        @DimenRes
        public static final int x74 = 0x7f0902b4;
        @DimenRes
        public static final int x75 = 0x7f0902b5;
        @DimenRes
        public static final int x76 = 0x7f0902b6;
        @DimenRes
        public static final int x77 = 0x7f0902b7;
        @DimenRes
        public static final int x78 = 0x7f0902b8;
        @DimenRes
        public static final int x79 = 0x7f0902b9;
        @DimenRes
        public static final int x8 = 0x7f0902ba;
        @DimenRes
        public static final int x80 = 0x7f0902bb;
        @DimenRes
        public static final int x81 = 0x7f0902bc;
        @DimenRes
        public static final int x82 = 0x7f0902bd;
        @DimenRes
        public static final int x83 = 0x7f0902be;
        @DimenRes
        public static final int x84 = 0x7f0902bf;
        @DimenRes
        public static final int x85 = 0x7f0902c0;
        @DimenRes
        public static final int x86 = 0x7f0902c1;
        @DimenRes
        public static final int x87 = 0x7f0902c2;
        @DimenRes
        public static final int x88 = 0x7f0902c3;
        @DimenRes
        public static final int x89 = 0x7f0902c4;
        @DimenRes
        public static final int x9 = 0x7f0902c5;
        @DimenRes
        public static final int x90 = 0x7f0902c6;
        @DimenRes
        public static final int x91 = 0x7f0902c7;
        @DimenRes
        public static final int x92 = 0x7f0902c8;
        @DimenRes
        public static final int x93 = 0x7f0902c9;
        @DimenRes
        public static final int x94 = 0x7f0902ca;
        @DimenRes
        public static final int x95 = 0x7f0902cb;
        @DimenRes
        public static final int x96 = 0x7f0902cc;
        @DimenRes
        public static final int x97 = 0x7f0902cd;
        @DimenRes
        public static final int x98 = 0x7f0902ce;
        @DimenRes
        public static final int x99 = 0x7f0902cf;
        /**
         * The xx_ entries also rise by one in string order. xx_1 is 0x7f0902d0, xx_10 is
         * 0x7f0902d1, xx_100 is 0x7f0902d2, xx_1000 is 0x7f0902d3, and xx_101 only comes after
         * xx_1009, at 0x7f0902dd.
         */
        @DimenRes
        public static final int xx_1 = 0x7f0902d0;
        @DimenRes
        public static final int xx_10 = 0x7f0902d1;
        @DimenRes
        public static final int xx_100 = 0x7f0902d2;
        @DimenRes
        public static final int xx_1000 = 0x7f0902d3;
        @DimenRes
        public static final int xx_1001 = 0x7f0902d4;
        @DimenRes
        public static final int xx_1002 = 0x7f0902d5;
        @DimenRes
        public static final int xx_1003 = 0x7f0902d6;
        @DimenRes
        public static final int xx_1004 = 0x7f0902d7;
        @DimenRes
        public static final int xx_1005 = 0x7f0902d8;
        @DimenRes
        public static final int xx_1006 = 0x7f0902d9;
        @DimenRes
        public static final int xx_1007 = 0x7f0902da;
        @DimenRes
        public static final int xx_1008 = 0x7f0902db;
        @DimenRes
        public static final int xx_1009 = 0x7f0902dc;
        @DimenRes
        public static final int xx_101 = 0x7f0902dd;
        @DimenRes
        public static final int xx_1010 = 0x7f0902de;
        @DimenRes
        public static final int xx_1011 = 0x7f0902df;
        @DimenRes
        public static final int xx_1012 = 0x7f0902e0;
        @DimenRes
        public static final int xx_1013 = 0x7f0902e1;
        @DimenRes
        public static final int xx_1014 = 0x7f0902e2;
        @DimenRes
        public static final int xx_1015 = 0x7f0902e3;
        @DimenRes
        public static final int xx_1016 = 0x7f0902e4;
        @DimenRes
        public static final int xx_1017 = 0x7f0902e5;
        @DimenRes
        public static final int xx_1018 = 0x7f0902e6;
        @DimenRes
        public static final int xx_1019 = 0x7f0902e7;
        /**
         * xx_102 (0x7f0902e8) follows xx_1019, in keeping with the string ordering. Values climb
         * steadily only when names are taken as text.
         */
        @DimenRes
        public static final int xx_102 = 0x7f0902e8;
        @DimenRes
        public static final int xx_1020 = 0x7f0902e9;
        @DimenRes
        public static final int xx_1021 = 0x7f0902ea;
        @DimenRes
        public static final int xx_1022 = 0x7f0902eb;
        @DimenRes
        public static final int xx_1023 = 0x7f0902ec;
        @DimenRes
        public static final int xx_1024 = 0x7f0902ed;
        @DimenRes
        public static final int xx_1025 = 0x7f0902ee;
        @DimenRes
        public static final int xx_1026 = 0x7f0902ef;
        @DimenRes
        public static final int xx_1027 = 0x7f0902f0;
        @DimenRes
        public static final int xx_1028 = 0x7f0902f1;
        @DimenRes
        public static final int xx_1029 = 0x7f0902f2;
        @DimenRes
        public static final int xx_103 = 0x7f0902f3;
        @DimenRes
        public static final int xx_1030 = 0x7f0902f4;
        @DimenRes
        public static final int xx_1031 = 0x7f0902f5;
        @DimenRes
        public static final int xx_1032 = 0x7f0902f6;
        @DimenRes
        public static final int xx_1033 = 0x7f0902f7;
        @DimenRes
        public static final int xx_1034 = 0x7f0902f8;
        @DimenRes
        public static final int xx_1035 = 0x7f0902f9;
        @DimenRes
        public static final int xx_1036 = 0x7f0902fa;
        @DimenRes
        public static final int xx_1037 = 0x7f0902fb;
        @DimenRes
        public static final int xx_1038 = 0x7f0902fc;
        @DimenRes
        public static final int xx_1039 = 0x7f0902fd;
        @DimenRes
        public static final int xx_104 = 0x7f0902fe;
        @DimenRes
        public static final int xx_1040 = 0x7f0902ff;
        @DimenRes
        public static final int xx_1041 = 0x7f090300;
        @DimenRes
        public static final int xx_1042 = 0x7f090301;
        @DimenRes
        public static final int xx_1043 = 0x7f090302;
        @DimenRes
        public static final int xx_1044 = 0x7f090303;
        @DimenRes
        public static final int xx_1045 = 0x7f090304;
        @DimenRes
        public static final int xx_1046 = 0x7f090305;
        @DimenRes
        public static final int xx_1047 = 0x7f090306;
        @DimenRes
        public static final int xx_1048 = 0x7f090307;
        @DimenRes
        public static final int xx_1049 = 0x7f090308;
        @DimenRes
        public static final int xx_105 = 0x7f090309;
        @DimenRes
        public static final int xx_1050 = 0x7f09030a;
        @DimenRes
        public static final int xx_1051 = 0x7f09030b;
        @DimenRes
        public static final int xx_1052 = 0x7f09030c;
        @DimenRes
        public static final int xx_1053 = 0x7f09030d;
        @DimenRes
        public static final int xx_1054 = 0x7f09030e;
        @DimenRes
        public static final int xx_1055 = 0x7f09030f;
        @DimenRes
        public static final int xx_1056 = 0x7f090310;
        @DimenRes
        public static final int xx_1057 = 0x7f090311;
        @DimenRes
        public static final int xx_1058 = 0x7f090312;
        @DimenRes
        public static final int xx_1059 = 0x7f090313;
        @DimenRes
        public static final int xx_106 = 0x7f090314;
        @DimenRes
        public static final int xx_1060 = 0x7f090315;
        @DimenRes
        public static final int xx_1061 = 0x7f090316;
        @DimenRes
        public static final int xx_1062 = 0x7f090317;
        @DimenRes
        public static final int xx_1063 = 0x7f090318;
        @DimenRes
        public static final int xx_1064 = 0x7f090319;
        @DimenRes
        public static final int xx_1065 = 0x7f09031a;
        @DimenRes
        public static final int xx_1066 = 0x7f09031b;
        @DimenRes
        public static final int xx_1067 = 0x7f09031c;
        @DimenRes
        public static final int xx_1068 = 0x7f09031d;
        @DimenRes
        public static final int xx_1069 = 0x7f09031e;
        /**
         * xx_107 is the last entry in the class, at 0x7f09031f. The next name in string order
         * would continue the sequence, so an added id must not reuse a value already taken here.
         */
        @DimenRes
        public static final int xx_107 = 0x7f09031f;
	}
}
