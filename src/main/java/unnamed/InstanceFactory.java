/*
 * Adds no behaviour of its own; kind is passed straight to BaseViewModelFactory.
 */
package unnamed;

/**
 * The default view model factory: builds a model through its no-argument constructor.
 */
public final class InstanceFactory extends BaseViewModelFactory implements ModelFactory {
    public InstanceFactory(int kind) {
        super(kind);
    }
}
