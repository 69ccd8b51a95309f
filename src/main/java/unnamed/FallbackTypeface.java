package unnamed;

/**
 * Small string-building helpers.
 */
public final class FallbackTypeface {
    private FallbackTypeface() {
    }

    /** A builder holding first then second, ready for more appends. */
    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
