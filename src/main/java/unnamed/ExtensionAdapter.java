/*
 * Holds the RiveFetcher given at construction as this extension handler's animation provider.
 */
package unnamed;

/**
 * The div extension that runs screen transitions through its animation provider.
 */
public final class ExtensionAdapter implements ExtensionHandler {
    public final RiveFetcher provider;

    public ExtensionAdapter(RiveFetcher provider) {
        this.provider = provider;
    }
}
