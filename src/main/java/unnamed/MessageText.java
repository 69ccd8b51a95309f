/*
 * Builds a message by appending an int to a prefix string.
 */
package unnamed;

/**
 * Builds message texts.
 */
public final class MessageText {

    /** The prefix followed by the value, e.g. "AudioTrack write failed: " and 5. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
