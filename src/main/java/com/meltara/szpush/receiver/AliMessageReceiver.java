/*
 * Receives Aliyun push callbacks and turns them into MixPushMessage objects tagged with the aliyun
 * channel name. Opened notifications, pass-through messages and arrived notifications go to
 * AliPushManager's static sMixMessageProvider. The other callbacks only log. Each override calls
 * super first, so the SDK's own handling runs before this forwarding.
 */
package com.meltara.szpush.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.meltara.szpush.manager.AliPushManager;
import com.meltara.szpush.manager.PushChannel;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.IPushChannel;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description 阿里推送服务器的回调，接受通知和消息的回调
 */
public class AliMessageReceiver extends MessageReceiver implements IPushChannel {

    private static final String TAG = AliMessageReceiver.class.getSimpleName();

    @Override
    public String getPushName() {
        // The channel name comes from the PushChannel enum constant's name, which every
        // MixPushMessage built here carries.
        return PushChannel.aliyun.name();
    }

    /**
     * @param extra 扩展内容
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extra) {
        super.onNotificationOpened(context, title, summary, extra);
        Log.e(TAG, "onNotificationOpened： " + extra);

        // The raw extra string goes on unparsed as the message object, unlike onNotification,
        // which parses its extras.
        MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
        mixPushMessage.setMsgObject(extra);
        AliPushManager.sMixMessageProvider.onNotificationMessageClicked(context, mixPushMessage);

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        super.onNotificationRemoved(context, messageId);
        Log.e(TAG, "onNotificationRemoved: " + messageId);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        super.onMessage(context, cPushMessage);
        Log.e(TAG, "onMessage: " + cPushMessage.getContent());

        // A pass-through message keeps both its content and its title.
        MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
        mixPushMessage.setContent(cPushMessage.getContent());
        mixPushMessage.setTitle(cPushMessage.getTitle());
        AliPushManager.sMixMessageProvider.onReceivePassThroughMessage(context, mixPushMessage);

    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> msgExtra) {
        super.onNotification(context, title, summary, msgExtra);
        Log.e(TAG, "onNotification： " + title
                + " summary: " + summary
                + " extra: " + msgExtra);

        try {

            // Nothing is forwarded when there are no extras.
            if (msgExtra == null || msgExtra.isEmpty()) return;
            JSONObject object;
            String msgCode;
            // Two payload shapes are accepted. Either an on_message JSON string holds code and
            // order fields together, or code sits at the top level and the order fields are in a
            // separate data JSON string.
            if (msgExtra.containsKey("on_message")) {
                object = new JSONObject(msgExtra.get("on_message"));
                msgCode = object.optString("code");
            } else {
                msgCode = msgExtra.get("code");
                object = new JSONObject(msgExtra.get("data"));
            }
            String orderSn = object.optString("order_sn");
            String orderId;
            // isNull is true both when key is absent and when it is JSON null, and in either case
            // order_id is used. For example, {"order_id":"9"} gives orderId "9", and
            // {"key":"k1","order_id":"9"} gives "k1".
            if (object.isNull("key")) {
                orderId = object.optString("order_id");
            } else {
                orderId = object.optString("key");
            }

            // The provider sees only the code, order serial and order id, not the title or
            // summary.
            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            mixPushMessage.setMsgCode(msgCode);
            mixPushMessage.setOrderSn(orderSn);
            mixPushMessage.setOrderId(orderId);
            AliPushManager.sMixMessageProvider.onNotificationMessageArrived(context, mixPushMessage);

        } catch (Exception e) {
            // A parse failure, such as data that is not valid JSON, is logged and the event is
            // dropped.
            e.printStackTrace();
        }

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        super.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl);
        Log.e(TAG, "onNotificationReceivedInApp: " + extraMap.toString());
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        super.onNotificationClickedWithNoAction(context, title, summary, extraMap);
        Log.e(TAG, "onNotificationClickedWithNoAction: " + extraMap);
    }

    @Override
    protected void onConnectionStatusChanged(boolean changed) {
        super.onConnectionStatusChanged(changed);
        Log.i(TAG, "onConnectionStatusChanged" + changed);
    }

}
