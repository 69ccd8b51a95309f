package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's function objects: a Kotlin lambda of the given arity.
 */
public abstract class lg2 extends Lambda {
    public lg2(int arity) {
        super(arity);
    }
}
