/*
 * Turns one stored source object into an iterator chosen by kind. Kind 0 reads an Object array
 * through IndexedIterator mode 1, and kind 1 asks an Iterable for its iterator. Kind 2 drives a
 * BuilderBlock through a coroutine-backed BuilderIterator, and kind 3 returns the stored Iterator
 * itself. Any other kind hands a ViewGroup to IndexedIterator mode 3.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class IterableWrapper implements ItemSequence {
    public final int kind;
    public final Object source;

    @Override
    public Iterator iterator() {
        switch(this.kind) {
            case 0:
                return new IndexedIterator(1, (Object[])this.source);
            case 1:
                return ((Iterable)this.source).iterator();
            case 2: {
                BuilderIterator sequenceIterator = new BuilderIterator();
                // Each call creates a new BuilderIterator and coroutine, so separate iterations of
                // a kind 2 source do not share progress.
                sequenceIterator.nextStep = CoroutineHelpers.createCoroutine(sequenceIterator, (BuilderBlock)this.source, sequenceIterator);
                return sequenceIterator;
            }
            case 3:
                // The same Iterator object comes back on every call, so all callers share one
                // position in it.
                return (Iterator)this.source;
            default:
                return new IndexedIterator(3, (ViewGroup)this.source);
        }
    }

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
