/*
 * Receives Xiaomi push callbacks and forwards them to MiPushManager's static sMixMessageProvider
 * as MixPushMessage objects tagged xiaomi. Every message path reads extend_content from the
 * message's extra map. Pass-through messages forward it as raw content, while clicked and arrived
 * notifications parse it as JSON and use its on_message object. Registration command results
 * forward the first command argument as the client id, but only when the result code is 0.
 */
package com.meltara.szpush.receiver;

import android.content.Context;
import android.util.Log;

import com.meltara.szpush.manager.MiPushManager;
import com.meltara.szpush.manager.PushChannel;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.IPushChannel;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * @description 小米推送接收事件
 */
public class MiPushMessageReceiver extends PushMessageReceiver implements IPushChannel {

    private static final String TAG = MiPushMessageReceiver.class.getSimpleName();

    @Override
    public String getPushName() {
        return PushChannel.xiaomi.name();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);

        try {

            Log.e(TAG, "onReceivePassThroughMessage: " + message.getExtra());
            //透传消息
            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            // If extend_content is absent, the map lookup gives null and the content is forwarded
            // as null.
            mixPushMessage.setContent(message.getExtra().get("extend_content"));
            MiPushManager.sMixMessageProvider.onReceivePassThroughMessage(context, mixPushMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);

        try {

            Log.e(TAG, "onNotificationMessageClicked: " + message.getExtra());
            String extendContent = message.getExtra().get("extend_content");
            // A missing or non-JSON extend_content makes this parse throw, and the catch drops the
            // click.
            JSONObject object = new JSONObject(extendContent);
            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            mixPushMessage.setMsgObject(object.getJSONObject("on_message").toString());
            MiPushManager.sMixMessageProvider.onNotificationMessageClicked(context, mixPushMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);

        try {

            Log.e(TAG, "onNotificationMessageArrived: " + message.getExtra());
            String extendContent = message.getExtra().get("extend_content");
            JSONObject object = new JSONObject(extendContent);
            JSONObject msgObject = object.getJSONObject("on_message");

            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            // Code and order fields are read only from on_message. optString returns "" for absent
            // keys, so an on_message without order_sn still forwards, with an empty order serial.
            mixPushMessage.setMsgCode(msgObject.optString("code"));
            mixPushMessage.setOrderSn(msgObject.optString("order_sn"));
            mixPushMessage.setOrderId(msgObject.optString("order_id"));
            MiPushManager.sMixMessageProvider.onNotificationMessageArrived(context, mixPushMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.e(TAG, "onCommandResult");

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The cid is the first command argument, or null when the argument list is null or empty.
        String cid = arguments != null && arguments.size() > 0 ? arguments.get(0) : null;
        // Only the register command is acted on, and every other command result is only logged.
        if ("register".equals(command)) {
            // Result code 0 counts as success. Any other code skips forwarding, so the provider
            // never hears of the failed registration.
            if (message.getResultCode() == 0L) {
                Log.d(TAG, "register is success: " + cid);

                MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
                // The cid can still be null here if the command arrived with no arguments.
                mixPushMessage.setCid(cid);
                MiPushManager.sMixMessageProvider.onReceiveClientId(context, mixPushMessage);

            } else {
                Log.i(TAG, "register is fail");
            }
        }
    }
}
