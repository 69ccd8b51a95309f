/*
 * Gives Java callers one-line access to Kotlin string functions, plus two char checks done
 * directly on String. Each method is stateless and returns a new value or a boolean, leaving its
 * input unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The text without leading and trailing whitespace.
     */
    public static CharSequence trim(CharSequence text) {
        // Whitespace follows Kotlin's Char.isWhitespace, so Unicode space characters are removed
        // as well.
        return StringsKt.trim(text);
    }

    /**
     * True when the text is empty or holds only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        // An empty text counts as blank, so "" gives true, as does a text of only tabs and spaces.
        return StringsKt.isBlank(text);
    }

    /**
     * True when text ends with suffix, ignoring case when asked.
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * True when text holds c.
     */
    public static boolean containsChar(String text, char c) {
        // Matches one UTF-16 unit, so a character outside the basic plane cannot be looked for
        // this way.
        return text.indexOf(c) >= 0;
    }

    /**
     * True when text starts with c.
     */
    public static boolean startsWithChar(String text, char c) {
        // isEmpty is checked first so that an empty text gives false instead of making charAt
        // throw.
        return !text.isEmpty() && text.charAt(0) == c;
    }

    /**
     * The text without its first n characters (n is first, unlike Kotlin's drop).
     */
    public static String dropFirst(int n, String text) {
        // A count past the end gives an empty string, and a negative count makes Kotlin's drop
        // throw IllegalArgumentException.
        return StringsKt.drop(text, n);
    }

    /**
     * True when other occurs in text, ignoring case if asked.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // An empty other is found in any text, so the result is true.
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * The text without prefix when it starts with it, else the text itself.
     */
    public static String removePrefix(String text, CharSequence prefix) {
        // Example: ("v1.2", "v") gives "1.2", while "1.2" comes back unchanged; only one leading
        // copy is removed.
        return StringsKt.removePrefix(text, prefix);
    }
}
