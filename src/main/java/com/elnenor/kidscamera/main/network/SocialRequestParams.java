/*
 * Builds the JSON request bodies for the feed, comments, likes, favourites, publishing, moments,
 * push tags and labels, each returned as a string. Each method stamps a ctime and fills a map with
 * the same fields as the body. It passes that map to UrlEncryptionNew.getUrl, or to
 * UrlEncryption.getUrl in getAllCommentsJson, to get the sign, then writes the fields and the sign
 * into a JSON object and serializes it. The current user's id, name and icon come from KidsUser
 * static fields at call time, the family id from UserManager and the caller's role from
 * FamilyManager. The sign is computed from the map alone, so a field added only to the body is not
 * covered by it.
 */
package com.elnenor.kidscamera.main.network;

import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.CommentConfig;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.personal_center.bean.PublishListBean;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.elnenor.kidscamera.utils.UrlEncryptionNew;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods are static and keep no state of their own; everything user-specific is read from
 * KidsUser, UserManager and FamilyManager on each call.
 */
public class SocialRequestParams {

    private static final String TAG = "SocialRequestParams";

    /**
     * 评论请求参数
     *
     * @return
     */
    public static String getCommentJson(List<TimeFlowBean> mDataBeen, String content, CommentConfig commentConfig) {
        // timeLinePosition is used as the index into mDataBeen, so it must lie in 0..size-1; the
        // bean at that position supplies the album id and its owner's id.
        int commentType = commentConfig.timeLinePosition;
        TimeFlowBean dataBean = mDataBeen.get(commentType);
        int id = dataBean.getAlbumId();
        long userId = dataBean.getUserId();
        // ctime is the current time in milliseconds as a decimal string; the same string goes into
        // the map and the body, so the signed value equals the sent one.
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        // In the signed map the ids are converted to strings, while the body below carries them as
        // numbers; map and body differ only in value type.
        hashMap.put("albumId", String.valueOf(id));
        hashMap.put("reviewId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("reviewName", KidsUser.USER_NAME);
        hashMap.put("albumOwnerId", String.valueOf(userId));
        hashMap.put("reviewProfilePhoto", KidsUser.USER_ICON);
        hashMap.put("reviewInfo", content);
        // Reply fields are added only when replying to another user; a plain comment leaves out
        // both replyId and replyName in the map and the body alike.
        if (commentConfig.replyUser != null) {
            hashMap.put("replyId", commentConfig.replyId);
            hashMap.put("replyName", commentConfig.replyUser);
        }
        hashMap.put("ctime", time);
        // The sign is taken after every field, ctime included, is in the map; a put into the map
        // after this line would not be covered by it.
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", id);
            jsonObject.put("reviewId", KidsUser.USER_USERID);
            jsonObject.put("reviewName", KidsUser.USER_NAME);
            jsonObject.put("reviewProfilePhoto", KidsUser.USER_ICON);
            jsonObject.put("reviewInfo", content);
            jsonObject.put("albumOwnerId", userId);
            if (commentConfig.replyUser != null) {
                jsonObject.put("replyId", commentConfig.replyId);
                jsonObject.put("replyName", commentConfig.replyUser);
            }
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf calls JSONObject.toString, giving the compact JSON text used as the
        // request body.
        return String.valueOf(jsonObject);
    }

    /**
     * Builds the paged feed query for the given babies in the current family, with pagerNumber and
     * pagerSize passed through unchanged.
     */
    public static String getJson(List<Long> babyIds, int pagerNumber, int pagerSize) {

        StringBuilder builder = new StringBuilder();
        // The ids are joined with a trailing comma after each one, which the next step cuts off:
        // [3, 7] becomes "3,7,", then "3,7".
        for (Long v : babyIds) {
            builder.append(v).append(",");
        }
        String babys = builder.toString();
        // babyIds must hold at least one id: with an empty list the string is empty and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        babys = babys.substring(0, babys.length() - 1);
        String time = String.valueOf(System.currentTimeMillis());
        // The role comes from the current user's own membership record; when FamilyManager has no
        // such record the method returns null instead of a body, so callers must handle null.
        MemberBean bean = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
        if (bean != null) {
            int roleId = bean.getRole();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
            hashMap.put("role", roleId);
            hashMap.put("babyIds", babys);
            hashMap.put("ctime", String.valueOf(time));
            // pageSize and pageNum stay ints in this map, whereas getMomentJson and
            // getMomentDetail put paging values in as strings.
            hashMap.put("pageSize", pagerSize);
            hashMap.put("pageNum", pagerNumber);

            // familyId is signed as a string but sent in the body as the number returned by
            // getCurrentFamilyId.
            hashMap.put("familyId", String.valueOf(UserManager.getInstance().getCurrentFamilyId()));
            String sign = UrlEncryptionNew.getUrl(hashMap);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", KidsUser.USER_USERID);
                jsonObject.put("role", roleId);
                jsonObject.put("babyIds", babys);
                jsonObject.put("ctime", time);
                jsonObject.put("pageSize", pagerSize);
                jsonObject.put("pageNum", pagerNumber);

                jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());
                jsonObject.put("sign", sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return String.valueOf(jsonObject);
        }
        return null;
    }

    /**
     * 添加收藏
     */
    public static String getAddFavorJson(TimeFlowBean dataBean) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        // The album and its owner come from the feed bean; userName and picUrl are the current
        // user's name and icon, not the album owner's.
        hashMap.put("albumId", String.valueOf(dataBean.getAlbumId()));
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("userName", KidsUser.USER_NAME);
        hashMap.put("ctime", time);
        hashMap.put("albumOwnerId", String.valueOf(dataBean.getUserId()));
        hashMap.put("picUrl", KidsUser.USER_ICON);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", dataBean.getAlbumId());
            // Unlike most bodies in this class, userId is sent here as a string, while albumId and
            // albumOwnerId stay numeric.
            jsonObject.put("userId", String.valueOf(KidsUser.USER_USERID));
            jsonObject.put("userName", KidsUser.USER_NAME);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
            jsonObject.put("albumOwnerId", dataBean.getUserId());
            jsonObject.put("picUrl", KidsUser.USER_ICON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * 添加点赞
     */
    public static String getAddLikeJson(PublishListBean.DataBeanX.DataBean dataBean) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        // Same fields as getAddFavorJson, but the album id comes from getId() of a published-list
        // item rather than getAlbumId() of a feed bean.
        hashMap.put("albumId", String.valueOf(dataBean.getId()));
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("userName", KidsUser.USER_NAME);
        hashMap.put("ctime", time);
        hashMap.put("albumOwnerId", String.valueOf(dataBean.getUserId()));
        hashMap.put("picUrl", KidsUser.USER_ICON);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", dataBean.getId());
            jsonObject.put("userId", String.valueOf(KidsUser.USER_USERID));
            jsonObject.put("userName", KidsUser.USER_NAME);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
            jsonObject.put("albumOwnerId", dataBean.getUserId());
            jsonObject.put("picUrl", KidsUser.USER_ICON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * 作品删除
     */
    public static String getWorkDeleteJson(int albumId, int familyId, long userId) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        // This map keeps the raw int and long values instead of strings; deleterId is always the
        // current user, while albumOwnerId is the userId argument, which may be another member.
        hashMap.put("albumId", albumId);
        hashMap.put("familyId", familyId);
        hashMap.put("deleterId", KidsUser.USER_USERID);
        hashMap.put("albumOwnerId", userId);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", albumId);
            jsonObject.put("familyId", familyId);
            jsonObject.put("deleterId", KidsUser.USER_USERID);
            jsonObject.put("albumOwnerId", userId);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Only the comment id and the timestamp are signed and sent; the current user is not part of
     * this request.
     */
    public static String getDeleteCommentJson(String commentId) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commentId", commentId);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentId", commentId);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Removes the current user's favourite on one album; albumId is signed as a string and sent as
     * a number.
     */
    public static String getDeleteFavorJson(int albumId) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("albumId", String.valueOf(albumId));
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", albumId);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * searchType is sent under firstLevelId, the same key that getLocationLabelParams fills with 2
     * and getPersonParams with 3; keyword goes out as taglibName without a null check.
     */
    public static String searchLabelInfo(String keyword, int searchType) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("taglibName", keyword);
        hashMap.put("firstLevelId", searchType);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taglibName", keyword);
            jsonObject.put("firstLevelId", searchType);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * searchType decides which name fields go into the body: 1 sends brandName besides the
     * keyword, any other value the keyword only.
     */
    public static String searchGoodsLabelInfo(String brandName, String keyword, int searchType) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        if (searchType == 4) {
            hashMap.put("taglibName", keyword);
        } else if (searchType == 1) {
            hashMap.put("taglibName", keyword);
            // brandName enters the signed map only for searchType 1, matching the body below, so
            // both carry the same key set.
            hashMap.put("brandName", brandName);
        }
        // taglibName is put again for every searchType; for 1 and 4 this rewrites the same keyword
        // value.
        hashMap.put("taglibName", keyword);
        hashMap.put("firstLevelId", searchType);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            if (searchType == 4) {
                jsonObject.put("taglibName", keyword);
            } else if (searchType == 1) {
                jsonObject.put("taglibName", keyword);
                jsonObject.put("brandName", brandName);
            }
            // The body carries "taglibName" for every searchType, as the signed map does.
            jsonObject.put("taglibName", keyword);
            jsonObject.put("firstLevelId", searchType);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Builds the publish request for one or more images. mDataList and mUuidList are read by the
     * same index, so mUuidList needs at least as many entries as mDataList, and entry i of
     * mUuidList is sent as the url of image i.
     */
    public static String getPublishPicturesJson(int type, List<LabelInfoBean.DataBean> mDataList, String editContent, List<String> mUuidList, int momentId, List<BabyBean> allSelect,
                                                List<MemberBean> authorizeList, int mPermissionType, PoiInfo currentPoiInfo, String address, String country, String province, String city, String district) {

        String time = String.valueOf(System.currentTimeMillis());
        // publishMap and every nested tree are ordered by MyComparator, so their key order follows
        // that comparator rather than insertion order.
        TreeMap<String, Object> publishMap = new TreeMap<>(new MyComparator());

        // A null baby or member list yields an empty array; the babiesIds and limitIds keys are
        // sent either way.
        JSONArray babiesIdsJson = new JSONArray();
        if (allSelect != null) {
            for (int i = 0; i < allSelect.size(); i++) {
                babiesIdsJson.add(allSelect.get(i).getBabyId());
            }
        }
        JSONArray permissionJson = new JSONArray();
        if (authorizeList != null) {
            for (int i = 0; i < authorizeList.size(); i++) {
                permissionJson.add(authorizeList.get(i).getMemberUserId());
            }
        }

        TreeMap<String, Object> albumTree = new TreeMap<>(new MyComparator());
        albumTree.put("userId", KidsUser.USER_USERID);
        albumTree.put("familyId", UserManager.getInstance().getCurrentFamilyId());
        albumTree.put("userName", KidsUser.USER_NAME);
        albumTree.put("content", editContent);
        albumTree.put("limitType", mPermissionType);
        // momentId 0 means no moment: the key is then left out of the album object.
        if (momentId != 0) {
            albumTree.put("momentId", momentId);
        }
        com.alibaba.fastjson.JSONObject albumJson = new com.alibaba.fastjson.JSONObject(albumTree);

        JSONArray uploadArray = new JSONArray();
        // One upload entry is built per image, each from a fresh tree.
        for (int i = 0; i < mDataList.size(); i++) {

            TreeMap<String, Object> updateJson = new TreeMap<>(new MyComparator());
            List<LabelBean> touchLabelSimpleVOS = mDataList.get(i).getBaseTouchLabelInfoVOS();
            String url = mDataList.get(i).getUrl();
            String uuid = mUuidList.get(i);
            // size is the local file length in whole kilobytes by integer division, so 3000 bytes
            // gives 2; a file that does not exist has length 0 and gives 0.
            long length = new File(url).length() / 1024;
            // sort is the position in mDataList, so the images are numbered in list order starting
            // at 0.
            updateJson.put("type", type);
            updateJson.put("url", uuid);
            updateJson.put("size", length);
            updateJson.put("sort", i);

            //自定义位置
            if (currentPoiInfo != null) {
                // The same location, built from the POI and the address strings, is attached to
                // every image; type is fixed at 1.
                TreeMap<String, Object> customLocation = new TreeMap<>(new MyComparator());
                customLocation.put("type", 1);
                customLocation.put("alias", currentPoiInfo.name);
                customLocation.put("detail", address);
                customLocation.put("country", country);
                customLocation.put("province", province);
                customLocation.put("city", city);
                customLocation.put("district", district);
                // lat and lng come from the POI's own location, not from the address strings
                // passed in.
                customLocation.put("lat", currentPoiInfo.location.latitude);
                customLocation.put("lng", currentPoiInfo.location.longitude);
                updateJson.put("customLocation", customLocation);
            }

            JSONArray labelArray = new JSONArray();
            // labelVOList is added only when the image has a label list; an empty list gives an
            // empty array, a null list leaves the key out.
            if (touchLabelSimpleVOS != null) {
                for (int j = 0; j < touchLabelSimpleVOS.size(); j++) {
                    TreeMap<String, Object> lebelTree = new TreeMap<>(new MyComparator());
                    LabelBean labelBean = touchLabelSimpleVOS.get(j);
                    String name = labelBean.getName();
                    int taglibId = labelBean.getTaglibId();
                    int firstLevelId = labelBean.getFirstLevelId();
                    float positionX = labelBean.getPositionX();
                    float positionY = labelBean.getPositionY();
                    lebelTree.put("name", name);
                    lebelTree.put("taglibId", taglibId);
                    lebelTree.put("firstLevelId", firstLevelId);
                    lebelTree.put("positionX", positionX);
                    lebelTree.put("positionY", positionY);
                    lebelTree.put("direction", labelBean.getDirection());
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(lebelTree);

                    labelArray.add(jsonObject);
                }
                updateJson.put("labelVOList", labelArray);
            }

            // Each image becomes one fastjson object built from its sorted tree and is appended in
            // list order.
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(updateJson);
            uploadArray.add(jsonObject);

        }

        // uploadType is fixed at 0 here and in getPublishVideoJson.
        publishMap.put("uploadType", 0);
        publishMap.put("uploads", uploadArray);
        publishMap.put("babiesIds", babiesIdsJson);
        publishMap.put("limitIds", permissionJson);
        publishMap.put("album", albumJson);
        publishMap.put("ctime", time);
        // The sign covers the whole nested structure, since uploads, babiesIds, limitIds and album
        // go into the map as the same objects later placed in the body.
        String publishSign = UrlEncryptionNew.getUrl(publishMap);

        // The body is a plain fastjson object, not a sorted tree, holding the same entries as
        // publishMap plus sign.
        com.alibaba.fastjson.JSONObject publishJson = new com.alibaba.fastjson.JSONObject();
        publishJson.put("uploadType", 0);
        publishJson.put("uploads", uploadArray);
        publishJson.put("babiesIds", babiesIdsJson);
        publishJson.put("limitIds", permissionJson);
        publishJson.put("album", albumJson);
        publishJson.put("ctime", time);
        publishJson.put("sign", publishSign);
        // String.valueOf calls fastjson's toString, serializing the nested arrays and objects into
        // one JSON text.
        return String.valueOf(publishJson);
    }


    /**
     * Builds the publish request for a single video: one upload entry carries the video uuid as
     * url, scoverUuid as firstFrame and videoLength as size, passed through without conversion.
     */
    public static String getPublishVideoJson(int type, Long videoLength, String editContent, List<BabyBean> allSelect, String uuid, String scoverUuid, List<MemberBean> authorizeList,
                                             int mPermissionType, int momentId, PoiInfo currentPoiInfo, String address, String country, String province, String city, String district) {

        String time = String.valueOf(System.currentTimeMillis());
        TreeMap<String, Object> publishMap = new TreeMap<>(new MyComparator());
        TreeMap<String, Object> albumTree = new TreeMap<>(new MyComparator());
        albumTree.put("userId", KidsUser.USER_USERID);
        albumTree.put("familyId", UserManager.getInstance().getCurrentFamilyId());
        albumTree.put("userName", KidsUser.USER_NAME);
        albumTree.put("content", editContent);
        albumTree.put("limitType", mPermissionType);
        if (momentId != 0) {
            albumTree.put("momentId", momentId);
        }
        com.alibaba.fastjson.JSONObject albumJson = new com.alibaba.fastjson.JSONObject(albumTree);

        JSONArray babiesIdsJson = new JSONArray();
        if (allSelect != null) {
            for (int i = 0; i < allSelect.size(); i++) {
                babiesIdsJson.add(allSelect.get(i).getBabyId());
            }
        }
        JSONArray permissionJson = new JSONArray();
        if (authorizeList != null) {
            for (int i = 0; i < authorizeList.size(); i++) {
                permissionJson.add(authorizeList.get(i).getMemberUserId());
            }
        }

        JSONArray uploadJson = new JSONArray();
        TreeMap<String, Object> uploadsMap = new TreeMap<>(new MyComparator());

        // customLocation is always created but attached only when a POI is chosen, so without one
        // the upload has no customLocation key.
        TreeMap<String, Object> customLocation = new TreeMap<>(new MyComparator());
        if (currentPoiInfo != null) {
            customLocation.put("type", 1);
            customLocation.put("alias", currentPoiInfo.name);
            customLocation.put("detail", address);
            customLocation.put("country", country);
            customLocation.put("province", province);
            customLocation.put("city", city);
            customLocation.put("district", district);
            customLocation.put("lat", currentPoiInfo.location.latitude);
            customLocation.put("lng", currentPoiInfo.location.longitude);
            uploadsMap.put("customLocation", customLocation);
        }
        uploadsMap.put("type", type);
        uploadsMap.put("url", uuid);
        uploadsMap.put("firstFrame", scoverUuid);
        uploadsMap.put("size", videoLength);
        uploadsMap.put("sort", 0);   //只上传一个
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(uploadsMap);
        // uploads holds exactly this one entry.
        uploadJson.add(jsonObject);

//        发表
        publishMap.put("uploadType", 0);
        publishMap.put("uploads", uploadJson);
        publishMap.put("babiesIds", babiesIdsJson);
        publishMap.put("limitIds", permissionJson);
        publishMap.put("album", albumJson);
        publishMap.put("ctime", time);
        // As in getPublishPicturesJson, the sign is computed over the nested objects that the body
        // then reuses.
        String publishSign = UrlEncryptionNew.getUrl(publishMap);

        com.alibaba.fastjson.JSONObject publishJson = new com.alibaba.fastjson.JSONObject();
        publishJson.put("uploadType", 0);
        publishJson.put("uploads", uploadJson);
        publishJson.put("babiesIds", babiesIdsJson);
        publishJson.put("limitIds", permissionJson);
        publishJson.put("album", albumJson);
        publishJson.put("ctime", time);
        publishJson.put("sign", publishSign);
        return String.valueOf(publishJson);
    }

    /**
     * Signs the current user id together with the fixed value "babycam"; the key is spelled chanel
     * in the map and the body alike, and that spelling is what is signed and sent.
     */
    public static String getMsgParams() {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("chanel", "babycam");
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("chanel", "babycam");
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Same comma join as getJson: [5] becomes "5", and babyIds must not be empty or substring
     * throws.
     */
    public static String getMomentJson(List<Long> babyIds, int pager) {
        StringBuilder builder = new StringBuilder();
        for (Long v : babyIds) {
            builder.append(v).append(",");
        }
        String babys = builder.toString();
        babys = babys.substring(0, babys.length() - 1);

        String time = String.valueOf(System.currentTimeMillis());
        MemberBean bean = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
        // Returns null when the current user has no member record in FamilyManager.
        if (bean != null) {
            int roleId = bean.getRole();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("babyIds", babys);
            hashMap.put("role", roleId);
            hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
            hashMap.put("pageNum", String.valueOf(pager));
            hashMap.put("familyId", String.valueOf(UserManager.getInstance().getCurrentFamilyId()));
            // Page size is fixed at 5; all paging values are strings in the signed map but numbers
            // in the body.
            hashMap.put("pageSize", String.valueOf(5));
            // familyId is put twice with the same value; a HashMap keeps one entry per key, so the
            // sign sees it once, and the body below behaves the same way.
            hashMap.put("familyId", String.valueOf(UserManager.getInstance().getCurrentFamilyId()));
            hashMap.put("ctime", time);

            String sign = UrlEncryptionNew.getUrl(hashMap);
            // This method builds a fastjson object, so the catch names fastjson's JSONException
            // rather than org.json's.
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            try {
                jsonObject.put("babyIds", babys);
                jsonObject.put("role", roleId);
                jsonObject.put("userId", KidsUser.USER_USERID);
                jsonObject.put("pageNum", pager);
                jsonObject.put("pageSize", 5);
                jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());
                jsonObject.put("ctime", time);
                jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());

                jsonObject.put("sign", sign);
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            return String.valueOf(jsonObject);
        }
        return null;
    }

    /**
     * Looks up moments by theme text within the current family; no user id is included.
     */
    public static String findMomentLists(String content) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("theme", content);
        hashMap.put("familyId", String.valueOf(UserManager.getInstance().getCurrentFamilyId()));
        hashMap.put("ctime", time);

        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("theme", content);
            jsonObject.put("ctime", time);
            jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * creatorId is signed as a string and sent as a number, while familyId stays numeric in both
     * map and body.
     */
    public static String getCreateMomentJson(String content) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("theme", content);
        hashMap.put("creatorId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("creatorNick", KidsUser.USER_NAME);
        hashMap.put("familyId", UserManager.getInstance().getCurrentFamilyId());
        hashMap.put("ctime", time);

        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("theme", content);
            jsonObject.put("ctime", time);
            jsonObject.put("creatorId", KidsUser.USER_USERID);
            jsonObject.put("creatorNick", KidsUser.USER_NAME);
            jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Binds a push registration id to the userId argument under the fixed value "babycam_android";
     * the current user from KidsUser is not read here.
     */
    public static String getUpdateTagParams(String registrationID, long userId) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("registrationId", registrationID);
        hashMap.put("userId", userId);
        hashMap.put("chanel", "babycam_android");
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("registrationId", registrationID);
            jsonObject.put("ctime", time);
            jsonObject.put("userId", userId);
            jsonObject.put("chanel", "babycam_android");
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Same as getUpdateTagParams without userId, so only the registration id and channel value are
     * signed and sent.
     */
    public static String getClearTagParams(String registrationID) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("registrationId", registrationID);
        hashMap.put("chanel", "babycam_android");
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("registrationId", registrationID);
            jsonObject.put("ctime", time);
            jsonObject.put("chanel", "babycam_android");
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * All values keep their numeric types in the signed map; the request names the album, the
     * current user and the current family.
     */
    public static String recoverPublishParams(int albumId) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("familyId", UserManager.getInstance().getCurrentFamilyId());
        hashMap.put("albumId", albumId);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("albumId", albumId);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("ctime", time);
            jsonObject.put("familyId", UserManager.getInstance().getCurrentFamilyId());
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Sends only the moment id under key id, plus ctime and sign.
     */
    public static String addMomentCount(int id) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Paged query for one moment: theme is sent as momentId and count as pageSize. The baby id
     * join, the empty-list precondition and the null return when the current user has no member
     * record work as in getJson; no familyId is sent here.
     */
    public static String getMomentDetail(List<Long> babyIds, int pager, int count, int theme) {
        StringBuilder builder = new StringBuilder();
        for (Long v : babyIds) {
            builder.append(v).append(",");
        }
        String babys = builder.toString();
        babys = babys.substring(0, babys.length() - 1);
        MemberBean bean = FamilyManager.getInstance().getMemberByMemberUserId(KidsUser.USER_USERID);
        String time = String.valueOf(System.currentTimeMillis());
        if (bean != null) {
            int roleId = bean.getRole();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", String.valueOf(KidsUser.USER_USERID));
            hashMap.put("role", roleId);
            hashMap.put("babyIds", babys);
            hashMap.put("ctime", String.valueOf(time));
            hashMap.put("pageSize", String.valueOf(count));
            hashMap.put("pageNum", String.valueOf(pager));
            hashMap.put("momentId", theme);

            String sign = UrlEncryptionNew.getUrl(hashMap);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", KidsUser.USER_USERID);
                jsonObject.put("role", roleId);
                jsonObject.put("babyIds", babys);
                jsonObject.put("ctime", time);
                jsonObject.put("pageSize", count);
                jsonObject.put("pageNum", pager);
                jsonObject.put("momentId", theme);
                jsonObject.put("sign", sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return String.valueOf(jsonObject);
        }
        return null;
    }


    /**
     * The only field besides sign is ctime, so the request carries no user or family.
     */
    public static String getRecommendMomentsParams() {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ctime", time);

        String sign = UrlEncryptionNew.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Asks for moments created by the current user, signed with creatorId as a number.
     */
    public static String getHistoryMomentsParams() {
        String time, sign;
        time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ctime", time);
        hashMap.put("creatorId", KidsUser.USER_USERID);
        sign = UrlEncryptionNew.getUrl(hashMap);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("creatorId", KidsUser.USER_USERID);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Builds the same comment body as getCommentJson, but for an album given directly by id and
     * owner instead of by position in a feed list.
     */
    public static String getContentJson(String mCommentInfo, int mAlbumId, long albumOwnerId, CommentConfig mCommentConfig) {
        // ctime here is in seconds, not milliseconds: dividing by 1000 drops the last three
        // digits, so 1234567 ms becomes "1234".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("albumId", String.valueOf(mAlbumId));
        hashMap.put("reviewId", String.valueOf(KidsUser.USER_USERID));
        hashMap.put("reviewName", KidsUser.USER_NAME);
        hashMap.put("albumOwnerId", String.valueOf(albumOwnerId));
        hashMap.put("reviewProfilePhoto", KidsUser.USER_ICON);
        hashMap.put("reviewInfo", mCommentInfo);
        // As in getCommentJson, reply fields are present only when a reply target is set.
        if (mCommentConfig.replyUser != null) {
            hashMap.put("replyId", mCommentConfig.replyId);
            hashMap.put("replyName", mCommentConfig.replyUser);
        }
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", mAlbumId);
            jsonObject.put("reviewId", KidsUser.USER_USERID);
            jsonObject.put("reviewName", KidsUser.USER_NAME);
            jsonObject.put("albumOwnerId", albumOwnerId);
            jsonObject.put("reviewProfilePhoto", KidsUser.USER_ICON);
            jsonObject.put("reviewInfo", mCommentInfo);
            if (mCommentConfig.replyUser != null) {
                jsonObject.put("replyId", mCommentConfig.replyId);
                jsonObject.put("replyName", mCommentConfig.replyUser);
            }
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Uses UrlEncryption instead of UrlEncryptionNew, with a map of strings only, and a ctime in
     * seconds like getContentJson.
     */
    public static String getAllCommentsJson(int mAlbumId) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("albumId", String.valueOf(mAlbumId));
        hashMap.put("ctime", time);
        String sign = UrlEncryption.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", mAlbumId);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * parentId is fixed at 2; the request carries no user data.
     */
    public static String getLabelType() {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ctime", time);
        hashMap.put("parentId", 2);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ctime", time);
            jsonObject.put("parentId", 2);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);

    }

    /**
     * Creates a location label under firstLevelId 2. When mLocationData is null, the fields come
     * from the chosen POI and the reverse-geocode result, so both must then be non-null; otherwise
     * every field is copied from mLocationData and those two are not read.
     */
    public static String getLocationLabelParams(LabelBean mLocationData, PoiInfo mPoiInfo, ReverseGeoCodeResult mAddressResult, ListByParentIdBean.DataBean mLocationTypeData) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstLevelId", 2);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("userName", KidsUser.USER_NAME);
        if (mLocationData == null) {
            hashMap.put("city", mAddressResult.getAddressDetail().city);
            hashMap.put("country", mAddressResult.getAddressDetail().countryName);
            hashMap.put("district", mAddressResult.getAddressDetail().district);
            hashMap.put("lat", mPoiInfo.location.latitude);
            hashMap.put("lng", mPoiInfo.location.longitude);
            hashMap.put("locationAlias", mPoiInfo.name);
            // locationDetail joins the country name and the full address with no separator, so "X"
            // and "Y street" give "XY street".
            hashMap.put("locationDetail", mAddressResult.getAddressDetail().countryName + mAddressResult.getAddress());
            hashMap.put("province", mAddressResult.getAddressDetail().province);
            // Category fields are added only when a location type was picked, in either branch.
            if (mLocationTypeData != null) {
                hashMap.put("categoryId", mLocationTypeData.getId());
                hashMap.put("categoryName", mLocationTypeData.getName());
            }
        } else {
            hashMap.put("city", mLocationData.getCity());
            hashMap.put("country", mLocationData.getCountry());
            hashMap.put("district", mLocationData.getDistrict());
            hashMap.put("lat", mLocationData.getLat());
            hashMap.put("lng", mLocationData.getLng());
            hashMap.put("locationAlias", mLocationData.getLocationAlias());
            hashMap.put("locationDetail", mLocationData.getLocationDetail());
            hashMap.put("province", mLocationData.getProvince());
            if (mLocationTypeData != null) {
                hashMap.put("categoryId", mLocationTypeData.getId());
                hashMap.put("categoryName", mLocationTypeData.getName());
            }
        }
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstLevelId", 2);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("userName", KidsUser.USER_NAME);
            // The body repeats the map's branch choice, so both carry the same key set and values.
            if (mLocationData == null) {
                jsonObject.put("city", mAddressResult.getAddressDetail().city);
                jsonObject.put("country", mAddressResult.getAddressDetail().countryName);
                jsonObject.put("district", mAddressResult.getAddressDetail().district);
                jsonObject.put("lat", mPoiInfo.location.latitude);
                jsonObject.put("lng", mPoiInfo.location.longitude);
                jsonObject.put("locationAlias", mPoiInfo.name);
                jsonObject.put("locationDetail", mAddressResult.getAddressDetail().countryName + mAddressResult.getAddress());
                jsonObject.put("province", mAddressResult.getAddressDetail().province);
                if (mLocationTypeData != null) {
                    jsonObject.put("categoryId", mLocationTypeData.getId());
                    jsonObject.put("categoryName", mLocationTypeData.getName());
                }
            } else {
                jsonObject.put("city", mLocationData.getCity());
                jsonObject.put("country", mLocationData.getCountry());
                jsonObject.put("district", mLocationData.getDistrict());
                jsonObject.put("lat", mLocationData.getLat());
                jsonObject.put("lng", mLocationData.getLng());
                jsonObject.put("locationAlias", mLocationData.getLocationAlias());
                jsonObject.put("locationDetail", mLocationData.getLocationDetail());
                jsonObject.put("province", mLocationData.getProvince());
                if (mLocationTypeData != null) {
                    jsonObject.put("categoryId", mLocationTypeData.getId());
                    jsonObject.put("categoryName", mLocationTypeData.getName());
                }
            }
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Creates a goods label. With mGoodsData present, its brand and mGoodsName are used; otherwise
     * mGoodsBrand must be non-null and supplies the brand. taglibName is the brand followed
     * directly by the item name, so brand "A" and item "B" give "AB".
     */
    public static String getGoodsParams(int type, LabelBean mGoodsData, LabelBean mGoodsBrand, String mGoodsName) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstLevelId", type);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("userName", KidsUser.USER_NAME);
        hashMap.put("ctime", time);
        if (mGoodsData != null) {
            hashMap.put("brandName", mGoodsData.getBrandName());
            hashMap.put("itemName", mGoodsName);
            hashMap.put("taglibName", mGoodsData.getBrandName() + mGoodsName);
        } else {
            // Without an item name only the brand is sent: taglibName equals brandName and
            // itemName is left out.
            if (mGoodsName == null) {
                hashMap.put("brandName", mGoodsBrand.getBrandName());
                hashMap.put("taglibName", mGoodsBrand.getBrandName());
            } else {
                hashMap.put("brandName", mGoodsBrand.getBrandName());
                hashMap.put("itemName", mGoodsName);
                hashMap.put("taglibName", mGoodsBrand.getBrandName() + mGoodsName);
            }

        }
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            // The body follows the same three cases as the map above, so both hold the same
            // fields.
            if (mGoodsData != null) {
                jsonObject.put("brandName", mGoodsData.getBrandName());
                jsonObject.put("itemName", mGoodsName);
                jsonObject.put("taglibName", mGoodsData.getBrandName() + mGoodsName);
            } else {
                if (mGoodsName == null) {
                    jsonObject.put("brandName", mGoodsBrand.getBrandName());
                    jsonObject.put("taglibName", mGoodsBrand.getBrandName());
                } else {
                    jsonObject.put("brandName", mGoodsBrand.getBrandName());
                    jsonObject.put("itemName", mGoodsName);
                    jsonObject.put("taglibName", mGoodsBrand.getBrandName() + mGoodsName);
                }

            }
            jsonObject.put("firstLevelId", type);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("userName", KidsUser.USER_NAME);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * The brand name fills both taglibName and brandName, and type is sent as firstLevelId.
     */
    public static String getSearchGoodsParams(int type, LabelBean mBrandData, String mBrandName, String mGoodsName) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstLevelId", type);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("userName", KidsUser.USER_NAME);
        hashMap.put("taglibName", mBrandName);
        hashMap.put("brandName", mBrandName);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstLevelId", type);
            jsonObject.put("taglibName", mBrandName);
            jsonObject.put("brandName", mBrandName);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("userName", KidsUser.USER_NAME);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }

    /**
     * Creates a person label under firstLevelId 3, with content sent as figureName.
     */
    public static String getPersonParams(boolean sameAdd, String content) {
        String time = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstLevelId", 3);
        hashMap.put("userId", KidsUser.USER_USERID);
        hashMap.put("userName", KidsUser.USER_NAME);
        hashMap.put("figureName", content);
        hashMap.put("ctime", time);
        String sign = UrlEncryptionNew.getUrl(hashMap);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstLevelId", 3);
            jsonObject.put("userId", KidsUser.USER_USERID);
            jsonObject.put("userName", KidsUser.USER_NAME);
            jsonObject.put("figureName", content);
            jsonObject.put("ctime", time);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jsonObject);
    }
}
