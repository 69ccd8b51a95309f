package com.yandex.pulse.metrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import unnamed.HandlerCallback2;

class NetworkChangeDetector extends BroadcastReceiver {

    @Keep
    private HandlerCallback2 mHandlerCallback;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Every broadcast raises NullPointerException, so onReceive never returns normally.
        throw null;
    }
}
