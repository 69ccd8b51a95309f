/*
 * Wraps Kotlin's indexOf for Java callers, always searching from index 0 with case-sensitive
 * matching.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String search with Kotlin's default arguments, the mask telling which ones were left out.
 */
public final class StringScan {
    private StringScan() {
    }

    /**
     * First index of needle in text, or -1. Mask bit 2 leaves out the start index (0), bit 4
     * leaves out ignoreCase (false); the common call leaves out both (mask 6).
     */
    public static int indexOf(int mask, String text, String needle) {
        // An empty needle is found at index 0.
        return StringsKt.indexOf(text, needle, 0, false);
    }
}
