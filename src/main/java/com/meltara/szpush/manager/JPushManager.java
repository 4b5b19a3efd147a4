/*
 * Starts the JPush SDK with debug logging off. The library does its own registration and message
 * delivery, so this class only stores the message provider in a static field for use elsewhere.
 */
package com.meltara.szpush.manager;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;

public class JPushManager implements MixPushManager {

    public static MixMessageProvider sMixMessageProvider;

    @Override
    public String getPushName() {
        return PushChannel.jiguang.name();
    }

    @Override
    public void registerPush(Context context) {

        // Debug mode is set before init, so initialization itself runs with logging off.
        JPushInterface.setDebugMode(false);

        JPushInterface.init(context);

    }


    @Override
    public void unRegisterPush(Context context) {

    }

    @Override
    public void setMessageProvider(MixMessageProvider mixMessageProvider) {
        sMixMessageProvider = mixMessageProvider;
    }
}
