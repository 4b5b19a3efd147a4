/*
 * Base service that turns intents into typed callbacks. onHandleIntent reads a MixPushMessage from
 * the "message" extra and dispatches on the action string to one of four methods, which subclasses
 * implement. Because this is an IntentService, intents are handled one at a time on a worker
 * thread.
 */
package com.meltara.szpush.mix;

import android.app.IntentService;
import android.content.Intent;

public abstract class MixPushIntentService extends IntentService {

    public MixPushIntentService() {
        // The string is used as the name of the service's worker thread.
        super("MixPushIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        try {
            // The cast runs before the action is checked. An extra of another type throws
            // ClassCastException, which is caught below, and a missing extra passes null on to the
            // handler.
            MixPushMessage message = (MixPushMessage) intent.getSerializableExtra("message");
            if ("com.mixpush.RECEIVE_THROUGH_MESSAGE".equals(action)) {
                onReceivePassThroughMessage(message);
            } else if ("com.mixpush.NOTIFICATION_ARRIVED".equals(action)) {
                onNotificationMessageArrived(message);
            } else if ("com.mixpush.NOTIFICATION_CLICKED".equals(action)) {
                onNotificationMessageClicked(message);
            } else if ("com.mixpush.CLIENT_ID".equals(action)) {
                onReceiveClientId(message);
            }
        } catch (Exception e) {
            // An exception from the cast or from a handler is printed and swallowed, so the next
            // intent is still processed. An unknown action falls through without any callback.
            e.printStackTrace();
        }
    }

    /**
     * 接收服务器发来的透传消息
     */
    public abstract void onReceivePassThroughMessage(MixPushMessage mixPushMessage);

    /**
     * 接收服务器发来的通知栏消息
     */
    public void onNotificationMessageArrived(MixPushMessage mixPushMessage) {}

    /**
     * 当用户点击通知栏消息时收到此回调
     */
    public abstract void onNotificationMessageClicked(MixPushMessage mixPushMessage);

    /**
     * 接收设备的唯一标识
     */
    public abstract void onReceiveClientId(MixPushMessage mixPushMessage);
}
