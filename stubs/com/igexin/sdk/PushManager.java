// Stand-in for the GeTui push SDK (no vendor SDK is served by the registries). initialize makes
// a fresh client id; registerPushIntentService starts the app's GTIntentService with it, and
// turnOffPush tells that service the push is offline, as the SDK does.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        clientId = UUID.randomUUID().toString().replace("-", "");
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        serviceClass = service;
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    public void turnOffPush(Context context) {
        if (serviceClass != null) {
            context.startService(new Intent(context, serviceClass).putExtra(GTIntentService.EXTRA_ONLINE, false));
        }
    }

    /**
     * This stub only logs and returns true, while the GeTui SDK reports the feedback to its
     * server.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d("PushManager", "feedback " + taskId + " " + messageId + " " + actionId);
        return true;
    }
}
