/*
 * Two shared EnumChecks, both built with code 1, one for each alignment enum class.
 */
package unnamed;

/** Alignment enums from their JSON strings. */
public final class AlignmentParsers {
    public static final EnumChecks HORIZONTAL_FROM_STRING = new EnumChecks(1, HorizontalAlignment.class);
    public static final EnumChecks VERTICAL_FROM_STRING = new EnumChecks(1, VerticalAlignment.class);
}
