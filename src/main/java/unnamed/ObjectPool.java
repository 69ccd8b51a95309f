package unnamed;

import java.util.ArrayList;

/**
 * A thread-safe pool of up to maxSize reusable objects. acquire() returns a pooled object, or null
 * when the pool is empty; release() keeps the object unless the pool is full.
 */
public class ObjectPool {
    public final int maxSize;
    private final ArrayList pooled = new ArrayList();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        int size = pooled.size();
        return size > 0 ? pooled.remove(size - 1) : null;
    }

    public synchronized boolean release(Object instance) {
        if (pooled.size() >= maxSize) {
            return false;
        }
        pooled.add(instance);
        return true;
    }
}
