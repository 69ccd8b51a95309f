/*
 * Implementations feed their key bytes into a digest the caller supplies, rather than returning
 * them.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A cache key that writes its identifying bytes into a digest.
 */
public interface DigestKey {
    void updateDigest(MessageDigest digest);
}
