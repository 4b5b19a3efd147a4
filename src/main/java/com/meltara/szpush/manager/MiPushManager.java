/*
 * Connects the Xiaomi MiPush SDK to the MixPushManager contract, using the app id and key fixed at
 * construction. registerPush hands both to MiPushClient. The provider sits in a static field
 * shared by every instance, so the last setMessageProvider call wins.
 */
package com.meltara.szpush.manager;

import android.content.Context;

import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi channel. The client id arrives later in MiPushMessageReceiver.onCommandResult.
 */
public class MiPushManager implements MixPushManager {

    public static MixMessageProvider sMixMessageProvider;

    private final String mAppId;
    private final String mAppKey;

    public MiPushManager(String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    @Override
    public String getPushName() {
        return PushChannel.xiaomi.name();
    }

    @Override
    public void registerPush(Context context) {
        MiPushClient.registerPush(context, mAppId, mAppKey);
    }

    @Override
    public void unRegisterPush(Context context) {
        // Unregisters with the application context rather than with the context the caller passed.
        MiPushClient.unregisterPush(context.getApplicationContext());
    }

    @Override
    public void setMessageProvider(MixMessageProvider mixMessageProvider) {
        sMixMessageProvider = mixMessageProvider;
    }
}
