package unnamed;

/**
 * Gets the provider's ResultHolder and returns the value it holds.
 */
public final class ResultValueSupplier implements Invokable {
    public final ExtendedCallback provider;

    public ResultValueSupplier(ExtendedCallback provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return ((ResultHolder) provider.get()).value;
    }
}
