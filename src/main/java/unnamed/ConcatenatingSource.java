/*
 * Holds only a static counter; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Counts the composite sources created in this process.
 */
public final class ConcatenatingSource {
    public static int instanceCount;

    private ConcatenatingSource() {
    }
}
