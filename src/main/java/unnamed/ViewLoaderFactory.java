/*
 * Keeps the div view, its component state and a kind flag, all fixed at construction, for making
 * that view's loaders.
 */
package unnamed;

/**
 * Makes the loaders of one div view's data; kind 1 preloads the images first, kind 0 does not.
 */
public final class ViewLoaderFactory {
    public final DivViewFacade divView;
    public final ComponentState componentState;
    public final int kind;

    public ViewLoaderFactory(DivViewFacade divView, ComponentState componentState, int kind) {
        this.divView = divView;
        this.componentState = componentState;
        this.kind = kind;
    }
}
