// Stand-in for the Aliyun push service (see PushServiceFactory). register makes a fresh device id
// and calls the callback's onSuccess; the notification settings are kept and logged.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class CloudPushService {

    private static final String TAG = "CloudPushService";

    private String deviceId;

    public void setLogLevel(int level) {
    }

    public void register(Context context, CommonCallback callback) {
        deviceId = UUID.randomUUID().toString().replace("-", "");
        // This stub never calls onFailed; the Aliyun SDK can fail registration.
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setNotificationSmallIcon(int iconId) {
        Log.d(TAG, "notification small icon " + iconId);
    }

    public void setNotificationSoundFilePath(String path) {
        Log.d(TAG, "notification sound " + path);
    }
}
