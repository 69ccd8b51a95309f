/*
 * An immutable row pairing a template hash with its stored bytes.
 */
package unnamed;

/**
 * A templates row: the template hash and its stored JSON bytes.
 */
public final class TemplateEntry {
    public final String hash;
    public final byte[] data;

    public TemplateEntry(String hash, byte[] data) {
        this.hash = hash;
        this.data = data;
    }
}
