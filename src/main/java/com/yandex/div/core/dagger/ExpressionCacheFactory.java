/*
 * Static factory that builds a new ExpressionCache from the metric logger and executor providers
 * on each call to create.
 */
package com.yandex.div.core.dagger;

import unnamed.CoreDependencies;
import unnamed.ExpressionCache;
import unnamed.InstanceProvider;

/**
 * Builds the application's expression cache.
 */
public final class ExpressionCacheFactory {
    public static ExpressionCache create(CoreDependencies dependencies, InstanceProvider metricLogger, InstanceProvider executor) {
        return new ExpressionCache(metricLogger, executor);
    }
}
