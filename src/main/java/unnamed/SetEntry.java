/*
 * Value key whose equality and hash both come from the type number alone, so equal numbers
 * collapse into one entry in hash sets.
 */
package unnamed;

/**
 * One entry of the dispatcher's type set: a type number, equal by number.
 */
public final class SetEntry {
    public final int type;

    public SetEntry(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SetEntry && ((SetEntry) other).type == type;
    }

    @Override
    public int hashCode() {
        // The number itself is the hash, matching equals.
        return type;
    }
}
