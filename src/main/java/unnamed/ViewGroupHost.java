/*
 * Bundles four values, fixed at construction, for the groups of one div view to share.
 */
package unnamed;

/**
 * Hosts the groups of one div view: their wrapper, whether text scales, and the view's client
 * context.
 */
public final class ViewGroupHost {
    public final ValueWrapper wrapper;
    public final DivViewFacade divView;
    public final boolean textScaling;
    public final ClientContext clientContext;

    /**
     * Every field is final and set only here, so a host never changes after it is made.
     */
    public ViewGroupHost(ValueWrapper wrapper, DivViewFacade divView, boolean textScaling, ClientContext clientContext) {
        this.wrapper = wrapper;
        this.divView = divView;
        this.textScaling = textScaling;
        this.clientContext = clientContext;
    }
}
