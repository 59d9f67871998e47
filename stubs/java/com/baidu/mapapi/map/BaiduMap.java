// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap), not served by any registry.
// Plain stand-in: keeps what the map is told (status, type, location layer, overlays) but renders nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private MapStatus mMapStatus;
    private int mMapType = MAP_TYPE_NORMAL;
    private MyLocationConfiguration mLocationConfiguration;
    private MyLocationData mLocationData;
    private boolean mMyLocationEnabled;
    private final List<OverlayOptions> mOverlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mMapStatus = update.status;
        }
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }
}
