/*
 * Holds one constant, stubVersion, and cannot be instantiated.
 */
package unnamed;

/**
 * Version of the binder stubs' transaction layout.
 */
public final class BinderStubs {
    public static final int stubVersion = 1;

    private BinderStubs() {
    }
}
