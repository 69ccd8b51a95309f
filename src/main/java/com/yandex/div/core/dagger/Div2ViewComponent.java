/*
 * Declares the object graph of a single div view: Builder takes the view facade and build yields
 * the component. The getters then return the pools, state stores, registry and other helpers tied
 * to that view.
 */
package com.yandex.div.core.dagger;

import unnamed.AccessHolder;
import unnamed.ClientContext;
import unnamed.DivViewFacade;
import unnamed.PoolFactory;
import unnamed.ValueWrapper;
import unnamed.ViewGroupHost;
import unnamed.ViewHolderHost;
import unnamed.ViewIdProvider;
import unnamed.ViewLoaderFactory;
import unnamed.ViewRegistry;
import unnamed.ViewStateCache;
import unnamed.ViewStateStore;

/**
 * The per-view component: one per div view.
 */
public interface Div2ViewComponent {
    PoolFactory getPoolFactory();

    ViewGroupHost getViewGroupHost();

    ViewLoaderFactory getViewLoaderFactory();

    AccessHolder getAccessHolder();

    ValueWrapper getValueWrapper();

    ViewStateStore getViewStateStore();

    ViewStateCache getViewStateCache();

    ClientContext getClientContext();

    ViewRegistry getViewRegistry();

    ViewHolderHost getViewHolderHost();

    ViewIdProvider getViewIdProvider();

    interface Builder {
        /**
         * The view facade is the only input the builder takes, and the built component's objects
         * are tied to it.
         */
        Builder divView(DivViewFacade divView);

        Div2ViewComponent build();
    }
}
