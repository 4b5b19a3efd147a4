/*
 * Returns the device brand straight from android.os.Build, unchanged.
 */
package com.meltara.clientcommon;

import android.os.Build;

public class DeviceHelper {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
