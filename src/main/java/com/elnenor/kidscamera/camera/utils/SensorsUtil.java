/*
 * Sends analytics events for the camera and edit pages through SensorStatisticsUtils. Modes 0 to 3
 * select a screen or click event code, or a mode_type label: burst, photo, shooting or meme-pack
 * mode. For any other mode, the screen and click methods send nothing, while the sticker and
 * filter use events are still posted without a mode_type key. The edit-page filter overload posts
 * only when both ids are non-null and adds its int argument as value.
 */
package com.elnenor.kidscamera.camera.utils;

import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import java.util.HashMap;

public class SensorsUtil {

    public static void sensorsViewstat(int mode){
        // The mapping from mode to event code is not in numeric order, so check each branch when
        // adding a mode. Unmatched modes post nothing.
        if (mode == 0){
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M05_P17_L1");
        } else if(mode == 1){
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M05_P16_L1");
        }else if (mode == 2){
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M05_P15_L1");
        }else if (mode == 3){
            SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M05_P18_L1");
        }
    }

    public static void sensorClick(int mode){
        // Same 0 to 3 mode scheme as the screen event, with its own code per mode; other modes
        // post nothing.
        if (mode == 0){
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L16_F00");
        }else if (mode == 1){
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L16_F02");
        }else if (mode == 2){
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L16_F03");
        }else if (mode == 3){
            SensorStatisticsUtils.postSensorClickStatics("P420_B01_M05_P15_L16_F01");
        }
    }

    public static void sensorCameraFilter(int mode,String filterGroupId,String filterId) {
        HashMap<String, Object> sensorMap = new HashMap<String, Object>();
        // Marks the event as coming from the camera (lens) page.
        sensorMap.put("page_type", "镜头页");
        if (mode == 0){
            sensorMap.put("mode_type","连拍模式");
        }else if (mode == 1){
            sensorMap.put("mode_type","拍照模式");
        }else if (mode == 2){
            sensorMap.put("mode_type","拍摄模式");
        }else if (mode == 3){
            sensorMap.put("mode_type","表情包模式");
        }

        sensorMap.put("material_type", "滤镜");
        // Null ids are stored as null values, since HashMap accepts them and this overload has no
        // null check.
        sensorMap.put("category_tjid", filterGroupId);
        sensorMap.put("tjid", filterId);
        SensorStatisticsUtils.postSensorEventStatics("use", sensorMap);
    }

    public static void sensorCameraSticker(int mode,String StickerGroupId,String StickerId) {
        HashMap<String, Object> sensorMap = new HashMap<String, Object>();
        sensorMap.put("page_type", "镜头页");
        if (mode == 0){
            sensorMap.put("mode_type","连拍模式");
        }else if (mode == 1){
            sensorMap.put("mode_type","拍照模式");
        }else if (mode == 2){
            sensorMap.put("mode_type","拍摄模式");
        }else if (mode == 3){
            sensorMap.put("mode_type","表情包模式");
        }
        // Identical to the filter event except that material_type names a dynamic sticker.
        sensorMap.put("material_type", "动态贴纸");
        sensorMap.put("category_tjid", StickerGroupId);
        sensorMap.put("tjid", StickerId);
        SensorStatisticsUtils.postSensorEventStatics("use", sensorMap);
    }

    //滤镜二次编辑
    public static void sensorCameraFilter(String filterGroupId, String filterId, int poition) {
        // Unlike the camera-page methods, this one posts nothing if either id is null.
        if (filterGroupId != null && filterId != null){
            HashMap<String, Object> sensorMap = new HashMap<String, Object>();
            sensorMap.put("page_type", "编辑页");
            sensorMap.put("material_type", "滤镜");
            sensorMap.put("category_tjid", filterGroupId);
            sensorMap.put("tjid", filterId);
            sensorMap.put("value", poition);
            SensorStatisticsUtils.postSensorEventStatics("use", sensorMap);
        }
    }
}
