/*
 * Base for lambda classes; the arity passed to the constructor goes to Kotlin's Lambda unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin lambda compiled to a class: Kotlin's Lambda gives its arity and its toString.
 */
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
