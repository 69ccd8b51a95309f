/*
 * Holds the div view it was built for in a final field.
 */
package unnamed;

/**
 * The accessibility state of one div view.
 */
public final class AccessHolder {
    public final DivViewFacade divView;

    public AccessHolder(DivViewFacade divView) {
        this.divView = divView;
    }
}
