/*
 * An immutable wrapper around one int of flag bits.
 */
package unnamed;

/**
 * A configuration's flag mask.
 */
public final class ConfigFlag {
    public final int flags;

    public ConfigFlag(int flags) {
        this.flags = flags;
    }
}
