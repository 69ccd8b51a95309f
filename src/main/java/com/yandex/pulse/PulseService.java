/*
 * Holds a private WeakHandlerCallback field that @Keep retains through shrinking. Its static
 * initializer evaluates a few TimeUnit conversions.
 */
package com.yandex.pulse;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.WeakHandlerCallback;

public class PulseService {

    @Keep
    private WeakHandlerCallback mHandlerCallback;

    static {
        TimeUnit.SECONDS.toMillis(2L);
        TimeUnit unit = TimeUnit.MINUTES;
        unit.toMillis(1L);
        TimeUnit.HOURS.toMillis(1L);
        unit.toMillis(1L);
        new ArrayList<>();
    }
}
