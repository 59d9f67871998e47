// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.MKGeneralListener), not served by any registry.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
