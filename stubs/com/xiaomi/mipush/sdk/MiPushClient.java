// Stand-in for the Xiaomi push SDK's client (no vendor SDK is served by the registries).
// Registration makes a fresh id and reports it as the SDK does: a "register" command result
// broadcast to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MiPushClient {

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";

    public static void registerPush(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            sendCommandResult(context, "register", 1L, Collections.<String>emptyList());
        } else {
            String regId = UUID.randomUUID().toString().replace("-", "");
            sendCommandResult(context, "register", 0L, Collections.singletonList(regId));
        }
    }

    public static void unregisterPush(Context context) {
        sendCommandResult(context, "unregister", 0L, Collections.<String>emptyList());
    }

    private static void sendCommandResult(Context context, String command, long resultCode, List<String> arguments) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, new MiPushCommandMessage(command, resultCode, arguments));
        context.sendBroadcast(intent);
    }
}
