// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.tools.CoordinateConverter), not served by any registry.
// Converts between longitude/latitude and spherical Mercator metres (the two calls are each other's inverse).
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Longitude/latitude in degrees to Mercator x/y. */
    public static Point LLConverter2MC(double lng, double lat) {
        // Plain spherical Mercator; Baidu's own Mercator coordinates differ, so these values won't
        // match the SDK's.
        double x = Math.toRadians(lng) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS;
        return new Point(x, y);
    }

    /** Mercator x/y to a Point whose x is longitude and y latitude, in degrees. */
    public static Point MCConverter2LL(double x, double y) {
        double lng = Math.toDegrees(x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new Point(lng, lat);
    }
}
