/*
 * Holds one album location: album and location ids, a display alias and detail.
 */
package com.elnenor.kidscamera.main.bean.time;

public class AlbumLocationBean {

    private int albumId;
    private int locationId;
    private String alias;
    private String detail;
}
