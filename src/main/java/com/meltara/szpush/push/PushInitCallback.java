/*
 * Callback with no arguments that is invoked once push initialization finishes.
 */
package com.meltara.szpush.push;

public interface PushInitCallback {

    void onPushInitCallback();

}
