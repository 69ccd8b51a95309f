/*
 * Turns a current capacity and a required size into a new array capacity through one stateless
 * static method, growing by half plus one and falling back to a power of two when that is too
 * small.
 */
package unnamed;

/**
 * Growth of a collection builder's backing array.
 */
public final class CollectionBuilder {
    private CollectionBuilder() {
    }

    /**
     * The capacity to grow an array of oldCapacity to so that it holds at least minCapacity items:
     * half as much again plus one, or the next power of two at or above minCapacity when that is not
     * enough, capped at Integer.MAX_VALUE.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // For oldCapacity 10 this is 10 + 5 + 1 = 16; when minCapacity is 40, highestOneBit(39) =
        // 32 shifted left gives 64.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (capacity < 0) {
            // The doubling overflowed.
            capacity = Integer.MAX_VALUE;
        }
        return capacity;
    }
}
