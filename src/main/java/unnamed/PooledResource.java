/*
 * Contract for a resource with an accessor and a way to hand it back.
 */
package unnamed;

/** A loaded resource that can be returned to its pool. */
public interface PooledResource {
    Object get();

    void recycle();
}
