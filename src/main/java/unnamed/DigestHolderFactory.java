/*
 * Each invoke returns a new DigestHolder around a fresh SHA-256 instance. kind is stored but never
 * read, so every kind gets the same result.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.functions.Function0;

/**
 * Makes pooled objects. Kind 0 makes a DigestHolder around a SHA-256 digest.
 */
public final class DigestHolderFactory implements Function0 {
    public final int kind;

    public DigestHolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider is rethrown unchecked, because invoke declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }
}
