package com.meltara.clientcommon;

import android.content.Context;
import android.content.pm.PackageManager;

public class InternalUtils {

    /**
     * The versionName of the app's package, or null when the package manager does not know it.
     */
    public static String obtainClientVersion(Context context) {
        // Flags 0 asks for no extra package details. versionName can also be null when the
        // manifest declares none.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace goes to the log and callers get null, so they must handle null.
            e.printStackTrace();
            return null;
        }
    }
}
