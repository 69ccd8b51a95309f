/*
 * Combines a source key and a signature into one disk cache key. Equality, the hash code and the
 * digest all depend on both parts.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * The key of a source's original data in the disk cache: the source key with the request's
 * signature.
 */
public final class DataCacheKey extends CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        super(sourceKey);
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Order matters: the digest gets the source key's bytes first and the signature's second,
        // so swapping them would give a different key.
        this.sourceKey.updateDiskCacheKey(digest);
        this.signature.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // Example: a source hash of 2 and a signature hash of 3 give 31 * 2 + 3 = 65.
        return 31 * this.sourceKey.hashCode() + this.signature.hashCode();
    }
}
