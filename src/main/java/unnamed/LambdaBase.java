/*
 * Subclasses pass their parameter count, which Lambda reports as its arity.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin lambda compiled to a class: Kotlin's Lambda gives its arity and its toString.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
