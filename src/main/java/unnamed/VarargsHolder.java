/*
 * Wraps the array without copying it and iterates it through Kotlin's array iterator, so later
 * writes to the array show up in the sequence. iterator never reads kind.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Holds the values of a vararg array. Kind 1 gives them as a sequence in array order.
 */
public final class VarargsHolder implements ItemSequence {
    public final int kind;
    public final Object[] values;

    public VarargsHolder(int kind, Object[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return ArrayIteratorKt.iterator(values);
    }
}
