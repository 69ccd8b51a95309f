/*
 * Immutable, serializable pair with value equality. equals compares both parts through
 * Objects.areEqual, and hashCode combines both hashes so that equal pairs hash alike.
 */
package unnamed;

import java.io.Serializable;

/**
 * Two values; equal when both parts are equal.
 */
public class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only instanceof is checked, so a subclass instance can equal a plain ValuePair.
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return Objects.areEqual(this.first, pair.first) && Objects.areEqual(this.second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0. Parts hashing to 1 and 2 give 1 * 31 + 2 = 33, while the swapped
        // pair gives 2 * 31 + 1 = 63.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
