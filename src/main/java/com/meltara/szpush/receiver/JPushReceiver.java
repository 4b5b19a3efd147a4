/*
 * Handles JPush broadcasts by branching on the intent action and forwards selected events to
 * JPushManager's static sMixMessageProvider as MixPushMessage objects tagged jiguang. The
 * registration id is only logged when it arrives, and it is forwarded as a client id on the
 * connection broadcast instead. Received notifications are forwarded only as pass-through when
 * on_message.pass_type is 1. Opened notifications forward the on_message object as a click, and
 * custom messages are ignored.
 */
package com.meltara.szpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.meltara.szpush.manager.JPushManager;
import com.meltara.szpush.manager.PushChannel;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.IPushChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver implements IPushChannel {

    private static final String TAG = JPushReceiver.class.getSimpleName();

    /**
     * 广播接收器，主要是接收SDK推送的Registration Id 以及收到推送消息并解析数据
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        Log.e(TAG, action + "   极光onReceive----" + action);
        // An empty Bundle stands in for missing extras, so the getString calls below return null
        // rather than failing on a null bundle.
        if (null == bundle) {
            bundle = new Bundle();
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            // Only logged here. The client id reaches the provider from the CONNECTION branch.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "ACTION_REGISTRATION_ID -> " + regId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.e(TAG, "messagecn.jpush.android.intent.MESSAGE_RECEIVED" + message);
            Log.e(TAG, "extracn.jpush.android.intent.MESSAGE_RECEIVED" + extra);
            // A notification without extra carries nothing to forward.
            if (extra == null) {
                return;
            }
            try {
                // A non-JSON extra throws JSONException and skips the event.
                JSONObject object = new JSONObject(extra);
                JSONObject msgObject = object.getJSONObject("on_message");
                // getInt throws JSONException when pass_type is missing or not numeric, and the
                // catch drops the event.
                int passType = msgObject.getInt("pass_type");
                MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
                // Only pass_type 1 is forwarded, with the whole extra text as content. Any other
                // value builds a message that is never sent.
                if (passType == 1) {
                    mixPushMessage.setContent(extra);
                    JPushManager.sMixMessageProvider.onReceivePassThroughMessage(context, mixPushMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            // 自定义消息不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (extra == null) {
                return;
            }
            try {

                // Both this parse and the on_message lookup throw JSONException when the extra is
                // not JSON or lacks on_message, and the event is then dropped.
                JSONObject object = new JSONObject(extra);
                JSONObject msgObject = object.getJSONObject("on_message");

                MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
                mixPushMessage.setMsgObject(msgObject.toString());
                JPushManager.sMixMessageProvider.onNotificationMessageClicked(context, mixPushMessage);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.CONNECTION".equals(action)) {
            // The id is read from the SDK on each connection broadcast, so it is forwarded again
            // every time that broadcast arrives.
            String regId = JPushInterface.getRegistrationID(context);
            // TextUtils.isEmpty covers both null and "", so no client id is sent before
            // registration has produced one.
            if (TextUtils.isEmpty(regId)) {
                return;
            }

            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            mixPushMessage.setCid(regId);
            JPushManager.sMixMessageProvider.onReceiveClientId(context, mixPushMessage);
        }
    }

    @Override
    public String getPushName() {
        return PushChannel.jiguang.name();
    }

}
