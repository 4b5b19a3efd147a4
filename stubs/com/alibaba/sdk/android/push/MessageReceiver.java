// Stand-in for the Aliyun push SDK's receiver base. Pushed messages have no server here; callers
// hand them to the callbacks, so onReceive has nothing to deliver.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extra) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> msgExtra) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onConnectionStatusChanged(boolean changed) {
    }
}
