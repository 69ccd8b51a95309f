/*
 * Aliases for the BOOLEAN, STRING and LONG TypeHelpers constants, sharing the same instances.
 */
package unnamed;

/** The type helpers FieldParser's expressions are checked with. */
public final class ValueTypes {
    public static final TypeHelpers BOOLEAN = TypeHelpers.BOOLEAN;
    public static final TypeHelpers STRING = TypeHelpers.STRING;
    public static final TypeHelpers LONG = TypeHelpers.LONG;
}
