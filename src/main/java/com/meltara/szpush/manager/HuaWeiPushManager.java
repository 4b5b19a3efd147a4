/*
 * Connects to Huawei Mobile Services push by building an API client with the push API, a
 * connection callback and a failure listener, then connecting. The connection is asynchronous.
 * When onConnected fires, it requests a push token through the same static client, and the token
 * result is written to the log. The message provider is stored in a static field, and nothing in
 * this class calls it.
 */
package com.meltara.szpush.manager;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

public class HuaWeiPushManager implements MixPushManager {

    private static final String TAG = HuaWeiPushManager.class.getSimpleName();

    public static MixMessageProvider sMixMessageProvider;

    private static HuaweiApiClient mClient;

    @Override
    public String getPushName() {
        return PushChannel.huawei.name();
    }

    @Override
    public void registerPush(Context context) {

        // mClient is assigned before connect() runs, so onConnected always reads a built client
        // when it passes mClient to getToken.
        mClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        Log.e(TAG, "onConnected");
                        // getToken returns a PendingResult at once, and the token arrives later
                        // through the callback set below.
                        PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(mClient);
                        tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                            @Override
                            public void onResult(TokenResult result) {
                                // The token result is logged here and is not passed to
                                // sMixMessageProvider.
                                Log.e(TAG, "result: " + result.toString());
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {

                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        // Only the error code is logged, and no reconnect is attempted.
                        Log.e(TAG, "onConnectionFailed: " + connectionResult.getErrorCode());
                    }
                })
                .build();

        // Results come back only through the callbacks registered on the builder above.
        mClient.connect();
    }

    @Override
    public void unRegisterPush(Context context) {
        MiPushClient.unregisterPush(context.getApplicationContext());
    }

    @Override
    public void setMessageProvider(MixMessageProvider mixMessageProvider) {
        sMixMessageProvider = mixMessageProvider;
    }
}
