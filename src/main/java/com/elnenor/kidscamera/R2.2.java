package com.elnenor.kidscamera;

import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * Holds int constants for two kinds of resource reference. Every field is a static final int
 * initialised with a literal, so Java inlines the value into any class that reads it at compile
 * time. Code compiled against an older value keeps that old number until it is recompiled.
 */
public final class R2 {
    /**
     * Each constant here is an index into the attribute array of the group named before the first
     * underscore, not a resource ID. It is meant for calls such as TypedArray.getColor(index,
     * default) after obtainStyledAttributes with that group's array. Reading a group's index
     * against a different group's array returns the wrong attribute, with no error.
     */
    public static final class styleable {
        /**
         * Indices restart at 0 in every group, so the same number appears many times in this
         * class. For example, TimeCircleView_swipColor, Toolbar_android_gravity and
         * roundImageView_roundRadius are all 0. An index only has meaning together with its own
         * group's array.
         */
        @StyleableRes
        public static final int TimeCircleView_swipColor = 0;
        @StyleableRes
        public static final int TimeCircleView_totalTime = 1;
        /**
         * Declaration order here is alphabetical, not by index. counterTextAppearance is 8 while
         * the next field is 4. Any loop or switch over these must use the values, not the listed
         * order.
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
         * Toolbar uses indices 0 through 28. The two android-prefixed attributes hold 0 and 1, and
         * the rest follow in an order unrelated to their names. For example, titleMargin is 14 and
         * titleMargins is 19.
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
         * Index order is id 0, layout 1, inflatedId 2, which differs from the alphabetical listing
         * below.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 0;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 1;
        /**
         * Three indices, 0 to 2. The android background comes first, then the tint and tint mode.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 0;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 1;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * android_theme is 0 and android_focusable is 1, while the app-level paddingStart,
         * paddingEnd and theme take 2 to 4. View_theme and View_android_theme are separate
         * indices, and each must be read on its own.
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
         * PrimaryColor is 0 though it is listed second. The four indices run 0 to 3 as primary,
         * accent, shadow color, shadow radius.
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
         * Single-entry group: isLeftView is the only index, 0.
         */
        @StyleableRes
        public static final int changeFamilyView_isLeftView = 0;
        /**
         * Same index layout as memberView below: width 0, height 1, image_resource 2, member_role
         * 3. The two groups stay separate indices into separate arrays even though the numbers
         * match.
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
         * The four show flags occupy 0 to 3, titleText is 4, left and right text are 5 and 6, and
         * left and right icon are 7 and 8.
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
         * width 0, height 1, image_resource 2, member_role 3, matching the invite_memberView
         * numbering above.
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
         * gravity 0, textSize 1, textColorOut 2, textColorCenter 3, dividerColor 4,
         * lineSpacingMultiplier 5.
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
         * Single-entry group: roundRadius is index 0.
         */
        @StyleableRes
        public static final int roundImageView_roundRadius = 0;
        /**
         * Indices 0 to 3 alternate text and description: showRightText 0, showRightText_des 1,
         * showRightText2 2, showRightText_des2 3. showRightIcon is 4, optionsText 5 and
         * rightTextColor 6.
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
         * Two entries: optionsText_switch is 0 and switch_isOpen is 1.
         */
        @StyleableRes
        public static final int switchLayout_optionsText_switch = 0;
        @StyleableRes
        public static final int switchLayout_switch_isOpen = 1;
    }

    /**
     * Unlike styleable, these are full resource IDs. They are passed where a style resource is
     * expected, for example a theme or a defStyleRes argument, never used as array indices.
     */
    public static final class style {
        /**
         * Every ID here has the same upper half, 0x7f0c, and only the lower half differs. For this
         * field the lower half is 0x00a2, which is 162. Two IDs can be told apart only by that
         * lower half, so no ID may be built by arithmetic on a name's position.
         */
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
         * This ID, ending 0x00b0, is one above the next field, ending 0x00af. Name order and ID
         * order disagree, so sorting these fields by name does not sort them by value.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0c00b0;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f0c00af;
        /**
         * Values in this block jump around. Body1 is 0x...41, Button is 0x...28 and Inverse is
         * 0x...0c, so no range check over the Base_TextAppearance names is valid.
         */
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
         * One of the lowest values in the block, ending 0x0002. A comparison such as id >
         * 0x7f0c0040 would wrongly exclude it, as it would the Inverse appearances ending 0x0c to
         * 0x11.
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
        /**
         * The V-numbered variants, such as V7, V11, V12, V21, V22 and V23, each have their own ID.
         * Code that picks one by API level must name the exact field, since IDs of neighbouring
         * variants are not consecutive.
         */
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
         * This field holds the smallest lower half in the block, 0x0000. It is still a valid style
         * ID, so 0 in the lower half must not be used as a "no style" marker for this type.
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
        /**
         * The highest ID declared in this block ends 0x00d1, which is 209. Field count and ID
         * range need not match, because values are spread rather than packed in declaration order.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0c00d1;
    }

}
