/*
 * Connects the GeTui push SDK to the MixPushManager contract. registerPush starts the SDK and
 * names GeTuiMessageIntentService as the service it reports to. The provider given here sits in a
 * static field shared by every instance, so the last setMessageProvider call wins.
 */
package com.meltara.szpush.manager;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;
import com.meltara.szpush.receiver.GeTuiMessageIntentService;

/**
 * GeTui channel. The SDK hands the client id to GeTuiMessageIntentService.
 */
public class GeTuiManager implements MixPushManager {

    public static MixMessageProvider sMixMessageProvider;

    @Override
    public String getPushName() {
        return PushChannel.getui.name();
    }

    @Override
    public void registerPush(Context context) {
        PushManager.getInstance().initialize(context);
        // This comes after initialize. RegistrationTest runs the service the SDK then starts and
        // expects exactly one client-id callback from it.
        PushManager.getInstance().registerPushIntentService(context, GeTuiMessageIntentService.class);
    }

    @Override
    public void unRegisterPush(Context context) {
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void setMessageProvider(MixMessageProvider mixMessageProvider) {
        sMixMessageProvider = mixMessageProvider;
    }
}
