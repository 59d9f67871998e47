// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.tools.Point), not served by any registry.
package com.baidu.lbsapi.tools;

/** A coordinate pair: x is longitude (or Mercator x), y is latitude (or Mercator y). */
public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
