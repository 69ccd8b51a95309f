package com.yandex.pulse.metrics;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

import unnamed.HandlerCallback2;

class MetricsState {

    @Keep
    private HandlerCallback2 mHandlerCallback;

    static {
        TimeUnit.SECONDS.toMillis(10L);
    }
}
