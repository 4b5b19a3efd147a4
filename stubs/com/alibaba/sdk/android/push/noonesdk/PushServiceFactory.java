// Stand-in for the Aliyun push SDK's entry point (no vendor SDK is served by the registries).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService sService;

    public static void init(Context context) {
        if (sService == null) {
            sService = new CloudPushService();
        }
    }

    public static CloudPushService getCloudPushService() {
        return sService;
    }
}
