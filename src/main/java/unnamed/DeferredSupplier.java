/*
 * A Function0 whose invoke builds a value chosen by kind; owner is stored, but invoke never reads
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds a value on first use for its owner. Kind 22 builds the url queue of a send-beacon
 * manager's worker.
 */
public final class DeferredSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public DeferredSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Every call makes a fresh UrlQueue rather than reusing one, and any kind other than 22
        // throws IllegalStateException.
        switch (kind) {
            case 22:
                return new UrlQueue();
            default:
                throw new IllegalStateException("No value for kind " + kind);
        }
    }
}
