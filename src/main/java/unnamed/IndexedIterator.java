/*
 * Iterates either an object array or a view group's children, and kind is checked again on every
 * call. index is the next position and is shared by hasNext and next. Because the length or child
 * count is read live each time, the limit always reflects the source's current size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a source by index. kind 1 reads an Object[]; any other kind reads a ViewGroup's children.
 */
public final class IndexedIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int index;

    public IndexedIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        if (this.kind == 1) {
            return this.index < ((Object[]) this.source).length;
        }
        return this.index < ((ViewGroup) this.source).getChildCount();
    }

    @Override
    public Object next() {
        if (this.kind == 1) {
            Object[] array = (Object[]) this.source;
            try {
                return array[this.index++];
            } catch (ArrayIndexOutOfBoundsException e) {
                // Step back so that index stays at the array length after a failed next, and
                // report the overrun as the NoSuchElementException the Iterator contract expects.
                this.index--;
                throw new NoSuchElementException(e.getMessage());
            }
        }
        View child = ((ViewGroup) this.source).getChildAt(this.index++);
        // getChildAt returns null past the last child, and that case surfaces here as
        // IndexOutOfBoundsException after index has already advanced.
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }
}
