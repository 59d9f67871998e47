// Stand-in for dkplayer 2.x, not served by any registry: remembers that the user allowed playing over a mobile
// network, for the rest of the process (the notice asks once).
package com.dueeeke.videoplayer.controller;

public final class VideoNetworkPermission {
    private static volatile boolean sMobileAllowed;

    private VideoNetworkPermission() {
    }

    public static void allowMobileNetwork() {
        sMobileAllowed = true;
    }

    public static boolean isMobileNetworkAllowed() {
        return sMobileAllowed;
    }
}
