/*
 * Holds only the size limit of a pool; it keeps no objects itself.
 */
package unnamed;

/**
 * A pool of at most size objects.
 */
public final class Pool {
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
