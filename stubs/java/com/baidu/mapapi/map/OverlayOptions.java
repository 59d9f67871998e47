// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions), not served by any registry.
package com.baidu.mapapi.map;

/** Something to put on the map. */
public abstract class OverlayOptions {
}
