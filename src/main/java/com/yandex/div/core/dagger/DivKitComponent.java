/*
 * Declares the application-wide graph: Builder takes the Android context and a module, and build
 * yields it. div2Component opens builders for the per-context components, which share its logger,
 * expression cache and beacon manager.
 */
package com.yandex.div.core.dagger;

import android.content.Context;

import unnamed.CoreConfig;
import unnamed.SendBeaconManager;
import unnamed.DivModule;
import unnamed.ExpressionCache;
import unnamed.MetricLogger;

/**
 * The application-level component: one per app, shared by every Div2Component built from it.
 */
public interface DivKitComponent {
    CoreConfig getCoreConfig();

    MetricLogger getMetricLogger();

    ExpressionCache getExpressionCache();

    Div2Component.Builder div2Component();

    SendBeaconManager getSendBeaconManager();

    interface Builder {
        Builder context(Context context);

        Builder module(DivModule module);

        DivKitComponent build();
    }
}
