package com.elnenor.kidscamera.camera.javaBean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of built-in composition lines, in the shape of an entry of assets/cameraline/cameraline.json.
 */
public class CameraLineBean implements Serializable {

    private List<GroupBean> group;      //该分组的线条

    public List<GroupBean> getGroup() {
        return group;
    }

    /**
     * Also Serializable, so a CameraLineBean can be serialized together with its groups.
     */
    public static class GroupBean implements Serializable {
        private String cover;           //线条封面，assets/cameraline 下的文件名

        public String getCover() {
            return cover;
        }
    }
}
