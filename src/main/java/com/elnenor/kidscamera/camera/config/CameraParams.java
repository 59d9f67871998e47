/*
 * Serializable start options for the camera preview; mediaType starts at -1, a value outside the
 * MEDIA_TYPE constants.
 */
package com.elnenor.kidscamera.camera.config;

import java.io.Serializable;

public class CameraParams implements Serializable {
    public int mediaType = -1;
    public String startFrom;

    public String filterGroupId;
    public String filterId;

    public String lineId;
    public String lineThemeId;
}
