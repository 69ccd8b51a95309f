/*
 * Holds one list of providers that several parts of a component read.
 */
package unnamed;

import java.util.List;

/**
 * The state providers of a component, shared by its storage helper, state binders and views.
 */
public final class ProviderState {
    public final List providers;

    public ProviderState(List providers) {
        this.providers = providers;
    }
}
