package com.meltara.szpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.meltara.szpush.manager.JPushManager;
import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jiguangClientIdIsTheRegistrationId() {
        Recorder recorder = new Recorder();
        JPushManager manager = new JPushManager();
        manager.setMessageProvider(recorder);
        manager.registerPush(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.clientIds.size());
        assertEquals("jiguang", recorder.clientIds.get(0).getPushName());
        assertEquals(JPushInterface.getRegistrationID(context), recorder.clientIds.get(0).getCid());
    }

    static class Recorder implements MixMessageProvider {
        final List<MixPushMessage> clientIds = new ArrayList<>();

        public void onReceivePassThroughMessage(Context context, MixPushMessage message) {}
        public void onNotificationMessageClicked(Context context, MixPushMessage message) {}
        public void onNotificationMessageArrived(Context context, MixPushMessage message) {}
        public void onReceiveClientId(Context context, MixPushMessage message) { clientIds.add(message); }
    }
}
