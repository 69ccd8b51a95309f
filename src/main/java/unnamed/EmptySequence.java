/*
 * A singleton sequence whose iterator comes from Collections.emptyIterator, so hasNext is always
 * false.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The sequence with no items.
 */
public final class EmptySequence implements ItemSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
