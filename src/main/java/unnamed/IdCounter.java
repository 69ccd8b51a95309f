/*
 * Holds one public, unsynchronized int that callers read and advance themselves.
 */
package unnamed;

/**
 * Gives out increasing ids, from the start value.
 */
public final class IdCounter {
    public int value;

    public IdCounter(int value) {
        this.value = value;
    }
}
