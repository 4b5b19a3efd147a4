/*
 * Feeds hand-made pushes into each channel's receiver and checks which provider callback fires and
 * what it carries. Most payloads nest an on_message object. On arrival its code, order_sn and
 * order_id fill msgCode, orderSn and orderId, and on a click its text usually becomes msgObject.
 * In the cases below, a payload lacking the fields a receiver looks for gives no callback.
 */
package com.meltara.szpush.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.huawei.hms.support.api.push.PushReceiver.Event;
import com.igexin.sdk.message.GTTransmitMessage;
import com.meltara.szpush.Recorder;
import com.meltara.szpush.manager.AliPushManager;
import com.meltara.szpush.manager.GeTuiManager;
import com.meltara.szpush.manager.HuaWeiPushManager;
import com.meltara.szpush.manager.JPushManager;
import com.meltara.szpush.manager.MiPushManager;
import com.meltara.szpush.mix.MixPushManager;
import com.meltara.szpush.mix.MixPushMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each vendor SDK hands a pushed message to the library's receiver, as the SDK would. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * One on_message payload reused across channels: code 7, order_sn SN1, order_id 42.
     */
    private static final String ON_MESSAGE = "{\"code\":\"7\",\"order_sn\":\"SN1\",\"order_id\":\"42\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    @Before
    public void setProviders() {
        // setMessageProvider stores into a static field, so the recorder outlives these throwaway
        // managers for the whole test.
        for (MixPushManager manager : new MixPushManager[]{new MiPushManager("app-id", "app-key"),
                new HuaWeiPushManager(), new GeTuiManager(), new AliPushManager(), new JPushManager()}) {
            manager.setMessageProvider(recorder);
        }
    }

    private static MiPushMessage miMessage(String extendContent) {
        // Only the extend_content extra is set, and the receiver reads its payload from there.
        return new MiPushMessage(Collections.singletonMap("extend_content", extendContent));
    }

    @Test
    public void xiaomi() {
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        String extend = "{\"on_message\":" + ON_MESSAGE + "}";
        receiver.onReceivePassThroughMessage(app, miMessage(extend));
        MixPushMessage pass = recorder.only("pass");
        assertEquals("xiaomi", pass.getPushName());
        // A pass-through keeps the whole extend_content text unparsed as content.
        assertEquals(extend, pass.getContent());

        receiver.onNotificationMessageArrived(app, miMessage(extend));
        MixPushMessage arrived = recorder.only("arrived");
        assertEquals("7 SN1 42", arrived.getMsgCode() + " " + arrived.getOrderSn() + " " + arrived.getOrderId());
        receiver.onNotificationMessageArrived(app, miMessage("{\"on_message\":{\"code\":\"7\"}}"));
        arrived = recorder.only("arrived");
        // A missing order_sn or order_id comes out as an empty string rather than null, as 7||
        // shows.
        assertEquals("7||", arrived.getMsgCode() + "|" + arrived.getOrderSn() + "|" + arrived.getOrderId());

        receiver.onNotificationMessageClicked(app, miMessage(extend));
        assertEquals(ON_MESSAGE, recorder.only("click").getMsgObject());
        // A message with no extend_content gives no click.
        receiver.onNotificationMessageClicked(app, new MiPushMessage(new HashMap<>()));
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void huawei() {
        HuaWeiMessageReceiver receiver = new HuaWeiMessageReceiver();
        // The bytes hold a JSON object whose extend_content string becomes the content.
        receiver.onPushMsg(app, "{\"extend_content\":\"hello\"}".getBytes(StandardCharsets.UTF_8), new Bundle());
        MixPushMessage pass = recorder.only("pass");
        assertEquals("huawei", pass.getPushName());
        assertEquals("hello", pass.getContent());

        Bundle extras = new Bundle();
        // pushMsg is a JSON array whose element holds extend_content as escaped JSON text, so it
        // is parsed twice before on_message is reached.
        extras.putString("pushMsg", "[{\"extend_content\":\"{\\\"on_message\\\":" + ON_MESSAGE.replace("\"", "\\\"") + "}\"}]");
        receiver.onEvent(app, Event.NOTIFICATION_OPENED, extras);
        assertEquals(ON_MESSAGE, recorder.only("click").getMsgObject());
        // A button click is reported the same way as opening the notification.
        receiver.onEvent(app, Event.NOTIFICATION_CLICK_BTN, extras);
        assertEquals(ON_MESSAGE, recorder.only("click").getMsgObject());

        // PLUGINRSP events are ignored, and so is an empty pushMsg array.
        receiver.onEvent(app, Event.PLUGINRSP, extras);
        extras.putString("pushMsg", "[]");
        receiver.onEvent(app, Event.NOTIFICATION_OPENED, extras);
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void getui() {
        GeTuiMessageIntentService service = new GeTuiMessageIntentService();
        String passThrough = "{\"on_message\":{\"pass_type\":1}}";
        // pass_type 1 marks a pass-through, and the whole payload becomes content.
        service.onReceiveMessageData(app, new GTTransmitMessage("task", "msg", passThrough.getBytes()));
        MixPushMessage pass = recorder.only("pass");
        assertEquals("getui", pass.getPushName());
        assertEquals(passThrough, pass.getContent());
        // The feedback call made for the pass-through shows up in the PushManager stub's log.
        assertEquals("feedback task msg 90001", ShadowLog.getLogsForTag("PushManager").get(0).msg);

        service.onReceiveMessageData(app, new GTTransmitMessage("task", "msg", "{\"on_message\":{\"pass_type\":2}}".getBytes()));
        // pass_type 2 is treated as a click, with the on_message object as msgObject.
        assertEquals("{\"pass_type\":2}", recorder.only("click").getMsgObject());
        // Without on_message there is no callback.
        service.onReceiveMessageData(app, new GTTransmitMessage("task", "msg", "{\"pass_type\":1}".getBytes()));
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void aliyun() {
        AliMessageReceiver receiver = new AliMessageReceiver();
        receiver.onNotificationOpened(app, "title", "summary", "{\"raw\":1}");
        MixPushMessage click = recorder.only("click");
        assertEquals("aliyun", click.getPushName());
        // An opened notification passes its extra string through untouched as msgObject, without
        // looking for on_message.
        assertEquals("{\"raw\":1}", click.getMsgObject());

        receiver.onMessage(app, new CPushMessage("title", "content"));
        MixPushMessage pass = recorder.only("pass");
        assertEquals("title content", pass.getTitle() + " " + pass.getContent());

        receiver.onNotification(app, "title", "summary", Collections.singletonMap("on_message", ON_MESSAGE));
        MixPushMessage arrived = recorder.only("arrived");
        assertEquals("7 SN1 42", arrived.getMsgCode() + " " + arrived.getOrderSn() + " " + arrived.getOrderId());

        Map<String, String> extra = new HashMap<>();
        extra.put("code", "8");
        // Without on_message, the code and data keys are read instead. orderId comes from data's
        // key field, not order_id, which gives K.
        extra.put("data", "{\"order_sn\":\"SN2\",\"order_id\":\"43\",\"key\":\"K\"}");
        receiver.onNotification(app, "title", "summary", extra);
        arrived = recorder.only("arrived");
        assertEquals("8 SN2 K", arrived.getMsgCode() + " " + arrived.getOrderSn() + " " + arrived.getOrderId());

        // A map with neither form gives no callback.
        receiver.onNotification(app, "title", "summary", new HashMap<>());
        assertTrue(recorder.calls.isEmpty());
    }

    private void jpushBroadcast(String action, String extra) {
        // Built like the broadcasts the JPush stub sends, with the app's package as both package
        // and category. Idling the main looper then delivers it.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void jiguang() {
        String extra = "{\"on_message\":{\"pass_type\":1}}";
        jpushBroadcast("cn.jpush.android.intent.NOTIFICATION_RECEIVED", extra);
        MixPushMessage pass = recorder.only("pass");
        assertEquals("jiguang", pass.getPushName());
        // On receipt, pass_type 1 is a pass-through carrying the whole extra as content.
        assertEquals(extra, pass.getContent());

        jpushBroadcast("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        assertEquals("{\"pass_type\":1}", recorder.only("click").getMsgObject());

        // A received notification with pass_type 2 gives nothing, unlike GeTui, where 2 means a
        // click.
        jpushBroadcast("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"on_message\":{\"pass_type\":2}}");
        assertTrue(recorder.calls.isEmpty());

        // No extra at all gives no callback for either action.
        jpushBroadcast("cn.jpush.android.intent.NOTIFICATION_RECEIVED", null);
        jpushBroadcast("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        assertTrue(recorder.calls.isEmpty());
    }
}
