package com.yandex.pulse.processcpu;

import androidx.annotation.Keep;

import unnamed.HandlerCallback2;

class MeasurementTask {
    @Keep
    private HandlerCallback2 mHandlerCallback;
}
