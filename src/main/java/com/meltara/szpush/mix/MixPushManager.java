/*
 * Contract for each channel manager: a channel name, registration and unregistration with a
 * context, and the provider to report to.
 */
package com.meltara.szpush.mix;

import android.content.Context;

public interface MixPushManager {

    String getPushName();

    void registerPush(Context context);

    void unRegisterPush(Context context);

    void setMessageProvider(MixMessageProvider mixMessageProvider);

}
