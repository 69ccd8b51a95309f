/*
 * Holds one compiled pattern in a shared static field.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Patterns of range headers: "range: <unit>=<start>-<end>".
 */
public final class RangePatterns {
    /**
     * For bytes=0-499 the groups are bytes, 0 and 499; for bytes=500- the end group is empty.
     */
    public static final Pattern PATTERN = Pattern.compile("([a-z]+)[:=]([^-]*)-(.*)");
}
