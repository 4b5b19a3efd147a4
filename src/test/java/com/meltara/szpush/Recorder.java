/*
 * Collects provider callbacks in two parallel lists, with one name and one message per call at the
 * same index, so a test can check both order and payload.
 */
package com.meltara.szpush;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meltara.szpush.mix.MixMessageProvider;
import com.meltara.szpush.mix.MixPushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's provider in the tests: records each callback and its message. */
public class Recorder implements MixMessageProvider {

    public final List<String> calls = new ArrayList<>();
    public final List<MixPushMessage> messages = new ArrayList<>();

    private void add(String call, MixPushMessage message) {
        calls.add(call);
        messages.add(message);
    }

    /** Asserts that exactly this one callback came, and returns its message. */
    public MixPushMessage only(String call) {
        // Comparing against a one-element list fails when no callback came and also when extra
        // ones came, e.g. calls [cid, cid].
        assertEquals(Collections.singletonList(call), calls);
        MixPushMessage message = messages.get(0);
        // Both lists are cleared so the next step of a test starts from empty, which the later
        // isEmpty checks rely on.
        calls.clear();
        messages.clear();
        return message;
    }

    public void onReceivePassThroughMessage(Context context, MixPushMessage message) {
        add("pass", message);
    }

    public void onNotificationMessageClicked(Context context, MixPushMessage message) {
        add("click", message);
    }

    public void onNotificationMessageArrived(Context context, MixPushMessage message) {
        add("arrived", message);
    }

    public void onReceiveClientId(Context context, MixPushMessage message) {
        add("cid", message);
    }
}
