/*
 * Holds string constants only: every field is a public static final String set to a literal, and
 * the class declares no methods. Ten KISCAMERA_ entries hold text equal to their own names, and
 * the rest are underscore-separated codes. These codes either stop at an L segment (screen-level)
 * or add "_F" and a two-digit index (event-level), and most event values are a screen-level value
 * with that suffix appended, so the two can be paired by text. Since every field is a compile-time
 * constant, referring classes compile in copies of the text, and a changed value reaches them only
 * when they are recompiled.
 */
package com.elnenor.kidscamera.utils;

/**
 * 神策-P420-埋点路径
 */
public class SensorsStatisticsContent {

    /**
     * Unlike every other field, each KISCAMERA_ value is spelled exactly as its own field name and
     * carries none of the P420 segments, so splitting one on underscores yields the words of the
     * name rather than screen and _F parts.
     */
    public static final String KISCAMERA_FILMING_BABY_VOICE="KISCAMERA_FILMING_BABY_VOICE";
    public static final String KISCAMERA_PHOTOGRAPH="KISCAMERA_PHOTOGRAPH";
    public static final String KISCAMERA_VIDEO_SHOOTING="KISCAMERA_VIDEO_SHOOTING";
    public static final String KISCAMERA_CONTINUOUS_SHOOTING="KISCAMERA_CONTINUOUS_SHOOTING";
    public static final String KISCAMERA_MATERIAL_CENTER="KISCAMERA_MATERIAL_CENTER";
    public static final String KISCAMERA_FACIAL_EXPRESSION_FILMING="KISCAMERA_FACIAL_EXPRESSION_FILMING";
    public static final String KISCAMERA_FILTER="KISCAMERA_FILTER";
    public static final String KISCAMERA_STATIC_STICKER="KISCAMERA_STATIC_STICKER";
    public static final String KISCAMERA_VIDEO_MUSIC="KISCAMERA_VIDEO_MUSIC";
    public static final String KISCAMERA_SHARE="KISCAMERA_SHARE";

    /**
     * These three share the M15 and P69 segments but each has a different L segment, L11, L12 and
     * L1, so they fall under three different screen-level prefixes and their F indices, F01, F02
     * and F00, do not form one sequence.
     */
    public static final String Click_creation="P420_B01_M15_P69_L11_F01";
    public static final String Click_me="P420_B01_M15_P69_L12_F02";
    public static final String Click_time="P420_B01_M15_P69_L1_F00";


    //------------ 个人首页 ----------------
    public static final String BROWSE_BIG_PICTURE_PERSONAL_WORKS_PAGE = "P420_B01_M10_P47_L1";//浏览大图-个人作品页面
    /**
     * Each event value from here through the cancel entry is
     * BROWSE_BIG_PICTURE_PERSONAL_WORKS_PAGE with "_F" and a two-digit index appended:
     * "P420_B01_M10_P47_L1" plus "_F00" gives this value, and the seven entries use F00 to F06 in
     * order with no gap.
     */
    public static final String BROWSE_BIG_PICTURE_CLICK_BACK = "P420_B01_M10_P47_L1_F00";//浏览大图-点击返回按钮
    public static final String BROWSE_BIG_PICTURE_CLICKING_LIKE = "P420_B01_M10_P47_L1_F01";//浏览大图-点击点赞
    public static final String BROWSE_BIG_PICTURE_CLICK_COMMENTS = "P420_B01_M10_P47_L1_F02";//浏览大图-点击评论
    public static final String BROWSE_BIG_PICTURE_CLICK_MORE = "P420_B01_M10_P47_L1_F03";//浏览大图-更多
    public static final String BROWSE_BIG_PICTURE_CLICK_DELETING = "P420_B01_M10_P47_L1_F04";//浏览大图-点击删除
    public static final String BROWSE_BIG_PICTURE_CLICK_THE_REPORT = "P420_B01_M10_P47_L1_F05";//浏览大图-点击举报
    public static final String BROWSE_BIG_PICTURE_CLICK_CANCEL = "P420_B01_M10_P47_L1_F06";//浏览大图-点击取消
    /**
     * Screens in this group share M10 and are kept apart by the P segment, P46 here against P47
     * for the big-picture browser above, so grouping values by screen must read the P segment as
     * well as M.
     */
    public static final String PERSONAL_WORKS_PAGE = "P420_B01_M10_P46_L1";//个人作品页面
    public static final String PERSONAL_WORKS_PAGE_CLICK_BACK = "P420_B01_M10_P46_L1_F00";//个人作品页面-点击返回
    public static final String PERSONAL_WORKS_PAGE_CLICK_WORK = "P420_B01_M10_P46_L1_F01";//个人作品页面-点击作品
    /**
     * The edit screen's events use F00 to F02 under P42; F03 is the next index not taken under
     * that prefix, and reusing a taken index would make two fields compare equal.
     */
    public static final String PERSONAL_DATA_EDITING_PAGE = "P420_B01_M10_P42_L1";//个人资料编辑页
    public static final String PERSONAL_DATA_EDITING_PAGE_CLICK_BACK = "P420_B01_M10_P42_L1_F00";//个人资料编辑页-点击返回
    public static final String PERSONAL_DATA_EDITING_PAGE_Clicking_head_image = "P420_B01_M10_P42_L1_F01";//个人资料编辑页-点击头像
    public static final String PERSONAL_DATA_EDITING_PAGE_Click_birthday = "P420_B01_M10_P42_L1_F02";//个人资料编辑页-点击生日
    /**
     * The P41 events run F00 to F03 directly after their screen value; because P41 and P42 differ
     * before the L segment is reached, no P41 value starts with the P42 screen value or the
     * reverse.
     */
    public static final String PERSONAL_DATA_PAGE = "P420_B01_M10_P41_L1";//个人资料页
    public static final String PERSONAL_DATA_PAGE_CLICK_BACK = "P420_B01_M10_P41_L1_F00";//个人资料页-点击返回
    public static final String PERSONAL_DATA_PAGE_CLICK_EDITOR_PERSONAL_DATA = "P420_B01_M10_P41_L1_F01";//个人资料页-点击编辑个人资料
    public static final String PERSONAL_DATA_PAGE_CLICK_VIEW_PERSONAL_RELEASE = "P420_B01_M10_P41_L1_F02";//个人资料页-查看个人发布
    public static final String PERSONAL_DATA_PAGE_CLICKING_OUT_FAMILY = "P420_B01_M10_P41_L1_F03";//个人资料页-退出家庭
    /**
     * Sixteen event values, F00 through F15, extend "P420_B01_M10_P39_L1"; the index always has
     * two decimal digits, so F10 to F15 sort after F09 as text and lexical order matches numeric
     * order for this screen.
     */
    public static final String SETTINGS_PAGE = "P420_B01_M10_P39_L1";//设置页
    public static final String SETTINGS_PAGE_CLICK_BACK = "P420_B01_M10_P39_L1_F00";//设置页-点击返回
    public static final String SETTINGS_PAGE_CLICK_ACCOUNT_MANAGEMENT = "P420_B01_M10_P39_L1_F01";//设置页-点击账户管理
    /**
     * Each setting switch takes two consecutive indices, one per state: auto-save uses F02 and
     * F03, shutter sound F04 and F05, high-definition shooting F06 and F07, high-definition
     * publishing F08 and F09, so the new state is told by which value is chosen rather than by a
     * separate flag.
     */
    public static final String SETTINGS_PAGE_AUTOMATICALLY_SAVE_ORIGINAL_MAP_ALBUM_ON = "P420_B01_M10_P39_L1_F02";//设置页-点击自动保存原图到相册-开
    public static final String SETTINGS_PAGE_AUTOMATICALLY_SAVE_ORIGINAL_MAP_ALBUM_OFF = "P420_B01_M10_P39_L1_F03";//设置页-点击自动保存原图到相册-关
    public static final String SETTINGS_PAGE_SHOOT_SHUTTER_SOUND_ON = "P420_B01_M10_P39_L1_F04";//设置页-点击拍摄快门声-开
    public static final String SETTINGS_PAGE_SHOOT_SHUTTER_SOUND_OFF = "P420_B01_M10_P39_L1_F05";//设置页-点击拍摄快门声-关
    public static final String SETTINGS_PAGE_SHOOTING_HIGH_DEFINITION_MODE_ON = "P420_B01_M10_P39_L1_F06";//设置页-点击拍摄高清模式-开
    public static final String SETTINGS_PAGE_SHOOTING_HIGH_DEFINITION_MODE_OFF = "P420_B01_M10_P39_L1_F07";//设置页-点击拍摄高清模式-关
    public static final String SETTINGS_PAGE_PUBLISHING_HIGH_DEFINITION_ON = "P420_B01_M10_P39_L1_F08";//设置页-点击发布高清-开
    public static final String SETTINGS_PAGE_PUBLISHING_HIGH_DEFINITION_OFF = "P420_B01_M10_P39_L1_F09";//设置页-点击发布高清-关
    public static final String SETTINGS_PAGE_CLICK_MESSAGE_SETTINGS = "P420_B01_M10_P39_L1_F10";//设置页-点击信息设置
    public static final String SETTINGS_PAGE_CLICK_MODE_SELECTION = "P420_B01_M10_P39_L1_F11";//设置页-点击模式选择
    public static final String SETTINGS_PAGE_CLICK_CLEAN_CACHE = "P420_B01_M10_P39_L1_F12";//设置页-点击清理缓存
    public static final String SETTINGS_PAGE_CLICK_POINT_PRAISE = "P420_B01_M10_P39_L1_F13";//设置页-点击去点赞
    public static final String SETTINGS_PAGE_CLICK_ON_FEEDBACK = "P420_B01_M10_P39_L1_F14";//设置页-点击意见反馈
    public static final String SETTINGS_PAGE_CLICK_SHARE_APP = "P420_B01_M10_P39_L1_F15";//设置页-点击分享APP
    /**
     * MY_PAGE and its eight events F00 to F07 use P38; MY_PAGE_CLICKING_SOMEONE_HEAD and
     * MY_PAGE_LONG_PRESS_DELETE_USER read like FAMILY_DATA_PAGE_CLICKING_SOMEONE_HEAD and
     * FAMILY_DATA_PAGE_LONG_PRESS_DELETE_USER, yet they share neither the P segment nor the index
     * with them, so a lookup must go through the field itself, not a similar name.
     */
    public static final String MY_PAGE="P420_B01_M10_P38_L1";//我的页
    public static final String MY_PAGE_CLICK_MESSAGE="P420_B01_M10_P38_L1_F00";//我的页点击消息
    public static final String MY_PAGE_CLICK_SETTINGS="P420_B01_M10_P38_L1_F01";//我的页-点击设置
    public static final String MY_PAGE_CLICKING_FAMILY_INFORMATION="P420_B01_M10_P38_L1_F02";//我的页-点击家庭资料
    public static final String MY_PAGE_CLICK_SWITCH_HOME="P420_B01_M10_P38_L1_F03";//我的页-点击切换家庭
    public static final String MY_PAGE_CLICK_FAMILY_STRATEGY="P420_B01_M10_P38_L1_F04";//我的页-点击家庭攻略
    public static final String MY_PAGE_CLICK_MATERIAL_STORE="P420_B01_M10_P38_L1_F05";//我的页-点击素材商店
    public static final String MY_PAGE_CLICKING_SOMEONE_HEAD="P420_B01_M10_P38_L1_F06";//我的页-点击某人头像
    public static final String MY_PAGE_LONG_PRESS_DELETE_USER="P420_B01_M10_P38_L1_F07";//我的页-长按删除当前用户

    /**
     * These four events are declared before their screen value OTHERS_PERMISSIONS_SETTINGS_PAGE;
     * declaration order has no effect because every initializer is a literal and no field reads
     * another during class initialization.
     */
    public static final String OTHERS_PERMISSION_SETTINGS_PAGE_CLICK_BACK = "P420_B01_M10_P45_L1_F00";//其他权限设置页面点击返回
    public static final String OTHERS_PERMISSION_SETTINGS_PAGE_Click_permission_settings = "P420_B01_M10_P45_L1_F01";//其他权限设置页面点击权限设置
    public static final String OTHERS_PERMISSION_SETTINGS_PAGE_Click_activate_password = "P420_B01_M10_P45_L1_F02";//其他权限设置页面点击激活密码
    public static final String OTHERS_PERMISSION_SETTINGS_PAGE_Click_delete_users = "P420_B01_M10_P45_L1_F03";//其他权限设置页面点击删除用户
    public static final String OTHERS_PERMISSIONS_SETTINGS_PAGE = "P420_B01_M10_P45_L1";//其他权限设置页面

    /**
     * The P44 screen and its events F00 to F03 are grouped with the screen value first; each event
     * is that value plus "_F" and its index, e.g. "P420_B01_M10_P44_L1" plus "_F02".
     */
    public static final String OTHERS_DATA_PAGE = "P420_B01_M10_P44_L1"; //其他资料页面
    public static final String OTHERS_DATA_PAGE_CLICK_BACK = "P420_B01_M10_P44_L1_F00"; //其他资料页面-点击返回
    public static final String OTHERS_DATA_PAGE_CLICK_SET_NOTE = "P420_B01_M10_P44_L1_F01";//其他资料页面-设置备注
    public static final String OTHERS_DATA_PAGE_CLICKING_SOMEONE_WORK = "P420_B01_M10_P44_L1_F02";//其他资料页面-点击某人作品
    public static final String OTHERS_DATA_PAGE_CLICK_SETTINGS = "P420_B01_M10_P44_L1_F03";//其他资料页面-点击设置

    /**
     * The family data events F00 to F04 extend P40 and sit on both sides of FAMILY_DATA_PAGE;
     * where the screen value falls among them changes no value.
     */
    public static final String FAMILY_DATA_PAGE_CLICK_BACK = "P420_B01_M10_P40_L1_F00";//家庭资料页-点击返回
    public static final String FAMILY_DATA_PAGE_CLICK_ADD_BABY = "P420_B01_M10_P40_L1_F01";//家庭资料页-点击添加宝宝
    public static final String FAMILY_DATA_PAGE = "P420_B01_M10_P40_L1";//家庭资料页
    public static final String FAMILY_DATA_PAGE_CLICKING_SOMEONE_HEAD = "P420_B01_M10_P40_L1_F02"; //家庭资料页-点击头像
    public static final String FAMILY_DATA_PAGE_CLICK_MYSELF_HEAD = "P420_B01_M10_P40_L1_F03"; //家庭资料页-点击自己头像
    public static final String FAMILY_DATA_PAGE_LONG_PRESS_DELETE_USER = "P420_B01_M10_P40_L1_F04"; //家庭资料页-长按删除用户
    /**
     * Events for one screen can be far apart in this class: this P52 value's screen is
     * MATERIAL_STORE_FILTER_CLASSIFICATION_PAGE, and its siblings F03 and F04 are
     * FILTER_CLASSIFICATION_CLICKING_MATERIAL_MANAGEMENT and FILTER_CLASSIFICATION_CLICK_STICKER,
     * so searching for the "_P52_L1" text finds the whole set however each field is named.
     */
    public static final String FILTER_CLASSIFICATION_CLICKING_FILTER_CLASSIFICATION = "P420_B01_M12_P52_L1_F05";//滤镜分类页点击滤镜分类
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_SELECTION = "P420_B01_M12_P53_L1_F01";//素材管理-滤镜页面点击选择
    /**
     * The STICKER_CLASSIFICATION_ events F00 to F02 extend
     * MATERIAL_STORE_STICKER_CLASSIFICATION_PAGE (P51), while the FILTER_CLASSIFICATION_ events
     * extend P52; the two classification screens are separate prefixes even though both groups
     * include an entry named for filter classification.
     */
    public static final String STICKER_CLASSIFICATION_Click_sticker = "P420_B01_M12_P51_L1_F01";//贴纸分类点击贴纸
    public static final String STICKER_CLASSIFICATION_Clicking_filter_classification = "P420_B01_M12_P51_L1_F02";//贴纸分类点击滤镜分类
    public static final String STICKER_CLASSIFICATION_CLICKING_MATERIAL_MANAGEMENT = "P420_B01_M12_P51_L1_F00";//贴纸分类点击素材管理
    /**
     * The P53 filter management set covers F00 to F07 with no gap but is spread out: F00, F01, F06
     * and F07 in this block, F03 to F05 in the later run starting at
     * MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_CANCEL_SELECT_ALL, and F02 at
     * MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_CANCEL_SELECT.
     */
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_STICKER = "P420_B01_M12_P53_L1_F07";//素材管理-滤镜页面点击贴纸
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_BACK = "P420_B01_M12_P53_L1_F00";//素材管理-滤镜点击返回
    public static final String MATERIAL_MANAGEMENT_FILTER_PAGE = "P420_B01_M12_P53_L1";//素材管理-滤镜页面
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICKING_FILTER = "P420_B01_M12_P53_L1_F06";//素材管理-滤镜页面点击滤镜
    /**
     * The P54 sticker management set lines up index for index with P53: both run F00 to F07, and a
     * P53 value becomes its P54 counterpart by changing only the P segment, e.g. "..._P53_L1_F05"
     * to "..._P54_L1_F05" for the two delete entries.
     */
    public static final String MATERIAL_MANAGEMENT_PAGE_STICKER_CLICK_BACK = "P420_B01_M12_P54_L1_F00";//素材管理-贴纸点击返回
    public static final String MATERIAL_MANAGEMENT_STICKER_PAGE = "P420_B01_M12_P54_L1";//素材管理-贴纸
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICKING_FILTER = "P420_B01_M12_P54_L1_F06";//素材管理-贴纸点击滤镜
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICK_STICKER = "P420_B01_M12_P54_L1_F07";//素材管理-贴纸点击贴纸
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICK_SELECTION = "P420_B01_M12_P54_L1_F01";//素材管理-贴纸点击选择
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICK_SELECT_ALL = "P420_B01_M12_P54_L1_F03";//素材管理-贴纸点击全选
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICK_CANCEL_SELECT_ALL = "P420_B01_M12_P54_L1_F04";//素材管理-贴纸点击取消全选
    public static final String MATERIAL_MANAGEMENT_PAGE_CLICK_DELETING = "P420_B01_M12_P54_L1_F05";//素材管理-贴纸点击删除
    /**
     * CONTINUOUS_EDITING_PAGE (P24) has main-screen events F00 to F05; F04 and F05 come first
     * here, F00, F02 and F03 sit beside the screen value, and F01 is
     * CONTINUOUS_EDITING_PAGE_CLICK_SAVE much later.
     */
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_LABEL = "P420_B01_M06_P24_L1_F04";//连拍编辑页面-点击位置签到
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_SWITCH_PICTURE = "P420_B01_M06_P24_L1_F05";//连拍编辑页面-点击切换图片
    /**
     * Within one P value the L segment separates the main screen from its panels: "..._P24_L1" is
     * CONTINUOUS_EDITING_PAGE, "..._P24_L11" the filter list and "..._P24_L12" the static sticker
     * list, each with its own F00-based indices; a startsWith test on "..._P24_L1" also matches
     * every L11 and L12 value, so grouping by screen has to compare up to the next underscore or
     * the end.
     */
    public static final String CONTINUOUS_EDITING_PAGE_PICK_UP_STATIC_STICKERS = "P420_B01_M06_P24_L12_F01";//连拍编辑页面-静态贴纸精选中
    public static final String CONTINUOUS_EDITING_PAGE_STATIC_STICKER_RECOMMENDATION = "P420_B01_M06_P24_L12_F02";//连拍编辑页面-静态贴纸推荐中
    /**
     * This value and CONTINUOUS_SHOOTING_PAGE_CLICK_MATERIAL_STORE extend P17's L12 and L11
     * panels, whose screen values are CONTINUOUS_SHOOTING_PAGE_DYNAMIC_STICKER_LIST_PAGE and
     * CONTINUOUS_SHOOTING_PAGE_FILTER_LIST_PAGE, not the L1 screen that the field-name prefix
     * suggests.
     */
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICK_MANAGEMENT = "P420_B01_M05_P17_L12_F01";//拍摄页面-点击管理
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICK_USE = "P420_B01_M05_P17_L1_F01";//拍摄页面-点击使用
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICK_MATERIAL_STORE = "P420_B01_M05_P17_L11_F00";//连拍拍摄页面点击素材商店
    public static final String CONTINUOUS_SHOOTING_PAGE_COLLECT_FILTER_LIST = "P420_B01_M05_P17_L11_F01";//连拍拍摄页面收藏滤镜列表
    /**
     * PICTURE_BROWSE_CLICK_CANCEL closes the P13 set as F05; F00 to F04 appear together beside
     * BIG_PICTURE_BROWSE_PAGE further down.
     */
    public static final String PICTURE_BROWSE_CLICK_CANCEL = "P420_B01_M04_P13_L1_F05";//图片浏览点击取消
    /**
     * The P27 item label events are F00 to F03: cancel and finish here as F03 and F02, brand and
     * name later as F00 and F01, all extending ADD_THE_ITEM_LABEL_PAGE.
     */
    public static final String ADD_ITEM_LABEL_PAGE_CLICK_CANCEL = "P420_B01_M07_P27_L1_F03"; //添加物品标签页-点击取消
    public static final String ADD_ITEM_LABEL_PAGE_CLICK_FINISH = "P420_B01_M07_P27_L1_F02"; //添加物品标签页-点击完成
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_ON_MATERIAL_STORE = "P420_B01_M06_P24_L12_F00";//连拍编辑页面-点击素材商店
    /**
     * The GIF edit screen P23 has two events, F01 and F00, both declared just above
     * GIF_EDITING_PAGE.
     */
    public static final String GIF_EDIT_PAGE_CLICK_SAVE = "P420_B01_M06_P23_L1_F01";//动图编辑页面点击保存
    public static final String GIF_EDIT_PAGE_CLICK_BACK = "P420_B01_M06_P23_L1_F00";//动图编辑页面点击左上角返回
    public static final String GIF_EDITING_PAGE = "P420_B01_M06_P23_L1";//动图编辑页面
    public static final String CONTINUOUS_EDITING_PAGE = "P420_B01_M06_P24_L1";//连拍编辑页面
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_BACK = "P420_B01_M06_P24_L1_F00";//连拍编辑页面点击左上角返回
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_ON_STICKER = "P420_B01_M06_P24_L1_F03";//连拍编辑页面-点击贴纸
    public static final String CONTINUOUS_EDITING_PAGE_CLICKING_FILTER = "P420_B01_M06_P24_L1_F02"; //连拍编辑页面-点击滤镜
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICKING_ON_FILMING = "P420_B01_M05_P17_L1_F00";  //拍摄页面-点击拍摄
    public static final String CONTINUOUS_SHOOTING_PAGE_CHOOSE_PIC_CLICK_BACK = "P420_B01_M05_P17_L1_F01";  //选择图片点击返回
    public static final String CONTINUOUS_SHOOTING_PAGE_UNCHECK_THE_PICTURE="P420_B01_M05_P17_L1_F03";  //取消选择拍摄界面
    public static final String CONTINUOUS_SHOOTING_PAGE_SELECT_THE_PICTURE="P420_B01_M05_P17_L1_F02";  //拍摄界面选择图片
    /**
     * CONTINUOUS_SHOOTING_PAGE_PHOTO_SELECTION_PAGE and
     * CONTINUOUS_SHOOTING_PAGE_COMPOSITION_LINE_DISPLAY_PAGE hold this same literal; equal string
     * literals are one interned String, so neither equals nor == tells the three apart, and no two
     * of them can be case labels in one switch.
     */
    public static final String CONTINUOUS_SHOOTING_PAGE = "P420_B01_M05_P17_L1";  //连拍拍摄页面
    public static final String CONTINUOUS_SHOOTING_PAGE_PHOTO_SELECTION_PAGE = "P420_B01_M05_P17_L1";  //连拍拍摄页面-照片选择页
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICK_BACK = "P420_B01_M05_P17_L1_F00";  //连拍拍摄页面点击左上角返回
    public static final String CONTINUOUS_SHOOTING_PAGE_CLICK_CONTINUE = "P420_B01_M05_P17_L1_F00";  //连拍拍摄页面点击继续
    /**
     * The P17 panels follow an L11, L12, L13 layout: the L11 filter list with F00 and F01, the L12
     * dynamic sticker list with F00 and F01, and the L13 sticker management panel with F00 to F03.
     */
    public static final String CONTINUOUS_SHOOTING_PAGE_FILTER_LIST_PAGE = "P420_B01_M05_P17_L11";  //连拍拍摄页面-滤镜列表页面
    /**
     * Main-screen events of P15 are spread out: F00 is VIDEO_FILMING_PAGE_MIAN_CLICK_BACK, F01 to
     * F05 run from VIDEO_FILMING_PAGE_START_SHOOTING onward, F06 is this field and F07 is
     * VIDEO_FILMING_PAGE_CLICK_ON_THE_DYNAMIC_STICKER; all extend
     * AUTHORING_SELECTION_PAGE_Video_filming_page.
     */
    public static final String VIDEO_FILMING_PAGE_CLICKING_FILTER = "P420_B01_M05_P15_L1_F06";//视频拍摄页面-点击滤镜
    public static final String CONTINUOUS_SHOOTING_PAGE_COMPOSITION_LINE_DISPLAY_PAGE = "P420_B01_M05_P17_L1";//连拍拍摄页面-构图线显示
    public static final String CONTINUOUS_SHOOTING_PAGE_PICK_UP_DYNAMIC_STICKERS = "P420_B01_M05_P17_L13_F03";//连拍页面-点击精选动态贴纸
    public static final String CONTINUOUS_SHOOTING_PAGE_GETSELECT_ALL = "P420_B01_M05_P17_L13_F01";//连拍页面-点击全选
    public static final String CONTINUOUS_SHOOTING_PAGE_SELECT_CANCEL = "P420_B01_M05_P17_L13_F02";//连拍页面-点击取消
    public static final String CONTINUOUS_SHOOTING_PAGE_DYNAMIC_STICKER_LIST_PAGE = "P420_B01_M05_P17_L12"; //连拍拍摄页面-动态贴纸列表页面
    public static final String CONTINUOUS_SHOOTING_PAGE_PICK_UP_DYNAMIC_STICKERS_LIST = "P420_B01_M05_P17_L12_F00"; //连拍拍摄页面-精选动态贴纸列表
    public static final String CONTINUOUS_SHOOTING_PAGE_DYNAMIC_STICKER_MANAGEMENT_PAGE = "P420_B01_M05_P17_L13"; //连拍拍摄页面-动态贴纸管理页面
    /**
     * AUTHORING_SELECTION_PAGE (P14) has events F00 to F05; this F05 and F00 to F02 sit here,
     * while F03 and F04 are AUTHORING_SELECTION_PAGE_CLICKING_ON_FILMING and
     * AUTHORING_SELECTION_PAGE_CLICK_SHOOTING after the photo shoot block.
     */
    public static final String AUTHORING_SELECTION_PAGE_CLICKING_THE_JIGSAW_PUZZLE="P420_B01_M05_P14_L1_F05"; //创作选择页面点击拼图
    public static final String AUTHORING_SELECTION_PAGE_CLICK_BACK="P420_B01_M05_P14_L1_F00"; //创作选择页点击返回
    public static final String AUTHORING_SELECTION_PAGE_CLICK_THE_ALBUM_TO_UPLOAD="P420_B01_M05_P14_L1_F01"; //创作选择页面点击相册来上传
    public static final String AUTHORING_SELECTION_PAGE_CLICK_GIF="P420_B01_M05_P14_L1_F02"; //创作选择页面点击Gif
    public static final String FILTER_CLASSIFICATION_CLICK_STICKER="P420_B01_M12_P52_L1_F04";//滤镜分类点击贴纸
    public static final String FILTER_CLASSIFICATION_CLICKING_MATERIAL_MANAGEMENT="P420_B01_M12_P52_L1_F03";//滤镜分类点击素材管理
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_CANCEL_SELECT_ALL="P420_B01_M12_P53_L1_F04";//素材管理-滤镜-点击取消全选
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_SELECT_ALL="P420_B01_M12_P53_L1_F03";//素材管理-滤镜-点击全选
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_DELETING="P420_B01_M12_P53_L1_F05";//素材管理-滤镜-点击删除
    /**
     * SYSTEM_MESSAGE_PAGE is followed by its seven events F00 to F06 in index order, each being
     * "P420_B01_M11_P50_L1" plus "_F" and the index.
     */
    public static final String SYSTEM_MESSAGE_PAGE="P420_B01_M11_P50_L1";//系统消息页面
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_BACK="P420_B01_M11_P50_L1_F00";//系统消息页点击返回
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_CONTENT="P420_B01_M11_P50_L1_F01";//系统消息点击内容
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_DELETING="P420_B01_M11_P50_L1_F02";//系统消息点击删除
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_SELECT_ALL="P420_B01_M11_P50_L1_F03";//系统消息页点击全选
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_CANCEL_SELECT_ALL="P420_B01_M11_P50_L1_F04";//系统消息页点击取消全选
    public static final String SYSTEM_MESSAGE_PAGE_CLICK_SELECTION="P420_B01_M11_P50_L1_F05";//系统消息页点击选择
    public static final String SYSTEM_MESSAGE_PAGE_CANCEL_CHOICE="P420_B01_M11_P50_L1_F06";//系统消息页点击取消选择
    /**
     * Message management P48 has three events, F00 to F02; F01 and F02 are named after the family
     * interaction and system message lists, whose screen values are HOME_INTERACTIVE_MESSAGE_PAGE
     * (P49) and SYSTEM_MESSAGE_PAGE (P50).
     */
    public static final String MESSAGE_MANAGEMENT_PAGE_CLICK_BACK="P420_B01_M11_P48_L1_F00";//消息管理页点击返回
    /**
     * The P49 indices line up with the P50 system message set for all seven entries, F00 back and
     * F01 content through F06 cancel choice, so corresponding values differ only in the P segment,
     * e.g. "..._P49_L1_F02" and "..._P50_L1_F02" for delete.
     */
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_CONTENT="P420_B01_M11_P49_L1_F01";//首页互动消息点击内容
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CANCEL_CHOICE="P420_B01_M11_P49_L1_F06";//首页互动消息页点击取消选择
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_SELECTION="P420_B01_M11_P49_L1_F05";//首页互动消息页点击选择
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_CANCEL_SELECT_ALL="P420_B01_M11_P49_L1_F04";//首页互动消息页点击取消全选
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_SELECT_ALL="P420_B01_M11_P49_L1_F03";//首页互动消息页点击全选
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_DELETING="P420_B01_M11_P49_L1_F02";//首页互动消息页点击删除
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE_CLICK_BACK="P420_B01_M11_P49_L1_F00";//首页互动消息页点击返回
    public static final String HOME_INTERACTIVE_MESSAGE_PAGE = "P420_B01_M11_P49_L1";//首页互动消息页面
    public static final String MESSAGE_MANAGEMENT_PAGE_CLICK_SYSTEM_MESSAGE="P420_B01_M11_P48_L1_F02";//消息管理页点击系统消息
    public static final String MESSAGE_MANAGEMENT_PAGE_CLICK_FAMILY_INTERACTION_MESSAGE="P420_B01_M11_P48_L1_F01";//消息管理页点击家庭互动消息
    public static final String MESSAGE_MANAGEMENT_PAGE = "P420_B01_M11_P48_L1";//消息管理页面
    /**
     * The P31 events run F00 to F02 but are declared in the order F00, F02, F01; declaration order
     * does not affect any value.
     */
    public static final String GEOGRAPHIC_LOCATION_DISPLAY_PAGE="P420_B01_M07_P31_L1";//地理位置显示页
    public static final String GEOGRAPHIC_LOCATION_DISPLAY_PAGE_CLICK_CANCEL="P420_B01_M07_P31_L1_F00";//地理位置显示页点击取消
    public static final String GEOGRAPHIC_LOCATION_DISPLAY_PAGE_CLICK_STREETSCAPE="P420_B01_M07_P31_L1_F02";//地理位置显示页点击街景
    public static final String GEOGRAPHIC_LOCATION_DISPLAY_PAGE_CLICK_NAVIGATION="P420_B01_M07_P31_L1_F01";//地理位置显示页点击导航
    /**
     * P30's events F00 to F02 are declared before LABEL_COLLECTION_PAGE, with the F02 field placed
     * ahead of F01.
     */
    public static final String LABEL_COLLECTION_PAGE_CLICK_BACK="P420_B01_M07_P30_L1_F00";//标签合集页点击返回
    public static final String LABEL_COLLECTION_PAGE_CLICK_INVITING_ROLE_JOIN_FAMILY="P420_B01_M07_P30_L1_F02";//标签合集页点击邀请角色加入家庭
    public static final String LABEL_COLLECTION_PAGE_CLICK_LOOK_LOCATION="P420_B01_M07_P30_L1_F01";//标签合集页点击查看位置
    public static final String LABEL_COLLECTION_PAGE="P420_B01_M07_P30_L1";//标签合集页
    /**
     * The P26 events take F00 to F03 and give each tag kind its own index: characters F00, items
     * F01, position F02, with F03 for cancel, all extending LABEL_TYPE_SELECTION_PAGE.
     */
    public static final String LABEL_TYPE_SELECTION_PAGECLICK_POSITION="P420_B01_M07_P26_L1_F02";//标签类型选择页点击位置
    public static final String LABEL_TYPE_SELECTION_PAGE_CLICKING_CHARACTERS="P420_B01_M07_P26_L1_F00";//标签类型选择页点击角色
    public static final String LABEL_TYPE_SELECTION_PAGECLICK_CANCEL="P420_B01_M07_P26_L1_F03";//标签类型选择页点击取消
    public static final String LABEL_TYPE_SELECTION_PAGECLICKING_ITEMS="P420_B01_M07_P26_L1_F01";//标签类型选择页点击物品
    public static final String ADD_THE_ITEM_LABEL_PAGE="P420_B01_M07_P27_L1";//添加物品标签页
    public static final String LABEL_TYPE_SELECTION_PAGE="P420_B01_M07_P26_L1";//标签类型选择页
    /**
     * Add location tag P29 uses F00 to F03, declared in falling then rising order right above
     * ADD_LOCATION_TAG_PAGE.
     */
    public static final String ADD_LOCATION_TAG_PAGE_CLICK_FINISH="P420_B01_M07_P29_L1_F02";//添加地点标签页点击完成
    public static final String ADD_LOCATION_TAG_PAGE_CLICK_LOCATION_TYPE="P420_B01_M07_P29_L1_F01";//添加地点标签页点击地点类型
    public static final String ADD_LOCATION_TAG_PAGE_CLICK_LOCATION_NAME="P420_B01_M07_P29_L1_F00";//添加地点标签页点击地点名称
    public static final String ADD_LOCATION_TAG_PAGE_CLICK_CANCEL="P420_B01_M07_P29_L1_F03";//添加地点标签页点击取消
    public static final String ADD_LOCATION_TAG_PAGE="P420_B01_M07_P29_L1";//添加地点标签页
    /**
     * The P28 character label events are F00 to F02: F01 here, F02 two lines below, and F00 much
     * later as ADD_CHARACTER_LABEL_PAGE_CLICK_PERSON_NAME.
     */
    public static final String ADD_CHARACTER_LABEL_PAGE_CLICK_FINISH="P420_B01_M07_P28_L1_F01";//添加角色标签页点击完成
    public static final String ADD_CHARACTER_LABEL_PAGE="P420_B01_M07_P28_L1";//添加角色标签页
    public static final String ADD_ITEM_LABEL_PAGE_CLICK_BRAND="P420_B01_M07_P27_L1_F00";//添加物品标签页点击品牌
    public static final String ADD_CHARACTER_LABEL_PAGE_CLICK_CANCEL="P420_B01_M07_P28_L1_F02";//添加角色标签页点击取消
    public static final String ADD_ITEM_LABEL_PAGE_CLICK_NAME="P420_B01_M07_P27_L1_F01";//添加物品标签页点击名称
    /**
     * PUBLISH_PAGE (P33) has events F00 to F06; F01 to F06 follow here out of order, and F00 is
     * PUBLISH_PAGE_CLICK_CANCEL further down.
     */
    public static final String PUBLISH_PAGE="P420_B01_M09_P33_L1";//发布页
    public static final String PUBLISH_PAGE_CLICK_GEOGRAPHICALLY="P420_B01_M09_P33_L1_F05";//发布页点击地理位置
    public static final String PUBLISH_PAGE_CLICK_BABY_CHOICE="P420_B01_M09_P33_L1_F03";//发布页点击宝宝选择
    public static final String PUBLISH_PAGE_CLICKING_BIG_EVENTS="P420_B01_M09_P33_L1_F04";//发布页点击大事件
    public static final String PUBLISH_PAGE_CLICK_PUBLISH="P420_B01_M09_P33_L1_F01";//发布页点击发布
    public static final String PUBLISH_PAGE_CLICK_WHO_CAN_SEE="P420_B01_M09_P33_L1_F06";//发布页点击谁可以看
    public static final String PUBLISH_PAGE_PREVIEW_CLICKS="P420_B01_M09_P33_L1_F02";//发布页预览点击
    /**
     * The P25 save-and-preview set runs F00 to F04 in order directly after its screen value.
     */
    public static final String SAVE_AND_PREVIEW_PAGE="P420_B01_M06_P25_L1";//保存并预览页
    public static final String SAVE_AND_PREVIEW_PAGE_CLICK_BACK="P420_B01_M06_P25_L1_F00";//保存并预览页点击返回
    public static final String SAVE_AND_PREVIEW_PAGE_CLICK_TIME="P420_B01_M06_P25_L1_F01";//保存并预览页点击时光
    public static final String SAVE_AND_PREVIEW_PAGE_CLICK_PUBLISH="P420_B01_M06_P25_L1_F02";//保存并预览页点击发布
    public static final String SAVE_AND_PREVIEW_PAGE_CLICK_CONTINUE_PAT="P420_B01_M06_P25_L1_F03";//保存并预览页点击继续拍
    public static final String SAVE_AND_PREVIEW_PAGE_PREVIEW_CLICKS="P420_B01_M06_P25_L1_F04";//保存并预览页预览点击
    /**
     * The P37 events cover F00 to F04 and are scattered over the next lines, with
     * WHO_CAN_SEE_SETTINGS_PAGE as their screen value; the three visibility choices take F02, F03
     * and F04, one value each.
     */
    public static final String WHO_CAN_SEE_PAGE_CLICK_FINISH = "P420_B01_M09_P37_L1_F01";//谁可以看页点击完成
    /**
     * P65's events F00 to F02 are these two plus QUICK_INVITED_PAGE_CLICK_CANCEL, all extending
     * QUICK_INVITATION_INVITED_PAGE.
     */
    public static final String QUICK_INVITED_PAGE_CLICK_CANCEL_INVITATIONS = "P420_B01_M14_P65_L1_F01";//快速邀请-被邀请页-点击取消邀请
    public static final String QUICK_INVITED_PAGE_CLICK_AGAIN_SEND_INVITATIONS = "P420_B01_M14_P65_L1_F00";//快速邀请-被邀请页-点击再次发送邀请
    /**
     * P64's events are F01 and F00 here plus F02, QUICK_INVITATION_CLICK_CANCEL, all extending
     * QUICK_INVITATION.
     */
    public static final String QUICK_INVITATION_CLICK_WECHAT_INVITATIONS = "P420_B01_M14_P64_L1_F01";//快速邀请-点击微信邀请
    public static final String QUICK_INVITATION_CLICK_SMS_INVITATION = "P420_B01_M14_P64_L1_F00";//快速邀请-点击发送短信邀请
    /**
     * VIDEO_EDITING_PAGE (P20) has main-screen events F00 to F04, declared out of order across
     * this region, and an L11 static sticker panel with F00 to F02.
     */
    public static final String VIDEO_EDITING_PAGE_CLICK_ON_MUSIC="P420_B01_M06_P20_L1_F04";//视频编辑页面-点击配乐
    public static final String WHO_CAN_SEE_PAGE_CLICK_CHOOSE_PRIVATE="P420_B01_M09_P37_L1_F03";//谁可以看页点击选择私有
    public static final String VIDEO_EDITING_PAGE_CLICKING_ON_CLIPPING="P420_B01_M06_P20_L1_F02";//视频编辑页面-点击视频裁剪
    public static final String WHO_CAN_SEE_PAGE_CLICK_BACK="P420_B01_M09_P37_L1_F00";//谁可以看页点击返回
    public static final String WHO_CAN_SEE_PAGE_CLICK_SELECT_OPEN = "P420_B01_M09_P37_L1_F02";//谁可以看页-点击选择公开
    public static final String WHO_CAN_SEE_PAGE_CLICK_SELECTION_SECTION_VISIBLE = "P420_B01_M09_P37_L1_F04";//谁可以看页-点击选择部分可见
    public static final String WHO_CAN_SEE_SETTINGS_PAGE = "P420_B01_M09_P37_L1";//谁可以看设置页
    /**
     * The P63 set is F00 to F02 under PASSWORD_INVITATION_INVITED_PAGE, while P62, whose screen
     * value is PASSWORD_INVITATIONREGISTERED_POPUP_WINDOW, has F00 and F01 only.
     */
    public static final String PASSWORD_INVITED_PAGE_CLICK_CANCEL_INVITATIONS= "P420_B01_M14_P63_L1_F02";//输密码邀请-非第一个家长-被邀请页-点击取消邀请
    public static final String PASSWORD_REGISTERED_PROJECTILE_FRAME_CLICK_CANCEL="P420_B01_M14_P62_L1_F01";//口令注册弹框-点击取消
    public static final String PASSWORD_INVITED_PAGE_CLICK_AGAIN_SEND_INVITATIONS="P420_B01_M14_P63_L1_F01";//输密码邀请-被邀请页-点击再次发送邀请
    public static final String PASSWORD_REGISTERED_PROJECTILE_FRAME_CLICK_DIRECT_SEND_INVITATIONS = "P420_B01_M14_P62_L1_F00";//口令注册弹框-点击直接发送邀请
    /**
     * P61 events cover F00 to F06 with no gap: F01, F04, F05 and F06 in this run, and F00, F02 and
     * F03 beside PASSWORD_INVITATION_PAGE in the invitation block.
     */
    public static final String PASSWORD_INVITATION_PAGE_REGISTERED_CLICK_CANCEL = "P420_B01_M14_P61_L1_F06";//输密码邀请-第一个家长-点击取消按钮
    public static final String PASSWORD_INVITATION_PAGE_CLICK_DIRECT_SEND_INVITATIONS = "P420_B01_M14_P61_L1_F05";//输密码邀请-第一个家长点击直接发送邀请
    public static final String PASSWORD_INVITATION_PAGE_CLICK_SEND_INVITATIONS="P420_B01_M14_P61_L1_F01";//输密码邀请-第一个家长点击发送邀请
    public static final String PASSWORD_INVITATION_PAGE_CLICK_CANCEL="P420_B01_M14_P61_L1_F04";//输密码邀请-第一个家长点击取消
    public static final String AUTHORING_SELECTION_PAGE="P420_B01_M05_P14_L1";//创作选择页
    /**
     * The L12 settings panel of P15 assigns one value per option rather than per toggle: touch F00
     * and F01, flash F02 to F04 for three states, ratio F05 to F07, camera F08 and F09, all under
     * AUTHORING_SELECTION_PAGE_Shooting_settings_page.
     */
    public static final String VIDEO_FILMING_PAGE_FLASHING_LIGHT_ON="P420_B01_M05_P15_L12_F02";//视频拍摄页面点击闪光灯开
    public static final String VIDEO_FILMING_PAGE_CLICK_ON_THE_DYNAMIC_STICKER="P420_B01_M05_P15_L1_F07";//视频拍摄页面点击动态贴纸
    /**
     * This is L13_F00 of P15, the panel whose screen value is
     * AUTHORING_SELECTION_PAGE_Filter_list_page; its one sibling is
     * VIDEO_FILMING_PAGE_COLLECT_FILTER_LIST as F01.
     */
    public static final String VIDEO_FILMING_PAGE_CLICK_ON_THE_MATERIAL_STORE="P420_B01_M05_P15_L13_F00";//视频拍摄页面点击素材商店
    public static final String VIDEO_FILMING_PAGE_MIAN_CLICK_BACK="P420_B01_M05_P15_L1_F00";//视频拍摄页面总点击返回
    /**
     * Two back entries exist for P15 and differ only in the L segment:
     * VIDEO_FILMING_PAGE_MIAN_CLICK_BACK is "..._P15_L1_F00" and this one is "..._P15_L15_F00",
     * whose panel's F01 to F03 are VIDEO_FILMING_PAGE_SELECT_ALL,
     * VIDEO_FILMING_PAGE_CANCEL_SELECT_ALL and VIDEO_FILMING_PAGE_CLICK_DELETING.
     */
    public static final String VIDEO_FILMING_PAGE_CLICK_BACK="P420_B01_M05_P15_L15_F00";//视频拍摄页面点击返回
    /**
     * The P02 screen PASSWORD_LOGIN_PAGE has F00 here and F01 as PASSWORD_LOGIN_CLICK_ON_THE_LOGIN
     * beside the login block.
     */
    public static final String PASSWORD_LOGIN_CLICK_BACK="P420_B01_M01_P02_L1_F00";//密码登录点击返回
    /**
     * The P36 location add set is F00 to F02 under GEOGRAPHIC_LOCATION_ADD_PAGE; F00 is declared a
     * few lines below, after ADD_CHARACTER_LABEL_PAGE_CLICK_PERSON_NAME.
     */
    public static final String GEOGRAPHIC_LOCATION_ADD_PAGE_CLICK_ADD_GEOGRAPHY="P420_B01_M09_P36_L1_F02";//地理位置添加页点击添加地理
    public static final String GEOGRAPHIC_LOCATION_ADD_PAGE_CLICK_CANCEL="P420_B01_M09_P36_L1_F01";//地理位置添加页点击取消
    public static final String GEOGRAPHIC_LOCATION_ADD_PAGE="P420_B01_M09_P36_L1";//地理位置添加页
    public static final String ADD_CHARACTER_LABEL_PAGE_CLICK_PERSON_NAME="P420_B01_M07_P28_L1_F00";//添加角色标签页点击人物名称
    public static final String GEOGRAPHIC_LOCATION_ADD_PAGE_CLICK_LOCATION="P420_B01_M09_P36_L1_F00";//地理位置添加页点击地点
    /**
     * SELECT_ALBUM_PAGE (P32) has F00 to F05; the next-step entries split by media kind, F01 for
     * pictures and F02 for video, and selecting and deselecting a picture are two separate values,
     * F03 and F04.
     */
    public static final String SELECT_THE_ALBUM_PAGE_SELECT_PICTURE="P420_B01_M08_P32_L1_F03";//相册选择页选择图片
    public static final String SELECT_THE_ALBUM_PAGE_UNSELECT_PICTURE="P420_B01_M08_P32_L1_F04";//相册选择页取消选择图片
    public static final String SELECT_THE_ALBUM_PAGE_CLICKING_NEXT_STEP_VIDEO="P420_B01_M08_P32_L1_F02";//相册选择页点击下一步(视频)
    public static final String SELECT_THE_ALBUM_PAGE_CLICKING_NEXT_STEP_PICTURE="P420_B01_M08_P32_L1_F01";//相册选择页点击下一步(图片)
    public static final String SELECT_THE_ALBUM_PAGE_CLICK_VIEW_PICTURE="P420_B01_M08_P32_L1_F05";//相册选择页查看图片
    public static final String SELECT_THE_ALBUM_PAGE_CLICK_BACK="P420_B01_M08_P32_L1_F00";//相册选择页点击返回
    public static final String SELECT_ALBUM_PAGE="P420_B01_M08_P32_L1";//相册选择页
    public static final String VIDEO_EDITING_PAGE_CLICK_ON_STICKER="P420_B01_M06_P20_L1_F03";//视频编辑页面-点击动态贴纸
    /**
     * Although named under video editing, the clipping screen has its own P segment:
     * VIDEO_EDITING_PAGE_VIDEO_CLIPPING_PAGE is P21, so its F00 and F01 do not start with
     * VIDEO_EDITING_PAGE's P20 value.
     */
    public static final String VIDEO_CLIPPING_PAGE_CLICK_CANCEL="P420_B01_M06_P21_L1_F00";//视频剪切页点击取消
    public static final String VIDEO_CLIPPING_PAGE_CLICK_CONFIRM="P420_B01_M06_P21_L1_F01";//视频剪切页点击确定
    public static final String VIDEO_EDITING_PAGE_CLICK_SAVE="P420_B01_M06_P20_L1_F01";//视频编辑页面-点击保存
    public static final String VIDEO_EDITING_PAGE_CLICK_BACK="P420_B01_M06_P20_L1_F00";//视频编辑页面点击返回
    public static final String VIDEO_EDITING_PAGE_VIDEO_CLIPPING_PAGE="P420_B01_M06_P21_L1";//视频编辑页-视频剪切页
    /**
     * PICTURE_EDITING_PAGE (P19) has main-screen events F00 to F04, an L11 filter list panel with
     * F00 and F01, and an L12 static sticker panel with F00 to F02; this field is L12's F01.
     */
    public static final String PICTURE_EDITING_PAGE_PICK_UP_LIST_OF_STATIC_STICKERS="P420_B01_M06_P19_L12_F01";//图片编辑页面-精品静态贴纸列表
    public static final String PICTURE_EDITING_PAGE_CLICK_BACK="P420_B01_M06_P19_L1_F00";//图片编辑页面点击返回
    public static final String PICTURE_EDITING_PAGE_CLICK_SAVE="P420_B01_M06_P19_L1_F01";//图片编辑页面点击保存
    public static final String PICTURE_EDITING_PAGE_CLICK_THE_LABEL="P420_B01_M06_P19_L1_F04";//图片编辑页面点击位置签到
    public static final String PICTURE_EDITING_PAGE="P420_B01_M06_P19_L1";//图片编辑页
    public static final String PICTURE_EDITING_PAGE_FILTER_LIST_PAGE="P420_B01_M06_P19_L11";//图片编辑页面-滤镜列表页面
    public static final String PICTURE_EDITING_PAGE_STATIC_STICKER_LIST_PAGE="P420_B01_M06_P19_L12";//图片编辑页面-静态贴纸列表页面
    public static final String PICTURE_EDITING_PAGE_STATIC_STICKER_RECOMMENDATION="P420_B01_M06_P19_L12_F02";//图片编辑页面静态贴纸推荐
    /**
     * BIG_PICTURE_BROWSE_PAGE heads F00 to F04 of P13; F05 is PICTURE_BROWSE_CLICK_CANCEL,
     * declared near the top of the class.
     */
    public static final String BIG_PICTURE_BROWSE_PAGE="P420_B01_M04_P13_L1";//大图浏览页
    public static final String PICTURE_BROWSE_PAGE_CLICK_BACK="P420_B01_M04_P13_L1_F00";//大图浏览页点击返回
    public static final String PICTURE_BROWSE_CLICK_THE_LABEL="P420_B01_M04_P13_L1_F01";//大图浏览页标签点击
    public static final String PICTURE_BROWSE_CLICK_MORE="P420_B01_M04_P13_L1_F02";//大图浏览页更多
    public static final String PICTURE_BROWSE_CLICK_THE_REPORT="P420_B01_M04_P13_L1_F03";//大图浏览页点击举报
    public static final String PICTURE_BROWSE_CLICK_DELETING="P420_B01_M04_P13_L1_F04";//大图浏览页点击删除
    /**
     * The two picture editing material store fields differ in name only by ON_, but
     * PICTURE_EDITING_PAGE_CLICK_ON_MATERIAL_STORE extends L11 and
     * PICTURE_EDITING_PAGE_CLICK_MATERIAL_STORE extends L12, so each ties to a different panel;
     * this video field extends P20's L11.
     */
    public static final String VIDEO_EDITING_PAGE_CLICK_ON_MATERIAL_STORE="P420_B01_M06_P20_L11_F00";//绑定动态素材商店
    public static final String PICTURE_EDITING_PAGE_CLICK_ON_MATERIAL_STORE="P420_B01_M06_P19_L11_F00";//绑定静态素材商店
    public static final String PICTURE_EDITING_PAGE_CLICK_MATERIAL_STORE="P420_B01_M06_P19_L12_F00";//绑定静态素材商店
    /**
     * The GIF filming screen P18 has a full set: L1 with F00 to F03, and the L11, L12 and L13
     * panels with F00 to F01, F00 to F01 and F00 to F03; GIF_FILMING_PAGE_CLICK_BACK is L13_F00,
     * the management panel's entry, not a main-screen event.
     */
    public static final String GIF_FILMING_PAGE_CLICK_MANAGEMENT="P420_B01_M05_P18_L12_F01";//点击管理
    public static final String GIF_FILMING_PAGE_CLICK_BACK="P420_B01_M05_P18_L13_F00";//点击返回
    public static final String GIF_FILMING_PAGE_CLICK_TO_START_SHOOTING="P420_B01_M05_P18_L1_F00";//点击开始拍摄
    public static final String GIF_FILMING_PAGE_CLICKING_STOP_SHOOTING="P420_B01_M05_P18_L1_F01";//点击停止拍摄
    public static final String GIF_FILMING_PAGE_CLICKING_FILTER="P420_B01_M05_P18_L1_F02";//点击滤镜
    public static final String GIF_FILMING_PAGE_CLICK_ON_DYNAMIC_STICKER="P420_B01_M05_P18_L1_F03";//点击动态贴纸
    public static final String GIF_FILMING_PAGE_CLICK_ON_MATERIAL_STORE="P420_B01_M05_P18_L11_F00";//点击素材商店
    public static final String GIF_FILMING_PAGE_COLLECT_FILTER_LIST="P420_B01_M05_P18_L11_F01";//点击收藏滤镜列表
    public static final String GIF_FILMING_PAGE_MANAGER_PICK_UP_DYNAMIC_STICKERS="P420_B01_M05_P18_L13_F03";//点击精选动态贴纸
    public static final String GIF_FILMING_PAGE_GETSELECT_ALL="P420_B01_M05_P18_L13_F01";//点击全选素材
    public static final String GIF_FILMING_PAGE_CANCEL_SELECT_ALL="P420_B01_M05_P18_L13_F02";//点击取消全选素材
    public static final String GIF_FILMING_PAGE_FILTER_LIST_PAGE="P420_B01_M05_P18_L11";//滤镜列表页面
    public static final String GIF_FILMING_PAGE_PICK_UP_DYNAMIC_STICKERS="P420_B01_M05_P18_L12_F00";//精选动态贴纸
    public static final String GIF_FILMING_PAGE_DYNAMIC_STICKER_LIST_PAGE="P420_B01_M05_P18_L12";//动态贴纸列表页面
    public static final String GIF_FILMING_PAGE_DYNAMIC_STICKER_MANAGEMENT_PAGE="P420_B01_M05_P18_L13";//动态贴纸管理页面
    public static final String GIF_FILMING_PAGE="P420_B01_M05_P18_L1";//Gif拍摄页面
    /**
     * P15's L11 panel, AUTHORING_SELECTION_PAGE_Attract_baby_voice_page, has F01 here and F00
     * below; VIDEO_FILMING_PAGE_CLICKING_ON_SILENCE belongs to the L14 panel instead, so it never
     * compares equal to either.
     */
    public static final String VIDEO_FILMING_PAGE_CLICK_SELECT_SOUND="P420_B01_M05_P15_L11_F01";//视频拍摄页面点击选择声音
    public static final String VIDEO_FILMING_PAGE_CLICK_NO="P420_B01_M05_P15_L11_F00";//视频拍摄页面-无
    /**
     * This completes P17's L13 panel as F00; the other three L13 values are declared beside
     * CONTINUOUS_SHOOTING_PAGE_DYNAMIC_STICKER_MANAGEMENT_PAGE.
     */
    public static final String CONTINUOUS_SHOOTING_PAGE_MANAGER_CLICK_BACK="P420_B01_M05_P17_L13_F00";//点击返回
    /**
     * The P24 L12 and L11 panel screen values come after most of their events;
     * CONTINUOUS_EDITING_PAGE_COLLECT_FILTER_LIST and
     * CONTINUOUS_EDITING_PAGE_FILTER_CLICK_ON_MATERIAL_STORE are L11's F01 and F00.
     */
    public static final String CONTINUOUS_EDITING_PAGE_STATIC_STICKER_LIST_PAGE="P420_B01_M06_P24_L12";//静态贴纸列表页面
    public static final String CONTINUOUS_EDITING_PAGE_FILTER_LIST_PAGE="P420_B01_M06_P24_L11";//绑定滤镜列表页面
    public static final String CONTINUOUS_EDITING_PAGE_COLLECT_FILTER_LIST="P420_B01_M06_P24_L11_F01";//收藏滤镜列表
    public static final String CONTINUOUS_EDITING_PAGE_FILTER_CLICK_ON_MATERIAL_STORE="P420_B01_M06_P24_L11_F00";//动态贴纸素材商店
    public static final String CONTINUOUS_EDITING_PAGE_CLICK_SAVE="P420_B01_M06_P24_L1_F01"; //连拍编辑页面-点击保存
    /**
     * The L15 indices are declared F02, F03, F01; only the _F suffix decides a value's place, so
     * reordering these lines changes nothing.
     */
    public static final String VIDEO_FILMING_PAGE_CANCEL_SELECT_ALL="P420_B01_M05_P15_L15_F02"; //视频拍摄页面-点击取消全选
    public static final String VIDEO_FILMING_PAGE_CLICK_DELETING="P420_B01_M05_P15_L15_F03"; //视频拍摄页面-点击删除
    public static final String VIDEO_FILMING_PAGE_SELECT_ALL="P420_B01_M05_P15_L15_F01"; //视频拍摄页面-点击全选
    public static final String VIDEO_FILMING_PAGE_COLLECT_FILTER_LIST="P420_B01_M05_P15_L13_F01"; //视频拍摄页面-收藏滤镜列表
    /**
     * These two F02 entries complete P54 and P53, giving both management sets the full F00 to F07
     * range.
     */
    public static final String MATERIAL_MANAGEMENT_PAGE_CANCEL_CHOICE="P420_B01_M12_P54_L1_F02";//素材管理-贴纸页面点击取消选择
    public static final String MATERIAL_MANAGEMENT_PAGE_FILTER_CLICK_CANCEL_SELECT="P420_B01_M12_P53_L1_F02";//素材管理-滤镜页面点击取消选择
    /**
     * PUBLISH_PAGE_CLICK_CANCEL is F00 of P33, the one publish-page index not declared beside
     * PUBLISH_PAGE.
     */
    public static final String PUBLISH_PAGE_CLICK_CANCEL="P420_B01_M09_P33_L1_F00";//发布页点击左上角取消
    /**
     * PHOTO_SHOOT_PAGE_COMPOSITION_LINE_DISPLAY_PAGE holds this same literal, so the two are one
     * interned String and cannot be told apart or used as separate case labels in one switch.
     */
    public static final String PHOTO_SHOOT_PAGE = "P420_B01_M05_P16_L1";//照片拍摄页面
    public static final String PHOTO_SHOOT_PAGE_CLICKING_FILTER = "P420_B01_M05_P16_L1_F02";//照片拍摄页面-点击滤镜
    public static final String PHOTO_SHOOT_PAGE_CLICKING_ON_FILMING = "P420_B01_M05_P16_L1_F00";//照片拍摄页面-点击拍摄
    public static final String PHOTO_SHOOT_PAGE_CLICK_COMPOSITION_LINE = "P420_B01_M05_P16_L1_F04";//照片拍摄页面-点击构图线
    public static final String PHOTO_SHOOT_PAGE_CLICK_DYNAMIC_STICKER = "P420_B01_M05_P16_L1_F03";//照片拍摄页面-点击动态贴纸
    public static final String PHOTO_SHOOT_PAGE_CLICK_THE_ALBUM = "P420_B01_M05_P16_L1_F01";//照片拍摄-点击相册选择
    /**
     * P16 uses the same panel layout as P17 and P18: the L11 filter list with F00 and F01, the L12
     * dynamic sticker list with F00 and F01, and the L13 sticker management panel with F00 to F03.
     */
    public static final String PHOTO_SHOOT_PAGE_DYNAMIC_STICKER_LIST_PAGE="P420_B01_M05_P16_L12";//拍照动态贴纸列表页面
    public static final String PHOTO_SHOOT_PAGE_DYNAMIC_STICKER_MANAGEMENT_PAGE="P420_B01_M05_P16_L13";//拍照动态贴纸管理页面
    public static final String PHOTO_SHOOT_PAGE_SELECT_ALL="P420_B01_M05_P16_L13_F01";//拍照动态贴纸管理页面点击全选
    public static final String PHOTO_SHOOT_PAGE_COMPOSITION_LINE_DISPLAY_PAGE="P420_B01_M05_P16_L1";//拍摄页面构图线显示
    public static final String PHOTO_SHOOT_PAGE_CLICK_DELETING="P420_B01_M05_P16_L13_F03";//拍照动态贴纸管理页面点击删除
    public static final String PHOTO_SHOOT_PAGE_ADMINISTRATION_CLICK_BACK="P420_B01_M05_P16_L13_F00";//拍摄页面管理页点击返回
    public static final String PHOTO_SHOOT_PAGE_CANCEL_SELECT_ALL="P420_B01_M05_P16_L13_F02";//拍照页管理页点击取消全选
    public static final String PHOTO_SHOOT_PAGE_CLICK_MANAGEMENT="P420_B01_M05_P16_L12_F01";//拍摄页面点击管理
    public static final String PHOTO_SHOOT_PAGE_CLICK_USE="P420_B01_M05_P16_L1_F01";//拍摄页面点击使用
    public static final String PHOTO_SHOOT_PAGE_PICK_UP_DYNAMIC_STICKERS_LIST="P420_B01_M05_P16_L12_F00";//拍摄页面-精选动态贴纸列表
    public static final String PHOTO_SHOOT_PAGE_CLICK_MATERIAL_STORE="P420_B01_M05_P16_L11_F00";//拍摄页面-素材商店
    public static final String PHOTO_SHOOT_PAGE_CLICK_BACK="P420_B01_M05_P16_L1_F00";//拍摄页面点击返回
    public static final String PHOTO_SHOOT_PAGE_FILTER_LIST_PAGE="P420_B01_M05_P16_L11";//拍摄页面-滤镜列表页面
    public static final String PHOTO_SHOOT_PAGE_COLLECT_FILTER_LIST="P420_B01_M05_P16_L11_F01";// 拍摄页面-收藏滤镜列表
    /**
     * This is F01 of P11; F00 and the screen value DETAILS_OF_BIG_EVENTS are declared near the end
     * of the class.
     */
    public static final String BIG_EVENT_DETAIL_CLICK_THE_WORK_THUMBNAIL = "P420_B01_M02_P11_L1_F01";//大事件名称详情-点击作品缩略图
    public static final String AUTHORING_SELECTION_PAGE_CLICK_SHOOTING = "P420_B01_M05_P14_L1_F04";//创作选择页点击拍照
    public static final String AUTHORING_SELECTION_PAGE_CLICKING_ON_FILMING = "P420_B01_M05_P14_L1_F03";//创作选择页点击拍摄
    /**
     * P08's two events, F00 and F01, precede their screen value ENTER_NEW_PASSWORD_PAGE.
     */
    public static final String NEW_PASSWORDPAGE__CLICK_BACK="P420_B01_M01_P08_L1_F00";//新密码页面点击返回
    public static final String NEW_PASSWORD_PAGE_CLICK_FINISH="P420_B01_M01_P08_L1_F01";//新密码页面点击完成
    /**
     * FAMILY_MEMBER_INVITATION_PAGE (P06) is the screen value for the four FAMILY_INVITATION_PAGE_
     * events F00 to F03, declared much later.
     */
    public static final String FAMILY_MEMBER_INVITATION_PAGE="P420_B01_M01_P06_L1";//家庭成员邀请页面
    /**
     * The registration events here count down from F03 to F00 and all extend REGISTRATION_PAGE,
     * "P420_B01_M01_P03_L1".
     */
    public static final String REGISTRATION_PAGE_CLICKING_ON_THE_NEXT_STEP="P420_B01_M01_P03_L1_F03";
    public static final String REGISTRATION_PAGE_CLICKING_PASSWORD_ENCRYPT="P420_B01_M01_P03_L1_F02";
    public static final String REGISTRATION_PAGE_CLICK_THE_PASSWORD="P420_B01_M01_P03_L1_F01";
    public static final String REGISTRATION_PAGE_CLICK_TO_GET_THE_VERIFICATION_CODE="P420_B01_M01_P03_L1_F00";

    public static final String ENTER_NEW_PASSWORD_PAGE="P420_B01_M01_P08_L1"; //输入新密码页
    /**
     * FORGET_PASSWORD_PAGE (P07) and its events F00 to F02 follow the same scheme; P07 and P08
     * differ before the L segment, so no forgot-password value starts with
     * ENTER_NEW_PASSWORD_PAGE.
     */
    public static final String FORGET_PASSWORD_PAGE="P420_B01_M01_P07_L1"; //忘记密码页
    public static final String REGISTRATION_PAGE="P420_B01_M01_P03_L1";//P420_B01_M01_P03_L1注册页
    public static final String FORGET_PASSWORD_PAGE_CLICK_BACK="P420_B01_M01_P07_L1_F00";
    public static final String FORGET_PASSWORD_PAGE_CLICK_TO_GET_THE_VERIFICATION_CODE="P420_B01_M01_P07_L1_F01";
    public static final String FORGET_PASSWORD_PAGE_CLICKING_ON_THE_NEXT_STEP="P420_B01_M01_P07_L1_F02";
    /**
     * SOUND_SELECTION_PAGE is P22 under M06 with three events F00 to F02; its no-music entry is a
     * value distinct from VIDEO_FILMING_PAGE_CLICK_NO and VIDEO_FILMING_PAGE_CLICKING_ON_SILENCE.
     */
    public static final String SOUND_SELECTION_PAGE="P420_B01_M06_P22_L1";//声音选择页
    public static final String SOUND_SELECTION_PAGE_CLICK_CANCEL="P420_B01_M06_P22_L1_F00";//声音选择页点击取消按钮
    public static final String SOUND_SELECTION_PAGE_Click_confirm="P420_B01_M06_P22_L1_F01";  //声音选择页点击确定按钮
    public static final String SOUND_SELECTION_PAGE_no_music="P420_B01_M06_P22_L1_F02"; //声音选择页点击无音乐按钮
    /**
     * BIG_EVENT_SELECTION_PAGE is P35, with its two events F00 and F01 declared right after it.
     */
    public static final String BIG_EVENT_SELECTION_PAGE="P420_B01_M09_P35_L1";//大事件选择页
    public static final String LARGE_EVENT_SELECTION_PAGE_CLICK_BACK="P420_B01_M09_P35_L1_F00";//大事件选择页点击返回按钮
    public static final String LARGE_EVENT_SELECTION_PAGE_CLICK_SELECT_BIG_EVENTS="P420_B01_M09_P35_L1_F01";  //大事件选择页点击选择大事件
    /**
     * These six screen values carry the P15 prefix of AUTHORING_SELECTION_PAGE_Video_filming_page,
     * not the P14 of AUTHORING_SELECTION_PAGE; L11 to L16 each head a panel whose events are the
     * VIDEO_FILMING_PAGE_ fields with the matching L segment.
     */
    public static final String AUTHORING_SELECTION_PAGE_Attract_baby_voice_page="P420_B01_M05_P15_L11"; //创作选择页-吸引宝宝注意页
    public static final String AUTHORING_SELECTION_PAGE_Shooting_settings_page="P420_B01_M05_P15_L12"; //创作选择页-拍摄设置页
    public static final String AUTHORING_SELECTION_PAGE_Filter_list_page="P420_B01_M05_P15_L13";// 创作选择页-滤镜列表页
    public static final String AUTHORING_SELECTION_PAGE_Dynamic_sticker_list_page="P420_B01_M05_P15_L14";  //创作选择页-动态贴纸列表页
    public static final String AUTHORING_SELECTION_PAGE_Dynamic_sticker_management_page="P420_B01_M05_P15_L15"; //创作选择页-动态贴纸管理页
    public static final String AUTHORING_SELECTION_PAGE_Switch_mode_page="P420_B01_M05_P15_L16";//创作选择页-切换模式页
    /**
     * F01 to F05 of the P15 main screen run in order here; with F00, F06 and F07 declared
     * elsewhere they complete F00 to F07.
     */
    public static final String VIDEO_FILMING_PAGE_START_SHOOTING="P420_B01_M05_P15_L1_F01"; //视频拍摄页面-点击开始拍摄
    public static final String VIDEO_FILMING_PAGE_SHOOT_A_PAUSE="P420_B01_M05_P15_L1_F02";  //视频拍摄页面-点击拍摄暂停按钮
    public static final String VIDEO_FILMING_PAGE_DELETE_THE_LAST_PARAGRAPH="P420_B01_M05_P15_L1_F03"; //视频拍摄页面-点击删除上一段
    public static final String VIDEO_FILMING_PAGE_FINISH_FILMING="P420_B01_M05_P15_L1_F04";            //视频拍摄页面-点击完成拍摄
    public static final String VIDEO_FILMING_PAGE_RETURN="P420_B01_M05_P15_L1_F05";        //视频拍摄页面-点击返回
    /**
     * The L16 mode panel gives each target mode its own index, F00 to F03, under
     * AUTHORING_SELECTION_PAGE_Switch_mode_page.
     */
    public static final String VIDEO_FILMING_PAGE_CONTINUOUS_SHOOTING="P420_B01_M05_P15_L16_F00"; //视频拍摄页面-拍连拍
    public static final String VIDEO_FILMING_PAGE_GIF="P420_B01_M05_P15_L16_F01"; //视频拍摄页面-拍GIF
    public static final String VIDEO_FILMING_PAGE_PHOTOGRAPH="P420_B01_M05_P15_L16_F02"; //视频拍摄页面-拍照片
    public static final String VIDEO_FILMING_PAGE_VIDEO="P420_B01_M05_P15_L16_F03";//视频拍摄页面-拍视频
    public static final String VIDEO_FILMING_PAGE_TOUCH_SCREEN_ON="P420_B01_M05_P15_L12_F00";//视频拍摄页面-触屏开启
    public static final String VIDEO_FILMING_PAGE_TOUCH_SCREEN_OFF="P420_B01_M05_P15_L12_F01";//视频拍摄页面-触屏关闭
    public static final String VIDEO_FILMING_PAGE_FLASHING_LIGHT_OFF="P420_B01_M05_P15_L12_F03"; //视频拍摄页面-闪光灯关
    public static final String VIDEO_FILMING_PAGE_FLASH_AUTO="P420_B01_M05_P15_L12_F04";//视频拍摄页面-闪光灯自动
    public static final String VIDEO_FILMING_PAGE_PHOTO_RATIO_11="P420_B01_M05_P15_L12_F05"; //视频拍摄页面-照片比例1:1
    public static final String VIDEO_FILMING_PAGE_PHOTO_RATIO_43="P420_B01_M05_P15_L12_F06";//视频拍摄页面-照片比例4:3
    public static final String VIDEO_FILMING_PAGE_PHOTO_RATIO_FULL ="P420_B01_M05_P15_L12_F07";//视频拍摄页面-照片比例全屏
    public static final String VIDEO_FILMING_PAGE_SWITCH_FRONT_CAMERA="P420_B01_M05_P15_L12_F08";//视频拍摄页面-切换前置镜头
    public static final String VIDEO_FILMING_PAGE_SWITCH_REAR_CAMERA="P420_B01_M05_P15_L12_F09";//视频拍摄页面-切换后置镜头
    /**
     * The P15 L14 dynamic sticker list panel has F00 to F02: F01 here, with F00 and F02 on the
     * next two lines.
     */
    public static final String VIDEO_FILMING_PAGE_CLICKING_ON_SILENCE="P420_B01_M05_P15_L14_F01";//视频拍摄页面-点击不使用音乐
    public static final String VIDEO_FILMING_PAGE_PICK_UP_DYNAMIC_STICKERS="P420_B01_M05_P15_L14_F00";  //视频拍摄页面-精选动态贴纸
    public static final String VIDEO_FILMING_PAGE_CLICK_MANAGEMENT="P420_B01_M05_P15_L14_F02";//视频拍摄页面-点击动态贴纸列表管理
    /**
     * Every L11 to L16 value of P15 also starts with this text, because "..._P15_L1" is a prefix
     * of "..._P15_L11" and the rest, so a startsWith test on it matches all panels; only values
     * continuing directly with "_F" are main-screen events.
     */
    public static final String AUTHORING_SELECTION_PAGE_Video_filming_page="P420_B01_M05_P15_L1";  //创作选择页-视频拍摄页
    /**
     * This is P20 L11 F02; with F00 and F01 it fills the static sticker panel whose screen value
     * is VIDEO_EDITING_PAGE_STATIC_STICKER_LIST_PAGE.
     */
    public static final String VIDEO_EDITING_PAGE_STATIC_STICKER_RECOMMENDATION="P420_B01_M06_P20_L11_F02"; //视频编辑页面-精品贴纸推荐中
    //-------------------------------------------------------我的页相关----------------------------
    public static final String FAMILY_STRATEGY_PAGE="P420_B01_M13_P57_L1";//我的页-家庭攻略页
    /**
     * Three screens share M13: P57 and two further screens P58 and P59, each with its own
     * F00-based events; P58 has F00 to F02 and the other two F00 and F01.
     */
    public static final String FAMILY_STRATEGY_DETAIL_SHOT_PAGE="P420_B01_M13_P58_L1";//我的页-家庭攻略页-拍摄详情页
    public static final String FAMILY_STRATEGY_DETAIL_ARTICLE_PAGE="P420_B01_M13_P59_L1";//我的页-家庭攻略页-文字详情页
    public static final String FAMILY_STRATEGY_PAGE_CLICK_BACK="P420_B01_M13_P57_L1_F00";//点击返回
    public static final String FAMILY_STRATEGY_PAGE_CLICK_SEE_DETAILS="P420_B01_M13_P57_L1_F01";//点击查看详情
    public static final String FAMILY_STRATEGY_DETAILS_PAGE_FILMING_CLICK_BACK="P420_B01_M13_P58_L1_F00";//点击返回（拍摄详情）
    public static final String FAMILY_STRATEGY_DETAILS_PAGE_FILMING_CLICK_SHARE="P420_B01_M13_P58_L1_F01";//点击分享（拍摄详情）
    public static final String FAMILY_STRATEGY_DETAILS_PAGE_FILMING_CLICK_USE="P420_B01_M13_P58_L1_F02";//点击使用（拍摄详情）
    public static final String FAMILY_STRATEGY_DETAILS_PAGE_ARTICLE_CLICK_BACK="P420_B01_M13_P59_L1_F00";//点击返回（文字详情）
    public static final String FAMILY_STRATEGY_DETAILS_PAGE_ARTICLE_CLICK_SHARE="P420_B01_M13_P59_L1_F01";//点击分享（文字详情）

    //----------------------------个人资料----------------------------
    public static final String BABY_INFORMATION_PAGE="P420_B01_M10_P43_L1";//宝宝资料页
    /**
     * The baby information events F00 to F04 follow their P43 screen value in order.
     */
    public static final String BABY_INFORMATION_PAGE_CLICK_BACK="P420_B01_M10_P43_L1_F00";//宝宝资料页点击返回
    public static final String BABY_INFORMATION_PAGE_CLICKING_HEAD_IMAGE="P420_B01_M10_P43_L1_F01";//宝宝资料页点击头像
    public static final String BABY_INFORMATION_PAGE_CLICKING_NICKNAME="P420_B01_M10_P43_L1_F02";//宝宝资料页点击昵称
    public static final String BABY_INFORMATION_PAGE_CLICK_BIRTHDAY="P420_B01_M10_P43_L1_F03";//宝宝资料页点击生日
    public static final String BABY_INFORMATION_PAGE_CLICK_SEX="P420_B01_M10_P43_L1_F04";//宝宝资料页点击性别

    //--------------------------------------------------邀请页面------------------------------------
    public static final String INVITATION_PAGE="P420_B01_M14_P60_L1";//家庭成员-邀请成员页
    /**
     * The M14 block holds screens P60 to P65; P60's three events F00 to F02 follow
     * INVITATION_PAGE.
     */
    public static final String INVITATION_PAGE_CLICK_BACK="P420_B01_M14_P60_L1_F00";//点击返回
    public static final String INVITATION_PAGE_CLICK_FAST_INVITATIONS="P420_B01_M14_P60_L1_F01";//点击快速邀请
    public static final String INVITATION_PAGE_CLICK_PASSWORD_INVITATION="P420_B01_M14_P60_L1_F02";//点击口令邀请并获取口令按钮
    /**
     * P61's F00, F02 and F03 sit here; F01 and F04 to F06 are declared earlier among the other
     * password invitation fields.
     */
    public static final String PASSWORD_INVITATION_PAGE="P420_B01_M14_P61_L1";//输密码邀请(第一个密码)
    public static final String PASSWORD_INVITATION_PAGE_CLICK_BACK="P420_B01_M14_P61_L1_F00";//点击返回
    public static final String PASSWORD_INVITATION_PAGE_CLICK_SMS_INVITATION="P420_B01_M14_P61_L1_F02";//点击发送短信邀请按钮
    public static final String PASSWORD_INVITATION_PAGE_CLICK_WECHAT_INVITATIONS="P420_B01_M14_P61_L1_F03";//点击微信邀请按钮
    /**
     * P62 and P63 screen values; P62's F00 and F01 and P63's F01 and F02 are declared earlier,
     * with only P63's F00 next to them.
     */
    public static final String PASSWORD_INVITATIONREGISTERED_POPUP_WINDOW="P420_B01_M14_P62_L1";//已被注册弹框
    public static final String PASSWORD_INVITATION_INVITED_PAGE="P420_B01_M14_P63_L1";// 输密码邀请-第一个家长-被邀请页
    public static final String PASSWORD_INVITED_PAGE_CLICK_BACK="P420_B01_M14_P63_L1_F00";//点击返回
    public static final String QUICK_INVITATION="P420_B01_M14_P64_L1";//快速邀请
    public static final String QUICK_INVITATION_CLICK_CANCEL="P420_B01_M14_P64_L1_F02";//点击取消按钮
    public static final String QUICK_INVITATION_INVITED_PAGE="P420_B01_M14_P65_L1";//非第一个家长-被邀请页(快速邀请)
    public static final String QUICK_INVITED_PAGE_CLICK_CANCEL="P420_B01_M14_P65_L1_F02";//点击取消按钮


    /**
     * VIDEO_EDITING_PAGE is P20 L1, whose F00 to F04 events are declared well above; the L11
     * panel's screen value and its F01 follow on the next two lines.
     */
    public static final String VIDEO_EDITING_PAGE="P420_B01_M06_P20_L1";//视频编辑页面
    public static final String VIDEO_EDITING_PAGE_PICK_UP_STATIC_STICKERS="P420_B01_M06_P20_L11_F01"; //视频编辑页面-点击精品贴纸
    public static final String VIDEO_EDITING_PAGE_STATIC_STICKER_LIST_PAGE="P420_B01_M06_P20_L11";  //视频编辑页面-静态贴纸列表页面

    /**
     * These three P19 fields supply L11's F01 and the main screen's F03 and F02.
     */
    public static final String PICTURE_EDITING_PAGE_COLLECT_FILTER_LIST="P420_B01_M06_P19_L11_F01"; //静态拼图编辑页面收藏滤镜列表
    public static final String PICTURE_EDITING_PAGE_CLICK_ON_STICKER="P420_B01_M06_P19_L1_F03";
    public static final String PICTURE_EDITING_PAGE_CLICKING_FILTER="P420_B01_M06_P19_L1_F02"; //静态拼图编辑页面点击滤镜


    /**
     * TIME_FLOW_PAGE (P09) has the largest event set under M02, eleven indices F00 to F10 declared
     * out of order; F04 and F05 give liking and cancelling a like two separate values.
     */
    public static final String TIME_FLOW_PAGE="P420_B01_M02_P09_L1";//首页进入页面
    public static final String TIME_FLOW_PAGE_CLICK_TO_SWITCH_BABY="P420_B01_M02_P09_L1_F00";  //首页-切换宝宝
    public static final String TIME_FLOW_PAGE_CLICKING_ON_THE_HEAD_IMAGE="P420_B01_M02_P09_L1_F10";		//首页-个人资料进入

    public static final String TIME_FLOW_PAGE_CLICK_TIME="P420_B01_M02_P09_L1_F01";//点击时光

    public static final String TIME_FLOW_PAGE_CLICKING_ON_BIG_EVENTS="P420_B01_M02_P09_L1_F02"; //点击查看大事件
    public static final String TIME_FLOW_PAGE_CLICK_ON_THE_WORK="P420_B01_M02_P09_L1_F09";           //点击作品
    public static final String TIME_FLOW_PAGE_CLICK_TO_SEE_ALL_THE_COMMENTS="P420_B01_M02_P09_L1_F07";    //点击查看所有评论
    public static final String TIME_FLOW_PAGE_CLICK_COMMENTS="P420_B01_M02_P09_L1_F06";    //点击评论
    public static final String TIME_FLOW_PAGE_CLICK_SHARING="P420_B01_M02_P09_L1_F08";    //分享
    public static final String TIME_FLOW_PAGE_CLICK_ON_THE_FAMILY_INTERACTION_MESSAGE="P420_B01_M02_P09_L1_F03";  //家庭互动消息
    public static final String TIME_FLOW_PAGE_CLICKING_LIKE="P420_B01_M02_P09_L1_F04";			//首页-点赞
    public static final String TIME_FLOW_PAGE_CANCEL_LIKE="P420_B01_M02_P09_L1_F05";			//首页-取消点赞
    /**
     * FULL_REVIEW_PAGE (P12, M03) has a single event, F00.
     */
    public static final String FULL_REVIEW_PAGE="P420_B01_M03_P12_L1";//全部评论页
    public static final String ALL_COMMENTS_CLICK_BACK="P420_B01_M03_P12_L1_F00";//全部评论页点击返回

    /**
     * The P01 login events run F00 to F06, declared out of order around LOGIN_PAGE; the F01 and
     * F02 entries are two separate values rather than one toggle.
     */
    public static final String LOGIN_PAGE_CIPHER_ENCRYPTION="P420_B01_M01_P01_L1_F02";
    public static final String LOGIN_PAGE_CLICK_PASSWORD_LOGIN="P420_B01_M01_P01_L1_F04";
    public static final String LOGIN_PAGE_CLICK_THE_FORGET_PASSWORD="P420_B01_M01_P01_L1_F05";
    public static final String LOGIN_PAGE_CLICK_REGISTRATION="P420_B01_M01_P01_L1_F06";
    /**
     * This supplies F03 of P04; F00 to F02 and F04 are declared with ROLE_SELECTION_PAGE further
     * down.
     */
    public static final String ROLE_SELECTION_PAGE_CLICK_THE_SELECTION_ROLE="P420_B01_M01_P04_L1_F03";  //角色选择页点击选择角色
    public static final String PASSWORD_LOGIN_CLICK_ON_THE_LOGIN = "P420_B01_M01_P02_L1_F01";
    public static final String LOGIN_PAGE="P420_B01_M01_P01_L1";  //登录页
    public static final String LOGIN_PAGE_CLICK_BACK="P420_B01_M01_P01_L1_F00";
    public static final String LOGIN_PAGE_LOOK_AT_THE_PLAINTEXT="P420_B01_M01_P01_L1_F01";
    public static final String LOGIN_PAGE_CLICK_ON_THE_LOGIN="P420_B01_M01_P01_L1_F03";

    public static final String FAMILY_INVITATION_PAGE_CLICK_BACK = "P420_B01_M01_P06_L1_F00";//点击返回
    public static final String FAMILY_INVITATION_PAGE_CLICK_SKIP = "P420_B01_M01_P06_L1_F01";//点击跳过
    public static final String FAMILY_INVITATION_PAGE_CLICK_INVITATIONS = "P420_B01_M01_P06_L1_F02";//点击邀请
    public static final String FAMILY_INVITATION_PAGE_CLICK_FINISH = "P420_B01_M01_P06_L1_F03";//点击完成
    /**
     * MATERIAL_STORE_FILTER_DETAILS_PAGE (P56) and MATERIAL_STORE_STICKER_DETAILS_PAGE (P55) use
     * the same six indices in the same order, back F00 through share F05, so corresponding values
     * differ only by P55 against P56.
     */
    public static final String MATERIAL_STORE_FILTER_CLASSIFICATION_PAGE = "P420_B01_M12_P52_L1";//素材商店-滤镜分类页
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE = "P420_B01_M12_P56_L1";//素材商店-滤镜详情页
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_BACK = "P420_B01_M12_P56_L1_F00";//点击返回
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_USE = "P420_B01_M12_P56_L1_F01";//点击使用
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_DOWNLOAD = "P420_B01_M12_P56_L1_F02";//点击下载
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_UNLOCK = "P420_B01_M12_P56_L1_F03";//点击解锁
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_PAY = "P420_B01_M12_P56_L1_F04";//点击支付
    public static final String MATERIAL_STORE_FILTER_DETAILS_PAGE_CLICK_SHARE = "P420_B01_M12_P56_L1_F05";//点击分享
    public static final String MATERIAL_STORE_STICKER_CLASSIFICATION_PAGE = "P420_B01_M12_P51_L1";//素材商店-贴纸分类页
    public static final String MATERIAL_STORE_STICKER_DETAILS_PAGE = "P420_B01_M12_P55_L1";//素材商店-贴纸详情页
    /**
     * The MATERIAL_MANAGEMENT_STICKER_DETAILS_ events extend P55, the screen value of
     * MATERIAL_STORE_STICKER_DETAILS_PAGE declared just above, not the management screens P53 or
     * P54.
     */
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGE_CLICK_BACK = "P420_B01_M12_P55_L1_F00";//点击返回
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGECLICK_USE = "P420_B01_M12_P55_L1_F01";//点击使用
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGECLICK_DOWNLOADS = "P420_B01_M12_P55_L1_F02";//点击下载
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGECLICK_UNLOCK = "P420_B01_M12_P55_L1_F03";//点击解锁
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGECLICK_PAY = "P420_B01_M12_P55_L1_F04";//点击支付
    public static final String MATERIAL_MANAGEMENT_STICKER_DETAILS_PAGECLICK_SHARE = "P420_B01_M12_P55_L1_F05";//点击分享
    /**
     * P10 has two events, F00 and F01; P11 (DETAILS_OF_BIG_EVENTS) gets F00 here and F01 from
     * BIG_EVENT_DETAIL_CLICK_THE_WORK_THUMBNAIL earlier.
     */
    public static final String TIME_BIG_ENENT_PAGE = "P420_B01_M02_P10_L1";//大事件页
    public static final String BIG_EVENT_PAGE_CLICK_TIME = "P420_B01_M02_P10_L1_F00";//大事件页点击时光
    public static final String BIG_EVENT_PAGE_CLICKING_ON_BIG_EVENTS = "P420_B01_M02_P10_L1_F01";//大事件页点击大事件
    public static final String DETAILS_OF_BIG_EVENTS = "P420_B01_M02_P11_L1";//大事件详情页
    public static final String BIG_EVENT_DETAIL_CLICK_BACK = "P420_B01_M02_P11_L1_F00";//点击返回
    /**
     * In P34 finish is F01 and selecting a baby F02, so index order differs from declaration
     * order.
     */
    public static final String BABY_SELECTION_PAGE = "P420_B01_M09_P34_L1";//宝宝选择页
    public static final String BABY_SELECTION_PAGE_CLICK_BACK = "P420_B01_M09_P34_L1_F00";//点击返回
    public static final String BABY_SELECTION_PAGE_CLICK_SELECT_BABY = "P420_B01_M09_P34_L1_F02";//点击选择宝宝按钮
    public static final String BABY_SELECTION_PAGE_CLICK_FINISH = "P420_B01_M09_P34_L1_F01";//点击完成

    //-------------------------------------------------------------登录----------------------------------------------
    public static final String ROLE_SELECTION_PAGE="P420_B01_M01_P04_L1";  //角色选择页
    /**
     * With ROLE_SELECTION_PAGE_CLICK_THE_SELECTION_ROLE as F03, the four entries from here through
     * ROLE_SELECTION_PAGE_CLICKING_ON_THE_NEXT_STEP give P04 its F00 to F04.
     */
    public static final String ROLE_SELECTION_PAGE_CLICK_BACK="P420_B01_M01_P04_L1_F00";  //角色选择页点击返回
    public static final String ROLE_SELECTION_PAGE_CLICK_SKIP="P420_B01_M01_P04_L1_F01";  //角色选择页点击跳过
    public static final String ROLE_SELECTION_PAGE_CLICK_TO_ADD_BABY="P420_B01_M01_P04_L1_F02";  //角色选择页点击添加宝宝
    public static final String ROLE_SELECTION_PAGE_CLICKING_ON_THE_NEXT_STEP="P420_B01_M01_P04_L1_F04";  //角色选择页点击下一步
    public static final String ROLE_SELECTION_PAGE_CLICK_TO_SEE_THE_USER_PROTOCOL="P420_B01_M01_P03_L1_F04";  //点击查看用户协议

    /**
     * PASSWORD_LOGIN_PAGE (P02) is the screen value for PASSWORD_LOGIN_CLICK_BACK (F00) and
     * PASSWORD_LOGIN_CLICK_ON_THE_LOGIN (F01).
     */
    public static final String PASSWORD_LOGIN_PAGE="P420_B01_M01_P02_L1";

    /**
     * ADD_BABY_PAGE (P05) is followed by its six events F00 to F05 in order, closing the M01
     * screens, which in this class are P01 to P08.
     */
    public static final String ADD_BABY_PAGE="P420_B01_M01_P05_L1";//添加宝宝页
    public static final String ADD_BABY_PAGE_CLICK_BACK="P420_B01_M01_P05_L1_F00";//添加宝宝页点击返回
    public static final String ADD_BABY_PAGE_CLICK_ON_THE_UPLOAD_IMAGE="P420_B01_M01_P05_L1_F01";//添加宝宝页点击上传头像
    public static final String ADD_BABY_PAGE_CLICK_ON_SEX="P420_B01_M01_P05_L1_F02";//添加宝宝页点击性别
    public static final String ADD_BABY_PAGE_CLICK_ON_THE_INPUT_SMALL_NAME="P420_B01_M01_P05_L1_F03";//添加宝宝页点击输入小名
    public static final String ADD_BABY_PAGE_CLICK_ON_THE_BIRTHDAY="P420_B01_M01_P05_L1_F04";//添加宝宝页点击生日
    public static final String ADD_BABY_PAGE_CLICK_TO_ADD_BABY="P420_B01_M01_P05_L1_F05";//添加宝宝页点击添加宝宝




}
