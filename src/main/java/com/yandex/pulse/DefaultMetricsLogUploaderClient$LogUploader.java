package com.yandex.pulse;

import androidx.annotation.Keep;

import unnamed.HandlerCallback2;

final class DefaultMetricsLogUploaderClient$LogUploader {
    @Keep
    private HandlerCallback2 mHandlerCallback;

}
