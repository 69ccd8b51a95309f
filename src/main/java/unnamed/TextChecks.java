/*
 * Delegates to the isBlank of the Kotlin standard library, so Java callers get the same whitespace
 * test.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Checks on text.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /**
     * True when the text is empty or holds only whitespace.
     */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
