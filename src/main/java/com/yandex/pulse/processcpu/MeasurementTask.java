/*
 * Holds one WeakHandlerCallback field, which @Keep retains through code shrinking.
 */
package com.yandex.pulse.processcpu;

import androidx.annotation.Keep;

import unnamed.WeakHandlerCallback;

class MeasurementTask {
    @Keep
    private WeakHandlerCallback mHandlerCallback;
}
