/*
 * Builds the signed JSON bodies for the publish requests. Each builder takes the current time in
 * milliseconds as ctime, puts the request fields into a map, and passes that map to
 * UrlEncryptionNew.getUrl to get a signature. It then writes the same fields, the same ctime
 * string and the signature into a fastjson object and returns its text. The user id, user name and
 * family id are read from KidsUser and UserManager at call time, so they must be set before any
 * builder is called.
 */
package com.elnenor.kidscamera.publish.network;

import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.UrlEncryptionNew;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class PublishRequestParams {

    //获取跟主题相关的动态列表
    public static String findMomentLists(String content){
        // One ctime string is used for both the signed map and the body, so both carry the same
        // timestamp.
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> map = new HashMap<>();
        map.put("theme",content);
        // familyId is converted to a String for signing but put into the body in the form
        // UserManager returns.
        map.put("familyId",String.valueOf(UserManager.getInstance().getCurrentFamilyId()));
        map.put("ctime",ctime);

        //动态签名
        String sign = UrlEncryptionNew.getUrl(map);

        JSONObject jo = new JSONObject();
        try {
            jo.put("theme",content);
            jo.put("ctime",ctime);
            jo.put("familyId",UserManager.getInstance().getCurrentFamilyId());
            jo.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jo);
    }

    //创建动态
    public static String getCreateMomentJson(String content){
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> map = new HashMap<>();
        map.put("theme",content);
        // Here creatorId is signed as a String and sent in its original form, while familyId is
        // signed and sent unchanged.
        map.put("creatorId",String.valueOf(KidsUser.USER_USERID));
        map.put("creatorNick",KidsUser.USER_NAME);
        map.put("familyId",UserManager.getInstance().getCurrentFamilyId());
        map.put("ctime",ctime);

        //动态签名
        String sign = UrlEncryptionNew.getUrl(map);

        JSONObject jo = new JSONObject();
        try {
            jo.put("theme",content);
            jo.put("ctime",ctime);
            jo.put("creatorId",KidsUser.USER_USERID);
            jo.put("creatorNick",KidsUser.USER_NAME);
            jo.put("familyId",UserManager.getInstance().getCurrentFamilyId());
            jo.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jo);
    }

    //动态使用次数+1
    public static String addMomentCount(int id){
        String ctime = String.valueOf(System.currentTimeMillis());
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("ctime",ctime);

        //动态签名
        String sign = UrlEncryptionNew.getUrl(map);

        JSONObject jo = new JSONObject();
        try {
            jo.put("id",id);
            jo.put("ctime",ctime);
            jo.put("sign",sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.valueOf(jo);
    }


    /*发布视频json字符串*/
    public static String getPublishVideoJson(int type,Long length,String content, List<BabyBean> babyList,
                                             String videoUuid,String firstUuid, List<MemberBean> permissionList, int permissionType,
                                             int momentId, PoiInfo customLocation,String address,String country,String province,String city,String district) {

        String ctime = String.valueOf(System.currentTimeMillis());
        // Keys in these maps are ordered by MyComparator rather than by insertion, so the order of
        // the map handed to the signer does not depend on the order of the put calls.
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
        TreeMap<String, Object> map1 = new TreeMap<>(new MyComparator());
        map1.put("userId", KidsUser.USER_USERID);
        map1.put("familyId",UserManager.getInstance().getCurrentFamilyId());
        map1.put("userName", KidsUser.USER_NAME);
        map1.put("content", content);
        map1.put("limitType", permissionType);
        // A momentId of 0 means no moment is attached, and the key is left out of the album
        // object.
        if(momentId != 0){
            map1.put("momentId", momentId);
        }
        JSONObject joMap = new JSONObject(map1);

        //发布内容中宝宝列表的id
        JSONArray babiesIdJson = new JSONArray();
        // A null baby list yields an empty babiesIds array rather than a missing key; the same
        // holds for the permission list below.
        if (babyList != null) {
            for (int i = 0;i<babyList.size();i++){
                babiesIdJson.add(babyList.get(i).getBabyId());
            }
        }
        //权限列表字符串
        JSONArray permissionIdJson = new JSONArray();
        if (permissionList != null) {
            for (int i = 0;i<permissionList.size();i++){
                permissionIdJson.add(permissionList.get(i).getMemberUserId());
            }
        }
        //上传内容json数组
        JSONArray uploadJsonArray= new JSONArray();
        TreeMap<String, Object> map2 = new TreeMap<>(new MyComparator());


        //自定义位置信息
        if(customLocation != null){
            TreeMap<String, Object> customLocationMap = new TreeMap<>(new MyComparator());
            customLocationMap.put("type",1);
            customLocationMap.put("alias",customLocation.name);
            customLocationMap.put("detail",address);
            customLocationMap.put("country",country);
            customLocationMap.put("province",province);
            customLocationMap.put("city",city);
            customLocationMap.put("district",district);
            customLocationMap.put("lat",customLocation.location.latitude);
            customLocationMap.put("lng",customLocation.location.longitude);

            map2.put("customLocation", customLocationMap);
        }

        map2.put("type",type);
        // A video publish sends exactly one upload entry, with sort 0, pointing at the video uuid
        // and the first-frame uuid; size is the caller's length unchanged.
        map2.put("url",videoUuid);
        map2.put("firstFrame",firstUuid);
        map2.put("size",length);
        map2.put("sort",0);
        JSONObject joMap2 = new JSONObject(map2);
        //放入上传数组
        uploadJsonArray.add(joMap2);

        // The signed map and the body receive the same array and album objects and the same ctime,
        // so sign is derived from the values the body carries; sign itself is added only to the
        // body.
        map.put("uploadType", 0);
        map.put("uploads", uploadJsonArray);
        map.put("babiesIds", babiesIdJson);
        map.put("limitIds", permissionIdJson);
        map.put("album",joMap);
        map.put("ctime", ctime);
        //发布作品签名
        String sign = UrlEncryptionNew.getUrl(map);

        //封装最终请求json
        JSONObject jo = new JSONObject();
        jo.put("uploadType", 0);
        jo.put("uploads", uploadJsonArray);
        jo.put("babiesIds", babiesIdJson);
        jo.put("limitIds", permissionIdJson);
        jo.put("album",joMap);
        jo.put("ctime", ctime);
        jo.put("sign", sign);

        return String.valueOf(jo);
    }


    /*发布图片json字符串*/
    public static String getPublishPicturesJson(int type,List<LabelInfoBean.DataBean> baseTouchLabelInfoVOS,String content,List<String> materialUuidList,
                                                int momentId,List<BabyBean> babyList,List<MemberBean> permissionList,int permissionType,
                                                PoiInfo customLocation,String address,String country,String province,String city,String district) {

        String ctime = String.valueOf(System.currentTimeMillis());
        TreeMap<String, Object> map = new TreeMap<>(new MyComparator());

        //发布内容中宝宝列表的id
        JSONArray babiesIdJson = new JSONArray();
        if (babyList != null) {
            for (int i = 0;i<babyList.size();i++){
                babiesIdJson.add(babyList.get(i).getBabyId());
            }
        }

        //权限列表字符串
        JSONArray permissionIdJson = new JSONArray();
        if (permissionList != null) {
            for (int i = 0;i<permissionList.size();i++){
                permissionIdJson.add(permissionList.get(i).getMemberUserId());
            }
        }

        TreeMap<String, Object> map1 = new TreeMap<>(new MyComparator());
        map1.put("userId", KidsUser.USER_USERID);
        map1.put("familyId",UserManager.getInstance().getCurrentFamilyId());
        map1.put("userName", KidsUser.USER_NAME);
        map1.put("content", content);
        map1.put("limitType", permissionType);
        if(momentId != 0){
            map1.put("momentId", momentId);
        }
        JSONObject joMap = new JSONObject(map1);

        //上传图片json数组
        JSONArray uploadJsonArray= new JSONArray();
        // Adds one upload entry per label-info item. materialUuidList is read at the same index,
        // so it must hold at least as many uuids as baseTouchLabelInfoVOS, which must not be null.
        for (int i = 0; i < baseTouchLabelInfoVOS.size(); i++) {

            //单个图片信息
            TreeMap<String, Object> map2 = new TreeMap<>(new MyComparator());
            //获取标签
            List<LabelBean> touchLabelSimpleVOS = baseTouchLabelInfoVOS.get(i).getBaseTouchLabelInfoVOS();
            //图片url
            String urls = baseTouchLabelInfoVOS.get(i).getUrl();
            //图片uuid
            String uuid = materialUuidList.get(i);
            // Size is the local file length in whole kilobytes, truncated: 2,500,000 bytes gives
            // 2441. A path that does not exist gives 0, because File.length returns 0 in that
            // case.
            File file = new File(urls);
            long length = file.length()/1024;
            map2.put("type",type);
            map2.put("url",uuid);
            map2.put("size",length);
            // sort is the item's position, so the first image has sort 0, the second 1, and so on.
            map2.put("sort",i);

            //自定义位置信息
            if(customLocation != null){
                // The location map is rebuilt for each image with the same values, so every upload
                // carries an identical customLocation.
                TreeMap<String, Object> customLocationMap = new TreeMap<>(new MyComparator());
                customLocationMap.put("type",1);
                customLocationMap.put("alias",customLocation.name);
                customLocationMap.put("detail",address);
                customLocationMap.put("country",country);
                customLocationMap.put("province",province);
                customLocationMap.put("city",city);
                customLocationMap.put("district",district);
                customLocationMap.put("lat",customLocation.location.latitude);
                customLocationMap.put("lng",customLocation.location.longitude);

                map2.put("customLocation", customLocationMap);
            }

            JSONArray labelJsonArray = new JSONArray();

            //单个图片的标签数据
            if (touchLabelSimpleVOS != null) {
                //获取一张图片的所有标签
                for (int j = 0; j < touchLabelSimpleVOS.size(); j++) {
                    // Each label becomes one object holding its name, taglib id, first-level id, x
                    // and y position, and direction.
                    TreeMap<String, Object> map3 = new TreeMap<>(new MyComparator());
                    LabelBean labelBean = touchLabelSimpleVOS.get(j);
                    String labelName = labelBean.getName();
                    int taglibId = labelBean.getTaglibId();
                    int firstLevelId = labelBean.getFirstLevelId();
                    float positionX = labelBean.getPositionX();
                    float positionY = labelBean.getPositionY();


                    /*组装标签顺序*/
                    map3.put("name",labelName);
                    map3.put("taglibId",taglibId);
                    map3.put("firstLevelId",firstLevelId);
                    map3.put("positionX",positionX);
                    map3.put("positionY",positionY);
                    map3.put("direction",labelBean.getDirection());

                    JSONObject joMap3 = new JSONObject(map3);
                    labelJsonArray.add(joMap3);
                }

                // labelVOList is added only when the image has a label list. An empty list yields
                // an empty array, and a null list leaves the key out.
                map2.put("labelVOList", labelJsonArray);
            }

            JSONObject joMap2 = new JSONObject(map2);
            uploadJsonArray.add(joMap2);
        }

        // uploadType is 0 here as in the video body; signing and assembly follow the same pattern.
        map.put("uploadType", 0);
        map.put("uploads", uploadJsonArray);
        map.put("babiesIds", babiesIdJson);
        map.put("limitIds", permissionIdJson);
        map.put("album",joMap);
        map.put("ctime", ctime);
        //发布作品签名
        String sign = UrlEncryptionNew.getUrl(map);

        //封装最终请求json
        JSONObject jo = new JSONObject();
        jo.put("uploadType", 0);
        jo.put("uploads", uploadJsonArray);
        jo.put("babiesIds", babiesIdJson);
        jo.put("limitIds", permissionIdJson);
        jo.put("album",joMap);
        jo.put("ctime", ctime);
        jo.put("sign", sign);

        return String.valueOf(jo);

    }


}
