/*
 * Keys compare by exact class and wrapped object, so a subclass key never equals a base key over
 * the same object. updateDiskCacheKey feeds the object's toString as UTF-8, so objects with equal
 * text give equal digests.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A cache key over an object (a url, a file, a signature): equal objects give equal keys, and the
 * disk cache names its files by the digest of the key.
 */
public class CacheKey {
    public final Object object;

    public CacheKey(Object object) {
        this.object = object;
    }

    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(this.object.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && o.getClass() == this.getClass() && this.object.equals(((CacheKey) o).object);
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey{object=" + this.object + '}';
    }
}
