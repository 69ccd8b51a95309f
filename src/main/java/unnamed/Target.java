/*
 * An immutable pair of an integer type and a string key.
 */
package unnamed;

/**
 * What a usage is counted against: a type and a key; a null key is not counted.
 */
public final class Target {
    public final int type;
    public final String key;

    public Target(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
