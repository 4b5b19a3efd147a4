/*
 * Registers each channel's manager under Robolectric. It checks that exactly one client-id
 * callback reaches the recorder, stamped with the channel's name and matching the id the SDK stub
 * produced. register drives the host steps in order: set the provider, register, deliver pending
 * broadcasts, then run any started service by hand. A separate test checks what each manager's
 * unRegisterPush leaves behind.
 */
package com.meltara.szpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.meltara.szpush.manager.AliPushManager;
import com.meltara.szpush.manager.GeTuiManager;
import com.meltara.szpush.manager.HuaWeiPushManager;
import com.meltara.szpush.manager.JPushManager;
import com.meltara.szpush.manager.MiPushManager;
import com.meltara.szpush.mix.MixPushManager;
import com.meltara.szpush.mix.MixPushMessage;
import com.meltara.szpush.receiver.GeTuiMessageIntentService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    private MixPushMessage register(MixPushManager manager) {
        manager.setMessageProvider(recorder);
        manager.registerPush(app);
        // Idling the main looper delivers the broadcasts the SDK stubs sent during registration.
        // Without it the receivers never run and no cid arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric records a started service, such as GeTui's, but does not run it, so its
        // intent is handed to onHandleIntent here.
        if (started != null) {
            Robolectric.buildService(GeTuiMessageIntentService.class, started).create().get().onHandleIntent(started);
        }
        MixPushMessage message = recorder.only("cid");
        assertEquals(manager.getPushName(), message.getPushName());
        return message;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws when nothing was broadcast, since index size minus one is then minus one.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void xiaomiReportsTheRegisteredIdAndNothingOnFailure() {
        String cid = register(new MiPushManager("app-id", "app-key")).getCid();
        MiPushCommandMessage result = (MiPushCommandMessage) lastBroadcast().getSerializableExtra("command");
        // The first argument of the broadcast command result must be the id passed on as cid.
        assertEquals(result.getCommandArguments().get(0), cid);

        // With an empty app key, registration must bring the provider nothing at all.
        new MiPushManager("app-id", "").registerPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void huaweiReportsTheToken() {
        String cid = register(new HuaWeiPushManager()).getCid();
        assertEquals(lastBroadcast().getStringExtra("device_token"), cid);
    }

    @Test
    public void getuiReportsTheClientId() {
        assertFalse(register(new GeTuiManager()).getCid().isEmpty());
    }

    @Test
    public void aliyunReportsTheDeviceIdAndSetsIconAndSound() {
        String cid = register(new AliPushManager()).getCid();
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), cid);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CloudPushService");
        // The small icon must be set before the sound, because log entries 0 and 1 are checked in
        // that order.
        assertEquals("notification small icon " + R.mipmap.ic_launcher, logs.get(0).msg);
        assertEquals("notification sound android.resource://com.meltara.szpush/" + R.raw.voice_notification_tip,
                logs.get(1).msg);
    }

    @Test
    public void jiguangReportsTheRegistrationId() {
        String cid = register(new JPushManager()).getCid();
        assertEquals(JPushInterface.getRegistrationID(app), cid);
    }

    @Test
    public void unRegisterPush() {
        for (MixPushManager manager : new MixPushManager[]{new AliPushManager(), new JPushManager()}) {
            manager.unRegisterPush(app);
        }
        // Aliyun and JPush unregister without sending any broadcast or starting any service.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());

        for (MixPushManager manager : new MixPushManager[]{new MiPushManager("app-id", "app-key"), new HuaWeiPushManager()}) {
            manager.unRegisterPush(app);
            // HuaWei, like Xiaomi, is expected to broadcast a command result named unregister.
            MiPushCommandMessage result = (MiPushCommandMessage) lastBroadcast().getSerializableExtra("command");
            assertEquals("unregister", result.getCommand());
        }

        GeTuiManager getui = new GeTuiManager();
        getui.registerPush(app);
        // Clears the start that registerPush made, so the next started service is the one
        // turnOffPush caused, with online set to false.
        shadowOf(app).clearStartedServices();
        getui.unRegisterPush(app);
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("online", true));
    }
}
