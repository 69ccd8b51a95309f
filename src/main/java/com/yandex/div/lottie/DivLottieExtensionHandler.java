/*
 * Holds the Lottie provider, the default mapper and the defaults bit mask it is given, as public
 * final fields; it defines no methods beyond its constructor.
 */
package com.yandex.div.lottie;

import unnamed.DefaultMapper;
import unnamed.ExtensionHandler;
import unnamed.LottieProvider;

/**
 * The div extension that shows Lottie animations. defaults has a bit set for each argument left at
 * its default (4: none given for the third, 6: nor a mapper).
 */
public final class DivLottieExtensionHandler implements ExtensionHandler {
    public final LottieProvider provider;
    public final DefaultMapper mapper;
    public final int defaults;

    public DivLottieExtensionHandler(LottieProvider provider, DefaultMapper mapper, int defaults) {
        this.provider = provider;
        this.mapper = mapper;
        this.defaults = defaults;
    }
}
