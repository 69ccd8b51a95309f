/*
 * Holds one WeakHandlerCallback field, which @Keep retains through code shrinking.
 */
package com.yandex.pulse.utils;

import androidx.annotation.Keep;

import unnamed.WeakHandlerCallback;

public class RunnableScheduler {

    @Keep
    private WeakHandlerCallback mHandlerCallback;
}
