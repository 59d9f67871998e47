/*
 * Shared constants for the personal-centre code: string keys for bundles and local storage,
 * integer request codes carried by KidsData events, and tables that map family roles to pictures
 * and labels. Screens exchange data through these keys, so a sender and a receiver must use the
 * same constant. For example, AvatarSelectActivity reads the old avatar URL from the Key.BASE_DATA
 * bundle under AVATAR_URL, and it posts EVENT_AVATAR_URL when it closes. Every member is static,
 * and every member except VERSION is final.
 */
package com.elnenor.kidscamera.personal_center;

import com.elnenor.kidscamera.R;

/**
 * 常量
 */

public class Key {

    public static final String STRATEGY_ID = "strategy_id";
    public static final String DEVICEMARK = "qinzi";
    public static final String FAMILYMEMBERID = "familyMemberId";
    public static final String APPCHANNEL = "babycam";
    public static final String APPNAME = "kids_camera_android";
    public static final String AVATAR_URL = "avatar_url";

    public static final String OSTYPE = "android";


    /**
     * Each of these location keys has its own name as its string value, so every key stays
     * distinct from the others.
     */
    public static final String LOCATION_NAME = "LOCATION_NAME";
    public static final String LOCATION_ADDRESS = "LOCATION_ADDRESS";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    public static final String MEMBER_FRAGMENT_INSIDE = "MEMBER_FRAGMENT_INSIDE";

    // 征集之星--------------------
    public static final String STRATEGY_SHARE_SHARE = "STRATEGY_SHARE_SHARE"; //分享 ShareModle
    public static final String STRATEGY_SHARE_TITLE = "STRATEGY_SHARE_TITLE";//分享的title
    public static final String STRATEGY_SHARE_CONTENT = "STRATEGY_SHARE_CONTENT";//分享的消息
    public static final String STRATEGY_SHARE_JUNPURL = "STRATEGY_SHARE_JUNPURL";//分享的链接
    public static final String STRATEGY_SHARE_ICON = "STRATEGY_SHARE_ICON";//分享的新闻图标

    // 本地接口======================================================

    public static final int EVENT_AVATAR = 10000001;
    /**
     * These are KidsData request codes that subscribers check in switch statements. Every value
     * here, and DELETE_ALBUM_SUCCESS (10000003) further down, is distinct. A new code must not
     * reuse any of them, or an event would reach a handler meant for another action.
     */
    public static final int EVENT_NICK_NAME = 10000002;
    public static final int EVENT_FAMILY_ID = 10000004;
    public static final int EVENT_USER_INFO_BEAN = 10000005;
    public static final int EVENT_AVATAR_URL = 10000006;
    public static final int EVENT_INVITE_DERECT = 10000009;//邀请宝贝
    /**
     * From here on the codes have nine digits, and EVENT_TAKE_PHOTO (100000012) falls between
     * EVENT_EXIT_FAMILY and EVENT_SIGN_IN by value. Only equality matters, so the order and digit
     * count carry no meaning.
     */
    public static final int EVENT_SWITCH_FAMILY = 100000010;//切换家庭
    public static final int EVENT_EXIT_FAMILY = 100000011;//退出家庭
    public static final int EVENT_SIGN_IN = 100000013;//签到
    public static final int EVENT_PUBLISH_WORK = 100000014;//发布作品

    public static final int EVENT_TAKE_PHOTO = 100000012;// 拍照


    // 数据存储key-------------------
    public static final String ISENC = "0";
    /**
     * These are keys for saved data; a renamed string would no longer find values stored under the
     * old one.
     */
    public static final String SP_CURRENTITEM = "sp_currentItem";
    public static final String USERINFO_BEAN = "user_info_bean";
    public static final String FAMILY_MSG_UNREAD_IDS = "FAMILY_MSG_UNREAD_IDS";
    public static final String SYSTEM_MSG_UNREAD_IDS = "SYSTEM_MSG_UNREAD_IDS";
    public static final String Family_INFO_BEAN = "family_info_bean";
    public static final String BASE_DATA = "base_data";
    /**
     * ( 1:'爸爸', 2:'妈妈', 3:'爷爷', 4:'外公', 5:'奶奶', 6:'外婆'
     */
    public static final int[] drawableIdArray = {R.drawable.identity_ic_papa_nor, R.drawable.identity_ic_mon_nor, R.drawable.identity_ic_grandpa_nor, R.drawable.identity_ic_grandma_nor, R.drawable.identity_ic_grandfather_nor, R.drawable.identity_ic_grandmother_nor};
    /**
     * This array is parallel to drawableIdArray and mRole: the same index picks the picture, the
     * label and the role number of one family member.
     */
    public static final String[] remark = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};
    /**
     * This maps each index to its role number from the table above. Index 3 gives 5 (奶奶) and index
     * 4 gives 4 (外公), so role numbers do not follow index+1. To turn a role number into an index,
     * search this array.
     */
    public static final Integer[] mRole = new Integer[]{1, 2, 3, 5, 4, 6};

    // 家庭成员bean
    public static final String REMARKFAMILYMEMBERBEAN = "remarkfamilymemberbean";
    /**
     * These are keys for passing family-member beans between screens.
     */
    public static final String MEMBERBEAN_MSG = "MEMBERBEAN_MSG";
    public static final String MEMBERBEN_CURRENT = "MEMBERBEN_CURRENT";


    public static final String USERINFO_ID = "7003611";
    public static final String USERINFO_TOKEN = "USER_TOKEN_PLACEHOLDER";
    /**
     * This is the only non-final field, so any code can reassign it at runtime, and readers see
     * the latest value.
     */
    public static String VERSION = "1.0.5";

    //======local=======
    public static final String INVITE_TAG = "invite_tag";
    /**
     * These are keys for the invite flow and the baby data that goes with it.
     */
    public static final String INVITE_DRAWABLE_ID = "invite_drawable_id";
    public static final String INVITE_FAMILY_MSG = "invite_family_msg";
    public static final String INVITE_MEMBER_BEAN = "invite_member_bean";
    public static final String INVITE_WHO = "invite_who";
    public static final String NICK_NAME = "nick_name";
    public static final String BABYNAME = "babyname";
    public static final String BABYBEAN2 = "babybean2";
    public static final String BABYBEAN = "babybean";

    public static final String BABYBEAN_MSG = "BABYBEAN_MSG";
    public static final String CURRENT_FAMILY_ID = "CURRENT_FAMILY_ID";
    public static final String SELF_MEMBER_ID = "SELF_MEMBER_ID";
    public static final String SOURCE_MATERIAL_ID = "SOURCE_MATERIAL_ID";
    public static final String SELF_MEMBER_BEAN = "SELF_MEMBER_BEAN";
    /**
     * This value is part of the same number range as the EVENT_ codes above and is distinct from
     * each of them.
     */
    public static final int DELETE_ALBUM_SUCCESS = 10000003;

    //个人作品
    public static final String PERSONAL_WORK_BEAN = "PERSONAL_WORK_BEAN";
    /**
     * These are keys for opening a person's works: whose works they are, who is watching, their
     * role, and whether they are the current user.
     */
    public static final String PERSONAL_WORK_MASTERID = "PERSONAL_WORK_MASTERID";
    public static final String PERSONAL_WORK_USERID = "PERSONAL_WORK_USERID";
    public static final String PERSONAL_WORK_FAMILYIDS = "PERSONAL_WORK_FAMILYIDS";
    public static final String PERSONAL_WORK_WATCHERID = "PERSONAL_WORK_WATCHERID";
    public static final String PERSONAL_WORK_ROLE = "PERSONAL_WORK_ROLE";
    public static final String PERSONAL_WORK_IS_SELF = "PERSONAL_WORK_IS_SELF";
}
