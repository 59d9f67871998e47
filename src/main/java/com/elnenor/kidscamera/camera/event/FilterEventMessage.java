/*
 * Mutable payload whose public fields hold a filter's group, id, name and path plus startFrome,
 * alongside two flag strings.
 */
package com.elnenor.kidscamera.camera.event;

public class FilterEventMessage extends BaseEventMassage {
    public String filterGroupId;
    public String filterId;
    public String filterName;
    public String filterPath;
    public String startFrome;
    public static String FLAG_CAMERA = "flag_camera";
    public static String FLAG_EDIT = "flag_edit";

}
