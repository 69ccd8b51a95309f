/*
 * Turns a provider into an Invokable that, on each invoke, fetches the provider's Session and
 * returns its store.
 */
package unnamed;

/**
 * Gets the provider's storage Session and returns its raw store (the ValueStore).
 */
public final class ResultValueSupplier implements Invokable {
    public final ExtendedCallback provider;

    public ResultValueSupplier(ExtendedCallback provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Any object other than a Session fails here with ClassCastException.
        return ((Session) provider.get()).store;
    }
}
