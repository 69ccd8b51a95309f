/*
 * The KeySource target is final: it is set once in the constructor and never reassigned.
 */
package unnamed;

/**
 * The target case of DelegatingKey, holding one entity fixed at construction.
 */
public final class DelegatingTarget extends DelegatingKey {
    public final KeySource target;

    public DelegatingTarget(KeySource target) {
        this.target = target;
    }
}
