/*
 * Holds one final MessageDigest reference; the digest object itself stays mutable.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A reusable message digest.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
