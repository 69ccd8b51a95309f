/*
 * Holds, fixed at construction, the div view, the action handler and the provider state that the
 * state cache works with.
 */
package unnamed;

/**
 * The per-view cache of the state divs' current states, with the action handler that switches
 * them.
 */
public final class ViewStateCache {
    public final DivViewFacade divView;
    public final ActionHandler actionHandler;
    public final ProviderState state;

    public ViewStateCache(DivViewFacade divView, ActionHandler actionHandler, ProviderState state) {
        this.divView = divView;
        this.actionHandler = actionHandler;
        this.state = state;
    }
}
