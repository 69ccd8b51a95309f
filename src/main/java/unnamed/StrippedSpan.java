package unnamed;

/**
 * Marks text (such as ruby annotation text) that is removed from a cue before it is shown.
 */
public final class StrippedSpan {
}
