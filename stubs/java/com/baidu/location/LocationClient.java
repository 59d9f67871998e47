// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served by any registry.
// Plain stand-in: the "location" is the one the system property baidu.location gives as "latitude,longitude";
// when it is unset (or unreadable) the client reports nothing. The address parts, description and nearby places
// come from the places file (see com.baidu.mapapi.search.core.StandInPlaces), as the options ask. Results reach
// the listeners on the main thread after start(), once, or every scanSpan ms until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "baidu.location";
    private static final double ADDRESS_RANGE_METRES = 5000;
    private static final double POI_RANGE_METRES = 1000;

    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private Handler mHandler;
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            // The position is read afresh from the system property on every run, so changing it
            // between repeats moves the reported location; the real client positions from the
            // device's satellites and networks instead.
            BDLocation location = locate();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(mLocate);
    }

    public void stop() {
        mStarted = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mLocate);
        }
    }

    private BDLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",");
        if (parts.length != 2) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.coorType = mOption.coorType;
        // The accuracy radius is always 0 here, whereas the real client reports the estimated
        // accuracy of each fix in metres.
        location.radius = 0;
        StandInPlaces.Place nearest = StandInPlaces.nearest(location.latitude, location.longitude, ADDRESS_RANGE_METRES);
        if (mOption.isNeedAddress && nearest != null) {
            location.country = nearest.country;
            location.province = nearest.province;
            location.city = nearest.city;
            location.district = nearest.district;
            location.street = nearest.address;
            location.addrStr = (nearest.country == null ? "" : nearest.country) + (nearest.province == null ? "" : nearest.province)
                    + nearest.city + (nearest.district == null ? "" : nearest.district) + nearest.address;
        }
        if (mOption.isNeedLocationDescribe && nearest != null) {
            location.locationDescribe = "near " + nearest.name;
        }
        if (mOption.isNeedLocationPoiList) {
            List<Poi> pois = new ArrayList<>();
            List<StandInPlaces.Place> near = StandInPlaces.within(location.latitude, location.longitude, POI_RANGE_METRES);
            for (int i = 0; i < near.size(); i++) {
                StandInPlaces.Place p = near.get(i);
                pois.add(new Poi(p.name, 1.0 - (double) i / near.size()));
            }
            location.poiList = pois;
        }
        return location;
    }
}
