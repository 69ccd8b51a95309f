/*
 * The builder itself is changed and keeps the text, and the returned string includes whatever it
 * held before. Example: a builder holding "f(" plus "x" and ')' gives "f(x)".
 */
package unnamed;

/**
 * Appends the text and a closing character, then gives the whole string.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndClose(StringBuilder builder, String text, char close) {
        builder.append(text);
        builder.append(close);
        return builder.toString();
    }
}
