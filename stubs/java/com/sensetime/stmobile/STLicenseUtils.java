// Stand-in for the SenseTime face SDK (com.sensetime.stmobile.STLicenseUtils), commercial and native, not served
// by any registry. The licence check always refuses: there is no licensed SDK behind it.
package com.sensetime.stmobile;

import android.content.Context;

public class STLicenseUtils {
    public static boolean checkLicense(Context context, String licenseName) {
        return false;
    }
}
