/*
 * Exposes Kotlin's toIntOrNull to Java, so a bad number yields null instead of an exception.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringConversions {
    private StringConversions() {
    }

    /**
     * The decimal int value of s, or null when s is not one (e.g. "1.8" or a value out of range).
     */
    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }
}
