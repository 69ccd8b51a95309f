/*
 * Checks several raw-typed collection helpers against hand-built inputs: filtering and one-shot
 * iterators, a live set intersection, a copied read-only list, a sorted key set view over a
 * TreeMap that reports removals to its multimap, a renderer factory and sequence helpers. Most
 * tests drain iterators through drain and compare the order. They also check the exceptions at the
 * ends and how changes to the backing data show through the views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.TreeMap;
import org.junit.Test;

public class RuntimeCollectionsTest {

    /**
     * Collects everything an iterator yields, in order, stopping only when hasNext turns false, so
     * it never returns on an endless iterator.
     */
    private static List drain(Iterator iterator) {
        List out = new ArrayList();
        while (iterator.hasNext()) {
            out.add(iterator.next());
        }
        return out;
    }

    @Test
    public void filteredIteratorYieldsPassingElementsIncludingNull() {
        // The filter keeps null and even numbers; null is tested first, so the Integer cast never
        // sees it.
        Iterator it = new FilteredIterator(Arrays.asList(1, null, 2, 3, 4).iterator(),
                o -> o == null || ((Integer) o) % 2 == 0);
        assertEquals(Arrays.asList(null, 2, 4), drain(it));
        // Once the iterator is drained, next throws NoSuchElementException, and remove is never
        // supported.
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void filteredIteratorFailsForGoodAfterFilterThrows() {
        // The filter always throws: the first hasNext passes that exception through, and every
        // later call throws IllegalStateException instead of retrying.
        Iterator it = new FilteredIterator(Arrays.asList("a", "b").iterator(), o -> {
            throw new IllegalArgumentException("bad");
        });
        try {
            it.hasNext();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            it.hasNext();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void intersectionIteratesFirstInOrderAndStaysLive() {
        LinkedHashSet first = new LinkedHashSet(Arrays.asList(4, 1, 2, 3));
        LinkedHashSet second = new LinkedHashSet(Arrays.asList(2, 9, 4));
        // Order follows the first set, so 4 comes before 2; 1 and 3 are missing from the second
        // set, and 9 appears only there.
        IntersectionView both = new IntersectionView(first, second);
        assertEquals(Arrays.asList(4, 2), drain(both.iterator()));
        assertEquals(2, both.size());
        assertFalse(both.contains(9));
        // Removing both shared elements from the backing set empties the view, so the view reads
        // both sets on each call instead of keeping a snapshot.
        second.remove(4);
        second.remove(2);
        assertTrue(both.isEmpty());
        assertFalse(both.iterator().hasNext());
    }

    @Test
    public void singleElementIteratorYieldsOnceThenThrows() {
        // null is a valid single element: hasNext is true and next returns null once.
        SingleElementIterator it = new SingleElementIterator(null);
        assertTrue(it.hasNext());
        assertNull(it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void immutableListIteratorStartsAtOffsetAndIsReadOnly() {
        List source = new ArrayList(Arrays.asList("a", "b", "c"));
        // copyOf copies the source, so setting source[0] afterwards leaves the list as a, b, c.
        ImmutableLists list = ImmutableLists.copyOf(source);
        source.set(0, "changed");
        assertEquals(Arrays.asList("a", "b", "c"), list);

        // Starting at 1 puts the cursor past a, so hasPrevious is true; after two next calls
        // nextIndex is 3, and previous returns c.
        ListIterator it = list.listIterator(1);
        assertTrue(it instanceof IndexedListView);
        assertTrue(it.hasPrevious());
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals(3, it.nextIndex());
        assertEquals("c", it.previous());
        try {
            it.set("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // At index 0 there is nothing behind the cursor, so previous throws.
        ListIterator start = list.listIterator(0);
        try {
            start.previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
        try {
            // 4 is beyond the size of 3 and is rejected.
            list.listIterator(4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        assertFalse(ImmutableLists.EMPTY_ITERATOR.hasNext());
    }

    @Test
    public void sortedKeySetViewFollowsBackingMapAndRemovesValues() {
        TreeMap map = new TreeMap();
        // The multimap and the view share this TreeMap; totalSize is set by hand to 4 because the
        // value lists hold 1 + 2 + 1 items and were put into the map directly.
        BackingMultimap multimap = new BackingMultimap(map);
        map.put("b", new ArrayList(Arrays.asList(1)));
        map.put("a", new ArrayList(Arrays.asList(2, 3)));
        map.put("c", new ArrayList(Arrays.asList(4)));
        multimap.totalSize = 4;
        SortedSet keys = new SortedMapKeySetView(multimap, map);
        // A naturally ordered TreeMap has no comparator, and the view reports the same null.
        assertNull(keys.comparator());
        assertEquals("a", keys.first());
        assertEquals("c", keys.last());

        // headSet(c) leaves c out and gives a and b; removing a through it drops a's two values,
        // so totalSize falls from 4 to 2 and a leaves the whole view.
        SortedSet head = keys.headSet("c");
        assertEquals(Arrays.asList("a", "b"), new ArrayList(head));
        assertTrue(head.remove("a"));
        assertEquals(2, multimap.totalSize);
        assertFalse(keys.contains("a"));

        // tailSet(c) holds only c; removing c through the iterator subtracts its one value,
        // leaving totalSize 1 and b as the only key.
        SortedSet tail = keys.tailSet("c");
        Iterator it = tail.iterator();
        it.next();
        it.remove();
        assertEquals(1, multimap.totalSize);
        assertEquals(Arrays.asList("b"), new ArrayList(keys));
        // With c gone, the range from c up is empty, and first on the empty tail throws.
        assertTrue(keys.subSet("c", "z").isEmpty());
        try {
            tail.first();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void trackingRendererFactoryBuildsNewRendererPerCall() {
        // The interfaces need no methods here, so empty anonymous classes give distinct instances
        // to compare by identity.
        RendererSource source = new RendererSource() {
        };
        NodeFactory factory = new TrackingRendererFactory("tag", source);
        RenderContext context = new RenderContext() {
        };
        NodeParent parent = new NodeParent() {
        };
        // Each create call returns a new TrackingRenderer holding the factory, context and parent
        // it was given, while the factory keeps the source as delegate.
        TrackingRenderer first = (TrackingRenderer) factory.create(context, null, parent);
        TrackingRenderer second = (TrackingRenderer) factory.create(context, null, parent);
        assertNotSame(first, second);
        assertSame(factory, first.factory);
        assertSame(parent, first.parent);
        assertSame(context, first.context);
        assertSame(source, ((TrackingRendererFactory) factory).delegate);
    }

    @Test
    public void sequenceUtilsAsTheCodeDefinesThem() {
        // The lambda makes a fresh iterator on each call, so the sequence can be read again by
        // every helper below.
        ItemSequence numbers = () -> Arrays.asList(1, 2, 3, 4).iterator();
        // drop(2) skips 1 and 2; drop(0) returns the same sequence object, and a negative count is
        // rejected.
        assertEquals(Arrays.asList(3, 4), SequenceUtils.toList(SequenceUtils.drop(numbers, 2)));
        assertSame(numbers, SequenceUtils.drop(numbers, 0));
        try {
            SequenceUtils.drop(numbers, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Callback even = new Callback() {
            public Object invoke(Object value) {
                return (Integer) value % 2 == 0;
            }
        };
        // On 1, 2, 3, 4, takeWhile(even) yields only 2 and 4, and dropWhile(even) yields only 1
        // and 3, even though the odd 1 comes first.
        assertEquals(Arrays.asList(2, 4), SequenceUtils.toList(SequenceUtils.takeWhile(numbers, even)));
        assertEquals(Arrays.asList(1, 3), SequenceUtils.toList(SequenceUtils.dropWhile(numbers, even)));
        Callback halve = new Callback() {
            public Object invoke(Object value) {
                int half = (Integer) value / 2;
                return half == 0 ? null : half;
            }
        };
        // ofNullable starts at 8 and applies halve until it returns null: 8, 4, 2, 1, then 1 / 2 =
        // 0 becomes null and ends the sequence, while a null seed gives an empty sequence.
        assertEquals(Arrays.asList(8, 4, 2, 1), SequenceUtils.toList(SequenceUtils.ofNullable(8, halve)));
        assertTrue(SequenceUtils.toList(SequenceUtils.ofNullable(null, halve)).isEmpty());
    }
}
