/*
 * Parses an npt range such as npt=1.5-3 into start and end milliseconds. A start of now maps to 0,
 * and a missing end is stored as the same constant that DEFAULT uses. A failed match, a number
 * that does not parse, or an end before the start raises InvalidDataException.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTimeRange {
    public static final MediaTimeRange DEFAULT = new MediaTimeRange(0L, -9223372036854775807L);
    /**
     * The start is digits and dots or the word now. The end is optional, and the dash may have one
     * optional whitespace character on each side.
     */
    public static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startMs;
    public final long endMs;

    public MediaTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static MediaTimeRange parse(String str) throws InvalidDataException {
        Matcher matcher = NPT_PATTERN.matcher(str);
        boolean matches = matcher.matches();
        Pattern pattern = RangePatterns.PATTERN;
        if (!matches) {
            throw InvalidDataException.create(null, str);
        }
        String group = matcher.group(1);
        if (group == null) {
            throw InvalidDataException.create(null, str);
        }
        int sdkInt = PlatformInfo.sdkInt;
        long startMs;
        try {
            // Seconds become milliseconds by float multiplication and truncation, so 1.5 gives
            // 1500.
            startMs = group.equals("now") ? 0L : (long) (Float.parseFloat(group) * 1000.0F);
        } catch (NumberFormatException e) {
            throw InvalidDataException.create(e, group);
        }
        String group2 = matcher.group(2);
        if (group2 == null) {
            return new MediaTimeRange(startMs, -9223372036854775807L);
        }
        float parsed;
        try {
            parsed = Float.parseFloat(group2);
        } catch (NumberFormatException e) {
            throw InvalidDataException.create(e, group2);
        }
        long endMs = (long) (parsed * 1000.0F);
        // An end equal to the start is accepted, while npt=3-2 is rejected.
        if (endMs < startMs) {
            throw InvalidDataException.create(null, str);
        }
        return new MediaTimeRange(startMs, endMs);
    }
}
