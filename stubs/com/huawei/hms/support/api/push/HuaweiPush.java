// Stand-in for the Huawei push API (no vendor SDK is served by the registries). getToken makes a
// fresh token, broadcasts it to the app's PushReceiver and returns it.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

import java.util.UUID;

public class HuaweiPush {

    public static final Object PUSH_API = new Object();

    public static final PushApi HuaweiPushApi = new PushApi();

    public static class PushApi {

        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            String token = UUID.randomUUID().toString().replace("-", "");
            Context context = client.getContext();
            context.sendBroadcast(new Intent(PushReceiver.ACTION_REGISTRATION)
                    .setPackage(context.getPackageName())
                    .putExtra(PushReceiver.EXTRA_TOKEN, token));
            return new PendingResult<>(new TokenResult(token));
        }
    }
}
