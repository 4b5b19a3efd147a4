package com.meltara.szpush.utils;

import android.content.Context;

public class Utils {

    /**
     * The entry name of the app's icon resource, e.g. "ic_launcher".
     */
    public static String getIconName(Context context) {
        // Resources throws NotFoundException when the icon id names no resource, e.g. 0 when no
        // icon is declared.
        return context.getResources().getResourceEntryName(context.getApplicationInfo().icon);
    }
}
