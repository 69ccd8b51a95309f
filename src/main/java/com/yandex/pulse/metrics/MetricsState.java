/*
 * Holds a WeakHandlerCallback field retained by @Keep, plus a static initializer using a
 * ten-second conversion.
 */
package com.yandex.pulse.metrics;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

import unnamed.WeakHandlerCallback;

class MetricsState {

    @Keep
    private WeakHandlerCallback mHandlerCallback;

    static {
        TimeUnit.SECONDS.toMillis(10L);
    }
}
