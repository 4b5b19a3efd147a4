/*
 * Connects the app to the Aliyun cloud push channel and reports the device id to the shared
 * message provider once the SDK confirms registration. registerPush keeps the context and push
 * service in static fields, because the asynchronous success callback reads both after
 * registerPush has returned. setMessageProvider has to be called before registration succeeds,
 * since onSuccess passes the id to sMixMessageProvider directly.
 */
package com.meltara.szpush.manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.meltara.szpush.R;
import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.utils.Utils;

public class AliPushManager implements MixPushManager {

    private static final String TAG = AliPushManager.class.getSimpleName();

    public static MixMessageProvider sMixMessageProvider;

    private static CloudPushService mPushService = null;
    private static Context mContext = null;

    @Override
    public String getPushName() {
        return PushChannel.aliyun.name();
    }

    @Override
    public void registerPush(Context context) {
        mContext = context;
        PushServiceFactory.init(context);
        // getCloudPushService is called only after PushServiceFactory.init has run with the same
        // context.
        mPushService = PushServiceFactory.getCloudPushService();
        mPushService.setLogLevel(2);

        mPushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                //推送通道打开回调
                MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
                // The client id is the SDK device id, and the message is tagged with the name
                // "aliyun".
                mixPushMessage.setCid(mPushService.getDeviceId());
                sMixMessageProvider.onReceiveClientId(mContext, mixPushMessage);
                //通知栏图标和提示音
                int logoId = mContext.getResources().getIdentifier(Utils.getIconName(mContext), "mipmap", mContext.getPackageName());
                // getIdentifier looks the icon up by name in the mipmap type and returns 0 when no
                // such resource exists.
                mPushService.setNotificationSmallIcon(logoId);
                String uriString = "android.resource://" + mContext.getPackageName() + "/" + R.raw.voice_notification_tip;
                mPushService.setNotificationSoundFilePath(uriString);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure the error is only logged and the provider gets no client id callback.
                Log.d(TAG, "initializing AliYun SDK is fail" + errorMessage);
            }
        });
    }

    @Override
    public void unRegisterPush(Context context) {

    }

    @Override
    public void setMessageProvider(MixMessageProvider mixMessageProvider) {
        sMixMessageProvider = mixMessageProvider;
    }
}
