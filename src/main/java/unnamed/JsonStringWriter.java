/*
 * Builds a lookup table indexed by character code, so a writer escapes a character with one array
 * read.
 */
package unnamed;

/**
 * How a JSON string writer escapes characters below 128: the replacement for each, or null when
 * the character is written as is.
 */
public final class JsonStringWriter {
    public static final String[] replacementChars = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            replacementChars[i] = String.format("\\u%04x", i);
        }
        // Quote and backslash lie above 31, so they need their own entries; every other code from
        // 32 to 127 stays null.
        replacementChars['"'] = "\\\"";
        replacementChars['\\'] = "\\\\";
        replacementChars['\t'] = "\\t";
        replacementChars['\b'] = "\\b";
        replacementChars['\n'] = "\\n";
        replacementChars['\r'] = "\\r";
        replacementChars['\f'] = "\\f";
    }

    private JsonStringWriter() {
    }
}
