package com.elnenor.kidscamera.main.bean.time;

import java.util.List;

/**
 * Holds a tip for an album: an id, a message and a URL list.
 */
public class TimeFlowTip {

    private int id;
    private int albumId;
    private String msg;
    private List<String> urls;
}
