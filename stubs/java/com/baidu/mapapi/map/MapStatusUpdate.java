// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate), not served by any registry.
package com.baidu.mapapi.map;

/** A change of the map's status, to hand to BaiduMap.setMapStatus. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
