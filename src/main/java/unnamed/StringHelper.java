/*
 * Like the char-closing builder helper, but with a string suffix. The builder keeps both appended
 * parts, so a second call adds more text after them.
 */
package unnamed;

/**
 * String building helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Appends value and then suffix to builder and returns the built string.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
