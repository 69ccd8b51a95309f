/*
 * Starts as a copy of another extras' entries, put into the values map it inherits.
 */
package unnamed;

/**
 * Mutable creation extras, starting from a copy of the given ones.
 */
public final class ExtrasMap extends InitialExtras {
    public ExtrasMap(InitialExtras initial) {
        values.putAll(initial.values);
    }
}
