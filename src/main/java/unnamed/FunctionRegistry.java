/*
 * Exposes a singleton and a lazily built default function set taken from the built-in providers.
 */
package unnamed;

public final class FunctionRegistry {
    public static final FunctionRegistry INSTANCE = new FunctionRegistry();

    public static final LazyValue defaultFunctions = new LazyValue(FunctionProviders.BUILT_IN);

}
