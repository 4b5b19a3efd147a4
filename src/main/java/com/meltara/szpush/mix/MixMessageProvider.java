/*
 * Callback sink that the channel managers report to. Each method receives a context and a
 * MixPushMessage tagged with the name of its channel.
 */
package com.meltara.szpush.mix;

import android.content.Context;

public interface MixMessageProvider {

    void onReceivePassThroughMessage(Context context, MixPushMessage message);

    void onNotificationMessageClicked(Context context, MixPushMessage message);

    void onNotificationMessageArrived(Context context, MixPushMessage message);

    void onReceiveClientId(Context context, MixPushMessage message);
}
