/*
 * Helpers that build or consume item sequences. drop checks its count, takeWhile and dropWhile
 * build the same filtered sequence with opposite flags, ofNullable starts a generated sequence
 * from a seed, and toList materialises a sequence into the smallest fitting list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceUtilsBase {
    public static ItemSequence drop(ItemSequence sequence, int n) {
        // A negative count throws, zero returns the same sequence, an indexed provider does the
        // drop itself, and other sequences are wrapped with an offset.
        if (n < 0) {
            throw new IllegalArgumentException(
                    FallbackTypeface.concat(n, "Requested element count ", " is less than zero.").toString()
            );
        }
        if (n == 0) {
            return sequence;
        } else if (sequence instanceof IndexedChildProvider) {
            return ((IndexedChildProvider) sequence).drop(n);
        } else {
            return new OffsetSequence(sequence, n);
        }
    }

    public static FilteredSequence takeWhile(ItemSequence sequence, Callback predicate) {
        // takeWhile and dropWhile differ only in this boolean flag.
        return new FilteredSequence(sequence, true, predicate);
    }

    public static FilteredSequence dropWhile(ItemSequence sequence, Callback predicate) {
        return new FilteredSequence(sequence, false, predicate);
    }

    public static ItemSequence ofNullable(final Object seed, Callback nextFunction) {
        // A null seed gives the shared empty sequence; otherwise generation starts from a mapper
        // holding the seed.
        return seed == null ? EmptySequence.INSTANCE : new GeneratedSequence(0, nextFunction, new ValueMapper(23, seed));
    }

    public static List toList(ItemSequence sequence) {
        Iterator iterator = sequence.iterator();
        // Zero elements give the shared empty list and one element gives an immutable singleton
        // list, so callers must not modify the result. Two or more elements are copied into a new
        // ArrayList.
        if (!iterator.hasNext()) {
            return EmptyItemList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return Collections.singletonList(first);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
