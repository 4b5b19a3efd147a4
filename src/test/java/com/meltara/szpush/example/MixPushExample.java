/*
 * Shows the wiring an app needs: set a provider, call registerPush on each manager, then let the
 * host deliver what the SDKs send back. After that, each channel's client id reaches
 * PrintingProvider.onReceiveClientId.
 */
package com.meltara.szpush.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meltara.szpush.manager.AliPushManager;
import com.meltara.szpush.manager.GeTuiManager;
import com.meltara.szpush.manager.HuaWeiPushManager;
import com.meltara.szpush.manager.JPushManager;
import com.meltara.szpush.manager.MiPushManager;
import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushManager;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.receiver.GeTuiMessageIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part, with Robolectric as the Android host: a manager per channel, a provider that
 * prints what it gets, and registerPush on each. Run with: mvn -q test -Dtest=MixPushExample
 */
@RunWith(RobolectricTestRunner.class)
public class MixPushExample {

    static class PrintingProvider implements MixMessageProvider {

        /**
         * Prints every field, so unset ones show as null, e.g. a client-id event prints
         * content=null.
         */
        private void print(String callback, MixPushMessage m) {
            System.out.println(m.getPushName() + " " + callback + ": cid=" + m.getCid() + " content=" + m.getContent()
                    + " title=" + m.getTitle() + " msgObject=" + m.getMsgObject() + " code=" + m.getMsgCode()
                    + " orderSn=" + m.getOrderSn() + " orderId=" + m.getOrderId());
        }

        public void onReceivePassThroughMessage(Context context, MixPushMessage message) {
            print("pass-through", message);
        }

        public void onNotificationMessageClicked(Context context, MixPushMessage message) {
            print("clicked", message);
        }

        public void onNotificationMessageArrived(Context context, MixPushMessage message) {
            print("arrived", message);
        }

        public void onReceiveClientId(Context context, MixPushMessage message) {
            print("client id", message);
        }
    }

    @Test
    public void registerAllChannels() {
        Application app = RuntimeEnvironment.getApplication();
        // Only MiPushManager takes credentials; the other four are built with no arguments.
        MixPushManager[] managers = {
                new MiPushManager("example-app-id", "example-app-key"), new HuaWeiPushManager(),
                new GeTuiManager(), new AliPushManager(), new JPushManager()};
        for (MixPushManager manager : managers) {
            // Set before registerPush, since the provider is what receives the client id that
            // registration yields. Each manager class keeps it in a static field, so a later
            // manager of the same class would replace it.
            manager.setMessageProvider(new PrintingProvider());
            manager.registerPush(app);
        }
        // The host delivers the broadcasts and runs the service that the SDKs started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric records started services without running them, so GeTui's service is built
        // and given its intent by hand, and it then reports GeTui's client id.
        Robolectric.buildService(GeTuiMessageIntentService.class, started).create().get().onHandleIntent(started);
    }
}
