/*
 * A broadcast receiver that relays every received intent to its WeakHandlerCallback as a fixed
 * message. It never inspects the intent or context, so the handler's owner decides what a change
 * means.
 */
package com.yandex.pulse.metrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import unnamed.WeakHandlerCallback;

class NetworkChangeDetector extends BroadcastReceiver {

    @Keep
    private WeakHandlerCallback mHandlerCallback;

    NetworkChangeDetector(final WeakHandlerCallback handlerCallback) {
        mHandlerCallback = handlerCallback;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Every connectivity broadcast is sent to the owner as what 0.
        mHandlerCallback.send(0, 0, 0);
    }
}
