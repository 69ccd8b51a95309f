/*
 * Passes the arity straight to Kotlin's Lambda and adds nothing else.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin lambda compiled to a class: Kotlin's Lambda gives its arity and its toString.
 */
public abstract class AbstractTask extends Lambda {
    public AbstractTask(int arity) {
        super(arity);
    }
}
