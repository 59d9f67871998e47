/*
 * Holds the app's storage locations, the keys used for saved settings and values passed between
 * screens, and the integer codes for labels, publish types and media types. Most paths are built
 * from BaseAppConfig.FILE_DIR with a trailing separator, so a file name can be appended directly.
 * The path fields are static and not final and are computed when the class loads.
 * cameraPreviewActivity is the shared slot that CreateConfig checks to close an open preview
 * before starting another.
 */
package com.elnenor.kidscamera.camera.config;

import android.os.Environment;

import com.elnenor.kidscamera.camera.activity.CameraPreviewActivity;
import com.elnenor.kidscamera.login.bean.KidsUser;

import frame.config.BaseAppConfig;

import java.io.File;

public class CreateConstants {

    /**
     * Ends with a separator, so callers append only a file name.
     */
    public static String LINE_PATH = BaseAppConfig.FILE_DIR + File.separator + "line" + File.separator;
    /**
     * Points at the public DCIM/Camera folder on external storage rather than the app directory.
     */
    public static String PHOTO_ALBUM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;

    //其他数据保存地址
    public static String EDIT_STICKER_PATH = BaseAppConfig.FILE_DIR + File.separator + "editSticker" + File.separator;
    public static String PHOTO_PATH = BaseAppConfig.FILE_DIR + File.separator + "photos" + File.separator;
    public static String VIDEO_PATH = BaseAppConfig.FILE_DIR + File.separator + "video" + File.separator;
    public static String GIF_PATH = BaseAppConfig.FILE_DIR + File.separator + "gif" + File.separator;
    public static String VIDEO_PATH_APPEND = BaseAppConfig.FILE_DIR + File.separator + "video" + File.separator + "append" + File.separator;
    public static String STICKER_PATH = BaseAppConfig.FILE_DIR + File.separator + "sticker" + File.separator;
    public static String FILTER_PATH = BaseAppConfig.FILE_DIR + File.separator + "filter" + File.separator;
    /**
     * Built from TEMP_DIR rather than FILE_DIR.
     */
    public static String TEMP_PATH = BaseAppConfig.TEMP_DIR + File.separator;
    /**
     * Whatever KidsUser.USER_USERID holds when this class loads is put directly in front of
     * upload.txt with no separator, and the path stays fixed after that.
     */
    public static String UPLOAD_PATH = BaseAppConfig.FILE_DIR + File.separator + KidsUser.USER_USERID + "upload.txt";
    public static String MUSIC_PATH = BaseAppConfig.FILE_DIR + File.separator + "music" + File.separator;
    public static String ACTSTICKER_COVER = BaseAppConfig.FILE_DIR + File.separator + "cover" + File.separator;

    //当前屏幕比例设置key
    public static final String CURRENT_RATIO = "current_ratio";

    //是否存为照片或视频
    public static final String KEY_TO_SAVE = "KEY_TO_SAVE";
    //是否存入拍摄本地图片作品
    public static final String KEY_PHOTO_WORK = "KEY_PHOTO_WORK";
    //是否存入拍摄本地视频作品
    public static final String KEY_VIDEO_WORK = "KEY_VIDEO_WORK";
    //是否存入拍摄Burst作品
    public static final String KEY_BURST_WORK = "KEY_BURST_WORK";
    //是否存入拍摄GIF作品
    public static final String KEY_GIF_WORK = "KEY_GIF_WORK";


    //点击选取的 编辑作品类型
    public static final String KEY_WORK_TYPE = "KEY_WORK_TYPE";

    //音乐路径
    public static final String CURRENT_MUSIC = "current_music";

    //是否存入上传作品
    public static final String KEY_TO_PUBLISH = "KEY_TO_PUBLISH";
    //上传类型
    public static final String KEY_PUBLISH_TYPE = "KEY_PUBLISH_TYPE";
    //标签类型
    public static final String KEY_LABEL_TYPE = "KEY_LABEL_TYPE";
    //标签结果
    public static final String KEY_LIST_LABELS = "KEY_LIST_LABELS";
    //标签商品
    public static final String KEY_GOODS_NAME = "KEY_GOODS_NAME";
    //标签品牌
    public static final String KEY_GOODS_BRAND = "KEY_GOODS_BRAND";

    /**
     * Label kinds 1 to 5; 6 and 7 name where a location comes from.
     */
    public static final int LABEL_TYPE_GOODS_NAME = 1;
    public static final int LABEL_TYPE_LOCATION_NAME = 2;
    public static final int LABEL_TYPE_PERSON = 3;
    public static final int LABEL_TYPE_GOODS_BRAND = 4;
    public static final int LABEL_TYPE_LOCATION_TYPE = 5;
    public static final int LOCATION_TYPE_BACKSTAGE = 6;
    public static final int LOCATION_TYPE_BAIDU = 7;

    /**
     * Has the same value as LOCATION_TYPE_BACKSTAGE, so these codes must not be mixed in one
     * switch.
     */
    public static final int CODE_LABEL_SEARCH = 6;

    /**
     * Publish kinds stored under KEY_PUBLISH_TYPE.
     */
    public static final int WORK_PUBLISH_PICTURE = 1;
    public static final int WORK_PUBLISH_VIDEO = 2;

    //视频和图片作品
    public static final String KEY_SAVE_TO_PUBLISH_PICTURE = "KEY_SAVE_TO_PUBLISH_PICTURE";
    public static final String KEY_SAVE_TO_PUBLISH_VIDEO = "KEY_SAVE_TO_PUBLISH_VIDEO";

    /**
     * Media types used for CameraParams.mediaType; burst is 0 here.
     */
    public static final int MEDIA_TYPE_PHOTO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_GIF = 3;
    public static final int MEDIA_TYPE_BURST = 0;

    /**
     * A separate numbering: burst is 1 and video is 4, so a value from one group cannot be used as
     * the other without mapping, for example MEDIA_TYPE_BURST 0 to TYPE_BURST 1.
     */
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_GIF = 3;
    public static final int TYPE_BURST = 1;

    /**
     * Shared, nullable reference to the open preview activity; CreateConfig.startCameraPreview
     * reads it.
     */
    public static CameraPreviewActivity cameraPreviewActivity = null;

    /**
     * Keys for the last used filter.
     */
    public static final String LAST_FILTER_ID = "last_filter_id";
    public static final String LAST_FILTER_NAME = "last_filter_name";
    public static final String LAST_FILTER = "last_filter";

    //最后识别贴纸ID
    public static final String LAST_STICKER_ID = "last_sticker_id";
    //跳入编辑页面静态贴纸文件
    public static final String LAST_STICKER_TYPE = "last_sticker_type";
    //跳入编辑页面贴纸整包文件
    public static final String LAST_STICKER_PATH = "last_sticker_path";

    /**
     * Keys for the touch-to-shoot, beauty and buffing settings.
     */
    public static final String TOUCH_SCREEN_SHOT = "touch_screen_shot";
    public static final String BEAUTY_DATA = "beauty_data";
    public static final String BUFFING_DATA = "buffing_data";
}
