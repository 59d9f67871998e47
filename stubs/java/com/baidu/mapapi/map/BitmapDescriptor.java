// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor), not served by any registry.
package com.baidu.mapapi.map;

/** A picture for map markers, named by its drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
