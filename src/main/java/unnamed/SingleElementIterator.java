/*
 * Iterator over exactly one value, which may itself be null.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends BaseIterator {
    public boolean consumed;

    public final Object value;

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        // A second call finds consumed already set and throws NoSuchElementException, in line with
        // hasNext returning false.
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }

    public SingleElementIterator(Object value) {
        super();
        this.value = value;
    }
}
