/*
 * Receives Getui SDK events in an intent service and turns client id and payload events into
 * MixPushMessage objects for GeTuiManager's static sMixMessageProvider. The payload is parsed as
 * JSON whose on_message object has pass_type, which decides between pass-through handling and the
 * clicked-notification path. Online state, command results, the service pid and the SDK's own
 * notification events are only logged.
 */
package com.meltara.szpush.receiver;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.meltara.szpush.manager.GeTuiManager;
import com.meltara.szpush.manager.PushChannel;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.IPushChannel;

import org.json.JSONObject;

/**
 * @description 继承 GTIntentService 接收来自 GeTuiSdkService 的事件
 */
public class GeTuiMessageIntentService extends GTIntentService implements IPushChannel {

    private static final String TAG = GeTuiMessageIntentService.class.getSimpleName();

    @Override
    public String getPushName() {
        return PushChannel.getui.name();
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            String taskId = msg.getTaskId();
            String messageId = msg.getMessageId();
            // Feedback is sent before any parsing, so it goes out even when the payload later
            // fails to parse.
            PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
            byte[] payload = msg.getPayload();
            // Decoded with the platform default charset, unlike the Huawei receiver, which names
            // UTF-8.
            String data = new String(payload);
            Log.e(TAG, "onReceiveMessageData: " + data);

            JSONObject object = new JSONObject(data);
            JSONObject msgObject = object.getJSONObject("on_message");
            // getJSONObject and getInt throw if on_message or pass_type is missing, and the catch
            // below then drops the message.
            int passType = msgObject.getInt("pass_type");

            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            // pass_type 1 forwards the whole payload text as content. Any other value, such as 0
            // or 2, forwards only the on_message object, and it goes through the clicked handler
            // rather than the arrival handler.
            if (passType == 1) {
                mixPushMessage.setContent(data);
                GeTuiManager.sMixMessageProvider.onReceivePassThroughMessage(context, mixPushMessage);
            } else {
                mixPushMessage.setMsgObject(msgObject.toString());
                GeTuiManager.sMixMessageProvider.onNotificationMessageClicked(context, mixPushMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d(TAG, "onReceiveClientId: clientId = " + clientId);
        // The Getui client id is forwarded as the cid, which is the token later bound for this
        // channel.
        MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
        mixPushMessage.setCid(clientId);
        GeTuiManager.sMixMessageProvider.onReceiveClientId(context, mixPushMessage);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e(TAG, "onReceiveOnlineState: " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e(TAG, "onReceiveCommandResult: " + gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageArrived: " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageClicked");
    }

}
