/*
 * Keeps a local list of pending upload items for each family as a JSON file, so posts being
 * uploaded can be shown and tracked. buildUploadItem turns local file paths into a TimeFlowBean
 * marked as uploading and saves it at the front of the list. The other methods each read the whole
 * file, change or search it, and write the whole list back. The path is recomputed from
 * UserManager's current family id on every call, so a change of family moves every operation to
 * another file. The STATE_ constants are the upload states stored in each item.
 */
package com.elnenor.kidscamera.main.manager;

import android.os.Environment;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.main.bean.TimeFlowBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UploadManager {
    private static UploadManager instance;

    private static final String TAG = "UploadManager";

    /**
     * Upload files live under Android/data on external storage, one file per family id inside
     * FILE_DIR.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Android"
            + File.separator + "data"
            + File.separator + "com.elnenor.kidscamera"
            + File.separator + "Files";

    private static final String FILE_DIR = ROOT_DIR + File.separator + "File";

    /**
     * Content type codes handled by buildUploadItem; any other type leaves the item with no
     * resources and no content type set.
     */
    private static final int TYPE_UPLOAD_VIDEO = 6;
    private static final int TYPE_UPLOAD_NINE_IMG = 8;

    private int currentState;

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * For a video, localUrl must hold the first-frame image at index 0 and the video at index 1.
     * For images, each path becomes one resource whose sort equals its index, so three paths give
     * sorts 0, 1 and 2. The label list is stored only for images.
     */
    public TimeFlowBean buildUploadItem(int type, List<String> localUrl, int albumId, List<String> uuids, List<LabelInfoBean.DataBean> mDataList, String content, String alias) {
        TimeFlowBean dataBean = new TimeFlowBean();
        List<TimeFlowBean.AlbumResourceBean> uploadMesVOSBeans = new ArrayList<>();
        if (type == TYPE_UPLOAD_VIDEO) {
            TimeFlowBean.AlbumResourceBean albumUploadMesVOSBean = new TimeFlowBean.AlbumResourceBean();
            albumUploadMesVOSBean.setFirstFrame(localUrl.get(0));
            albumUploadMesVOSBean.setUrl(localUrl.get(1));
            dataBean.setFirstFrame(localUrl.get(0));
            uploadMesVOSBeans.add(albumUploadMesVOSBean);
            dataBean.setContentType(TYPE_UPLOAD_VIDEO);
        } else if (type == TYPE_UPLOAD_NINE_IMG) {
            for (int i = 0; i < localUrl.size(); i++) {
                TimeFlowBean.AlbumResourceBean albumUploadMesVOSBean = new TimeFlowBean.AlbumResourceBean();
                albumUploadMesVOSBean.setSort(i);
                albumUploadMesVOSBean.setUrl(localUrl.get(i));
                uploadMesVOSBeans.add(albumUploadMesVOSBean);
            }
            dataBean.setContentType(TYPE_UPLOAD_NINE_IMG);
            dataBean.setDataList(mDataList);
        }
        dataBean.setCommentList(new ArrayList<>());
        dataBean.setLikeList(new ArrayList<>());
        dataBean.setAlbumResourceList(uploadMesVOSBeans);
        //设置id
        dataBean.setUserId(KidsUser.USER_USERID);
        dataBean.setFamilyId(UserManager.getInstance().getCurrentFamilyId());
        dataBean.setCreateTime(System.currentTimeMillis());
        dataBean.setAlbumId(albumId);
        dataBean.setUploadState(STATE_UPLOAD_ING);
        dataBean.setUuids(uuids);
        dataBean.setUrls(localUrl);
        dataBean.setAlbumContent(content);
        if (alias != null) {
            TimeFlowBean.AlbumLocationBean locationEntity = new TimeFlowBean.AlbumLocationBean();
            locationEntity.setAlias(alias);
            // The location carries only the alias text; its id is fixed at 1.
            locationEntity.setLocationId(1);
            dataBean.setAlbumLocationBean(locationEntity);
        }
        //保存到本地
        saveToLocal(dataBean);
        return dataBean;
    }

    /**
     * Inserting at index 0 keeps the newest item first; a missing file, or one that reads back as
     * null, starts a new one-item list.
     */
    private void saveToLocal(TimeFlowBean dataBean) {
        if (!FileUtil.isFileExist(getPath())) {
            List<TimeFlowBean> list = new ArrayList<>();
            list.add(dataBean);
            //将该集合提交到file里
            writeIntoFile(list);
        } else {
            List<TimeFlowBean> list = getUploadList();
            if (list != null) {
                list.add(0, dataBean);
                writeIntoFile(list);
            } else {
                List<TimeFlowBean> newList = new ArrayList<>();
                newList.add(0, dataBean);
                writeIntoFile(newList);
            }
        }
    }

    /**
     * Returns the file as text with a newline after every line. On a read error it returns
     * whatever was read before the error. It returns an empty string when the path is a directory
     * or the file is missing.
     */
    public String readTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = ""; //文件内容字符串
        File file = new File(path);
        if (file.isDirectory()) {
            PLog.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line;
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                PLog.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                PLog.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * Removes only the first item with a matching albumId, and rewrites the file even when nothing
     * matched.
     */
    public void removeItem(int albumId) {
        PLog.d(TAG, "removeItem: 1");
        List<TimeFlowBean> list = getUploadList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PLog.d(TAG, "removeItem: 2");
                if (list.get(i).getAlbumId() == albumId) {
                    PLog.d(TAG, "removeItem: albumId = " + albumId);
                    list.remove(i);
                    break;
                }
            }
        }
        writeIntoFile(list);
    }

    private void writeIntoFile(List<TimeFlowBean> list) {
        Gson gson = new Gson();
        String toJson = gson.toJson(list);
        FileUtil.writeFile(getPath(), toJson);
    }

    /**
     * Gson returns null for empty text, so a missing or empty file gives null rather than an empty
     * list; callers check for that.
     */
    public List<TimeFlowBean> getUploadList() {
        String uploadJson = readTxtFile(getPath());
        PLog.d(TAG, "getUploadList: familyId = " + UserManager.getInstance().getCurrentFamilyId() + " getPath = " + getPath());
        Gson gson = new Gson();
        return gson.fromJson(uploadJson, new TypeToken<List<TimeFlowBean>>() {
        }.getType());
    }

    private String getPath() {
        // The family id is joined straight onto the name, so family 12 gives File/12upload.txt.
        return FILE_DIR + File.separator + UserManager.getInstance().getCurrentFamilyId() + "upload.txt";
    }

    /**
     * Only the first item with this albumId changes state; the value is stored as given, with no
     * check against the STATE_ constants.
     */
    public void changeUploadItemState(int albumId, int uploadState) {
        List<TimeFlowBean> list = getUploadList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAlbumId() == albumId) {
                    list.get(i).setUploadState(uploadState);
                    break;
                }
            }
        }
        writeIntoFile(list);
    }

    /**
     * The file is parsed afresh on each call, so the returned item is a new object and changes
     * made to it are not saved.
     */
    public TimeFlowBean getItem(int albumId) {
        List<TimeFlowBean> list = getUploadList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAlbumId() == albumId) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    public void log() {
        List<TimeFlowBean> list = getUploadList();
        if (list != null) {
            for (TimeFlowBean dataBean : list) {
                PLog.d(TAG, "log: databean = " + dataBean.toString());
            }
        }
    }

    /**
     * Marks every stored item as failed whatever its current state, including items that already
     * succeeded.
     */
    public void setUploadItemError() {
        List<TimeFlowBean> list = getUploadList();
        if (list != null) {
            for (TimeFlowBean bean : list) {
                bean.setUploadState(UploadManager.STATE_UPLOAD_ERROR);
            }
        }
        writeIntoFile(list);
    }

    public static final int STATE_NORMAL = 1;
    public static final int STATE_UPLOAD_ING = 2;
    public static final int STATE_UPLOAD_ERROR = 3;
    public static final int STATE_UPLOAD_SUCCESS = 4; //上传成功时的状态
}
