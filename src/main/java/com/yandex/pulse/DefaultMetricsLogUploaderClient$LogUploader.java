/*
 * Holds one WeakHandlerCallback field, which @Keep retains through code shrinking.
 */
package com.yandex.pulse;

import androidx.annotation.Keep;

import unnamed.WeakHandlerCallback;

final class DefaultMetricsLogUploaderClient$LogUploader {
    @Keep
    private WeakHandlerCallback mHandlerCallback;

}
