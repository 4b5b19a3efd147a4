/*
 * Covers three pieces outside registration. First, how MixPushIntentService routes intent actions
 * to its four callbacks. Second, the text and JSON forms of a PushChannelInfo binding. Third, how
 * PushLog reads the app version and phone brand.
 */
package com.meltara.szpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.meltara.szpush.mix.MixPushIntentService;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.push.PushChannelInfo;
import com.meltara.szpush.push.PushLog;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndRecordTest {

    @Test
    public void intentServiceMapsEachActionToItsCallback() {
        Recorder recorder = new Recorder();
        // The anonymous service forwards each callback to the recorder with itself as context, so
        // the order of calls can be asserted.
        MixPushIntentService service = new MixPushIntentService() {
            public void onReceivePassThroughMessage(MixPushMessage message) {
                recorder.onReceivePassThroughMessage(this, message);
            }

            public void onNotificationMessageArrived(MixPushMessage message) {
                recorder.onNotificationMessageArrived(this, message);
            }

            public void onNotificationMessageClicked(MixPushMessage message) {
                recorder.onNotificationMessageClicked(this, message);
            }

            public void onReceiveClientId(MixPushMessage message) {
                recorder.onReceiveClientId(this, message);
            }
        };
        MixPushMessage message = new MixPushMessage("getui");
        message.setCid("cid-1");
        for (String action : new String[]{"RECEIVE_THROUGH_MESSAGE", "NOTIFICATION_ARRIVED", "NOTIFICATION_CLICKED",
                "CLIENT_ID", "OTHER"}) {
            // Each action gets the prefix com.mixpush. and carries the message as the Serializable
            // extra named message.
            service.onHandleIntent(new Intent("com.mixpush." + action).putExtra("message", message));
        }
        // OTHER matches no callback, so five intents yield four calls, in the order sent.
        assertEquals(Arrays.asList("pass", "arrived", "click", "cid"), recorder.calls);
        for (MixPushMessage received : recorder.messages) {
            assertEquals("cid-1", received.getCid());
        }
    }

    @Test
    public void pushChannelInfoBuildsTheBindingRecord() throws Exception {
        PushChannelInfo info = new PushChannelInfo(1);
        info.setTokenId("token");
        info.setChannelId("channel");
        info.setIsStatus(1);
        info.setPushName("xiaomi");
        assertEquals("token , 1 , channel , 1 , xiaomi", info.toString());

        JSONArray array = new JSONArray(info.buildJsonArray());
        assertEquals(1, array.length());
        JSONObject object = array.getJSONObject(0);
        // The status comes out as the string 1, while is_pos keeps the number 1, so each is
        // compared with its own type.
        assertEquals("1", object.get("is_status"));
        assertEquals(1, object.get("is_pos"));
        assertEquals("token channel", object.get("device_id") + " " + object.get("push_channel_id"));
        // The channel name appears in toString but is left out of the JSON record.
        assertFalse(object.has("push_name"));
    }

    @Test
    public void pushLogReadsVersionAndBrand() {
        // ShadowBuild sets Build.BRAND for this test, so the brand PushLog reports is predictable.
        ShadowBuild.setBrand("Xiaomi");
        PushLog log = new PushLog(RuntimeEnvironment.getApplication());
        assertEquals("1.0", log.getAppVersion());
        assertEquals("Xiaomi", log.getPhoneBrand());
        // The labels read version, request number, phone brand and push status. A request number
        // never set prints null, and the status prints 0.
        assertEquals("版本号: 1.0 , 请求编号: null , 手机品牌: Xiaomi , 推送状态: 0 , ", log.toString());
    }
}
