package com.yandex.pulse.utils;

import androidx.annotation.Keep;

import unnamed.HandlerCallback2;

public class RunnableScheduler {

    @Keep
    private HandlerCallback2 mHandlerCallback;
}
