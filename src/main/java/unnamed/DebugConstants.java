/*
 * Holds one static StringBuilder. StringBuilder is unsynchronized, so the buffer suits use from a
 * single thread.
 */
package unnamed;

/**
 * Debug logging state.
 */
public final class DebugConstants {
    /** The shared buffer debug log lines are built in. */
    public static final StringBuilder LOG_BUFFER = new StringBuilder();

    private DebugConstants() {
    }
}
