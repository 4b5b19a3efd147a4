/*
 * Receives Huawei push events and forwards them to HuaWeiPushManager's static sMixMessageProvider
 * as MixPushMessage objects tagged huawei. Tokens are forwarded as client ids. Pass-through bytes
 * are decoded as JSON and their extend_content is passed on. A notification open or button click
 * pulls on_message out of the JSON extend_content inside the first pushMsg entry.
 */
package com.meltara.szpush.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.meltara.szpush.manager.HuaWeiPushManager;
import com.meltara.szpush.manager.PushChannel;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.IPushChannel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 华为推送接收事件
 */
public class HuaWeiMessageReceiver extends PushReceiver implements IPushChannel {

    private static final String TAG = HuaWeiMessageReceiver.class.getSimpleName();

    @Override
    public String getPushName() {
        return PushChannel.huawei.name();
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        Log.d(TAG, "register is success: " + token);
        MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
        mixPushMessage.setCid(token);
        HuaWeiPushManager.sMixMessageProvider.onReceiveClientId(context, mixPushMessage);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Any decoding or JSON failure, including a missing extend_content, is caught, and the
            // message is not forwarded.
            String content = new String(msg, "UTF-8");
            Log.e(TAG, "onPushMsg: " + content);
            JSONObject msgObject = new JSONObject(content);

            MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
            mixPushMessage.setContent(msgObject.getString("extend_content"));
            HuaWeiPushManager.sMixMessageProvider.onReceivePassThroughMessage(context, mixPushMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false on success and on failure alike.
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        // An opened notification and a clicked notification button are handled the same way.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            String json = extras.getString("pushMsg");
            Log.e(TAG, "message: " + json);
            try {
                // pushMsg is a JSON array, and only its first element is read. extend_content is
                // itself a JSON string, so it is parsed a second time to reach on_message.
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String extendContent = jsonObject.getString("extend_content");
                JSONObject extObject = new JSONObject(extendContent);
                JSONObject msgObject = extObject.getJSONObject("on_message");

                MixPushMessage mixPushMessage = new MixPushMessage(getPushName());
                mixPushMessage.setMsgObject(msgObject.toString());
                HuaWeiPushManager.sMixMessageProvider.onNotificationMessageClicked(context, mixPushMessage);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
