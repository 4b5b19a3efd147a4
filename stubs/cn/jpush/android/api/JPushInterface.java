// Stand-in for the JPush SDK (no vendor SDK is served by the registries). init makes a fresh
// registration id and broadcasts REGISTRATION and CONNECTION to the app, as the SDK does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {

    private static String sRegistrationId = "";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        // Made locally and at once here; JPush fetches it from its server.
        sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION")
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", sRegistrationId);
        context.sendBroadcast(registration);
        context.sendBroadcast(new Intent("cn.jpush.android.intent.CONNECTION")
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName()));
    }

    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }
}
