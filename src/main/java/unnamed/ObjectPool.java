/*
 * Bounded FIFO pool: acquire takes the oldest pooled object or creates one, release returns an
 * object unless maxSize are already pooled; the deque is guarded by its own lock.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;

/**
 * A small pool of reusable objects. acquire() takes a pooled object or makes a new one (a
 * KeyLock unless a factory is given); release() keeps the object while fewer than maxSize are
 * pooled.
 */
public final class ObjectPool {
    public final int maxSize;
    public final Function0 factory;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this(maxSize, null);
    }

    public ObjectPool(int maxSize, Function0 factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public Object acquire() {
        Object item;
        synchronized (pool) {
            item = pool.poll();
        }
        // Creation happens outside the lock so a slow factory does not block other threads; an
        // empty pool yields null from poll.
        if (item == null) {
            item = factory != null ? factory.invoke() : new KeyLock();
        }
        return item;
    }

    public void release(Object item) {
        synchronized (pool) {
            // Objects beyond maxSize are dropped; with maxSize 0 nothing is ever kept, and
            // ArrayDeque rejects a null item.
            if (pool.size() < maxSize) {
                pool.offer(item);
            }
        }
    }
}
