/*
 * Declares the per-context object graph: the getters hand out the services a themed context needs,
 * Builder takes the base context and configuration objects before build, and viewComponent opens a
 * builder for child components that each serve one view. Callers build it once per context and
 * read services through the getters. They may call prepare first so that two of those services
 * exist before any card is bound.
 */
package com.yandex.div.core.dagger;

import android.view.ContextThemeWrapper;

import unnamed.AnalyticsCollector;
import unnamed.ComponentBinder;
import unnamed.ComponentConfig;
import unnamed.ComponentState;
import unnamed.ConfigFactory;
import unnamed.ConfigHolder;
import unnamed.ContentBridge;
import unnamed.DataHolder;
import unnamed.Dispatcher;
import unnamed.DivConfig;
import unnamed.DivModule;
import unnamed.DivStorageHelper;
import unnamed.Environment;
import unnamed.ErrorCollector;
import unnamed.ErrorHandler;
import unnamed.ExtensionHandler;
import unnamed.JsonRepository;
import unnamed.ResourceCache;
import unnamed.TaggedHolder;
import unnamed.ThemeConfig;
import unnamed.ValueWrapper;
import unnamed.ViewLoader;
import unnamed.ViewManager;
import unnamed.ViewProvider;
import unnamed.VisibilityTracker;

/**
 * The per-context component: one per themed context, parent of the view components.
 */
public interface Div2Component {
    DivStorageHelper getStorageHelper();

    ViewManager getViewManager();

    JsonRepository getJsonRepository();

    boolean isDebugEnabled();

    ViewProvider createViewProvider();

    ConfigFactory getConfigFactory();

    ConfigHolder getConfigHolder();

    ValueWrapper getRenderScriptWrapper();

    ComponentState getComponentState();

    ResourceCache getResourceCache();

    Environment getEnvironment();

    Dispatcher getDispatcher();

    /**
     * Returns the builder for the per-view child components described in the class comment; each
     * one is given its divView before build.
     */
    Div2ViewComponent.Builder viewComponent();

    TaggedHolder getTaggedHolder();

    ContentBridge getContentBridge();

    ThemeConfig getThemeConfig();

    VisibilityTracker getVisibilityTracker();

    DivModule getTextStyleModule();

    ErrorHandler getErrorHandler();

    ComponentBinder getComponentBinder();

    AnalyticsCollector getAnalyticsCollector();

    ViewLoader getViewLoader();

    DivModule getAnalyticsModule();

    DivConfig getDivConfig();

    DataHolder getDataHolder();

    ErrorCollector getErrorCollector();

    boolean isAccessibilityEnabled();

    ExtensionHandler getExtensionHandler();

    interface Builder {
        Builder baseContext(ContextThemeWrapper baseContext);

        Builder componentConfig(ComponentConfig componentConfig);

        Builder demoTheme();

        Builder themeConfig(ThemeConfig themeConfig);

        Builder configHolder(ConfigHolder configHolder);

        Builder divConfig(DivConfig divConfig);

        Div2Component build();
    }

    /** Warms the component up: makes its view manager and binder before the first card. */
    default void prepare() {
        // Both results are dropped: the calls are made only so these two objects are produced now
        // rather than when the first card needs them.
        getViewManager();
        getComponentBinder();
    }
}
